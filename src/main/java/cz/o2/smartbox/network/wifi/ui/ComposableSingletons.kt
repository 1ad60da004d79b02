package cz.o2.smartbox.network.wifi.ui

import a1.y1_2
import a1.z1_2

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.material.c_2
import androidx.compose.material.o3_2
import androidx.compose.material.r6_2
import androidx.compose.material.r_2
import androidx.compose.material.s_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection

import com.google.firebase.concurrent.v_2

import cz.o2.smartbox.network.ui.accessPoint
import cz.o2.smartbox.network.wifi.viewmodel.WifiDetailViewState
import cz.o2.smartbox.network.wifi.viewmodel.updateWithAp

import d2.d_2

import k0.d3_2
import k0.i_2

import r0.b_2

import u.u1_2
import u.w_2

import v0.a_2
import v0.f_2

import x.b1_2
import x.d1_2
import x.j_2
import x.n1_2
import x.s1_2

/**
 * ComposableSingletons optimize runtime by using the static Lambda referencies
 * from ComposableLambdaImpl instead of creating new ones at runtime
 *
 */
internal object ComposableSingletons {

    /**
     * Each lambda is built once with a fixed key; the final false argument marks it as not
     * tracked, so the same instance is reused across recompositions.
     */
    object WifiDetailScreenKt {
        // region Wifi detail button slots
        @Suppress("UNCHECKED_CAST")
        internal val lambda_1: Function3<n1_2, i_2, Int, Unit> = b_2.c(
            -1760515296,
            { _: n1_2, it: i_2, changedPrimaryButton0: Int ->
                if ((changedPrimaryButton0 and 0x51) == 16 && it.r()) {
                    // With mask 0x51 the value 16 means the slot argument is unchanged; if the
                    // composer can also skip, the previous output is kept and no text is built.
                    it.x()
                } else {
                    r6_2.b(
                        w_2.c(cz.o2.smartbox.network.R.string.general_button_save, it),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        it, 0, 0, 131070
                    )
                }
            },
            false
        ) as Function3<n1_2, i_2, Int, Unit>

        @Suppress("UNCHECKED_CAST")
        internal val lambda_2: Function3<n1_2, i_2, Int, Unit> = b_2.c(
            -1251736482,
            { _: n1_2, it: i_2, changedSecondaryButton0: Int ->
                if ((changedSecondaryButton0 and 0x51) == 16 && it.r()) {
                    it.x()
                } else {
                    r6_2.b(
                        w_2.c(cz.o2.smartbox.network.R.string.general_button_discard, it),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        it, 0, 0, 131070
                    )
                }
            },
            false
        ) as Function3<n1_2, i_2, Int, Unit>
        // endregion

        // region Wifi detail extra slots
        @Suppress("UNCHECKED_CAST")
        internal val lambda_3: Function2<i_2, Int, Unit> = b_2.c(
            1206306553,
            { it: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && it.r()) {
                    // This slot takes no scope argument, so the mask is 0xb and 2 means unchanged.
                    it.x()
                } else {
                    r6_2.b(
                        w_2.c(cz.o2.smartbox.network.R.string.network_wifi_unsaved_changes, it),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        it, 0, 0, 131070
                    )
                }
            },
            false
        ) as Function2<i_2, Int, Unit>

