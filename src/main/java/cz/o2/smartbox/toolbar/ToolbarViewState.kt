/*
 * Immutable snapshot of the toolbar state; every field has a default, so the no-argument
 * constructor gives an empty toolbar.
 */
package cz.o2.smartbox.toolbar

import cz.o2.smartbox.core.db.model.GatewayModel

data class ToolbarViewState(
    val gateways: List<GatewayModel> = listOf(),
    val selectedGatewayId: String? = null,
    val dialog: ToolbarDialog? = null,
    val hasUnSeenEvents: Boolean = false
)
