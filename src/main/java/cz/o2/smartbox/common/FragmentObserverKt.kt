/*
 * The fragment version of observe builds a FragmentObserver, which starts collecting at once.
 */
@file:JvmName("FragmentObserverKt")

package cz.o2.smartbox.common

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.observe(fragment: Fragment, collector: suspend (value: T) -> Unit): FragmentObserver<T> {
    return FragmentObserver(fragment, this, collector)
}
