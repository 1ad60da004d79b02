/*
 * Reads a string set from preferences by key, falling back to the given set. When the checked
 * feature state is ENABLED, it passes each element through TextTransformer with argument 1.
 */
package app.surveys.callbacks

import com.instabug.library.Feature
import com.instabug.library.p0_2
import encryption.TextTransformer
import listeners.Callbacks
import prefs.PreferenceReader
import app.safe.ResultTask

class PrefsStringSetTask(
    private val owner: PreferenceReader,
    private val key: String,
    private val fallback: Set<String>?,
) : Callbacks.ConsumerCallback<EventListener>, ResultTask<Set<String>?> {
    override fun invoke(listener: EventListener) {
        listener.javaClass
    }

    override fun run(): Set<String>? {
        val set = owner.preferences.getStringSet(key, fallback)

        p0_2.h()
        return if (p0_2.e() != Feature.State.ENABLED) {
            set
        } else (set ?: emptySet()).mapTo(LinkedHashSet()) {
            // values that cannot be transformed are kept as stored
            TextTransformer.transform(1, it) ?: it
        }
    }
}
