/*
 * Mirrors a security JSON object whose mode and key fields are mutable and nullable.
 */
package cz.o2.smartbox.api.entity

import com.squareup.moshi.Json

data class SecurityEntity(
    @Json(name = "ModesSupported")
    var modesSupported: String?,

    @Json(name = "ModeEnabled")
    var modeEnabled: String?,

    @Json(name = "WEPKey")
    var wEPKey: String?,

    @Json(name = "PreSharedKey")
    var preSharedKey: String?,

    @Json(name = "KeyPassPhrase")
    var keyPassPhrase: String?
) {
    /**
     * Splits on commas, dropping whitespace around each, so "WPA2, WPA3" gives [WPA2, WPA3]; a
     * null modesSupported throws.
     */
    val modeList: List<String>
        get() = modesSupported!!.split(Regex("\\s*,\\s*"))
}
