/*
 * Captures one network device and two callbacks that take a String, then passes all three
 * unchanged to Camera whenever this object is invoked as a composable.
 */
package cz.o2.smartbox.smarthome.ui

import androidx.compose.runtime.Composable
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.iot.main.ui.Camera

/**
 * Grid content that shows `Camera` for a network device.
 */
internal class IotGridCameraContent(
    private val model: NetworkDeviceModel,
    private val openCamera: Function1<String, Unit>,
    private val openCameraPlayer: Function1<String, Unit>,
) {
    @Composable
    operator fun invoke() {
        Camera(model, openCamera, openCameraPlayer)
    }
}
