/*
 * Manages the current gateway's services. Ordering and cancelling call the remote API and return
 * NetworkResult.Success(Unit); any exception goes to the network exception handler. Service lists
 * are fetched from the API, mapped with their gateway id and stored through the DAO, and reads
 * come from that DAO. observeServices links the two by starting loadFromApi whenever the cached
 * list for a gateway is empty. reloadFromApi, required by the locale-affected contract, reloads
 * for the current gateway.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.request.api.OrderServiceRequest
import cz.o2.smartbox.core.abstractions.LocaleAffectedRepository
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.db.dao.ServiceModelDao
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.repo.mapper.ServiceMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class ServiceRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val gatewayRepository: GatewayRepository,
    private val serviceModelDao: ServiceModelDao,
    private val serviceMapper: ServiceMapper,
) : LocaleAffectedRepository {

    suspend fun isEverythingAllowed() = gatewayRepository.getCurrentGateway().isSlovakBox

    /**
     * The gateway id is read once and used both as the path argument and inside the request body.
     * The API reply is discarded, so success means only that no exception was thrown.
     */
    suspend fun orderService(packageTypeId: Int) = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            val apiService = apiServiceProvider.apiService
            val serviceRequest = OrderServiceRequest(packageTypeId, gatewayId)
            apiService.orderService(gatewayId, serviceRequest)
            NetworkResult.Success(Unit)
        } catch (exception: Exception) {
            networkExceptionHandler.handleException(exception)
        }
    }

    /**
     * Reads only the local cache for the current gateway and makes no network call.
     */
    suspend fun getServiceOfGroup(packageGroup: PackageGroup) = withContext(Dispatchers.IO) {
        serviceModelDao.getServiceByGroup(gatewayRepository.getCurrentGatewayId(), packageGroup)
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun cancelService(packageId: Int) = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            val apiService = apiServiceProvider.apiService
            apiService.cancelService(gatewayId, packageId)
            NetworkResult.Success(Unit)
        } catch (exception: Exception) {
            networkExceptionHandler.handleException(exception)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun loadFromApi(gatewayId: String = gatewayRepository.getCurrentGatewayId()) = withContext(Dispatchers.IO) {
        try {
            val apiService = apiServiceProvider.apiService
            val response = apiService.getServices(gatewayId)
            val services = response.map { serviceMapper.map(it, gatewayId) }
            serviceModelDao.insert(services)
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }

    // Fetches the services from the API whenever the local cache is empty
    fun observeServices(gatewayId: String = gatewayRepository.getCurrentGatewayId()) =
        serviceModelDao.observeServices(gatewayId).onEach { services ->
            if (services.isEmpty()) {
                loadFromApi(gatewayId)
            }
        }

    /**
     * Relies on the default argument, so it reloads for whichever gateway is current when it is
     * called.
     */
    override suspend fun reloadFromApi() {
        loadFromApi()
    }
}
