/*
 * Receives the preview result: a decoded image or an error.
 */
package cz.o2.smartbox.video.picture

import android.graphics.YuvImage

interface ImageListener {
    fun onError(exception: Exception)

    fun onImageCreated(yuvImage: YuvImage)
}
