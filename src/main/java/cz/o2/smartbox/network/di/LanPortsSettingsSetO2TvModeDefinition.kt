/*
 * Builds LanPortsSettingsUseCase.SetO2TvMode for Koin with AdvancedNetworkRepository from the
 * scope, the same dependency the Get and SetPort definitions resolve; passed parameters are not
 * read.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.AdvancedNetworkRepository
import cz.o2.smartbox.network.domain.LanPortsSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanPortsSettingsSetO2TvModeDefinition : Function2<Scope, ParametersHolder, LanPortsSettingsUseCase.SetO2TvMode> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        LanPortsSettingsUseCase.SetO2TvMode(scope.get(AdvancedNetworkRepository::class))
}
