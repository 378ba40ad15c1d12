/*
 * Starts ApplicationImpl in the test JVM once for the whole class and checks what the startup
 * tasks left behind. That means the security checks stored for the security interceptors' methods,
 * the ArC container running on the application executor, and a MicroProfile REST client talking to
 * a local JDK HttpServer. The container is stopped after all tests.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.restclient.runtime.RestClientRecorder;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.security.ForbiddenException;
import io.quarkus.security.UnauthorizedException;
import io.quarkus.security.runtime.QuarkusPrincipal;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor;
import io.quarkus.security.runtime.interceptor.DenyAllInterceptor;
import io.quarkus.security.runtime.interceptor.PermitAllInterceptor;
import io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor;
import io.quarkus.security.runtime.interceptor.check.AuthenticatedCheck;
import io.quarkus.security.runtime.interceptor.check.DenyAllCheck;
import io.quarkus.security.runtime.interceptor.check.PermitAllCheck;
import io.quarkus.security.runtime.interceptor.check.RolesAllowedCheck;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.spi.runtime.MethodDescription;
import io.quarkus.security.spi.runtime.SecurityCheck;
import io.quarkus.security.spi.runtime.SecurityCheckStorage;
import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.WebApplicationException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Map;
import org.eclipse.microprofile.rest.client.RestClientBuilder;
import org.jboss.resteasy.spi.ResteasyProviderFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Starts ApplicationImpl in this JVM, which can happen once: no other test may start it in-process. */
class StartedApplicationTest {

    /**
     * One instance created when the class loads, used by both start and stop.
     */
    static ApplicationImpl application = new ApplicationImpl();

    @BeforeAll
    static void start() {
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        // The container is captured before stop so that its state can still be checked after
        // shutdown.
        ArcContainer container = Arc.container();
        application.stop();
        assertFalse(container.isRunning());
    }

    @Test
    void securityChecksAreMappedAndApplied() throws Exception {
        // The storage filled during start answers for each interceptor's intercept method and,
        // under the name <init>, for its constructor.
        SecurityCheckStorage storage = SecurityCheckRecorder.getStorage();
        // An anonymous identity passes PermitAllCheck without an exception and must fail the other
        // three.
        SecurityIdentity anonymous = QuarkusSecurityIdentity.builder().setAnonymous(true).build();
        Map<Class<?>, Class<?>> kinds = Map.of(PermitAllInterceptor.class, PermitAllCheck.class,
                AuthenticatedInterceptor.class, AuthenticatedCheck.class, DenyAllInterceptor.class, DenyAllCheck.class,
                RolesAllowedInterceptor.class, RolesAllowedCheck.class);
        for (Map.Entry<Class<?>, Class<?>> kind : kinds.entrySet()) {
            // Each check is looked up twice, once by the reflective Method and once by a
            // MethodDescription, and both lookups must give the same kind of check.
            Method intercept = kind.getKey().getMethod("intercept", InvocationContext.class);
            SecurityCheck check = storage.getSecurityCheck(intercept);
            assertInstanceOf(kind.getValue(), check);
            assertInstanceOf(kind.getValue(),
                    storage.getSecurityCheck(new MethodDescription(kind.getKey().getName(), "<init>", new String[0])));
            if (kind.getKey() == PermitAllInterceptor.class) {
                check.apply(anonymous, intercept, new Object[0]);
            } else {
                // Anonymous callers get UnauthorizedException here, not ForbiddenException; the
                // ForbiddenException case is checked below with a named user.
                assertThrows(UnauthorizedException.class, () -> check.apply(anonymous, intercept, new Object[0]));
            }
        }
        Method rolesAllowed = RolesAllowedInterceptor.class.getMethod("intercept", InvocationContext.class);
        // This identity has a principal and no roles, so RolesAllowedCheck rejects it with
        // ForbiddenException instead.
        SecurityIdentity user = QuarkusSecurityIdentity.builder().setPrincipal(new QuarkusPrincipal("user")).build();
        assertThrows(ForbiddenException.class,
                () -> storage.getSecurityCheck(rolesAllowed).apply(user, rolesAllowed, new Object[0]));
        // A method with no mapping gives null, not a default check.
        assertNull(storage.getSecurityCheck(Object.class.getMethod("toString")));
    }

    @Test
    void containerRunsOnTheApplicationExecutor() {
        assertTrue(Arc.container().isRunning());
        // assertSame compares identity: the executor handed to ArC under proxykey45 must be the
        // very object ExecutorRecorder holds as current.
        assertSame(ExecutorRecorder.getCurrent(), Arc.container().getExecutorService());
    }

    /**
     * The builder turns this interface into a client proxy; {name} is filled from the argument, so
     * get("a") requests /a.
     */
    @Path("/")
    public interface TextClient {
        @GET
        @Path("{name}")
        String get(@PathParam("name") String name);
    }

    @Test
    void restClientCallsALoopbackServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Echoes the request path so each assertion can tell which URL was called. Only
            // /missing answers 404.
            String path = exchange.getRequestURI().getPath();
            byte[] body = ("text of " + path).getBytes();
            exchange.getResponseHeaders().add("Content-Type", "text/plain");
            // The headers, including the body's byte count, have to be sent before the body is
            // written.
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            TextClient client = RestClientBuilder.newBuilder()
                    .baseUri(URI.create("http://127.0.0.1:" + server.getAddress().getPort())).build(TextClient.class);
            assertEquals("text of /a", client.get("a"));
            assertEquals("text of /b", client.get("b"));
            // A 404 answer reaches the caller as WebApplicationException from the proxy, not as a
            // returned string.
            assertThrows(WebApplicationException.class, () -> client.get("missing"));
            assertSame(RestClientRecorder.providerFactory, ResteasyProviderFactory.getInstance());
        } finally {
            // Placed in finally so that a failed assertion still stops the server. The 0 means
            // stop waits for no open exchanges.
            server.stop(0);
        }
    }
}
