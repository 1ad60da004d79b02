package cz.o2.smartbox.network.main.ui

import cz.o2.smartbox.common.compose.ui.RoundedButton
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.network.R
import k0.Composer
import kotlin.jvm.internal.Lambda
import u.stringResource

/**
 * Content slot for the measure Wi-Fi button; the click is wrapped in clickWithAnalytics.
 */
@Suppress("FunctionName")
internal class NetworkGridMeasureWifi(
    private val openArWifi: () -> Unit,
    private val dirty: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            RoundedButton(
                stringResource(R.string.network_measure_wifi, composer), R.drawable.ic_speedtest,
                clickWithAnalytics(
                    "MeasureWifiAR", false, openArWifi, composer,
                    ((dirty shr 12) and 0x380) or 6, 2
                ),
                null, R.drawable.ic_arrow_right, composer, 0, 8
            )
        }
    }
}
