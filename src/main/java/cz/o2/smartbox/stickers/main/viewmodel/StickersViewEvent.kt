/*
 * One-off events the stickers view model emits, here only opening a detail.
 */
package cz.o2.smartbox.stickers.main.viewmodel

sealed class StickersViewEvent {
    object OpenDetail : StickersViewEvent()
}
