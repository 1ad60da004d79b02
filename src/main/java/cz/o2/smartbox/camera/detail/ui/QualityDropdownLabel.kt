package cz.o2.smartbox.camera.detail.ui

import androidx.compose.runtime.Composable
import cz.o2.smartbox.camera.domain.CameraPreset

// Label shown for a preset in the quality dropdown
internal val QualityDropdownLabel: @Composable CameraPreset.() -> String = {
    localizedName()
}
