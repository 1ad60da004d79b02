/*
 * Keeps the locally stored rules of a gateway in step with the server and wraps the server's rule
 * calls. The two observe methods pass database emissions through unchanged, but start a full load
 * when the stored data is empty and the marker for the current gateway is still 0. That load
 * fetches used and recommended rules and lets the mapper split them against the stored rows into
 * delete, update and insert lists. Each network method switches to the IO dispatcher and reads the
 * current gateway id first. It returns NetworkResult.Success or whatever the exception handler
 * returns.
 */
package cz.o2.smartbox.rules.domain

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.request.api.CreateRuleRequest
import cz.o2.smartbox.api.request.api.UpdateRuleNameRequest
import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.core.abstractions.FirebaseMarkerStorage
import cz.o2.smartbox.core.abstractions.LocaleAffectedRepository
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.db.dao.RuleModelDao
import cz.o2.smartbox.core.db.model.RuleModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.rules.params.RuleParam

import kotlinx.coroutines.Dispatchers

import java.text.Collator
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class RulesRepository(
    private val gatewayRepository: GatewayRepository,
    private val ruleModelDao: RuleModelDao,
    private val rulesMapper: RulesMapper,
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val firebaseMarkerStorage: FirebaseMarkerStorage
) : LocaleAffectedRepository {

    /**
     * Emits the DAO's active-rule count for the given gateway. onEach only adds the load trigger,
     * so every count reaches the collector as it is.
     */
    suspend fun observeActiveRulesCount(gatewayId: String) =
        ruleModelDao.observeActiveItemsCount(gatewayId).onEach {
            // The load runs only when no active rule exists and this gateway's marker is still 0.
            // The marker is set once the load succeeds, so an empty result from the server cannot
            // start the load again on every emission.
            if (it == 0 && firebaseMarker == 0) {
                loadUsedAndRecommendedRules()
            }
        }

    suspend fun observeRules(gatewayId: String): Flow<List<RuleModel>> =
        ruleModelDao.observeAllItems(gatewayId).onEach {
            // Same trigger as the count observer, applied to the full list. The marker is read for
            // the current gateway, not for the gatewayId parameter.
            if (it.isEmpty() && firebaseMarker == 0) {
                loadUsedAndRecommendedRules()
            }
        }

    override suspend fun reloadFromApi() {
        // Skips the marker check, so a locale change always fetches and merges the rules again.
        loadUsedAndRecommendedRules()
    }

    suspend fun getAvailableRules() = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            val rules = apiServiceProvider.apiService.getAllAvailableRules(gatewayId).map {
                rulesMapper.map(
                    it,
                    gatewayId
                )
            }.filter {
                // Only rules that can be added and are not hidden are kept.
                it.canBeAdded && !it.hidden
            }.sortedWith { t1, t2 ->
                Collator.getInstance(Locale.getDefault()).compare(t1.name, t2.name)
            }
            NetworkResult.Success(rules)
        } catch (exception: Exception) {
            networkExceptionHandler.handleException(exception)
        }
    }

    suspend fun loadRuleTypeParams(ruleTypeId: Long) = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            val retrievedParams =
                apiServiceProvider.apiService.getRuleTypeParams(gatewayId, ruleTypeId)

            // Rule-type parameters go through the same mapParams call as the parameters of an
            // existing rule.
            NetworkResult.Success(rulesMapper.mapParams(retrievedParams, gatewayId))
        } catch (exception: Exception) {
            networkExceptionHandler.handleException(exception)
        }
    }

    suspend fun loadRuleParams(ruleId: Long) = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            val retrievedParams =
                apiServiceProvider.apiService.getRuleParams(gatewayId, ruleId)

            NetworkResult.Success(rulesMapper.mapParams(retrievedParams, gatewayId))
        } catch (exception: Exception) {
            networkExceptionHandler.handleException(exception)
        }
    }

    suspend fun createRule(
        ruleTypeId: Long,
        name: String,
        paramList: List<ApiRuleParam>
    ) = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            // Nothing is written to the local table here, so a new rule only appears locally after
            // the next load.
            apiServiceProvider.apiService.createRule(
                gatewayId,
                ruleTypeId,
                CreateRuleRequest(
                    instanceName = name,
                    params = paramList
                ),
            )
            NetworkResult.Success(Unit)
        } catch (exception: Exception) {
            networkExceptionHandler.handleException(exception)
        }
    }

    suspend fun updateRule(
        ruleId: Long,
        name: String,
        paramList: List<ApiRuleParam>
    ) = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            apiServiceProvider.apiService
                .updateRuleName(gatewayId, ruleId, UpdateRuleNameRequest(name))
            apiServiceProvider.apiService.updateRuleParams(gatewayId, ruleId, paramList)
            NetworkResult.Success(Unit)
        } catch (exception: Exception) {
            networkExceptionHandler.handleException(exception)
        }
    }

    suspend fun deleteRule(ruleId: Long) = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            // The server delete runs first. If it throws, the local row is kept and the two stay
            // in step.
            apiServiceProvider.apiService.deleteRule(gatewayId, ruleId)
            ruleModelDao.deleteItemById(gatewayId, ruleId)
            NetworkResult.Success(Unit)
        } catch (exception: Exception) {
            networkExceptionHandler.handleException(exception)
        }
    }

    /**
     * Plain holder with no logic in this class.
     */
    var ruleToOpen: RuleModel? = null

    suspend fun loadUsedAndRecommendedRules() = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            val usedRules = apiServiceProvider.apiService.getUsedRules(gatewayId)
            val recommendedRules = apiServiceProvider.apiService.getRecommendedRules(gatewayId)
            // Used rules come first, then recommended ones, and the mapper receives them as one
            // list.
            val rules = usedRules + recommendedRules
            val currentRules = ruleModelDao.getAllItems(gatewayId)
            val syncResult = rulesMapper.map(rules, currentRules, gatewayId)
            // Rows go through delete, update and insert in that order.
            ruleModelDao.delete(syncResult.listToDelete)
            ruleModelDao.update(syncResult.listToUpdate)
            // The marker is set only after the insert returns. An exception at any earlier step
            // leaves it at 0, so the empty-data observers try the load again on their next
            // emission.
            ruleModelDao.insert(syncResult.listToInsert).also { firebaseMarker = 1 }
        } catch (exception: Exception) {
            networkExceptionHandler.handleException(exception)
        }
    }

    // Per-gateway flag telling whether the initial rule load from the API has been done
    private var firebaseMarker: Int
        get() {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            // The key is the template with the gateway id filled in. A gateway that was never
            // loaded has no stored value and reads the default 0.
            return firebaseMarkerStorage.get("firebase_rules_time_%s".format(gatewayId), 0)
        }

        set(value) {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            firebaseMarkerStorage.set("firebase_rules_time_%s".format(gatewayId), value)
        }
}
