/*
 * Feeds the flow into the callback while the fragment is resumed, until the fragment's view is
 * destroyed.
 */
package cz.o2.smartbox.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FragmentObserver<T>(
    fragment: Fragment,
    private val flow: Flow<T>,
    private val collector: suspend (value: T) -> Unit,
) {

    init {
        // Reading viewLifecycleOwner throws unless the fragment's view exists, so construct this
        // only while it does.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                flow.collect { collector(it) }
            }
        }
    }
}
