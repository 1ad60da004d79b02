/*
 * Result of validating an input, with exactly two outcomes.
 */
package cz.o2.smartbox.common.base

enum class InputState {
    VALID,
    INVALID
}
