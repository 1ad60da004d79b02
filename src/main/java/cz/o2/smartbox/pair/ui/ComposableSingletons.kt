package cz.o2.smartbox.pair.ui

import androidx.compose.material.c_2
import androidx.compose.material.n0_2
import androidx.compose.material.o3_2
import androidx.compose.material.r6_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.v1_2
import com.google.firebase.concurrent.v_2
import cz.o2.smartbox.core.entity.MasterEnhanced
import cz.o2.smartbox.core.enums.AuthProvider
import k0.d3_2
import k0.i_2
import r0.b_2
import u.w_2
import v0.a_2
import v0.f_2
import x.d1_2
import x.e_2
import x.l1_2
import x.n1_2
import x.r_2

// Shared composable lambdas for the pair user screen
object `ComposableSingletons$PairUserScreenKt` {
    /**
     * Each entry is wrapped by b_2.c with a fixed integer key and stored once in this object, so
     * every caller shares the same lambda instance. Changing a key changes the identity the
     * composer tracks for that lambda.
     */
    internal val lambda_1: Function3<n1_2, i_2, Int, Unit> = b_2.c(-37064835, { scope: n1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            // Skipping keeps the output from the previous pass, so nothing is emitted here.
            composer.x()
        } else {
            r6_2.b(
                w_2.c(cz.o2.smartbox.pair.R.string.general_error_wifi_settings_button, composer),
                null, 0, 0, null,
                null, null, 0, null,
                null, 0, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        }
    }, false)

    /**
     * Same shape as lambda_1, with a different string resource and key.
     */
    internal val lambda_2: Function3<n1_2, i_2, Int, Unit> = b_2.c(958155695, { scope: n1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            r6_2.b(
                w_2.c(cz.o2.smartbox.pair.R.string.general_button_try_again, composer),
                null, 0, 0, null,
                null, null, 0, null,
                null, 0, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        }
    }, false)

    internal val lambda_3: Function3<n1_2, i_2, Int, Unit> = b_2.c(-920226841, { scope: n1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            r6_2.b(
                w_2.c(cz.o2.smartbox.pair.R.string.general_button_try_again, composer),
                null, 0, 0, null,
                null, null, 0, null,
                null, 0, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        }
    }, false)

    internal val lambda_4: Function3<n1_2, i_2, Int, Unit> = b_2.c(-128020972, { scope: n1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            r6_2.b(
                w_2.c(cz.o2.smartbox.pair.R.string.general_error_wifi_settings_button, composer),
                null, 0, 0, null,
                null, null, 0, null,
                null, 0, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        }
    }, false)

    internal val lambda_5: Function3<n1_2, i_2, Int, Unit> = b_2.c(1551365538, { scope: n1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            r6_2.b(
                w_2.c(cz.o2.smartbox.pair.R.string.general_button_try_again, composer),
                null, 0, 0, null,
                null, null, 0, null,
                null, 0, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        }
    }, false)

    internal val lambda_6: Function3<n1_2, i_2, Int, Unit> = b_2.c(1570141770, { scope: n1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            r6_2.b(
                w_2.c(cz.o2.smartbox.pair.R.string.general_error_wifi_settings_button, composer),
                null, 0, 0, null,
                null, null, 0, null,
                null, 0, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        }
    }, false)

    internal val lambda_7: Function3<n1_2, i_2, Int, Unit> = b_2.c(1208673532, { scope: n1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            r6_2.b(
                w_2.c(cz.o2.smartbox.pair.R.string.general_button_try_again, composer),
                null, 0, 0, null,
                null, null, 0, null,
                null, 0, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        }
    }, false)

    internal val lambda_8: Function3<n1_2, i_2, Int, Unit> = b_2.c(1670310202, { scope: n1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            r6_2.b(
                w_2.c(cz.o2.smartbox.pair.R.string.general_button_try_again, composer),
                null, 0, 0, null,
                null, null, 0, null,
                null, 0, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        }
    }, false)

