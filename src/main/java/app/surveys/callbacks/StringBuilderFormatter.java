/*
 * Holds a listener callback that only checks its view and a static helper that appends a boolean
 * and a char to a StringBuilder.
 */
package app.surveys.callbacks;

import listeners.Callbacks;

public final class StringBuilderFormatter implements Callbacks.ConsumerCallback {

    public StringBuilderFormatter(final Subject.SubjectHandler target,
        final int index,
        final long offset,
        final long endOffset
    ) {
    }

    /**
     * Booleans append as "true" or "false"; for example, a builder "a" with false and ';' returns
     * "afalse;", and the builder now holds that text too.
     */
    public static String appendBoolAndChar(final StringBuilder array, final boolean bool, final char c) {
        array.append(bool);
        array.append(c);
        return array.toString();
    }

    @Override public void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
