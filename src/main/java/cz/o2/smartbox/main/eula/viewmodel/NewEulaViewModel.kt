/*
 * Turns actions on the EULA screen into navigation events, recording acceptance before asking to
 * open the main screen.
 */
package cz.o2.smartbox.main.eula.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.usecase.EulaUseCase
import kotlinx.coroutines.launch

class NewEulaViewModel(
    private val acceptEula: EulaUseCase.Accept
) : BaseComposeViewModel<EulaViewEvent, Any>(viewState = mutableStateOf(Any())) {


    /**
     * OpenMain is sent only after acceptEula returns, so the screen moves on once acceptance has
     * finished; if it throws, no event is sent.
     */
    fun accept() {
        viewModelScope.launch {
            acceptEula.invoke()
            _viewEvent.send(EulaViewEvent.OpenMain)
        }
    }

    /**
     * Sends Close without touching the EULA.
     */
    fun close() {
        viewModelScope.launch {
            _viewEvent.send(EulaViewEvent.Close)
        }
    }
}
