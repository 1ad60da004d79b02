/*
 * Holds a buffered channel for one-off view events, read as a Flow that hands each event to a
 * single collector, beside a Compose State.
 */
package cz.o2.smartbox.common.base

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseComposeViewModel<E, D>(
    val _viewEvent: Channel<E> = Channel(Channel.BUFFERED),
    val viewEvent: Flow<E> = _viewEvent.receiveAsFlow(),
    val viewState: State<D>
) : ViewModel()
