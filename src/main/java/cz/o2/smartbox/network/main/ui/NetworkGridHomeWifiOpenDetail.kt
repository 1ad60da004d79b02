/*
 * Zero-argument callback that forwards WifiType.HOME to the supplied openApDetail function each
 * time it is invoked.
 */
package cz.o2.smartbox.network.main.ui

import cz.o2.smartbox.network.entity.WifiType
import kotlin.jvm.internal.Lambda

@Suppress("FunctionName")
internal class NetworkGridHomeWifiOpenDetail(
    private val openApDetail: (WifiType) -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        openApDetail(WifiType.HOME)
    }
}
