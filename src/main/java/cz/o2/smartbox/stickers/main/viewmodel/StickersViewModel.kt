package cz.o2.smartbox.stickers.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.firebase_auth_api.k4_2
import com.google.android.gms.internal.firebase_auth_api.m4_2
import cz.o2.smartbox.api.entity.StickerEntity
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.stickers.domain.StickersUseCase
import k0.MutableViewState

class StickersViewModel(
    private val getStickersUseCase: StickersUseCase.Get,
    private val selectStickerUseCase: StickersUseCase.Select,
    private val _viewState: MutableViewState<StickersViewState> = k4_2.e(StickersViewState()),
) : BaseComposeViewModel<StickersViewEvent, StickersViewState>(viewState = _viewState) {

    init {
        loadFromApi()
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    /**
     * Also called from init, so the first load starts on construction.
     */
    fun loadFromApi() {
        // Launches in the view model scope with the default context and start mode (mask 3)
        m4_2.f(viewModelScope, null, null, {
            // Clearing the dialog here drops any error still showing from an earlier load.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING, dialog = null)

            when (val result = getStickersUseCase()) {
                is StickersUseCase.Result.Success -> {
                    // On error the stickers from an earlier load stay as they are.
                    _viewState.value = _viewState.value.copy(stickers = result.stickers)
                }
                StickersUseCase.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(dialog = StickersDialog.ConnectionError)
                }
                StickersUseCase.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(dialog = StickersDialog.UnknownError)
                }
                else -> {
                }
            }

            // Runs on every outcome, so loading always ends in CONTENT, with the error dialog set
            // alongside.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }, 3)
    }

    fun openSticker(stickerEntity: StickerEntity) {
        // Runs before the launch, so the selection is made before OpenDetail is emitted.
        selectStickerUseCase(stickerEntity)
        m4_2.f(viewModelScope, null, null, {
            _viewEvent.emit(StickersViewEvent.OpenDetail)
        }, 3)
    }
}
