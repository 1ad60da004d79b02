/*
 * Reads the selected sticker once, when the view model is created, and puts it into the Compose
 * state shared with the base view model. If no sticker is selected, it sends an event that makes
 * the screen close.
 */
package cz.o2.smartbox.stickers.detail.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.stickers.domain.StickersUseCase
import kotlinx.coroutines.launch

internal class StickerDetailViewModel(
    getStickerUseCase: StickersUseCase.GetSelected,
    _viewState: MutableState<StickerDetailViewState> = mutableStateOf(
        StickerDetailViewState()
    )
) : BaseComposeViewModel<StickerDetailViewEvent, StickerDetailViewState>(viewState = _viewState) {

    /**
     * This runs only at construction, so the selection must be made before the view model is
     * created.
     */
    init {
        val sticker = getStickerUseCase()
        if (sticker != null) {
            _viewState.value = _viewState.value.copy(sticker = sticker)
        } else {
            // Nothing selected, so leave the detail screen
            viewModelScope.launch { _viewEvent.send(StickerDetailViewEvent.PopScreen) }
        }
    }
}
