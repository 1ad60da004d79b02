/*
 * Defines a concrete SQLite schema of 23 tables for AppDatabase and hands out lazily built
 * data-access objects over it. The inner OpenHelperDelegate is wrapped in a RoomOpenHelper by
 * createOpenHelper. Through it the open helper creates, drops, validates and opens the schema, and
 * on every open onOpen switches foreign keys on and prepares invalidation tracking. Each DAO
 * getter builds its implementation at most once per database instance, passing this database in.
 * clearAllTables empties every table in one transaction, then checkpoints and compacts the file.
 * The table list is repeated in createAllTables, dropAllTables, onValidateSchema, clearAllTables
 * and createInvalidationTracker, and all five must stay in step.
 */
package cz.o2.smartbox.common.room.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cz.o2.smartbox.common.room.db.dao.CampaignModelDao;
import cz.o2.smartbox.common.room.db.dao.CampaignModelDaoImpl;
import cz.o2.smartbox.common.room.db.dao.ConnectionDao;
import cz.o2.smartbox.common.room.db.dao.ConnectionDaoImpl;
import cz.o2.smartbox.common.room.db.dao.DeviceDao;
import cz.o2.smartbox.common.room.db.dao.DeviceDaoImpl;
import cz.o2.smartbox.common.room.db.dao.EventDao;
import cz.o2.smartbox.common.room.db.dao.EventDaoImpl;
import cz.o2.smartbox.common.room.db.dao.EventModelDao;
import cz.o2.smartbox.common.room.db.dao.EventModelDaoImpl;
import cz.o2.smartbox.common.room.db.dao.GatewayDao;
import cz.o2.smartbox.common.room.db.dao.GatewayDaoImpl;
import cz.o2.smartbox.common.room.db.dao.GatewayModelDao;
import cz.o2.smartbox.common.room.db.dao.GatewayModelDaoImpl;
import cz.o2.smartbox.common.room.db.dao.LockDao;
import cz.o2.smartbox.common.room.db.dao.LockDaoImpl;
import cz.o2.smartbox.common.room.db.dao.NetworkDataDao;
import cz.o2.smartbox.common.room.db.dao.NetworkDataDaoImpl;
import cz.o2.smartbox.common.room.db.dao.NetworkDeviceDao;
import cz.o2.smartbox.common.room.db.dao.NetworkDeviceDao2;
import cz.o2.smartbox.common.room.db.dao.NetworkDeviceDao2Impl;
import cz.o2.smartbox.common.room.db.dao.NetworkDeviceDaoImpl;
import cz.o2.smartbox.common.room.db.dao.OcspModelDao;
import cz.o2.smartbox.common.room.db.dao.OcspModelDaoImpl;
import cz.o2.smartbox.common.room.db.dao.RuleDao;
import cz.o2.smartbox.common.room.db.dao.RuleDaoImpl;
import cz.o2.smartbox.common.room.db.dao.RuleTypeDao;
import cz.o2.smartbox.common.room.db.dao.RuleTypeDaoImpl;
import cz.o2.smartbox.common.room.db.dao.ServicePackageDao;
import cz.o2.smartbox.common.room.db.dao.ServicePackageDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Answers the abstract DAO getters of AppDatabase and keeps the schema details in
 * OpenHelperDelegate. The class is final. It keeps one instance of each DAO in the volatile fields
 * below, and each instance is built with this database as its only constructor argument. Schema
 * changes touch the delegate, clearAllTables and createInvalidationTracker together, and never the
 * getters.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * One cache slot per DAO, null until its getter first runs and never reset afterwards. The
     * fields are volatile so that a thread taking a getter's unlocked fast path sees a fully
     * constructed object once another thread has published it inside the synchronized block.
     * Without volatile, the Java memory model would not guarantee the double-checked locking in
     * the getters.
     */
    private volatile CampaignModelDao campaignModelDao;
    private volatile ConnectionDao connectionDao;
    private volatile DeviceDao deviceDao;
    private volatile EventDao eventDao;
    private volatile EventModelDao eventModelDao;
    private volatile GatewayDao gatewayDao;
    private volatile GatewayModelDao gatewayModelDao;
    private volatile LockDao lockDao;
    private volatile NetworkDataDao networkDataDao;
    private volatile NetworkDeviceDao networkDeviceDao;
    private volatile NetworkDeviceDao2 networkDeviceDao2;
    private volatile OcspModelDao ocspModelDao;
    private volatile RuleDao ruleDao;
    private volatile RuleTypeDao ruleTypeDao;
    private volatile ServicePackageDao servicePackageDao;

    /** Creates, drops and validates the schema of database version 12. */
    class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        /**
         * The number passed here is the schema version the open helper works toward;
         * createOpenHelper passes 12. A schema change needs this number, the tables built in
         * createAllTables, the expected TableInfo values in onValidateSchema and the identity
         * strings in createOpenHelper to move together.
         */
        OpenHelperDelegate(int version) {
            super(version);
        }

        /**
         * The open helper calls this on each open, after any create or upgrade step. The order of
         * steps matters. The database reference is stored first so the rest of the class can reach
         * this connection. Foreign keys are enabled before any callback touches data. The
         * invalidation tracker is prepared before user callbacks run.
         */
        @Override
        public void onOpen(SupportSQLiteDatabase database) {
            // Stored in the outer class field so that RoomDatabase members reading mDatabase work
            // with this connection from here on.
            AppDatabase_Impl.this.mDatabase = database;
            database.execSQL("PRAGMA foreign_keys = ON");
            // Prepares the tracker built by createInvalidationTracker on the connection passed in.
            // It must follow the assignment above and run on every open, because it is tied to
            // this particular connection.
            AppDatabase_Impl.this.internalInitInvalidationTracker(database);
            // Callbacks are optional, so a null list means there are none. The size is read once
            // and the list is walked by index, so callbacks run in registration order and each
            // receives the same open connection.
            if (AppDatabase_Impl.this.mCallbacks != null) {
                int _size = AppDatabase_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(database);
                }
            }
        }

        /**
         * Builds every table and index on a new or wiped file, then records the identity hash.
         * Each statement uses IF NOT EXISTS, so a table that already exists is left as it is
         * rather than failing, and any difference is caught only later by onValidateSchema.
         * Foreign keys may reference tables created further down the list, such as
         * TransducerModel. SQLite accepts this because the parent table is only looked up when
         * rows are written with enforcement on.
         */
        @Override
        public void createAllTables(SupportSQLiteDatabase database) {
            // Child of TransducerModel. The composite key (id, transducerId) lets the same id
            // occur once per transducer, and transducerId must match a TransducerModel.modelId.
            // The key's index leads with id, so the separate transducerId index is what lets
            // cascades and lookups by transducer avoid a full scan. The same pattern repeats for
            // DimmerModel, LockModel, MeterModel, OnOffModel and SensorModel.
            database.execSQL("CREATE TABLE IF NOT EXISTS `AlarmModel` (`id` TEXT NOT NULL, `name` TEXT, `transducerId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `type` INTEGER, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_AlarmModel_transducerId` ON `AlarmModel` (`transducerId`)");
            // Keyed by (campaignId, gatewayId), so one campaign id may appear once for each
            // gateway. Rows depend on GatewayModel.globalId and disappear with their gateway when
            // foreign keys are on. ConnectionModel, created on the next lines, follows the same
            // shape with (id, gatewayId) and a NOT NULL type.
            database.execSQL("CREATE TABLE IF NOT EXISTS `CampaignModel` (`campaignId` TEXT NOT NULL, `gatewayId` TEXT NOT NULL, `title` TEXT, `message` TEXT, `link` TEXT, `picture` TEXT, `hide` INTEGER NOT NULL, PRIMARY KEY(`campaignId`, `gatewayId`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_CampaignModel_gatewayId` ON `CampaignModel` (`gatewayId`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `ConnectionModel` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `gatewayId` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`, `gatewayId`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_ConnectionModel_gatewayId` ON `ConnectionModel` (`gatewayId`)");
            // Most columns are NOT NULL integers, so inserts must supply level, requestedValue,
            // factor, minLevel, maxLevel and step. Only name, unit, type and lastUpdateFromDevice
            // may be null. Each nullability declared here must match the notNull flag for the same
            // column in onValidateSchema.
            database.execSQL("CREATE TABLE IF NOT EXISTS `DimmerModel` (`id` TEXT NOT NULL, `name` TEXT, `transducerId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `requestedValue` INTEGER NOT NULL, `factor` INTEGER NOT NULL, `minLevel` INTEGER NOT NULL, `maxLevel` INTEGER NOT NULL, `step` INTEGER NOT NULL, `unit` TEXT, `type` INTEGER, `lastUpdateFromDevice` INTEGER, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_DimmerModel_transducerId` ON `DimmerModel` (`transducerId`)");
            // The primary key is (eventTime, gatewayId, eventType, eventSubType). Two events with
            // the same type and subtype at the same time for one gateway therefore collide on
            // insert. The key order here must equal the primary-key positions in onValidateSchema,
            // where eventTime is 1 and gatewayId 2, even though gatewayId is the first column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `EventModel` (`gatewayId` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `eventType` INTEGER NOT NULL, `eventSubType` INTEGER NOT NULL, `userId` TEXT, `serviceName` TEXT, `serviceId` INTEGER NOT NULL, `ruleName` TEXT, `userAlias` TEXT, `appName` TEXT, `specialApp` INTEGER NOT NULL, `deviceName` TEXT, `deviceId` TEXT, PRIMARY KEY(`eventTime`, `gatewayId`, `eventType`, `eventSubType`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_EventModel_gatewayId` ON `EventModel` (`gatewayId`)");
            // Root of the schema. Every gatewayId foreign key in the other tables points at
            // globalId here, and this table itself has no foreign keys or secondary indices. Only
            // globalId, missingCustomer and gatewayGroupId are NOT NULL. Every other column,
            // including integer columns such as armed and connected, may hold NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `GatewayModel` (`globalId` TEXT NOT NULL, `macAddress` TEXT, `vendor` TEXT, `model` TEXT, `name` TEXT, `firstConnect` TEXT, `customerId` TEXT, `publicKey` TEXT, `armed` INTEGER, `suspended` INTEGER, `connected` INTEGER, `fireAlarmSince` INTEGER, `securityBreachSince` INTEGER, `lastSecurityBreachSensor` TEXT, `lastFireAlarmSensor` TEXT, `waterLeakAlarmSince` INTEGER, `lastWaterLeakAlarmSensor` TEXT, `blacklisted` INTEGER, `blacklistedReason` TEXT, `version` TEXT, `paired` INTEGER, `missingCustomer` INTEGER NOT NULL, `missingCustomerDeadline` INTEGER, `country` TEXT, `gatewayGroupId` INTEGER NOT NULL, `gatewayGroupName` TEXT, PRIMARY KEY(`globalId`))");
            // Uses the same (id, transducerId) key and transducer cascade as AlarmModel.
            // remainingTimeout and handles are NOT NULL, while reason, type and state may be null.
            database.execSQL("CREATE TABLE IF NOT EXISTS `LockModel` (`id` TEXT NOT NULL, `name` TEXT, `transducerId` INTEGER NOT NULL, `reason` TEXT, `remainingTimeout` INTEGER NOT NULL, `type` INTEGER, `state` TEXT, `handles` INTEGER NOT NULL, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_LockModel_transducerId` ON `LockModel` (`transducerId`)");
            // MeterModel and SensorModel share an identical shape: the (id, transducerId) key plus
            // value, factor, unit and type. They are still separate tables, with separate indices
            // and separate validation entries.
            database.execSQL("CREATE TABLE IF NOT EXISTS `MeterModel` (`id` TEXT NOT NULL, `name` TEXT, `transducerId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `factor` INTEGER NOT NULL, `unit` TEXT, `type` INTEGER, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MeterModel_transducerId` ON `MeterModel` (`transducerId`)");
            // Holds one row per (gatewayId, type) pair, and both key columns are NOT NULL. Unlike
            // its neighbours it gets no separate gatewayId index, since the composite key already
            // leads with gatewayId. onValidateSchema expects an empty index set for this table, so
            // adding an index here means adding it there too.
            database.execSQL("CREATE TABLE IF NOT EXISTS `NetworkDataModel` (`gatewayId` TEXT NOT NULL, `data` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`gatewayId`, `type`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Keyed by id alone. gatewayId is nullable, and SQLite does not check a foreign key
            // whose child value is NULL, so a notification may exist without any gateway. When
            // gatewayId is set, deleting that gateway also deletes the notification.
            database.execSQL("CREATE TABLE IF NOT EXISTS `NotificationModel` (`id` TEXT NOT NULL, `gatewayId` TEXT, `type` TEXT, `text` TEXT, `url` TEXT, `token` TEXT, `receivedTime` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `ttl` INTEGER NOT NULL, `algorithm` TEXT, `interval` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_NotificationModel_gatewayId` ON `NotificationModel` (`gatewayId`)");
            // Stands alone with no foreign keys, so deleting gateways never touches it. A row is
            // identified only by the full (certSerial, keyHash, nameHash) triple. nextUpdate may
            // be null, while revoked is always present.
            database.execSQL("CREATE TABLE IF NOT EXISTS `OCSPModel` (`certSerial` INTEGER NOT NULL, `keyHash` TEXT NOT NULL, `nameHash` TEXT NOT NULL, `nextUpdate` INTEGER, `revoked` INTEGER NOT NULL, PRIMARY KEY(`certSerial`, `keyHash`, `nameHash`))");
            // Holds a single NOT NULL integer state beside the id, name, transducerId and type
            // columns it shares with the other transducer children.
            database.execSQL("CREATE TABLE IF NOT EXISTS `OnOffModel` (`id` TEXT NOT NULL, `name` TEXT, `transducerId` INTEGER NOT NULL, `state` INTEGER NOT NULL, `type` INTEGER, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_OnOffModel_transducerId` ON `OnOffModel` (`transducerId`)");
            // Another standalone table. Every column is part of the primary key, so each row is
            // just a distinct (packageTypeId, transducerTypeId, sensorSubtypeId) triple, and
            // inserting the same triple twice conflicts.
            database.execSQL("CREATE TABLE IF NOT EXISTS `PackageSensorModel` (`packageTypeId` INTEGER NOT NULL, `transducerTypeId` TEXT NOT NULL, `sensorSubtypeId` INTEGER NOT NULL, PRIMARY KEY(`packageTypeId`, `transducerTypeId`, `sensorSubtypeId`))");
            // Keyed by the integer id only. RuleTypeModel below shares most column names but is
            // keyed per gateway. gatewayId here is nullable, so a rule row may exist unattached to
            // any gateway, and then it survives gateway deletion.
            database.execSQL("CREATE TABLE IF NOT EXISTS `RuleModel` (`id` INTEGER NOT NULL, `gatewayId` TEXT, `packageId` INTEGER NOT NULL, `ruleTypeId` INTEGER NOT NULL, `name` TEXT, `instanceName` TEXT, `description` TEXT, `minCount` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, `supported` INTEGER NOT NULL, `active` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `scheduled` INTEGER NOT NULL, `canBeAdded` INTEGER NOT NULL, `recommended` INTEGER NOT NULL, `simpleDescription` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_RuleModel_gatewayId` ON `RuleModel` (`gatewayId`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `SensorModel` (`id` TEXT NOT NULL, `name` TEXT, `transducerId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `factor` INTEGER NOT NULL, `unit` TEXT, `type` INTEGER, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_SensorModel_transducerId` ON `SensorModel` (`transducerId`)");
            // The key is declared as (gatewayId, packageTypeId) even though packageTypeId is the
            // first column. Primary-key position 1 is therefore gatewayId and position 2 is
            // packageTypeId. The id column is NOT NULL but outside the key, so two rows may share
            // an id. price is the only REAL column in the schema.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ServicePackageModel` (`packageTypeId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `gatewayId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `price` REAL NOT NULL, `isDefault` INTEGER NOT NULL, `isOrdered` INTEGER NOT NULL, `currency` TEXT, PRIMARY KEY(`gatewayId`, `packageTypeId`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_ServicePackageModel_gatewayId` ON `ServicePackageModel` (`gatewayId`)");
            // The only table with an AUTOINCREMENT key. SQLite hands out modelId values larger
            // than any used before in this table and records them in sqlite_sequence, so the ids
            // of deleted transducers are not handed out again. Six child tables reference modelId
            // through their transducerId column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TransducerModel` (`modelId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `gatewayId` TEXT NOT NULL, `deviceName` TEXT, `lastConnect` INTEGER, `lastChanged` INTEGER, `batteryLevel` INTEGER NOT NULL, `active` INTEGER NOT NULL, `dil` INTEGER NOT NULL, `security` TEXT, `manufacturerId` TEXT, `productId` TEXT, `productType` TEXT, `blacklisted` INTEGER NOT NULL, FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Makes (deviceId, gatewayId) unique, so a device id may appear once per gateway.
            // Inserting ('d1', 'g1') twice conflicts, while ('d1', 'g1') and ('d1', 'g2') can
            // coexist. Inserts must handle this conflict even though modelId itself is assigned by
            // SQLite.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TransducerModel_deviceId_gatewayId` ON `TransducerModel` (`deviceId`, `gatewayId`)");
            // Second index, on gatewayId alone, for gateway lookups and cascade deletes. The
            // unique index above leads with deviceId, so it cannot serve a search by gatewayId
            // only.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TransducerModel_gatewayId` ON `TransducerModel` (`gatewayId`)");
            // The only table with two foreign keys, so a row is removed when either its gateway or
            // its user is deleted. Both link columns are nullable, and a NULL in either leaves
            // that link unchecked. UserModel rows also cascade from GatewayModel, so deleting a
            // gateway can reach a user device both directly and through its user.
            database.execSQL("CREATE TABLE IF NOT EXISTS `UserDeviceModel` (`globalId` TEXT NOT NULL, `userId` TEXT, `gatewayId` TEXT, `name` TEXT, `isPhone` INTEGER NOT NULL, `isThisDevice` INTEGER NOT NULL, `lastConnectedTime` INTEGER, `installedVersion` TEXT, `macAddress` TEXT, PRIMARY KEY(`globalId`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `UserModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_UserDeviceModel_gatewayId` ON `UserDeviceModel` (`gatewayId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_UserDeviceModel_userId` ON `UserDeviceModel` (`userId`)");
            // gatewayId is NOT NULL here, so every user belongs to a gateway and is removed with
            // it. The UserDeviceModel rows pointing at that user go in the same cascade.
            database.execSQL("CREATE TABLE IF NOT EXISTS `UserModel` (`globalId` TEXT NOT NULL, `gatewayId` TEXT NOT NULL, `authUid` TEXT, `alias` TEXT, `pictureUrl` TEXT, `phoneNumber` TEXT, `createdOn` INTEGER, `locale` TEXT, `isMaster` INTEGER NOT NULL, `isMe` INTEGER NOT NULL, `secondaryPhones` TEXT, PRIMARY KEY(`globalId`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_UserModel_gatewayId` ON `UserModel` (`gatewayId`)");
            // Holds only an integer id and an optional gatewayId. A widget row with a NULL
            // gatewayId survives gateway deletion, while one linked to a gateway is removed with
            // it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `WidgetModel` (`id` INTEGER NOT NULL, `gatewayId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_WidgetModel_gatewayId` ON `WidgetModel` (`gatewayId`)");
            // Has the same columns as RuleModel, but id is not part of the key and gatewayId is
            // NOT NULL. The key is (ruleTypeId, gatewayId), so each rule type appears once per
            // gateway. In onValidateSchema id carries primary-key position 0 and ruleTypeId
            // position 1.
            database.execSQL("CREATE TABLE IF NOT EXISTS `RuleTypeModel` (`id` INTEGER NOT NULL, `gatewayId` TEXT NOT NULL, `packageId` INTEGER NOT NULL, `ruleTypeId` INTEGER NOT NULL, `name` TEXT, `instanceName` TEXT, `description` TEXT, `minCount` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, `supported` INTEGER NOT NULL, `active` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `scheduled` INTEGER NOT NULL, `canBeAdded` INTEGER NOT NULL, `recommended` INTEGER NOT NULL, `simpleDescription` TEXT, PRIMARY KEY(`ruleTypeId`, `gatewayId`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_RuleTypeModel_gatewayId` ON `RuleTypeModel` (`gatewayId`)");
            // Keyed by the text column key, which StreamModel references. gatewayId is nullable.
            // Column names such as mNetworkTypeEnum and clientID keep their exact spelling, and
            // the names in onValidateSchema must match them character for character.
            database.execSQL("CREATE TABLE IF NOT EXISTS `NetworkDeviceModel` (`key` TEXT NOT NULL, `discoverySource` TEXT, `name` TEXT, `deviceType` TEXT, `active` INTEGER NOT NULL, `clientID` TEXT, `ipAddress` TEXT, `physAddress` TEXT, `interfaceName` TEXT, `ssid` TEXT, `operatingFrequencyBand` TEXT, `lastConnection` INTEGER, `lastChanged` INTEGER, `tags` TEXT, `signalStrength` INTEGER NOT NULL, `mNetworkTypeEnum` TEXT, `userAlias` TEXT, `gatewayId` TEXT, `username` TEXT, `password` TEXT, `firmwareVersion` TEXT, `reserved` INTEGER, PRIMARY KEY(`key`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_NetworkDeviceModel_gatewayId` ON `NetworkDeviceModel` (`gatewayId`)");
            // A grandchild of GatewayModel through NetworkDeviceModel. deviceKey must match a
            // NetworkDeviceModel.key, and rows are removed when that device is removed. The key
            // (id, deviceKey) lets the same stream id exist under several devices. The column
            // named URI is upper case, and onValidateSchema expects that spelling.
            database.execSQL("CREATE TABLE IF NOT EXISTS `StreamModel` (`id` TEXT NOT NULL, `URI` TEXT, `status` TEXT, `synchronizationSource` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `videoRate` INTEGER NOT NULL, `audioRate` INTEGER NOT NULL, `audioType` INTEGER NOT NULL, `videoSPS` TEXT, `videoVPS` TEXT, `videoPPS` TEXT, `videoCompression` TEXT, `deviceKey` TEXT NOT NULL, PRIMARY KEY(`id`, `deviceKey`), FOREIGN KEY(`deviceKey`) REFERENCES `NetworkDeviceModel`(`key`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_StreamModel_deviceKey` ON `StreamModel` (`deviceKey`)");
            // Bookkeeping table that RoomOpenHelper reads on open to compare the stored identity
            // hash with the one given in createOpenHelper. It is absent from the table lists in
            // dropAllTables, clearAllTables and the invalidation tracker, so those operations
            // leave it alone.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps a single row under the fixed id and replaces any earlier
            // hash instead of adding a second row. The string written here must equal the first of
            // the two strings given to RoomOpenHelper in createOpenHelper. Otherwise a later open
            // fails the identity comparison.
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8361f533a4bd3ebaca84b3087f32ae73')");
        }

        /**
         * Runs only when the file is first created. RoomOpenHelper calls it after createAllTables,
         * so creation callbacks can already read and write every table, for example to seed rows.
         * With no callbacks registered it does nothing.
         */
        @Override
        protected void onCreate(SupportSQLiteDatabase database) {
            if (AppDatabase_Impl.this.mCallbacks != null) {
                int _size = AppDatabase_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(database);
                }
            }
        }

        /**
         * Deletes every table of the schema when RoomOpenHelper falls back to a destructive
         * migration. The tables are then rebuilt by createAllTables, so all stored rows are lost.
         * IF EXISTS keeps each drop from failing when a table is already missing, as on a partly
         * built file.
         */
        @Override
        public void dropAllTables(SupportSQLiteDatabase database) {
            // Tables are dropped in the same order they are created, with GatewayModel before
            // several of its children. On the upgrade path this runs before onOpen has enabled
            // foreign keys on the connection, so the order does not set off cascades.
            database.execSQL("DROP TABLE IF EXISTS `AlarmModel`");
            database.execSQL("DROP TABLE IF EXISTS `CampaignModel`");
            database.execSQL("DROP TABLE IF EXISTS `ConnectionModel`");
            database.execSQL("DROP TABLE IF EXISTS `DimmerModel`");
            database.execSQL("DROP TABLE IF EXISTS `EventModel`");
            database.execSQL("DROP TABLE IF EXISTS `GatewayModel`");
            database.execSQL("DROP TABLE IF EXISTS `LockModel`");
            database.execSQL("DROP TABLE IF EXISTS `MeterModel`");
            database.execSQL("DROP TABLE IF EXISTS `NetworkDataModel`");
            database.execSQL("DROP TABLE IF EXISTS `NotificationModel`");
            database.execSQL("DROP TABLE IF EXISTS `OCSPModel`");
            database.execSQL("DROP TABLE IF EXISTS `OnOffModel`");
            database.execSQL("DROP TABLE IF EXISTS `PackageSensorModel`");
            database.execSQL("DROP TABLE IF EXISTS `RuleModel`");
            database.execSQL("DROP TABLE IF EXISTS `SensorModel`");
            database.execSQL("DROP TABLE IF EXISTS `ServicePackageModel`");
            database.execSQL("DROP TABLE IF EXISTS `TransducerModel`");
            database.execSQL("DROP TABLE IF EXISTS `UserDeviceModel`");
            database.execSQL("DROP TABLE IF EXISTS `UserModel`");
            database.execSQL("DROP TABLE IF EXISTS `WidgetModel`");
            database.execSQL("DROP TABLE IF EXISTS `RuleTypeModel`");
            database.execSQL("DROP TABLE IF EXISTS `NetworkDeviceModel`");
            database.execSQL("DROP TABLE IF EXISTS `StreamModel`");
            // After the drops, every registered callback is told about the destructive migration
            // in registration order. At this point the tables are already gone and not yet
            // recreated, so a callback must not expect to read or write them here.
            if (AppDatabase_Impl.this.mCallbacks != null) {
                int _size = AppDatabase_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(database);
                }
            }
        }

        /**
         * Runs before migrations are applied. DBUtil.dropFtsSyncTriggers removes the library's
         * full-text sync triggers. createAllTables creates no such triggers for this schema.
         */
        @Override
        public void onPreMigrate(SupportSQLiteDatabase database) {
            DBUtil.dropFtsSyncTriggers(database);
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            // The map size hint equals the table's column count, five here, and only presizes the
            // map. Keys are column names. A column missing on either side, or an extra column on
            // disk, makes the maps differ and the comparison fail.
            HashMap<String, TableInfo.Column> _columnsAlarmModel = new HashMap(5);
            // The arguments are the name, the declared type, the NOT NULL flag, the position in
            // the primary key (0 when outside it), the default value and a source marker. Here id
            // is NOT NULL and first in the key (id, transducerId), and transducerId, two lines
            // down, has position 2. A null default means the table must declare no DEFAULT for the
            // column.
            _columnsAlarmModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsAlarmModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            _columnsAlarmModel.put("transducerId", new TableInfo.Column("transducerId", "INTEGER", true, 2, null, 1));
            _columnsAlarmModel.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
            _columnsAlarmModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysAlarmModel = new HashSet(1);
            // Expected foreign key, with arguments in this order: referenced table, ON DELETE
            // action, ON UPDATE action, local columns and referenced columns. It mirrors the
            // clause in createAllTables. Changing CASCADE there without changing it here makes
            // validation fail.
            _foreignKeysAlarmModel.add(new TableInfo.ForeignKey("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"transducerId"}), Arrays.asList(new String[]{"modelId"})));
            HashSet<TableInfo.Index> _indicesAlarmModel = new HashSet(1);
            // Expected index, given as its name, unique flag and column list. The name must match
            // the CREATE INDEX name exactly, because indices are compared by these values.
            _indicesAlarmModel.add(new TableInfo.Index("index_AlarmModel_transducerId", false, Arrays.asList(new String[]{"transducerId"})));
            TableInfo _infoAlarmModel = new TableInfo("AlarmModel", _columnsAlarmModel, _foreignKeysAlarmModel, _indicesAlarmModel);
            // Reads the table as it exists now. A missing table yields no columns, which never
            // equals the expected info, so the method falls through to the AlarmModel failure
            // result.
            TableInfo _existingAlarmModel = TableInfo.read(database, "AlarmModel");
            // Only a match here lets the method go on. The checks for the other 22 tables are
            // nested inside this branch in the same way, and each table's failure return sits just
            // after its own closing brace.
            if (_infoAlarmModel.equals(_existingAlarmModel)) {
                HashMap<String, TableInfo.Column> _columnsCampaignModel = new HashMap(7);
                _columnsCampaignModel.put("campaignId", new TableInfo.Column("campaignId", "TEXT", true, 1, null, 1));
                _columnsCampaignModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 2, null, 1));
                _columnsCampaignModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsCampaignModel.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                _columnsCampaignModel.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                _columnsCampaignModel.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
                _columnsCampaignModel.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCampaignModel = new HashSet(1);
                _foreignKeysCampaignModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"gatewayId"}), Arrays.asList(new String[]{"globalId"})));
                HashSet<TableInfo.Index> _indicesCampaignModel = new HashSet(1);
                _indicesCampaignModel.add(new TableInfo.Index("index_CampaignModel_gatewayId", false, Arrays.asList(new String[]{"gatewayId"})));
                TableInfo _infoCampaignModel = new TableInfo("CampaignModel", _columnsCampaignModel, _foreignKeysCampaignModel, _indicesCampaignModel);
                TableInfo _existingCampaignModel = TableInfo.read(database, "CampaignModel");
                if (_infoCampaignModel.equals(_existingCampaignModel)) {
                    HashMap<String, TableInfo.Column> _columnsConnectionModel = new HashMap(4);
                    _columnsConnectionModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                    _columnsConnectionModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                    _columnsConnectionModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 2, null, 1));
                    _columnsConnectionModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysConnectionModel = new HashSet(1);
                    _foreignKeysConnectionModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"gatewayId"}), Arrays.asList(new String[]{"globalId"})));
                    HashSet<TableInfo.Index> _indicesConnectionModel = new HashSet(1);
                    _indicesConnectionModel.add(new TableInfo.Index("index_ConnectionModel_gatewayId", false, Arrays.asList(new String[]{"gatewayId"})));
                    TableInfo _infoConnectionModel = new TableInfo("ConnectionModel", _columnsConnectionModel, _foreignKeysConnectionModel, _indicesConnectionModel);
                    TableInfo _existingConnectionModel = TableInfo.read(database, "ConnectionModel");
                    if (_infoConnectionModel.equals(_existingConnectionModel)) {
                        HashMap<String, TableInfo.Column> _columnsDimmerModel = new HashMap(12);
                        _columnsDimmerModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        _columnsDimmerModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        _columnsDimmerModel.put("transducerId", new TableInfo.Column("transducerId", "INTEGER", true, 2, null, 1));
                        _columnsDimmerModel.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                        _columnsDimmerModel.put("requestedValue", new TableInfo.Column("requestedValue", "INTEGER", true, 0, null, 1));
                        _columnsDimmerModel.put("factor", new TableInfo.Column("factor", "INTEGER", true, 0, null, 1));
                        _columnsDimmerModel.put("minLevel", new TableInfo.Column("minLevel", "INTEGER", true, 0, null, 1));
                        _columnsDimmerModel.put("maxLevel", new TableInfo.Column("maxLevel", "INTEGER", true, 0, null, 1));
                        _columnsDimmerModel.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, 1));
                        _columnsDimmerModel.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                        _columnsDimmerModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                        _columnsDimmerModel.put("lastUpdateFromDevice", new TableInfo.Column("lastUpdateFromDevice", "INTEGER", false, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysDimmerModel = new HashSet(1);
                        _foreignKeysDimmerModel.add(new TableInfo.ForeignKey("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"transducerId"}), Arrays.asList(new String[]{"modelId"})));
                        HashSet<TableInfo.Index> _indicesDimmerModel = new HashSet(1);
                        _indicesDimmerModel.add(new TableInfo.Index("index_DimmerModel_transducerId", false, Arrays.asList(new String[]{"transducerId"})));
                        TableInfo _infoDimmerModel = new TableInfo("DimmerModel", _columnsDimmerModel, _foreignKeysDimmerModel, _indicesDimmerModel);
                        TableInfo _existingDimmerModel = TableInfo.read(database, "DimmerModel");
                        if (_infoDimmerModel.equals(_existingDimmerModel)) {
                            HashMap<String, TableInfo.Column> _columnsEventModel = new HashMap(13);
                            // gatewayId comes first in the column list but has primary-key
                            // position 2. Positions follow the PRIMARY KEY clause (eventTime,
                            // gatewayId, eventType, eventSubType), not the column order.
                            _columnsEventModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 2, null, 1));
                            _columnsEventModel.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 1, null, 1));
                            _columnsEventModel.put("eventType", new TableInfo.Column("eventType", "INTEGER", true, 3, null, 1));
                            _columnsEventModel.put("eventSubType", new TableInfo.Column("eventSubType", "INTEGER", true, 4, null, 1));
                            _columnsEventModel.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                            _columnsEventModel.put("serviceName", new TableInfo.Column("serviceName", "TEXT", false, 0, null, 1));
                            _columnsEventModel.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, 1));
                            _columnsEventModel.put("ruleName", new TableInfo.Column("ruleName", "TEXT", false, 0, null, 1));
                            _columnsEventModel.put("userAlias", new TableInfo.Column("userAlias", "TEXT", false, 0, null, 1));
                            _columnsEventModel.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                            _columnsEventModel.put("specialApp", new TableInfo.Column("specialApp", "INTEGER", true, 0, null, 1));
                            _columnsEventModel.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
                            _columnsEventModel.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
                            HashSet<TableInfo.ForeignKey> _foreignKeysEventModel = new HashSet(1);
                            _foreignKeysEventModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"gatewayId"}), Arrays.asList(new String[]{"globalId"})));
                            HashSet<TableInfo.Index> _indicesEventModel = new HashSet(1);
                            _indicesEventModel.add(new TableInfo.Index("index_EventModel_gatewayId", false, Arrays.asList(new String[]{"gatewayId"})));
                            TableInfo _infoEventModel = new TableInfo("EventModel", _columnsEventModel, _foreignKeysEventModel, _indicesEventModel);
                            TableInfo _existingEventModel = TableInfo.read(database, "EventModel");
                            if (_infoEventModel.equals(_existingEventModel)) {
                                // Twenty-six expected columns, matching the 26 in CREATE TABLE.
                                // The three NOT NULL flags, on globalId, missingCustomer and
                                // gatewayGroupId, must agree with the table on disk.
                                HashMap<String, TableInfo.Column> _columnsGatewayModel = new HashMap(26);
                                _columnsGatewayModel.put("globalId", new TableInfo.Column("globalId", "TEXT", true, 1, null, 1));
                                _columnsGatewayModel.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, 1));
                                _columnsGatewayModel.put("vendor", new TableInfo.Column("vendor", "TEXT", false, 0, null, 1));
                                _columnsGatewayModel.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
                                _columnsGatewayModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                _columnsGatewayModel.put("firstConnect", new TableInfo.Column("firstConnect", "TEXT", false, 0, null, 1));
                                _columnsGatewayModel.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
                                _columnsGatewayModel.put("publicKey", new TableInfo.Column("publicKey", "TEXT", false, 0, null, 1));
                                _columnsGatewayModel.put("armed", new TableInfo.Column("armed", "INTEGER", false, 0, null, 1));
                                _columnsGatewayModel.put("suspended", new TableInfo.Column("suspended", "INTEGER", false, 0, null, 1));
                                _columnsGatewayModel.put("connected", new TableInfo.Column("connected", "INTEGER", false, 0, null, 1));
                                _columnsGatewayModel.put("fireAlarmSince", new TableInfo.Column("fireAlarmSince", "INTEGER", false, 0, null, 1));
                                _columnsGatewayModel.put("securityBreachSince", new TableInfo.Column("securityBreachSince", "INTEGER", false, 0, null, 1));
                                _columnsGatewayModel.put("lastSecurityBreachSensor", new TableInfo.Column("lastSecurityBreachSensor", "TEXT", false, 0, null, 1));
                                _columnsGatewayModel.put("lastFireAlarmSensor", new TableInfo.Column("lastFireAlarmSensor", "TEXT", false, 0, null, 1));
                                _columnsGatewayModel.put("waterLeakAlarmSince", new TableInfo.Column("waterLeakAlarmSince", "INTEGER", false, 0, null, 1));
                                _columnsGatewayModel.put("lastWaterLeakAlarmSensor", new TableInfo.Column("lastWaterLeakAlarmSensor", "TEXT", false, 0, null, 1));
                                _columnsGatewayModel.put("blacklisted", new TableInfo.Column("blacklisted", "INTEGER", false, 0, null, 1));
                                _columnsGatewayModel.put("blacklistedReason", new TableInfo.Column("blacklistedReason", "TEXT", false, 0, null, 1));
                                _columnsGatewayModel.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
                                _columnsGatewayModel.put("paired", new TableInfo.Column("paired", "INTEGER", false, 0, null, 1));
                                _columnsGatewayModel.put("missingCustomer", new TableInfo.Column("missingCustomer", "INTEGER", true, 0, null, 1));
                                _columnsGatewayModel.put("missingCustomerDeadline", new TableInfo.Column("missingCustomerDeadline", "INTEGER", false, 0, null, 1));
                                _columnsGatewayModel.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                                _columnsGatewayModel.put("gatewayGroupId", new TableInfo.Column("gatewayGroupId", "INTEGER", true, 0, null, 1));
                                _columnsGatewayModel.put("gatewayGroupName", new TableInfo.Column("gatewayGroupName", "TEXT", false, 0, null, 1));
                                // GatewayModel declares no foreign keys or indices, so both
                                // expected sets are empty. An index created on this table without
                                // a matching entry here would make the comparison fail.
                                HashSet<TableInfo.ForeignKey> _foreignKeysGatewayModel = new HashSet(0);
                                HashSet<TableInfo.Index> _indicesGatewayModel = new HashSet(0);
                                TableInfo _infoGatewayModel = new TableInfo("GatewayModel", _columnsGatewayModel, _foreignKeysGatewayModel, _indicesGatewayModel);
                                TableInfo _existingGatewayModel = TableInfo.read(database, "GatewayModel");
                                if (_infoGatewayModel.equals(_existingGatewayModel)) {
                                    HashMap<String, TableInfo.Column> _columnsLockModel = new HashMap(8);
                                    _columnsLockModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                    _columnsLockModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                    _columnsLockModel.put("transducerId", new TableInfo.Column("transducerId", "INTEGER", true, 2, null, 1));
                                    _columnsLockModel.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
                                    _columnsLockModel.put("remainingTimeout", new TableInfo.Column("remainingTimeout", "INTEGER", true, 0, null, 1));
                                    _columnsLockModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                                    _columnsLockModel.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                                    _columnsLockModel.put("handles", new TableInfo.Column("handles", "INTEGER", true, 0, null, 1));
                                    HashSet<TableInfo.ForeignKey> _foreignKeysLockModel = new HashSet(1);
                                    _foreignKeysLockModel.add(new TableInfo.ForeignKey("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"transducerId"}), Arrays.asList(new String[]{"modelId"})));
                                    HashSet<TableInfo.Index> _indicesLockModel = new HashSet(1);
                                    _indicesLockModel.add(new TableInfo.Index("index_LockModel_transducerId", false, Arrays.asList(new String[]{"transducerId"})));
                                    TableInfo _infoLockModel = new TableInfo("LockModel", _columnsLockModel, _foreignKeysLockModel, _indicesLockModel);
                                    TableInfo _existingLockModel = TableInfo.read(database, "LockModel");
                                    if (_infoLockModel.equals(_existingLockModel)) {
                                        HashMap<String, TableInfo.Column> _columnsMeterModel = new HashMap(7);
                                        _columnsMeterModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                        _columnsMeterModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                        _columnsMeterModel.put("transducerId", new TableInfo.Column("transducerId", "INTEGER", true, 2, null, 1));
                                        _columnsMeterModel.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
                                        _columnsMeterModel.put("factor", new TableInfo.Column("factor", "INTEGER", true, 0, null, 1));
                                        _columnsMeterModel.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                                        _columnsMeterModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                                        HashSet<TableInfo.ForeignKey> _foreignKeysMeterModel = new HashSet(1);
                                        _foreignKeysMeterModel.add(new TableInfo.ForeignKey("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"transducerId"}), Arrays.asList(new String[]{"modelId"})));
                                        HashSet<TableInfo.Index> _indicesMeterModel = new HashSet(1);
                                        _indicesMeterModel.add(new TableInfo.Index("index_MeterModel_transducerId", false, Arrays.asList(new String[]{"transducerId"})));
                                        TableInfo _infoMeterModel = new TableInfo("MeterModel", _columnsMeterModel, _foreignKeysMeterModel, _indicesMeterModel);
                                        TableInfo _existingMeterModel = TableInfo.read(database, "MeterModel");
                                        if (_infoMeterModel.equals(_existingMeterModel)) {
                                            HashMap<String, TableInfo.Column> _columnsNetworkDataModel = new HashMap(3);
                                            _columnsNetworkDataModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 1, null, 1));
                                            _columnsNetworkDataModel.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                                            _columnsNetworkDataModel.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
                                            HashSet<TableInfo.ForeignKey> _foreignKeysNetworkDataModel = new HashSet(1);
                                            _foreignKeysNetworkDataModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"gatewayId"}), Arrays.asList(new String[]{"globalId"})));
                                            // The expected index set is empty, matching
                                            // createAllTables, which gives this table only its
                                            // primary key.
                                            HashSet<TableInfo.Index> _indicesNetworkDataModel = new HashSet(0);
                                            TableInfo _infoNetworkDataModel = new TableInfo("NetworkDataModel", _columnsNetworkDataModel, _foreignKeysNetworkDataModel, _indicesNetworkDataModel);
                                            TableInfo _existingNetworkDataModel = TableInfo.read(database, "NetworkDataModel");
                                            if (_infoNetworkDataModel.equals(_existingNetworkDataModel)) {
                                                HashMap<String, TableInfo.Column> _columnsNotificationModel = new HashMap(11);
                                                _columnsNotificationModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                _columnsNotificationModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", false, 0, null, 1));
                                                _columnsNotificationModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                                                _columnsNotificationModel.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                                                _columnsNotificationModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                                                _columnsNotificationModel.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                                                _columnsNotificationModel.put("receivedTime", new TableInfo.Column("receivedTime", "INTEGER", true, 0, null, 1));
                                                _columnsNotificationModel.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                                                _columnsNotificationModel.put("ttl", new TableInfo.Column("ttl", "INTEGER", true, 0, null, 1));
                                                _columnsNotificationModel.put("algorithm", new TableInfo.Column("algorithm", "TEXT", false, 0, null, 1));
                                                _columnsNotificationModel.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
                                                HashSet<TableInfo.ForeignKey> _foreignKeysNotificationModel = new HashSet(1);
                                                _foreignKeysNotificationModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"gatewayId"}), Arrays.asList(new String[]{"globalId"})));
                                                HashSet<TableInfo.Index> _indicesNotificationModel = new HashSet(1);
                                                _indicesNotificationModel.add(new TableInfo.Index("index_NotificationModel_gatewayId", false, Arrays.asList(new String[]{"gatewayId"})));
                                                TableInfo _infoNotificationModel = new TableInfo("NotificationModel", _columnsNotificationModel, _foreignKeysNotificationModel, _indicesNotificationModel);
                                                TableInfo _existingNotificationModel = TableInfo.read(database, "NotificationModel");
                                                if (_infoNotificationModel.equals(_existingNotificationModel)) {
                                                    HashMap<String, TableInfo.Column> _columnsOCSPModel = new HashMap(5);
                                                    _columnsOCSPModel.put("certSerial", new TableInfo.Column("certSerial", "INTEGER", true, 1, null, 1));
                                                    _columnsOCSPModel.put("keyHash", new TableInfo.Column("keyHash", "TEXT", true, 2, null, 1));
                                                    _columnsOCSPModel.put("nameHash", new TableInfo.Column("nameHash", "TEXT", true, 3, null, 1));
                                                    _columnsOCSPModel.put("nextUpdate", new TableInfo.Column("nextUpdate", "INTEGER", false, 0, null, 1));
                                                    _columnsOCSPModel.put("revoked", new TableInfo.Column("revoked", "INTEGER", true, 0, null, 1));
                                                    HashSet<TableInfo.ForeignKey> _foreignKeysOCSPModel = new HashSet(0);
                                                    HashSet<TableInfo.Index> _indicesOCSPModel = new HashSet(0);
                                                    TableInfo _infoOCSPModel = new TableInfo("OCSPModel", _columnsOCSPModel, _foreignKeysOCSPModel, _indicesOCSPModel);
                                                    TableInfo _existingOCSPModel = TableInfo.read(database, "OCSPModel");
                                                    if (_infoOCSPModel.equals(_existingOCSPModel)) {
                                                        HashMap<String, TableInfo.Column> _columnsOnOffModel = new HashMap(5);
                                                        _columnsOnOffModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                        _columnsOnOffModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                                        _columnsOnOffModel.put("transducerId", new TableInfo.Column("transducerId", "INTEGER", true, 2, null, 1));
                                                        _columnsOnOffModel.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                                                        _columnsOnOffModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                                                        HashSet<TableInfo.ForeignKey> _foreignKeysOnOffModel = new HashSet(1);
                                                        _foreignKeysOnOffModel.add(new TableInfo.ForeignKey("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"transducerId"}), Arrays.asList(new String[]{"modelId"})));
                                                        HashSet<TableInfo.Index> _indicesOnOffModel = new HashSet(1);
                                                        _indicesOnOffModel.add(new TableInfo.Index("index_OnOffModel_transducerId", false, Arrays.asList(new String[]{"transducerId"})));
                                                        TableInfo _infoOnOffModel = new TableInfo("OnOffModel", _columnsOnOffModel, _foreignKeysOnOffModel, _indicesOnOffModel);
                                                        TableInfo _existingOnOffModel = TableInfo.read(database, "OnOffModel");
                                                        if (_infoOnOffModel.equals(_existingOnOffModel)) {
                                                            HashMap<String, TableInfo.Column> _columnsPackageSensorModel = new HashMap(3);
                                                            _columnsPackageSensorModel.put("packageTypeId", new TableInfo.Column("packageTypeId", "INTEGER", true, 1, null, 1));
                                                            _columnsPackageSensorModel.put("transducerTypeId", new TableInfo.Column("transducerTypeId", "TEXT", true, 2, null, 1));
                                                            _columnsPackageSensorModel.put("sensorSubtypeId", new TableInfo.Column("sensorSubtypeId", "INTEGER", true, 3, null, 1));
                                                            HashSet<TableInfo.ForeignKey> _foreignKeysPackageSensorModel = new HashSet(0);
                                                            HashSet<TableInfo.Index> _indicesPackageSensorModel = new HashSet(0);
                                                            TableInfo _infoPackageSensorModel = new TableInfo("PackageSensorModel", _columnsPackageSensorModel, _foreignKeysPackageSensorModel, _indicesPackageSensorModel);
                                                            TableInfo _existingPackageSensorModel = TableInfo.read(database, "PackageSensorModel");
                                                            if (_infoPackageSensorModel.equals(_existingPackageSensorModel)) {
                                                                HashMap<String, TableInfo.Column> _columnsRuleModel = new HashMap(16);
                                                                _columnsRuleModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                                _columnsRuleModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", false, 0, null, 1));
                                                                _columnsRuleModel.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0, null, 1));
                                                                _columnsRuleModel.put("ruleTypeId", new TableInfo.Column("ruleTypeId", "INTEGER", true, 0, null, 1));
                                                                _columnsRuleModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                                                _columnsRuleModel.put("instanceName", new TableInfo.Column("instanceName", "TEXT", false, 0, null, 1));
                                                                _columnsRuleModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                                                                _columnsRuleModel.put("minCount", new TableInfo.Column("minCount", "INTEGER", true, 0, null, 1));
                                                                _columnsRuleModel.put("maxCount", new TableInfo.Column("maxCount", "INTEGER", true, 0, null, 1));
                                                                _columnsRuleModel.put("supported", new TableInfo.Column("supported", "INTEGER", true, 0, null, 1));
                                                                _columnsRuleModel.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                                                                _columnsRuleModel.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
                                                                _columnsRuleModel.put("scheduled", new TableInfo.Column("scheduled", "INTEGER", true, 0, null, 1));
                                                                _columnsRuleModel.put("canBeAdded", new TableInfo.Column("canBeAdded", "INTEGER", true, 0, null, 1));
                                                                _columnsRuleModel.put("recommended", new TableInfo.Column("recommended", "INTEGER", true, 0, null, 1));
                                                                _columnsRuleModel.put("simpleDescription", new TableInfo.Column("simpleDescription", "TEXT", false, 0, null, 1));
                                                                HashSet<TableInfo.ForeignKey> _foreignKeysRuleModel = new HashSet(1);
                                                                _foreignKeysRuleModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"gatewayId"}), Arrays.asList(new String[]{"globalId"})));
                                                                HashSet<TableInfo.Index> _indicesRuleModel = new HashSet(1);
                                                                _indicesRuleModel.add(new TableInfo.Index("index_RuleModel_gatewayId", false, Arrays.asList(new String[]{"gatewayId"})));
                                                                TableInfo _infoRuleModel = new TableInfo("RuleModel", _columnsRuleModel, _foreignKeysRuleModel, _indicesRuleModel);
                                                                TableInfo _existingRuleModel = TableInfo.read(database, "RuleModel");
                                                                if (_infoRuleModel.equals(_existingRuleModel)) {
                                                                    HashMap<String, TableInfo.Column> _columnsSensorModel = new HashMap(7);
                                                                    _columnsSensorModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                                    _columnsSensorModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                                                    _columnsSensorModel.put("transducerId", new TableInfo.Column("transducerId", "INTEGER", true, 2, null, 1));
                                                                    _columnsSensorModel.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
                                                                    _columnsSensorModel.put("factor", new TableInfo.Column("factor", "INTEGER", true, 0, null, 1));
                                                                    _columnsSensorModel.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                                                                    _columnsSensorModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                                                                    HashSet<TableInfo.ForeignKey> _foreignKeysSensorModel = new HashSet(1);
                                                                    _foreignKeysSensorModel.add(new TableInfo.ForeignKey("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"transducerId"}), Arrays.asList(new String[]{"modelId"})));
                                                                    HashSet<TableInfo.Index> _indicesSensorModel = new HashSet(1);
                                                                    _indicesSensorModel.add(new TableInfo.Index("index_SensorModel_transducerId", false, Arrays.asList(new String[]{"transducerId"})));
                                                                    TableInfo _infoSensorModel = new TableInfo("SensorModel", _columnsSensorModel, _foreignKeysSensorModel, _indicesSensorModel);
                                                                    TableInfo _existingSensorModel = TableInfo.read(database, "SensorModel");
                                                                    if (_infoSensorModel.equals(_existingSensorModel)) {
                                                                        HashMap<String, TableInfo.Column> _columnsServicePackageModel = new HashMap(9);
                                                                        // gatewayId carries position 1 and packageTypeId
                                                                        // position 2, the reverse of their column order,
                                                                        // because the key is declared as (gatewayId,
                                                                        // packageTypeId). id is NOT NULL with position 0, so
                                                                        // it is not part of the key.
                                                                        _columnsServicePackageModel.put("packageTypeId", new TableInfo.Column("packageTypeId", "INTEGER", true, 2, null, 1));
                                                                        _columnsServicePackageModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                                                                        _columnsServicePackageModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 1, null, 1));
                                                                        _columnsServicePackageModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                                                        _columnsServicePackageModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                                                                        // price must keep the declared type REAL here and in
                                                                        // CREATE TABLE, since the type strings are part of
                                                                        // each column comparison.
                                                                        _columnsServicePackageModel.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
                                                                        _columnsServicePackageModel.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
                                                                        _columnsServicePackageModel.put("isOrdered", new TableInfo.Column("isOrdered", "INTEGER", true, 0, null, 1));
                                                                        _columnsServicePackageModel.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                                                                        HashSet<TableInfo.ForeignKey> _foreignKeysServicePackageModel = new HashSet(1);
                                                                        _foreignKeysServicePackageModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"gatewayId"}), Arrays.asList(new String[]{"globalId"})));
                                                                        HashSet<TableInfo.Index> _indicesServicePackageModel = new HashSet(1);
                                                                        _indicesServicePackageModel.add(new TableInfo.Index("index_ServicePackageModel_gatewayId", false, Arrays.asList(new String[]{"gatewayId"})));
                                                                        TableInfo _infoServicePackageModel = new TableInfo("ServicePackageModel", _columnsServicePackageModel, _foreignKeysServicePackageModel, _indicesServicePackageModel);
                                                                        TableInfo _existingServicePackageModel = TableInfo.read(database, "ServicePackageModel");
                                                                        if (_infoServicePackageModel.equals(_existingServicePackageModel)) {
                                                                            HashMap<String, TableInfo.Column> _columnsTransducerModel = new HashMap(14);
                                                                            // modelId has position 1 as the single-column key.
                                                                            // The Column arguments carry no AUTOINCREMENT
                                                                            // setting, so that keyword is not among the
                                                                            // properties compared here.
                                                                            _columnsTransducerModel.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 1, null, 1));
                                                                            _columnsTransducerModel.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
                                                                            _columnsTransducerModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 0, null, 1));
                                                                            _columnsTransducerModel.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
                                                                            _columnsTransducerModel.put("lastConnect", new TableInfo.Column("lastConnect", "INTEGER", false, 0, null, 1));
                                                                            _columnsTransducerModel.put("lastChanged", new TableInfo.Column("lastChanged", "INTEGER", false, 0, null, 1));
                                                                            _columnsTransducerModel.put("batteryLevel", new TableInfo.Column("batteryLevel", "INTEGER", true, 0, null, 1));
                                                                            _columnsTransducerModel.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                                                                            _columnsTransducerModel.put("dil", new TableInfo.Column("dil", "INTEGER", true, 0, null, 1));
                                                                            _columnsTransducerModel.put("security", new TableInfo.Column("security", "TEXT", false, 0, null, 1));
                                                                            _columnsTransducerModel.put("manufacturerId", new TableInfo.Column("manufacturerId", "TEXT", false, 0, null, 1));
                                                                            _columnsTransducerModel.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, 1));
                                                                            _columnsTransducerModel.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, 1));
                                                                            _columnsTransducerModel.put("blacklisted", new TableInfo.Column("blacklisted", "INTEGER", true, 0, null, 1));
                                                                            HashSet<TableInfo.ForeignKey> _foreignKeysTransducerModel = new HashSet(1);
                                                                            _foreignKeysTransducerModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"gatewayId"}), Arrays.asList(new String[]{"globalId"})));
                                                                            // Two expected indices for TransducerModel. The
                                                                            // composite one on (deviceId, gatewayId) is the only
                                                                            // index in the schema with the unique flag set to
                                                                            // true. The plain one covers gatewayId alone, and
                                                                            // both must match their CREATE statements in column
                                                                            // order.
                                                                            HashSet<TableInfo.Index> _indicesTransducerModel = new HashSet(2);
                                                                            _indicesTransducerModel.add(new TableInfo.Index("index_TransducerModel_deviceId_gatewayId", true, Arrays.asList(new String[]{"deviceId", "gatewayId"})));
                                                                            _indicesTransducerModel.add(new TableInfo.Index("index_TransducerModel_gatewayId", false, Arrays.asList(new String[]{"gatewayId"})));
                                                                            TableInfo _infoTransducerModel = new TableInfo("TransducerModel", _columnsTransducerModel, _foreignKeysTransducerModel, _indicesTransducerModel);
                                                                            TableInfo _existingTransducerModel = TableInfo.read(database, "TransducerModel");
                                                                            if (_infoTransducerModel.equals(_existingTransducerModel)) {
                                                                                HashMap<String, TableInfo.Column> _columnsUserDeviceModel = new HashMap(9);
                                                                                _columnsUserDeviceModel.put("globalId", new TableInfo.Column("globalId", "TEXT", true, 1, null, 1));
                                                                                _columnsUserDeviceModel.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                                                                                _columnsUserDeviceModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", false, 0, null, 1));
                                                                                _columnsUserDeviceModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                                                                _columnsUserDeviceModel.put("isPhone", new TableInfo.Column("isPhone", "INTEGER", true, 0, null, 1));
                                                                                _columnsUserDeviceModel.put("isThisDevice", new TableInfo.Column("isThisDevice", "INTEGER", true, 0, null, 1));
                                                                                _columnsUserDeviceModel.put("lastConnectedTime", new TableInfo.Column("lastConnectedTime", "INTEGER", false, 0, null, 1));
                                                                                _columnsUserDeviceModel.put("installedVersion", new TableInfo.Column("installedVersion", "TEXT", false, 0, null, 1));
                                                                                _columnsUserDeviceModel.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, 1));
                                                                                // Two expected foreign keys, one to GatewayModel and
                                                                                // one to UserModel, matching the two FOREIGN KEY
                                                                                // clauses. They are held in a set, so their order
                                                                                // does not matter.
                                                                                HashSet<TableInfo.ForeignKey> _foreignKeysUserDeviceModel = new HashSet(2);
                                                                                _foreignKeysUserDeviceModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"gatewayId"}), Arrays.asList(new String[]{"globalId"})));
                                                                                _foreignKeysUserDeviceModel.add(new TableInfo.ForeignKey("UserModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"globalId"})));
                                                                                HashSet<TableInfo.Index> _indicesUserDeviceModel = new HashSet(2);
                                                                                _indicesUserDeviceModel.add(new TableInfo.Index("index_UserDeviceModel_gatewayId", false, Arrays.asList(new String[]{"gatewayId"})));
                                                                                _indicesUserDeviceModel.add(new TableInfo.Index("index_UserDeviceModel_userId", false, Arrays.asList(new String[]{"userId"})));
                                                                                TableInfo _infoUserDeviceModel = new TableInfo("UserDeviceModel", _columnsUserDeviceModel, _foreignKeysUserDeviceModel, _indicesUserDeviceModel);
                                                                                TableInfo _existingUserDeviceModel = TableInfo.read(database, "UserDeviceModel");
                                                                                if (_infoUserDeviceModel.equals(_existingUserDeviceModel)) {
                                                                                    HashMap<String, TableInfo.Column> _columnsUserModel = new HashMap(11);
                                                                                    _columnsUserModel.put("globalId", new TableInfo.Column("globalId", "TEXT", true, 1, null, 1));
                                                                                    _columnsUserModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 0, null, 1));
                                                                                    _columnsUserModel.put("authUid", new TableInfo.Column("authUid", "TEXT", false, 0, null, 1));
                                                                                    _columnsUserModel.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
                                                                                    _columnsUserModel.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", false, 0, null, 1));
                                                                                    _columnsUserModel.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
                                                                                    _columnsUserModel.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", false, 0, null, 1));
                                                                                    _columnsUserModel.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
                                                                                    _columnsUserModel.put("isMaster", new TableInfo.Column("isMaster", "INTEGER", true, 0, null, 1));
                                                                                    _columnsUserModel.put("isMe", new TableInfo.Column("isMe", "INTEGER", true, 0, null, 1));
                                                                                    _columnsUserModel.put("secondaryPhones", new TableInfo.Column("secondaryPhones", "TEXT", false, 0, null, 1));
                                                                                    HashSet<TableInfo.ForeignKey> _foreignKeysUserModel = new HashSet(1);
                                                                                    _foreignKeysUserModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"gatewayId"}), Arrays.asList(new String[]{"globalId"})));
                                                                                    HashSet<TableInfo.Index> _indicesUserModel = new HashSet(1);
                                                                                    _indicesUserModel.add(new TableInfo.Index("index_UserModel_gatewayId", false, Arrays.asList(new String[]{"gatewayId"})));
                                                                                    TableInfo _infoUserModel = new TableInfo("UserModel", _columnsUserModel, _foreignKeysUserModel, _indicesUserModel);
                                                                                    TableInfo _existingUserModel = TableInfo.read(database, "UserModel");
                                                                                    if (_infoUserModel.equals(_existingUserModel)) {
                                                                                        HashMap<String, TableInfo.Column> _columnsWidgetModel = new HashMap(2);
                                                                                        _columnsWidgetModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                                                        _columnsWidgetModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", false, 0, null, 1));
                                                                                        HashSet<TableInfo.ForeignKey> _foreignKeysWidgetModel = new HashSet(1);
                                                                                        _foreignKeysWidgetModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"gatewayId"}), Arrays.asList(new String[]{"globalId"})));
                                                                                        HashSet<TableInfo.Index> _indicesWidgetModel = new HashSet(1);
                                                                                        _indicesWidgetModel.add(new TableInfo.Index("index_WidgetModel_gatewayId", false, Arrays.asList(new String[]{"gatewayId"})));
                                                                                        TableInfo _infoWidgetModel = new TableInfo("WidgetModel", _columnsWidgetModel, _foreignKeysWidgetModel, _indicesWidgetModel);
                                                                                        TableInfo _existingWidgetModel = TableInfo.read(database, "WidgetModel");
                                                                                        if (_infoWidgetModel.equals(_existingWidgetModel)) {
                                                                                            HashMap<String, TableInfo.Column> _columnsRuleTypeModel = new HashMap(16);
                                                                                            // id has position 0 here, unlike in RuleModel where
                                                                                            // it is position 1. ruleTypeId has position 1 and
                                                                                            // gatewayId position 2, following PRIMARY
                                                                                            // KEY(ruleTypeId, gatewayId).
                                                                                            _columnsRuleTypeModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                                                                                            _columnsRuleTypeModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 2, null, 1));
                                                                                            _columnsRuleTypeModel.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0, null, 1));
                                                                                            _columnsRuleTypeModel.put("ruleTypeId", new TableInfo.Column("ruleTypeId", "INTEGER", true, 1, null, 1));
                                                                                            _columnsRuleTypeModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                                                                            _columnsRuleTypeModel.put("instanceName", new TableInfo.Column("instanceName", "TEXT", false, 0, null, 1));
                                                                                            _columnsRuleTypeModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                                                                                            _columnsRuleTypeModel.put("minCount", new TableInfo.Column("minCount", "INTEGER", true, 0, null, 1));
                                                                                            _columnsRuleTypeModel.put("maxCount", new TableInfo.Column("maxCount", "INTEGER", true, 0, null, 1));
                                                                                            _columnsRuleTypeModel.put("supported", new TableInfo.Column("supported", "INTEGER", true, 0, null, 1));
                                                                                            _columnsRuleTypeModel.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                                                                                            _columnsRuleTypeModel.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
                                                                                            _columnsRuleTypeModel.put("scheduled", new TableInfo.Column("scheduled", "INTEGER", true, 0, null, 1));
                                                                                            _columnsRuleTypeModel.put("canBeAdded", new TableInfo.Column("canBeAdded", "INTEGER", true, 0, null, 1));
                                                                                            _columnsRuleTypeModel.put("recommended", new TableInfo.Column("recommended", "INTEGER", true, 0, null, 1));
                                                                                            _columnsRuleTypeModel.put("simpleDescription", new TableInfo.Column("simpleDescription", "TEXT", false, 0, null, 1));
                                                                                            HashSet<TableInfo.ForeignKey> _foreignKeysRuleTypeModel = new HashSet(1);
                                                                                            _foreignKeysRuleTypeModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"gatewayId"}), Arrays.asList(new String[]{"globalId"})));
                                                                                            HashSet<TableInfo.Index> _indicesRuleTypeModel = new HashSet(1);
                                                                                            _indicesRuleTypeModel.add(new TableInfo.Index("index_RuleTypeModel_gatewayId", false, Arrays.asList(new String[]{"gatewayId"})));
                                                                                            TableInfo _infoRuleTypeModel = new TableInfo("RuleTypeModel", _columnsRuleTypeModel, _foreignKeysRuleTypeModel, _indicesRuleTypeModel);
                                                                                            TableInfo _existingRuleTypeModel = TableInfo.read(database, "RuleTypeModel");
                                                                                            if (_infoRuleTypeModel.equals(_existingRuleTypeModel)) {
                                                                                                // Twenty-two expected columns. Besides key, only
                                                                                                // active and signalStrength are NOT NULL, so every
                                                                                                // other network device field may be left null on
                                                                                                // insert.
                                                                                                HashMap<String, TableInfo.Column> _columnsNetworkDeviceModel = new HashMap(22);
                                                                                                _columnsNetworkDeviceModel.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("discoverySource", new TableInfo.Column("discoverySource", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("clientID", new TableInfo.Column("clientID", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("physAddress", new TableInfo.Column("physAddress", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("interfaceName", new TableInfo.Column("interfaceName", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("operatingFrequencyBand", new TableInfo.Column("operatingFrequencyBand", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("lastConnection", new TableInfo.Column("lastConnection", "INTEGER", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("lastChanged", new TableInfo.Column("lastChanged", "INTEGER", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("signalStrength", new TableInfo.Column("signalStrength", "INTEGER", true, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("mNetworkTypeEnum", new TableInfo.Column("mNetworkTypeEnum", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("userAlias", new TableInfo.Column("userAlias", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, 1));
                                                                                                _columnsNetworkDeviceModel.put("reserved", new TableInfo.Column("reserved", "INTEGER", false, 0, null, 1));
                                                                                                HashSet<TableInfo.ForeignKey> _foreignKeysNetworkDeviceModel = new HashSet(1);
                                                                                                _foreignKeysNetworkDeviceModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"gatewayId"}), Arrays.asList(new String[]{"globalId"})));
                                                                                                HashSet<TableInfo.Index> _indicesNetworkDeviceModel = new HashSet(1);
                                                                                                _indicesNetworkDeviceModel.add(new TableInfo.Index("index_NetworkDeviceModel_gatewayId", false, Arrays.asList(new String[]{"gatewayId"})));
                                                                                                TableInfo _infoNetworkDeviceModel = new TableInfo("NetworkDeviceModel", _columnsNetworkDeviceModel, _foreignKeysNetworkDeviceModel, _indicesNetworkDeviceModel);
                                                                                                TableInfo _existingNetworkDeviceModel = TableInfo.read(database, "NetworkDeviceModel");
                                                                                                if (_infoNetworkDeviceModel.equals(_existingNetworkDeviceModel)) {
                                                                                                    // Last table checked. The checks follow the order of
                                                                                                    // createAllTables rather than the dependency order
                                                                                                    // between tables.
                                                                                                    HashMap<String, TableInfo.Column> _columnsStreamModel = new HashMap(14);
                                                                                                    _columnsStreamModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                                                                    _columnsStreamModel.put("URI", new TableInfo.Column("URI", "TEXT", false, 0, null, 1));
                                                                                                    _columnsStreamModel.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                                                                                                    _columnsStreamModel.put("synchronizationSource", new TableInfo.Column("synchronizationSource", "INTEGER", true, 0, null, 1));
                                                                                                    _columnsStreamModel.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1));
                                                                                                    _columnsStreamModel.put("videoType", new TableInfo.Column("videoType", "INTEGER", true, 0, null, 1));
                                                                                                    _columnsStreamModel.put("videoRate", new TableInfo.Column("videoRate", "INTEGER", true, 0, null, 1));
                                                                                                    _columnsStreamModel.put("audioRate", new TableInfo.Column("audioRate", "INTEGER", true, 0, null, 1));
                                                                                                    _columnsStreamModel.put("audioType", new TableInfo.Column("audioType", "INTEGER", true, 0, null, 1));
                                                                                                    _columnsStreamModel.put("videoSPS", new TableInfo.Column("videoSPS", "TEXT", false, 0, null, 1));
                                                                                                    _columnsStreamModel.put("videoVPS", new TableInfo.Column("videoVPS", "TEXT", false, 0, null, 1));
                                                                                                    _columnsStreamModel.put("videoPPS", new TableInfo.Column("videoPPS", "TEXT", false, 0, null, 1));
                                                                                                    _columnsStreamModel.put("videoCompression", new TableInfo.Column("videoCompression", "TEXT", false, 0, null, 1));
                                                                                                    _columnsStreamModel.put("deviceKey", new TableInfo.Column("deviceKey", "TEXT", true, 2, null, 1));
                                                                                                    HashSet<TableInfo.ForeignKey> _foreignKeysStreamModel = new HashSet(1);
                                                                                                    // This foreign key points at NetworkDeviceModel.key
                                                                                                    // rather than at a gateway, and with CASCADE it
                                                                                                    // mirrors the clause in createAllTables.
                                                                                                    _foreignKeysStreamModel.add(new TableInfo.ForeignKey("NetworkDeviceModel", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"deviceKey"}), Arrays.asList(new String[]{"key"})));
                                                                                                    HashSet<TableInfo.Index> _indicesStreamModel = new HashSet(1);
                                                                                                    _indicesStreamModel.add(new TableInfo.Index("index_StreamModel_deviceKey", false, Arrays.asList(new String[]{"deviceKey"})));
                                                                                                    TableInfo _infoStreamModel = new TableInfo("StreamModel", _columnsStreamModel, _foreignKeysStreamModel, _indicesStreamModel);
                                                                                                    TableInfo _existingStreamModel = TableInfo.read(database, "StreamModel");
                                                                                                    if (_infoStreamModel.equals(_existingStreamModel)) {
                                                                                                        // All 23 tables matched, so the schema is accepted
                                                                                                        // and the open goes on.
                                                                                                        return new RoomOpenHelper.ValidationResult(true, null);
                                                                                                    }
                                                                                                    // The failure text names the table and its model
                                                                                                    // class, then prints the expected and found
                                                                                                    // TableInfo, so the differing column, key or index
                                                                                                    // can be read off the message. Each enclosing level
                                                                                                    // below returns the same kind of result for its own
                                                                                                    // table.
                                                                                                    return new RoomOpenHelper.ValidationResult(false, "StreamModel(cz.o2.smartbox.common.room.db.model.StreamModel).\n Expected:\n" + _infoStreamModel + "\n" + " Found:\n" + _existingStreamModel);
                                                                                                }
                                                                                                return new RoomOpenHelper.ValidationResult(false, "NetworkDeviceModel(cz.o2.smartbox.common.room.db.model.NetworkDeviceModel).\n Expected:\n" + _infoNetworkDeviceModel + "\n" + " Found:\n" + _existingNetworkDeviceModel);
                                                                                            }
                                                                                            return new RoomOpenHelper.ValidationResult(false, "RuleTypeModel(cz.o2.smartbox.common.room.db.model.RuleTypeModel).\n Expected:\n" + _infoRuleTypeModel + "\n" + " Found:\n" + _existingRuleTypeModel);
                                                                                        }
                                                                                        return new RoomOpenHelper.ValidationResult(false, "WidgetModel(cz.o2.smartbox.common.room.db.model.WidgetModel).\n Expected:\n" + _infoWidgetModel + "\n" + " Found:\n" + _existingWidgetModel);
                                                                                    }
                                                                                    return new RoomOpenHelper.ValidationResult(false, "UserModel(cz.o2.smartbox.common.room.db.model.UserModel).\n Expected:\n" + _infoUserModel + "\n" + " Found:\n" + _existingUserModel);
                                                                                }
                                                                                return new RoomOpenHelper.ValidationResult(false, "UserDeviceModel(cz.o2.smartbox.common.room.db.model.UserDeviceModel).\n Expected:\n" + _infoUserDeviceModel + "\n" + " Found:\n" + _existingUserDeviceModel);
                                                                            }
                                                                            return new RoomOpenHelper.ValidationResult(false, "TransducerModel(cz.o2.smartbox.common.room.db.model.TransducerModel).\n Expected:\n" + _infoTransducerModel + "\n" + " Found:\n" + _existingTransducerModel);
                                                                        }
                                                                        return new RoomOpenHelper.ValidationResult(false, "ServicePackageModel(cz.o2.smartbox.common.room.db.model.ServicePackageModel).\n Expected:\n" + _infoServicePackageModel + "\n" + " Found:\n" + _existingServicePackageModel);
                                                                    }
                                                                    return new RoomOpenHelper.ValidationResult(false, "SensorModel(cz.o2.smartbox.common.room.db.model.SensorModel).\n Expected:\n" + _infoSensorModel + "\n" + " Found:\n" + _existingSensorModel);
                                                                }
                                                                return new RoomOpenHelper.ValidationResult(false, "RuleModel(cz.o2.smartbox.common.room.db.model.RuleModel).\n Expected:\n" + _infoRuleModel + "\n" + " Found:\n" + _existingRuleModel);
                                                            }
                                                            return new RoomOpenHelper.ValidationResult(false, "PackageSensorModel(cz.o2.smartbox.common.room.db.model.PackageSensorModel).\n Expected:\n" + _infoPackageSensorModel + "\n" + " Found:\n" + _existingPackageSensorModel);
                                                        }
                                                        return new RoomOpenHelper.ValidationResult(false, "OnOffModel(cz.o2.smartbox.common.room.db.model.OnOffModel).\n Expected:\n" + _infoOnOffModel + "\n" + " Found:\n" + _existingOnOffModel);
                                                    }
                                                    return new RoomOpenHelper.ValidationResult(false, "OCSPModel(cz.o2.smartbox.common.room.db.model.OCSPModel).\n Expected:\n" + _infoOCSPModel + "\n" + " Found:\n" + _existingOCSPModel);
                                                }
                                                return new RoomOpenHelper.ValidationResult(false, "NotificationModel(cz.o2.smartbox.common.room.db.model.NotificationModel).\n Expected:\n" + _infoNotificationModel + "\n" + " Found:\n" + _existingNotificationModel);
                                            }
                                            return new RoomOpenHelper.ValidationResult(false, "NetworkDataModel(cz.o2.smartbox.common.room.db.model.NetworkDataModel).\n Expected:\n" + _infoNetworkDataModel + "\n" + " Found:\n" + _existingNetworkDataModel);
                                        }
                                        return new RoomOpenHelper.ValidationResult(false, "MeterModel(cz.o2.smartbox.common.room.db.model.MeterModel).\n Expected:\n" + _infoMeterModel + "\n" + " Found:\n" + _existingMeterModel);
                                    }
                                    return new RoomOpenHelper.ValidationResult(false, "LockModel(cz.o2.smartbox.common.room.db.model.LockModel).\n Expected:\n" + _infoLockModel + "\n" + " Found:\n" + _existingLockModel);
                                }
                                return new RoomOpenHelper.ValidationResult(false, "GatewayModel(cz.o2.smartbox.common.room.db.model.GatewayModel).\n Expected:\n" + _infoGatewayModel + "\n" + " Found:\n" + _existingGatewayModel);
                            }
                            return new RoomOpenHelper.ValidationResult(false, "EventModel(cz.o2.smartbox.common.room.db.model.EventModel).\n Expected:\n" + _infoEventModel + "\n" + " Found:\n" + _existingEventModel);
                        }
                        return new RoomOpenHelper.ValidationResult(false, "DimmerModel(cz.o2.smartbox.common.room.db.model.DimmerModel).\n Expected:\n" + _infoDimmerModel + "\n" + " Found:\n" + _existingDimmerModel);
                    }
                    return new RoomOpenHelper.ValidationResult(false, "ConnectionModel(cz.o2.smartbox.common.room.db.model.ConnectionModel).\n Expected:\n" + _infoConnectionModel + "\n" + " Found:\n" + _existingConnectionModel);
                }
                return new RoomOpenHelper.ValidationResult(false, "CampaignModel(cz.o2.smartbox.common.room.db.model.CampaignModel).\n Expected:\n" + _infoCampaignModel + "\n" + " Found:\n" + _existingCampaignModel);
            }
            // Reached only when AlarmModel, the first table checked, differs from the expected
            // shape or is missing.
            return new RoomOpenHelper.ValidationResult(false, "AlarmModel(cz.o2.smartbox.common.room.db.model.AlarmModel).\n Expected:\n" + _infoAlarmModel + "\n" + " Found:\n" + _existingAlarmModel);
        }

        /**
         * Empty, so nothing runs after migrations. createAllTables sets up no triggers or views
         * that would need recreating at this point.
         */
        @Override
        public void onPostMigrate(SupportSQLiteDatabase database) {
        }
    }

    /**
     * Creates the DAO lazily with double-checked locking. The first check reads the volatile field
     * without a lock, so every call after the first returns at once. The second check inside the
     * lock stops two threads that both saw null from building two instances. Example: threads A
     * and B both find null, A enters the lock and constructs the DAO, then B enters, sees the
     * value and returns A's instance.
     */
    @Override
    public ServicePackageDao getServicePackageDao() {
        if (this.servicePackageDao != null) {
            return this.servicePackageDao;
        }
        // Locks on the database object itself, which is shared by all fifteen getters. Creating
        // one DAO for the first time therefore briefly blocks the first-time creation of any
        // other.
        synchronized (this) {
            if (this.servicePackageDao == null) {
                this.servicePackageDao = new ServicePackageDaoImpl(this);
            }
            // Copying to a local reads the volatile field once inside the lock. The value cannot
            // change afterwards, because nothing in this class resets the field.
            ServicePackageDao servicePackageDao = this.servicePackageDao;
            return servicePackageDao;
        }
    }

    /**
     * Uses the same once-only creation as getServicePackageDao. The CampaignModelDaoImpl is built
     * with this database and reused for every later call.
     */
    @Override
    public CampaignModelDao getCampaignModelDao() {
        if (this.campaignModelDao != null) {
            return this.campaignModelDao;
        }
        synchronized (this) {
            if (this.campaignModelDao == null) {
                this.campaignModelDao = new CampaignModelDaoImpl(this);
            }
            CampaignModelDao campaignModelDao = this.campaignModelDao;
            return campaignModelDao;
        }
    }

    @Override
    public ConnectionDao getConnectionDao() {
        if (this.connectionDao != null) {
            return this.connectionDao;
        }
        synchronized (this) {
            if (this.connectionDao == null) {
                this.connectionDao = new ConnectionDaoImpl(this);
            }
            ConnectionDao connectionDao = this.connectionDao;
            return connectionDao;
        }
    }

    /**
     * DeviceDao has its own cache slot. Like every getter here, it returns one shared instance for
     * the lifetime of this database object.
     */
    @Override
    public DeviceDao getDeviceDao() {
        if (this.deviceDao != null) {
            return this.deviceDao;
        }
        synchronized (this) {
            if (this.deviceDao == null) {
                this.deviceDao = new DeviceDaoImpl(this);
            }
            DeviceDao deviceDao = this.deviceDao;
            return deviceDao;
        }
    }

    @Override
    public EventDao getEventDao() {
        if (this.eventDao != null) {
            return this.eventDao;
        }
        synchronized (this) {
            if (this.eventDao == null) {
                this.eventDao = new EventDaoImpl(this);
            }
            EventDao eventDao = this.eventDao;
            return eventDao;
        }
    }

    @Override
    public EventModelDao getEventModelDao() {
        if (this.eventModelDao != null) {
            return this.eventModelDao;
        }
        synchronized (this) {
            if (this.eventModelDao == null) {
                this.eventModelDao = new EventModelDaoImpl(this);
            }
            EventModelDao eventModelDao = this.eventModelDao;
            return eventModelDao;
        }
    }

    /**
     * GatewayDao and the GatewayModelDao below are distinct interfaces with separate fields.
     * Obtaining one never creates or returns the other.
     */
    @Override
    public GatewayDao getGatewayDao() {
        if (this.gatewayDao != null) {
            return this.gatewayDao;
        }
        synchronized (this) {
            if (this.gatewayDao == null) {
                this.gatewayDao = new GatewayDaoImpl(this);
            }
            GatewayDao gatewayDao = this.gatewayDao;
            return gatewayDao;
        }
    }

    @Override
    public GatewayModelDao getGatewayModelDao() {
        if (this.gatewayModelDao != null) {
            return this.gatewayModelDao;
        }
        synchronized (this) {
            if (this.gatewayModelDao == null) {
                this.gatewayModelDao = new GatewayModelDaoImpl(this);
            }
            GatewayModelDao gatewayModelDao = this.gatewayModelDao;
            return gatewayModelDao;
        }
    }

    @Override
    public LockDao getLockDao() {
        if (this.lockDao != null) {
            return this.lockDao;
        }
        synchronized (this) {
            if (this.lockDao == null) {
                this.lockDao = new LockDaoImpl(this);
            }
            LockDao lockDao = this.lockDao;
            return lockDao;
        }
    }

    @Override
    public NetworkDataDao getNetworkDataDao() {
        if (this.networkDataDao != null) {
            return this.networkDataDao;
        }
        synchronized (this) {
            if (this.networkDataDao == null) {
                this.networkDataDao = new NetworkDataDaoImpl(this);
            }
            NetworkDataDao networkDataDao = this.networkDataDao;
            return networkDataDao;
        }
    }

    /**
     * NetworkDeviceDao and NetworkDeviceDao2 are likewise cached in separate fields, each built on
     * first use with this database.
     */
    @Override
    public NetworkDeviceDao getNetworkDeviceDao() {
        if (this.networkDeviceDao != null) {
            return this.networkDeviceDao;
        }
        synchronized (this) {
            if (this.networkDeviceDao == null) {
                this.networkDeviceDao = new NetworkDeviceDaoImpl(this);
            }
            NetworkDeviceDao networkDeviceDao = this.networkDeviceDao;
            return networkDeviceDao;
        }
    }

    @Override
    public NetworkDeviceDao2 getNetworkDeviceDao2() {
        if (this.networkDeviceDao2 != null) {
            return this.networkDeviceDao2;
        }
        synchronized (this) {
            if (this.networkDeviceDao2 == null) {
                this.networkDeviceDao2 = new NetworkDeviceDao2Impl(this);
            }
            NetworkDeviceDao2 networkDeviceDao2 = this.networkDeviceDao2;
            return networkDeviceDao2;
        }
    }

    @Override
    public OcspModelDao getOcspModelDao() {
        if (this.ocspModelDao != null) {
            return this.ocspModelDao;
        }
        synchronized (this) {
            if (this.ocspModelDao == null) {
                this.ocspModelDao = new OcspModelDaoImpl(this);
            }
            OcspModelDao ocspModelDao = this.ocspModelDao;
            return ocspModelDao;
        }
    }

    @Override
    public RuleDao getRuleDao() {
        if (this.ruleDao != null) {
            return this.ruleDao;
        }
        synchronized (this) {
            if (this.ruleDao == null) {
                this.ruleDao = new RuleDaoImpl(this);
            }
            RuleDao ruleDao = this.ruleDao;
            return ruleDao;
        }
    }

    /**
     * Last of the fifteen getters. A new DAO needs a volatile field and a getter following this
     * same pattern.
     */
    @Override
    public RuleTypeDao getRuleTypeDao() {
        if (this.ruleTypeDao != null) {
            return this.ruleTypeDao;
        }
        synchronized (this) {
            if (this.ruleTypeDao == null) {
                this.ruleTypeDao = new RuleTypeDaoImpl(this);
            }
            RuleTypeDao ruleTypeDao = this.ruleTypeDao;
            return ruleTypeDao;
        }
    }

    /**
     * Deletes every row from the 23 tables in one transaction while keeping the tables themselves.
     * It then checkpoints the write-ahead log and runs VACUUM to shrink the file. If a DELETE
     * fails, endTransaction rolls the deletions back, yet the finally block still restores foreign
     * keys and runs the checkpoint before the exception propagates.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries,
        // since the deletes, checkpoint and VACUUM can take long.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Chooses how to keep foreign key checks from failing midway. Example: on API 19 the flag
        // is false, so foreign_keys is turned off before the transaction and back on in finally.
        // On API 26 it is true, and only defer_foreign_keys is set inside the transaction.
        boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            // Goes through RoomDatabase's beginTransaction, which keeps the invalidation tracker
            // informed. It nests inside any transaction the caller already holds.
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // defer_foreign_keys switches itself off when the transaction ends, so it must be
                // set after beginTransaction. Constraint checks then wait until commit, by which
                // point every table is empty. ON DELETE CASCADE actions still fire as the rows are
                // removed.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // Tables are emptied in creation order. With cascades active, a child table such as
            // StreamModel may already be empty when its own DELETE runs, which does no harm. Every
            // one of the 23 tables must be listed here for the method to leave the database empty.
            _db.execSQL("DELETE FROM `AlarmModel`");
            _db.execSQL("DELETE FROM `CampaignModel`");
            _db.execSQL("DELETE FROM `ConnectionModel`");
            _db.execSQL("DELETE FROM `DimmerModel`");
            _db.execSQL("DELETE FROM `EventModel`");
            _db.execSQL("DELETE FROM `GatewayModel`");
            _db.execSQL("DELETE FROM `LockModel`");
            _db.execSQL("DELETE FROM `MeterModel`");
            _db.execSQL("DELETE FROM `NetworkDataModel`");
            _db.execSQL("DELETE FROM `NotificationModel`");
            _db.execSQL("DELETE FROM `OCSPModel`");
            _db.execSQL("DELETE FROM `OnOffModel`");
            _db.execSQL("DELETE FROM `PackageSensorModel`");
            _db.execSQL("DELETE FROM `RuleModel`");
            _db.execSQL("DELETE FROM `SensorModel`");
            _db.execSQL("DELETE FROM `ServicePackageModel`");
            _db.execSQL("DELETE FROM `TransducerModel`");
            _db.execSQL("DELETE FROM `UserDeviceModel`");
            _db.execSQL("DELETE FROM `UserModel`");
            _db.execSQL("DELETE FROM `WidgetModel`");
            _db.execSQL("DELETE FROM `RuleTypeModel`");
            _db.execSQL("DELETE FROM `NetworkDeviceModel`");
            _db.execSQL("DELETE FROM `StreamModel`");
            // Marks the transaction as successful. If any DELETE threw, this line is skipped and
            // endTransaction rolls every deletion back.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction in finally so the connection never stays inside it, whether the
            // deletes succeeded or not.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when an outer transaction
            // opened by the caller is still active, and in that case the rows are deleted but the
            // file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Lists the tables whose changes observers can be told about. The two empty maps mean there
     * are no shadow tables and no views to map onto base tables. All 23 tables are listed, and
     * room_master_table is not.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // A table left out of this list cannot be observed through the tracker. A new table must
        // be added here as well as in createAllTables, dropAllTables, onValidateSchema and
        // clearAllTables.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "AlarmModel", "CampaignModel", "ConnectionModel", "DimmerModel", "EventModel", "GatewayModel", "LockModel", "MeterModel", "NetworkDataModel", "NotificationModel", "OCSPModel", "OnOffModel", "PackageSensorModel", "RuleModel", "SensorModel", "ServicePackageModel", "TransducerModel", "UserDeviceModel", "UserModel", "WidgetModel", "RuleTypeModel", "NetworkDeviceModel", "StreamModel");
    }

    /**
     * Builds the SupportSQLiteOpenHelper that backs every connection, using the factory, context
     * and name from the builder's configuration. The callback is a RoomOpenHelper wrapping a new
     * OpenHelperDelegate for version 12. Create, upgrade, downgrade and open events therefore pass
     * through RoomOpenHelper into the delegate methods above.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first string is the identity hash that createAllTables writes into
        // room_master_table. The second is another value RoomOpenHelper accepts when it checks a
        // stored hash. With the framework's factory, a null config.name opens an in-memory
        // database instead of a file.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new RoomOpenHelper(config, new OpenHelperDelegate(12), "8361f533a4bd3ebaca84b3087f32ae73", "8a122e8c0711536026b76bbf4af6cab2")).build());
    }
}
