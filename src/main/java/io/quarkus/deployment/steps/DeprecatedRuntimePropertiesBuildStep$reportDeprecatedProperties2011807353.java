/*
 * Passes a fixed set of configuration property names to DeprecatedRuntimePropertiesRecorder when
 * the runtime phase starts.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.DeprecatedRuntimePropertiesRecorder;

import java.util.LinkedHashSet;

public class DeprecatedRuntimePropertiesBuildStep$reportDeprecatedProperties2011807353 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DeprecatedRuntimePropertiesBuildStep.reportDeprecatedProperties");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        DeprecatedRuntimePropertiesRecorder $$defaultRecorder = new DeprecatedRuntimePropertiesRecorder();
        // LinkedHashSet keeps insertion order and drops duplicates, so the recorder sees these
        // four names in the order they are added.
        LinkedHashSet properties = new LinkedHashSet();
        properties.add("quarkus.log.handler.console.color");
        properties.add("quarkus.rest-client..multipart.max-chunk-size");
        properties.add("quarkus.log.console.color");
        properties.add("quarkus.rest-client.multipart.max-chunk-size");
        // There is no rethrow wrapper here, unlike the ArcProcessor steps. A runtime exception
        // from the recorder goes straight up to ApplicationImpl.doStart, which wraps it as a
        // startup failure.
        $$defaultRecorder.reportDeprecatedProperties(properties);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
