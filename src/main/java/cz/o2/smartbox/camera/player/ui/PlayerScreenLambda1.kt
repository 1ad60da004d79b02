package cz.o2.smartbox.camera.player.ui

import androidx.compose.material.r6_2
import cz.o2.smartbox.camera.R
import k0.i_2
import kotlin.jvm.internal.Lambda
import u.w_2
import x.n1_2

/**
 * Button content lambda that shows the "skip to available" recording string as text; it takes the
 * row scope, composer and change bitmask.
 */
internal object PlayerScreenLambda1 : Lambda<Unit>(3), Function3<n1_2, i_2, Int, Unit> {
    override fun invoke(buttonScope: n1_2, composer: i_2, changed: Int) {
        // Recompose unless nothing changed and the composer allows skipping
        if (changed and 81 != 16 || !composer.r()) {
            r6_2.b(w_2.c(R.string.camera_player_recording_skip_to_available, composer), null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else {
            composer.x()
        }
    }
}
