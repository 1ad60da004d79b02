/*
 * Models the pairing response that Moshi maps from JSON. Per-app results are split under the JSON
 * keys "200" and "500", alongside master and principal-app details.
 */
package cz.o2.smartbox.api.response.api

import cz.o2.smartbox.core.entity.MasterEnhanced

import com.squareup.moshi.Json

/**
 * Both booleans default to false, while the result and master lists stay nullable.
 */
data class PairResponse(
    @Json(name = "200")
    val successPairList: List<PairResult>?,
    @Json(name = "500")
    val errorPairList: List<PairResult>?,
    @Json(name = "is_master") val isMaster: Boolean = false,
    @Json(name = "masters") val masters: List<String>?,
    @Json(name = "masters_enhanced") val mastersEnhanced: List<MasterEnhanced>?,
    @Json(name = "is_principal_app") val isPrincipalApp: Boolean = false
) {
    /**
     * Outcome for one app, where the message is optional.
     */
    data class PairResult(
        @Json(name = "app_id") val appId: String,
        @Json(name = "app_name") val appName: String,
        @Json(name = "message") val message: String?
    )
}
