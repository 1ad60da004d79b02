/*
 * Clears the owner's task runner when a FINISH session state arrives. Other states, null, and an
 * unset runner leave everything untouched.
 */
package app.surveys.callbacks

import com.instabug.library.model.session.SessionState
import listeners.Callbacks
import reactive.Consumer
import session.SessionOwner

class SessionFinishListener(
    private val owner: SessionOwner<*>,
) : Callbacks.ConsumerCallback<EventListener>, Consumer<SessionState?> {

    override fun accept(state: SessionState?) {
        if (state == SessionState.FINISH) {
            owner.taskRunner.value?.clear()
        }
    }

    override fun invoke(listener: EventListener) {
        listener.javaClass
    }
}
