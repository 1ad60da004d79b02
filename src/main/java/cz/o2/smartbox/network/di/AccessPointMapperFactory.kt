package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.AccessPointMapper
import vs.a_2
import ys.f_2

/**
 * The mapper takes no dependencies, so scope and parameters go unused.
 */
internal object AccessPointMapperFactory : Function2<f_2, a_2, AccessPointMapper> {
    override fun invoke(scope: f_2, params: a_2): AccessPointMapper = AccessPointMapper()
}
