/*
 * Creates a new ZoomableTextureView for the given Context on each call and wires it up before
 * returning it. Surface events go to surfaceReady and surfaceDestroyed, clicks go to toggleUi, and
 * seek gestures go to onSeekAnim and onSeek.
 */
package cz.o2.smartbox.camera.player.ui

import android.content.Context
import android.view.TextureView
import cz.o2.smartbox.camera.util.setSurfaceListener

private class ZoomableTextureViewFactory(
    private val surfaceDestroyed: () -> Unit,
    private val onSeekAnim: (Int) -> Unit,
    private val onSeek: (Int) -> Unit,
    private val surfaceReady: (TextureView) -> Unit,
    private val toggleUi: () -> Unit,
) : (Context) -> ZoomableTextureView {
    override fun invoke(context: Context): ZoomableTextureView = ZoomableTextureView(context).also { view ->
        view.setSurfaceListener(SurfaceReadyClick(surfaceReady, view), surfaceDestroyed)
        view.setOnClickListener(ToggleUiClickListener(toggleUi))
        view.onSeekAnimListener = onSeekAnim
        view.onSeekListener = onSeek
    }
}
