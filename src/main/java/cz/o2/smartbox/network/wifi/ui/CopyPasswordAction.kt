/*
 * Wraps a password so that invoking it hands that password to the copy callback.
 */
package cz.o2.smartbox.network.wifi.ui

class CopyPasswordAction(
    private val copyPassword: (password: String) -> Unit,
    private val currentPassword: String
) : () -> Unit {
    override fun invoke() {
        copyPassword(currentPassword)
    }
}
