/*
 * Groups a listener callback that only checks its view with two static helpers: an affine float
 * map and a StringBuilder append.
 */
package app.surveys.callbacks;

import listeners.Callbacks;

public final class ScaledLerpCallback implements Callbacks.ConsumerCallback {

    public ScaledLerpCallback(final Subject.SubjectHandler target,
        final boolean flag
    ) {
    }

    public static float lerp(final float value, final float a, final float b, final float scale) {
        // Computes (value - a) * b + scale; for example, value 5, a 2, b 3 and scale 1 give 10.
        return (value - a) * b + scale;
    }

    public static String appendIntAndChar(final StringBuilder array, final int value, final char c) {
        array.append(value);
        array.append(c);
        // Returns the builder's whole contents, not just the appended part, and the builder itself
        // is changed.
        return array.toString();
    }

    @Override public void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
