/*
 * Reads the container that the initializeContainer step stored under "proxykey39", wraps it with
 * initBeanContainer and publishes the result under "proxykey41". It must run after that step
 * because it depends on the key that step writes, and ApplicationImpl runs the two steps in that
 * order.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$notifyBeanContainerListeners1304312071 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        try {
            ArcRecorder $$defaultRecorder = new ArcRecorder();
            // The list is created empty and nothing is added to it, so initBeanContainer receives
            // no listeners.
            List listeners = new ArrayList();
            context.putValue("proxykey41",
                $$defaultRecorder.initBeanContainer(((ArcContainer) context.getValue("proxykey39")), listeners));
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
