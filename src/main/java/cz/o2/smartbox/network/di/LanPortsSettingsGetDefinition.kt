/*
 * Koin definition for LanPortsSettingsUseCase.Get that resolves AdvancedNetworkRepository from the
 * scope instead of NetworkRepository; parameters are ignored, and each invoke constructs a new use
 * case.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.AdvancedNetworkRepository
import cz.o2.smartbox.network.domain.LanPortsSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanPortsSettingsGetDefinition : Function2<Scope, ParametersHolder, LanPortsSettingsUseCase.Get> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        LanPortsSettingsUseCase.Get(scope.get(AdvancedNetworkRepository::class))
}
