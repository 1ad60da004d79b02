/*
 * Holds a feature key together with its JSON configuration data.
 */
package app.timing

import org.json.JSONObject

class FeatureConfig(val featureKey: String, val featureData: JSONObject)
