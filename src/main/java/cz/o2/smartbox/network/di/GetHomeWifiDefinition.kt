/*
 * Koin definition producing GetAccessPointsUseCase.GetHomeWifi with NetworkRepository resolved
 * from the scope; params go unused, and resolution fails if no NetworkRepository is registered.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.GetAccessPointsUseCase
import cz.o2.smartbox.network.domain.NetworkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetHomeWifiDefinition : Function2<Scope, ParametersHolder, GetAccessPointsUseCase.GetHomeWifi> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        GetAccessPointsUseCase.GetHomeWifi(scope.get(NetworkRepository::class))
}
