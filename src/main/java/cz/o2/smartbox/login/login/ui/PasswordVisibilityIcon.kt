/*
 * Draws the password visibility toggle: a crossed eye while the password is visible and a plain
 * eye while it is hidden, both labelled with the same description.
 */
package cz.o2.smartbox.login.login.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.o2.smartbox.login.R

internal class PasswordVisibilityIcon(
    private val description: String
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(visible: Boolean) {
        val painter = painterResource(
            if (visible) R.drawable.ic_eye_crossed else R.drawable.ic_eye
        )
        Icon(
            painter,
            description
        )
    }
}
