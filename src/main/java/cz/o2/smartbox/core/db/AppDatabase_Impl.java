/*
 * Defines the local SQLite schema of nineteen entity tables plus room_master_table, and hands out
 * the data-access objects that read and write it, on top of AppDatabase. RoomOpenHelper drives the
 * schema through the delegate built in createOpenHelper. It creates or drops the tables, checks
 * each table against an expected description, and on every open turns foreign keys on and starts
 * invalidation tracking. GatewayModel is the root that most tables cascade from, so deleting one
 * gateway removes its transducers, users and network devices and everything hanging off them. DAO
 * instances are created lazily, once per database object, under one shared lock.
 */
package cz.o2.smartbox.core.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;

import cz.o2.smartbox.core.db.dao.AccessPointModelDao;
import cz.o2.smartbox.core.db.dao.AccessPointModelDao_Impl;
import cz.o2.smartbox.core.db.dao.CampaignModelDao;
import cz.o2.smartbox.core.db.dao.CampaignModelDao_Impl;
import cz.o2.smartbox.core.db.dao.DeviceTypeModelDao;
import cz.o2.smartbox.core.db.dao.DeviceTypeModelDao_Impl;
import cz.o2.smartbox.core.db.dao.EventModelDao;
import cz.o2.smartbox.core.db.dao.EventModelDao_Impl;
import cz.o2.smartbox.core.db.dao.GatewayModelDao;
import cz.o2.smartbox.core.db.dao.GatewayModelDao_Impl;
import cz.o2.smartbox.core.db.dao.NetworkDeviceModelDao;
import cz.o2.smartbox.core.db.dao.NetworkDeviceModelDao_Impl;
import cz.o2.smartbox.core.db.dao.NotificationModelDao;
import cz.o2.smartbox.core.db.dao.NotificationModelDao_Impl;
import cz.o2.smartbox.core.db.dao.RuleModelDao;
import cz.o2.smartbox.core.db.dao.RuleModelDao_Impl;
import cz.o2.smartbox.core.db.dao.ServiceModelDao;
import cz.o2.smartbox.core.db.dao.ServiceModelDao_Impl;
import cz.o2.smartbox.core.db.dao.TransducerModelDao;
import cz.o2.smartbox.core.db.dao.TransducerModelDao_Impl;
import cz.o2.smartbox.core.db.dao.UserAppModelDao;
import cz.o2.smartbox.core.db.dao.UserAppModelDao_Impl;
import cz.o2.smartbox.core.db.dao.UserModelDao;
import cz.o2.smartbox.core.db.dao.UserModelDao_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract hooks of AppDatabase: schema creation and checking, invalidation
 * tracking, table clearing and DAO accessors. Twelve volatile fields each cache one DAO. Seven
 * tables (AlarmModel, DimmerModel, LockModel, MeterModel, OnOffModel, SensorModel, StreamModel)
 * have no accessor of their own in this class.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached CampaignModelDao. It stays null until getCampaignModelDao first runs and then stays
   * fixed for the life of this database object. Being volatile lets the unlocked first check in
   * the getter see a fully built instance that another thread published.
   */
  private volatile CampaignModelDao _campaignModelDao;

  /**
   * Filled lazily by getGatewayModelDao, using the same double-checked pattern as the campaign DAO
   * field.
   */
  private volatile GatewayModelDao _gatewayModelDao;

  /**
   * Cache for the EventModel DAO; written once under the lock on this, then only read.
   */
  private volatile EventModelDao _eventModelDao;

  /**
   * Cache for the AccessPointModel DAO; null until its getter first runs.
   */
  private volatile AccessPointModelDao _accessPointModelDao;

  /**
   * Cache for the NotificationModel DAO; volatile so the lock-free fast path in its getter is
   * sound.
   */
  private volatile NotificationModelDao _notificationModelDao;

  /**
   * Cache for the ServiceModel DAO, created on first use and reused afterwards.
   */
  private volatile ServiceModelDao _serviceModelDao;

  /**
   * Cache for the RuleModel DAO; written only inside synchronized(this).
   */
  private volatile RuleModelDao _ruleModelDao;

  /**
   * Cache for the TransducerModel DAO; one instance per database object.
   */
  private volatile TransducerModelDao _transducerModelDao;

  /**
   * Cache for the UserAppModel DAO; null until getUserAppModelDao first runs.
   */
  private volatile UserAppModelDao _userAppModelDao;

  /**
   * Cache for the UserModel DAO, filled lazily by its getter.
   */
  private volatile UserModelDao _userModelDao;

  /**
   * Cache for the NetworkDeviceModel DAO; volatile for the same double-checked reason as the other
   * fields.
   */
  private volatile NetworkDeviceModelDao _networkDeviceModelDao;

  /**
   * Cache for the DeviceTypeModel DAO, the only DAO here whose table has no foreign keys.
   */
  private volatile DeviceTypeModelDao _deviceTypeModelDao;

  /**
   * Builds the SQLite open helper that Room uses for every connection: it wraps a RoomOpenHelper
   * around the schema delegate and hands it to the framework helper. RoomOpenHelper decides which
   * delegate hook runs. A new file gets createAllTables and then onCreate, an older version gets
   * migrations and onValidateSchema, and every open gets onOpen. The hooks below never call one
   * another directly.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 17 is the schema version given to the delegate; raising it without a matching migration
    // sends an existing file down the upgrade path. The identity hash passed after the delegate
    // must equal the one createAllTables writes into room_master_table. RoomOpenHelper compares
    // the stored value with it on open and refuses a file whose hash differs, so editing one copy
    // of the string without the others makes opening fail.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      // Runs for a brand-new database file. Every statement uses IF NOT EXISTS, so running it
      // again after dropAllTables, or on a file where some tables survive, adds only what is
      // missing. A child table may be created before its parent (AlarmModel before
      // TransducerModel) because SQLite resolves REFERENCES when rows are written, not at CREATE
      // time.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Rows are keyed by the pair (id, transducerId), so an id such as a1 may exist once under
        // transducer 5 and again under transducer 6. Deleting TransducerModel row 5 deletes its
        // alarms through ON DELETE CASCADE, which fires only because onOpen switches foreign keys
        // on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transducerId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `type` INTEGER, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // An index on the child key lets each cascade or per-transducer lookup avoid scanning the
        // whole table. The same pattern repeats for every transducer-owned table below.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AlarmModel_transducerId` ON `AlarmModel` (`transducerId`)");
        // Campaign ids are scoped per gateway: the key (campaignId, gatewayId) lets campaign 3 be
        // stored for two gateways at once. Removing a GatewayModel row removes its campaigns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CampaignModel` (`campaignId` INTEGER NOT NULL, `gatewayId` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `link` TEXT, `picture` TEXT, `hide` INTEGER NOT NULL, PRIMARY KEY(`campaignId`, `gatewayId`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CampaignModel_gatewayId` ON `CampaignModel` (`gatewayId`)");
        // Same ownership and key shape as AlarmModel. level, minLevel, maxLevel, step and factor
        // are NOT NULL, so inserts must supply them, while unit, type and lastUpdateFromDevice may
        // be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DimmerModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transducerId` INTEGER NOT NULL, `factor` INTEGER NOT NULL, `minLevel` INTEGER NOT NULL, `maxLevel` INTEGER NOT NULL, `step` INTEGER NOT NULL, `unit` TEXT, `type` INTEGER, `lastUpdateFromDevice` INTEGER, `level` INTEGER NOT NULL, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DimmerModel_transducerId` ON `DimmerModel` (`transducerId`)");
        // The key lists eventTime first, then gatewayId, then eventType, whatever the column
        // order. Two rows for one gateway at the same eventTime are distinct only if their
        // eventType differs, so the same time and type repeated on one gateway clash on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventModel` (`gatewayId` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `eventSuperType` TEXT NOT NULL, `message` TEXT NOT NULL, `pictureUrl` TEXT, PRIMARY KEY(`eventTime`, `gatewayId`, `eventType`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_EventModel_gatewayId` ON `EventModel` (`gatewayId`)");
        // Root table: it references nothing, and nine tables point at its globalId with ON DELETE
        // CASCADE. Deleting one gateway clears its rows in those nine tables. Through
        // TransducerModel, UserModel and NetworkDeviceModel it also clears the six
        // transducer-owned tables, UserAppModel and StreamModel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GatewayModel` (`globalId` TEXT NOT NULL, `macAddress` TEXT, `vendor` TEXT, `serialNumber` TEXT, `fwVersion` TEXT, `model` TEXT, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `firstConnect` INTEGER NOT NULL, `publicKey` TEXT NOT NULL, `armed` INTEGER, `connected` INTEGER, `fireAlarmSince` INTEGER, `securityBreachSince` INTEGER, `lastSecurityBreachSensor` TEXT, `lastFireAlarmSensor` TEXT, `waterLeakAlarmSince` INTEGER, `lastWaterLeakAlarmSensor` TEXT, `suspended` INTEGER NOT NULL, `blacklisted` INTEGER NOT NULL, `paired` INTEGER, `country` TEXT, `gatewayGroupId` INTEGER NOT NULL, PRIMARY KEY(`globalId`))");
        // Another transducer-owned table keyed by (id, transducerId). Here state is TEXT, whereas
        // OnOffModel stores state as an INTEGER, and handles and remainingTimeout must be
        // non-null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LockModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transducerId` INTEGER NOT NULL, `reason` TEXT, `remainingTimeout` INTEGER NOT NULL, `type` INTEGER, `state` TEXT NOT NULL, `handles` INTEGER NOT NULL, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LockModel_transducerId` ON `LockModel` (`transducerId`)");
        // Same layout as SensorModel plus one nullable subtype column; value and factor are both
        // required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeterModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transducerId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `factor` INTEGER NOT NULL, `unit` TEXT, `type` INTEGER, `subtype` INTEGER, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MeterModel_transducerId` ON `MeterModel` (`transducerId`)");
        // The key (gatewayId, type) allows one row per type per gateway. No separate gatewayId
        // index is created because gatewayId leads the primary key, whose implicit index already
        // serves lookups and cascades by gateway.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccessPointModel` (`gatewayId` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `ssid` TEXT NOT NULL, `broadcastSsid` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `is5ghz` INTEGER NOT NULL, `securityMode` TEXT NOT NULL, `password` TEXT, PRIMARY KEY(`gatewayId`, `type`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // gatewayId may be NULL. SQLite skips the foreign-key check for a NULL child key, so such
        // notifications are accepted without any gateway and are never removed by a gateway
        // cascade. A row that does carry a gatewayId must name an existing GatewayModel.globalId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationModel` (`id` TEXT NOT NULL, `gatewayId` TEXT, `type` TEXT NOT NULL, `campaignId` INTEGER NOT NULL, `text` TEXT, `url` TEXT, `token` TEXT, `receivedTime` INTEGER NOT NULL, `ttl` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `totpCode` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NotificationModel_gatewayId` ON `NotificationModel` (`gatewayId`)");
        // Unlike the other transducer-owned tables, type is NOT NULL here, so a row without a type
        // is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OnOffModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transducerId` INTEGER NOT NULL, `state` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OnOffModel_transducerId` ON `OnOffModel` (`transducerId`)");
        // id alone is the key, so rule ids must be unique across all gateways. gatewayId is only a
        // cascading link, and a second rule with the same id under another gateway collides.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RuleModel` (`id` INTEGER NOT NULL, `gatewayId` TEXT NOT NULL, `packageId` INTEGER NOT NULL, `ruleTypeId` INTEGER NOT NULL, `name` TEXT NOT NULL, `instanceName` TEXT, `description` TEXT, `minCount` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, `supported` INTEGER NOT NULL, `active` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `scheduled` INTEGER NOT NULL, `canBeAdded` INTEGER NOT NULL, `recommended` INTEGER NOT NULL, `simpleDescription` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RuleModel_gatewayId` ON `RuleModel` (`gatewayId`)");
        // value and factor are required integers; unit and type may be NULL. Key and cascade
        // follow the AlarmModel pattern.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SensorModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transducerId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `factor` INTEGER NOT NULL, `unit` TEXT, `type` INTEGER, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SensorModel_transducerId` ON `SensorModel` (`transducerId`)");
        // Keyed by (gatewayId, packageTypeId), not by id. Two rows with the same id but different
        // packageTypeId fit under one gateway, while a given packageTypeId can appear only once
        // per gateway. price is stored as REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceModel` (`id` INTEGER NOT NULL, `packageTypeId` INTEGER NOT NULL, `packageGroup` TEXT NOT NULL, `gatewayId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `price` REAL NOT NULL, `currency` TEXT NOT NULL, `ordered` INTEGER NOT NULL, PRIMARY KEY(`gatewayId`, `packageTypeId`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ServiceModel_gatewayId` ON `ServiceModel` (`gatewayId`)");
        // modelId is an AUTOINCREMENT row id, so SQLite never issues a value at or below one it
        // has already used, even after deletes. The six transducer-owned tables key their rows on
        // it. After transducer 5 is deleted, a new row gets a modelId above the highest ever
        // issued, not a reused 5.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TransducerModel` (`modelId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `transducerType` TEXT, `gatewayId` TEXT NOT NULL, `name` TEXT NOT NULL, `lastChanged` INTEGER, `batteryLevel` INTEGER, `isActive` INTEGER NOT NULL, `isDil` INTEGER NOT NULL, `isVirtualWeather` INTEGER NOT NULL, `manufacturerId` TEXT, `productId` TEXT, `productType` TEXT, `isBlacklisted` INTEGER NOT NULL, FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The pair (deviceId, gatewayId) is unique: one device id may exist on two gateways, but a
        // second row with both values equal is rejected.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TransducerModel_deviceId_gatewayId` ON `TransducerModel` (`deviceId`, `gatewayId`)");
        // A separate single-column index is needed because the unique index starts with deviceId
        // and cannot serve lookups or cascades by gatewayId alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TransducerModel_gatewayId` ON `TransducerModel` (`gatewayId`)");
        // Keyed by (gatewayId, globalId) and owned by a UserModel row through userModelId, so
        // deleting that user deletes its apps. Its gatewayId carries no constraint here, so these
        // rows leave with a gateway only through the UserModel cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserAppModel` (`userModelId` INTEGER NOT NULL, `gatewayId` TEXT NOT NULL, `userId` TEXT NOT NULL, `globalId` TEXT NOT NULL, `name` TEXT, `isPhone` INTEGER NOT NULL, `isThisDevice` INTEGER NOT NULL, `macAddress` TEXT, PRIMARY KEY(`gatewayId`, `globalId`), FOREIGN KEY(`userModelId`) REFERENCES `UserModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Composite index for lookups by userId within a gateway; the next statement adds an index
        // on gatewayId alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserAppModel_userId_gatewayId` ON `UserAppModel` (`userId`, `gatewayId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserAppModel_gatewayId` ON `UserAppModel` (`gatewayId`)");
        // Same identity scheme as TransducerModel: an AUTOINCREMENT modelId that UserAppModel
        // points at. A unique (globalId, gatewayId) pair follows, so one user globalId can belong
        // to several gateways, once each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserModel` (`modelId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `globalId` TEXT NOT NULL, `gatewayId` TEXT NOT NULL, `alias` TEXT NOT NULL, `pictureUrl` TEXT, `phoneNumber` TEXT, `createdOn` INTEGER, `locale` TEXT, `isMaster` INTEGER NOT NULL, `isMe` INTEGER NOT NULL, `secondaryPhones` TEXT, FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserModel_globalId_gatewayId` ON `UserModel` (`globalId`, `gatewayId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserModel_gatewayId` ON `UserModel` (`gatewayId`)");
        // key alone identifies a device across all gateways. Each row is both a GatewayModel child
        // and a StreamModel parent, so removing a gateway removes its devices and then their
        // streams.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkDeviceModel` (`key` TEXT NOT NULL, `gatewayId` TEXT NOT NULL, `active` INTEGER NOT NULL, `internetBlocked` INTEGER NOT NULL, `prioritized` INTEGER NOT NULL, `discoverySource` TEXT, `name` TEXT NOT NULL, `deviceType` TEXT, `interfaceName` TEXT, `connectedViaBooster` TEXT, `boosterSynced` INTEGER NOT NULL, `lastActive` INTEGER, `tags` TEXT, `signalStrength` INTEGER NOT NULL, `networkTypeEnum` TEXT, `username` TEXT, `password` TEXT, `firmwareVersion` TEXT, `physAddress` TEXT, `ipAddress` TEXT, `isIpReserved` INTEGER, `cameraPicture` TEXT, `lastCameraPictureLoad` INTEGER NOT NULL, `cameraModelId` TEXT, `isCameraFromDil` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NetworkDeviceModel_gatewayId` ON `NetworkDeviceModel` (`gatewayId`)");
        // Keyed by (id, deviceKey) and cascaded from NetworkDeviceModel.key. It is the only table
        // whose parent is a network device rather than a gateway, transducer or user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StreamModel` (`id` TEXT NOT NULL, `deviceKey` TEXT NOT NULL, `uRI` TEXT, `status` TEXT NOT NULL, `synchronizationSource` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `videoRate` INTEGER NOT NULL, `audioRate` INTEGER NOT NULL, `audioType` INTEGER NOT NULL, `videoSPS` TEXT, `videoVPS` TEXT, `videoPPS` TEXT, `videoCompression` TEXT NOT NULL, PRIMARY KEY(`id`, `deviceKey`), FOREIGN KEY(`deviceKey`) REFERENCES `NetworkDeviceModel`(`key`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StreamModel_deviceKey` ON `StreamModel` (`deviceKey`)");
        // Standalone table with no foreign keys, so gateway deletions leave it untouched. Within
        // this class only clearAllTables and dropAllTables remove its rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceTypeModel` (`id` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `productIds` TEXT NOT NULL, `typeName` TEXT NOT NULL, `typeImageUrl` TEXT NOT NULL, `introTitle` TEXT NOT NULL, `introDescription` TEXT NOT NULL, `introImageUrl` TEXT NOT NULL, `pairDescription` TEXT NOT NULL, `pairTip` TEXT NOT NULL, `deviceTipsUrl` TEXT NOT NULL, `pairVideoUrl` TEXT, `placeDescription` TEXT, `placeVideoUrl` TEXT, `placeTip` TEXT, `unpairDescription` TEXT, `eshopUrl` TEXT NOT NULL, `transducerType` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table, created last, that holds the schema identity hash RoomOpenHelper
        // checks on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so writing again replaces
        // the hash instead of adding a second row. The value must match the hash passed to
        // RoomOpenHelper with this delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3e0c429959db8965affe6d94cdb6078')");
      }

      // Removes every entity table when RoomOpenHelper falls back to a destructive migration, then
      // informs each registered callback through onDestructiveMigration. room_master_table is not
      // dropped here; createAllTables rewrites its single row afterwards. IF EXISTS keeps the
      // statements from failing on a partial schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AlarmModel`");
        _db.execSQL("DROP TABLE IF EXISTS `CampaignModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DimmerModel`");
        _db.execSQL("DROP TABLE IF EXISTS `EventModel`");
        _db.execSQL("DROP TABLE IF EXISTS `GatewayModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LockModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MeterModel`");
        _db.execSQL("DROP TABLE IF EXISTS `AccessPointModel`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationModel`");
        _db.execSQL("DROP TABLE IF EXISTS `OnOffModel`");
        _db.execSQL("DROP TABLE IF EXISTS `RuleModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SensorModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ServiceModel`");
        _db.execSQL("DROP TABLE IF EXISTS `TransducerModel`");
        _db.execSQL("DROP TABLE IF EXISTS `UserAppModel`");
        _db.execSQL("DROP TABLE IF EXISTS `UserModel`");
        _db.execSQL("DROP TABLE IF EXISTS `NetworkDeviceModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StreamModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceTypeModel`");
        // mCallbacks may be null when no callback was registered, hence the check. The callbacks
        // run only after all drops, so they see the emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to the registered callbacks in
      // list order. Any rows a callback inserts therefore land in tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection in the base-class field before foreign keys, tracking or
        // callbacks are set up.
        mDatabase = _db;
        // SQLite starts each connection with foreign-key enforcement off. Without this line every
        // ON DELETE CASCADE in the schema is ignored, and deleting a gateway leaves its child rows
        // in place.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Starts invalidation tracking on this connection so that writes to the tables listed in
        // createInvalidationTracker reach observers. It runs before user callbacks, so writes made
        // in onOpen callbacks are tracked too.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps are applied. It removes only the content-sync triggers
      // identified by name below and leaves all tables untouched.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drop the FTS content sync triggers before migrating
        final ArrayList<String> _triggers = new ArrayList<String>();
        // The names are copied into a list and the cursor is closed before any DROP TRIGGER, so
        // the schema is not changed while the query over sqlite_master is still open.
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with this prefix are dropped: room_fts_content_sync_X_BEFORE_UPDATE
          // goes, while a trigger named audit_log stays. With no matching trigger the loop does
          // nothing.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS ".concat(_trigger));
          }
        }
      }

      // Runs after migration steps and does nothing, so the schema stays exactly as the migrations
      // left it when onValidateSchema checks it.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table on disk with the description written out here, table by table in
      // createAllTables order. It returns a failure for the first mismatch, with both descriptions
      // in the message, and RoomOpenHelper then refuses to open the database. Any change to a
      // CREATE statement above needs the matching change in this method, or existing files fail
      // validation after their next upgrade.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, not-null flag, position in the primary key (0
        // when not part of it) and default value. Here id is 1 and transducerId is 2, matching
        // PRIMARY KEY(id, transducerId); the map capacity of 5 is the column count.
        final HashMap<String, TableInfo.Column> _columnsAlarmModel = new HashMap<String, TableInfo.Column>(5);
        _columnsAlarmModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAlarmModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAlarmModel.put("transducerId", new TableInfo.Column("transducerId", "INTEGER", true, 2, null, 1));
        _columnsAlarmModel.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsAlarmModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. This one encodes transducerId pointing at
        // TransducerModel.modelId, with CASCADE on delete.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAlarmModel.add(new TableInfo.ForeignKey("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList("transducerId"), Arrays.asList("modelId")));
        // Index arguments are name, unique flag, columns and sort orders. The flag is false
        // because the transducerId index allows duplicates.
        final HashSet<TableInfo.Index> _indicesAlarmModel = new HashSet<TableInfo.Index>(1);
        _indicesAlarmModel.add(new TableInfo.Index("index_AlarmModel_transducerId", false, Arrays.asList("transducerId"), Arrays.asList("ASC")));
        final TableInfo _infoAlarmModel = new TableInfo("AlarmModel", _columnsAlarmModel, _foreignKeysAlarmModel, _indicesAlarmModel);
        // Reads the live table's columns, foreign keys and indices from SQLite so the two
        // descriptions can be compared with equals.
        final TableInfo _existingAlarmModel = TableInfo.read(_db, "AlarmModel");
        // A single difference, such as one column whose nullability changed, ends validation here,
        // and the later tables are not checked.
        if (! _infoAlarmModel.equals(_existingAlarmModel)) {
          // The message names the table and its entity class and prints both descriptions, so a
          // failed open shows which column, key or index differs.
          return new RoomOpenHelper.ValidationResult(false, "AlarmModel(cz.o2.smartbox.core.db.model.AlarmModel).\n"
                  + " Expected:\n" + _infoAlarmModel + "\n"
                  + " Found:\n" + _existingAlarmModel);
        }
        // campaignId is key position 1 and gatewayId 2, following PRIMARY KEY(campaignId,
        // gatewayId). link and picture are the only columns expected to allow NULL.
        final HashMap<String, TableInfo.Column> _columnsCampaignModel = new HashMap<String, TableInfo.Column>(7);
        _columnsCampaignModel.put("campaignId", new TableInfo.Column("campaignId", "INTEGER", true, 1, null, 1));
        _columnsCampaignModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 2, null, 1));
        _columnsCampaignModel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCampaignModel.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsCampaignModel.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsCampaignModel.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
        _columnsCampaignModel.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCampaignModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCampaignModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<TableInfo.Index> _indicesCampaignModel = new HashSet<TableInfo.Index>(1);
        _indicesCampaignModel.add(new TableInfo.Index("index_CampaignModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final TableInfo _infoCampaignModel = new TableInfo("CampaignModel", _columnsCampaignModel, _foreignKeysCampaignModel, _indicesCampaignModel);
        final TableInfo _existingCampaignModel = TableInfo.read(_db, "CampaignModel");
        if (! _infoCampaignModel.equals(_existingCampaignModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CampaignModel(cz.o2.smartbox.core.db.model.CampaignModel).\n"
                  + " Expected:\n" + _infoCampaignModel + "\n"
                  + " Found:\n" + _existingCampaignModel);
        }
        // Eleven columns. Each not-null flag must match the DDL exactly, so unit, type and
        // lastUpdateFromDevice are false and level is true.
        final HashMap<String, TableInfo.Column> _columnsDimmerModel = new HashMap<String, TableInfo.Column>(11);
        _columnsDimmerModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDimmerModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDimmerModel.put("transducerId", new TableInfo.Column("transducerId", "INTEGER", true, 2, null, 1));
        _columnsDimmerModel.put("factor", new TableInfo.Column("factor", "INTEGER", true, 0, null, 1));
        _columnsDimmerModel.put("minLevel", new TableInfo.Column("minLevel", "INTEGER", true, 0, null, 1));
        _columnsDimmerModel.put("maxLevel", new TableInfo.Column("maxLevel", "INTEGER", true, 0, null, 1));
        _columnsDimmerModel.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, 1));
        _columnsDimmerModel.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsDimmerModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsDimmerModel.put("lastUpdateFromDevice", new TableInfo.Column("lastUpdateFromDevice", "INTEGER", false, 0, null, 1));
        _columnsDimmerModel.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDimmerModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDimmerModel.add(new TableInfo.ForeignKey("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList("transducerId"), Arrays.asList("modelId")));
        final HashSet<TableInfo.Index> _indicesDimmerModel = new HashSet<TableInfo.Index>(1);
        _indicesDimmerModel.add(new TableInfo.Index("index_DimmerModel_transducerId", false, Arrays.asList("transducerId"), Arrays.asList("ASC")));
        final TableInfo _infoDimmerModel = new TableInfo("DimmerModel", _columnsDimmerModel, _foreignKeysDimmerModel, _indicesDimmerModel);
        final TableInfo _existingDimmerModel = TableInfo.read(_db, "DimmerModel");
        if (! _infoDimmerModel.equals(_existingDimmerModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DimmerModel(cz.o2.smartbox.core.db.model.DimmerModel).\n"
                  + " Expected:\n" + _infoDimmerModel + "\n"
                  + " Found:\n" + _existingDimmerModel);
        }
        // Key positions follow the PRIMARY KEY clause, not the column order: eventTime is 1,
        // gatewayId 2 and eventType 3, even though gatewayId is declared first.
        final HashMap<String, TableInfo.Column> _columnsEventModel = new HashMap<String, TableInfo.Column>(6);
        _columnsEventModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 2, null, 1));
        _columnsEventModel.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 1, null, 1));
        _columnsEventModel.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 3, null, 1));
        _columnsEventModel.put("eventSuperType", new TableInfo.Column("eventSuperType", "TEXT", true, 0, null, 1));
        _columnsEventModel.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsEventModel.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEventModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<TableInfo.Index> _indicesEventModel = new HashSet<TableInfo.Index>(1);
        _indicesEventModel.add(new TableInfo.Index("index_EventModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final TableInfo _infoEventModel = new TableInfo("EventModel", _columnsEventModel, _foreignKeysEventModel, _indicesEventModel);
        final TableInfo _existingEventModel = TableInfo.read(_db, "EventModel");
        if (! _infoEventModel.equals(_existingEventModel)) {
          return new RoomOpenHelper.ValidationResult(false, "EventModel(cz.o2.smartbox.core.db.model.EventModel).\n"
                  + " Expected:\n" + _infoEventModel + "\n"
                  + " Found:\n" + _existingEventModel);
        }
        // Twenty-three columns with empty foreign-key and index sets, matching a root table that
        // references nothing; globalId is the only key column.
        final HashMap<String, TableInfo.Column> _columnsGatewayModel = new HashMap<String, TableInfo.Column>(23);
        _columnsGatewayModel.put("globalId", new TableInfo.Column("globalId", "TEXT", true, 1, null, 1));
        _columnsGatewayModel.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, 1));
        _columnsGatewayModel.put("vendor", new TableInfo.Column("vendor", "TEXT", false, 0, null, 1));
        _columnsGatewayModel.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, 1));
        _columnsGatewayModel.put("fwVersion", new TableInfo.Column("fwVersion", "TEXT", false, 0, null, 1));
        _columnsGatewayModel.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        _columnsGatewayModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsGatewayModel.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsGatewayModel.put("firstConnect", new TableInfo.Column("firstConnect", "INTEGER", true, 0, null, 1));
        _columnsGatewayModel.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 0, null, 1));
        _columnsGatewayModel.put("armed", new TableInfo.Column("armed", "INTEGER", false, 0, null, 1));
        _columnsGatewayModel.put("connected", new TableInfo.Column("connected", "INTEGER", false, 0, null, 1));
        _columnsGatewayModel.put("fireAlarmSince", new TableInfo.Column("fireAlarmSince", "INTEGER", false, 0, null, 1));
        _columnsGatewayModel.put("securityBreachSince", new TableInfo.Column("securityBreachSince", "INTEGER", false, 0, null, 1));
        _columnsGatewayModel.put("lastSecurityBreachSensor", new TableInfo.Column("lastSecurityBreachSensor", "TEXT", false, 0, null, 1));
        _columnsGatewayModel.put("lastFireAlarmSensor", new TableInfo.Column("lastFireAlarmSensor", "TEXT", false, 0, null, 1));
        _columnsGatewayModel.put("waterLeakAlarmSince", new TableInfo.Column("waterLeakAlarmSince", "INTEGER", false, 0, null, 1));
        _columnsGatewayModel.put("lastWaterLeakAlarmSensor", new TableInfo.Column("lastWaterLeakAlarmSensor", "TEXT", false, 0, null, 1));
        _columnsGatewayModel.put("suspended", new TableInfo.Column("suspended", "INTEGER", true, 0, null, 1));
        _columnsGatewayModel.put("blacklisted", new TableInfo.Column("blacklisted", "INTEGER", true, 0, null, 1));
        _columnsGatewayModel.put("paired", new TableInfo.Column("paired", "INTEGER", false, 0, null, 1));
        _columnsGatewayModel.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsGatewayModel.put("gatewayGroupId", new TableInfo.Column("gatewayGroupId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGatewayModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGatewayModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGatewayModel = new TableInfo("GatewayModel", _columnsGatewayModel, _foreignKeysGatewayModel, _indicesGatewayModel);
        final TableInfo _existingGatewayModel = TableInfo.read(_db, "GatewayModel");
        if (! _infoGatewayModel.equals(_existingGatewayModel)) {
          return new RoomOpenHelper.ValidationResult(false, "GatewayModel(cz.o2.smartbox.core.db.model.GatewayModel).\n"
                  + " Expected:\n" + _infoGatewayModel + "\n"
                  + " Found:\n" + _existingGatewayModel);
        }
        // Eight columns with key positions id 1 and transducerId 2. state is expected as non-null
        // TEXT, while reason and type are nullable.
        final HashMap<String, TableInfo.Column> _columnsLockModel = new HashMap<String, TableInfo.Column>(8);
        _columnsLockModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLockModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsLockModel.put("transducerId", new TableInfo.Column("transducerId", "INTEGER", true, 2, null, 1));
        _columnsLockModel.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        _columnsLockModel.put("remainingTimeout", new TableInfo.Column("remainingTimeout", "INTEGER", true, 0, null, 1));
        _columnsLockModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsLockModel.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsLockModel.put("handles", new TableInfo.Column("handles", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLockModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLockModel.add(new TableInfo.ForeignKey("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList("transducerId"), Arrays.asList("modelId")));
        final HashSet<TableInfo.Index> _indicesLockModel = new HashSet<TableInfo.Index>(1);
        _indicesLockModel.add(new TableInfo.Index("index_LockModel_transducerId", false, Arrays.asList("transducerId"), Arrays.asList("ASC")));
        final TableInfo _infoLockModel = new TableInfo("LockModel", _columnsLockModel, _foreignKeysLockModel, _indicesLockModel);
        final TableInfo _existingLockModel = TableInfo.read(_db, "LockModel");
        if (! _infoLockModel.equals(_existingLockModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LockModel(cz.o2.smartbox.core.db.model.LockModel).\n"
                  + " Expected:\n" + _infoLockModel + "\n"
                  + " Found:\n" + _existingLockModel);
        }
        // Mirrors the SensorModel expectation with an added nullable subtype column; the capacity
        // of 8 is the column count.
        final HashMap<String, TableInfo.Column> _columnsMeterModel = new HashMap<String, TableInfo.Column>(8);
        _columnsMeterModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMeterModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMeterModel.put("transducerId", new TableInfo.Column("transducerId", "INTEGER", true, 2, null, 1));
        _columnsMeterModel.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsMeterModel.put("factor", new TableInfo.Column("factor", "INTEGER", true, 0, null, 1));
        _columnsMeterModel.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsMeterModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsMeterModel.put("subtype", new TableInfo.Column("subtype", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeterModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMeterModel.add(new TableInfo.ForeignKey("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList("transducerId"), Arrays.asList("modelId")));
        final HashSet<TableInfo.Index> _indicesMeterModel = new HashSet<TableInfo.Index>(1);
        _indicesMeterModel.add(new TableInfo.Index("index_MeterModel_transducerId", false, Arrays.asList("transducerId"), Arrays.asList("ASC")));
        final TableInfo _infoMeterModel = new TableInfo("MeterModel", _columnsMeterModel, _foreignKeysMeterModel, _indicesMeterModel);
        final TableInfo _existingMeterModel = TableInfo.read(_db, "MeterModel");
        if (! _infoMeterModel.equals(_existingMeterModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MeterModel(cz.o2.smartbox.core.db.model.MeterModel).\n"
                  + " Expected:\n" + _infoMeterModel + "\n"
                  + " Found:\n" + _existingMeterModel);
        }
        // The expected index set is empty, matching the DDL, which issues no CREATE INDEX for this
        // table. gatewayId and type hold key positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsAccessPointModel = new HashMap<String, TableInfo.Column>(9);
        _columnsAccessPointModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 1, null, 1));
        _columnsAccessPointModel.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
        _columnsAccessPointModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAccessPointModel.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 0, null, 1));
        _columnsAccessPointModel.put("broadcastSsid", new TableInfo.Column("broadcastSsid", "INTEGER", true, 0, null, 1));
        _columnsAccessPointModel.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        _columnsAccessPointModel.put("is5ghz", new TableInfo.Column("is5ghz", "INTEGER", true, 0, null, 1));
        _columnsAccessPointModel.put("securityMode", new TableInfo.Column("securityMode", "TEXT", true, 0, null, 1));
        _columnsAccessPointModel.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccessPointModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAccessPointModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<TableInfo.Index> _indicesAccessPointModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccessPointModel = new TableInfo("AccessPointModel", _columnsAccessPointModel, _foreignKeysAccessPointModel, _indicesAccessPointModel);
        final TableInfo _existingAccessPointModel = TableInfo.read(_db, "AccessPointModel");
        if (! _infoAccessPointModel.equals(_existingAccessPointModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AccessPointModel(cz.o2.smartbox.core.db.model.AccessPointModel).\n"
                  + " Expected:\n" + _infoAccessPointModel + "\n"
                  + " Found:\n" + _existingAccessPointModel);
        }
        // gatewayId is expected to be nullable and outside the key, so only the foreign key ties
        // notifications to gateways; id is the sole key column.
        final HashMap<String, TableInfo.Column> _columnsNotificationModel = new HashMap<String, TableInfo.Column>(12);
        _columnsNotificationModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNotificationModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", false, 0, null, 1));
        _columnsNotificationModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsNotificationModel.put("campaignId", new TableInfo.Column("campaignId", "INTEGER", true, 0, null, 1));
        _columnsNotificationModel.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsNotificationModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsNotificationModel.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsNotificationModel.put("receivedTime", new TableInfo.Column("receivedTime", "INTEGER", true, 0, null, 1));
        _columnsNotificationModel.put("ttl", new TableInfo.Column("ttl", "INTEGER", true, 0, null, 1));
        _columnsNotificationModel.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
        _columnsNotificationModel.put("totpCode", new TableInfo.Column("totpCode", "TEXT", false, 0, null, 1));
        _columnsNotificationModel.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNotificationModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<TableInfo.Index> _indicesNotificationModel = new HashSet<TableInfo.Index>(1);
        _indicesNotificationModel.add(new TableInfo.Index("index_NotificationModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final TableInfo _infoNotificationModel = new TableInfo("NotificationModel", _columnsNotificationModel, _foreignKeysNotificationModel, _indicesNotificationModel);
        final TableInfo _existingNotificationModel = TableInfo.read(_db, "NotificationModel");
        if (! _infoNotificationModel.equals(_existingNotificationModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationModel(cz.o2.smartbox.core.db.model.NotificationModel).\n"
                  + " Expected:\n" + _infoNotificationModel + "\n"
                  + " Found:\n" + _existingNotificationModel);
        }
        // type is flagged true here, the only transducer-owned table where it is required,
        // mirroring the NOT NULL in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsOnOffModel = new HashMap<String, TableInfo.Column>(5);
        _columnsOnOffModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOnOffModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsOnOffModel.put("transducerId", new TableInfo.Column("transducerId", "INTEGER", true, 2, null, 1));
        _columnsOnOffModel.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsOnOffModel.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnOffModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOnOffModel.add(new TableInfo.ForeignKey("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList("transducerId"), Arrays.asList("modelId")));
        final HashSet<TableInfo.Index> _indicesOnOffModel = new HashSet<TableInfo.Index>(1);
        _indicesOnOffModel.add(new TableInfo.Index("index_OnOffModel_transducerId", false, Arrays.asList("transducerId"), Arrays.asList("ASC")));
        final TableInfo _infoOnOffModel = new TableInfo("OnOffModel", _columnsOnOffModel, _foreignKeysOnOffModel, _indicesOnOffModel);
        final TableInfo _existingOnOffModel = TableInfo.read(_db, "OnOffModel");
        if (! _infoOnOffModel.equals(_existingOnOffModel)) {
          return new RoomOpenHelper.ValidationResult(false, "OnOffModel(cz.o2.smartbox.core.db.model.OnOffModel).\n"
                  + " Expected:\n" + _infoOnOffModel + "\n"
                  + " Found:\n" + _existingOnOffModel);
        }
        // Sixteen columns; id is key position 1 and gatewayId is 0, since rules are keyed by id
        // alone.
        final HashMap<String, TableInfo.Column> _columnsRuleModel = new HashMap<String, TableInfo.Column>(16);
        _columnsRuleModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRuleModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 0, null, 1));
        _columnsRuleModel.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0, null, 1));
        _columnsRuleModel.put("ruleTypeId", new TableInfo.Column("ruleTypeId", "INTEGER", true, 0, null, 1));
        _columnsRuleModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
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
        final HashSet<TableInfo.ForeignKey> _foreignKeysRuleModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRuleModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<TableInfo.Index> _indicesRuleModel = new HashSet<TableInfo.Index>(1);
        _indicesRuleModel.add(new TableInfo.Index("index_RuleModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final TableInfo _infoRuleModel = new TableInfo("RuleModel", _columnsRuleModel, _foreignKeysRuleModel, _indicesRuleModel);
        final TableInfo _existingRuleModel = TableInfo.read(_db, "RuleModel");
        if (! _infoRuleModel.equals(_existingRuleModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RuleModel(cz.o2.smartbox.core.db.model.RuleModel).\n"
                  + " Expected:\n" + _infoRuleModel + "\n"
                  + " Found:\n" + _existingRuleModel);
        }
        // Seven columns; value and factor are required, and unit and type are optional.
        final HashMap<String, TableInfo.Column> _columnsSensorModel = new HashMap<String, TableInfo.Column>(7);
        _columnsSensorModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSensorModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSensorModel.put("transducerId", new TableInfo.Column("transducerId", "INTEGER", true, 2, null, 1));
        _columnsSensorModel.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsSensorModel.put("factor", new TableInfo.Column("factor", "INTEGER", true, 0, null, 1));
        _columnsSensorModel.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsSensorModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSensorModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSensorModel.add(new TableInfo.ForeignKey("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList("transducerId"), Arrays.asList("modelId")));
        final HashSet<TableInfo.Index> _indicesSensorModel = new HashSet<TableInfo.Index>(1);
        _indicesSensorModel.add(new TableInfo.Index("index_SensorModel_transducerId", false, Arrays.asList("transducerId"), Arrays.asList("ASC")));
        final TableInfo _infoSensorModel = new TableInfo("SensorModel", _columnsSensorModel, _foreignKeysSensorModel, _indicesSensorModel);
        final TableInfo _existingSensorModel = TableInfo.read(_db, "SensorModel");
        if (! _infoSensorModel.equals(_existingSensorModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SensorModel(cz.o2.smartbox.core.db.model.SensorModel).\n"
                  + " Expected:\n" + _infoSensorModel + "\n"
                  + " Found:\n" + _existingSensorModel);
        }
        // gatewayId is key position 1 and packageTypeId 2, while the column named id sits at 0
        // because it is not part of the key. price is the only REAL column in the whole schema.
        final HashMap<String, TableInfo.Column> _columnsServiceModel = new HashMap<String, TableInfo.Column>(9);
        _columnsServiceModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsServiceModel.put("packageTypeId", new TableInfo.Column("packageTypeId", "INTEGER", true, 2, null, 1));
        _columnsServiceModel.put("packageGroup", new TableInfo.Column("packageGroup", "TEXT", true, 0, null, 1));
        _columnsServiceModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 1, null, 1));
        _columnsServiceModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsServiceModel.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsServiceModel.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsServiceModel.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
        _columnsServiceModel.put("ordered", new TableInfo.Column("ordered", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysServiceModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<TableInfo.Index> _indicesServiceModel = new HashSet<TableInfo.Index>(1);
        _indicesServiceModel.add(new TableInfo.Index("index_ServiceModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final TableInfo _infoServiceModel = new TableInfo("ServiceModel", _columnsServiceModel, _foreignKeysServiceModel, _indicesServiceModel);
        final TableInfo _existingServiceModel = TableInfo.read(_db, "ServiceModel");
        if (! _infoServiceModel.equals(_existingServiceModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ServiceModel(cz.o2.smartbox.core.db.model.ServiceModel).\n"
                  + " Expected:\n" + _infoServiceModel + "\n"
                  + " Found:\n" + _existingServiceModel);
        }
        // Two indices are expected: the unique (deviceId, gatewayId) pair with flag true and the
        // plain gatewayId index with flag false. modelId is key position 1.
        final HashMap<String, TableInfo.Column> _columnsTransducerModel = new HashMap<String, TableInfo.Column>(14);
        _columnsTransducerModel.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 1, null, 1));
        _columnsTransducerModel.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        _columnsTransducerModel.put("transducerType", new TableInfo.Column("transducerType", "TEXT", false, 0, null, 1));
        _columnsTransducerModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 0, null, 1));
        _columnsTransducerModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTransducerModel.put("lastChanged", new TableInfo.Column("lastChanged", "INTEGER", false, 0, null, 1));
        _columnsTransducerModel.put("batteryLevel", new TableInfo.Column("batteryLevel", "INTEGER", false, 0, null, 1));
        _columnsTransducerModel.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsTransducerModel.put("isDil", new TableInfo.Column("isDil", "INTEGER", true, 0, null, 1));
        _columnsTransducerModel.put("isVirtualWeather", new TableInfo.Column("isVirtualWeather", "INTEGER", true, 0, null, 1));
        _columnsTransducerModel.put("manufacturerId", new TableInfo.Column("manufacturerId", "TEXT", false, 0, null, 1));
        _columnsTransducerModel.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, 1));
        _columnsTransducerModel.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, 1));
        _columnsTransducerModel.put("isBlacklisted", new TableInfo.Column("isBlacklisted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransducerModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTransducerModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<TableInfo.Index> _indicesTransducerModel = new HashSet<TableInfo.Index>(2);
        _indicesTransducerModel.add(new TableInfo.Index("index_TransducerModel_deviceId_gatewayId", true, Arrays.asList("deviceId","gatewayId"), Arrays.asList("ASC","ASC")));
        _indicesTransducerModel.add(new TableInfo.Index("index_TransducerModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final TableInfo _infoTransducerModel = new TableInfo("TransducerModel", _columnsTransducerModel, _foreignKeysTransducerModel, _indicesTransducerModel);
        final TableInfo _existingTransducerModel = TableInfo.read(_db, "TransducerModel");
        if (! _infoTransducerModel.equals(_existingTransducerModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TransducerModel(cz.o2.smartbox.core.db.model.TransducerModel).\n"
                  + " Expected:\n" + _infoTransducerModel + "\n"
                  + " Found:\n" + _existingTransducerModel);
        }
        // Key positions are gatewayId 1 and globalId 2. userModelId is 0 but is the column the
        // foreign key to UserModel.modelId uses.
        final HashMap<String, TableInfo.Column> _columnsUserAppModel = new HashMap<String, TableInfo.Column>(8);
        _columnsUserAppModel.put("userModelId", new TableInfo.Column("userModelId", "INTEGER", true, 0, null, 1));
        _columnsUserAppModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 1, null, 1));
        _columnsUserAppModel.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsUserAppModel.put("globalId", new TableInfo.Column("globalId", "TEXT", true, 2, null, 1));
        _columnsUserAppModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUserAppModel.put("isPhone", new TableInfo.Column("isPhone", "INTEGER", true, 0, null, 1));
        _columnsUserAppModel.put("isThisDevice", new TableInfo.Column("isThisDevice", "INTEGER", true, 0, null, 1));
        _columnsUserAppModel.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAppModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserAppModel.add(new TableInfo.ForeignKey("UserModel", "CASCADE", "NO ACTION", Arrays.asList("userModelId"), Arrays.asList("modelId")));
        final HashSet<TableInfo.Index> _indicesUserAppModel = new HashSet<TableInfo.Index>(2);
        _indicesUserAppModel.add(new TableInfo.Index("index_UserAppModel_userId_gatewayId", false, Arrays.asList("userId","gatewayId"), Arrays.asList("ASC","ASC")));
        _indicesUserAppModel.add(new TableInfo.Index("index_UserAppModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final TableInfo _infoUserAppModel = new TableInfo("UserAppModel", _columnsUserAppModel, _foreignKeysUserAppModel, _indicesUserAppModel);
        final TableInfo _existingUserAppModel = TableInfo.read(_db, "UserAppModel");
        if (! _infoUserAppModel.equals(_existingUserAppModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UserAppModel(cz.o2.smartbox.core.db.model.UserAppModel).\n"
                  + " Expected:\n" + _infoUserAppModel + "\n"
                  + " Found:\n" + _existingUserAppModel);
        }
        // Same shape as the TransducerModel expectation: modelId at key position 1, a unique
        // (globalId, gatewayId) index and a plain gatewayId index.
        final HashMap<String, TableInfo.Column> _columnsUserModel = new HashMap<String, TableInfo.Column>(11);
        _columnsUserModel.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 1, null, 1));
        _columnsUserModel.put("globalId", new TableInfo.Column("globalId", "TEXT", true, 0, null, 1));
        _columnsUserModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 0, null, 1));
        _columnsUserModel.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
        _columnsUserModel.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", false, 0, null, 1));
        _columnsUserModel.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsUserModel.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", false, 0, null, 1));
        _columnsUserModel.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsUserModel.put("isMaster", new TableInfo.Column("isMaster", "INTEGER", true, 0, null, 1));
        _columnsUserModel.put("isMe", new TableInfo.Column("isMe", "INTEGER", true, 0, null, 1));
        _columnsUserModel.put("secondaryPhones", new TableInfo.Column("secondaryPhones", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<TableInfo.Index> _indicesUserModel = new HashSet<TableInfo.Index>(2);
        _indicesUserModel.add(new TableInfo.Index("index_UserModel_globalId_gatewayId", true, Arrays.asList("globalId","gatewayId"), Arrays.asList("ASC","ASC")));
        _indicesUserModel.add(new TableInfo.Index("index_UserModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final TableInfo _infoUserModel = new TableInfo("UserModel", _columnsUserModel, _foreignKeysUserModel, _indicesUserModel);
        final TableInfo _existingUserModel = TableInfo.read(_db, "UserModel");
        if (! _infoUserModel.equals(_existingUserModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UserModel(cz.o2.smartbox.core.db.model.UserModel).\n"
                  + " Expected:\n" + _infoUserModel + "\n"
                  + " Found:\n" + _existingUserModel);
        }
        // Twenty-five columns, the widest table. key is the single key column, and nullable fields
        // such as isIpReserved and lastActive must stay false here to match the DDL.
        final HashMap<String, TableInfo.Column> _columnsNetworkDeviceModel = new HashMap<String, TableInfo.Column>(25);
        _columnsNetworkDeviceModel.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsNetworkDeviceModel.put("gatewayId", new TableInfo.Column("gatewayId", "TEXT", true, 0, null, 1));
        _columnsNetworkDeviceModel.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        _columnsNetworkDeviceModel.put("internetBlocked", new TableInfo.Column("internetBlocked", "INTEGER", true, 0, null, 1));
        _columnsNetworkDeviceModel.put("prioritized", new TableInfo.Column("prioritized", "INTEGER", true, 0, null, 1));
        _columnsNetworkDeviceModel.put("discoverySource", new TableInfo.Column("discoverySource", "TEXT", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsNetworkDeviceModel.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("interfaceName", new TableInfo.Column("interfaceName", "TEXT", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("connectedViaBooster", new TableInfo.Column("connectedViaBooster", "TEXT", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("boosterSynced", new TableInfo.Column("boosterSynced", "INTEGER", true, 0, null, 1));
        _columnsNetworkDeviceModel.put("lastActive", new TableInfo.Column("lastActive", "INTEGER", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("signalStrength", new TableInfo.Column("signalStrength", "INTEGER", true, 0, null, 1));
        _columnsNetworkDeviceModel.put("networkTypeEnum", new TableInfo.Column("networkTypeEnum", "TEXT", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("physAddress", new TableInfo.Column("physAddress", "TEXT", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("isIpReserved", new TableInfo.Column("isIpReserved", "INTEGER", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("cameraPicture", new TableInfo.Column("cameraPicture", "TEXT", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("lastCameraPictureLoad", new TableInfo.Column("lastCameraPictureLoad", "INTEGER", true, 0, null, 1));
        _columnsNetworkDeviceModel.put("cameraModelId", new TableInfo.Column("cameraModelId", "TEXT", false, 0, null, 1));
        _columnsNetworkDeviceModel.put("isCameraFromDil", new TableInfo.Column("isCameraFromDil", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetworkDeviceModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNetworkDeviceModel.add(new TableInfo.ForeignKey("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<TableInfo.Index> _indicesNetworkDeviceModel = new HashSet<TableInfo.Index>(1);
        _indicesNetworkDeviceModel.add(new TableInfo.Index("index_NetworkDeviceModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final TableInfo _infoNetworkDeviceModel = new TableInfo("NetworkDeviceModel", _columnsNetworkDeviceModel, _foreignKeysNetworkDeviceModel, _indicesNetworkDeviceModel);
        final TableInfo _existingNetworkDeviceModel = TableInfo.read(_db, "NetworkDeviceModel");
        if (! _infoNetworkDeviceModel.equals(_existingNetworkDeviceModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NetworkDeviceModel(cz.o2.smartbox.core.db.model.NetworkDeviceModel).\n"
                  + " Expected:\n" + _infoNetworkDeviceModel + "\n"
                  + " Found:\n" + _existingNetworkDeviceModel);
        }
        // Key positions are id 1 and deviceKey 2; the foreign key points at NetworkDeviceModel.key
        // rather than at a gateway.
        final HashMap<String, TableInfo.Column> _columnsStreamModel = new HashMap<String, TableInfo.Column>(14);
        _columnsStreamModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsStreamModel.put("deviceKey", new TableInfo.Column("deviceKey", "TEXT", true, 2, null, 1));
        _columnsStreamModel.put("uRI", new TableInfo.Column("uRI", "TEXT", false, 0, null, 1));
        _columnsStreamModel.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsStreamModel.put("synchronizationSource", new TableInfo.Column("synchronizationSource", "INTEGER", true, 0, null, 1));
        _columnsStreamModel.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1));
        _columnsStreamModel.put("videoType", new TableInfo.Column("videoType", "INTEGER", true, 0, null, 1));
        _columnsStreamModel.put("videoRate", new TableInfo.Column("videoRate", "INTEGER", true, 0, null, 1));
        _columnsStreamModel.put("audioRate", new TableInfo.Column("audioRate", "INTEGER", true, 0, null, 1));
        _columnsStreamModel.put("audioType", new TableInfo.Column("audioType", "INTEGER", true, 0, null, 1));
        _columnsStreamModel.put("videoSPS", new TableInfo.Column("videoSPS", "TEXT", false, 0, null, 1));
        _columnsStreamModel.put("videoVPS", new TableInfo.Column("videoVPS", "TEXT", false, 0, null, 1));
        _columnsStreamModel.put("videoPPS", new TableInfo.Column("videoPPS", "TEXT", false, 0, null, 1));
        _columnsStreamModel.put("videoCompression", new TableInfo.Column("videoCompression", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStreamModel.add(new TableInfo.ForeignKey("NetworkDeviceModel", "CASCADE", "NO ACTION", Arrays.asList("deviceKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesStreamModel = new HashSet<TableInfo.Index>(1);
        _indicesStreamModel.add(new TableInfo.Index("index_StreamModel_deviceKey", false, Arrays.asList("deviceKey"), Arrays.asList("ASC")));
        final TableInfo _infoStreamModel = new TableInfo("StreamModel", _columnsStreamModel, _foreignKeysStreamModel, _indicesStreamModel);
        final TableInfo _existingStreamModel = TableInfo.read(_db, "StreamModel");
        if (! _infoStreamModel.equals(_existingStreamModel)) {
          return new RoomOpenHelper.ValidationResult(false, "StreamModel(cz.o2.smartbox.core.db.model.StreamModel).\n"
                  + " Expected:\n" + _infoStreamModel + "\n"
                  + " Found:\n" + _existingStreamModel);
        }
        // Eighteen columns with empty foreign-key and index sets; id is the only key column.
        final HashMap<String, TableInfo.Column> _columnsDeviceTypeModel = new HashMap<String, TableInfo.Column>(18);
        _columnsDeviceTypeModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDeviceTypeModel.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, 1));
        _columnsDeviceTypeModel.put("productIds", new TableInfo.Column("productIds", "TEXT", true, 0, null, 1));
        _columnsDeviceTypeModel.put("typeName", new TableInfo.Column("typeName", "TEXT", true, 0, null, 1));
        _columnsDeviceTypeModel.put("typeImageUrl", new TableInfo.Column("typeImageUrl", "TEXT", true, 0, null, 1));
        _columnsDeviceTypeModel.put("introTitle", new TableInfo.Column("introTitle", "TEXT", true, 0, null, 1));
        _columnsDeviceTypeModel.put("introDescription", new TableInfo.Column("introDescription", "TEXT", true, 0, null, 1));
        _columnsDeviceTypeModel.put("introImageUrl", new TableInfo.Column("introImageUrl", "TEXT", true, 0, null, 1));
        _columnsDeviceTypeModel.put("pairDescription", new TableInfo.Column("pairDescription", "TEXT", true, 0, null, 1));
        _columnsDeviceTypeModel.put("pairTip", new TableInfo.Column("pairTip", "TEXT", true, 0, null, 1));
        _columnsDeviceTypeModel.put("deviceTipsUrl", new TableInfo.Column("deviceTipsUrl", "TEXT", true, 0, null, 1));
        _columnsDeviceTypeModel.put("pairVideoUrl", new TableInfo.Column("pairVideoUrl", "TEXT", false, 0, null, 1));
        _columnsDeviceTypeModel.put("placeDescription", new TableInfo.Column("placeDescription", "TEXT", false, 0, null, 1));
        _columnsDeviceTypeModel.put("placeVideoUrl", new TableInfo.Column("placeVideoUrl", "TEXT", false, 0, null, 1));
        _columnsDeviceTypeModel.put("placeTip", new TableInfo.Column("placeTip", "TEXT", false, 0, null, 1));
        _columnsDeviceTypeModel.put("unpairDescription", new TableInfo.Column("unpairDescription", "TEXT", false, 0, null, 1));
        _columnsDeviceTypeModel.put("eshopUrl", new TableInfo.Column("eshopUrl", "TEXT", true, 0, null, 1));
        _columnsDeviceTypeModel.put("transducerType", new TableInfo.Column("transducerType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceTypeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceTypeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceTypeModel = new TableInfo("DeviceTypeModel", _columnsDeviceTypeModel, _foreignKeysDeviceTypeModel, _indicesDeviceTypeModel);
        final TableInfo _existingDeviceTypeModel = TableInfo.read(_db, "DeviceTypeModel");
        if (! _infoDeviceTypeModel.equals(_existingDeviceTypeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceTypeModel(cz.o2.smartbox.core.db.model.DeviceTypeModel).\n"
                  + " Expected:\n" + _infoDeviceTypeModel + "\n"
                  + " Found:\n" + _existingDeviceTypeModel);
        }
        // Reached only when all nineteen tables matched; the null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3e0c429959db8965affe6d94cdb6078", "a3e0c429959db8965affe6d94cdb6078");
    // A context is required to locate the database file. A configuration without one fails here
    // with IllegalArgumentException rather than later inside SQLite.
    final Context _context = configuration.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Fails fast when the open helper factory is missing or of another type
    ((FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory).getClass();
    // The database is opened under configuration.name; a null name gives an Android in-memory
    // database.
    return new FrameworkSQLiteOpenHelper(_context, configuration.name, _openCallback, false);
  }

  /**
   * Lists the nineteen tables whose writes are reported to registered observers. Both maps are
   * empty: no table is tracked through a shadow table, and no view maps onto tables. A table added
   * to createAllTables but not to this list would never notify observers of its writes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AlarmModel","CampaignModel","DimmerModel","EventModel","GatewayModel","LockModel","MeterModel","AccessPointModel","NotificationModel","OnOffModel","RuleModel","SensorModel","ServiceModel","TransducerModel","UserAppModel","UserModel","NetworkDeviceModel","StreamModel","DeviceTypeModel");
  }

  /**
   * Empties every table in one transaction and then compacts the file; it must be called off the
   * main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting every row and vacuuming can block
    // for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all nineteen DELETEs. If any of them throws,
      // setTransactionSuccessful is skipped and endTransaction in finally rolls everything back.
      super.beginTransaction();
      // Defers foreign-key checks to commit time, so the tables below can be emptied without
      // following parent-child order.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `AlarmModel`");
      _db.execSQL("DELETE FROM `CampaignModel`");
      _db.execSQL("DELETE FROM `DimmerModel`");
      _db.execSQL("DELETE FROM `EventModel`");
      // With cascades enabled, this statement also deletes the rows still left in TransducerModel,
      // UserModel, NetworkDeviceModel and their children, so the later DELETEs on those tables may
      // find nothing left.
      _db.execSQL("DELETE FROM `GatewayModel`");
      _db.execSQL("DELETE FROM `LockModel`");
      _db.execSQL("DELETE FROM `MeterModel`");
      _db.execSQL("DELETE FROM `AccessPointModel`");
      _db.execSQL("DELETE FROM `NotificationModel`");
      _db.execSQL("DELETE FROM `OnOffModel`");
      _db.execSQL("DELETE FROM `RuleModel`");
      _db.execSQL("DELETE FROM `SensorModel`");
      _db.execSQL("DELETE FROM `ServiceModel`");
      _db.execSQL("DELETE FROM `TransducerModel`");
      _db.execSQL("DELETE FROM `UserAppModel`");
      _db.execSQL("DELETE FROM `UserModel`");
      _db.execSQL("DELETE FROM `NetworkDeviceModel`");
      _db.execSQL("DELETE FROM `StreamModel`");
      _db.execSQL("DELETE FROM `DeviceTypeModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions reach the main file before VACUUM. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. The step is therefore skipped while an outer
      // transaction is still open on this connection, for example when clearAllTables runs inside
      // another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No automatic migrations are declared, so the list is empty whatever specs are passed in.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Returns an empty set, so no AutoMigrationSpec class has to be supplied through the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each of the twelve DAO interfaces to the converter classes its implementation reports, so
   * that the required type converters can be checked per DAO.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CampaignModelDao.class, CampaignModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventModelDao.class, EventModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GatewayModelDao.class, GatewayModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccessPointModelDao.class, AccessPointModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationModelDao.class, NotificationModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RuleModelDao.class, RuleModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceModelDao.class, ServiceModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransducerModelDao.class, TransducerModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserAppModelDao.class, UserAppModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserModelDao.class, UserModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NetworkDeviceModelDao.class, NetworkDeviceModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceTypeModelDao.class, DeviceTypeModelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read returns the cached DAO on the fast path, and
   * the second check inside synchronized(this) stops two threads that both saw null from building
   * two instances. Every getter below locks the same monitor, this.
   */
  @Override
  public CampaignModelDao getCampaignModelDao() {
    if (_campaignModelDao != null) {
      return _campaignModelDao;
    } else {
      synchronized(this) {
        if(_campaignModelDao == null) {
          _campaignModelDao = new CampaignModelDao_Impl(this);
        }
        return _campaignModelDao;
      }
    }
  }

  /**
   * Same pattern as getCampaignModelDao: GatewayModelDao_Impl is built at most once per database
   * object and shared by all callers.
   */
  @Override
  public GatewayModelDao getGatewayModelDao() {
    if (_gatewayModelDao != null) {
      return _gatewayModelDao;
    } else {
      synchronized(this) {
        if(_gatewayModelDao == null) {
          _gatewayModelDao = new GatewayModelDao_Impl(this);
        }
        return _gatewayModelDao;
      }
    }
  }

  /**
   * Only the first call pays for construction under the lock; later calls return the cached field
   * without locking.
   */
  @Override
  public EventModelDao getEventModelDao() {
    if (_eventModelDao != null) {
      return _eventModelDao;
    } else {
      synchronized(this) {
        if(_eventModelDao == null) {
          _eventModelDao = new EventModelDao_Impl(this);
        }
        return _eventModelDao;
      }
    }
  }

  /**
   * Builds AccessPointModelDao_Impl with this database on first use and returns the same instance
   * on every later call.
   */
  @Override
  public AccessPointModelDao getAccessPointModelDao() {
    if (_accessPointModelDao != null) {
      return _accessPointModelDao;
    } else {
      synchronized(this) {
        if(_accessPointModelDao == null) {
          _accessPointModelDao = new AccessPointModelDao_Impl(this);
        }
        return _accessPointModelDao;
      }
    }
  }

  /**
   * Same lazy, locked creation; concurrent first calls all receive the one instance stored in the
   * field.
   */
  @Override
  public NotificationModelDao getNotificationModelDao() {
    if (_notificationModelDao != null) {
      return _notificationModelDao;
    } else {
      synchronized(this) {
        if(_notificationModelDao == null) {
          _notificationModelDao = new NotificationModelDao_Impl(this);
        }
        return _notificationModelDao;
      }
    }
  }

  /**
   * Lazily creates the ServiceModel DAO, rechecking the field under the lock before constructing
   * it.
   */
  @Override
  public ServiceModelDao getServiceModelDao() {
    if (_serviceModelDao != null) {
      return _serviceModelDao;
    } else {
      synchronized(this) {
        if(_serviceModelDao == null) {
          _serviceModelDao = new ServiceModelDao_Impl(this);
        }
        return _serviceModelDao;
      }
    }
  }

  /**
   * The RuleModel DAO is created once under synchronized(this) and then served from the volatile
   * field.
   */
  @Override
  public RuleModelDao getRuleModelDao() {
    if (_ruleModelDao != null) {
      return _ruleModelDao;
    } else {
      synchronized(this) {
        if(_ruleModelDao == null) {
          _ruleModelDao = new RuleModelDao_Impl(this);
        }
        return _ruleModelDao;
      }
    }
  }

  /**
   * Lazily builds the TransducerModel DAO; the null check inside the lock prevents a second
   * construction when two threads race.
   */
  @Override
  public TransducerModelDao getTransducerModelDao() {
    if (_transducerModelDao != null) {
      return _transducerModelDao;
    } else {
      synchronized(this) {
        if(_transducerModelDao == null) {
          _transducerModelDao = new TransducerModelDao_Impl(this);
        }
        return _transducerModelDao;
      }
    }
  }

  /**
   * Same lazy pattern for UserAppModel; the unlocked read is enough once the field is set.
   */
  @Override
  public UserAppModelDao getUserAppModelDao() {
    if (_userAppModelDao != null) {
      return _userAppModelDao;
    } else {
      synchronized(this) {
        if(_userAppModelDao == null) {
          _userAppModelDao = new UserAppModelDao_Impl(this);
        }
        return _userAppModelDao;
      }
    }
  }

  /**
   * Creates UserModelDao_Impl on demand and caches it in the volatile field.
   */
  @Override
  public UserModelDao getUserModelDao() {
    if (_userModelDao != null) {
      return _userModelDao;
    } else {
      synchronized(this) {
        if(_userModelDao == null) {
          _userModelDao = new UserModelDao_Impl(this);
        }
        return _userModelDao;
      }
    }
  }

  /**
   * Lazily builds the NetworkDeviceModel DAO; holding one instance per database object keeps every
   * caller on the same implementation.
   */
  @Override
  public NetworkDeviceModelDao getNetworkDeviceModelDao() {
    if (_networkDeviceModelDao != null) {
      return _networkDeviceModelDao;
    } else {
      synchronized(this) {
        if(_networkDeviceModelDao == null) {
          _networkDeviceModelDao = new NetworkDeviceModelDao_Impl(this);
        }
        return _networkDeviceModelDao;
      }
    }
  }

  /**
   * Last accessor in the same lazy, double-checked form; its DAO works on the only table without
   * foreign keys.
   */
  @Override
  public DeviceTypeModelDao getDeviceTypeModelDao() {
    if (_deviceTypeModelDao != null) {
      return _deviceTypeModelDao;
    } else {
      synchronized(this) {
        if(_deviceTypeModelDao == null) {
          _deviceTypeModelDao = new DeviceTypeModelDao_Impl(this);
        }
        return _deviceTypeModelDao;
      }
    }
  }
}
