package cz.o2.smartbox.di

import com.google.android.gms.internal.firebase_auth_api.i8_2
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.impl.FeatureRouterImpl
import org.koin.dsl.module

val routerModule =
    module {
        // One shared router; the CrashLogger binding must exist before first resolution.
        single<FeatureRouter> {
            FeatureRouterImpl(
                i8_2.d(this),
                get<CrashLogger>(),
            )
        }
    }
