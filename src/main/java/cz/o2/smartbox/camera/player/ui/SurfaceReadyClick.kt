/*
 * Adapts surfaceReady into a no-argument callback by binding it to the captured view.
 */
package cz.o2.smartbox.camera.player.ui

import android.view.TextureView

internal class SurfaceReadyClick(private val surfaceReady: (TextureView) -> Unit, private val view: ZoomableTextureView) : () -> Unit {
    override fun invoke(): Unit = surfaceReady(view)
}
