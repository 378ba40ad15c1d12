/*
 * Passes an empty HashSet to validateConfigProperties of the ArC ConfigRecorder. That recorder
 * takes no configuration root, and the task exchanges no values with the other tasks through the
 * startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;

public class ConfigBuildStep$validateConfigValues1665125174 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigBuildStep.validateConfigValues");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        ConfigRecorder $$defaultRecorder = new ConfigRecorder();
        $$defaultRecorder.validateConfigProperties(new HashSet());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
