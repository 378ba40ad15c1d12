/*
 * Gives the ArC container one Components object per call. Every bean, observer, context and
 * interceptor-binding collection in it is empty, and only a fixed set of six qualifier names is
 * filled in.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;

import java.util.Collections;
import java.util.Set;

/**
 * The application's ArC components: it declares no beans, observers, contexts or interceptor
 * bindings, only the built-in qualifiers that the container checks.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    public Components getComponents() {
        // Set.of gives an unmodifiable set and throws on a duplicate element, so listing a
        // qualifier twice makes every call fail.
        Set<String> qualifiers = Set.of("jakarta.enterprise.inject.Any", "jakarta.enterprise.inject.Default",
            "jakarta.inject.Named", "jakarta.enterprise.context.Initialized",
            "jakarta.enterprise.context.BeforeDestroyed", "jakarta.enterprise.context.Destroyed");
        // The arguments follow the Components constructor's order, with the qualifier set in the
        // eighth slot. The sixth slot takes the method reference Collections::emptyList rather
        // than a list.
        return new Components(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
            Collections.emptySet(), Collections.emptyMap(), Collections::emptyList, Collections.emptyMap(),
            qualifiers, Collections.emptyMap());
    }
}
