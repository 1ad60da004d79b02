/*
 * Carries no state, and its text is always the same four flags.
 */
package bugreport;

import java.io.Serializable;

public final class FlagsSnapshot implements Serializable {
    @Override public String toString() {
        return "true, true, true, true";
    }
}
