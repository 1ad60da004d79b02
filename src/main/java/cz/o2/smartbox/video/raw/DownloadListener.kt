/*
 * Receives download progress and completion, and errors through the inherited listener.
 */
package cz.o2.smartbox.video.raw

interface DownloadListener : VideoPlayerInterface.ErrorListener {
    fun onProgress(progress: Float)
    fun onSuccess()
}
