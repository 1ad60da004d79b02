/*
 * A pair consumer that ignores both the view and the key array.
 */
package app.surveys.callbacks;

import listeners.Callbacks;
import listeners.KeyArray;

public final class NoOpPairConsumer implements Callbacks.PairConsumer {
    @Override public final void accept(final Object view, final KeyArray keys) {
    }
}
