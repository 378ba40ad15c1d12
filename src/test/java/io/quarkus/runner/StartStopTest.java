/*
 * Runs the application as a separate JVM, checks that it starts with the prod profile and the
 * expected features, and that it exits on a termination signal. Its start and waitFor helpers are
 * shared with ConfigChecksTest.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartStopTest {

    @TempDir
    Path dir;

    @Test
    void startsAndStopsOnSignal() throws Exception {
        Process process = start(dir, Map.of());
        String started = waitFor(process, dir, "Installed features");
        assertTrue(started.contains("(powered by Quarkus 3.8.4) started in"), started);
        assertTrue(started.contains("Profile prod activated."), started);
        assertTrue(started.contains("Installed features: [cdi, resteasy-client, security]"), started);
        process.destroy();
        // 143 is 128 plus signal 15 (SIGTERM), the exit status of a JVM ended by destroy on common
        // platforms.
        assertEquals(143, process.waitFor());
        // Once the process has ended, waitFor returns at once with the whole file, which by then
        // includes the stop line.
        assertTrue(waitFor(process, dir, "stopped in").contains("stopped in"));
    }

    /** Runs the main class in a child JVM in the folder dir, its output going to dir/out.txt. */
    static Process start(Path dir, Map<String, String> env, String... options) throws Exception {
        // Uses the running JVM's own java binary and classpath, so the child runs the same classes
        // as the tests.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        command.addAll(List.of(options));
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), GeneratedMain.class.getName()));
        // stderr is merged into stdout and both go to out.txt, which the redirect creates when the
        // process starts and waitFor polls.
        ProcessBuilder builder = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("out.txt").toFile());
        builder.environment().putAll(env);
        return builder.start();
    }

    /** The output once it holds the marker, or once the process has ended. */
    static String waitFor(Process process, Path dir, String marker) throws Exception {
        Path out = dir.resolve("out.txt");
        // Polls every 100 ms for at most 600 rounds, about 60 seconds. It also stops as soon as
        // the process dies, so a failed start returns its output right away.
        for (int i = 0; i < 600 && process.isAlive() && !Files.readString(out).contains(marker); i++) {
            Thread.sleep(100);
        }
        return Files.readString(out);
    }
}
