/*
 * Campaign operations are packaged as small callable classes, each wrapping a CampaignRepository
 * and exposing invoke so callers use them like functions. Observe, LoadFromApi and Hide delegate
 * directly. LoadContentFromApi and OrderProduct turn NetworkResult outcomes into their own sealed
 * Result types. OrderProduct checks the repository's order limit before sending any order.
 */
package cz.o2.smartbox.campaign.domain

import cz.o2.smartbox.api.response.st.CampaignContent
import cz.o2.smartbox.core.db.model.CampaignModel
import cz.o2.smartbox.core.entity.NetworkResult
import kotlinx.coroutines.flow.Flow

/**
 * The nested classes do not extend this sealed class; it only groups them under one name.
 */
sealed class CampaignUseCase {

    class Observe(private val campaignRepository: CampaignRepository) {
        operator fun invoke(gatewayId: String): Flow<List<CampaignModel>> =
            campaignRepository.observeCampaigns(gatewayId)
    }

    class LoadFromApi(private val campaignRepository: CampaignRepository) {
        /**
         * The return type is inferred from the repository's loadFromApi and passed through without
         * mapping.
         */
        suspend operator fun invoke() =
            campaignRepository.loadFromApi()
    }

    class LoadContentFromApi(private val campaignRepository: CampaignRepository) {
        suspend operator fun invoke(campaignId: String): Result =
            when (val result = campaignRepository.loadContentFromApi(campaignId)) {
                is NetworkResult.Success -> Result.Success(result.data)
                is NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }

        sealed class Result {
            data class Success(val campaignContent: CampaignContent) : Result()
            sealed class Error : Result() {
                object NoConnection : Error()
                object Unknown : Error()
            }
        }
    }

    class OrderProduct(private val campaignRepository: CampaignRepository) {
        suspend operator fun invoke(campaignContent: CampaignContent): Result {
            // The limit check runs first, so when it fails no order request is made.
            if (!campaignRepository.canOrderProduct(campaignContent)) {
                return Result.Error.MaxOrderCountReached
            }
            // Only the kind of outcome matters here; any Success payload is discarded.
            return when (campaignRepository.orderProduct(campaignContent)) {
                is NetworkResult.Success -> Result.Success
                is NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }

        sealed class Result {
            object Success : Result()
            sealed class Error : Result() {
                object NoConnection : Error()
                object Unknown : Error()
                object MaxOrderCountReached : Error()
            }
        }
    }

    class Hide(private val campaignRepository: CampaignRepository) {
        suspend operator fun invoke(campaignModel: CampaignModel) {
            campaignRepository.hideCampaign(campaignModel)
        }
    }
}
