package cz.o2.smartbox.camera.player.ui

import k0.i_2
import kotlin.jvm.internal.Lambda

internal object PlayerScreenLambda3 : Lambda<Unit>(2), Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        // Recompose unless nothing changed and the composer allows skipping
        if (changed and 11 != 2 || !composer.r()) {
            // Preview of the key-frames-lost error; the 48 flag marks the handler argument as
            // static.
            KeyFramesLostError(null, PlayerScreenLambda3Action, composer, 48, 1)
        } else {
            composer.x()
        }
    }
}
