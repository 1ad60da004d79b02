/*
 * Shows the texture view for every player state except PlayerError, where GONE hides it and frees
 * its layout space.
 */
package cz.o2.smartbox.camera.player.ui

import android.view.View
import cz.o2.smartbox.camera.player.viewmodel.CameraPlayerState

internal class PlayerSurfaceVisibility(private val playerState: CameraPlayerState) : (ZoomableTextureView) -> Unit {
    override fun invoke(ztv: ZoomableTextureView) {
        ztv.visibility = if (playerState !is CameraPlayerState.PlayerError) View.VISIBLE else View.GONE
    }
}
