/*
 * Gives ShutdownRecorder, built on Config.ShutdownConfig, a one-element listener list. The element
 * is the value that LoggingResourceProcessor.setupLoggingRuntimeInit stored under proxykey46, so
 * this task has to run after that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        ShutdownRecorder $$defaultRecorder = new ShutdownRecorder(Config.ShutdownConfig);
        ArrayList listeners = new ArrayList();
        // The value goes into the raw list without a cast, so no type is checked here.
        listeners.add(context.getValue("proxykey46"));
        $$defaultRecorder.setListeners(listeners);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
