/*
 * Pairs a listener callback that only type-checks its view with a static helper that writes four
 * booleans to a Writer.
 */
package app.surveys.callbacks;

import listeners.Callbacks;
import output.Writer;

public final class FloatCallback implements Callbacks.ConsumerCallback {

    /**
     * Both arguments are dropped; the object keeps no state.
     */
    public FloatCallback(final Subject.SubjectHandler target, final float value) {
    }

    public static void writeFlags(final Writer writer,
        final boolean per_level,
        final boolean per_context,
        final boolean per_subsystem,
        final boolean per_line_wrapping
    ) {
        // The order is fixed, so whatever reads these back must read level, context, subsystem,
        // then line wrapping.
        writer.write(per_level);
        writer.write(per_context);
        writer.write(per_subsystem);
        writer.write(per_line_wrapping);
    }

    @Override public void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }
}
