/*
 * Loads stickers into a Compose-backed StickersViewState when created or retried, moving through
 * LOADING to CONTENT and setting an error dialog on failure. Tapping a sticker passes it to the
 * select use case, then emits OpenDetail. Every update copies the current state, so fields not
 * named keep their values.
 */
package cz.o2.smartbox.stickers.main.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.api.entity.StickerEntity
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.stickers.domain.StickersUseCase
import kotlinx.coroutines.launch

internal class StickersViewModel(
    private val getStickersUseCase: StickersUseCase.Get,
    private val selectStickerUseCase: StickersUseCase.Select,
    private val _viewState: MutableState<StickersViewState> = mutableStateOf(StickersViewState()),
) : BaseComposeViewModel<StickersViewEvent, StickersViewState>(viewState = _viewState) {

    init {
        // Loading starts on construction; callers invoke loadFromApi again to retry.
        loadFromApi()
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    fun loadFromApi() {
        // Launches in the view model scope with the default context and start mode (mask 3)
        viewModelScope.launch {
            // Clears any earlier dialog so a retry doesn't keep showing the old error.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING, dialog = null)

            when (val result = getStickersUseCase()) {
                is StickersUseCase.Result.Success -> {
                    _viewState.value = _viewState.value.copy(stickers = result.stickers)
                }
                StickersUseCase.Result.Error.Connection -> {
                    // On errors the sticker list stays as it was, keeping earlier results behind
                    // the dialog.
                    _viewState.value = _viewState.value.copy(dialog = StickersDialog.ConnectionError)
                }
                StickersUseCase.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(dialog = StickersDialog.UnknownError)
                }
                else -> {
                }
            }

            // Runs after every branch, so loading ends in CONTENT on success and failure alike.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun openSticker(stickerEntity: StickerEntity) {
        // Selection runs before OpenDetail is sent, because the event itself carries no sticker.
        selectStickerUseCase(stickerEntity)
        viewModelScope.launch {
            _viewEvent.send(StickersViewEvent.OpenDetail)
        }
    }
}
