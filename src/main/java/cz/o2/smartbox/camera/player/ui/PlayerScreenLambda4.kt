package cz.o2.smartbox.camera.player.ui

import androidx.compose.runtime.Composable
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.enums.PackageGroup

internal val PlayerScreenLambda4: @Composable () -> Unit = {
    val group = PackageGroup.VIDEO_RECORDING
    // Preview banner fed with a hard-coded sample service in the video recording group,
    // priced 99.0 CZK; the modifier is left at its default.
    MissingPackageBanner(
        serviceModel = ServiceModel(1, 1, group, "", "HBO", "Aaaa", 99.0f, "CZK", false),
        isLive = false,
        openServices = PlayerScreenLambda4Action,
    )
}
