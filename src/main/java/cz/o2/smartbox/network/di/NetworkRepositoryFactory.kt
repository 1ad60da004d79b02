package cz.o2.smartbox.network.di

import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.ar.di.ScopeResolver
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.db.dao.AccessPointModelDao
import cz.o2.smartbox.network.domain.AccessPointMapper
import cz.o2.smartbox.network.domain.InternetAccessMapper
import cz.o2.smartbox.network.domain.NetworkRepository
import cz.o2.smartbox.repo.GatewayRepository
import vs.a_2
import ys.f_2

/**
 * Builds the repository, resolving the remote gateway manager through ScopeResolver with the call
 * parameters and everything else from the scope by type.
 */
internal object NetworkRepositoryFactory : Function2<f_2, a_2, NetworkRepository> {
    override fun invoke(scope: f_2, params: a_2): NetworkRepository {
        // Named "$this$single" with the parameters, unlike the other lookups, which pass no
        // qualifier or parameters.
        val networkApi = ScopeResolver.resolve(scope, "\$this\$single", params, "it", RemoteGatewayManager::class.java, null, null) as RemoteGatewayManager
        val exceptionHandler: NetworkExceptionHandler = scope.a(null, NetworkExceptionHandler::class, null)
        val accessPointMapper: AccessPointMapper = scope.a(null, AccessPointMapper::class, null)
        // Arguments are positional, so their order must match the constructor: gateway repository,
        // API, handler, mapper, DAO, preferences, internet mapper.
        return NetworkRepository(
            scope.a(null, GatewayRepository::class, null),
            networkApi,
            exceptionHandler,
            accessPointMapper,
            scope.a(null, AccessPointModelDao::class, null),
            scope.a(null, Preferences::class, null),
            scope.a(null, InternetAccessMapper::class, null)
        )
    }
}
