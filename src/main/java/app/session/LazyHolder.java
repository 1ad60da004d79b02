/*
 * Holds one value that is built lazily from LazyInitializer.INSTANCE on the first getValue() call
 * and reused afterwards.
 */
package app.session;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyHolder {
    public static final Lazy instance = LazyKt.lazy(LazyInitializer.INSTANCE);
}
