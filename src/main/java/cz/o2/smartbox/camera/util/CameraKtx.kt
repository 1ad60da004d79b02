/*
 * Camera playback helpers for breach lookup, stream range checks, live detection and surface
 * callbacks.
 */
package cz.o2.smartbox.camera.util

import android.graphics.SurfaceTexture
import android.view.TextureView
import cz.o2.smartbox.core.entity.StreamRange
import kotlin.math.abs

/**
 * Integer division compares whole minutes, so an entry matches if its minute equals time's or the
 * next one; time 120000 matches 120000..239999. Returns the first match or null.
 */
fun List<Long>.findCloseBreach(time: Long): Long? =
        find { it / 60000 - time / 60000 in 0..1 }

fun List<StreamRange>.isInRange(timeMs: Long): Boolean = when {
    isEmpty() -> false
    else -> any { it.startMs <= timeMs && timeMs <= it.endMs }
}

fun Long.isPlaybackTimeLive(): Boolean {
    // Zero counts as live.
    if (this == 0L) return true

    val diff = System.currentTimeMillis() - this
    // Live means within 30 seconds of the device clock on either side.
    return abs(diff) < 30000L
}

fun TextureView.setSurfaceListener(onAvailable: () -> Unit, onDestroyed: () -> Unit) {
    surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            onAvailable()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            onDestroyed()
            // Returning true lets TextureView release the SurfaceTexture itself.
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }
}
