/*
 * Calls initializeLoggingForImageBuild on a LoggingSetupRecorder built with an empty RuntimeValue
 * instead of Config.ConsoleRuntimeConfig. Unlike the run-time logging task, the recorder gets no
 * console settings, and no context values are used.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

public class LoggingResourceProcessor$setupLoggingStaticInit2062061316 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingStaticInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        LoggingSetupRecorder $$defaultRecorder = new LoggingSetupRecorder(new RuntimeValue());
        $$defaultRecorder.initializeLoggingForImageBuild();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
