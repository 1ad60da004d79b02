/*
 * Selection callback for the first preview toolbar: forwards currentGateway and the chosen gateway
 * to mainToolbarPreviewSetGateway.
 */
package cz.o2.smartbox.toolbar

import cz.o2.smartbox.core.db.model.GatewayModel
import k0.k1_2

internal class MainToolbarPreviewGatewaySelected(
    private val currentGateway: k1_2<GatewayModel?>,
) : (GatewayModel) -> Unit {
    override fun invoke(it: GatewayModel) {
        mainToolbarPreviewSetGateway(currentGateway, it)
    }
}
