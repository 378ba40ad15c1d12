/*
 * Creates the application's dependency-injection container at startup and saves it in the shared
 * StartupContext under "proxykey39" so that a later step can read it back. Before running, deploy
 * sets this step's name on the context. Any throwable from the recorder is passed on unchecked.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$initializeContainer1770303700 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        try {
            ArcRecorder $$defaultRecorder = new ArcRecorder();
            // initContainer gets the ShutdownContext that the context stores under that class's
            // name, along with null and false. The result must be stored under "proxykey39"
            // because ArcProcessor$notifyBeanContainerListeners reads it from that key.
            context.putValue("proxykey39", $$defaultRecorder.initContainer(
                ((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), null, false));
        } catch (Throwable $$t) {
            throw rethrow($$t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
