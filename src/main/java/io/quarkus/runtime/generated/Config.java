/*
 * Loading this class installs a static-init SmallRyeConfig and fills LogBuildTimeConfig. Every
 * other root stays null until createRunTimeConfig builds a second config with the
 * InitRuntimeConfig mapping, installs it in place of the first and fills the roots. Steps reading
 * those fields must run after RuntimeConfigSetup.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ConfigurationException;
import io.quarkus.runtime.configuration.ConfigurationRuntimeConfig;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.init.InitRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.smallrye.config.SmallRyeConfig;

/**
 * The configuration the steps read. Class initialization installs the static-init config and reads
 * the build-time log root; createRunTimeConfig installs the run-time config and reads the run-time
 * roots, each into the public static field named after its type.
 */
public final class Config {

    public static final LogBuildTimeConfig LogBuildTimeConfig;
    /**
     * These fields are volatile, so a root assigned by createRunTimeConfig is visible to other
     * threads without locking.
     */
    public static volatile LogConfig LogConfig;
    public static volatile ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static volatile BannerRuntimeConfig BannerRuntimeConfig;
    public static volatile ThreadPoolConfig ThreadPoolConfig;
    public static volatile ShutdownConfig ShutdownConfig;
    public static volatile ConfigurationRuntimeConfig ConfigurationRuntimeConfig;

    static {
        SmallRyeConfig config = ConfigUtils.configBuilder(false, LaunchMode.NORMAL).build();
        QuarkusConfigFactory.setConfig(config);
        LogBuildTimeConfig = read(new LogBuildTimeConfig(), config);
    }

    /**
     * The body is empty. Calling it makes the JVM initialize the class, running the static block
     * once if it has not run yet.
     */
    public static void ensureInitialized() {
    }

    /**
     * Each call replaces the installed config and the roots in order, so a failure keeps the roots
     * read before it. For example, with core-threads=abc, LogConfig and ConsoleRuntimeConfig are
     * replaced, then reading ThreadPoolConfig throws. ThreadPoolConfig, ShutdownConfig,
     * ConfigurationRuntimeConfig and BannerRuntimeConfig keep their earlier values.
     */
    public static void createRunTimeConfig() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withMapping(InitRuntimeConfig.class, "quarkus").build();
        QuarkusConfigFactory.setConfig(config);
        LogConfig = read(new LogConfig(), config);
        ConsoleRuntimeConfig = read(new ConsoleRuntimeConfig(), config);
        ThreadPoolConfig = read(new ThreadPoolConfig(), config);
        ShutdownConfig = read(new ShutdownConfig(), config);
        ConfigurationRuntimeConfig = read(new ConfigurationRuntimeConfig(), config);
        // Not read with ConfigInstantiator, which would look under quarkus.banner-runtime.
        BannerRuntimeConfig banner = new BannerRuntimeConfig();
        // Absent means true. QUARKUS_BANNER_ENABLED=false in the environment maps to this name and
        // turns the banner off.
        banner.enabled = config.getOptionalValue("quarkus.banner.enabled", boolean.class).orElse(true);
        BannerRuntimeConfig = banner;
    }

    private static <T> T read(T root, SmallRyeConfig config) {
        try {
            ConfigInstantiator.handleObject(root, config);
            return root;
        } catch (RuntimeException e) {
            // The wrapped SmallRye error names the property and its value; a cause-less exception
            // makes it the message that the failed start prints.
            throw new ConfigurationException(e.getCause().getMessage());
        }
    }
}
