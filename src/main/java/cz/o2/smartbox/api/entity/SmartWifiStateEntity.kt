/*
 * Holds smart Wi-Fi Enable and GlobalEnable flags, both false by default, plus an optional Status
 * string.
 */
package cz.o2.smartbox.api.entity

import com.squareup.moshi.Json

data class SmartWifiStateEntity(
    @Json(name = "Enable")
    val enable: Boolean = false,

    @Json(name = "GlobalEnable")
    val globalEnable: Boolean = false,

    @Json(name = "Status")
    val status: String? = null
)
