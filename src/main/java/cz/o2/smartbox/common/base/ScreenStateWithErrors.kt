/*
 * Screen state that adds four distinct failure cases to loading and content.
 */
package cz.o2.smartbox.common.base

enum class ScreenStateWithErrors {
    LOADING,
    CONTENT,
    NO_CONNECTION,
    GATEWAY_OFFLINE,
    UNKNOWN_ERROR,
    REQUEST_ERROR
}
