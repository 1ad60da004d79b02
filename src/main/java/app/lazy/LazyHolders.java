/*
 * Holds two process-wide kotlin lazy values, each built on first access by its singleton
 * initializer.
 */
package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyHolders {
    public static final Lazy firstLazy = LazyKt.lazy(PixelCopyThreadFactory.INSTANCE);
    public static final Lazy secondLazy = LazyKt.lazy(HandlerFactory.INSTANCE);
}
