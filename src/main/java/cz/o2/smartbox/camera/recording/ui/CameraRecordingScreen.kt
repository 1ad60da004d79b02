/*
 * Builds the Compose screen where the user picks a day, a start time and a length for a camera
 * recording and then starts its download. CameraRecordingScreen gets a CameraRecordingViewModel
 * keyed by the camera key and reads its viewState. It shows either CameraRecordingContent, with
 * the day list, time picker, length slider and validity error, or CameraRecordingEmpty, the
 * service prompt or empty message. Every user change goes back to the view model through
 * callbacks, and the start button first passes a storage-permission check on older Android
 * versions. Dialogs and the loading indicator are driven by the same viewState.
 */
package cz.o2.smartbox.camera.recording.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.text.format.DateUtils
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import cz.o2.smartbox.camera.R
import cz.o2.smartbox.camera.recording.viewmodel.CameraRecordingDialog
import cz.o2.smartbox.camera.recording.viewmodel.CameraRecordingViewModel
import cz.o2.smartbox.camera.recording.viewmodel.TimeValidity
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.InformationDialog
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.CircleCheckBox
import cz.o2.smartbox.common.compose.ui.ErrorRow
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.common.util.capitalize
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.core.entity.Deeplink
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.network.device.ui.timePicker
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun CameraRecordingScreen(
    cameraKey: String?,
    navController: NavController,
) {
    // Without a camera key there is nothing to load, so the screen leaves the back stack and
    // returns before any view model or UI is created.
    if (cameraKey == null) {
        navController.popBackStack()
        return
    }

    ScreenTracker("CameraVideoExport")

    // parametersOf hands the camera key to the view model's Koin definition, so the view model is
    // bound to this one camera.
    val viewModel: CameraRecordingViewModel = getViewModel { parametersOf(cameraKey) }
    // The values read from this state choose every branch below: content or empty state, loading
    // indicator, and which dialog is shown.
    val viewState = viewModel.viewState.value
    val context = LocalContext.current
    val featureRouter: FeatureRouter = get()

    // The launcher has to be registered during composition and not inside a click handler, so it
    // is created up front. The permission result then either starts the download or reports the
    // denial to the view model.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.startDownload(context)
            } else {
                viewModel.storagePermissionDenied()
            }
        }

    // Older Android versions need the storage permission before the download can start
    val startDownloadLauncher = remember {
        {
            // Only on API level 28 (P) and below is WRITE_EXTERNAL_STORAGE checked or requested.
            // On newer versions the download starts at once.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                val hasPermission =
                    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                if (hasPermission) {
                    viewModel.startDownload(context)
                } else {
                    // When the permission is missing, the download waits for the launcher callback
                    // above and is not started here.
                    launcher.launch(permission)
                }
            } else {
                viewModel.startDownload(context)
            }
        }
    }

    // The title sits on top. The content or empty branch below uses weight(1f) from ColumnScope,
    // so it fills the remaining height.
    Column {
        ScreenTitle(
            title = stringResource(R.string.camera_recording_title),
            onBackClick = { navController.popBackStack() },
        )
        if (viewState.hasRecording) {
            CameraRecordingContent(
                startTime = viewState.startTime,
                recordingLength = viewState.length,
                startDay = viewState.startDay,
                endDay = viewState.endDay,
                selectedDay = viewState.selectedDay,
                timeValidity = viewState.timeValidity,
                changeTime = viewModel::changeStartTime,
                changeLength = viewModel::changeLength,
                selectDay = viewModel::selectedDay,
                start = startDownloadLauncher,
            )
        } else {
            CameraRecordingEmpty(
                service = viewState.timeShiftService,
                openServices = { featureRouter.openDeeplink(context, Deeplink.Services) },
            )
        }
    }

    // The loading indicator is composed in addition to the screen content whenever the view model
    // reports LOADING.
    if (viewState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }

    // Only the success dialog also leaves the screen. Its OK first clears the dialog in the view
    // model and then pops the back stack.
    CameraRecordingDialogs(
        dialog = viewState.dialog,
        closeSuccess = {
            viewModel.dismissDialog()
            navController.popBackStack()
        },
        dismiss = viewModel::dismissDialog,
    )
}


/**
 * Receiver is ColumnScope so that weight(1f) can fill the parent's leftover space while the
 * message is centred in it.
 */
