/*
 * Initial-state factory that yields a fresh MutableState of false, so the password starts hidden.
 */
package cz.o2.smartbox.login.login.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PasswordVisibleDefault : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
