/*
 * Callable that casts its SessionController to TerminationManager and triggers
 * handleTerminationStateChanged; any other controller fails the cast.
 */
package app.terminations

import events.SessionController

internal class StateChangeReference(private val receiver: SessionController) : () -> Unit {
    override fun invoke() {
        (receiver as TerminationManager).handleTerminationStateChanged()
    }

}
