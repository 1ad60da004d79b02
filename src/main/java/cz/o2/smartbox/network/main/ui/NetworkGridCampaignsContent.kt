package cz.o2.smartbox.network.main.ui

import cz.o2.smartbox.campaign.ui.CampaignRow
import cz.o2.smartbox.core.db.model.CampaignModel
import cz.o2.smartbox.network.main.viewmodel.NetworkViewState
import k0.Composer
import kotlin.jvm.internal.Lambda

/**
 * Content slot for the campaign row; dirty and dirty1 carry the enclosing grid's changed flags.
 */
@Suppress("FunctionName")
internal class NetworkGridCampaignsContent(
    private val viewState: NetworkViewState,
    private val openCampaignUrl: (String) -> Unit,
    private val closeCampaign: (CampaignModel) -> Unit,
    private val dirty: Int,
    private val dirty1: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // changed flags are derived from the enclosing grid's dirty flags
            CampaignRow(
                viewState.campaigns, openCampaignUrl, closeCampaign, composer,
                ((dirty shr 24) and 0x70) or 8 or ((dirty1 shl 6) and 0x380)
            )
        }
    }
}
