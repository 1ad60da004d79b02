/*
 * Rebuilds a registrar's component list in the same order. Each named component is copied field by
 * field, except that its factory is swapped for a TracedComponent wrapping the original.
 * Components whose name is null are added unchanged. The returned list is new, and the registrar's
 * list is only read.
 */
package app.tracing2;

import com.google.firebase.components.ComponentRegistrar;

import components.Component;
import components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Processes the components of a {@link ComponentRegistrar}, wrapping the factory of each
 * named component in a trace section.
 */
public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {

    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> redefined = new ArrayList<>();

        List<Component<?>> components = componentRegistrar.getComponents();
        for (Component<?> component : components) {
            String name = component.name;
            if (name != null) {
                // The TracedComponent argument is evaluated before the loop variable is
                // reassigned, so it captures the original component, and that component's factory
                // is the one later run inside the trace section.
                component = new Component<>(
                        name,
                        component.providedInterfaces,
                        component.dependencies,
                        component.instantiation,
                        component.type,
                        new TracedComponent(name, component),
                        component.publishedEvents
                );
            }
            redefined.add(component);
        }

        return redefined;
    }
}
