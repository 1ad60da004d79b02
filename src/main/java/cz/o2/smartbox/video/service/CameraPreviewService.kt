/*
 * Refreshes JPEG previews for the cameras of one gateway, as a started Android service.
 * onStartCommand launches startLoad on a main-thread scope bound to a Job that onDestroy cancels.
 * startLoad handles cameras one after another, each under a 20-second timeout, and stops the
 * service afterwards. loadImageForCamera turns the callback-based PreviewExtractor into a suspend
 * call, and parseImage writes the frame on the IO dispatcher and records its path and load time
 * through the repository.
 */
package cz.o2.smartbox.video.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.IBinder

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.StreamModel
import cz.o2.smartbox.video.VideoUtil
import cz.o2.smartbox.video.domain.VideoRepository
import cz.o2.smartbox.video.extractor.VideoDecryptorFactory
import cz.o2.smartbox.video.picture.ImageListener
import cz.o2.smartbox.video.picture.PreviewExtractor

import java.io.File

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import org.koin.android.ext.android.inject

class CameraPreviewService : Service(), CoroutineScope {

    companion object {
        /**
         * Ten minutes in milliseconds (10 × 60 × 1000 = 600000); a camera whose last preview is
         * newer than this is skipped.
         */
        const val PREVIEW_LOAD_SUCCESS_TIMEOUT = 10 * 60 * 1000
        /**
         * Milliseconds each camera gets in withTimeout before its load is abandoned.
         */
        const val LOAD_DELAY = 20000L
        const val EXTRA_GATEWAY_ID = "EXTRA_GATEWAY_ID"

        fun newIntent(context: Context, gatewayId: String) =
            Intent(context, CameraPreviewService::class.java).apply {
                putExtra(EXTRA_GATEWAY_ID, gatewayId)
            }
    }

    private val job: CompletableJob = Job()
    /**
     * Cancelling job in onDestroy cancels any running load, which triggers invokeOnCancellation
     * and closes the extractor.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job
    private val apiServiceProvider: ApiServiceProvider by inject()
    private val decryptorFactory: VideoDecryptorFactory by inject()
    private val videoRepository: VideoRepository by inject()
    private val crashLogger: CrashLogger by inject()
    /**
     * Holds the extractor most recently set up, so the catch in startLoad can close it after a
     * timeout or error.
     */
    var extractor: PreviewExtractor? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        job.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val gatewayId = intent?.getStringExtra(EXTRA_GATEWAY_ID)
        // Each start carrying a gateway id launches its own startLoad; without one the service has
        // nothing to do and stops.
        if (gatewayId != null) {
            launch {
                startLoad(gatewayId)
            }
        } else {
            stopSelf()
        }
        // After being killed, the service is not recreated to redo the load.
        return START_NOT_STICKY
    }

    private suspend fun loadImageForCamera(camera: NetworkDeviceModel, streamModel: StreamModel) {
        // Suspends until the listener delivers a frame or an error, or start throws.
        val yuvImage = suspendCancellableCoroutine<YuvImage> { cont ->
            // both the listener and a failed start may report; the continuation is resumed only once
            var completed = false
            val listener = object : ImageListener {
                override fun onImageCreated(yuvImage: YuvImage) {
                    if (!completed) {
                        cont.resume(yuvImage)
                    }
                    completed = true
                }

                override fun onError(error: Exception) {
                    if (!completed) {
                        cont.resumeWithException(error)
                    }
                    completed = true
                }
            }

            val extractor = PreviewExtractor(
                listener,
                decryptorFactory,
                crashLogger,
                apiServiceProvider,
                camera.gatewayId,
                streamModel.synchronizationSource,
                streamModel.deviceKey,
                streamModel.id
            )

            // Runs on timeout or service destruction and shuts the stream down.
            cont.invokeOnCancellation {
                extractor.close()
            }

            try {
                // Builds the decoder format from the stream's compression and its SPS, PPS and VPS
                // parameter sets.
                val format = VideoUtil.getFormat(
                    streamModel.videoCompression,
                    streamModel.videoSPS,
                    streamModel.videoPPS,
                    streamModel.videoVPS
                )
                extractor.setupVideoFormat(format)
                // Stored before start, so it is already reachable for closing if start or
                // getStreamUrl throws.
                this.extractor = extractor
                extractor.start(videoRepository.getStreamUrl(streamModel))
            } catch (e: Exception) {
                if (!completed) {
                    cont.resumeWithException(e)
                }
                completed = true
            }
        }
        parseImage(yuvImage, camera, streamModel)
    }

    private suspend fun parseImage(
        yuvImage: YuvImage,
        camera: NetworkDeviceModel,
        stream: StreamModel
    ) {
        withContext(Dispatchers.IO) {
            val fileName = VideoUtil.getPreviewFileName(camera.gatewayId, stream.deviceKey)
            val cameraId = VideoUtil.getCameraId(camera.gatewayId, stream.deviceKey)
            try {
                // Deletes every file whose name starts with this camera's prefix, clearing earlier
                // previews before the new one is written.
                filesDir.listFiles { _, name ->
                    name.startsWith(with(VideoUtil) { cameraId.toFilePrefix() })
                }?.toList().orEmpty().forEach { file ->
                    file.delete()
                }
            } catch (e: Exception) {
                // removing older previews is best effort
            }
            try {
                val fos = openFileOutput(fileName, Context.MODE_PRIVATE)
                val file = File(filesDir, fileName)
                // Encodes the whole frame at quality 100.
                yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 100, fos)
                fos.close()
                // The new timestamp makes the startLoad filter skip this camera for the next ten
                // minutes.
                videoRepository.updateCameraModel(
                    camera.copy(
                        cameraPicture = file.absolutePath,
                        lastCameraPictureLoad = System.currentTimeMillis()
                    )
                )
            } catch (e: Throwable) {
                crashLogger.addToLog(e)
            }
        }
    }

    private suspend fun startLoad(gatewayId: String) {
        // With now = 1,000,000 the cutoff is 400,000, so a camera last loaded at 400,000 is loaded
        // again and one at 500,000 is skipped.
        videoRepository.getAllCameras(gatewayId)
            .filter { it.lastCameraPictureLoad <= System.currentTimeMillis() - PREVIEW_LOAD_SUCCESS_TIMEOUT }
            .forEach { camera ->
                try {
                    // A camera without a stream model is skipped.
                    val streamModel = camera.streamModel ?: return@forEach
                    // The TimeoutCancellationException thrown here is an Exception, so the catch
                    // logs it and the loop moves on to the next camera.
                    withTimeout(LOAD_DELAY) {
                        loadImageForCamera(camera, streamModel)
                    }
                } catch (e: Exception) {
                    extractor?.close()
                    crashLogger.addToLog(e)
                }
            }
        // The service stops once every eligible camera has been tried.
        stopSelf()
    }
}
