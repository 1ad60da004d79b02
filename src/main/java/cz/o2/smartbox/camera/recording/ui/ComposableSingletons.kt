/*
 * Holds reusable composable lambdas for the camera recording screen: a start-button label, and
 * previews that render the recording content with local interactive state, plus the empty state
 * with and without a service offer.
 */
package cz.o2.smartbox.camera.recording.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import cz.o2.smartbox.camera.R
import cz.o2.smartbox.camera.recording.viewmodel.TimeValidity
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.core.enums.PackageGroup

internal object ComposableSingletonsCameraRecordingScreenKt {
    // Label of the start recording button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.camera_recording_start_button))
    }

    // Preview of the recording content inside a column
    internal val lambda_2: @Composable () -> Unit = {
        Column {
            // Remembered state survives recomposition, so edits made through the callbacks below
            // persist while the preview runs.
            var time by remember { mutableStateOf(ScheduleTime(12, 0)) }
            var lengthSeconds by remember { mutableStateOf(5f) }
            var selectedDay by remember { mutableStateOf(0L) }
            // Read from the clock on every recomposition rather than remembered, so this value
            // changes each time the column redraws.
            val dayStartUnixTime = System.currentTimeMillis()
            // Recordings can be picked from the last four days
            val fourDaysAgo = System.currentTimeMillis() - 345600000L
            // Arguments are positional, so their order must match the parameters; each setter
            // lambda writes back into the remembered state, which triggers recomposition with the
            // new value, while the last callback does nothing.
            CameraRecordingContent(
                time,
                lengthSeconds,
                fourDaysAgo,
                dayStartUnixTime,
                selectedDay,
                TimeValidity.VALID,
                { time = it },
                { lengthSeconds = it },
                { selectedDay = it },
                {},
            )
        }
    }

    // Preview of the empty state without a service
    internal val lambda_3: @Composable () -> Unit = {
        Column {
            // A null service shows the empty state with no offer attached.
            CameraRecordingEmpty(null, {})
        }
    }

    // Preview of the empty state with a recording service offer
    internal val lambda_4: @Composable () -> Unit = {
        Column {
            // Passes a fixed sample service so the empty state shows an offer; the action callback
            // is a no-op.
            CameraRecordingEmpty(
                ServiceModel(
                    1,
                    1,
                    PackageGroup.VIDEO_RECORDING,
                    "",
                    "Timeshift",
                    "Timeshift",
                    20f,
                    "CZK",
                    false, ),
                {},
            )
        }
    }
}
