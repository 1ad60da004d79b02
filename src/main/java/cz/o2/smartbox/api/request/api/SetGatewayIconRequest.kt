/*
 * Body setting a gateway's icon to one BoxIconType value.
 */
package cz.o2.smartbox.api.request.api

import cz.o2.smartbox.common.entity.BoxIconType

data class SetGatewayIconRequest(
    val icon: BoxIconType,
)
