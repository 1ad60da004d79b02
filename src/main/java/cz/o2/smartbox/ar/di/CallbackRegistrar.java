package cz.o2.smartbox.ar.di;

import ss.c_2;
import us.a_2;

public final class CallbackRegistrar {
    // Wraps the definition and registers the wrapper under the given key.
    public static c_2 register(rs.a_2 definition, a_2 container, String key, boolean flag) {
        // The same wrapper instance that is registered is returned, so callers and the container
        // share one object.
        c_2 wrapper = new c_2<>(definition);
        // The flag is passed through unchanged to the container's registration call.
        container.a(key, wrapper, flag);
        return wrapper;
    }
}
