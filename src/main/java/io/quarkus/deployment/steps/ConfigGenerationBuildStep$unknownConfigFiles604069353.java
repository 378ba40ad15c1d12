/*
 * Asks ConfigRecorder to report unrecognized configuration files. ConfigChecksTest shows the
 * result as a warning that names the URL of config/application.yaml in the working folder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigRecorder;
import io.quarkus.runtime.generated.Config;

public class ConfigGenerationBuildStep$unknownConfigFiles604069353 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigGenerationBuildStep.unknownConfigFiles");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        // Every Throwable, checked ones included, goes through rethrow. It leaves deploy_0
        // unchanged, neither wrapped nor declared.
        try {
            ConfigRecorder $$defaultRecorder = new ConfigRecorder(Config.ConfigurationRuntimeConfig);
            $$defaultRecorder.unknownConfigFiles();
        } catch (Throwable $$t) {
            throw rethrow($$t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is unchecked and erased, so nothing is converted at run time and x itself
        // is thrown. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) x;
    }

}
