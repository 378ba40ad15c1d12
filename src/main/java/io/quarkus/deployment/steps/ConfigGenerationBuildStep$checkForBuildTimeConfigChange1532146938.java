/*
 * Hands ConfigRecorder.handleConfigChange a map from property name to the ConfigValue that was
 * fixed at build time. ConfigChecksTest shows the result: with quarkus.banner.path set to
 * other.txt, the start warns that a build time property cannot be changed at runtime.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigRecorder;
import io.quarkus.runtime.generated.Config;
import io.smallrye.config.ConfigValue;

import java.util.HashMap;

public class ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigGenerationBuildStep.checkForBuildTimeConfigChange");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        // Config.ConfigurationRuntimeConfig must already have been read by createRunTimeConfig,
        // because the recorder is built on it.
        ConfigRecorder $$defaultRecorder = new ConfigRecorder(Config.ConfigurationRuntimeConfig);
        // The build-time value baked into the banner step, at the ordinal of the default values.
        HashMap values = new HashMap();
        // To check another build-time property, add an entry whose key and withName use the same
        // property name.
        values.put("quarkus.banner.path", ConfigValue.builder().withName("quarkus.banner.path")
            .withValue("default_banner.txt").withConfigSourceOrdinal(Integer.MIN_VALUE).build());
        $$defaultRecorder.handleConfigChange(values);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
