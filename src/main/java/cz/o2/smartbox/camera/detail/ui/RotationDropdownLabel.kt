package cz.o2.smartbox.camera.detail.ui

import androidx.compose.runtime.Composable
import cz.o2.smartbox.camera.domain.CameraRotation

// Label shown for a rotation in the rotation dropdown
internal val RotationDropdownLabel: @Composable CameraRotation.() -> String = {
    localizedName()
}
