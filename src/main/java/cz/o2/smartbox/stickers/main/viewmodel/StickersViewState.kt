/*
 * Snapshot of the stickers screen: status, loaded stickers, optional error dialog and sheet
 * sticker; defaults describe an empty content screen without a dialog.
 */
package cz.o2.smartbox.stickers.main.viewmodel

import cz.o2.smartbox.api.entity.StickerEntity
import cz.o2.smartbox.common.base.ScreenState

data class StickersViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val stickers: List<StickerEntity> = listOf(),
    val dialog: StickersDialog? = null,
    val stickerForSheet: StickerEntity? = null,
)
