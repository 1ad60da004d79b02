package cz.o2.smartbox.network.main.ui

import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.network.entity.WifiType
import cz.o2.smartbox.network.main.viewmodel.PasswordSheetState
import k0.Composer
import kotlin.jvm.internal.Lambda

/**
 * Content slot for the home Wi-Fi card.
 */
@Suppress("FunctionName")
internal class NetworkGridHomeWifi(
    private val home24g: AccessPointModel?,
    private val home5g: AccessPointModel?,
    private val smartWifi: Boolean,
    private val openApDetail: (WifiType) -> Unit,
    private val dirty: Int,
    private val showPasswordSheet: (PasswordSheetState) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // the detail callback is remembered, keyed on openApDetail
            composer.startReplaceableGroup(1157296644)
            // A new openApDetail instance forces a fresh callback; otherwise the remembered one is
            // reused, so HomeWifi sees a stable reference.
            val keyChanged = composer.changed(openApDetail)
            var openDetail = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, as on first composition.
            if (keyChanged || openDetail == Composer.Empty) {
                openDetail = NetworkGridHomeWifiOpenDetail(openApDetail)
                composer.updateRememberedValue(openDetail)
            }
            composer.endReplaceableGroup()
            // The password callback is built anew on each run, unlike the detail callback.
            HomeWifi(
                home24g, home5g, smartWifi, openDetail as () -> Unit,
                NetworkGridHomeWifiShowPassword(smartWifi, showPasswordSheet, home24g, home5g), composer, 72
            )
        }
    }
}
