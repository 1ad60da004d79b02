/*
 * Drives the camera recording screen by first loading the camera's recorded stream ranges page by
 * page and storing their overall span in the view state. Each change of day, start time or length
 * then re-checks the requested window against that span. The download builds a file name from the
 * checked start, creates a MediaStore entry and passes it to VideoDownloadService. All state lives
 * in the MutableState given to the base view model and is replaced by copy on every change.
 */
package cz.o2.smartbox.camera.recording.viewmodel

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.camera.service.VideoDownloadService
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.StreamModel
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.core.entity.StreamRange
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.video.domain.GetStreamRangesUseCase
import cz.o2.smartbox.video.domain.VideoRepository
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong

class CameraRecordingViewModel(
    val cameraKey: String,
    private val videoRepository: VideoRepository,
    private val getStreamRanges: GetStreamRangesUseCase.Get,
    private val serviceRepository: ServiceRepository,
    private val _viewState: MutableState<CameraRecordingViewState> = mutableStateOf(CameraRecordingViewState())
) : BaseComposeViewModel<Any, CameraRecordingViewState>(
    viewState = _viewState
) {
    /**
     * Builds file names from the window start: two-digit day and month, four-digit year, an
     * underscore, then 24-hour hours, minutes and seconds.
     */
    private val fileDateTimeFormat = SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault())

    /**
     * Paging token from the last stream ranges response; it stays in this field, so each request
     * resumes where the previous one ended.
     */
    private var lastRangeToken: String? = null

    init {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            val model = videoRepository.getCameraModel(cameraKey)
            val ranges = model?.streamModel?.let {
                loadStreamRanges(it)
            } ?: listOf()
            // The span comes from the range with the smallest start and the one with the largest
            // end. With no ranges both are 0, so any window with a positive end later checks as
            // END_INVALID.
            val firstRange = ranges.minByOrNull { it.start }?.startMs ?: 0L
            val lastRange = ranges.maxByOrNull { it.end }?.endMs ?: 0L
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.CONTENT,
                timeShiftService = serviceRepository.getServiceOfGroup(PackageGroup.VIDEO_RECORDING),
                hasRecording = ranges.isNotEmpty(),
                startDay = firstRange,
                endDay = lastRange
            )
        }
    }

    /**
     * Rebuilds the requested window from the state: the selected day with the chosen hour and
     * minute, and seconds and milliseconds cleared, gives the start in epoch ms.
     */
    private fun checkTime() {
        val startTime = viewState.value.startTime
        val day = viewState.value.selectedDay
        val firstRange = viewState.value.startDay
        val lastRange = viewState.value.endDay
        val length = viewState.value.length

        val calendar = Calendar.getInstance().apply {
            timeInMillis = day
            set(Calendar.HOUR_OF_DAY, startTime.hour)
            set(Calendar.MINUTE, startTime.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val start = calendar.timeInMillis
        // Length is a float of minutes rounded before scaling, e.g. 30.4 becomes 30 minutes, so
        // 1_800_000 ms is added to the start.
        val end = start + length.roundToLong() * 60_000

        // The start is checked first, so a window invalid at both ends reports START_INVALID.
        val validity = when {
            start < firstRange -> TimeValidity.START_INVALID
            end > lastRange -> TimeValidity.END_INVALID
            else -> TimeValidity.VALID
        }
        _viewState.value = _viewState.value.copy(timeValidity = validity, startTimeParsed = start)
    }

    private suspend fun loadStreamRanges(
        streamModel: StreamModel,
        prevRanges: List<StreamRange> = listOf()
    ): List<StreamRange> {
        // Any non-success result ends paging and returns the ranges gathered so far, possibly
        // none.
        val result = getStreamRanges(streamModel, lastRangeToken) as? GetStreamRangesUseCase.Result.Success
            ?: return prevRanges
        lastRangeToken = result.nextPageToken
        val total = prevRanges + result.streamRanges

        // A null next token marks the last page; otherwise the accumulated list is passed to a
        // recursive call for the next page.
        return if (result.nextPageToken == null) {
            total
        } else {
            loadStreamRanges(streamModel, total)
        }
    }

    /**
     * Each setter writes one field and then re-runs checkTime, so timeValidity and startTimeParsed
     * follow the latest inputs.
     */
    fun selectedDay(dayTime: Long) {
        _viewState.value = _viewState.value.copy(selectedDay = dayTime)
        checkTime()
    }

    fun changeStartTime(scheduleTime: ScheduleTime) {
        _viewState.value = _viewState.value.copy(startTime = scheduleTime)
        checkTime()
    }

    fun changeLength(value: Float) {
        _viewState.value = _viewState.value.copy(length = value)
        checkTime()
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    fun storagePermissionDenied() {
        _viewState.value = _viewState.value.copy(dialog = CameraRecordingDialog.NoPermission)
    }

    fun startDownload(context: Context) {
        viewModelScope.launch {
            val start = viewState.value.startTimeParsed
            // The start comes from the last checkTime, and the length is converted to milliseconds
            // as it is there.
            val length = viewState.value.length.roundToLong() * 60_000L
            val fileName = "${fileDateTimeFormat.format(Date(start))}.mp4"

            var videoUri: Uri? = null
            // On Q and later the video is created through MediaStore under a relative Movies path,
            // and only the returned content Uri is kept.
            val videoFile: File? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                    put(MediaStore.Video.Media.TITLE, fileName)
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    // DATE_ADDED is in seconds, hence the millisecond clock divided by 1000.
                    put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                }

                videoUri = context.contentResolver.insert(MediaStore.Video.Media.getContentUri("external_primary"), contentValues)
                null
            } else {
                // Before Q the file goes into the public Movies directory and is registered in
                // MediaStore by its absolute path; the insert result is not used.
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), fileName).also {
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Video.Media.TITLE, fileName)
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                        put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                        put(MediaStore.MediaColumns.DATA, it.absolutePath)
                    }

                    context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                }
            }

            // The service gets the Uri on Q and later, or the file path before that; a null Uri
            // starts no service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                videoUri?.let {
                    context.startService(
                        VideoDownloadService.newIntent(
                            context,
                            cameraKey,
                            it,
                            fileName,
                            start,
                            length
                        )
                    )
                }
            } else {
                videoFile?.let {
                    context.startService(
                        VideoDownloadService.newIntent(
                            context,
                            cameraKey,
                            it.absolutePath,
                            start,
                            length
                        )
                    )
                }
            }

            // dismissDialog clears this dialog.
            _viewState.value = _viewState.value.copy(dialog = CameraRecordingDialog.StartSuccess)
        }
    }

}
