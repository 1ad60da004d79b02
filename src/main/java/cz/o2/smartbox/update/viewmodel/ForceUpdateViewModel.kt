/*
 * Runs the open-store use case with the caller's Context and turns an Error result into an Error
 * view event; the view state stays a fixed Unit.
 */
package cz.o2.smartbox.update.viewmodel

import android.content.Context

import androidx.lifecycle.viewModelScope

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.update.OpenStoreUseCase

class ForceUpdateViewModel(
    private val openStoreUseCase: OpenStoreUseCase.OpenStore,
) : BaseComposeViewModel<ForceUpdateViewEvent, Any>(viewState = mutableStateOf(Unit)) {

    fun openStore(context: Context) {
        // Other results send nothing; the coroutine launched in viewModelScope is cancelled when
        // the view model is cleared.
        if (openStoreUseCase(context) == OpenStoreUseCase.Result.Error) {
            // Store could not be opened, let the UI show an error
            viewModelScope.launch { _viewEvent.send(ForceUpdateViewEvent.Error) }
        }
    }
}
