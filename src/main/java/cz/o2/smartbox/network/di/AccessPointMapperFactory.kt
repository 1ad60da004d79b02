/*
 * Supplies a Koin definition that builds a new AccessPointMapper on each call, using neither the
 * scope nor the parameters.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.AccessPointMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccessPointMapperFactory : Function2<Scope, ParametersHolder, AccessPointMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): AccessPointMapper = AccessPointMapper()
}
