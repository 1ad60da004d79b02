package cz.o2.smartbox.iot.detail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.c_2
import androidx.compose.material.m0_2
import androidx.compose.material.r6_2
import androidx.compose.material.r_2
import androidx.compose.material.s_2
import androidx.compose.material.x1_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.v1_2

import com.google.firebase.concurrent.v_2

import cz.o2.smartbox.common.extensions.markdownResource
import cz.o2.smartbox.iot.R

import d2.q_2

import k0.d3_2

import l.c0_2

import r0.b_2

import u.w_2

import v0.a_2

import x.b1_2
import x.e_2
import x.l1_2
import x.s1_2
import x.u0_2
import x.w1_2

/**
 * Shared lambdas for the detail screen; the keys are part of group identity and must stay
 * unchanged.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$IotDetailScreenKt` {

    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = b_2.c(
        181410360,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                r6_2.b(
                    w_2.c(R.string.smarthome_detail_unpair_button, composer), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        },
        false
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = b_2.c(
        -525703377,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                r6_2.b(
                    w_2.c(R.string.smarthome_detail_force_remove_button, composer), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        },
        false
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Same label as lambda_2 but kept separate so each call site keeps its own group key.
     */
    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> = b_2.c(
        -1891373550,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                r6_2.b(
                    w_2.c(R.string.smarthome_detail_force_remove_button, composer), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        },
        false
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_4: Function3<RowScope, Composer, Int, Unit> = b_2.c(
        1455541780,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                r6_2.b(
                    w_2.c(R.string.general_button_cancel, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        },
        false
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> = b_2.c(
        -1882391912,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Two-parameter content compares its mask with 0xb instead of 0x51 because there
                // is no RowScope argument.
                composer.skipToGroupEnd()
            } else {
                r6_2.b(
                    w_2.c(R.string.smarthome_detail_force_remove_title, composer), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        },
        false
    ) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> = b_2.c(
        1938549401,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                r6_2.b(
                    w_2.c(R.string.smarthome_detail_force_remove_dialog, composer), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        },
        false
    ) as Function2<Composer, Int, Unit>

    internal val lambda_7: Function3<RowScope, Composer, Int, Unit> = b_2.c(
        893290340,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                r6_2.b(
                    w_2.c(R.string.smarthome_detail_change_location, composer), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        },
        false
    ) as Function3<RowScope, Composer, Int, Unit>

    // Row with a warning icon next to a column holding the incomplete pairing title and text.
    internal val lambda_8: Function2<Composer, Int, Unit> = b_2.c(
        -737439917,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                // The row fills the full width and is padded by 16 on every side; the same 16 is
                // reused as the gap after the icon.
                val fullWidth = s1_2.f(modifier, 1.0f)
                val spacing = 16f
                val rowModifier = b1_2.c(fullWidth, spacing)
                composer.startReplaceableGroup(693286680)
                val rowMeasurePolicy = l1_2.a(e_2.a, a_2.a_3.j, composer)
                composer.startReplaceableGroup(-1323940314)
                val localDensity = v1_2.e_4
                val density = composer.consume(localDensity)
                val localLayoutDirection = v1_2.k_3
                val layoutDirection = composer.consume(localLayoutDirection)
                val localViewConfiguration = v1_2.p_3
                val viewConfiguration = composer.consume(localViewConfiguration)
                val constructor = g_2.a_2.b_4
                val rowContent = u_2.b(rowModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val setMeasurePolicy = g_2.a_2.e_4
                d3_2.a(composer, rowMeasurePolicy, setMeasurePolicy)
                val setDensity = g_2.a_2.d_4
                d3_2.a(composer, density, setDensity)
                val setLayoutDirection = g_2.a_2.f
                d3_2.a(composer, layoutDirection, setLayoutDirection)
                val setViewConfiguration = g_2.a_2.g
                c_2.b(
                    0, rowContent,
                    v_2.b(composer, viewConfiguration, setViewConfiguration, composer, "composer", composer),
                    composer, 2058660585
                )
                val warningIcon = p1.b_2.a(R.drawable.ic_warning_circle, composer)
                val localColors = s_2.a_5
                // The icon tint is read from the current material colors, so it follows the theme.
                val iconTint = (composer.consume(localColors) as r_2).b()
                x1_2.a(warningIcon, null, s1_2.j(modifier, 24f), iconTint, composer, 440, 0)
                w1_2.a(s1_2.l(modifier, spacing), composer, 6)
                // Repeats the weight check done by Modifier.weight; 1.0 always passes, but any
                // weight of zero or less would throw here.
                if (!(1.0f > 0.0)) {
                    val message = c0_2.a("invalid weight ", 1.0f, "; must be greater than zero").toString()
                    throw IllegalArgumentException(message)
                }
                val weightModifier = u0_2(1.0f, true)
                // The result of this expression is discarded; the column below is built from
                // weightModifier alone.
                modifier.then(weightModifier)
                // A nested column opens its own node inside the row; it reuses the row's
                // constructor and setters.
                composer.startReplaceableGroup(-483455358)
                val columnMeasurePolicy = x.r_2.a(e_2.c, a_2.a_3.m, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnDensity = composer.consume(localDensity)
                val columnLayoutDirection = composer.consume(localLayoutDirection)
                val columnViewConfiguration = composer.consume(localViewConfiguration)
                val columnContent = u_2.b(weightModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Sets the measure policy, density, layout direction and view configuration on the
                // column node, then opens its content group.
                c_2.b(
                    0, columnContent,
                    m0_2.b(
                        composer, composer, "composer", composer, columnMeasurePolicy, setMeasurePolicy, composer,
                        columnDensity, setDensity, composer, columnLayoutDirection, setLayoutDirection, composer,
                        columnViewConfiguration, setViewConfiguration, composer, "composer", composer
                    ),
                    composer, 2058660585
                )
                // Title drawn at 14 sp in the theme color with a fixed font weight; the flags
                // 199680 and 131026 mark which arguments are passed and which are defaulted.
                r6_2.b(
                    w_2.c(R.string.smarthome_incomplete_pair_title, composer), null,
                    (composer.consume(localColors) as r_2).b(), q_2.b(14), null, v1.r_2.g, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
                )
                w1_2.a(s1_2.h(modifier, 4f), composer, 6)
                // The body text is parsed from a markdown string resource, so its formatting comes
                // from the resource itself.
                r6_2.c(
                    markdownResource(R.string.smarthome_incomplete_pair_text, composer, 0),
                    null, 0L, q_2.b(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
                    composer, 3072, 0, 262134
                )
                // Closes the column content, column node and setup groups first, then the same
                // three for the row; this order must match the opens above.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        },
        false
    ) as Function2<Composer, Int, Unit>

    internal val lambda_9: Function2<Composer, Int, Unit> = b_2.c(
        544206133,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                WronglyPairedBanner(composer, 0)
            }
        },
        false
    ) as Function2<Composer, Int, Unit>
}
