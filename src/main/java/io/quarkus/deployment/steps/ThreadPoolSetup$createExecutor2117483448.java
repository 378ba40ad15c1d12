/*
 * Creates the application executor with ExecutorRecorder.setupRunTime, configured by
 * Config.ThreadPoolConfig and given the shared ShutdownContext. StartedApplicationTest checks that
 * ExecutorRecorder.getCurrent() is the same object as the ArC container's executor service.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        // Config.ThreadPoolConfig is filled by createRunTimeConfig. An unparsable
        // quarkus.thread-pool value already fails there, as
        // ConfigChecksTest.badValueRefusesTheStart shows. The two trailing nulls are passed as
        // they stand.
        ExecutorRecorder $$defaultRecorder = new ExecutorRecorder(Config.ThreadPoolConfig);
        // The executor is read back by ArcProcessor.setupExecutor.
        context.putValue("proxykey45", $$defaultRecorder.setupRunTime(((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), LaunchMode.NORMAL, null, null));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
