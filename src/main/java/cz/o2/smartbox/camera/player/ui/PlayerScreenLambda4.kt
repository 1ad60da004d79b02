package cz.o2.smartbox.camera.player.ui

import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.enums.PackageGroup
import k0.i_2
import kotlin.jvm.internal.Lambda

internal object PlayerScreenLambda4 : Lambda<Unit>(2), Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        // Recompose unless nothing changed and the composer allows skipping
        if (changed and 11 != 2 || !composer.r()) {
            val group = PackageGroup.VIDEO_RECORDING
            // Preview banner fed with a hard-coded sample service in the video recording group,
            // priced 99.0 CZK; the trailing 1 leaves the modifier at its default.
            MissingPackageBanner(
                null,
                ServiceModel(1, 1, group, "", "HBO", "Aaaa", 99.0f, "CZK", false),
                false,
                PlayerScreenLambda4Action,
                composer,
                3520,
                1
            )
        } else {
            composer.x()
        }
    }
}
