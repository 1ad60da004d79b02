/*
 * Defines the one-off events that the sticker detail view model sends to its screen.
 */
package cz.o2.smartbox.stickers.detail.viewmodel

sealed class StickerDetailViewEvent {
    object PopScreen : StickerDetailViewEvent()
}