    /**
     * Takes a d1_2 receiver rather than n1_2, so it can only be passed where that scope type is
     * expected, such as the content slot of o3_2.a in lambda_10.
     */
    internal val lambda_9: Function3<d1_2, i_2, Int, Unit> = b_2.c(701372292, { it: d1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            // Emits a layout node that hosts the preview content
            composer.e(-483455358)
            // This modifier is converted once by u_2.b below. The resulting content is applied
            // after the node is set up.
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4)
            val layoutDirection = composer.I(v1_2.k_3)
            val viewConfiguration = composer.I(v1_2.p_3)
            val nodeFactory = g_2.a_2.b_4
            val content = u_2.b(modifier)
            // The applier must be a k0.d_2 before a node is emitted. Otherwise k0.g_2.a() runs,
            // and the throw makes this path end abruptly without emitting anything.
            if (composer.t() !is k0.d_2) {
                k0.g_2.a()
                throw NullPointerException()
            }
            composer.q()
            // composer.l() picks the path for this pass. The true branch creates a fresh node
            // through nodeFactory, and the false branch reuses the existing one through
            // composer.z().
            if (composer.l()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            composer.s()
            // The measure policy, density and layout direction are written into the node in this
            // order. They are read from the composer above, before the node was opened.
            d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
            d3_2.a(composer, density, g_2.a_2.d_4)
            d3_2.a(composer, layoutDirection, g_2.a_2.f)
            c_2.b(
                0,
                content,
                v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer), composer, 2058660585
            )
            // Four identical testMaster() entries are passed, so the list rendering is exercised
            // with several items.
            PairContent(
                x.u_2.a,
                15,
                listOf(testMaster(), testMaster(), testMaster(), testMaster()),
                composer, 566
            )
            // These closes mirror the opens above: E() for the inner group, F() for the node, then
            // E() twice for the two groups opened with composer.e. Together they keep the four
            // opens and closes balanced.
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }, false)

    /**
     * 0xb is 11, which covers bits 1, 2 and 8. The body is skipped only when, of those bits, just
     * 2 is set and composer.r() allows skipping.
     */
    internal val lambda_10: Function2<i_2, Int, Unit> = b_2.c(-93686842, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.x()
        } else {
            // Passes lambda_9 as the content slot. lambda_9 must therefore be initialised before
            // this property, which holds because it is declared earlier in the object.
            o3_2.a(
                null, null, null,
                null, null, null, 0, false,
                null, false, null,
                0.0f, 0, 0, 0, 0, 0,
                lambda_9, composer, 0, 12582912, 131071
            )
        }
    }, false)

    /**
     * Same layout setup as lambda_9, but it hosts PairTimeElapsed with four test entries and an
     * empty callback.
     */
    internal val lambda_11: Function3<d1_2, i_2, Int, Unit> = b_2.c(1549486414, { it: d1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            composer.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4)
            val layoutDirection = composer.I(v1_2.k_3)
            val viewConfiguration = composer.I(v1_2.p_3)
            val nodeFactory = g_2.a_2.b_4
            val content = u_2.b(modifier)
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
            c_2.b(
                0,
                content,
                v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                composer, 2058660585
            )
            PairTimeElapsed(
                x.u_2.a,
                listOf(testMaster(), testMaster(), testMaster(), testMaster()),
                {},
                composer, 454
            )
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }, false)

    internal val lambda_12: Function2<i_2, Int, Unit> = b_2.c(-1827949424, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.x()
        } else {
            // Uses lambda_11 as content, which is declared above it. Moving this property above
            // lambda_11 would read an uninitialised field.
            o3_2.a(
                null, null, null,
                null, null, null, 0, false,
                null, false, null,
                0.0f, 0, 0, 0, 0, 0,
                lambda_11, composer, 0, 12582912, 131071
            )
        }
    }, false)
    /**
     * Has no receiver parameter, unlike lambda_9 and lambda_11, so it is invoked directly with
     * only a composer and change flags.
     */
    internal val lambda_13: Function2<i_2, Int, Unit> = b_2.c(1666440151, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.x()
        } else {
            composer.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4)
            val layoutDirection = composer.I(v1_2.k_3)
            val viewConfiguration = composer.I(v1_2.p_3)
            val nodeFactory = g_2.a_2.b_4
            val content = u_2.b(modifier)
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
            c_2.b(
                0,
                content,
                v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                composer, 2058660585
            )
            // The title and message are passed as resource ids, not strings. Only the ids differ
            // from lambda_14.
            PairError(
                x.u_2.a,
                cz.o2.smartbox.pair.R.string.pair_box_error_title,
                cz.o2.smartbox.pair.R.string.pair_box_gateway_error,
                {}, composer, 3078
            )
            // Here the closing is done by n0_2.d(composer) rather than the explicit
            // E()/F()/E()/E() sequence used in the other entries.
            n0_2.d(composer)
        }
    }, false)

    internal val lambda_14: Function2<i_2, Int, Unit> = b_2.c(1241353791, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.x()
        } else {
            composer.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4)
            val layoutDirection = composer.I(v1_2.k_3)
            val viewConfiguration = composer.I(v1_2.p_3)
            val nodeFactory = g_2.a_2.b_4
            val content = u_2.b(modifier)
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
            c_2.b(
                0,
                content,
                v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                composer, 2058660585
            )
            // Same as lambda_13 except for the two string resource ids.
            PairError(
                x.u_2.a,
                cz.o2.smartbox.pair.R.string.pair_box_error_blacklisted_title,
                cz.o2.smartbox.pair.R.string.pair_box_error_blacklisted_text,
                {}, composer, 3078
            )
            n0_2.d(composer)
        }
    }, false)

    internal val lambda_15: Function2<i_2, Int, Unit> = b_2.c(-432194926, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.x()
        } else {
            composer.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4)
            val layoutDirection = composer.I(v1_2.k_3)
            val viewConfiguration = composer.I(v1_2.p_3)
            val nodeFactory = g_2.a_2.b_4
            val content = u_2.b(modifier)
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
            c_2.b(
                0,
                content,
                v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                composer, 2058660585
            )
            // Both callbacks are empty lambdas, so any action triggered here does nothing.
            WifiError(
                x.u_2.a,
                {},
                {}, composer,
                438
            )
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }, false)

    internal val lambda_16: Function2<i_2, Int, Unit> = b_2.c(873224343, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.x()
        } else {
            composer.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4)
            val layoutDirection = composer.I(v1_2.k_3)
            val viewConfiguration = composer.I(v1_2.p_3)
            val nodeFactory = g_2.a_2.b_4
            val content = u_2.b(modifier)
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
            c_2.b(
                0,
                content,
                v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                composer, 2058660585
            )
            // Same layout setup as lambda_15, hosting BoxAlreadyPaired with two empty callbacks.
            BoxAlreadyPaired(
                x.u_2.a,
                {},
                {}, composer,
                438
            )
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }, false)

    internal val lambda_17: Function2<i_2, Int, Unit> = b_2.c(1705642331, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.x()
        } else {
            composer.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4)
            val layoutDirection = composer.I(v1_2.k_3)
            val viewConfiguration = composer.I(v1_2.p_3)
            val nodeFactory = g_2.a_2.b_4
            val content = u_2.b(modifier)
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
            c_2.b(
                0,
                content,
                v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                composer, 2058660585
            )
            // Same layout setup as lambda_15, hosting NoInternetError with two empty callbacks.
            NoInternetError(
                x.u_2.a,
                {},
                {}, composer,
                438
            )
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }, false)

    internal val lambda_18: Function2<i_2, Int, Unit> = b_2.c(-1972290909, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.x()
        } else {
            composer.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4)
            val layoutDirection = composer.I(v1_2.k_3)
            val viewConfiguration = composer.I(v1_2.p_3)
            val nodeFactory = g_2.a_2.b_4
            val content = u_2.b(modifier)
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
            c_2.b(
                0,
                content,
                v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                composer, 2058660585
            )
            // PairLoading takes no callbacks, only the modifier.
            PairLoading(
                x.u_2.a, composer,
                6
            )
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }, false)

    internal val lambda_19: Function2<i_2, Int, Unit> = b_2.c(1528706331, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.x()
        } else {
            // The group key 693286680 and the l1_2 measure policy differ from the other entries.
            // Both change together with the arrangement e_2.a and alignment a_2.a_3.j used here.
            composer.e(693286680)
            val modifier = f_2.a_2.a
            val measurePolicy = l1_2.a(e_2.a, a_2.a_3.j, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4)
            val layoutDirection = composer.I(v1_2.k_3)
            val viewConfiguration = composer.I(v1_2.p_3)
            val nodeFactory = g_2.a_2.b_4
            val content = u_2.b(modifier)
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
            // Unlike the other entries, content is invoked directly here. The separate group is
            // then opened at 558, not inside c_2.b. That group is closed by the first E() below.
            content.invoke(
                v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                composer, 0
            )
            composer.e(2058660585)
            Master(
                testMaster(), composer,
                8
            )
            // The second entry is built inline with a null middle field and AuthProvider.O2CAS.
            // This shows a value unlike the shared testMaster() one.
            Master(
                MasterEnhanced(
                    "Alex Sample",
                    null,
                    AuthProvider.O2CAS
                ), composer,
                8
            )
            // Closes, in reverse, the group from 558, the node, and the two groups from 531 and
            // 534.
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }, false)
}
