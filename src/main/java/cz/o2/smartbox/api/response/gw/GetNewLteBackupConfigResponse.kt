/*
 * Models the LTE backup config reply as NAT and status flags.
 */
package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json

data class GetNewLteBackupConfigResponse(
    var status: Status? = null
) {
    data class Status(
        @Json(name = "NATEnabled") var natEnabled: Boolean,
        @Json(name = "Status") var status: Boolean
    )
}
