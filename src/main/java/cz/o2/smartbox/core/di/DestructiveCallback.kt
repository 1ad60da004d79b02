/*
 * On a destructive Room migration, clears stored Firebase markers between a stop and a restart of
 * the events service.
 */
package cz.o2.smartbox.core.di

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import cz.o2.smartbox.core.abstractions.EventsServiceHandler
import cz.o2.smartbox.core.abstractions.FirebaseMarkerStorage

class DestructiveCallback constructor(
    private val firebaseMarkerStorage: FirebaseMarkerStorage,
    private val eventsServiceHandler: EventsServiceHandler?
) : RoomDatabase.Callback() {

    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        // Null-safe calls: with no handler, only the clear runs.
        eventsServiceHandler?.stopEventsService()
        firebaseMarkerStorage.clear()
        eventsServiceHandler?.startEventsService()
    }
}
