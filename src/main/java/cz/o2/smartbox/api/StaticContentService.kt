/*
 * Retrofit declarations for static JSON content: stickers, the list of device types to pair, and
 * content for each campaign.
 */
package cz.o2.smartbox.api

import cz.o2.smartbox.api.response.st.CampaignContent
import cz.o2.smartbox.api.response.st.DeviceToPairResponse
import cz.o2.smartbox.api.response.st.StickersResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface StaticContentService {
    @GET("/skinzone/skinzone-v2.json")
    suspend fun getStickers(): StickersResponse

    @GET("/devices/device-types.json")
    suspend fun getDeviceToPairList(): List<DeviceToPairResponse>

    /**
     * campaignId is URL-encoded into the path. The leading slash resolves each path from the host
     * root, so any path in the base URL is dropped.
     */
    @GET("/campaign/{campaignId}/content.json")
    suspend fun getCampaignContent(@Path("campaignId") campaignId: String): CampaignContent


}
