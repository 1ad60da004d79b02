package cz.o2.smartbox.camera.recording.ui

import androidx.compose.material.c_2
import androidx.compose.material.n0_2
import androidx.compose.material.r6_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection

import com.google.android.gms.internal.firebase_auth_api.k4_2
import com.google.firebase.concurrent.v_2

import cz.o2.smartbox.camera.R
import cz.o2.smartbox.camera.recording.viewmodel.TimeValidity
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.core.enums.PackageGroup

import d2.d_2

import k0.d3_2
import k0.i_2
import k0.k1_2

import r0.b_2

import u.w_2

import v0.a_2
import v0.f_2

import x.e_2
import x.n1_2
import x.r_2

internal object `ComposableSingletons$CameraRecordingScreenKt` {
    // Label of the start recording button
    internal val lambda_1: Function3<n1_2, i_2, Int, Unit> = b_2.c(473968510, { _: n1_2, composer: i_2, changed: Int ->
        if (((changed and 0x51) != 16 || !composer.r())) {
            // Only the text argument is set; every other argument keeps its default, as the 131070
            // default mask at the end shows.
            r6_2.b(
                w_2.c(
                    R.string.camera_recording_start_button,
                    composer,
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
        } else {
            // Skipping still goes through the composer, so groups stay balanced with the earlier
            // composition.
            composer.x()
        }
    }, false) as Function3<n1_2, i_2, Int, Unit>

    // Preview of the recording content inside a column
    internal val lambda_2: Function2<i_2, Int, Unit> = b_2.c(-1969656994, { composer: i_2, changed: Int ->
        if (((changed and 0xb) != 2 || !composer.r())) {
            composer.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4) as d_2
            val layoutDirection = composer.I(v1_2.k_3) as LayoutDirection
            val viewConfiguration = composer.I(v1_2.p_3) as i5_2
            val nodeFactory = g_2.a_2.b_4
            val skippableUpdate = u_2.b(modifier)
            // Layout nodes can only be emitted into an applier of the expected type. Any other
            // applier ends in an exception before a node is inserted.
            if (composer.t() !is k0.d_2) {
                k0.g_2.a()
                throw NullPointerException()
            }
            composer.q()
            // While inserting, a fresh node comes from the factory. On recomposition the existing
            // node is reused instead.
            if (composer.l()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            composer.s()
            // Measure policy, density and layout direction are pushed into the node here, so a
            // change in any of them updates the node in place.
            d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
            d3_2.a(composer, density, g_2.a_2.d_4)
            d3_2.a(composer, layoutDirection, g_2.a_2.f)
            // The trailing constant is a group key that opens the column's content group. It is
            // closed after the content call, so the call order here must match.
            c_2.b(0, skippableUpdate, v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer), composer, 2058660585)
            val columnScope = x.u_2.a
            val empty = i_2.a_2.a
            composer.e(-492369756)
            var time = composer.f()
            // The slot is read before being written. Only the first composition stores a new state
            // holder; later recompositions reuse it, so edits made in the preview survive.
            if (time == empty) {
                // The first composition starts at 12:00. A stored value is never overwritten by
                // this default.
                time = k4_2.e(ScheduleTime(12, 0))
                composer.A(time)
            }
            composer.E()
            val mutableTime = time as k1_2<ScheduleTime>
            composer.e(-492369756)
            var lengthSeconds = composer.f()
            if (lengthSeconds == empty) {
                // The recording length starts at 5 seconds, as a Float to match the type the
                // content's length callback takes.
                lengthSeconds = k4_2.e(5f)
                composer.A(lengthSeconds)
            }
            composer.E()
            val mutableLengthSeconds = lengthSeconds as k1_2<Float>
            composer.e(-492369756)
            var selectedDay = composer.f()
            if (selectedDay == empty) {
                // A zero day value means no day is picked yet; the holder is created once and kept
                // across recompositions.
                selectedDay = k4_2.e(0L)
                composer.A(selectedDay)
            }
            composer.E()
            val mutableSelectedDay = selectedDay as k1_2<Long>
            val currentTime = mutableTime.value
            val currentLengthSeconds = mutableLengthSeconds.value
            // This holds the current instant, not a rounded midnight, so the preview's day range
            // ends at the time of composition.
            val dayStartUnixTime = System.currentTimeMillis()
            // Recordings can be picked from the last four days
            val fourDaysAgo = System.currentTimeMillis() - 345600000L
            val currentSelectedDay = mutableSelectedDay.value
            composer.e(1157296644)
            val timeChanged = composer.H(mutableTime)
            var onTimeChange = composer.f()
            // The callback is rebuilt when the holder it writes to is a different object or the
            // slot is still empty. Otherwise the stored lambda is reused, so the content sees a
            // stable reference.
            if (timeChanged || onTimeChange == empty) {
                onTimeChange = { it: ScheduleTime ->
                    mutableTime.value = it
                }
                composer.A(onTimeChange)
            }
            composer.E()
            composer.e(1157296644)
            val lengthChanged = composer.H(mutableLengthSeconds)
            var onLengthChange = composer.f()
            if (lengthChanged || onLengthChange == empty) {
                onLengthChange = { it: Float ->
                    mutableLengthSeconds.value = it
                }
                composer.A(onLengthChange)
            }
            composer.E()
            composer.e(1157296644)
            val selectedDayChanged = composer.H(mutableSelectedDay)
            var onSelectedDayChange = composer.f()
            if (selectedDayChanged || onSelectedDayChange == empty) {
                onSelectedDayChange = { it: Long ->
                    mutableSelectedDay.value = it
                }
                composer.A(onSelectedDayChange)
            }
            composer.E()
            // TimeValidity.VALID is fixed and the action callback does nothing, so this preview
            // shows the content without any error state or real effect.
            CameraRecordingContent(
                (columnScope),
                (currentTime),
                (currentLengthSeconds),
                (fourDaysAgo),
                (dayStartUnixTime),
                (currentSelectedDay),
                (TimeValidity.VALID),
                (onTimeChange as (ScheduleTime) -> Unit),
                (onLengthChange as (Float) -> Unit),
                (onSelectedDayChange as (Long) -> Unit),
                ({
                }),
                composer,
                1572934,
                6,
            )
            // This call closes the groups opened for the column. Without it the group stack would
            // be unbalanced for whatever comes next.
            n0_2.d(composer)
        } else {
            composer.x()
        }
    }, false) as Function2<i_2, Int, Unit>

    // Preview of the empty state without a service
    internal val lambda_3: Function2<i_2, Int, Unit> = b_2.c(1879635035, { composer: i_2, changed: Int ->
        if (((changed and 0xb) != 2 || !composer.r())) {
            composer.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4) as d_2
            val layoutDirection = composer.I(v1_2.k_3) as LayoutDirection
            val viewConfiguration = composer.I(v1_2.p_3) as i5_2
            val nodeFactory = g_2.a_2.b_4
            val skippableUpdate = u_2.b(modifier)
            if (composer.t() !is k0.d_2) {
                k0.g_2.a()
                throw NullPointerException()
            }
            composer.q()
            if (composer.l()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            composer.s()
            d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
            d3_2.a(composer, density, g_2.a_2.d_4)
            d3_2.a(composer, layoutDirection, g_2.a_2.f)
            c_2.b(0, skippableUpdate, v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer), composer, 2058660585)
            // A null service shows the empty state with no offer to buy.
            CameraRecordingEmpty(
                (x.u_2.a),
                (null),
                ({
                }),
                composer,
                0x1b6,
            )
            // Four closes match the groups opened above, in reverse order: content, node, layout
            // and the outer column group.
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        } else {
            composer.x()
        }
    }, false) as Function2<i_2, Int, Unit>

