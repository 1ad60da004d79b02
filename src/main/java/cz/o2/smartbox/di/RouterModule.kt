/*
 * Binds the feature router as a single Koin definition, built from the Android context and the
 * crash logger.
 */
package cz.o2.smartbox.di

import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.impl.FeatureRouterImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val routerModule =
    module {
        single<FeatureRouter> {
            FeatureRouterImpl(
                androidContext(),
                get<CrashLogger>(),
            )
        }
    }
