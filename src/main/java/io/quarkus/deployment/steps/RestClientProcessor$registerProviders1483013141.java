/*
 * Sets up the REST client's RESTEasy provider factory from the value that
 * ResteasyCommonProcessor.setupResteasyInjection stored under proxykey43, then publishes it as the
 * static instance. StartedApplicationTest confirms this by checking that
 * RestClientRecorder.providerFactory is ResteasyProviderFactory.getInstance().
 */
package io.quarkus.deployment.steps;

import io.quarkus.restclient.runtime.RestClientRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;

public class RestClientProcessor$registerProviders1483013141 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("RestClientProcessor.registerProviders");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        RestClientRecorder $$defaultRecorder = new RestClientRecorder();
        // The cast requires the value under proxykey43 to be a RuntimeValue. The true flag and the
        // two empty sets are passed as they stand.
        $$defaultRecorder.initializeResteasyProviderFactory(((RuntimeValue) context.getValue("proxykey43")), true,
            new HashSet(), new HashSet());
        // No RESTEasy server is installed, so the client's provider factory is the static instance.
        $$defaultRecorder.setResteasyProviderFactoryInstance();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