@Composable
fun ColumnScope.CameraRecordingEmpty(service: ServiceModel?, openServices: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrimaryIcon(painterResource(R.drawable.ic_info_large))
        Spacer(Modifier.height(32.dp))
        // The unavailable message and the services button appear only for a known service that is
        // not ordered. A null service or an ordered one falls through to the generic empty text.
        if (service != null && !service.ordered) {
            Text(
                text = stringResource(R.string.camera_recording_service_unavailable_title, service.name),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.camera_recording_service_unavailable_text, service.name),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(32.dp))
            // The button does not navigate itself. It calls openServices, which the screen wires
            // to the services deeplink.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = openServices,
                analyticsName = "StartDownload",
                content = {
                    Text(stringResource(R.string.camera_recording_service_unavailable_button, service.name))
                },
            )
        } else {
            Text(
                text = stringResource(R.string.camera_recording_empty),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )
        }
    }
}

/**
 * Stateless: every shown value is passed in, and every change or the start request goes out
 * through a callback, so the view model owns validation.
 */
@Composable
fun ColumnScope.CameraRecordingContent(
    startTime: ScheduleTime,
    recordingLength: Float,
    startDay: Long,
    endDay: Long,
    selectedDay: Long,
    timeValidity: TimeValidity,
    changeTime: (ScheduleTime) -> Unit,
    changeLength: (Float) -> Unit,
    selectDay: (Long) -> Unit,
    start: () -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()).padding(20.dp),
    ) {
        Text(stringResource(R.string.camera_recording_pick_day), style = MaterialTheme.typography.h2)
        Spacer(Modifier.height(8.dp))
        RoundedBox {
            Column {
                // A zero startDay or endDay is treated as "no available range" and shows the empty
                // text instead of day rows.
                if (startDay != 0L && endDay != 0L) {
                    var showDivider = false
                    // Walks from startDay one DAY_IN_MILLIS at a time until isDayAfter reports
                    // that the walk has passed endDay's calendar day. Example: start Mon 10:00,
                    // end Wed 08:00 gives rows Mon 10:00, Tue 10:00 and Wed 10:00; Wed 10:00 is
                    // after the end but on the same day, so it stays, and Thu stops the walk.
                    // Equal start and end give one row.
                    var dayTime = startDay
                    while (!isDayAfter(dayTime, endDay)) {
                        if (showDivider) {
                            StyledDivider()
                        }
                        // A row counts as selected only on exact millisecond equality, so
                        // selectedDay has to sit on the same time-of-day as startDay plus whole
                        // days.
                        DayRow(dayTime = dayTime, selected = dayTime == selectedDay, selectDay)
                        dayTime += DateUtils.DAY_IN_MILLIS
                        showDivider = true
                    }
                } else {
                    Text(
                        text = stringResource(R.string.camera_recording_empty),
                        modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.camera_recording_max_days),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = SteelSoft,
            fontSize = 11.sp,
        )
        Spacer(Modifier.height(32.dp))
        Text(stringResource(R.string.camera_recording_pick_range), style = MaterialTheme.typography.h2)
        Spacer(Modifier.height(8.dp))

        val context = LocalContext.current
        RoundedBox {
            Column {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Opens a time picker seeded with the current start time. The chosen
                            // value goes to changeTime, and the row shows it only after the view
                            // model updates startTime.
                            timePicker(context, startTime) { changeTime(it) }.show()
                        }
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        stringResource(R.string.camera_recording_start),
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Bold,
                    )
                    Text(startTime.toTimeString(), color = MaterialTheme.colors.secondary)
                    Spacer(Modifier.width(8.dp))
                    PrimaryIcon(painterResource(R.drawable.ic_arrow_right), Modifier.size(20.dp))
                }
                StyledDivider()
                Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = stringResource(R.string.camera_recording_duration),
                        modifier = Modifier.align(Alignment.Start),
                        fontWeight = FontWeight.Bold,
                    )
                    // steps = 10 adds ten stops between 5 and 60, which gives 12 positions 5
                    // minutes apart: 5, 10, …, 60.
                    Slider(
                        value = recordingLength,
                        onValueChange = changeLength,
                        modifier = Modifier.fillMaxWidth(),
                        valueRange = 5f..60f,
                        steps = 10,
                    )
                    // The slider can report values between stops while dragging, so the minutes
                    // label rounds to an Int.
                    Text(
                        text =
                            stringResource(R.string.camera_recording_duration_minutes, recordingLength.roundToInt()),
                        color = MaterialTheme.colors.secondary,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.camera_recording_max_length),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = SteelSoft,
            fontSize = 11.sp,
        )

        // This extra gap is added only when an error row follows, so a valid selection has no
        // empty space there.
        if (timeValidity != TimeValidity.VALID) {
            Spacer(Modifier.height(16.dp))
        }
        // END_INVALID puts endDay, formatted with date and time, into its message, and
        // START_INVALID puts startDay into its own. VALID shows nothing.
        when (timeValidity) {
            TimeValidity.END_INVALID ->
                ErrorRow(
                    stringResource(
                        R.string.camera_recording_end_out_of_range,
                        DateUtils.formatDateTime(context, endDay, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
                    )
                )
            TimeValidity.START_INVALID ->
                ErrorRow(
                    stringResource(
                        R.string.camera_recording_start_out_of_range,
                        DateUtils.formatDateTime(context, startDay, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
                    )
                )
            TimeValidity.VALID -> {
            }
        }
        Spacer(Modifier.height(32.dp))
        // Start is enabled only for a VALID time. It calls the screen's permission-checking
        // launcher and not the view model directly.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = start,
            enabled = timeValidity == TimeValidity.VALID,
            content = { Text(stringResource(R.string.camera_recording_start_button)) },
        )
    }
}

