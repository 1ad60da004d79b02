/*
 * Builds LanPortsSettingsUseCase.SetPort for Koin from the scope's AdvancedNetworkRepository;
 * parameters are ignored, and resolution fails if that repository has no registered definition.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.AdvancedNetworkRepository
import cz.o2.smartbox.network.domain.LanPortsSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanPortsSettingsSetPortDefinition : Function2<Scope, ParametersHolder, LanPortsSettingsUseCase.SetPort> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        LanPortsSettingsUseCase.SetPort(scope.get(AdvancedNetworkRepository::class))
}
