/*
 * Assembles a NetworkRepository for Koin from a gateway repository, a remote gateway API, an
 * exception handler, two mappers, an access point DAO and preferences, all taken from the scope.
 * Three of these are resolved into locals first, and the rest inline while the constructor
 * arguments are evaluated.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.db.dao.AccessPointModelDao
import cz.o2.smartbox.network.domain.AccessPointMapper
import cz.o2.smartbox.network.domain.InternetAccessMapper
import cz.o2.smartbox.network.domain.NetworkRepository
import cz.o2.smartbox.repo.GatewayRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkRepositoryFactory : Function2<Scope, ParametersHolder, NetworkRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): NetworkRepository {
        // Looked up in scope with the parameters, unlike the other lookups, which pass no
        // qualifier or parameters.
        val networkApi = scope.get(RemoteGatewayManager::class) { params } as RemoteGatewayManager
        // The declared types here and the cast above set the type scope.get returns, since a
        // lookup by class alone does not fix it.
        val exceptionHandler: NetworkExceptionHandler = scope.get(NetworkExceptionHandler::class)
        val accessPointMapper: AccessPointMapper = scope.get(AccessPointMapper::class)
        // Arguments are passed by position, so their order must match the NetworkRepository
        // constructor's parameter order.
        return NetworkRepository(
            scope.get(GatewayRepository::class),
            networkApi,
            exceptionHandler,
            accessPointMapper,
            scope.get(AccessPointModelDao::class),
            scope.get(Preferences::class),
            scope.get(InternetAccessMapper::class)
        )
    }
}
