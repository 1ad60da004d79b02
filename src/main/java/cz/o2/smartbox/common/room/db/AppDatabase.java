/*
 * Defines the app's Room database: abstract getters that Room implements to hand out DAOs, plus
 * the raw SQL schema steps that upgrade an on-device SQLite database from version 1 to 12. Every
 * step must leave the tables exactly as Room expects for its entities, down to column types,
 * nullability, keys and index names. Otherwise Room's schema check fails when the database is
 * opened. The steps themselves are private, and only the ALL_MIGRATIONS array exposes them.
 */
package cz.o2.smartbox.common.room.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cz.o2.smartbox.common.room.db.dao.CampaignModelDao;
import cz.o2.smartbox.common.room.db.dao.ConnectionDao;
import cz.o2.smartbox.common.room.db.dao.DeviceDao;
import cz.o2.smartbox.common.room.db.dao.EventDao;
import cz.o2.smartbox.common.room.db.dao.EventModelDao;
import cz.o2.smartbox.common.room.db.dao.GatewayDao;
import cz.o2.smartbox.common.room.db.dao.GatewayModelDao;
import cz.o2.smartbox.common.room.db.dao.LockDao;
import cz.o2.smartbox.common.room.db.dao.NetworkDataDao;
import cz.o2.smartbox.common.room.db.dao.NetworkDeviceDao;
import cz.o2.smartbox.common.room.db.dao.NetworkDeviceDao2;
import cz.o2.smartbox.common.room.db.dao.OcspModelDao;
import cz.o2.smartbox.common.room.db.dao.RuleDao;
import cz.o2.smartbox.common.room.db.dao.RuleTypeDao;
import cz.o2.smartbox.common.room.db.dao.ServicePackageDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Room generates each getter's body from its return type alone and ignores the method name, so
     * getGatewayDao yields a CampaignModelDao. Callers must therefore choose a getter by the DAO
     * type it returns.
     */
    public abstract CampaignModelDao getGatewayDao();
    public abstract GatewayDao getUserDao();
    public abstract EventDao getEventDao();
    public abstract EventModelDao getNotificationDao();
    public abstract GatewayModelDao getTransducerDao();
    public abstract DeviceDao getDeviceDao();
    public abstract LockDao getLockDao();
    public abstract ServicePackageDao getConnectionDao();
    public abstract RuleTypeDao getWidgetDao();
    public abstract RuleDao getRuleDao();
    public abstract NetworkDeviceDao getNetworkDeviceDao();
    public abstract NetworkDataDao getStreamDao();
    public abstract OcspModelDao getSceneDao();
    public abstract NetworkDeviceDao2 getServicePackageDao();
    public abstract ConnectionDao getRuleTypeDao();

    /**
     * Adding a nullable column keeps every existing RuleModel row, and their simpleDescription is
     * NULL.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE RuleModel ADD COLUMN simpleDescription TEXT");
        }
    };

    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The index name follows Room's index_Table_column pattern; a different name would not
            // match what Room expects for the entity.
            database.execSQL("CREATE INDEX `index_TransducerModel_gatewayId` ON `TransducerModel` (`gatewayId`)");
        }
    };

    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Builds RuleTypeModel from scratch with a composite key of ruleTypeId and gatewayId,
            // so one rule type can appear once per gateway. Its foreign key declares cascade
            // delete from GatewayModel.
            database.execSQL("CREATE TABLE `RuleTypeModel` " +
                    "(`id` INTEGER NOT NULL, `gatewayId` TEXT  NOT NULL, `packageId` INTEGER NOT NULL, " +
                    "`ruleTypeId` INTEGER NOT NULL, `name` TEXT, `instanceName` TEXT, `description` TEXT, `minCount` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL," +
                    " `supported` INTEGER NOT NULL," +
                    " `active` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `scheduled` INTEGER NOT NULL, `canBeAdded` INTEGER NOT NULL," +
                    " `recommended` INTEGER NOT NULL, `simpleDescription` TEXT, " +
                    "PRIMARY KEY(`ruleTypeId`, `gatewayId`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");

            database.execSQL("CREATE  INDEX `index_RuleTypeModel_gatewayId` ON `RuleTypeModel` (`gatewayId`)");
        }
    };

    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite allows a NOT NULL column to be added only with a non-null default. So
            // interval is given DEFAULT 0 and old rows read 0, while algorithm stays nullable.
            database.execSQL("ALTER TABLE NotificationModel ADD COLUMN algorithm TEXT");
            database.execSQL("ALTER TABLE NotificationModel ADD COLUMN interval INTEGER  NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite cannot change a table's primary key through ALTER TABLE, so EventModel is
            // rebuilt. The steps are: create a copy with the four-column key, copy the rows, drop
            // the old table, then rename the copy.
            database.execSQL("CREATE TABLE EventModel_new (`gatewayId` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `eventType` INTEGER NOT NULL, `eventSubType` INTEGER NOT NULL," +
                            " `userId` TEXT, `serviceName` TEXT, `ruleName` TEXT, `userAlias` TEXT, `appName` TEXT, `specialApp` INTEGER NOT NULL," +
                            " `deviceName` TEXT, `deviceId` TEXT, " +
                            "PRIMARY KEY(`eventTime`, `gatewayId`, `eventType`, `eventSubType`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // SELECT * copies by position, so the old EventModel must have exactly these 12
            // columns in this order. Otherwise the statement fails and the upgrade throws. Rows
            // that collide on the new key also make the insert fail.
            database.execSQL("INSERT INTO EventModel_new SELECT * FROM EventModel");
            database.execSQL("DROP TABLE EventModel");
            // The rename must come after the drop, because the name EventModel has to be free
            // first.
            database.execSQL("ALTER TABLE EventModel_new RENAME TO EventModel");
            // Dropping the old table also removed its index, so the gatewayId index is created
            // again on the renamed table.
            database.execSQL("CREATE  INDEX `index_EventModel_gatewayId` ON `EventModel` (`gatewayId`)");
        }
    };

    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates the device table, whose rows cascade from GatewayModel. StreamModel below
            // references its key column.
            database.execSQL("CREATE TABLE `NetworkDeviceModel` " +
                    "(`key` TEXT NOT NULL, `discoverySource` TEXT, `name` TEXT, `deviceType` TEXT, `active` INTEGER NOT NULL, " +
                    "`clientID` TEXT, `ipAddress` TEXT, `physAddress` TEXT, `interfaceName` TEXT, `ssid` TEXT, `operatingFrequencyBand` TEXT, `lastConnection` INTEGER, `lastChanged` INTEGER, `tags` TEXT, " +
                    "`signalStrength` INTEGER NOT NULL, `mNetworkTypeEnum` TEXT, `userAlias` TEXT, `gatewayId` TEXT, `username` TEXT, `password` TEXT, `reserved` INTEGER, " +
                    "PRIMARY KEY(`key`), FOREIGN KEY(`gatewayId`) REFERENCES `GatewayModel`(`globalId`) ON UPDATE NO ACTION ON DELETE CASCADE )");

            database.execSQL("CREATE  INDEX `index_NetworkDeviceModel_gatewayId` ON `NetworkDeviceModel` (`gatewayId`)");

            // Each stream is keyed by id together with deviceKey, and deleting a
            // NetworkDeviceModel row cascades to its streams.
            database.execSQL("CREATE TABLE `StreamModel` " +
                    "(`id` TEXT NOT NULL, `URI` TEXT, `status` TEXT, `synchronizationSource` INTEGER NOT NULL, " +
                    "`sessionId` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `videoRate` INTEGER NOT NULL, `audioRate` INTEGER NOT NULL, " +
                    "`audioType` INTEGER NOT NULL, `videoSPS` TEXT, `videoVPS` TEXT, `videoPPS` TEXT, `videoCompression` TEXT, " +
                    "`deviceKey` TEXT NOT NULL, PRIMARY KEY(`id`, `deviceKey`), FOREIGN KEY(`deviceKey`) REFERENCES `NetworkDeviceModel`(`key`) ON UPDATE NO ACTION ON DELETE CASCADE )");

            database.execSQL("CREATE  INDEX `index_StreamModel_deviceKey` ON `StreamModel` (`deviceKey`)");
        }
    };

    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both new columns are nullable, so existing rows in both tables get NULL and need no
            // default.
            database.execSQL("ALTER TABLE ServicePackageModel ADD COLUMN currency TEXT");
            database.execSQL("ALTER TABLE GatewayModel ADD COLUMN country TEXT");
        }
    };

    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE NetworkDeviceModel ADD COLUMN firmwareVersion TEXT");
        }
    };

    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The NOT NULL group id needs DEFAULT 0 for existing gateway rows, while the group
            // name is left nullable.
            database.execSQL("ALTER TABLE GatewayModel ADD COLUMN gatewayGroupId INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE GatewayModel ADD COLUMN gatewayGroupName TEXT");
        }
    };

    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // DEFAULT 0 lets existing events satisfy the NOT NULL serviceId.
            database.execSQL("ALTER TABLE EventModel ADD COLUMN serviceId INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing connections get a NULL name.
            database.execSQL("ALTER TABLE ConnectionModel ADD COLUMN name TEXT");
        }
    };

    /**
     * Chains every step from version 1 to 12 with no gap. Room picks migrations by their start and
     * end versions, so a database at any version from 1 to 11 is raised one step at a time; for
     * example, version 9 runs 9→10, 10→11 and 11→12.
     */
    public static final Migration[] ALL_MIGRATIONS = {MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
            MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12};

}
