/*
 * Stores the value returned by ResteasyInjectorFactoryRecorder.setup under proxykey43.
 * RestClientProcessor.registerProviders casts that value to RuntimeValue, so setup must keep
 * returning one, and this task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        ResteasyInjectorFactoryRecorder $$defaultRecorder = new ResteasyInjectorFactoryRecorder();
        // The injector factory is read back by RestClientProcessor.registerProviders.
        context.putValue("proxykey43", $$defaultRecorder.setup());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
