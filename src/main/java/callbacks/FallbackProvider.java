/*
 * Provides FalseSupplier.INSTANCE as the default factory and "unknown" as the fallback string.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

public final class FallbackProvider implements DefaultValues.Provider {
    public final FalseSupplier factory = FalseSupplier.INSTANCE;

    @Override
    public Function0 getFactory() {
        return factory;
    }

    @Override
    public String getFallbackValue() {
        return "unknown";
    }
}
