/*
 * Defines the Room database holding twelve entity tables, from gateways and access points to
 * rules, events and notifications, with one abstract DAO getter per table. Room generates the
 * concrete subclass, so each getter returns a generated DAO bound to this database instance.
 * Values that SQLite cannot store directly are mapped through the three registered converter
 * classes. The class also implements DatabaseWrapper, so callers can wipe every table without
 * depending on Room itself.
 */
package cz.o2.smartbox.core.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import cz.o2.smartbox.core.abstractions.DatabaseWrapper
import cz.o2.smartbox.core.converter.DbConverters
import cz.o2.smartbox.core.converter.EnumAdapters
import cz.o2.smartbox.core.converter.JsonConverters
import cz.o2.smartbox.core.db.dao.AccessPointModelDao
import cz.o2.smartbox.core.db.dao.CampaignModelDao
import cz.o2.smartbox.core.db.dao.DeviceTypeModelDao
import cz.o2.smartbox.core.db.dao.EventModelDao
import cz.o2.smartbox.core.db.dao.GatewayModelDao
import cz.o2.smartbox.core.db.dao.NetworkDeviceModelDao
import cz.o2.smartbox.core.db.dao.NotificationModelDao
import cz.o2.smartbox.core.db.dao.RuleModelDao
import cz.o2.smartbox.core.db.dao.ServiceModelDao
import cz.o2.smartbox.core.db.dao.TransducerModelDao
import cz.o2.smartbox.core.db.dao.UserAppModelDao
import cz.o2.smartbox.core.db.dao.UserModelDao
import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.db.model.CampaignModel
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.core.db.model.EventModel
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.NotificationModel
import cz.o2.smartbox.core.db.model.RuleModel
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.db.model.UserAppModel
import cz.o2.smartbox.core.db.model.UserModel

/**
 * Version 13 must be raised whenever an entity's columns change, or Room rejects the existing file
 * at open. With exportSchema true, Room exports each version's schema so migrations can be checked
 * against it.
 */
@Database(
    entities = [
        AccessPointModel::class,
        CampaignModel::class,
        GatewayModel::class,
        NetworkDeviceModel::class,
        RuleModel::class,
        UserAppModel::class,
        UserModel::class,
        ServiceModel::class,
        EventModel::class,
        DeviceTypeModel::class,
        TransducerModel::class,
        NotificationModel::class
    ],
    version = 13,
    exportSchema = true
)

/**
 * Converters from all three classes apply to every entity and DAO here, including query parameters
 * such as NetworkType or DeviceToPairType.
 */
@TypeConverters(EnumAdapters::class, JsonConverters::class, DbConverters::class)
abstract class AppDatabase : RoomDatabase(), DatabaseWrapper {

    /**
     * clearAllTables deletes every row of every entity table but keeps the schema, and Room
     * refuses to run it on the main thread.
     */
    override fun clearTables() = clearAllTables()

    companion object {
        // Name of the database file; data stored under one name is not found under another.
        const val DB_NAME = "smartbox.db"
    }

    abstract fun getGatewayModelDao(): GatewayModelDao
    abstract fun getAccessPointModelDao(): AccessPointModelDao
    abstract fun getCampaignModelDao(): CampaignModelDao
    abstract fun getNetworkDeviceModelDao(): NetworkDeviceModelDao
    abstract fun getRuleModelDao(): RuleModelDao
    abstract fun getUserAppModelDao(): UserAppModelDao
    abstract fun getUserModelDao(): UserModelDao
    abstract fun getServiceModelDao(): ServiceModelDao
    abstract fun getEventModelDao(): EventModelDao
    abstract fun getDeviceTypeModelDao(): DeviceTypeModelDao
    abstract fun getTransducerModelDao(): TransducerModelDao
    abstract fun getNotificationModelDao(): NotificationModelDao

}
