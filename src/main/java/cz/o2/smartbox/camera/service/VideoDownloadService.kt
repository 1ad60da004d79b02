/*
 * Runs a started Android service that downloads one camera recording, given a start time and a
 * length, into either a content URI or a file path. The progress appears in a foreground
 * notification with a cancel button. onCreate prepares the shared progress builder and registers
 * the cancel receiver. onStartCommand copies the intent extras into fields, loads the camera model
 * on the main-thread scope and passes it to startDownload. The VideoDownloader then reports back
 * through onProgress, onSuccess or onError, and cancellation and both final callbacks end in
 * stop().
 */
package cz.o2.smartbox.camera.service

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.text.format.DateUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.camera.R
import cz.o2.smartbox.core.abstractions.AppInfoProvider
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.enums.PushMessageType
import cz.o2.smartbox.push.NotificationUtil
import cz.o2.smartbox.push.domain.NotificationRepository
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.video.VideoUtil
import cz.o2.smartbox.video.domain.VideoRepository
import cz.o2.smartbox.video.extractor.VideoDecryptorFactory
import cz.o2.smartbox.video.raw.DownloadListener
import cz.o2.smartbox.video.raw.VideoDownloader

import java.io.File

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class VideoDownloadService : Service(), DownloadListener, CoroutineScope {
    /**
     * Coroutines launched here run on the main thread and are cancelled together in onDestroy.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job
    private val apiServiceProvider: ApiServiceProvider by inject()
    private val crashLogger: CrashLogger by inject()
    private val gatewayRepository: GatewayRepository by inject()
    private val notificationRepository: NotificationRepository by inject()
    private val videoRepository: VideoRepository by inject()
    private val videoDecryptorFactory: VideoDecryptorFactory by inject()
    private val appInfoProvider: AppInfoProvider by inject()

    private lateinit var notificationManager: NotificationManagerCompat
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * The fields below are set from the latest start intent and read by the download callbacks, so
     * a later start command replaces them.
     */
    private var downloader: VideoDownloader? = null
    private var file: File? = null
    private var uri: Uri? = null
    private var fileName: String? = null
    private var startTime: Long = 0
    private var duration: Long = 0

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The package name is inserted into the template, so package "a.b" gives
     * "a.b.CANCEL_DOWNLOAD"; the PendingIntent and the receiver filter both use this value, so
     * they match.
     */
    val broadcastAction =
        BROADCAST_CANCEL_DOWNLOAD.format(appInfoProvider.packageName)
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts with any other action are ignored.
            if (intent?.action == broadcastAction) {
                cancelDownload()
            }
        }
    }

    /**
     * Stops the transfer, removes the partial output from whichever target was set (file or
     * content URI), then ends the service.
     */
    private fun cancelDownload() {
        crashLogger.addToLog("download cancel")
        downloader?.close()
        file?.delete()
        uri?.let { contentResolver.delete(it,"1",null) }
        stop()
    }

    override fun onCreate() {
        super.onCreate()
        job.start()

        notificationManager = NotificationManagerCompat.from(this)

        notificationBuilder = NotificationUtil
            .getDefaultBuilder(
                this,
                gatewayRepository.getCurrentGatewayId(),
                getString(R.string.camera_recording_notif_progress),
                null,
                PushMessageType.DOWNLOAD_PROGRESS,
                0L
            )
        // Turns off default sound and vibration, keeps the notification from being swiped away,
        // and alerts only on the first post, so repeated progress updates stay silent.
        notificationBuilder.setDefaults(0)
        notificationBuilder.setOngoing(true)
        notificationBuilder.setOnlyAlertOnce(true)
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions;
        // FLAG_UPDATE_CURRENT reuses the entry for request code 1.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            1,
            Intent(broadcastAction),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder.addAction(
            R.drawable.ic_close_circle,
            getString(R.string.general_button_cancel),
            pendingIntent
        )
        // Channel creation runs as a coroutine on the main dispatcher, after onCreate has
        // returned.
        launch {
            notificationRepository.createChannel(this@VideoDownloadService, gatewayRepository.getCurrentGatewayId())
        }
        registerBroadcast()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job also abandons a camera-model load that has not finished.
        job.cancel()
        unregisterReceiver(receiver)
    }

    private fun registerBroadcast() {
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app.
        ContextCompat.registerReceiver(this, receiver, IntentFilter(broadcastAction), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Missing extras become null or 0. Without a device id no download starts.
        val deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        startTime = intent.getLongExtra(EXTRA_START_TIME, 0)
        duration = intent.getLongExtra(EXTRA_DURATION, 0)
        file = intent.getStringExtra(EXTRA_FILE_PATH)?.let { File(it) }
        uri = intent.getParcelableExtra<Uri?>(EXTRA_FILE_URI)
        fileName = intent.getStringExtra(EXTRA_FILE_NAME)

        deviceId?.let {
            launch {
                val model = videoRepository.getCameraModel(it)
                // A missing model, or a model without stream data, goes through the same error
                // path as a failed download.
                if (model?.streamModel != null) {
                    startDownload(model)
                } else {
                    onError(IllegalStateException("Stream model not loaded"))
                }
            }
        }
        // The system does not restart the service after killing it, so an interrupted download is
        // not resumed.
        return START_NOT_STICKY
    }

    private fun startDownload(deviceModel: NetworkDeviceModel) {
        // startTime is formatted by DateUtils as epoch milliseconds.
        crashLogger.addToLog("start download from: $startTime (${DateUtils.formatDateTime(this, startTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME) }) , duration: $duration")
        // The service is promoted to the foreground with the progress notification before the
        // download begins.
        startForeground(PROGRESS_NOTIF_ID, notificationBuilder.build())
        deviceModel.streamModel?.let { streamModel ->
            downloader?.close()
            downloader = VideoDownloader(
                videoRepository,
                videoDecryptorFactory,
                apiServiceProvider,
                crashLogger,
                gatewayId = deviceModel.gatewayId,
                ssrc = streamModel.synchronizationSource,
                deviceId = deviceModel.key,
                streamModelId = streamModel.id,
                lengthMs = duration,
                startTimestamp = startTime
            )
            downloader?.setListener(this)
            // The decoder format is built from the stream's compression type and its SPS/PPS/VPS
            // codec parameter sets.
            downloader?.setupVideoFormat(
                VideoUtil.getFormat(
                    streamModel.videoCompression,
                    streamModel.videoSPS,
                    streamModel.videoPPS,
                    streamModel.videoVPS
                )
            )
            // Newer Android versions write through the content URI, older ones to the file path
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
                // Above API 28 only the URI is used and below it only the file path, so the caller
                // must supply the matching target.
                uri?.let { downloader?.start(this, it) }
            else
                file?.let { downloader?.start(this, it.absolutePath) }
        }
    }

    /**
     * Logs the failure and replaces the progress notification with an error notification under a
     * separate id, so it stays visible after the service stops.
     */
    override fun onError(error: Exception) {
        crashLogger.addToLog("error during download")
        error?.let {
            crashLogger.addToLog(it)
        }
        val notifBuilder = NotificationUtil.getDefaultBuilder(
            this,
            gatewayRepository.getCurrentGatewayId(),
            null,
            getString(R.string.camera_recording_notif_error_title),
            PushMessageType.DOWNLOAD_STATE,
            0L
        )
        notificationManager.cancel(PROGRESS_NOTIF_ID)
        notificationManager.notify(PROGRESS_END_NOTIF_ID, notifBuilder.build())
        stop()
    }

    override fun onProgress(progress: Float) {
        val progressMax = 100
        // The fraction is scaled to a percentage and truncated, so 0.437 becomes 43 of 100.
        val currentProgress = (progress * progressMax).toInt()
        notificationBuilder
            .setProgress(
                progressMax,
                currentProgress,
                false
            )
        // Posting under the same id updates the existing progress notification in place.
        notificationManager.notify(PROGRESS_NOTIF_ID, notificationBuilder.build())
    }

    override fun onSuccess() {
        crashLogger.addToLog("download success")
        // An explicit name from the URI variant takes priority over the file's own name.
        val fileName: String? = fileName ?: file?.name
        val session =
            getString(R.string.camera_recording_notif_success_text, fileName, Environment.DIRECTORY_MOVIES)
        val notifBuilder = NotificationUtil.getDefaultBuilder(
            this,
            gatewayRepository.getCurrentGatewayId(),
            getString(R.string.camera_recording_notif_success_title),
            session,
            PushMessageType.DOWNLOAD_STATE,
            0L
        )
        notifBuilder.setAutoCancel(false)
        val intent = Intent(Intent.ACTION_VIEW)
        // For a file path, the tap target is a FileProvider URI with a read grant; otherwise it is
        // the content URI as given. The authority "<package>.fileprovider" must match the provider
        // that the app declares.
        file?.let { file ->
            FileProvider.getUriForFile(this, "${appInfoProvider.packageName}.fileprovider", file)?.let {
                intent.data = it
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        } ?: intent.setData(uri)
        notifBuilder.setContentIntent(
            PendingIntent.getActivity(
                this, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        // The last value set wins, so tapping opens the video and dismisses the notification.
        notifBuilder.setAutoCancel(true)
        // The progress notification is cancelled before the result is posted under its own id.
        notificationManager.cancel(PROGRESS_NOTIF_ID)
        notificationManager.notify(PROGRESS_END_NOTIF_ID, notifBuilder.build())
        stop()
    }

    private fun stop() {
        // Removes the foreground notification and stops the service, which leads to onDestroy and
        // unregistering the receiver.
        stopForeground(true)
        stopSelf()
    }

    companion object {

        /**
         * Builds the file-path start intent for the pre-API-29 branch; startTime and length are in
         * milliseconds.
         */
        fun newIntent(context: Context, deviceId: String, filePath: String, startTime: Long, length: Long) =
            Intent(context, VideoDownloadService::class.java).apply {
                putExtra(EXTRA_FILE_PATH, filePath)
                putExtra(EXTRA_DEVICE_ID, deviceId)
                putExtra(EXTRA_START_TIME, startTime)
                putExtra(EXTRA_DURATION, length)
            }

        /**
         * Builds the content-URI start intent, whose fileName is shown in the success
         * notification.
         */
        fun newIntent(context: Context, deviceId: String, fileUri: Uri, fileName: String, startTime: Long, length: Long) =
            Intent(context, VideoDownloadService::class.java).apply {
                putExtra(EXTRA_FILE_URI, fileUri)
                putExtra(EXTRA_FILE_NAME, fileName)
                putExtra(EXTRA_DEVICE_ID, deviceId)
                putExtra(EXTRA_START_TIME, startTime)
                putExtra(EXTRA_DURATION, length)
            }

        /**
         * Separate ids keep the final notification from being removed when the progress one is
         * cancelled.
         */
        private const val PROGRESS_NOTIF_ID = 123
        private const val PROGRESS_END_NOTIF_ID = 124

        private const val EXTRA_FILE_PATH = "EXTRA_FILE_PATH"
        private const val EXTRA_FILE_NAME = "EXTRA_FILE_NAME"
        private const val EXTRA_FILE_URI = "EXTRA_FILE_URI"
        private const val EXTRA_DEVICE_ID = "EXTRA_DEVICE_ID"
        private const val EXTRA_START_TIME = "EXTRA_START_TIME"
        private const val EXTRA_DURATION = "EXTRA_DURATION"

        /**
         * Public so that other code can form the same per-package cancel action.
         */
        const val BROADCAST_CANCEL_DOWNLOAD = "%s.CANCEL_DOWNLOAD"
    }
}
