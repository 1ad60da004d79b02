/*
 * Wires the local storage layer into Koin: preferences, marker storage, the Room database and one
 * binding per DAO it exposes. The database is a single, so the DatabaseWrapper binding and every
 * DAO lookup go through the same AppDatabase instance, which is built on first request. The
 * Android context itself is exposed as the sync handler, and the database callback receives it.
 */
package cz.o2.smartbox.di

import androidx.room.Room
import cz.o2.smartbox.core.abstractions.DatabaseWrapper
import cz.o2.smartbox.core.abstractions.EventsServiceHandler
import cz.o2.smartbox.core.abstractions.FirebaseMarkerStorage
import cz.o2.smartbox.core.db.AppDatabase
import cz.o2.smartbox.core.di.DestructiveCallback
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

        single<FirebaseMarkerStorage> {
            FirebaseMarkerStorageImpl(
                androidContext(),
            )
        }

        // The background sync's start and stop: the Application
        single<EventsServiceHandler> { androidContext() as EventsServiceHandler }

        // The database: a schema change drops and rebuilds it (the callback clears the markers).
        single {
            Room.databaseBuilder(androidContext(), AppDatabase::class.java, AppDatabase.DB_NAME)
                .fallbackToDestructiveMigration()
                .addCallback(DestructiveCallback(get(), getOrNull<EventsServiceHandler>()))
                .build()
        }
        // This is the same instance as above, seen through the interface.
        single<DatabaseWrapper> { get<AppDatabase>() }
        single { get<AppDatabase>().getGatewayModelDao() }
        single { get<AppDatabase>().getAccessPointModelDao() }
        single { get<AppDatabase>().getCampaignModelDao() }
        single { get<AppDatabase>().getNetworkDeviceModelDao() }
        single { get<AppDatabase>().getRuleModelDao() }
        single { get<AppDatabase>().getUserAppModelDao() }
        single { get<AppDatabase>().getUserModelDao() }
        single { get<AppDatabase>().getServiceModelDao() }
        single { get<AppDatabase>().getEventModelDao() }
        single { get<AppDatabase>().getDeviceTypeModelDao() }
        single { get<AppDatabase>().getTransducerModelDao() }
        single { get<AppDatabase>().getNotificationModelDao() }
    }
