/*
 * Turns a campaign API response into database rows, tagging each row with the given gateway.
 */
package cz.o2.smartbox.campaign.domain

import cz.o2.smartbox.api.response.api.CampaignResponse
import cz.o2.smartbox.core.db.model.CampaignModel

class CampaignMapper {

    fun map(response: CampaignResponse, gatewayId: String) = response.campaigns.map {
        // Every mapped row starts with hide set to false.
        CampaignModel(
                campaignId = it.campaignId,
                gatewayId = gatewayId,
                title = it.title,
                message = it.message,
                link = it.link,
                picture = it.picture,
                hide = false
        )
    }
}
