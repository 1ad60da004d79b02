package cz.o2.smartbox.di

import com.google.android.gms.internal.firebase_auth_api.i8_2
import cz.o2.smartbox.core.abstractions.FirebaseMarkerStorage
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.impl.FirebaseMarkerStorageImpl
import cz.o2.smartbox.impl.PreferencesImpl
import org.koin.dsl.module

val persistenceModule =
    module {
        // The first argument is produced by i8_2.d from this scope, the second resolved from the
        // graph.
        single<Preferences> {
            PreferencesImpl(
                i8_2.d(this),
                get(),
            )
        }

        // Single, so all callers share one marker storage instance.
        single<FirebaseMarkerStorage> {
            FirebaseMarkerStorageImpl(
                i8_2.d(this),
            )
        }
    }
