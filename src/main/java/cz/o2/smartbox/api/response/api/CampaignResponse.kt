/*
 * Wraps a list of Campaign items as one response object.
 */
package cz.o2.smartbox.api.response.api

data class CampaignResponse(
    val campaigns: List<Campaign>
)
