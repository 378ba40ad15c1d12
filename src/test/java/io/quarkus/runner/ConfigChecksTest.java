/*
 * Starts the application in a child JVM with StartStopTest's helpers and checks, from the captured
 * output, how settings from files, the environment and system properties are applied and reported.
 * Each test gets its own temporary working folder, so the config/ subfolder created there is that
 * run's config directory only.
 */
package io.quarkus.runner;

import static io.quarkus.runner.StartStopTest.start;
import static io.quarkus.runner.StartStopTest.waitFor;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigChecksTest {

    @TempDir
    Path dir;

    @Test
    void settingsFromFileAndEnvironmentApply() throws Exception {
        Files.createDirectory(dir.resolve("config"));
        // %dev.-prefixed entries apply only once the dev profile is active, so the DEBUG line
        // proves the profile set in this same file took effect.
        Files.writeString(dir.resolve("config/application.properties"),
                "quarkus.profile=dev\n%dev.quarkus.log.level=DEBUG\n");
        Process process = start(dir, Map.of("QUARKUS_BANNER_ENABLED", "false"));
        String out = waitFor(process, dir, "Installed features");
        process.destroy();
        assertTrue(out.contains("Profile dev activated."), out);
        assertTrue(out.contains("DEBUG [io.qua.arc.impl] (main) ArC DI container initialized"), out);
        // This banner fragment must be absent, which shows QUARKUS_BANNER_ENABLED=false reached
        // the banner's enabled flag.
        assertFalse(out.contains("/ __ \\/ / / / _ |"), out);
    }

    @Test
    void startWarnsOfDeprecatedChangedAndUnknownSettings() throws Exception {
        Files.createDirectory(dir.resolve("config"));
        Files.writeString(dir.resolve("config/application.yaml"), "a: b\n");
        // start places these options before -cp, so they become system properties of the child
        // JVM.
        Process process = start(dir, Map.of(), "-Dquarkus.log.console.color=false", "-Dquarkus.banner.path=other.txt");
        String out = waitFor(process, dir, "Installed features");
        process.destroy();
        assertTrue(out.contains("The 'quarkus.log.console.color' config property is deprecated"), out);
        assertFalse(out.contains("'quarkus.rest-client.multipart.max-chunk-size' config property is deprecated"), out);
        // quarkus.banner.path is the entry that
        // ConfigGenerationBuildStep.checkForBuildTimeConfigChange records, with default_banner.txt
        // as its build-time value.
        assertTrue(out.contains("Build time property cannot be changed at runtime:\n - quarkus.banner.path is set to "
                + "'other.txt' but it is build time fixed to 'default_banner.txt'"), out);
        assertTrue(out.contains("Unrecognized configuration file " + dir.resolve("config/application.yaml").toUri().toURL()), out);
    }

    @Test
    void badValueRefusesTheStart() throws Exception {
        Process process = start(dir, Map.of(), "-Dquarkus.thread-pool.core-threads=abc");
        // The marker only appears on a successful start, so with a bad value the loop normally
        // ends when the process exits.
        String out = waitFor(process, dir, "started in");
        // process.waitFor blocks until the process exits, and a non-zero status shows that the
        // failed config read ended the start.
        assertNotEquals(0, process.waitFor());
        assertTrue(out.contains("quarkus.thread-pool.core-threads with the config value \"abc\""), out);
        assertFalse(out.contains("started in"), out);
    }
}
