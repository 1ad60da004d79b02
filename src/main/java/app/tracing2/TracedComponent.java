package app.tracing2;

import android.os.Trace;

import components.Component;
import components.ComponentContainer;
import components.ComponentFactory;

/**
 * Component factory that runs the wrapped component's factory inside a trace section
 * named after the component.
 */
public final class TracedComponent implements ComponentFactory {

    public final String traceName;
    public final Component component;

    public TracedComponent(String traceName, Component component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // The finally block closes the section even when the factory throws, so begin and end
        // calls stay paired on this thread.
        Object result;
        try {
            Trace.beginSection(traceName);
            result = component.factory.create(container);
        } finally {
            Trace.endSection();
        }
        // Returned after endSection so the section covers only the factory call.
        return result;
    }
}
