/*
 * Joins player and download callbacks and requires a coroutine context.
 */
package cz.o2.smartbox.video.raw

import kotlin.coroutines.CoroutineContext

interface DownloaderInterface : VideoPlayerInterface, DownloadListener {
    override val coroutineContext: CoroutineContext
}
