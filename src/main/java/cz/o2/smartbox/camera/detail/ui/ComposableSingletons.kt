package cz.o2.smartbox.camera.detail.ui

import androidx.compose.material.c_2
import androidx.compose.material.n0_2
import androidx.compose.material.o3_2
import androidx.compose.material.r6_2
import androidx.compose.material.x1_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection

import com.google.firebase.concurrent.v_2

import cz.o2.smartbox.camera.R
import cz.o2.smartbox.common.compose.theme.getGreen

import d2.d_2

import k0.d3_2
import k0.i_2

import u.w_2

import v0.f_2

import x.b1_2
import x.d1_2
import x.e_2
import x.l1_2
import x.n1_2
import x.s1_2
import x.w1_2

/**
 * Container type referencing static instances of composable lambdas.
 */
object `ComposableSingletons$CameraDetailScreenKt` {

    // <editor-fold desc="Composable lambdas">
    internal val lambda_1: Function3<n1_2, i_2, Int, Unit> =
        r0.b_2.c(
            -1725311138,
            { scope: n1_2, composer: i_2, changed: Int ->
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x51) != 16 || !composer.r()) {
                    r6_2.b(
                        w_2.c(R.string.camera_recording_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.x()
                }
            },
            false
        )

    /**
     * Same skip rule as lambda_1: run the body unless the low 0x51 bits of changed equal exactly
     * 16 and the composer reports it may skip, otherwise call x() instead.
     */
    internal val lambda_2: Function3<n1_2, i_2, Int, Unit> =
        r0.b_2.c(
            1947684859,
            { scope: n1_2, composer: i_2, changed: Int ->
                if ((changed and 0x51) != 16 || !composer.r()) {
                    r6_2.b(
                        w_2.c(R.string.smarthome_camera_detail_restart, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.x()
                }
            },
            false
        )

    internal val lambda_3: Function3<n1_2, i_2, Int, Unit> =
        r0.b_2.c(
            1027149115,
            { scope: n1_2, composer: i_2, changed: Int ->
                if ((changed and 0x51) != 16 || !composer.r()) {
                    r6_2.b(
                        w_2.c(R.string.smarthome_camera_detail_reset, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.x()
                }
            },
            false
        )

    /**
     * Body is empty: if the 0xb bits of changed equal 2 and skipping is allowed it calls x(),
     * otherwise nothing is emitted at all.
     */
    internal val lambda_4: Function2<i_2, Int, Unit> =
        r0.b_2.c(
            -281197774,
            { composer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.r()) {
                    composer.x()
                }
            },
            false
        )

    internal val lambda_5: Function2<i_2, Int, Unit> =
        r0.b_2.c(
            1429503454,
            { composer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.r()) {
                    composer.x()
                } else {
                    // Row with the success icon, a spacer and the success message
                    val companion = f_2.a_2.a
                    val rowModifier = b1_2.d(s1_2.f(companion, 1.0f), 16f, 8f)
                    val verticalAlignment = v0.a_2.a_3.k
                    // The e(...) group starts here must be matched by the n0_2.d(composer) call at
                    // the end of the row; removing either side unbalances the composer's groups.
                    composer.e(693286680)
                    val measurePolicy = l1_2.a(e_2.a, verticalAlignment, composer)
                    composer.e(-1323940314)
                    val density = composer.I(v1_2.e_4) as d_2
                    val direction = composer.I(v1_2.k_3) as LayoutDirection
                    val viewConfiguration = composer.I(v1_2.p_3) as i5_2
                    val nodeFactory = g_2.a_2.b_4
                    val skippableUpdate = u_2.b(rowModifier)
                    // The applier from t() must be a k0.d_2 before a node is created; otherwise
                    // k0.g_2.a() runs and a NullPointerException is thrown, so the row is never
                    // half-built.
                    if (composer.t() !is k0.d_2) {
                        k0.g_2.a()
                        throw NullPointerException()
                    }
                    composer.q()
                    // l() selects between inserting a fresh node built by nodeFactory and reusing
                    // the existing one with z(); both paths end at s().
                    if (composer.l()) {
                        composer.u(nodeFactory)
                    } else {
                        composer.z()
                    }
                    composer.s()
                    // Measure policy, density and layout direction are written onto the node
                    // before the content below is emitted, so the row is configured ahead of its
                    // children.
                    d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
                    d3_2.a(composer, density, g_2.a_2.d_4)
                    d3_2.a(composer, direction, g_2.a_2.f)
                    c_2.b(
                        0,
                        skippableUpdate,
                        v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                        composer,
                        2058660585
                    )
                    val icon = p1.b_2.a(R.drawable.ic_check_circle, composer)
                    val green = getGreen()
                    // Icon is forced to 24 by 24 and tinted green; the literal 440 is passed
                    // through unchanged as the changed flags.
                    x1_2.a(icon, null, s1_2.j(companion, 24f), green, composer, 440, 0)
                    // Leaves 16 of horizontal space between the icon and the message.
                    w1_2.a(s1_2.l(companion, 16f), composer, 6)
                    // The text color argument is green here, and the final flag value 131066
                    // differs from the 131070 used by the plain labels, matching that one extra
                    // supplied argument.
                    r6_2.b(
                        w_2.c(R.string.smarthome_camera_detail_restart_success, composer),
                        null, getGreen(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131066
                    )
                    // Closes the groups opened for this row; it must stay the last call in the
                    // branch.
                    n0_2.d(composer)
                }
            },
            false
        )

    internal val lambda_6: Function3<d1_2, i_2, Int, Unit> =
        r0.b_2.c(
            -314355642,
            { it: d1_2, composer: i_2, changed: Int ->
                if ((changed and 0x51) != 16 || !composer.r()) {
                    // Passes 2 as the last argument with null in the second slot, the same pattern
                    // of defaulted arguments used elsewhere in this file.
                    CameraIcon(getGreen(), null, composer, 0, 2)
                } else {
                    composer.x()
                }
            },
            false
        )

    internal val lambda_7: Function2<i_2, Int, Unit> =
        r0.b_2.c(
            1207785864,
            { composer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.r()) {
                    composer.x()
                } else {
                    // Only lambda_6 is supplied here, so the camera icon is the sole custom
                    // content; every other argument is left null or zero.
                    o3_2.a(
                        null, null, null, null, null, null, 0, false, null, false, null, 0.0f,
                        0L, 0L, 0L, 0L, 0L,
                        lambda_6,
                        composer, 0, 12582912, 131071
                    )
                }
            },
            false
        )
    // </editor-fold>
}
