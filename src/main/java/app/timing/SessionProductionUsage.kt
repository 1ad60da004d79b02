/*
 * Holds production-usage flags for a session and writes them into a map under short keys for JSON
 * storage.
 */
package app.timing

import app.crash3.SdkHelper

data class SessionProductionUsage(
    val storeURL: String,
    val bugs: Boolean,
    val surveys: Boolean,
    val featureRequest: Boolean,
    val apm: Boolean,
    val crashes: Boolean,
) {
    fun addToMap(usageMap: HashMap<String, Any>) {
        // Without this feature, only "puc" is written.
        if (SdkHelper.hasFeature("PRODUCTION_USAGE_DETECTION")) {
            usageMap["su"] = storeURL
            usageMap["pub"] = bugs
            usageMap["pufr"] = featureRequest
            usageMap["pus"] = surveys
            usageMap["pua"] = apm
        }
        usageMap["puc"] = crashes
    }
}
