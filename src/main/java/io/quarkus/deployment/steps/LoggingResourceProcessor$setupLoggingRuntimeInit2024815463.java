/*
 * Starts run-time logging from Config's log roots, the console root and the banner supplier that
 * BannerProcessor.recordBanner stored under proxykey44. initializeLogging's result is stored under
 * proxykey46. This task therefore runs after createRunTimeConfig and recordBanner, and before
 * ShutdownListenerBuildStep.setupShutdown.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.HashMap;

public class LoggingResourceProcessor$setupLoggingRuntimeInit2024815463 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        LoggingSetupRecorder $$defaultRecorder = new LoggingSetupRecorder(new RuntimeValue(Config.ConsoleRuntimeConfig));
        // The shutdown listener is read back by ShutdownListenerBuildStep.setupShutdown.
        context.putValue("proxykey46", $$defaultRecorder.initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig,
            new DiscoveredLogComponents(), new HashMap(), false, null, new ArrayList(), new ArrayList(), new ArrayList(),
            new ArrayList(), new ArrayList(), ((RuntimeValue) context.getValue("proxykey44")), LaunchMode.NORMAL, true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
