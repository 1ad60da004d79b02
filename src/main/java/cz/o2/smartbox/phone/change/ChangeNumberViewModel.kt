/*
 * Holds the current step, starting at Login, in state passed to the base class as viewState.
 * changeStep replaces it with any step, without checking order.
 */
package cz.o2.smartbox.phone.change

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cz.o2.smartbox.common.base.BaseComposeViewModel

class ChangeNumberViewModel(
    private val _viewState: MutableState<ChangeNumberStep> = mutableStateOf(ChangeNumberStep.Login)
) : BaseComposeViewModel<Any, ChangeNumberStep>(viewState = _viewState) {

    fun changeStep(step: ChangeNumberStep) {
        _viewState.value = step
    }
}
