/*
 * Serializable value whose only behaviour is a fixed "true, true, true" string.
 */
package app.chat;

import java.io.Serializable;

public final class FeatureFlags implements Serializable {

    @Override
    public final String toString() {
        return "true, true, true";
    }
}
