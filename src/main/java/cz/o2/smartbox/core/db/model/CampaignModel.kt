/*
 * Campaign message tied to a gateway, with optional link, picture and hide flag.
 */
package cz.o2.smartbox.core.db.model

data class CampaignModel(
    val campaignId: Int,
    val gatewayId: String,
    val title: String,
    val message: String,
    val link: String?,
    val picture: String?,
    val hide: Boolean
)
