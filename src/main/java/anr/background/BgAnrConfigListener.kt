/*
 * Reads the bg_anr flag from the crashes object of a features JSON response and passes it to the
 * provider's setBgAnrEnabled. A null response, a missing crashes object or a missing bg_anr key
 * leaves the setting as it was. A parse failure is passed to reportError first and then to ej_2.h,
 * both with the same message.
 */
package anr.background

import com.google.android.gms.internal.firebase_auth_api.ej_2
import diagnostics.reportError
import features.DetectionHandler
import org.json.JSONObject

internal class BgAnrConfigListener(private val provider: ThreadExecutor) : DetectionHandler {
    override fun onStart() {}

    override fun onFeaturesResponse(result: String?) {
        runCatching {
            if (result == null) {
                return@runCatching
            }
            val reasoningEnabled =
                JSONObject(result).optJSONObject("crashes")?.let { jsonObject ->
                    if (!jsonObject.has("bg_anr")) return@let null
                    // optBoolean gives false when the value is neither a boolean nor the string
                    // true or false.
                    return@let jsonObject.optBoolean("bg_anr")
                } ?: return@runCatching

            provider.setBgAnrEnabled(reasoningEnabled)
        }.onFailure {
            reportError(
                0,
                "Something went wrong while parsing BG ANRs configurations from features response" + it.message.orEmpty(),
                it
            )
        }.onFailure {
            ej_2.h(
                "IBG-CR",
                "Something went wrong while parsing BG ANRs configurations from features response" + it.message.orEmpty(),
                it
            )
        }
    }
}
