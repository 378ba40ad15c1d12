/*
 * Builds the table that maps security interceptor methods to security checks during static init.
 * First it creates check objects and stores each one under its own context key: two permitAll, two
 * authenticated, two denyAll and one rolesAllowed. Next it stores a builder under "proxykey32".
 * For each of the four interceptor classes it registers both the no-argument constructor "<init>"
 * and intercept(InvocationContext) against a check, then calls create on the builder. The context
 * serves as scratch storage between these calls and as the place where results are kept.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks973809030 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] deploymentArray) {
        SecurityCheckRecorder $$defaultRecorder = new SecurityCheckRecorder();
        // Each check kind except rolesAllowed gets two separate instances, one for the constructor
        // entry and one for intercept. For example, PermitAllInterceptor "<init>" uses
        // "proxykey24" and its intercept uses "proxykey25". RolesAllowedInterceptor uses the
        // single "proxykey30" instance for both entries.
        context.putValue("proxykey24", $$defaultRecorder.permitAll());
        context.putValue("proxykey25", $$defaultRecorder.permitAll());
        context.putValue("proxykey26", $$defaultRecorder.authenticated());
        context.putValue("proxykey27", $$defaultRecorder.authenticated());
        context.putValue("proxykey28", $$defaultRecorder.denyAll());
        context.putValue("proxykey29", $$defaultRecorder.denyAll());
        String[] roles = new String[1];
        roles[0] = "";
        context.putValue("proxykey30", $$defaultRecorder.rolesAllowed(roles));
        // The builder must be stored before any addMethod call, because each call fetches it again
        // from "proxykey32". All eight calls therefore add to the same builder object.
        context.putValue("proxykey32", $$defaultRecorder.newBuilder());
        String[] permitAllInterceptParams = new String[1];
        permitAllInterceptParams[0] = "jakarta.interceptor.InvocationContext";
        // Each entry is identified by class name, method name and parameter type names. The
        // one-element array naming InvocationContext is what separates intercept from the
        // constructor entries.
        $$defaultRecorder.addMethod(((RuntimeValue) context.getValue("proxykey32")),
            "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", permitAllInterceptParams,
            ((SecurityCheck) context.getValue("proxykey25")));
        // An empty parameter array together with "<init>" describes a constructor that takes no
        // arguments.
        String[] authenticatedInitParams = new String[0];
        $$defaultRecorder.addMethod(((RuntimeValue) context.getValue("proxykey32")),
            "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", authenticatedInitParams,
            ((SecurityCheck) context.getValue("proxykey26")));
        String[] denyAllInterceptParams = new String[1];
        denyAllInterceptParams[0] = "jakarta.interceptor.InvocationContext";
        $$defaultRecorder.addMethod(((RuntimeValue) context.getValue("proxykey32")),
            "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", denyAllInterceptParams,
            ((SecurityCheck) context.getValue("proxykey29")));
        String[] permitAllInitParams = new String[0];
        $$defaultRecorder.addMethod(((RuntimeValue) context.getValue("proxykey32")),
            "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", permitAllInitParams,
            ((SecurityCheck) context.getValue("proxykey24")));
        String[] rolesAllowedInterceptParams = new String[1];
        rolesAllowedInterceptParams[0] = "jakarta.interceptor.InvocationContext";
        $$defaultRecorder.addMethod(((RuntimeValue) context.getValue("proxykey32")),
            "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", rolesAllowedInterceptParams,
            ((SecurityCheck) context.getValue("proxykey30")));
        String[] authenticatedInterceptParams = new String[1];
        authenticatedInterceptParams[0] = "jakarta.interceptor.InvocationContext";
        $$defaultRecorder.addMethod(((RuntimeValue) context.getValue("proxykey32")),
            "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", authenticatedInterceptParams,
            ((SecurityCheck) context.getValue("proxykey27")));
        String[] denyAllInitParams = new String[0];
        $$defaultRecorder.addMethod(((RuntimeValue) context.getValue("proxykey32")),
            "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", denyAllInitParams,
            ((SecurityCheck) context.getValue("proxykey28")));
        String[] rolesAllowedInitParams = new String[0];
        $$defaultRecorder.addMethod(((RuntimeValue) context.getValue("proxykey32")),
            "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", rolesAllowedInitParams,
            ((SecurityCheck) context.getValue("proxykey30")));
        // create runs once, after all eight addMethod calls have filled the builder.
        $$defaultRecorder.create(((RuntimeValue) context.getValue("proxykey32")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
