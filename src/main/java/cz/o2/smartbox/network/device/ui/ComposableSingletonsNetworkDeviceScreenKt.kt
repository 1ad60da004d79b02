package cz.o2.smartbox.network.device.ui

import androidx.compose.material.o3_2
import androidx.compose.material.r6_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection
import com.google.firebase.concurrent.v_2
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.core.enums.NetworkDeviceType
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.device.viewmodel.DevicePriority
import cz.o2.smartbox.network.devices.ui.getLargeImageId
import d2.d_2
import k0.d0_2
import k0.d3_2
import k0.i_2
import r0.b_2
import u.w_2
import v0.a_2
import v0.f_2
import x.d1_2
import x.e_2
import x.n1_2
import x.r_2

/**
 * Shared lambdas for the network device screen, each with a fixed key that must stay unique within
 * this object.
 */
internal object `ComposableSingletons$NetworkDeviceScreenKt` {
    @JvmField
    var lambda_1: Function3<n1_2, i_2, Int, Unit> =
        b_2.c(
            -1566662299,
            { _: n1_2, composer: i_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.r()) {
                    composer.x()
                } else {
                    val sourceMarker = d0_2.a_5
                    r6_2.b(
                        w_2.c(R.string.network_device_delete, composer), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            },
            false,
        )

    /**
     * Apart from the changed check, this lambda emits nothing.
     */
    @JvmField
    var lambda_2: Function2<i_2, Int, Unit> =
        b_2.c(
            1291282312,
            { composer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.r()) {
                    composer.x()
                } else {
                    val sourceMarker = d0_2.a_5
                }
            },
            false,
        )

    /**
     * Like lambda_2, it emits nothing, under a different key.
     */
    @JvmField
    var lambda_3: Function2<i_2, Int, Unit> =
        b_2.c(
            -468683999,
            { composer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.r()) {
                    composer.x()
                } else {
                    val sourceMarker = d0_2.a_5
                }
            },
            false,
        )

    /**
     * Column content listing every device icon followed by a priority row.
     */
    @JvmField
    var lambda_4: Function3<d1_2, i_2, Int, Unit> =
        b_2.c(
            -459224344,
            { _: d1_2, composer: i_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.r()) {
                    composer.x()
                } else {
                    val sourceMarker = d0_2.a_5
                    composer.e(-483455358)
                    val modifier = f_2.a_2.a
                    val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
                    composer.e(-1323940314)
                    val density = composer.I(v1_2.e_4) as d_2
                    val layoutDirection = composer.I(v1_2.k_3) as LayoutDirection
                    val viewConfiguration = composer.I(v1_2.p_3) as i5_2
                    val factory = g_2.a_2.b_4
                    val skippableContent = u_2.b(modifier)
                    // Fails at once with a NullPointerException when composer.t() is not a k0.d_2;
                    // the node setup below depends on that type.
                    if (composer.t() !is k0.d_2<*>) {
                        k0.g_2.a()
                        throw NullPointerException()
                    }
                    composer.q()
                    // When composer.l() is true the node is created with factory; otherwise the
                    // existing node is reused through composer.z().
                    if (composer.l()) {
                        composer.u(factory)
                    } else {
                        composer.z()
                    }
                    composer.s()
                    // Measure policy, density and layout direction are applied to the node before
                    // the content below is invoked.
                    d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
                    d3_2.a(composer, density, g_2.a_2.d_4)
                    d3_2.a(composer, layoutDirection, g_2.a_2.f)
                    skippableContent.invoke(
                        v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                        composer,
                        0
                    )
                    // Every composer.e call here is matched by a composer.E or composer.F further
                    // down; adding or removing one breaks that pairing.
                    composer.e(2058660585)
                    composer.e(-951492332)
                    // Draws one icon for each NetworkDeviceType value, so a new enum value shows
                    // up here without further changes.
                    for (type in NetworkDeviceType.values()) {
                        DeviceIcon(getLargeImageId(type), Green, null, composer, 0, 4)
                    }
                    composer.E()
                    // Passing null also covers the icon used when no device type is set.
                    DeviceIcon(getLargeImageId(null), Green, null, composer, 0, 4)
                    // The priority callback discards its Boolean, so toggling the row changes
                    // nothing.
                    PriorityRow(DevicePriority.ON, { _: Boolean -> }, composer, 54)
                    composer.E()
                    composer.F()
                    composer.E()
                    composer.E()
                    val sourceMarkerEnd = d0_2.a_5
                }
            },
            false,
        )

    /**
     * Wraps lambda_4 as the content of o3_2.a, with every other argument left at its default.
     */
    @JvmField
    var lambda_5: Function2<i_2, Int, Unit> =
        b_2.c(
            1662720230,
            { composer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.r()) {
                    composer.x()
                } else {
                    val sourceMarker = d0_2.a_5
                    // The content is read through its getter, which yields the single shared
                    // lambda_4 instance.
                    o3_2.a(
                        null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                        `ComposableSingletons$NetworkDeviceScreenKt`.`getLambda_4$feature_network_release`(),
                        composer, 0, 12582912, 131071
                    )
                }
            },
            false,
        )

    fun `getLambda_1$feature_network_release`(): Function3<n1_2, i_2, Int, Unit> {
        return lambda_1
    }

    fun `getLambda_2$feature_network_release`(): Function2<i_2, Int, Unit> {
        return lambda_2
    }

    fun `getLambda_3$feature_network_release`(): Function2<i_2, Int, Unit> {
        return lambda_3
    }

    fun `getLambda_4$feature_network_release`(): Function3<d1_2, i_2, Int, Unit> {
        return lambda_4
    }

    fun `getLambda_5$feature_network_release`(): Function2<i_2, Int, Unit> {
        return lambda_5
    }
}
