/*
 * Keeps a gateway's campaigns in sync between the remote API and a local table, and tracks product
 * orders per campaign. observeCampaigns streams rows from the DAO and calls loadFromApi when the
 * stored load time is more than five minutes old. loadFromApi replaces the visible rows and
 * records the time in preferences, so later emissions skip the refresh. Each successful
 * orderProduct call raises a per-campaign counter in preferences, and canOrderProduct checks that
 * counter against the campaign's limit.
 */
package cz.o2.smartbox.campaign.domain

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.request.api.OrderProductRequest
import cz.o2.smartbox.api.response.st.CampaignContent
import cz.o2.smartbox.core.abstractions.AppInfoProvider
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.db.dao.CampaignModelDao
import cz.o2.smartbox.core.db.model.CampaignModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.GatewayRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class CampaignRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val gatewayRepository: GatewayRepository,
    private val campaignModelDao: CampaignModelDao,
    private val appInfoProvider: AppInfoProvider,
    private val campaignMapper: CampaignMapper,
    private val preferences: Preferences
) {

    companion object {
        /**
         * The format slot takes the campaign content id, so each campaign has its own counter,
         * e.g. id 42 gives prefs_campaign_order_count_42.
         */
        const val CAMPAIGN_ORDER_COUNT = "prefs_campaign_order_count_%s"
        /**
         * The format slot takes the gateway id, so each gateway keeps its own last-load time.
         */
        const val LAST_CAMPAIGN_LOAD = "prefs_last_campaign_load_%s"
    }

    /**
     * Read afresh on each access, using whichever gateway is current at that moment.
     */
    private val lastCampaignLoad: Long
        get() {
            val key = String.format(LAST_CAMPAIGN_LOAD, gatewayRepository.getCurrentGatewayId())
            return preferences.getLong(key)
        }

    private fun increaseOrderCount(campaignContent: CampaignContent) {
        val key = String.format(CAMPAIGN_ORDER_COUNT, campaignContent.id)
        val counter = preferences.getInt(key)

        preferences.setInt(key, counter + 1)
    }

    private fun setLastCampaignLoad(value: Long) {
        val key = String.format(LAST_CAMPAIGN_LOAD, gatewayRepository.getCurrentGatewayId())
        preferences.setLong(key, value)
    }

    /**
     * 300000 ms is five minutes. With now = 1,000,000 and lastLoad = 700,000, the check 700,000 >=
     * 700,000 is true, so the load counts as recent.
     */
    private fun wasInLast5Minutes(lastLoad: Long) =
        lastLoad >= System.currentTimeMillis() - 300000

    /**
     * Stays true while the stored count is below maxOrderCount. With maxOrderCount 2, two
     * successful orders make the count 2 and the result false.
     */
    fun canOrderProduct(campaignContent: CampaignContent) =
        String.format(CAMPAIGN_ORDER_COUNT, campaignContent.id)
            .let { preferences.getInt(it) }
            .let { it < campaignContent.maxOrderCount }

    suspend fun hideCampaign(campaignModel: CampaignModel) =
        campaignModelDao.hideItem(campaignModel)

    /**
     * Any exception is handed to networkExceptionHandler, and its result is returned as the
     * failure.
     */
    suspend fun loadContentFromApi(campaignId: String): NetworkResult<CampaignContent> = withContext(Dispatchers.IO) {
        try {
            val content = apiServiceProvider.staticContentService.getCampaignContent(campaignId)
            NetworkResult.Success(content)
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }

    suspend fun loadFromApi(gatewayId: String = gatewayRepository.getCurrentGatewayId()): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            val apiModelCampaigns = apiServiceProvider.apiService.getCampaigns(gatewayId, appInfoProvider.versionName)
            val campaignModels = campaignMapper.map(apiModelCampaigns, gatewayId)
            // Visible rows for the gateway are removed before the new rows are inserted, and the
            // timestamp is written only after both steps succeed.
            campaignModelDao.deleteVisibleItems(gatewayId)
            campaignModelDao.insertIgnore(campaignModels)
            setLastCampaignLoad(System.currentTimeMillis())

            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            // A 404 is treated as "no campaigns". Visible rows are cleared and the time is stored,
            // so the API is not queried again for five minutes.
            when (val exception = networkExceptionHandler.handleException(e)) {
                is NetworkResult.Failure.Http ->
                    if (exception.statusCode == 404) {
                        setLastCampaignLoad(System.currentTimeMillis())
                        campaignModelDao.deleteVisibleItems(gatewayId)
                        NetworkResult.Success(Unit)
                    } else {
                        exception
                    }
                else -> exception
            }
        }
    }

    fun observeCampaigns(gatewayId: String = gatewayRepository.getCurrentGatewayId()) =
        campaignModelDao.observeItems(gatewayId)
            .onEach {
                // Each DAO emission checks staleness. Because loadFromApi stores a fresh
                // timestamp, emissions caused by its own writes do not trigger another load. The
                // returned NetworkResult is discarded here.
                val wasInLast5Minutes = wasInLast5Minutes(lastCampaignLoad)
                if (!wasInLast5Minutes) {
                    loadFromApi(gatewayId)
                }
            }

    suspend fun orderProduct(campaignContent: CampaignContent): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            apiServiceProvider.apiService.orderProduct(
                gatewayRepository.getCurrentGatewayId(),
                OrderProductRequest(campaignContent.productCode)
            )
            // The counter is raised only after the order call returns without throwing, so failed
            // orders do not count toward maxOrderCount.
            increaseOrderCount(campaignContent)
            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }
}
