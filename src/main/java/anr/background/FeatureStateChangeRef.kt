/*
 * Function-object wrapper that forwards to the plugin's onFeatureStateChange.
 */
package anr.background

class FeatureStateChangeRef(private val receiver: BgAnrPlugin) : () -> Unit {
    override fun invoke() {
        receiver.onFeatureStateChange()
    }
}
