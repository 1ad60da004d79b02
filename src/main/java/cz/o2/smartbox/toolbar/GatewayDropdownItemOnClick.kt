/*
 * Click handler for one gateway entry: passes model to onSelected first, then hands expanded and
 * false to gatewayDropdownSetExpanded.
 */
package cz.o2.smartbox.toolbar

import cz.o2.smartbox.core.db.model.GatewayModel
import k0.k1_2

internal class GatewayDropdownItemOnClick(
    private val onSelected: (GatewayModel) -> Unit,
    private val model: GatewayModel,
    private val expanded: k1_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onSelected(model)
        gatewayDropdownSetExpanded(expanded, false)
    }
}
