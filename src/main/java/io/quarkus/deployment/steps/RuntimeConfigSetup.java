/*
 * Builds the run-time configuration through Config.createRunTimeConfig. Any RuntimeException
 * becomes a ConfigurationException with a fixed message and the original as its cause.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigurationException;
import io.quarkus.runtime.generated.Config;

public class RuntimeConfigSetup implements StartupTask {

    public void deploy(StartupContext context) {
        try {
            context.setCurrentBuildStepName("RuntimeConfigSetupBuildStep.setupRuntimeConfig");
            Config.createRunTimeConfig();
        } catch (RuntimeException e) {
            // Config.read already throws ConfigurationException, which is unchecked, so a bad
            // value ends up wrapped twice.
            throw new ConfigurationException("Failed to read configuration properties", e);
        }
    }
}
