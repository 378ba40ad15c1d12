/*
 * Builds a BannerRecorder around the run-time banner settings and stores the supplier it returns
 * under proxykey44, where LoggingResourceProcessor.setupLoggingRuntimeInit reads it. So this task
 * has to run after Config.createRunTimeConfig and before run-time logging starts.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        // Config.BannerRuntimeConfig stays null until createRunTimeConfig has run, so before that
        // this would wrap null.
        BannerRecorder $$defaultRecorder = new BannerRecorder(new RuntimeValue(Config.BannerRuntimeConfig));
        // default_banner.txt of the build, followed by the default tagline
        context.putValue("proxykey44", $$defaultRecorder.provideBannerSupplier(
            "__  ____  __  _____   ___  __ ____  ______ \n"
                + " --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n"
                + " -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n"
                + "--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
