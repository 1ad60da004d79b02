/*
 * Closed set of dialogs the toolbar can request; pairing carries its gateway.
 */
package cz.o2.smartbox.toolbar

import cz.o2.smartbox.core.db.model.GatewayModel

sealed class ToolbarDialog {
    data class PairGatewayDialog(val gatewayModel: GatewayModel) : ToolbarDialog()
}
