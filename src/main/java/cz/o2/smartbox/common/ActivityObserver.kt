/*
 * Starting at construction, feeds the flow into the callback only while the activity is resumed,
 * until the activity is destroyed.
 */
package cz.o2.smartbox.common

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ActivityObserver<T>(
    activity: AppCompatActivity,
    private val flow: Flow<T>,
    private val collector: suspend (value: T) -> Unit,
) {

    init {
        activity.lifecycleScope.launch {
            // Each pause cancels collection and each resume starts a fresh collect, so cold flows
            // restart.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                flow.collect { collector(it) }
            }
        }
    }
}
