/*
 * Supplies a Koin definition that returns a new InternetAccessMapper per call, using neither the
 * scope nor the parameters.
 */
package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.InternetAccessMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InternetAccessMapperFactory : Function2<Scope, ParametersHolder, InternetAccessMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): InternetAccessMapper = InternetAccessMapper()
}
