package cz.o2.smartbox.network.main.ui

import cz.o2.smartbox.common.compose.ui.RoundedButton
import cz.o2.smartbox.network.R
import k0.Composer
import kotlin.jvm.internal.Lambda
import u.stringResource

/**
 * Content slot for the how-to-use button; dirty carries the enclosing grid's changed flags.
 */
@Suppress("FunctionName")
internal class NetworkGridHowToUseButton(
    private val openAboutSmartBox: () -> Unit,
    private val dirty: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            RoundedButton(
                stringResource(R.string.network_how_to_use_smart_box, composer),
                R.drawable.ic_bulb, openAboutSmartBox, null, R.drawable.ic_arrow_right, composer,
                (dirty shr 18) and 0x380, 8
            )
        }
    }
}
