/*
 * Four rating overlay stages; NetworkViewState starts at NONE.
 */
package cz.o2.smartbox.network.main.viewmodel

enum class RatingOverlayState {
    NONE,
    INITIAL,
    STORE,
    FEEDBACK,
}
