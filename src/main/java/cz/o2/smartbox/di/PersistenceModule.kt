package cz.o2.smartbox.di

import cz.o2.smartbox.core.abstractions.FirebaseMarkerStorage
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.impl.FirebaseMarkerStorageImpl
import cz.o2.smartbox.impl.PreferencesImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val persistenceModule =
    module {
        // The first argument is the Android context of this scope, the second resolved from the
        // graph.
        single<Preferences> {
            PreferencesImpl(
                androidContext(),
                get(),
            )
        }

        // Single, so all callers share one marker storage instance.
        single<FirebaseMarkerStorage> {
            FirebaseMarkerStorageImpl(
                androidContext(),
            )
        }
    }
