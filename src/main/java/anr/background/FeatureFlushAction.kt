/*
 * Flushes SyncManager only while the plugin's background ANR flag is on.
 */
package anr.background

import sync.SyncManager

class FeatureFlushAction(private val receiver: BgAnrPlugin) : () -> Unit {
    override fun invoke() {
        if (receiver.bgAnrEnabled) {
            SyncManager.getInstance().flush()
        }
    }
}
