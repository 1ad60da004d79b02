/*
 * Process-wide singleton, created on the first getInstance call, that holds one FeatureFlags
 * object built in the constructor.
 */
package app.chat;

import com.instabug.library.Feature;

public final class FeatureRegistry {
    public static FeatureRegistry instance;
    public final FeatureFlags flags;

    public FeatureRegistry() {
        Feature.State state = Feature.State.ENABLED;
        flags = new FeatureFlags();
    }

    /**
     * Synchronized so that concurrent first calls all get the same instance.
     */
    public static synchronized FeatureRegistry getInstance() {
        if (instance == null) {
            instance = new FeatureRegistry();
        }
        return instance;
    }
}
