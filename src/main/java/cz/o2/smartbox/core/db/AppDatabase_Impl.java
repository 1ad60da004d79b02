package cz.o2.smartbox.core.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import c4.d_2;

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

import e4.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile CampaignModelDao _campaignModelDao;

  private volatile GatewayModelDao _gatewayModelDao;

  private volatile EventModelDao _eventModelDao;

  private volatile AccessPointModelDao _accessPointModelDao;

  private volatile NotificationModelDao _notificationModelDao;

  private volatile ServiceModelDao _serviceModelDao;

  private volatile RuleModelDao _ruleModelDao;

  private volatile TransducerModelDao _transducerModelDao;

  private volatile UserAppModelDao _userAppModelDao;

  private volatile UserModelDao _userModelDao;

  private volatile NetworkDeviceModelDao _networkDeviceModelDao;

  private volatile DeviceTypeModelDao _deviceTypeModelDao;

  @Override
  public c_2 createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version number 17 is the schema version; changing any table, column, index or
    // foreign key below without raising it and providing a migration makes onValidateSchema fail
    // on existing installs.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(e4.b_2 _db) {
        _db.l("CREATE TABLE IF NOT EXISTS `AlarmModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transducerId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `type` INTEGER, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_AlarmModel_transducerId` ON `AlarmModel` (`transducerId`)");
        _db.l("CREATE TABLE IF NOT EXISTS `CampaignModel` (`campaignId` INTEGER NOT NULL, `gatewayId` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `link` TEXT, `picture` TEXT, `hide` INTEGER NOT NULL, PRIMARY KEY(`campaignId`, `gatewayId`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_CampaignModel_gatewayId` ON `CampaignModel` (`gatewayId`)");
        _db.l("CREATE TABLE IF NOT EXISTS `DimmerModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transducerId` INTEGER NOT NULL, `factor` INTEGER NOT NULL, `minLevel` INTEGER NOT NULL, `maxLevel` INTEGER NOT NULL, `step` INTEGER NOT NULL, `unit` TEXT, `type` INTEGER, `lastUpdateFromDevice` INTEGER, `level` INTEGER NOT NULL, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_DimmerModel_transducerId` ON `DimmerModel` (`transducerId`)");
        _db.l("CREATE TABLE IF NOT EXISTS `EventModel` (`gatewayId` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `eventSuperType` TEXT NOT NULL, `message` TEXT NOT NULL, `pictureUrl` TEXT, PRIMARY KEY(`eventTime`, `gatewayId`, `eventType`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_EventModel_gatewayId` ON `EventModel` (`gatewayId`)");
        _db.l("CREATE TABLE IF NOT EXISTS `GatewayModel` (`globalId` TEXT NOT NULL, `macAddress` TEXT, `vendor` TEXT, `serialNumber` TEXT, `fwVersion` TEXT, `model` TEXT, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `firstConnect` INTEGER NOT NULL, `publicKey` TEXT NOT NULL, `armed` INTEGER, `connected` INTEGER, `fireAlarmSince` INTEGER, `securityBreachSince` INTEGER, `lastSecurityBreachSensor` TEXT, `lastFireAlarmSensor` TEXT, `waterLeakAlarmSince` INTEGER, `lastWaterLeakAlarmSensor` TEXT, `suspended` INTEGER NOT NULL, `blacklisted` INTEGER NOT NULL, `paired` INTEGER, `country` TEXT, `gatewayGroupId` INTEGER NOT NULL, PRIMARY KEY(`globalId`))");
        _db.l("CREATE TABLE IF NOT EXISTS `LockModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transducerId` INTEGER NOT NULL, `reason` TEXT, `remainingTimeout` INTEGER NOT NULL, `type` INTEGER, `state` TEXT NOT NULL, `handles` INTEGER NOT NULL, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_LockModel_transducerId` ON `LockModel` (`transducerId`)");
        _db.l("CREATE TABLE IF NOT EXISTS `MeterModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transducerId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `factor` INTEGER NOT NULL, `unit` TEXT, `type` INTEGER, `subtype` INTEGER, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_MeterModel_transducerId` ON `MeterModel` (`transducerId`)");
        _db.l("CREATE TABLE IF NOT EXISTS `AccessPointModel` (`gatewayId` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `ssid` TEXT NOT NULL, `broadcastSsid` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `is5ghz` INTEGER NOT NULL, `securityMode` TEXT NOT NULL, `password` TEXT, PRIMARY KEY(`gatewayId`, `type`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // gatewayId is nullable here, so notifications without a gateway are allowed; a NULL
        // foreign key is not checked by SQLite and such rows survive any gateway deletion.
        _db.l("CREATE TABLE IF NOT EXISTS `NotificationModel` (`id` TEXT NOT NULL, `gatewayId` TEXT, `type` TEXT NOT NULL, `campaignId` INTEGER NOT NULL, `text` TEXT, `url` TEXT, `token` TEXT, `receivedTime` INTEGER NOT NULL, `ttl` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `totpCode` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_NotificationModel_gatewayId` ON `NotificationModel` (`gatewayId`)");
        _db.l("CREATE TABLE IF NOT EXISTS `OnOffModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transducerId` INTEGER NOT NULL, `state` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_OnOffModel_transducerId` ON `OnOffModel` (`transducerId`)");
        _db.l("CREATE TABLE IF NOT EXISTS `RuleModel` (`id` INTEGER NOT NULL, `gatewayId` TEXT NOT NULL, `packageId` INTEGER NOT NULL, `ruleTypeId` INTEGER NOT NULL, `name` TEXT NOT NULL, `instanceName` TEXT, `description` TEXT, `minCount` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, `supported` INTEGER NOT NULL, `active` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `scheduled` INTEGER NOT NULL, `canBeAdded` INTEGER NOT NULL, `recommended` INTEGER NOT NULL, `simpleDescription` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_RuleModel_gatewayId` ON `RuleModel` (`gatewayId`)");
        _db.l("CREATE TABLE IF NOT EXISTS `SensorModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `transducerId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `factor` INTEGER NOT NULL, `unit` TEXT, `type` INTEGER, PRIMARY KEY(`id`, `transducerId`), FOREIGN KEY(`transducerId`) REFERENCES `TransducerModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_SensorModel_transducerId` ON `SensorModel` (`transducerId`)");
        _db.l("CREATE TABLE IF NOT EXISTS `ServiceModel` (`id` INTEGER NOT NULL, `packageTypeId` INTEGER NOT NULL, `packageGroup` TEXT NOT NULL, `gatewayId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `price` REAL NOT NULL, `currency` TEXT NOT NULL, `ordered` INTEGER NOT NULL, PRIMARY KEY(`gatewayId`, `packageTypeId`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_ServiceModel_gatewayId` ON `ServiceModel` (`gatewayId`)");
        // modelId is AUTOINCREMENT, so SQLite never reuses a deleted id; AlarmModel, DimmerModel,
        // LockModel, MeterModel, OnOffModel and SensorModel reference it and are removed by
        // cascade when their transducer row goes.
        _db.l("CREATE TABLE IF NOT EXISTS `TransducerModel` (`modelId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `transducerType` TEXT, `gatewayId` TEXT NOT NULL, `name` TEXT NOT NULL, `lastChanged` INTEGER, `batteryLevel` INTEGER, `isActive` INTEGER NOT NULL, `isDil` INTEGER NOT NULL, `isVirtualWeather` INTEGER NOT NULL, `manufacturerId` TEXT, `productId` TEXT, `productType` TEXT, `isBlacklisted` INTEGER NOT NULL, FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique index makes (deviceId, gatewayId) a natural key: inserting a second
        // transducer with the same pair fails or replaces, depending on the DAO's conflict
        // strategy.
        _db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_TransducerModel_deviceId_gatewayId` ON `TransducerModel` (`deviceId`, `gatewayId`)");
        _db.l("CREATE INDEX IF NOT EXISTS `index_TransducerModel_gatewayId` ON `TransducerModel` (`gatewayId`)");
        // UserAppModel cascades from UserModel, not from GatewayModel, so deleting a gateway
        // removes its apps only through the UserModel cascade.
        _db.l("CREATE TABLE IF NOT EXISTS `UserAppModel` (`userModelId` INTEGER NOT NULL, `gatewayId` TEXT NOT NULL, `userId` TEXT NOT NULL, `globalId` TEXT NOT NULL, `name` TEXT, `isPhone` INTEGER NOT NULL, `isThisDevice` INTEGER NOT NULL, `macAddress` TEXT, PRIMARY KEY(`gatewayId`, `globalId`), FOREIGN KEY(`userModelId`) REFERENCES `UserModel`(`modelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_UserAppModel_userId_gatewayId` ON `UserAppModel` (`userId`, `gatewayId`)");
        _db.l("CREATE INDEX IF NOT EXISTS `index_UserAppModel_gatewayId` ON `UserAppModel` (`gatewayId`)");
        // Like TransducerModel, rows get a surrogate AUTOINCREMENT key while (globalId, gatewayId)
        // is kept unique by the index below.
        _db.l("CREATE TABLE IF NOT EXISTS `UserModel` (`modelId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `globalId` TEXT NOT NULL, `gatewayId` TEXT NOT NULL, `alias` TEXT NOT NULL, `pictureUrl` TEXT, `phoneNumber` TEXT, `createdOn` INTEGER, `locale` TEXT, `isMaster` INTEGER NOT NULL, `isMe` INTEGER NOT NULL, `secondaryPhones` TEXT, FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserModel_globalId_gatewayId` ON `UserModel` (`globalId`, `gatewayId`)");
        _db.l("CREATE INDEX IF NOT EXISTS `index_UserModel_gatewayId` ON `UserModel` (`gatewayId`)");
        _db.l("CREATE TABLE IF NOT EXISTS `NetworkDeviceModel` (`key` TEXT NOT NULL, `gatewayId` TEXT NOT NULL, `active` INTEGER NOT NULL, `internetBlocked` INTEGER NOT NULL, `prioritized` INTEGER NOT NULL, `discoverySource` TEXT, `name` TEXT NOT NULL, `deviceType` TEXT, `interfaceName` TEXT, `connectedViaBooster` TEXT, `boosterSynced` INTEGER NOT NULL, `lastActive` INTEGER, `tags` TEXT, `signalStrength` INTEGER NOT NULL, `networkTypeEnum` TEXT, `username` TEXT, `password` TEXT, `firmwareVersion` TEXT, `physAddress` TEXT, `ipAddress` TEXT, `isIpReserved` INTEGER, `cameraPicture` TEXT, `lastCameraPictureLoad` INTEGER NOT NULL, `cameraModelId` TEXT, `isCameraFromDil` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_NetworkDeviceModel_gatewayId` ON `NetworkDeviceModel` (`gatewayId`)");
        // StreamModel is the only table keyed to NetworkDeviceModel; deleting a network device
        // deletes its streams.
        _db.l("CREATE TABLE IF NOT EXISTS `StreamModel` (`id` TEXT NOT NULL, `deviceKey` TEXT NOT NULL, `uRI` TEXT, `status` TEXT NOT NULL, `synchronizationSource` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `videoRate` INTEGER NOT NULL, `audioRate` INTEGER NOT NULL, `audioType` INTEGER NOT NULL, `videoSPS` TEXT, `videoVPS` TEXT, `videoPPS` TEXT, `videoCompression` TEXT NOT NULL, PRIMARY KEY(`id`, `deviceKey`), FOREIGN KEY(`deviceKey`) REFERENCES `NetworkDeviceModel`(`key`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.l("CREATE INDEX IF NOT EXISTS `index_StreamModel_deviceKey` ON `StreamModel` (`deviceKey`)");
        // DeviceTypeModel has no foreign keys, so it is untouched by gateway deletions.
        _db.l("CREATE TABLE IF NOT EXISTS `DeviceTypeModel` (`id` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `productIds` TEXT NOT NULL, `typeName` TEXT NOT NULL, `typeImageUrl` TEXT NOT NULL, `introTitle` TEXT NOT NULL, `introDescription` TEXT NOT NULL, `introImageUrl` TEXT NOT NULL, `pairDescription` TEXT NOT NULL, `pairTip` TEXT NOT NULL, `deviceTipsUrl` TEXT NOT NULL, `pairVideoUrl` TEXT, `placeDescription` TEXT, `placeVideoUrl` TEXT, `placeTip` TEXT, `unpairDescription` TEXT, `eshopUrl` TEXT NOT NULL, `transducerType` TEXT, PRIMARY KEY(`id`))");
        _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here is compared on later opens to detect a schema that no
        // longer matches the compiled entities; it must change together with the CREATE statements
        // above, never on its own.
        _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3e0c429959db8965affe6d94cdb6078')");
      }

      @Override
      public void dropAllTables(e4.b_2 _db) {
        // Tables are dropped without regard to foreign-key order; this runs only for destructive
        // migration, after which createAllTables rebuilds everything.
        _db.l("DROP TABLE IF EXISTS `AlarmModel`");
        _db.l("DROP TABLE IF EXISTS `CampaignModel`");
        _db.l("DROP TABLE IF EXISTS `DimmerModel`");
        _db.l("DROP TABLE IF EXISTS `EventModel`");
        _db.l("DROP TABLE IF EXISTS `GatewayModel`");
        _db.l("DROP TABLE IF EXISTS `LockModel`");
        _db.l("DROP TABLE IF EXISTS `MeterModel`");
        _db.l("DROP TABLE IF EXISTS `AccessPointModel`");
        _db.l("DROP TABLE IF EXISTS `NotificationModel`");
        _db.l("DROP TABLE IF EXISTS `OnOffModel`");
        _db.l("DROP TABLE IF EXISTS `RuleModel`");
        _db.l("DROP TABLE IF EXISTS `SensorModel`");
        _db.l("DROP TABLE IF EXISTS `ServiceModel`");
        _db.l("DROP TABLE IF EXISTS `TransducerModel`");
        _db.l("DROP TABLE IF EXISTS `UserAppModel`");
        _db.l("DROP TABLE IF EXISTS `UserModel`");
        _db.l("DROP TABLE IF EXISTS `NetworkDeviceModel`");
        _db.l("DROP TABLE IF EXISTS `StreamModel`");
        _db.l("DROP TABLE IF EXISTS `DeviceTypeModel`");
        // Callbacks are notified only after all tables are gone, so an onDestructiveMigration
        // handler sees an empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(e4.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(e4.b_2 _db) {
        // The open connection is stored before anything else so that the tracker setup and
        // callbacks below can use the database through this instance.
        mDatabase = _db;
        _db.l("PRAGMA foreign_keys = ON");
        // The invalidation tracker must be set up on every open so that observed queries are
        // notified of writes to the tables listed in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(e4.b_2 _db) {
        // Drop the FTS content sync triggers before migrating
        final ArrayList<String> _triggers = new ArrayList<String>();
        // Trigger names are collected first and dropped after the cursor is closed, so the schema
        // is not changed while sqlite_master is still being read.
        final Cursor _cursor = _db.P("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only Room's own FTS sync triggers are dropped; other triggers stay. This schema
          // declares no FTS tables, so this normally drops nothing.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _db.l("DROP TRIGGER IF EXISTS ".concat(_trigger));
          }
        }
      }

      @Override
      public void onPostMigrate(e4.b_2 _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(e4.b_2 _db) {
        final HashMap<String, d_2.a_2> _columnsAlarmModel = new HashMap<String, d_2.a_2>(5);
        // The first argument is the column's position in the primary key (0 for none):
        // AlarmModel's key is (id, transducerId), hence 1 and 2.
        _columnsAlarmModel.put("id", new d_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsAlarmModel.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsAlarmModel.put("transducerId", new d_2.a_2(2, 1, "transducerId", "INTEGER", null, true));
        _columnsAlarmModel.put("value", new d_2.a_2(0, 1, "value", "INTEGER", null, true));
        _columnsAlarmModel.put("type", new d_2.a_2(0, 1, "type", "INTEGER", null, false));
        final HashSet<d_2.b_2> _foreignKeysAlarmModel = new HashSet<d_2.b_2>(1);
        _foreignKeysAlarmModel.add(new d_2.b_2("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList("transducerId"), Arrays.asList("modelId")));
        final HashSet<d_2.d_3> _indicesAlarmModel = new HashSet<d_2.d_3>(1);
        _indicesAlarmModel.add(new d_2.d_3("index_AlarmModel_transducerId", false, Arrays.asList("transducerId"), Arrays.asList("ASC")));
        final d_2 _infoAlarmModel = new d_2("AlarmModel", _columnsAlarmModel, _foreignKeysAlarmModel, _indicesAlarmModel);
        final d_2 _existingAlarmModel = d_2.a(_db, "AlarmModel");
        if (! _infoAlarmModel.equals(_existingAlarmModel)) {
          return new RoomOpenHelper.ValidationResult("AlarmModel(cz.o2.smartbox.core.db.model.AlarmModel).\n"
                  + " Expected:\n" + _infoAlarmModel + "\n"
                  + " Found:\n" + _existingAlarmModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsCampaignModel = new HashMap<String, d_2.a_2>(7);
        _columnsCampaignModel.put("campaignId", new d_2.a_2(1, 1, "campaignId", "INTEGER", null, true));
        _columnsCampaignModel.put("gatewayId", new d_2.a_2(2, 1, "gatewayId", "TEXT", null, true));
        _columnsCampaignModel.put("title", new d_2.a_2(0, 1, "title", "TEXT", null, true));
        _columnsCampaignModel.put("message", new d_2.a_2(0, 1, "message", "TEXT", null, true));
        _columnsCampaignModel.put("link", new d_2.a_2(0, 1, "link", "TEXT", null, false));
        _columnsCampaignModel.put("picture", new d_2.a_2(0, 1, "picture", "TEXT", null, false));
        _columnsCampaignModel.put("hide", new d_2.a_2(0, 1, "hide", "INTEGER", null, true));
        final HashSet<d_2.b_2> _foreignKeysCampaignModel = new HashSet<d_2.b_2>(1);
        _foreignKeysCampaignModel.add(new d_2.b_2("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<d_2.d_3> _indicesCampaignModel = new HashSet<d_2.d_3>(1);
        _indicesCampaignModel.add(new d_2.d_3("index_CampaignModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final d_2 _infoCampaignModel = new d_2("CampaignModel", _columnsCampaignModel, _foreignKeysCampaignModel, _indicesCampaignModel);
        final d_2 _existingCampaignModel = d_2.a(_db, "CampaignModel");
        if (! _infoCampaignModel.equals(_existingCampaignModel)) {
          return new RoomOpenHelper.ValidationResult("CampaignModel(cz.o2.smartbox.core.db.model.CampaignModel).\n"
                  + " Expected:\n" + _infoCampaignModel + "\n"
                  + " Found:\n" + _existingCampaignModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsDimmerModel = new HashMap<String, d_2.a_2>(11);
        _columnsDimmerModel.put("id", new d_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsDimmerModel.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsDimmerModel.put("transducerId", new d_2.a_2(2, 1, "transducerId", "INTEGER", null, true));
        _columnsDimmerModel.put("factor", new d_2.a_2(0, 1, "factor", "INTEGER", null, true));
        _columnsDimmerModel.put("minLevel", new d_2.a_2(0, 1, "minLevel", "INTEGER", null, true));
        _columnsDimmerModel.put("maxLevel", new d_2.a_2(0, 1, "maxLevel", "INTEGER", null, true));
        _columnsDimmerModel.put("step", new d_2.a_2(0, 1, "step", "INTEGER", null, true));
        _columnsDimmerModel.put("unit", new d_2.a_2(0, 1, "unit", "TEXT", null, false));
        _columnsDimmerModel.put("type", new d_2.a_2(0, 1, "type", "INTEGER", null, false));
        _columnsDimmerModel.put("lastUpdateFromDevice", new d_2.a_2(0, 1, "lastUpdateFromDevice", "INTEGER", null, false));
        _columnsDimmerModel.put("level", new d_2.a_2(0, 1, "level", "INTEGER", null, true));
        final HashSet<d_2.b_2> _foreignKeysDimmerModel = new HashSet<d_2.b_2>(1);
        _foreignKeysDimmerModel.add(new d_2.b_2("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList("transducerId"), Arrays.asList("modelId")));
        final HashSet<d_2.d_3> _indicesDimmerModel = new HashSet<d_2.d_3>(1);
        _indicesDimmerModel.add(new d_2.d_3("index_DimmerModel_transducerId", false, Arrays.asList("transducerId"), Arrays.asList("ASC")));
        final d_2 _infoDimmerModel = new d_2("DimmerModel", _columnsDimmerModel, _foreignKeysDimmerModel, _indicesDimmerModel);
        final d_2 _existingDimmerModel = d_2.a(_db, "DimmerModel");
        if (! _infoDimmerModel.equals(_existingDimmerModel)) {
          return new RoomOpenHelper.ValidationResult("DimmerModel(cz.o2.smartbox.core.db.model.DimmerModel).\n"
                  + " Expected:\n" + _infoDimmerModel + "\n"
                  + " Found:\n" + _existingDimmerModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsEventModel = new HashMap<String, d_2.a_2>(6);
        _columnsEventModel.put("gatewayId", new d_2.a_2(2, 1, "gatewayId", "TEXT", null, true));
        // EventModel's key order is eventTime, gatewayId, eventType, matching PRIMARY
        // KEY(`eventTime`, `gatewayId`, `eventType`) rather than the column order.
        _columnsEventModel.put("eventTime", new d_2.a_2(1, 1, "eventTime", "INTEGER", null, true));
        _columnsEventModel.put("eventType", new d_2.a_2(3, 1, "eventType", "TEXT", null, true));
        _columnsEventModel.put("eventSuperType", new d_2.a_2(0, 1, "eventSuperType", "TEXT", null, true));
        _columnsEventModel.put("message", new d_2.a_2(0, 1, "message", "TEXT", null, true));
        _columnsEventModel.put("pictureUrl", new d_2.a_2(0, 1, "pictureUrl", "TEXT", null, false));
        final HashSet<d_2.b_2> _foreignKeysEventModel = new HashSet<d_2.b_2>(1);
        _foreignKeysEventModel.add(new d_2.b_2("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<d_2.d_3> _indicesEventModel = new HashSet<d_2.d_3>(1);
        _indicesEventModel.add(new d_2.d_3("index_EventModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final d_2 _infoEventModel = new d_2("EventModel", _columnsEventModel, _foreignKeysEventModel, _indicesEventModel);
        final d_2 _existingEventModel = d_2.a(_db, "EventModel");
        if (! _infoEventModel.equals(_existingEventModel)) {
          return new RoomOpenHelper.ValidationResult("EventModel(cz.o2.smartbox.core.db.model.EventModel).\n"
                  + " Expected:\n" + _infoEventModel + "\n"
                  + " Found:\n" + _existingEventModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsGatewayModel = new HashMap<String, d_2.a_2>(23);
        _columnsGatewayModel.put("globalId", new d_2.a_2(1, 1, "globalId", "TEXT", null, true));
        _columnsGatewayModel.put("macAddress", new d_2.a_2(0, 1, "macAddress", "TEXT", null, false));
        _columnsGatewayModel.put("vendor", new d_2.a_2(0, 1, "vendor", "TEXT", null, false));
        _columnsGatewayModel.put("serialNumber", new d_2.a_2(0, 1, "serialNumber", "TEXT", null, false));
        _columnsGatewayModel.put("fwVersion", new d_2.a_2(0, 1, "fwVersion", "TEXT", null, false));
        _columnsGatewayModel.put("model", new d_2.a_2(0, 1, "model", "TEXT", null, false));
        _columnsGatewayModel.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsGatewayModel.put("icon", new d_2.a_2(0, 1, "icon", "TEXT", null, true));
        _columnsGatewayModel.put("firstConnect", new d_2.a_2(0, 1, "firstConnect", "INTEGER", null, true));
        _columnsGatewayModel.put("publicKey", new d_2.a_2(0, 1, "publicKey", "TEXT", null, true));
        _columnsGatewayModel.put("armed", new d_2.a_2(0, 1, "armed", "INTEGER", null, false));
        _columnsGatewayModel.put("connected", new d_2.a_2(0, 1, "connected", "INTEGER", null, false));
        _columnsGatewayModel.put("fireAlarmSince", new d_2.a_2(0, 1, "fireAlarmSince", "INTEGER", null, false));
        _columnsGatewayModel.put("securityBreachSince", new d_2.a_2(0, 1, "securityBreachSince", "INTEGER", null, false));
        _columnsGatewayModel.put("lastSecurityBreachSensor", new d_2.a_2(0, 1, "lastSecurityBreachSensor", "TEXT", null, false));
        _columnsGatewayModel.put("lastFireAlarmSensor", new d_2.a_2(0, 1, "lastFireAlarmSensor", "TEXT", null, false));
        _columnsGatewayModel.put("waterLeakAlarmSince", new d_2.a_2(0, 1, "waterLeakAlarmSince", "INTEGER", null, false));
        _columnsGatewayModel.put("lastWaterLeakAlarmSensor", new d_2.a_2(0, 1, "lastWaterLeakAlarmSensor", "TEXT", null, false));
        _columnsGatewayModel.put("suspended", new d_2.a_2(0, 1, "suspended", "INTEGER", null, true));
        _columnsGatewayModel.put("blacklisted", new d_2.a_2(0, 1, "blacklisted", "INTEGER", null, true));
        _columnsGatewayModel.put("paired", new d_2.a_2(0, 1, "paired", "INTEGER", null, false));
        _columnsGatewayModel.put("country", new d_2.a_2(0, 1, "country", "TEXT", null, false));
        _columnsGatewayModel.put("gatewayGroupId", new d_2.a_2(0, 1, "gatewayGroupId", "INTEGER", null, true));
        final HashSet<d_2.b_2> _foreignKeysGatewayModel = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesGatewayModel = new HashSet<d_2.d_3>(0);
        final d_2 _infoGatewayModel = new d_2("GatewayModel", _columnsGatewayModel, _foreignKeysGatewayModel, _indicesGatewayModel);
        final d_2 _existingGatewayModel = d_2.a(_db, "GatewayModel");
        if (! _infoGatewayModel.equals(_existingGatewayModel)) {
          return new RoomOpenHelper.ValidationResult("GatewayModel(cz.o2.smartbox.core.db.model.GatewayModel).\n"
                  + " Expected:\n" + _infoGatewayModel + "\n"
                  + " Found:\n" + _existingGatewayModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsLockModel = new HashMap<String, d_2.a_2>(8);
        _columnsLockModel.put("id", new d_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsLockModel.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsLockModel.put("transducerId", new d_2.a_2(2, 1, "transducerId", "INTEGER", null, true));
        _columnsLockModel.put("reason", new d_2.a_2(0, 1, "reason", "TEXT", null, false));
        _columnsLockModel.put("remainingTimeout", new d_2.a_2(0, 1, "remainingTimeout", "INTEGER", null, true));
        _columnsLockModel.put("type", new d_2.a_2(0, 1, "type", "INTEGER", null, false));
        _columnsLockModel.put("state", new d_2.a_2(0, 1, "state", "TEXT", null, true));
        _columnsLockModel.put("handles", new d_2.a_2(0, 1, "handles", "INTEGER", null, true));
        final HashSet<d_2.b_2> _foreignKeysLockModel = new HashSet<d_2.b_2>(1);
        _foreignKeysLockModel.add(new d_2.b_2("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList("transducerId"), Arrays.asList("modelId")));
        final HashSet<d_2.d_3> _indicesLockModel = new HashSet<d_2.d_3>(1);
        _indicesLockModel.add(new d_2.d_3("index_LockModel_transducerId", false, Arrays.asList("transducerId"), Arrays.asList("ASC")));
        final d_2 _infoLockModel = new d_2("LockModel", _columnsLockModel, _foreignKeysLockModel, _indicesLockModel);
        final d_2 _existingLockModel = d_2.a(_db, "LockModel");
        if (! _infoLockModel.equals(_existingLockModel)) {
          return new RoomOpenHelper.ValidationResult("LockModel(cz.o2.smartbox.core.db.model.LockModel).\n"
                  + " Expected:\n" + _infoLockModel + "\n"
                  + " Found:\n" + _existingLockModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsMeterModel = new HashMap<String, d_2.a_2>(8);
        _columnsMeterModel.put("id", new d_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsMeterModel.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsMeterModel.put("transducerId", new d_2.a_2(2, 1, "transducerId", "INTEGER", null, true));
        _columnsMeterModel.put("value", new d_2.a_2(0, 1, "value", "INTEGER", null, true));
        _columnsMeterModel.put("factor", new d_2.a_2(0, 1, "factor", "INTEGER", null, true));
        _columnsMeterModel.put("unit", new d_2.a_2(0, 1, "unit", "TEXT", null, false));
        _columnsMeterModel.put("type", new d_2.a_2(0, 1, "type", "INTEGER", null, false));
        _columnsMeterModel.put("subtype", new d_2.a_2(0, 1, "subtype", "INTEGER", null, false));
        final HashSet<d_2.b_2> _foreignKeysMeterModel = new HashSet<d_2.b_2>(1);
        _foreignKeysMeterModel.add(new d_2.b_2("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList("transducerId"), Arrays.asList("modelId")));
        final HashSet<d_2.d_3> _indicesMeterModel = new HashSet<d_2.d_3>(1);
        _indicesMeterModel.add(new d_2.d_3("index_MeterModel_transducerId", false, Arrays.asList("transducerId"), Arrays.asList("ASC")));
        final d_2 _infoMeterModel = new d_2("MeterModel", _columnsMeterModel, _foreignKeysMeterModel, _indicesMeterModel);
        final d_2 _existingMeterModel = d_2.a(_db, "MeterModel");
        if (! _infoMeterModel.equals(_existingMeterModel)) {
          return new RoomOpenHelper.ValidationResult("MeterModel(cz.o2.smartbox.core.db.model.MeterModel).\n"
                  + " Expected:\n" + _infoMeterModel + "\n"
                  + " Found:\n" + _existingMeterModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsAccessPointModel = new HashMap<String, d_2.a_2>(9);
        _columnsAccessPointModel.put("gatewayId", new d_2.a_2(1, 1, "gatewayId", "TEXT", null, true));
        _columnsAccessPointModel.put("type", new d_2.a_2(2, 1, "type", "TEXT", null, true));
        _columnsAccessPointModel.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsAccessPointModel.put("ssid", new d_2.a_2(0, 1, "ssid", "TEXT", null, true));
        _columnsAccessPointModel.put("broadcastSsid", new d_2.a_2(0, 1, "broadcastSsid", "INTEGER", null, true));
        _columnsAccessPointModel.put("enabled", new d_2.a_2(0, 1, "enabled", "INTEGER", null, true));
        _columnsAccessPointModel.put("is5ghz", new d_2.a_2(0, 1, "is5ghz", "INTEGER", null, true));
        _columnsAccessPointModel.put("securityMode", new d_2.a_2(0, 1, "securityMode", "TEXT", null, true));
        _columnsAccessPointModel.put("password", new d_2.a_2(0, 1, "password", "TEXT", null, false));
        final HashSet<d_2.b_2> _foreignKeysAccessPointModel = new HashSet<d_2.b_2>(1);
        _foreignKeysAccessPointModel.add(new d_2.b_2("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<d_2.d_3> _indicesAccessPointModel = new HashSet<d_2.d_3>(0);
        final d_2 _infoAccessPointModel = new d_2("AccessPointModel", _columnsAccessPointModel, _foreignKeysAccessPointModel, _indicesAccessPointModel);
        final d_2 _existingAccessPointModel = d_2.a(_db, "AccessPointModel");
        if (! _infoAccessPointModel.equals(_existingAccessPointModel)) {
          return new RoomOpenHelper.ValidationResult("AccessPointModel(cz.o2.smartbox.core.db.model.AccessPointModel).\n"
                  + " Expected:\n" + _infoAccessPointModel + "\n"
                  + " Found:\n" + _existingAccessPointModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsNotificationModel = new HashMap<String, d_2.a_2>(12);
        _columnsNotificationModel.put("id", new d_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsNotificationModel.put("gatewayId", new d_2.a_2(0, 1, "gatewayId", "TEXT", null, false));
        _columnsNotificationModel.put("type", new d_2.a_2(0, 1, "type", "TEXT", null, true));
        _columnsNotificationModel.put("campaignId", new d_2.a_2(0, 1, "campaignId", "INTEGER", null, true));
        _columnsNotificationModel.put("text", new d_2.a_2(0, 1, "text", "TEXT", null, false));
        _columnsNotificationModel.put("url", new d_2.a_2(0, 1, "url", "TEXT", null, false));
        _columnsNotificationModel.put("token", new d_2.a_2(0, 1, "token", "TEXT", null, false));
        _columnsNotificationModel.put("receivedTime", new d_2.a_2(0, 1, "receivedTime", "INTEGER", null, true));
        _columnsNotificationModel.put("ttl", new d_2.a_2(0, 1, "ttl", "INTEGER", null, true));
        _columnsNotificationModel.put("interval", new d_2.a_2(0, 1, "interval", "INTEGER", null, true));
        _columnsNotificationModel.put("totpCode", new d_2.a_2(0, 1, "totpCode", "TEXT", null, false));
        _columnsNotificationModel.put("isRead", new d_2.a_2(0, 1, "isRead", "INTEGER", null, true));
        final HashSet<d_2.b_2> _foreignKeysNotificationModel = new HashSet<d_2.b_2>(1);
        _foreignKeysNotificationModel.add(new d_2.b_2("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<d_2.d_3> _indicesNotificationModel = new HashSet<d_2.d_3>(1);
        _indicesNotificationModel.add(new d_2.d_3("index_NotificationModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final d_2 _infoNotificationModel = new d_2("NotificationModel", _columnsNotificationModel, _foreignKeysNotificationModel, _indicesNotificationModel);
        final d_2 _existingNotificationModel = d_2.a(_db, "NotificationModel");
        if (! _infoNotificationModel.equals(_existingNotificationModel)) {
          return new RoomOpenHelper.ValidationResult("NotificationModel(cz.o2.smartbox.core.db.model.NotificationModel).\n"
                  + " Expected:\n" + _infoNotificationModel + "\n"
                  + " Found:\n" + _existingNotificationModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsOnOffModel = new HashMap<String, d_2.a_2>(5);
        _columnsOnOffModel.put("id", new d_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsOnOffModel.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsOnOffModel.put("transducerId", new d_2.a_2(2, 1, "transducerId", "INTEGER", null, true));
        _columnsOnOffModel.put("state", new d_2.a_2(0, 1, "state", "INTEGER", null, true));
        _columnsOnOffModel.put("type", new d_2.a_2(0, 1, "type", "INTEGER", null, true));
        final HashSet<d_2.b_2> _foreignKeysOnOffModel = new HashSet<d_2.b_2>(1);
        _foreignKeysOnOffModel.add(new d_2.b_2("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList("transducerId"), Arrays.asList("modelId")));
        final HashSet<d_2.d_3> _indicesOnOffModel = new HashSet<d_2.d_3>(1);
        _indicesOnOffModel.add(new d_2.d_3("index_OnOffModel_transducerId", false, Arrays.asList("transducerId"), Arrays.asList("ASC")));
        final d_2 _infoOnOffModel = new d_2("OnOffModel", _columnsOnOffModel, _foreignKeysOnOffModel, _indicesOnOffModel);
        final d_2 _existingOnOffModel = d_2.a(_db, "OnOffModel");
        if (! _infoOnOffModel.equals(_existingOnOffModel)) {
          return new RoomOpenHelper.ValidationResult("OnOffModel(cz.o2.smartbox.core.db.model.OnOffModel).\n"
                  + " Expected:\n" + _infoOnOffModel + "\n"
                  + " Found:\n" + _existingOnOffModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsRuleModel = new HashMap<String, d_2.a_2>(16);
        _columnsRuleModel.put("id", new d_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsRuleModel.put("gatewayId", new d_2.a_2(0, 1, "gatewayId", "TEXT", null, true));
        _columnsRuleModel.put("packageId", new d_2.a_2(0, 1, "packageId", "INTEGER", null, true));
        _columnsRuleModel.put("ruleTypeId", new d_2.a_2(0, 1, "ruleTypeId", "INTEGER", null, true));
        _columnsRuleModel.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsRuleModel.put("instanceName", new d_2.a_2(0, 1, "instanceName", "TEXT", null, false));
        _columnsRuleModel.put("description", new d_2.a_2(0, 1, "description", "TEXT", null, false));
        _columnsRuleModel.put("minCount", new d_2.a_2(0, 1, "minCount", "INTEGER", null, true));
        _columnsRuleModel.put("maxCount", new d_2.a_2(0, 1, "maxCount", "INTEGER", null, true));
        _columnsRuleModel.put("supported", new d_2.a_2(0, 1, "supported", "INTEGER", null, true));
        _columnsRuleModel.put("active", new d_2.a_2(0, 1, "active", "INTEGER", null, true));
        _columnsRuleModel.put("hidden", new d_2.a_2(0, 1, "hidden", "INTEGER", null, true));
        _columnsRuleModel.put("scheduled", new d_2.a_2(0, 1, "scheduled", "INTEGER", null, true));
        _columnsRuleModel.put("canBeAdded", new d_2.a_2(0, 1, "canBeAdded", "INTEGER", null, true));
        _columnsRuleModel.put("recommended", new d_2.a_2(0, 1, "recommended", "INTEGER", null, true));
        _columnsRuleModel.put("simpleDescription", new d_2.a_2(0, 1, "simpleDescription", "TEXT", null, false));
        final HashSet<d_2.b_2> _foreignKeysRuleModel = new HashSet<d_2.b_2>(1);
        _foreignKeysRuleModel.add(new d_2.b_2("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<d_2.d_3> _indicesRuleModel = new HashSet<d_2.d_3>(1);
        _indicesRuleModel.add(new d_2.d_3("index_RuleModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final d_2 _infoRuleModel = new d_2("RuleModel", _columnsRuleModel, _foreignKeysRuleModel, _indicesRuleModel);
        final d_2 _existingRuleModel = d_2.a(_db, "RuleModel");
        if (! _infoRuleModel.equals(_existingRuleModel)) {
          return new RoomOpenHelper.ValidationResult("RuleModel(cz.o2.smartbox.core.db.model.RuleModel).\n"
                  + " Expected:\n" + _infoRuleModel + "\n"
                  + " Found:\n" + _existingRuleModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsSensorModel = new HashMap<String, d_2.a_2>(7);
        _columnsSensorModel.put("id", new d_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsSensorModel.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsSensorModel.put("transducerId", new d_2.a_2(2, 1, "transducerId", "INTEGER", null, true));
        _columnsSensorModel.put("value", new d_2.a_2(0, 1, "value", "INTEGER", null, true));
        _columnsSensorModel.put("factor", new d_2.a_2(0, 1, "factor", "INTEGER", null, true));
        _columnsSensorModel.put("unit", new d_2.a_2(0, 1, "unit", "TEXT", null, false));
        _columnsSensorModel.put("type", new d_2.a_2(0, 1, "type", "INTEGER", null, false));
        final HashSet<d_2.b_2> _foreignKeysSensorModel = new HashSet<d_2.b_2>(1);
        _foreignKeysSensorModel.add(new d_2.b_2("TransducerModel", "CASCADE", "NO ACTION", Arrays.asList("transducerId"), Arrays.asList("modelId")));
        final HashSet<d_2.d_3> _indicesSensorModel = new HashSet<d_2.d_3>(1);
        _indicesSensorModel.add(new d_2.d_3("index_SensorModel_transducerId", false, Arrays.asList("transducerId"), Arrays.asList("ASC")));
        final d_2 _infoSensorModel = new d_2("SensorModel", _columnsSensorModel, _foreignKeysSensorModel, _indicesSensorModel);
        final d_2 _existingSensorModel = d_2.a(_db, "SensorModel");
        if (! _infoSensorModel.equals(_existingSensorModel)) {
          return new RoomOpenHelper.ValidationResult("SensorModel(cz.o2.smartbox.core.db.model.SensorModel).\n"
                  + " Expected:\n" + _infoSensorModel + "\n"
                  + " Found:\n" + _existingSensorModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsServiceModel = new HashMap<String, d_2.a_2>(9);
        // ServiceModel's key is (gatewayId, packageTypeId), so id is not part of the key and gets
        // position 0.
        _columnsServiceModel.put("id", new d_2.a_2(0, 1, "id", "INTEGER", null, true));
        _columnsServiceModel.put("packageTypeId", new d_2.a_2(2, 1, "packageTypeId", "INTEGER", null, true));
        _columnsServiceModel.put("packageGroup", new d_2.a_2(0, 1, "packageGroup", "TEXT", null, true));
        _columnsServiceModel.put("gatewayId", new d_2.a_2(1, 1, "gatewayId", "TEXT", null, true));
        _columnsServiceModel.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsServiceModel.put("description", new d_2.a_2(0, 1, "description", "TEXT", null, true));
        _columnsServiceModel.put("price", new d_2.a_2(0, 1, "price", "REAL", null, true));
        _columnsServiceModel.put("currency", new d_2.a_2(0, 1, "currency", "TEXT", null, true));
        _columnsServiceModel.put("ordered", new d_2.a_2(0, 1, "ordered", "INTEGER", null, true));
        final HashSet<d_2.b_2> _foreignKeysServiceModel = new HashSet<d_2.b_2>(1);
        _foreignKeysServiceModel.add(new d_2.b_2("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<d_2.d_3> _indicesServiceModel = new HashSet<d_2.d_3>(1);
        _indicesServiceModel.add(new d_2.d_3("index_ServiceModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final d_2 _infoServiceModel = new d_2("ServiceModel", _columnsServiceModel, _foreignKeysServiceModel, _indicesServiceModel);
        final d_2 _existingServiceModel = d_2.a(_db, "ServiceModel");
        if (! _infoServiceModel.equals(_existingServiceModel)) {
          return new RoomOpenHelper.ValidationResult("ServiceModel(cz.o2.smartbox.core.db.model.ServiceModel).\n"
                  + " Expected:\n" + _infoServiceModel + "\n"
                  + " Found:\n" + _existingServiceModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsTransducerModel = new HashMap<String, d_2.a_2>(14);
        _columnsTransducerModel.put("modelId", new d_2.a_2(1, 1, "modelId", "INTEGER", null, true));
        _columnsTransducerModel.put("deviceId", new d_2.a_2(0, 1, "deviceId", "TEXT", null, true));
        _columnsTransducerModel.put("transducerType", new d_2.a_2(0, 1, "transducerType", "TEXT", null, false));
        _columnsTransducerModel.put("gatewayId", new d_2.a_2(0, 1, "gatewayId", "TEXT", null, true));
        _columnsTransducerModel.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsTransducerModel.put("lastChanged", new d_2.a_2(0, 1, "lastChanged", "INTEGER", null, false));
        _columnsTransducerModel.put("batteryLevel", new d_2.a_2(0, 1, "batteryLevel", "INTEGER", null, false));
        _columnsTransducerModel.put("isActive", new d_2.a_2(0, 1, "isActive", "INTEGER", null, true));
        _columnsTransducerModel.put("isDil", new d_2.a_2(0, 1, "isDil", "INTEGER", null, true));
        _columnsTransducerModel.put("isVirtualWeather", new d_2.a_2(0, 1, "isVirtualWeather", "INTEGER", null, true));
        _columnsTransducerModel.put("manufacturerId", new d_2.a_2(0, 1, "manufacturerId", "TEXT", null, false));
        _columnsTransducerModel.put("productId", new d_2.a_2(0, 1, "productId", "TEXT", null, false));
        _columnsTransducerModel.put("productType", new d_2.a_2(0, 1, "productType", "TEXT", null, false));
        _columnsTransducerModel.put("isBlacklisted", new d_2.a_2(0, 1, "isBlacklisted", "INTEGER", null, true));
        final HashSet<d_2.b_2> _foreignKeysTransducerModel = new HashSet<d_2.b_2>(1);
        _foreignKeysTransducerModel.add(new d_2.b_2("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<d_2.d_3> _indicesTransducerModel = new HashSet<d_2.d_3>(2);
        _indicesTransducerModel.add(new d_2.d_3("index_TransducerModel_deviceId_gatewayId", true, Arrays.asList("deviceId","gatewayId"), Arrays.asList("ASC","ASC")));
        _indicesTransducerModel.add(new d_2.d_3("index_TransducerModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final d_2 _infoTransducerModel = new d_2("TransducerModel", _columnsTransducerModel, _foreignKeysTransducerModel, _indicesTransducerModel);
        final d_2 _existingTransducerModel = d_2.a(_db, "TransducerModel");
        if (! _infoTransducerModel.equals(_existingTransducerModel)) {
          return new RoomOpenHelper.ValidationResult("TransducerModel(cz.o2.smartbox.core.db.model.TransducerModel).\n"
                  + " Expected:\n" + _infoTransducerModel + "\n"
                  + " Found:\n" + _existingTransducerModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsUserAppModel = new HashMap<String, d_2.a_2>(8);
        // userModelId is not in the primary key; the key is (gatewayId, globalId), while the
        // foreign key runs through userModelId.
        _columnsUserAppModel.put("userModelId", new d_2.a_2(0, 1, "userModelId", "INTEGER", null, true));
        _columnsUserAppModel.put("gatewayId", new d_2.a_2(1, 1, "gatewayId", "TEXT", null, true));
        _columnsUserAppModel.put("userId", new d_2.a_2(0, 1, "userId", "TEXT", null, true));
        _columnsUserAppModel.put("globalId", new d_2.a_2(2, 1, "globalId", "TEXT", null, true));
        _columnsUserAppModel.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, false));
        _columnsUserAppModel.put("isPhone", new d_2.a_2(0, 1, "isPhone", "INTEGER", null, true));
        _columnsUserAppModel.put("isThisDevice", new d_2.a_2(0, 1, "isThisDevice", "INTEGER", null, true));
        _columnsUserAppModel.put("macAddress", new d_2.a_2(0, 1, "macAddress", "TEXT", null, false));
        final HashSet<d_2.b_2> _foreignKeysUserAppModel = new HashSet<d_2.b_2>(1);
        _foreignKeysUserAppModel.add(new d_2.b_2("UserModel", "CASCADE", "NO ACTION", Arrays.asList("userModelId"), Arrays.asList("modelId")));
        final HashSet<d_2.d_3> _indicesUserAppModel = new HashSet<d_2.d_3>(2);
        _indicesUserAppModel.add(new d_2.d_3("index_UserAppModel_userId_gatewayId", false, Arrays.asList("userId","gatewayId"), Arrays.asList("ASC","ASC")));
        _indicesUserAppModel.add(new d_2.d_3("index_UserAppModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final d_2 _infoUserAppModel = new d_2("UserAppModel", _columnsUserAppModel, _foreignKeysUserAppModel, _indicesUserAppModel);
        final d_2 _existingUserAppModel = d_2.a(_db, "UserAppModel");
        if (! _infoUserAppModel.equals(_existingUserAppModel)) {
          return new RoomOpenHelper.ValidationResult("UserAppModel(cz.o2.smartbox.core.db.model.UserAppModel).\n"
                  + " Expected:\n" + _infoUserAppModel + "\n"
                  + " Found:\n" + _existingUserAppModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsUserModel = new HashMap<String, d_2.a_2>(11);
        _columnsUserModel.put("modelId", new d_2.a_2(1, 1, "modelId", "INTEGER", null, true));
        _columnsUserModel.put("globalId", new d_2.a_2(0, 1, "globalId", "TEXT", null, true));
        _columnsUserModel.put("gatewayId", new d_2.a_2(0, 1, "gatewayId", "TEXT", null, true));
        _columnsUserModel.put("alias", new d_2.a_2(0, 1, "alias", "TEXT", null, true));
        _columnsUserModel.put("pictureUrl", new d_2.a_2(0, 1, "pictureUrl", "TEXT", null, false));
        _columnsUserModel.put("phoneNumber", new d_2.a_2(0, 1, "phoneNumber", "TEXT", null, false));
        _columnsUserModel.put("createdOn", new d_2.a_2(0, 1, "createdOn", "INTEGER", null, false));
        _columnsUserModel.put("locale", new d_2.a_2(0, 1, "locale", "TEXT", null, false));
        _columnsUserModel.put("isMaster", new d_2.a_2(0, 1, "isMaster", "INTEGER", null, true));
        _columnsUserModel.put("isMe", new d_2.a_2(0, 1, "isMe", "INTEGER", null, true));
        _columnsUserModel.put("secondaryPhones", new d_2.a_2(0, 1, "secondaryPhones", "TEXT", null, false));
        final HashSet<d_2.b_2> _foreignKeysUserModel = new HashSet<d_2.b_2>(1);
        _foreignKeysUserModel.add(new d_2.b_2("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<d_2.d_3> _indicesUserModel = new HashSet<d_2.d_3>(2);
        _indicesUserModel.add(new d_2.d_3("index_UserModel_globalId_gatewayId", true, Arrays.asList("globalId","gatewayId"), Arrays.asList("ASC","ASC")));
        _indicesUserModel.add(new d_2.d_3("index_UserModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final d_2 _infoUserModel = new d_2("UserModel", _columnsUserModel, _foreignKeysUserModel, _indicesUserModel);
        final d_2 _existingUserModel = d_2.a(_db, "UserModel");
        if (! _infoUserModel.equals(_existingUserModel)) {
          return new RoomOpenHelper.ValidationResult("UserModel(cz.o2.smartbox.core.db.model.UserModel).\n"
                  + " Expected:\n" + _infoUserModel + "\n"
                  + " Found:\n" + _existingUserModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsNetworkDeviceModel = new HashMap<String, d_2.a_2>(25);
        _columnsNetworkDeviceModel.put("key", new d_2.a_2(1, 1, "key", "TEXT", null, true));
        _columnsNetworkDeviceModel.put("gatewayId", new d_2.a_2(0, 1, "gatewayId", "TEXT", null, true));
        _columnsNetworkDeviceModel.put("active", new d_2.a_2(0, 1, "active", "INTEGER", null, true));
        _columnsNetworkDeviceModel.put("internetBlocked", new d_2.a_2(0, 1, "internetBlocked", "INTEGER", null, true));
        _columnsNetworkDeviceModel.put("prioritized", new d_2.a_2(0, 1, "prioritized", "INTEGER", null, true));
        _columnsNetworkDeviceModel.put("discoverySource", new d_2.a_2(0, 1, "discoverySource", "TEXT", null, false));
        _columnsNetworkDeviceModel.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsNetworkDeviceModel.put("deviceType", new d_2.a_2(0, 1, "deviceType", "TEXT", null, false));
        _columnsNetworkDeviceModel.put("interfaceName", new d_2.a_2(0, 1, "interfaceName", "TEXT", null, false));
        _columnsNetworkDeviceModel.put("connectedViaBooster", new d_2.a_2(0, 1, "connectedViaBooster", "TEXT", null, false));
        _columnsNetworkDeviceModel.put("boosterSynced", new d_2.a_2(0, 1, "boosterSynced", "INTEGER", null, true));
        _columnsNetworkDeviceModel.put("lastActive", new d_2.a_2(0, 1, "lastActive", "INTEGER", null, false));
        _columnsNetworkDeviceModel.put("tags", new d_2.a_2(0, 1, "tags", "TEXT", null, false));
        _columnsNetworkDeviceModel.put("signalStrength", new d_2.a_2(0, 1, "signalStrength", "INTEGER", null, true));
        _columnsNetworkDeviceModel.put("networkTypeEnum", new d_2.a_2(0, 1, "networkTypeEnum", "TEXT", null, false));
        _columnsNetworkDeviceModel.put("username", new d_2.a_2(0, 1, "username", "TEXT", null, false));
        _columnsNetworkDeviceModel.put("password", new d_2.a_2(0, 1, "password", "TEXT", null, false));
        _columnsNetworkDeviceModel.put("firmwareVersion", new d_2.a_2(0, 1, "firmwareVersion", "TEXT", null, false));
        _columnsNetworkDeviceModel.put("physAddress", new d_2.a_2(0, 1, "physAddress", "TEXT", null, false));
        _columnsNetworkDeviceModel.put("ipAddress", new d_2.a_2(0, 1, "ipAddress", "TEXT", null, false));
        _columnsNetworkDeviceModel.put("isIpReserved", new d_2.a_2(0, 1, "isIpReserved", "INTEGER", null, false));
        _columnsNetworkDeviceModel.put("cameraPicture", new d_2.a_2(0, 1, "cameraPicture", "TEXT", null, false));
        _columnsNetworkDeviceModel.put("lastCameraPictureLoad", new d_2.a_2(0, 1, "lastCameraPictureLoad", "INTEGER", null, true));
        _columnsNetworkDeviceModel.put("cameraModelId", new d_2.a_2(0, 1, "cameraModelId", "TEXT", null, false));
        _columnsNetworkDeviceModel.put("isCameraFromDil", new d_2.a_2(0, 1, "isCameraFromDil", "INTEGER", null, true));
        final HashSet<d_2.b_2> _foreignKeysNetworkDeviceModel = new HashSet<d_2.b_2>(1);
        _foreignKeysNetworkDeviceModel.add(new d_2.b_2("GatewayModel", "CASCADE", "NO ACTION", Arrays.asList("gatewayId"), Arrays.asList("globalId")));
        final HashSet<d_2.d_3> _indicesNetworkDeviceModel = new HashSet<d_2.d_3>(1);
        _indicesNetworkDeviceModel.add(new d_2.d_3("index_NetworkDeviceModel_gatewayId", false, Arrays.asList("gatewayId"), Arrays.asList("ASC")));
        final d_2 _infoNetworkDeviceModel = new d_2("NetworkDeviceModel", _columnsNetworkDeviceModel, _foreignKeysNetworkDeviceModel, _indicesNetworkDeviceModel);
        final d_2 _existingNetworkDeviceModel = d_2.a(_db, "NetworkDeviceModel");
        if (! _infoNetworkDeviceModel.equals(_existingNetworkDeviceModel)) {
          return new RoomOpenHelper.ValidationResult("NetworkDeviceModel(cz.o2.smartbox.core.db.model.NetworkDeviceModel).\n"
                  + " Expected:\n" + _infoNetworkDeviceModel + "\n"
                  + " Found:\n" + _existingNetworkDeviceModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsStreamModel = new HashMap<String, d_2.a_2>(14);
        _columnsStreamModel.put("id", new d_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsStreamModel.put("deviceKey", new d_2.a_2(2, 1, "deviceKey", "TEXT", null, true));
        _columnsStreamModel.put("uRI", new d_2.a_2(0, 1, "uRI", "TEXT", null, false));
        _columnsStreamModel.put("status", new d_2.a_2(0, 1, "status", "TEXT", null, true));
        _columnsStreamModel.put("synchronizationSource", new d_2.a_2(0, 1, "synchronizationSource", "INTEGER", null, true));
        _columnsStreamModel.put("sessionId", new d_2.a_2(0, 1, "sessionId", "INTEGER", null, true));
        _columnsStreamModel.put("videoType", new d_2.a_2(0, 1, "videoType", "INTEGER", null, true));
        _columnsStreamModel.put("videoRate", new d_2.a_2(0, 1, "videoRate", "INTEGER", null, true));
        _columnsStreamModel.put("audioRate", new d_2.a_2(0, 1, "audioRate", "INTEGER", null, true));
        _columnsStreamModel.put("audioType", new d_2.a_2(0, 1, "audioType", "INTEGER", null, true));
        _columnsStreamModel.put("videoSPS", new d_2.a_2(0, 1, "videoSPS", "TEXT", null, false));
        _columnsStreamModel.put("videoVPS", new d_2.a_2(0, 1, "videoVPS", "TEXT", null, false));
        _columnsStreamModel.put("videoPPS", new d_2.a_2(0, 1, "videoPPS", "TEXT", null, false));
        _columnsStreamModel.put("videoCompression", new d_2.a_2(0, 1, "videoCompression", "TEXT", null, true));
        final HashSet<d_2.b_2> _foreignKeysStreamModel = new HashSet<d_2.b_2>(1);
        _foreignKeysStreamModel.add(new d_2.b_2("NetworkDeviceModel", "CASCADE", "NO ACTION", Arrays.asList("deviceKey"), Arrays.asList("key")));
        final HashSet<d_2.d_3> _indicesStreamModel = new HashSet<d_2.d_3>(1);
        _indicesStreamModel.add(new d_2.d_3("index_StreamModel_deviceKey", false, Arrays.asList("deviceKey"), Arrays.asList("ASC")));
        final d_2 _infoStreamModel = new d_2("StreamModel", _columnsStreamModel, _foreignKeysStreamModel, _indicesStreamModel);
        final d_2 _existingStreamModel = d_2.a(_db, "StreamModel");
        if (! _infoStreamModel.equals(_existingStreamModel)) {
          return new RoomOpenHelper.ValidationResult("StreamModel(cz.o2.smartbox.core.db.model.StreamModel).\n"
                  + " Expected:\n" + _infoStreamModel + "\n"
                  + " Found:\n" + _existingStreamModel, false);
        }
        final HashMap<String, d_2.a_2> _columnsDeviceTypeModel = new HashMap<String, d_2.a_2>(18);
        _columnsDeviceTypeModel.put("id", new d_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsDeviceTypeModel.put("deviceType", new d_2.a_2(0, 1, "deviceType", "TEXT", null, true));
        _columnsDeviceTypeModel.put("productIds", new d_2.a_2(0, 1, "productIds", "TEXT", null, true));
        _columnsDeviceTypeModel.put("typeName", new d_2.a_2(0, 1, "typeName", "TEXT", null, true));
        _columnsDeviceTypeModel.put("typeImageUrl", new d_2.a_2(0, 1, "typeImageUrl", "TEXT", null, true));
        _columnsDeviceTypeModel.put("introTitle", new d_2.a_2(0, 1, "introTitle", "TEXT", null, true));
        _columnsDeviceTypeModel.put("introDescription", new d_2.a_2(0, 1, "introDescription", "TEXT", null, true));
        _columnsDeviceTypeModel.put("introImageUrl", new d_2.a_2(0, 1, "introImageUrl", "TEXT", null, true));
        _columnsDeviceTypeModel.put("pairDescription", new d_2.a_2(0, 1, "pairDescription", "TEXT", null, true));
        _columnsDeviceTypeModel.put("pairTip", new d_2.a_2(0, 1, "pairTip", "TEXT", null, true));
        _columnsDeviceTypeModel.put("deviceTipsUrl", new d_2.a_2(0, 1, "deviceTipsUrl", "TEXT", null, true));
        _columnsDeviceTypeModel.put("pairVideoUrl", new d_2.a_2(0, 1, "pairVideoUrl", "TEXT", null, false));
        _columnsDeviceTypeModel.put("placeDescription", new d_2.a_2(0, 1, "placeDescription", "TEXT", null, false));
        _columnsDeviceTypeModel.put("placeVideoUrl", new d_2.a_2(0, 1, "placeVideoUrl", "TEXT", null, false));
        _columnsDeviceTypeModel.put("placeTip", new d_2.a_2(0, 1, "placeTip", "TEXT", null, false));
        _columnsDeviceTypeModel.put("unpairDescription", new d_2.a_2(0, 1, "unpairDescription", "TEXT", null, false));
        _columnsDeviceTypeModel.put("eshopUrl", new d_2.a_2(0, 1, "eshopUrl", "TEXT", null, true));
        _columnsDeviceTypeModel.put("transducerType", new d_2.a_2(0, 1, "transducerType", "TEXT", null, false));
        final HashSet<d_2.b_2> _foreignKeysDeviceTypeModel = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesDeviceTypeModel = new HashSet<d_2.d_3>(0);
        final d_2 _infoDeviceTypeModel = new d_2("DeviceTypeModel", _columnsDeviceTypeModel, _foreignKeysDeviceTypeModel, _indicesDeviceTypeModel);
        final d_2 _existingDeviceTypeModel = d_2.a(_db, "DeviceTypeModel");
        if (! _infoDeviceTypeModel.equals(_existingDeviceTypeModel)) {
          return new RoomOpenHelper.ValidationResult("DeviceTypeModel(cz.o2.smartbox.core.db.model.DeviceTypeModel).\n"
                  + " Expected:\n" + _infoDeviceTypeModel + "\n"
                  + " Found:\n" + _existingDeviceTypeModel, false);
        }
        // Only reached when all nineteen tables match.
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    });
    // Room cannot open a database without a context, so this fails before any helper is built.
    final Context _context = configuration.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Fails fast when the open helper factory is missing or of another type
    ((f4.c_2) configuration.sqliteOpenHelperFactory).getClass();
    // The final false argument is passed straight through to the helper's constructor.
    return new f4.b_2(_context, configuration.name, _openCallback, false);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table list must match the CREATE statements; a table left out here would never trigger
    // invalidation of queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AlarmModel","CampaignModel","DimmerModel","EventModel","GatewayModel","LockModel","MeterModel","AccessPointModel","NotificationModel","OnOffModel","RuleModel","SensorModel","ServiceModel","TransducerModel","UserAppModel","UserModel","NetworkDeviceModel","StreamModel","DeviceTypeModel");
  }

  @Override
  public void clearAllTables() {
    // Deleting every table blocks, so calling this on the main thread throws.
    super.assertNotMainThread();
    final e4.b_2 _db = super.getOpenHelper().N();
    try {
      super.beginTransaction();
      // Deferring foreign-key checks until commit lets the tables be emptied in any order, e.g.
      // GatewayModel before its dependent rows, without a constraint error midway.
      _db.l("PRAGMA defer_foreign_keys = TRUE");
      _db.l("DELETE FROM `AlarmModel`");
      _db.l("DELETE FROM `CampaignModel`");
      _db.l("DELETE FROM `DimmerModel`");
      _db.l("DELETE FROM `EventModel`");
      // With foreign keys on, this also cascades to every table that references GatewayModel.
      _db.l("DELETE FROM `GatewayModel`");
      _db.l("DELETE FROM `LockModel`");
      _db.l("DELETE FROM `MeterModel`");
      _db.l("DELETE FROM `AccessPointModel`");
      _db.l("DELETE FROM `NotificationModel`");
      _db.l("DELETE FROM `OnOffModel`");
      _db.l("DELETE FROM `RuleModel`");
      _db.l("DELETE FROM `SensorModel`");
      _db.l("DELETE FROM `ServiceModel`");
      _db.l("DELETE FROM `TransducerModel`");
      _db.l("DELETE FROM `UserAppModel`");
      _db.l("DELETE FROM `UserModel`");
      _db.l("DELETE FROM `NetworkDeviceModel`");
      _db.l("DELETE FROM `StreamModel`");
      _db.l("DELETE FROM `DeviceTypeModel`");
      // Without this call endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // The transaction is closed in finally, so a failing DELETE still releases it before the
      // checkpoint runs.
      super.endTransaction();
      // The full checkpoint writes the deletes from the WAL into the main file so the VACUUM below
      // can shrink it.
      _db.P("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it runs only when none is still open on this
      // connection.
      if (!_db.m0()) {
        _db.l("VACUUM");
      }
    }
  }

  @Override
  public List<b4.b_2> getAutoMigrations(
      Map<Class<? extends b4.a_2>, b4.a_2> autoMigrationSpecs) {
    // No automatic migrations are declared; schema changes need manual migrations or a destructive
    // fallback.
    return Arrays.asList(new b4.b_2[0]);
  }

  @Override
  public Set<Class<? extends b4.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends b4.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends b4.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation needs, so Room can check
    // that they were supplied when the database was built.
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
   * Double-checked locking: the volatile field gives a lock-free fast path once set, and the
   * second null check inside the lock makes sure only one instance is ever created per database.
   * The other DAO getters below follow the same pattern.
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
