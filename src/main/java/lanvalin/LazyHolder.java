/*
 * Holds one value, built by ProviderLambda.INSTANCE on first access and reused after that;
 * LazyKt.lazy synchronizes creation by default.
 */
package lanvalin;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyHolder {

    public static final Lazy lazyInstance = LazyKt.lazy(ProviderLambda.INSTANCE);
}
