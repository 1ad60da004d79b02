/*
 * Holds what the detail screen shows. The sticker stays null until the view model loads a
 * selection.
 */
package cz.o2.smartbox.stickers.detail.viewmodel

import cz.o2.smartbox.api.entity.StickerEntity

internal data class StickerDetailViewState(
    val sticker: StickerEntity? = null
)
