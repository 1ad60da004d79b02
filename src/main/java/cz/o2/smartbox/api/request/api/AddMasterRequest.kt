/*
 * Body carrying one user identifier, serialized under the JSON key user_id.
 */
package cz.o2.smartbox.api.request.api

import com.squareup.moshi.Json

data class AddMasterRequest(
    @Json(name = "user_id") val userId: String,
)
