package cz.o2.smartbox.login.login.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cz.o2.smartbox.login.R

internal class PasswordVisibilityIcon(
    private val description: String
) : (Boolean, Composer, Int) -> Unit {
    override fun invoke(visible: Boolean, composer: Composer, i: Int) {
        // When the caller gave no change info for visible (low bits 0), it is computed here: 4
        // means changed, 2 means unchanged.
        val iChanged = if (i and 14 == 0) i or (if (composer.changed(visible)) 4 else 2) else i
        // Mask 91 equal to 18 means visible is unchanged and the remaining bits match the
        // no-change pattern, so the body is skipped.
        if (!(iChanged and 91 == 18 && composer.skipping)) {
            val painter = painterResource(
                if (visible) R.drawable.ic_eye_crossed else R.drawable.ic_eye,
                composer
            )
            Icon(
                painter,
                description,
                null,
                Color(0UL),
                composer,
                8,
                12
            )
            return
        }
        composer.skipToGroupEnd()
    }
}
