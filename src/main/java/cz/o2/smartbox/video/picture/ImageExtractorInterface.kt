/*
 * Player callbacks plus a hook that receives the frame the ImageExtractor converts to a YuvImage.
 */
package cz.o2.smartbox.video.picture

import android.graphics.YuvImage

import cz.o2.smartbox.video.raw.VideoPlayerInterface

import kotlin.coroutines.CoroutineContext

interface ImageExtractorInterface : VideoPlayerInterface {
    override val coroutineContext: CoroutineContext

    fun onImageCreated(yuvImage: YuvImage)
}
