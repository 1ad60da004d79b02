/*
 * Keeps the server's users and their apps for a gateway in step with the local tables. The observe
 * methods return DAO flows keyed by gateway id, which defaults to the current gateway read at call
 * time. Each mutating method runs on Dispatchers.IO, calls the API first, and updates the local
 * DAO only once that call returns. It then yields NetworkResult.Success, while any exception is
 * handed to networkExceptionHandler and its result returned instead. loadFromApi rebuilds users
 * and apps in one insert, and observeUsers triggers it whenever the stored list is empty.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.request.api.AddMasterRequest
import cz.o2.smartbox.api.request.api.ConfirmPhoneChangeRequest
import cz.o2.smartbox.api.request.api.UpdatePhoneNumberRequest
import cz.o2.smartbox.api.request.api.UpdateUserAliasRequest
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.db.dao.UserAppModelDao
import cz.o2.smartbox.core.db.dao.UserModelDao
import cz.o2.smartbox.core.entity.AuthEntity
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.mapper.mapToModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class UserRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val userModelDao: UserModelDao,
    private val userAppModelDao: UserAppModelDao,
    private val gatewayRepository: GatewayRepository,
    private val currentUserRepository: CurrentUserRepository
) {
    /**
     * The default argument calls getCurrentGatewayId anew on every call, so a gateway switch
     * affects later calls but not flows already returned.
     */
    fun observeAllApps(
        gatewayId: String = gatewayRepository.getCurrentGatewayId()
    ) = userAppModelDao.observeApps(gatewayId)

    /**
     * A null current user id becomes an empty string for the lookup. A missing row maps to false,
     * so an unknown user reads as non-master.
     */
    fun observeIsMaster(gatewayId: String = gatewayRepository.getCurrentGatewayId()) =
        userModelDao.observeUser(gatewayId, currentUserRepository.getUserId().orEmpty()).map {
            it != null && it.isMaster
        }

    fun observeUser(
        gatewayId: String = gatewayRepository.getCurrentGatewayId(),
        userId: String
    ) = userModelDao.observeUser(gatewayId, userId)

    fun observeUserApps(
        gatewayId: String = gatewayRepository.getCurrentGatewayId(),
        userId: String
    ) =
        userAppModelDao.observeApps(gatewayId, userId)


    /**
     * For every emission that is an empty list, onEach runs loadFromApi before that empty list
     * reaches the collector. The refresh therefore suspends collection until the network round
     * finishes.
     */
    suspend fun observeUsers(
        gatewayId: String = gatewayRepository.getCurrentGatewayId()
    ) = userModelDao.observeUsers(gatewayId).onEach {
        if (it.isEmpty()) {
            loadFromApi()
        }
    }

    suspend fun addSecondaryPhoneNumber(userId: String, phoneNumber: String): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val gatewayId = gatewayRepository.getCurrentGatewayId()
                apiServiceProvider.apiService.addPhoneNumber(phoneNumber)
                // If the user row is not stored locally, the server change still reports success
                // and nothing local is written. A null list counts as empty, and `+` appends even
                // when the number is already present.
                userModelDao.getUser(gatewayId, userId)?.run {
                    userModelDao.update(
                        copy(
                            secondaryPhones = secondaryPhones.orEmpty() + phoneNumber
                        )
                    )
                }
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

    suspend fun confirmNumberChange(
        authEntity: AuthEntity,
        number: String,
        smsCode: String
    ): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // This step goes through longTimeoutApiService. updateMyPhone runs only after the
                // server accepts the SMS code, so a rejected code leaves the stored number
                // unchanged.
                apiServiceProvider.longTimeoutApiService.confirmPhoneNumberChange(
                    ConfirmPhoneChangeRequest(
                        authToken = authEntity.authToken,
                        authProvider = authEntity.authProvider,
                        token2fa = smsCode
                    )
                )
                userModelDao.updateMyPhone(number)
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

    suspend fun deleteApp(appId: String): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            // If the remote delete throws, the local app row is kept and the handler's result is
            // returned.
            apiServiceProvider.apiService.deleteApp(appId)
            userAppModelDao.deleteAppById(appId)
            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }

    suspend fun deleteUser(userId: String): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            // The local row is removed only after the server call completes, so the two stay
            // matched on failure.
            apiServiceProvider.apiService.deleteUser(gatewayId, userId)
            userModelDao.deleteUser(gatewayId, userId)
            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }

    /**
     * Yields Unit on success, otherwise whatever the handler returns, since the catch does not
     * rethrow.
     */
    suspend fun loadFromApi() = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            // coroutineScope waits for every async child. If one fetch fails, the others are
            // cancelled and the exception reaches the outer catch.
            coroutineScope {
                // With three users, three getUserApps requests start in parallel. They are then
                // awaited in list order, so each pair keeps its user's position. Apps are mapped
                // with the current app id and their owning user.
                val usersWithApps = apiServiceProvider.apiService.getGatewayUsers(gatewayId)
                    .users.orEmpty().map { it.mapToModel(gatewayId, currentUserRepository.getUserId()) }
                    .map { user ->
                        user to async {
                            apiServiceProvider.apiService.getUserApps(
                                gatewayId,
                                user.globalId
                            )
                                .apps.orEmpty()
                        }
                    }
                    .map { it.first to it.second.await().map { app -> app.mapToModel(currentUserRepository.getAppId(), it.first) } }
                // The insert happens only after all app lists have arrived, so a failed fetch
                // writes nothing at all.
                userModelDao.insertUsersAndApps(usersWithApps, gatewayId)
            }
            Unit
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }

    suspend fun removeSecondaryPhoneNumber(
        userId: String,
        phoneNumber: String
    ): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val gatewayId = gatewayRepository.getCurrentGatewayId()
                apiServiceProvider.apiService.deletePhoneNumber(phoneNumber)
                // On a List, `-` removes only the first matching entry, so a duplicated number
                // leaves one copy behind.
                userModelDao.getUser(gatewayId, userId)?.run {
                    userModelDao.update(
                        copy(
                            secondaryPhones = secondaryPhones.orEmpty() - phoneNumber
                        )
                    )
                }
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

    suspend fun setMaster(userId: String, master: Boolean): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val gatewayId = gatewayRepository.getCurrentGatewayId()
                // The flag picks between the add and remove endpoints, and the same flag is then
                // written locally.
                if (master) {
                    apiServiceProvider.apiService.addMaster(
                        gatewayId,
                        AddMasterRequest(userId)
                    )
                } else {
                    apiServiceProvider.apiService.removeMaster(
                        gatewayId,
                        userId
                    )
                }
                userModelDao.updateUserMaster(gatewayId, userId, master)
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

    suspend fun setName(userId: String, name: String): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val gatewayId = gatewayRepository.getCurrentGatewayId()
                // The request carries only the alias. The local rename targets the given userId in
                // the current gateway.
                apiServiceProvider.apiService.updateUserAlias(
                    UpdateUserAliasRequest(
                        alias = name
                    )
                )
                userModelDao.updateUserName(gatewayId, userId, name)
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

    suspend fun updateNumber(number: String): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // Nothing local is written here, because the stored number is only changed by
                // confirmNumberChange.
                apiServiceProvider.apiService.updatePhoneNumber(UpdatePhoneNumberRequest(number))
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }
}
