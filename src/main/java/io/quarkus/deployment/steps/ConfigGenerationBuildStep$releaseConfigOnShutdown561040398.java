/*
 * Passes the ShutdownContext to ConfigRecorder.releaseConfig, on a recorder built on the run-time
 * ConfigurationRuntimeConfig root. The ShutdownContext is kept in the startup context under its
 * interface's fully qualified name.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigRecorder;
import io.quarkus.runtime.generated.Config;

public class ConfigGenerationBuildStep$releaseConfigOnShutdown561040398 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigGenerationBuildStep.releaseConfigOnShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        ConfigRecorder $$defaultRecorder = new ConfigRecorder(Config.ConfigurationRuntimeConfig);
        // LifecycleEventsBuildStep.startupEvent and ThreadPoolSetup.createExecutor read the same
        // key, so all three tasks get the same ShutdownContext object.
        $$defaultRecorder.releaseConfig(((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
