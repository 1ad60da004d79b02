/*
 * Up or down status, which Moshi reads and writes as "Up" and "Down".
 */
package cz.o2.smartbox.core.enums

import com.squareup.moshi.Json

/**
 * smartbox status enum
 */
enum class SmartWifiStatus {

    @Json(name = "Up")
    UP,

    @Json(name = "Down")
    DOWN
}
