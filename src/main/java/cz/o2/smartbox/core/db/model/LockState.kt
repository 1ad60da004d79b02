/*
 * Enumerates the states of a lock and maps each one to the state a toggle would produce.
 */
package cz.o2.smartbox.core.db.model

/** Represents states of a lock */
enum class LockState {
    OPEN,
    CLOSED,
    LOADING,
    ERROR,
    ;

    fun toggle(): LockState =
        when (this) {
            OPEN -> CLOSED
            CLOSED -> OPEN
            // LOADING and ERROR have no opposite state, so toggle returns them unchanged.
            LOADING -> LOADING
            ERROR -> ERROR
        }
}