    // Preview of the empty state with a recording service offer
    internal val lambda_4: Function2<i_2, Int, Unit> = b_2.c(-2036245246, { composer: i_2, changed: Int ->
        if (((changed and 0xb) != 2 || !composer.r())) {
            composer.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4) as d_2
            val layoutDirection = composer.I(v1_2.k_3) as LayoutDirection
            val viewConfiguration = composer.I(v1_2.p_3) as i5_2
            val nodeFactory = g_2.a_2.b_4
            val skippableUpdate = u_2.b(modifier)
            if (composer.t() !is k0.d_2) {
                k0.g_2.a()
                throw NullPointerException()
            }
            composer.q()
            if (composer.l()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            composer.s()
            d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
            d3_2.a(composer, density, g_2.a_2.d_4)
            d3_2.a(composer, layoutDirection, g_2.a_2.f)
            c_2.b(0, skippableUpdate, v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer), composer, 2058660585)
            // The sample service has a price of 20 in CZK and empty and duplicated text fields. It
            // exists only to render the offer layout.
            CameraRecordingEmpty(
                (x.u_2.a),
                (ServiceModel(
                    1,
                    1,
                    PackageGroup.VIDEO_RECORDING,
                    "",
                    "Timeshift",
                    "Timeshift",
                    20f,
                    "CZK",
                    false, )),
                ({
                }),
                composer,
                0x1c6,
            )
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        } else {
            composer.x()
        }
    }, false) as Function2<i_2, Int, Unit>
}
