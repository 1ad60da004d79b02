package cz.o2.smartbox.smarthome.ui

import androidx.compose.runtime.Composer
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.iot.main.ui.Camera
import kotlin.jvm.internal.Lambda

/**
 * Grid content that shows `Camera` for a network device.
 */
internal class IotGridCameraContent(
    private val model: NetworkDeviceModel,
    private val openCamera: Function1<String, Unit>,
    private val openCameraPlayer: Function1<String, Unit>,
    private val dirty: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip only when changed reports no change and the composer allows skipping; otherwise
        // Camera recomposes.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // Two masks on dirty shifted right by 15 carry the openCamera and openCameraPlayer
            // change bits into slots 112 and 896.
            Camera(model, openCamera, openCameraPlayer, composer, (8 or ((this.dirty shr 15) and 112) or ((this.dirty shr 15) and 896)))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
