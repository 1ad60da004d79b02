package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.AdvancedNetworkRepository
import cz.o2.smartbox.network.domain.LanPortsSettingsUseCase
import parameter.ParametersHolder
import scope.Scope

/**
 * Builds SetPort from AdvancedNetworkRepository, the same binding the other LAN port use cases
 * resolve; parameters are ignored.
 */
internal object LanPortsSettingsSetPortDefinition : Function2<Scope, ParametersHolder, LanPortsSettingsUseCase.SetPort> {
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        LanPortsSettingsUseCase.SetPort(p1.get(null, AdvancedNetworkRepository::class, null))
}
