/*
 * Zero-argument function object whose invoke does nothing when called.
 */
package cz.o2.smartbox.iot.main.ui

/**
 * No-op action.
 */
internal object LockActionLambda11 : Function0<Unit> {
    override fun invoke() {
    }
}
