package cz.o2.smartbox.smarthome.ui

import androidx.compose.runtime.Composer
import cz.o2.smartbox.iot.main.ui.Plans
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewState
import kotlin.jvm.internal.Lambda

/**
 * Grid content that shows `Plans` for the active rules.
 */
internal class IotGridPlansContent(
    private val iotViewState: SmarthomeViewState,
    private val openPlans: () -> Unit,
    private val dirty: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When bits 0xb of changed equal 2 the caller's inputs are unchanged, so a skipping
        // composer can jump past the group instead of redrawing Plans.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // Shifting dirty right by 21 and masking with 112 moves this caller's change bits into
            // Plans' second parameter slot.
            Plans(iotViewState.activeRules, openPlans, composer, (this.dirty shr 21) and 112)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
