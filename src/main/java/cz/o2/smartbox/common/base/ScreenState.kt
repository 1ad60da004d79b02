/*
 * Screen state with only two cases: loading or content.
 */
package cz.o2.smartbox.common.base

enum class ScreenState {
    CONTENT,
    LOADING
}
