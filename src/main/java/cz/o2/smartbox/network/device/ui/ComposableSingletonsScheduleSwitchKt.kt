package cz.o2.smartbox.network.device.ui

import androidx.compose.material.o3_2
import com.google.android.gms.internal.firebase_auth_api.k4_2
import cz.o2.smartbox.network.entity.ScheduleType
import k0.d0_2
import k0.i_2
import k0.k1_2
import r0.b_2
import u.y_2
import v0.f_2
import w.l_2
import w.m_2
import x.d1_2
import x.j_2
import x.s1_2

/**
 * Shared lambdas for the schedule switch, each built once under its own integer key.
 */
internal object `ComposableSingletons$ScheduleSwitchKt` {
    @JvmField
    var lambda_1: Function2<i_2, Int, Unit> =
        b_2.c(
            -882280244,
            { composer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.r()) {
                    composer.x()
                } else {
                    val sourceMarker = d0_2.a_5
                    // Each element is one over the ScheduleType count wide; with three values each
                    // takes a third. An empty enum would divide by zero.
                    val modifier = s1_2.d(s1_2.f(f_2.a_2.a, 1.0f / ScheduleType.values().size))
                    composer.e(-492369756)
                    var interactionSource = composer.f()
                    if (interactionSource === i_2.a_2.a) {
                        interactionSource = m_2()
                        composer.A(interactionSource)
                    }
                    composer.E()
                    j_2.a(y_2.c(modifier, interactionSource as l_2, null, false, null, {}, 28), composer, 0)
                }
            },
            false,
        )

    @JvmField
    var lambda_2: Function3<d1_2, i_2, Int, Unit> =
        b_2.c(
            -1748695891,
            { _: d1_2, composer: i_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.r()) {
                    composer.x()
                } else {
                    val sourceMarker = d0_2.a_5
                    composer.e(-492369756)
                    var rememberedState = composer.f()
                    val empty = i_2.a_2.a
                    // The state starts at DAILY and is kept across passes, so a selection made
                    // later persists.
                    if (rememberedState === empty) {
                        rememberedState = k4_2.e(ScheduleType.DAILY)
                        composer.A(rememberedState)
                    }
                    composer.E()
                    val scheduleSwitchState = rememberedState as k1_2<ScheduleType>
                    val type = scheduleSwitchState.value
                    // The callback is rebuilt only when the state object changes or nothing has
                    // been stored yet.
                    composer.e(1157296644)
                    val stateChanged = composer.H(scheduleSwitchState)
                    var onTypeChange = composer.f()
                    // The callback is built again for a new state instance so that it never writes
                    // to an old one.
                    if (stateChanged || onTypeChange === empty) {
                        onTypeChange = { it: ScheduleType -> scheduleSwitchState.value = it }
                        composer.A(onTypeChange)
                    }
                    composer.E()
                    // ScheduleSwitch reads type and writes back through onTypeChange, which closes
                    // the loop for selection.
                    ScheduleSwitch(type, onTypeChange as Function1<ScheduleType, Unit>, composer, 0)
                }
            },
            false,
        )

    /**
     * Wraps lambda_2 as the content of o3_2.a, with every other argument left at its default.
     */
    @JvmField
    var lambda_3: Function2<i_2, Int, Unit> =
        b_2.c(
            924975531,
            { composer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.r()) {
                    composer.x()
                } else {
                    val sourceMarker = d0_2.a_5
                    o3_2.a(
                        null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                        `ComposableSingletons$ScheduleSwitchKt`.`getLambda_2$feature_network_release`(),
                        composer, 0, 12582912, 131071
                    )
                }
            },
            false,
        )

    fun `getLambda_1$feature_network_release`(): Function2<i_2, Int, Unit> {
        return lambda_1
    }

    fun `getLambda_2$feature_network_release`(): Function3<d1_2, i_2, Int, Unit> {
        return lambda_2
    }

    fun `getLambda_3$feature_network_release`(): Function2<i_2, Int, Unit> {
        return lambda_3
    }
}
