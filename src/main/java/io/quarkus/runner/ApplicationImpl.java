/*
 * Starts the application in two phases that share one StartupContext, held in STARTUP_CONTEXT. The
 * static block sets system properties, the launch mode and configuration, then runs the
 * static-init steps in a fixed order. doStart sets the properties again, attaches the command-line
 * arguments and runs the runtime steps. It then marks the application running, prints the startup
 * time and starts the console. Steps read values that earlier steps put in the context, so the
 * order of deploy calls matters. doStop resets the execution mode and closes the context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.logging.QuarkusDelayedHandler;
import io.quarkus.bootstrap.naming.DisabledInitialContextManager;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.ArcProcessor$initializeContainer1770303700;
import io.quarkus.deployment.steps.ArcProcessor$notifyBeanContainerListeners1304312071;
import io.quarkus.deployment.steps.ArcProcessor$setupExecutor1831044820;
import io.quarkus.deployment.steps.BannerProcessor$recordBanner921118789;
import io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP558072755;
import io.quarkus.deployment.steps.ConfigBuildStep$registerConfigClasses1377682816;
import io.quarkus.deployment.steps.ConfigBuildStep$validateConfigValues1665125174;
import io.quarkus.deployment.steps.ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938;
import io.quarkus.deployment.steps.ConfigGenerationBuildStep$releaseConfigOnShutdown561040398;
import io.quarkus.deployment.steps.ConfigGenerationBuildStep$unknownConfigFiles604069353;
import io.quarkus.deployment.steps.DeprecatedRuntimePropertiesBuildStep$reportDeprecatedProperties2011807353;
import io.quarkus.deployment.steps.InitializationTaskProcessor$startApplicationInitializer180820092;
import io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent1144526294;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit2024815463;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingStaticInit2062061316;
import io.quarkus.deployment.steps.NativeImageConfigBuildStep$build282698227;
import io.quarkus.deployment.steps.RestClientProcessor$registerProviders1483013141;
import io.quarkus.deployment.steps.RestClientProcessor$setup194378212;
import io.quarkus.deployment.steps.ResteasyCommonProcessor$setupResteasyInjection131820800;
import io.quarkus.deployment.steps.RuntimeConfigSetup;
import io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks973809030;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown1209845420;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.dev.console.QuarkusConsole;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ExecutionModeManager;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.NativeImageRuntimePropertiesRecorder;
import io.quarkus.runtime.PreventFurtherStepsException;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.util.StepTiming;

import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;

import org.jboss.logging.Logger;

public class ApplicationImpl extends Application {

    /**
     * Assigned in the static block only after Config.ensureInitialized has run.
     */
    static Logger LOG;
    /**
     * Created once in the static block. doStart and doStop use the same instance, so runtime steps
     * can see values stored during static init, such as the container under "proxykey39".
     */
    public static StartupContext STARTUP_CONTEXT;

    public ApplicationImpl() {
        super(false);
    }

    static {
        try {
            DisabledInitialContextManager.register();
            // These properties are set before any step runs. The common ForkJoinPool reads its
            // thread factory property when the pool is created, and java.util.logging reads its
            // manager property when LogManager initializes, so later values would be too late.
            System.setProperty("java.util.concurrent.ForkJoinPool.common.threadFactory",
                "io.quarkus.bootstrap.forkjoin.QuarkusForkJoinWorkerThreadFactory");
            System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
            System.setProperty("logging.initial-configurator.min-level", "500");
            System.setProperty("dev.resteasy.exception.mapper", "false");
            // The launch mode and execution mode are set before configuration is initialized and
            // before any step runs.
            ProfileManager.setLaunchMode(LaunchMode.NORMAL);
            StepTiming.configureEnabled();
            ExecutionModeManager.staticInit();
            Timing.staticInitStarted(false);
            Config.ensureInitialized();
            LOG = Logger.getLogger("io.quarkus.application");
            STARTUP_CONTEXT = new StartupContext();
            StartupContext context = STARTUP_CONTEXT;
            try {
                // configureStart marks the starting point. Each printStepTime call follows a step
                // that has just set its own name on the context.
                StepTiming.configureStart();
                new BlockingOperationControlBuildStep$blockingOP558072755().deploy(context);
                StepTiming.printStepTime(context);
                new RestClientProcessor$setup194378212().deploy(context);
                StepTiming.printStepTime(context);
                new NativeImageConfigBuildStep$build282698227().deploy(context);
                StepTiming.printStepTime(context);
                new LoggingResourceProcessor$setupLoggingStaticInit2062061316().deploy(context);
                StepTiming.printStepTime(context);
                // The security checks are stored under "proxykey24" to "proxykey32" before the
                // container is created. initializeContainer at the next steps must come before
                // notifyBeanContainerListeners, which reads "proxykey39".
                new SecurityProcessor$gatherSecurityChecks973809030().deploy(context);
                StepTiming.printStepTime(context);
                new SyntheticBeansProcessor$initStatic1190120725().deploy(context);
                StepTiming.printStepTime(context);
                new ArcProcessor$initializeContainer1770303700().deploy(context);
                StepTiming.printStepTime(context);
                new ArcProcessor$notifyBeanContainerListeners1304312071().deploy(context);
                StepTiming.printStepTime(context);
                new ResteasyCommonProcessor$setupResteasyInjection131820800().deploy(context);
                StepTiming.printStepTime(context);
                new RestClientProcessor$registerProviders1483013141().deploy(context);
                StepTiming.printStepTime(context);
            } catch (Throwable e) {
                // On a static-init failure, the application state is told startup failed and the
                // context is closed. The failure is then wrapped, which stops the remaining steps.
                ApplicationStateNotification.notifyStartupFailed(e);
                context.close();
                throw new RuntimeException("Failed to start quarkus", e);
            }
        } catch (Throwable t) {
            // The throwable is rethrown unchanged. Because this is a static initializer, a
            // non-Error throwable escaping it surfaces as ExceptionInInitializerError, and the
            // class cannot be initialized after that.
            throw rethrow(t);
        }
    }

    @Override
    protected final void doStart(String[] args) {
        try {
            // Sets the same four properties as the static block, overwriting any values changed
            // since the class was initialized.
            System.setProperty("java.util.concurrent.ForkJoinPool.common.threadFactory",
                "io.quarkus.bootstrap.forkjoin.QuarkusForkJoinWorkerThreadFactory");
            System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
            System.setProperty("logging.initial-configurator.min-level", "500");
            System.setProperty("dev.resteasy.exception.mapper", "false");
            NativeImageRuntimePropertiesRecorder.doRuntime();
            ExecutionModeManager.runtimeInit();
            Timing.mainStarted();
            StartupContext context = STARTUP_CONTEXT;
            // The arguments are stored on the shared context before any runtime step runs, so
            // every runtime step can read them.
            context.setCommandLineArguments(args);
            StepTiming.configureEnabled();
            try {
                StepTiming.configureStart();
                // RuntimeConfigSetup is the first runtime step. StepTiming was reconfigured just
                // above, so these timings start fresh for this phase.
                new RuntimeConfigSetup().deploy(context);
                StepTiming.printStepTime(context);
                new DeprecatedRuntimePropertiesBuildStep$reportDeprecatedProperties2011807353().deploy(context);
                StepTiming.printStepTime(context);
                new BannerProcessor$recordBanner921118789().deploy(context);
                StepTiming.printStepTime(context);
                new ConfigGenerationBuildStep$releaseConfigOnShutdown561040398().deploy(context);
                StepTiming.printStepTime(context);
                new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938().deploy(context);
                StepTiming.printStepTime(context);
                new ThreadPoolSetup$createExecutor2117483448().deploy(context);
                StepTiming.printStepTime(context);
                new ArcProcessor$setupExecutor1831044820().deploy(context);
                StepTiming.printStepTime(context);
                new ConfigGenerationBuildStep$unknownConfigFiles604069353().deploy(context);
                StepTiming.printStepTime(context);
                new LoggingResourceProcessor$setupLoggingRuntimeInit2024815463().deploy(context);
                StepTiming.printStepTime(context);
                new ShutdownListenerBuildStep$setupShutdown1209845420().deploy(context);
                StepTiming.printStepTime(context);
                new SyntheticBeansProcessor$initRuntime975230615().deploy(context);
                StepTiming.printStepTime(context);
                new InitializationTaskProcessor$startApplicationInitializer180820092().deploy(context);
                StepTiming.printStepTime(context);
                new ConfigBuildStep$registerConfigClasses1377682816().deploy(context);
                StepTiming.printStepTime(context);
                new LifecycleEventsBuildStep$startupEvent1144526294().deploy(context);
                StepTiming.printStepTime(context);
                new ConfigBuildStep$validateConfigValues1665125174().deploy(context);
                StepTiming.printStepTime(context);
                // These three calls are reached only if every runtime step returned normally:
                // running(), then the startup time, then the console.
                ExecutionModeManager.running();
                Timing.printStartupTime("apicurio-registry-utils-exportV1", "2.6.4.Final", "3.8.4", "cdi, resteasy-client, security",
                    ConfigUtils.getProfiles(),
                    false, false);
                QuarkusConsole.start();
            } catch (PreventFurtherStepsException e) {
                context.close();
            } catch (Throwable e) {
                QuarkusDelayedHandler handler =
                    InitialConfigurator.DELAYED_HANDLER;
                // If the delayed log handler was never activated, a plain ConsoleHandler is given
                // to it before the context is closed and the error rethrown, so the failure has
                // somewhere to be logged.
                if (!handler.isActivated()) {
                    handler.setHandlers(new Handler[] { new ConsoleHandler() });
                }
                context.close();
                throw new RuntimeException("Failed to start quarkus", e);
            }
        } catch (Throwable t) {
            // This outer catch rethrows whatever it gets, including the wrapped RuntimeException,
            // without wrapping it again.
            throw rethrow(t);
        }
    }

    @Override
    protected final void doStop() {
        // The execution mode is reset first, then the context shared with static init is closed.
        ExecutionModeManager.unset();
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Matches the application name passed to Timing.printStartupTime in doStart.
        return "apicurio-registry-utils-exportV1";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