/**
 * Shows one selectable day. The click passes this row's own millisecond value back, and that value
 * is compared with selectedDay.
 */
@Composable
fun DayRow(dayTime: Long, selected: Boolean, select: (Long) -> Unit) {
    // Remembered so the formatter is not rebuilt on every recomposition. The pattern puts the full
    // weekday name before day.month.year in the default locale.
    val dateFormat: DateFormat = remember { SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.getDefault()) }
    Row(
        modifier = Modifier.fillMaxWidth().clickable { select(dayTime) }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = dateFormat.format(Date(dayTime)).capitalize(),
            fontWeight = FontWeight.Bold,
        )
        CircleCheckBox(selected = selected)
    }
}

/**
 * Returns true only when start is at or after end and the two fall on different DAY_OF_YEAR values
 * in the default Calendar time zone. A later time on the same calendar day therefore still counts
 * as not after, which keeps endDay's own day in the list.
 */
@Composable
fun isDayAfter(startMillis: Long, endMillis: Long) : Boolean {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = startMillis
    val dayOfYear1 = calendar.get(Calendar.DAY_OF_YEAR)
    calendar.timeInMillis = endMillis
    val dayOfYear2 = calendar.get(Calendar.DAY_OF_YEAR)
    return startMillis >= endMillis && dayOfYear1 != dayOfYear2
}

/**
 * Identical start, end and selected values render a single selected day row. START_INVALID shows
 * the start error and a disabled button.
 */
@Preview
@Composable
fun CameraRecordingPreview() {
    SmartboxTheme {
        Column {
            CameraRecordingContent(
                startTime = ScheduleTime(9, 34),
                recordingLength = 10f,
                startDay = 1571313096000,
                endDay = 1571313096000,
                selectedDay = 1571313096000,
                timeValidity = TimeValidity.START_INVALID,
                changeTime = {},
                changeLength = {},
                selectDay = {},
                start = {},
            )
        }
    }
}

/**
 * An unordered service drives the "service unavailable" branch with its name and the services
 * button.
 */
@Preview
@Composable
fun CameraRecordingEmptyPreview() {
    SmartboxTheme {
        Column {
            CameraRecordingEmpty(
                ServiceModel(
                    id = 1234,
                    packageTypeId = 6,
                    packageGroup = PackageGroup.VIDEO_RECORDING,
                    gatewayId = "asd",
                    name = "Timeshift",
                    description = "asd",
                    ordered = false,
                    currency = "CZK",
                    price = 0.00f,
                ),
                {},
            )
        }
    }
}

/**
 * A null service shows only the generic empty-recording text.
 */
@Preview
@Composable
fun CameraRecordingNoServicePreview() {
    SmartboxTheme {
        Column {
            CameraRecordingEmpty(null, {})
        }
    }
}

/**
 * Maps the view model's dialog value to an information dialog. NoPermission just dismisses on OK,
 * StartSuccess runs closeSuccess, and null shows nothing.
 */
@Composable
fun CameraRecordingDialogs(
    dialog: CameraRecordingDialog?,
    closeSuccess: () -> Unit,
    dismiss: () -> Unit,
) {
    when (dialog) {
        CameraRecordingDialog.NoPermission ->
            InformationDialog(
                message = stringResource(R.string.camera_recording_no_storage_permission),
                onOkClick = dismiss,
            )
        CameraRecordingDialog.StartSuccess ->
            InformationDialog(
                message = stringResource(R.string.camera_recording_success),
                onOkClick = closeSuccess,
            )
        null -> {
        }
    }
}
