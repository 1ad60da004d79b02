/*
 * Maps a JSON object's Name and Brightness keys to a named integer level.
 */
package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json

data class Brightness(
        @Json(name = "Name")
        val name: String,
        @Json(name = "Brightness")
        val brightness: Int
)