        // Box holding the share label at the start and a tinted icon at the end
        @Suppress("UNCHECKED_CAST")
        internal val lambda_4: Function3<n1_2, i_2, Int, Unit> = b_2.c(
            2082742585,
            { _: n1_2, it: i_2, changedSlidePrimaryActionButton0: Int ->
                if ((changedSlidePrimaryActionButton0 and 0x51) == 16 && it.r()) {
                    it.x()
                } else {
                    // The box fills the full width and gets 16 of horizontal padding, so the label
                    // sits at the start edge and the icon at the end edge.
                    val baseModifier = f_2.a_2.a
                    val boxModifier = b1_2.e(s1_2.f(baseModifier, 1.0f), 16, 0.0f, 2)
                    // The group keys passed here must match the keys of the matching end calls
                    // below, which close them in reverse order.
                    it.e(733328855)
                    val measurePolicy = j_2.c(a_2.a_3.a, false, it)
                    it.e(-1323940314)
                    val density = it.I(v1_2.e_4) as d_2
                    val direction = it.I(v1_2.k_3) as LayoutDirection
                    val viewConfiguration = it.I(v1_2.p_3) as i5_2
                    val nodeFactory = g_2.a_2.b_4
                    val materializer = u_2.b(boxModifier)
                    // The applier must be the expected type before nodes are emitted; otherwise
                    // the call below is made before any node is created.
                    if (it.t() !is k0.d_2) {
                        k0.g_2.a()
                    }
                    it.q()
                    // When the composer is inserting, a new node is created from the factory; on
                    // recomposition the existing node is reused instead.
                    if (it.l()) {
                        it.u(nodeFactory)
                    } else {
                        it.z()
                    }
                    it.s()
                    // Measure policy, density and layout direction are written into the node in
                    // this order, each with its own setter, so a change in any one updates the
                    // node.
                    d3_2.a(it, measurePolicy, g_2.a_2.e_4)
                    d3_2.a(it, density, g_2.a_2.d_4)
                    d3_2.a(it, direction, g_2.a_2.f)
                    c_2.b(0, materializer, v_2.b(it, viewConfiguration, g_2.a_2.g, it, "composer", it), it, 2058660585)
                    val label = w_2.c(cz.o2.smartbox.network.R.string.network_password_share_button, it)
                    val labelAlignment = a_2.a_3.e
                    val labelModifier = x.i_2(labelAlignment, false)
                    r6_2.b(
                        label, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        it, 0, 0, 131068
                    )
                    val icon = h0.b_2.a()
                    val iconAlignment = a_2.a_3.f
                    val iconModifier = x.i_2(iconAlignment, false)
                    // The icon tint is read from the current composition value each time this
                    // runs, so it follows theme changes.
                    val tint = (it.I(s_2.a_5) as r_2).e()
                    // On API 29 and above the platform blend-mode filter is built; below it a
                    // PorterDuffColorFilter with the converted color and mode is used, so the icon
                    // tint works on every supported SDK level.
                    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                        a1.n1_2.a.a(tint, 5)
                    } else {
                        PorterDuffColorFilter(z1_2.h(tint), a1.d0_2.b(5))
                    }
                    u1_2.b(icon, iconModifier, y1_2(filter), it, 56)
                    // These end calls close the groups opened above in reverse order; dropping or
                    // reordering one leaves the composer's group stack unbalanced.
                    it.E()
                    it.F()
                    it.E()
                    it.E()
                }
            },
            false
        ) as Function3<n1_2, i_2, Int, Unit>

        @Suppress("UNCHECKED_CAST")
        internal val lambda_5: Function3<n1_2, i_2, Int, Unit> = b_2.c(
            -2104262293,
            { _: n1_2, it: i_2, changedPrimaryButton0: Int ->
                if ((changedPrimaryButton0 and 0x51) == 16 && it.r()) {
                    it.x()
                } else {
                    r6_2.b(
                        w_2.c(cz.o2.smartbox.network.R.string.general_button_save, it),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        it, 0, 0, 131070
                    )
                }
            },
            false
        ) as Function3<n1_2, i_2, Int, Unit>
        // endregion

        // region Preview
        @Suppress("UNCHECKED_CAST")
        internal val lambda_6: Function3<d1_2, i_2, Int, Unit> = b_2.c(
            -1187430552,
            { _: d1_2, pv: i_2, changedSlot1: Int ->
                if ((changedSlot1 and 0x51) == 16 && pv.r()) {
                    pv.x()
                } else {
                    // Preview only: both access points come from the same sample factory, and the
                    // first one is also the selected access point, so the state starts with the
                    // main access point chosen.
                    val model = accessPoint()
                    val model1 = accessPoint()
                    // Every callback is an empty lambda, so buttons in the preview do nothing when
                    // tapped.
                    WifiDetailContent(
                        WifiDetailViewState(
                            mainAccessPoint = model,
                            secondaryAccessPoint = model1,
                            selectedAccessPoint = model
                        ).updateWithAp(model),
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        pv,
                        920350136
                    )
                }
            },
            false
        ) as Function3<d1_2, i_2, Int, Unit>

        @Suppress("UNCHECKED_CAST")
        internal val lambda_7: Function2<i_2, Int, Unit> = b_2.c(
            1486240870,
            { pv: i_2, changedPreview: Int ->
                if ((changedPreview and 0xb) == 2 && pv.r()) {
                    pv.x()
                } else {
                    // The preview content is wrapped in the scaffold-like container, with lambda_6
                    // as its content slot and all other arguments left at their defaults.
                    o3_2.a(
                        null, null, null, null, null, null, 0, false, null, false, null, 0.0f,
                        0L, 0L, 0L, 0L, 0L,
                        lambda_6,
                        pv, 0, 12582912, 131071
                    )
                }
            },
            false
        ) as Function2<i_2, Int, Unit>
        // endregion
    }
}
