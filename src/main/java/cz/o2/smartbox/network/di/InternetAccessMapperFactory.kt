package cz.o2.smartbox.network.di

import cz.o2.smartbox.network.domain.InternetAccessMapper
import vs.a_2
import ys.f_2

/**
 * No dependencies are needed here; scope and parameters are ignored.
 */
internal object InternetAccessMapperFactory : Function2<f_2, a_2, InternetAccessMapper> {
    override fun invoke(scope: f_2, params: a_2): InternetAccessMapper = InternetAccessMapper()
}
