/*
 * Removes one key from the store's values when run and returns the same store, so the caller gets
 * the changed owner back.
 */
package app.surveys.callbacks

import listeners.Callbacks
import prefs.SetStore
import app.safe.ResultTask

class PrefsRemoveTask(
    private val owner: SetStore,
    private val key: String,
) : Callbacks.ConsumerCallback<EventListener>, ResultTask<SetStore> {
    override fun invoke(listener: EventListener) {
        listener.javaClass
    }

    override fun run(): SetStore {
        owner.values.remove(key)
        return owner
    }
}
