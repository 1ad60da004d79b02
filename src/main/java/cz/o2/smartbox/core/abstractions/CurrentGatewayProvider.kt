/*
 * Gives the gateway in current use: its model and connection state through suspending calls, and
 * its id synchronously.
 */
package cz.o2.smartbox.core.abstractions

import cz.o2.smartbox.core.db.model.GatewayModel

interface CurrentGatewayProvider {
    suspend fun getCurrentGateway(): GatewayModel
    fun getCurrentGatewayId(): String
    suspend fun isCurrentGatewayConnected(): Boolean
}
