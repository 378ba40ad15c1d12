/*
 * Reads the InitRuntimeConfig mapping from the current MicroProfile configuration, unwrapped to
 * SmallRyeConfig, and calls exitIfNeeded on a recorder built from it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.init.InitRuntimeConfig;
import io.quarkus.runtime.init.InitializationTaskRecorder;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;

public class InitializationTaskProcessor$startApplicationInitializer180820092 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("InitializationTaskProcessor.startApplicationInitializer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        // Config.createRunTimeConfig is the only place shown that registers InitRuntimeConfig with
        // withMapping. This lookup relies on the run-time config being installed first.
        InitializationTaskRecorder $$defaultRecorder = new InitializationTaskRecorder(
            ConfigProvider.getConfig().unwrap(SmallRyeConfig.class).getConfigMapping(InitRuntimeConfig.class));
        $$defaultRecorder.exitIfNeeded();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
