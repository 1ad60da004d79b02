package cz.o2.smartbox.iot.detail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.c_2
import androidx.compose.material.n0_2
import androidx.compose.material.r6_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.v1_2

import com.google.android.gms.internal.firebase_auth_api.k4_2
import com.google.firebase.concurrent.v_2

import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.iot.R

import d2.q_2

import k0.d3_2

import r0.b_2

import u.w_2

import v0.a_2

import x.e_2
import x.r_2

/**
 * Holds composable lambdas that capture nothing, so each one is created once and shared by every
 * call site instead of being rebuilt on each recomposition.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ActionPartKt` {

    /**
     * The Int passed to b_2.c is a fixed group key; changing it makes the runtime treat this as a
     * different group and drop its remembered state.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = b_2.c(
        261952333,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                // With RowScope as a parameter the changed mask is tested with 0x51; a result of
                // 16 means the inputs are unchanged, so the content is skipped when the composer
                // allows it.
                composer.skipToGroupEnd()
            } else {
                // Button label drawn at 11 sp; the 3072 flag marks that size argument as static
                // and 131062 marks which of the remaining arguments take their defaults.
                r6_2.b(
                    w_2.c(R.string.menu_services_activate, composer), null, 0L, q_2.b(11), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                )
            }
        },
        false
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Same label as lambda_1 under its own key, so each call site keeps separate group identity.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = b_2.c(
        561499424,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                r6_2.b(
                    w_2.c(R.string.menu_services_activate, composer), null, 0L, q_2.b(11), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                )
            }
        },
        false
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Empty content slot; it only skips or returns, so it emits no nodes.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> = b_2.c(
        1929385512,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        false
    ) as Function2<Composer, Int, Unit>

    // Column with two thermostat controls sharing one level state and four action buttons.
    internal val lambda_4: Function2<Composer, Int, Unit> = b_2.c(
        -1513751844,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The start and end groups from here on must stay paired; the closing calls are
                // made inside n0_2.d at the end of this column.
                composer.startReplaceableGroup(-483455358)
                val modifier = Modifier
                val columnMeasurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(v1_2.e_4)
                val layoutDirection = composer.consume(v1_2.k_3)
                val viewConfiguration = composer.consume(v1_2.p_3)
                val constructor = g_2.a_2.b_4
                val materialized = u_2.b(modifier)
                // Node creation needs a layout-node applier, and invalidApplier throws when any
                // other applier is present.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A new node is created only on first insertion; on recomposition the existing
                // node is reused, so the setters below have to run on every pass.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                d3_2.a(composer, columnMeasurePolicy, g_2.a_2.e_4)
                d3_2.a(composer, density, g_2.a_2.d_4)
                d3_2.a(composer, layoutDirection, g_2.a_2.f)
                materialized.invoke(
                    v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer), composer, 0
                )
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-492369756)
                // The remembered value survives recomposition; the 3400 initial level is set only
                // on the first composition.
                var rememberedLevel = composer.rememberedValue()
                if (rememberedLevel === Composer.Empty) {
                    rememberedLevel = k4_2.e(3400)
                    composer.updateRememberedValue(rememberedLevel)
                }
                composer.endReplaceableGroup()
                val levelState = rememberedLevel as MutableState<Int>

                val level = levelState.value
                val levelText = "${levelState.value}\u00b0"
                // Each callback is rebuilt only when levelState's identity changes, so the child
                // gets a stable lambda and can skip.
                composer.startReplaceableGroup(1157296644)
                val levelChanged = composer.changed(levelState)
                var onLevelChange = composer.rememberedValue()
                if (levelChanged || onLevelChange === Composer.Empty) {
                    onLevelChange = { newLevel: Int -> levelState.value = newLevel }
                    composer.updateRememberedValue(onLevelChange)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1157296644)
                val levelChanged1 = composer.changed(levelState)
                var onLevelSet = composer.rememberedValue()
                if (levelChanged1 || onLevelSet === Composer.Empty) {
                    onLevelSet = { newLevel: Int -> levelState.value = newLevel }
                    composer.updateRememberedValue(onLevelSet)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1157296644)
                val levelChanged2 = composer.changed(levelState)
                var onLevelStep = composer.rememberedValue()
                if (levelChanged2 || onLevelStep === Composer.Empty) {
                    // Step moves the level relative to its current value; with the initial 3400, a
                    // step of -100 gives 3300.
                    onLevelStep = { step: Int -> levelState.value = levelState.value + step }
                    composer.updateRememberedValue(onLevelStep)
                }
                composer.endReplaceableGroup()
                ThermostatActionPartContent(
                    level, levelText, true, true, onLevelChange as (Int) -> Unit, onLevelSet as (Int) -> Unit,
                    onLevelStep as (Int) -> Unit, {}, composer, 12586368
                )

                // Both controls read and write the same levelState, so a change made in either one
                // shows up in both.
                val secondLevel = levelState.value
                val secondLevelText = "${levelState.value}\u00b0"
                composer.startReplaceableGroup(1157296644)
                val levelChanged3 = composer.changed(levelState)
                var secondOnLevelChange = composer.rememberedValue()
                if (levelChanged3 || secondOnLevelChange === Composer.Empty) {
                    secondOnLevelChange = { newLevel: Int -> levelState.value = newLevel }
                    composer.updateRememberedValue(secondOnLevelChange)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1157296644)
                val levelChanged4 = composer.changed(levelState)
                var secondOnLevelSet = composer.rememberedValue()
                if (levelChanged4 || secondOnLevelSet === Composer.Empty) {
                    secondOnLevelSet = { newLevel: Int -> levelState.value = newLevel }
                    composer.updateRememberedValue(secondOnLevelSet)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1157296644)
                val levelChanged5 = composer.changed(levelState)
                var secondOnLevelStep = composer.rememberedValue()
                if (levelChanged5 || secondOnLevelStep === Composer.Empty) {
                    secondOnLevelStep = { step: Int -> levelState.value = levelState.value + step }
                    composer.updateRememberedValue(secondOnLevelStep)
                }
                composer.endReplaceableGroup()
                ThermostatActionPartContent(
                    secondLevel, secondLevelText, false, true, secondOnLevelChange as (Int) -> Unit,
                    secondOnLevelSet as (Int) -> Unit, secondOnLevelStep as (Int) -> Unit, {}, composer, 12586368
                )

                // These buttons differ only in their three boolean flags, so each visual state is
                // shown side by side; the trailing 32 leaves one parameter at its default.
                ActionButton(
                    R.drawable.ic_switch_on, "Zapnout", true, false, true, null, {}, {}, composer, 14183856, 32
                )
                ActionButton(
                    R.drawable.ic_switch_on, "Zapnout", true, true, true, null, {}, {}, composer, 14183856, 32
                )
                ActionButton(
                    R.drawable.ic_switch_on, "Zapnout", false, false, true, null, {}, {}, composer, 14183856, 32
                )
                ActionButton(
                    R.drawable.ic_key, "Odemknout", true, false, true, null, {}, {}, composer, 14183856, 32
                )
                // Closes the groups and the node opened at the top of this column; removing it
                // unbalances the composer.
                n0_2.d(composer)
            }
        },
        false
    ) as Function2<Composer, Int, Unit>

    // Column showing each of the large action icons in green.
    internal val lambda_5: Function2<Composer, Int, Unit> = b_2.c(
        791943917,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-483455358)
                val modifier = Modifier
                val columnMeasurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(v1_2.e_4)
                val layoutDirection = composer.consume(v1_2.k_3)
                val viewConfiguration = composer.consume(v1_2.p_3)
                val constructor = g_2.a_2.b_4
                val materialized = u_2.b(modifier)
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
                d3_2.a(composer, columnMeasurePolicy, g_2.a_2.e_4)
                d3_2.a(composer, density, g_2.a_2.d_4)
                d3_2.a(composer, layoutDirection, g_2.a_2.f)
                // Applies the materialized modifier and opens the content group keyed 2058660585,
                // which is closed by the first endReplaceableGroup below.
                c_2.b(
                    0, materialized, v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                    composer, 2058660585
                )
                ActionIcon(R.drawable.ic_switch_large, Green, null, composer, 0, 4)
                ActionIcon(R.drawable.ic_lock_open_large, Green, null, composer, 0, 4)
                ActionIcon(R.drawable.ic_door_open_large, Green, null, composer, 0, 4)
                ActionIcon(R.drawable.ic_motion_large, Green, null, composer, 0, 4)
                ActionIcon(R.drawable.ic_flood_large, Green, null, composer, 0, 4)
                ActionIcon(R.drawable.ic_heating_large, Green, null, composer, 0, 4)
                ActionIcon(R.drawable.ic_smoke_large, Green, null, composer, 0, 4)
                // Closing order mirrors the opening order: content group, node, node-setup group,
                // column group.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        },
        false
    ) as Function2<Composer, Int, Unit>
}
