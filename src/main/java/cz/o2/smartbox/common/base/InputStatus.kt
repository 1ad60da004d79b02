/*
 * Progress of handling an input, from idle to success or error.
 */
package cz.o2.smartbox.common.base

enum class InputStatus {
    IDLE,
    LOADING,
    ERROR,
    SUCCESS,
}
