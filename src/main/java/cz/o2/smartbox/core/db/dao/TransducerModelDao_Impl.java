/*
 * Stores and loads transducer rows and their alarm, sensor, on/off, meter, dimmer and lock child
 * rows for coroutine callers, turning enums, dates and booleans into column values and back. The
 * constructor builds the insertion, delete and update adapters and three shared statements once,
 * and the suspend write methods borrow them inside a transaction run by CoroutinesRoom.execute.
 * Each query written here that yields TransducerModelFull reads its cursor twice. A first pass
 * registers an empty list per modelId in six LongSparseArray maps, the fetchRelationship methods
 * fill those lists with IN queries, and a second pass pairs each row with its lists.
 */
package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;

import androidx.room.util.StringUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import cz.o2.smartbox.core.converter.EnumAdapters;
import cz.o2.smartbox.core.converter.JsonConverters;
import cz.o2.smartbox.core.db.model.AlarmModel;
import cz.o2.smartbox.core.db.model.DimmerModel;
import cz.o2.smartbox.core.db.model.LockModel;
import cz.o2.smartbox.core.db.model.LockState;
import cz.o2.smartbox.core.db.model.MeterModel;
import cz.o2.smartbox.core.db.model.OnOffModel;
import cz.o2.smartbox.core.db.model.SensorModel;
import cz.o2.smartbox.core.db.model.TransducerModel;
import cz.o2.smartbox.core.enums.gateway.AlarmType;
import cz.o2.smartbox.core.enums.gateway.DimmerType;
import cz.o2.smartbox.core.enums.gateway.LockType;

import java.util.ArrayList;
import java.util.Date;

import android.os.CancellationSignal;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import cz.o2.smartbox.core.db.model.TransducerModelFull;
import cz.o2.smartbox.core.enums.gateway.MeterSubtype;
import cz.o2.smartbox.core.enums.gateway.MeterType;
import cz.o2.smartbox.core.enums.gateway.OnOffType;
import cz.o2.smartbox.core.enums.gateway.SensorType;
import cz.o2.smartbox.core.enums.gateway.TransducerType;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import cz.o2.smartbox.core.enums.RuleParamTransducerType;
import androidx.room.RoomDatabaseKt;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for transducer rows and their alarm, on/off, sensor, meter, dimmer and lock children.
 * Every write runs inside a database transaction, and the observe methods read the parent and
 * child tables inside one transaction.
 */
// Generated DAO implementation for transducer models: transactional insert and update, and the two
// item queries that load each model together with its related alarm, on/off, sensor, meter, dimmer
// and lock records.
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransducerModelDao_Impl implements TransducerModelDao {
  // The one database handle that all statements, transactions and flows here run on. Methods reach
  // it either as __db or through getDb, which returns this same field, so the two forms can be
  // swapped freely. Each transaction begun on it is ended on it in a finally block.
  private final androidx.room.RoomDatabase __db;
  // Insertion adapter behind both insert overloads. Its SQL is INSERT OR REPLACE, so inserting a
  // model that conflicts with a stored row replaces that row instead of failing.
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.TransducerModel> __insertionAdapterOfTransducerModel;
  // Writes AlarmModel rows. insertParts reaches it through getInsertionAdapterOfAlarmModel. A row
  // that conflicts with a stored one replaces it rather than raising a constraint error.
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.AlarmModel> __insertionAdapterOfAlarmModel;
  // Writes SensorModel rows for insertParts, which reaches it through
  // getInsertionAdapterOfSensorModel. Conflicting rows are replaced, as with every insertion
  // adapter here.
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.SensorModel> __insertionAdapterOfSensorModel;
  // Writes OnOffModel rows. insertParts reaches it through getInsertionAdapterOfOnOffModel and
  // hands it the whole on/off list in one insert call.
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.OnOffModel> __insertionAdapterOfOnOffModel;
  // Writes MeterModel rows, including their type and subtype codes. insertParts reaches it through
  // getInsertionAdapterOfMeterModel.
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.MeterModel> __insertionAdapterOfMeterModel;
  // Writes DimmerModel rows. insertParts reaches it through getInsertionAdapterOfDimmerModel
  // inside the same transaction as the other five child tables.
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.DimmerModel> __insertionAdapterOfDimmerModel;
  // Writes LockModel rows. Its bind method is the only place here where a LockState is turned into
  // text.
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.LockModel> __insertionAdapterOfLockModel;
  // Deletes one transducer row per entity, matched by modelId. Both delete overloads use it, and
  // the count they return is the number of rows this statement removed.
  private final androidx.room.EntityDeletionOrUpdateAdapter<cz.o2.smartbox.core.db.model.TransducerModel> __deletionAdapterOfTransducerModel;
  // Rewrites every column of the transducer row whose modelId matches the entity. Both update
  // overloads use it.
  private final androidx.room.EntityDeletionOrUpdateAdapter<cz.o2.smartbox.core.db.model.TransducerModel> __updateAdapterOfTransducerModel;
  // Shared DELETE by gateway. deleteAllForGw acquires and releases it, so repeated calls reuse one
  // compiled statement.
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAllForGw;
  // Shared rename statement for updateDeviceName. The Callable there reaches it through
  // getPreparedStmtOfUpdateDeviceName.
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateDeviceName;
  // Shared statement that resets isBlacklisted for a gateway. clearBlacklisted acquires it, binds
  // the gateway and releases it after the transaction ends.
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfClearBlacklisted;
  // Wires every adapter and shared statement to the given database. Each one supplies only SQL
  // text through createQuery and, for adapters, a bind method. Room compiles the text when the
  // statement is acquired, so building the DAO runs no SQL, and the adapters are reused for the
  // DAO's lifetime.
  public TransducerModelDao_Impl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    // Binds a TransducerModel to the 14 placeholders of the insert. The update adapter repeats the
    // same column order and conversions, and the read paths decode them the opposite way.
    this.__insertionAdapterOfTransducerModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.TransducerModel>(__db) {
      // createQuery returns the statement text. Room compiles it on first use and caches the
      // compiled statement inside the adapter.
      @Override
      public String createQuery() {
        // Placeholders 1 to 14 follow the column list, and bind must keep that order. nullif(?, 0)
        // turns a bound modelId of 0 into NULL, so a model with id 0 is never stored under key 0.
        // An id such as 42 is written unchanged, and OR REPLACE makes it replace any row it
        // conflicts with.
        return "INSERT OR REPLACE INTO `TransducerModel` (`modelId`,`deviceId`,`transducerType`,`gatewayId`,`name`,`lastChanged`,`batteryLevel`,`isActive`,`isDil`,`isVirtualWeather`,`manufacturerId`,`productId`,`productType`,`isBlacklisted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // bind is called once per entity, with the statement cleared of earlier values, before each
      // execution of the insert.
      @Override
      public void bind(SupportSQLiteStatement stmt, TransducerModel value) {
        // The raw id is bound even when it is 0. The nullif in the SQL, not this code, decides
        // that 0 becomes NULL.
        stmt.bindLong(1, value.getModelId());
        // Nullable strings go through bindNull because the read side turns a NULL column back into
        // a null field, and a null passed to bindString would not be stored that way.
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        // The transducer type is stored as the string that EnumAdapters produces. A null result is
        // stored as NULL, and transducerTypeFromJson receives null for it when the row is read.
        final String _tmp = EnumAdapters.INSTANCE.transducerTypeToJson(value.getTransducerType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getGatewayId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGatewayId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // Dates are stored as the Long from dateToTimestamp. A null Long becomes a NULL column,
        // which the readers pass to fromTimestamp as null.
        final Long _tmp_1 = JsonConverters.INSTANCE.dateToTimestamp(value.getLastChanged());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // batteryLevel is a nullable Integer, and null becomes NULL. getItemsWithLowBattery never
        // matches such a row, because its range test on NULL is not true.
        if (value.getBatteryLevel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getBatteryLevel());
        }
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, so a row
        // holding 2 would still read as active.
        final int _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isDil() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4 = value.isVirtualWeather() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        if (value.getManufacturerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getManufacturerId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProductId());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductType());
        }
        // isBlacklisted uses the same 1/0 encoding that setBlacklisted (which writes 1) and
        // clearBlacklisted (which writes 0) put into this column directly.
        final int _tmp_5 = value.isBlacklisted() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
      }
    };
    // Binds an AlarmModel to the five AlarmModel columns. insertParts feeds it whole lists through
    // insert.
    this.__insertionAdapterOfAlarmModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.AlarmModel>(__db) {
      @Override
      public String createQuery() {
        // Unlike the transducer insert, the id here is bound as given, with no nullif. A null id
        // is stored as NULL, and a conflicting row is replaced.
        return "INSERT OR REPLACE INTO `AlarmModel` (`id`,`name`,`transducerId`,`value`,`type`) VALUES (?,?,?,?,?)";
      }

      // bind fills placeholders 1 to 5 in the column order of the statement above.
      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // transducerId links an alarm to TransducerModel.modelId, and fetchRelationshipAlarmModel
        // matches on it. An alarm whose id no transducer has is stored but never attached to any
        // result.
        stmt.bindLong(3, value.getTransducerId());
        // value is written as a plain integer with no range check here.
        stmt.bindLong(4, value.getValue());
        // The alarm type is stored as the integer code from alarmTypeEnumToJson.
        // alarmTypeEnumFromJson decodes it on reading, and getItemsWithAlarmDb binds the same kind
        // of code to filter, so these functions must agree.
        stmt.bindLong(5, EnumAdapters.INSTANCE.alarmTypeEnumToJson(value.getType()));
      }
    };
    // Binds a SensorModel to the seven SensorModel columns.
    this.__insertionAdapterOfSensorModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.SensorModel>(__db) {
      @Override
      public String createQuery() {
        // The column order sets placeholder numbers 1 to 7 used in bind.
        // fetchRelationshipSensorModel reads the same columns by position in the same order.
        return "INSERT OR REPLACE INTO `SensorModel` (`id`,`name`,`transducerId`,`value`,`factor`,`unit`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensorModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The owning transducer's modelId, which is the key the sensor fetch groups rows by.
        stmt.bindLong(3, value.getTransducerId());
        stmt.bindLong(4, value.getValue());
        // value and factor are stored as separate integers. This code never combines them.
        stmt.bindLong(5, value.getFactor());
        // A null unit is stored as NULL and comes back as null through the isNull check in the
        // sensor fetch.
        if (value.getUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnit());
        }
        // The sensor type goes in as the integer code from sensorTypeEnumToJson, the same code the
        // typed getItemsWithSensorDb overload binds when filtering.
        stmt.bindLong(7, EnumAdapters.INSTANCE.sensorTypeEnumToJson(value.getType()));
      }
    };
    // Binds an OnOffModel to the five OnOffModel columns.
    this.__insertionAdapterOfOnOffModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.OnOffModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 4 is the boolean state and placeholder 5 the type code, matching the bind
        // steps below.
        return "INSERT OR REPLACE INTO `OnOffModel` (`id`,`name`,`transducerId`,`state`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnOffModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTransducerId());
        // The on/off state is written as 1 or 0. fetchRelationshipOnOffModel reads any nonzero
        // value back as true.
        final int _tmp = value.getState() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // onOffTypeEnumToJson gives the integer code stored in type, and onOffTypeEnumFromJson
        // decodes it on the way back.
        stmt.bindLong(5, EnumAdapters.INSTANCE.onOffTypeEnumToJson(value.getType()));
      }
    };
    // Binds a MeterModel to its eight columns, including both a type code and a subtype code.
    this.__insertionAdapterOfMeterModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.MeterModel>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders follow this column list, and the meter fetch reads the same columns
        // by fixed positions 0 to 7.
        return "INSERT OR REPLACE INTO `MeterModel` (`id`,`name`,`transducerId`,`value`,`factor`,`unit`,`type`,`subtype`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeterModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTransducerId());
        stmt.bindLong(4, value.getValue());
        stmt.bindLong(5, value.getFactor());
        if (value.getUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnit());
        }
        // type and subtype each get their own integer code. getItemsWithMeterDb filters on type
        // only, so meters of every subtype match it.
        stmt.bindLong(7, EnumAdapters.INSTANCE.meterTypeEnumToJson(value.getType()));
        stmt.bindLong(8, EnumAdapters.INSTANCE.meterSubTypeEnumToJson(value.getSubtype()));
      }
    };
    // Binds a DimmerModel to its eleven columns.
    this.__insertionAdapterOfDimmerModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.DimmerModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here is the order bind fills and the order the dimmer fetch reads by
        // position.
        return "INSERT OR REPLACE INTO `DimmerModel` (`id`,`name`,`transducerId`,`factor`,`minLevel`,`maxLevel`,`step`,`unit`,`type`,`lastUpdateFromDevice`,`level`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DimmerModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTransducerId());
        // factor, minLevel, maxLevel and step are written as plain integers with no checks here,
        // so a minLevel above maxLevel is stored as given.
        stmt.bindLong(4, value.getFactor());
        stmt.bindLong(5, value.getMinLevel());
        stmt.bindLong(6, value.getMaxLevel());
        stmt.bindLong(7, value.getStep());
        if (value.getUnit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnit());
        }
        // dimmerTypeEnumToJson yields the code that the typed getItemsWithDimmerDb overload binds
        // to filter on DimmerModel.type.
        stmt.bindLong(9, EnumAdapters.INSTANCE.dimmerTypeEnumToJson(value.getType()));
        // When dateToTimestamp returns null for lastUpdateFromDevice, the column becomes NULL,
        // mirroring lastChanged on transducers.
        final Long _tmp = JsonConverters.INSTANCE.dateToTimestamp(value.getLastUpdateFromDevice());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // level is bound last, as placeholder 11, matching its place at the end of the column
        // list.
        stmt.bindLong(11, value.getLevel());
      }
    };
    // Binds a LockModel to its eight columns.
    this.__insertionAdapterOfLockModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.LockModel>(__db) {
      @Override
      public String createQuery() {
        // Column 7, state, holds text, while column 6, type, holds an integer code. The lock fetch
        // reads both back by position.
        return "INSERT OR REPLACE INTO `LockModel` (`id`,`name`,`transducerId`,`reason`,`remainingTimeout`,`type`,`state`,`handles`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTransducerId());
        if (value.getReason() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReason());
        }
        // remainingTimeout is a long and handles is an int. Both are stored as SQLite integers.
        stmt.bindLong(5, value.getRemainingTimeout());
        // The lock type is an integer code, while the lock state below is stored as text.
        stmt.bindLong(6, EnumAdapters.INSTANCE.lockTypeEnumToJson(value.getType()));
        // A null state is stored as NULL. A non-null state is written as its constant name, so
        // LockState.CLOSED becomes the text CLOSED.
        if (value.getState() == null) {
          stmt.bindNull(7);
        } else {
          // The anonymous class reaches the private converter through the static lockStateToString
          // accessor, passing the enclosing DAO explicitly.
          stmt.bindString(7, TransducerModelDao_Impl.lockStateToString(TransducerModelDao_Impl.this, value.getState()));
        }
        stmt.bindLong(8, value.getHandles());
      }
    };
    // Only the entity's modelId matters for deletion. Every other field of the passed model is
    // ignored.
    this.__deletionAdapterOfTransducerModel = new androidx.room.EntityDeletionOrUpdateAdapter<cz.o2.smartbox.core.db.model.TransducerModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TransducerModel` WHERE `modelId` = ?";
      }

      // Binds the single WHERE placeholder. A model carrying an id that no row has deletes
      // nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, TransducerModel value) {
        // An entity whose modelId matches no row deletes nothing and adds 0 to the count that
        // delete returns.
        stmt.bindLong(1, value.getModelId());
      }
    };
    // Binds all 14 columns plus the WHERE key to rewrite one transducer row.
    this.__updateAdapterOfTransducerModel = new androidx.room.EntityDeletionOrUpdateAdapter<cz.o2.smartbox.core.db.model.TransducerModel>(__db) {
      @Override
      public String createQuery() {
        // modelId appears twice, once in SET and once in WHERE. Both take the same value, so an
        // update never moves a row to another key. A modelId with no stored row changes nothing
        // and raises no error, and OR ABORT makes a constraint failure abort this statement.
        return "UPDATE OR ABORT `TransducerModel` SET `modelId` = ?,`deviceId` = ?,`transducerType` = ?,`gatewayId` = ?,`name` = ?,`lastChanged` = ?,`batteryLevel` = ?,`isActive` = ?,`isDil` = ?,`isVirtualWeather` = ?,`manufacturerId` = ?,`productId` = ?,`productType` = ?,`isBlacklisted` = ? WHERE `modelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransducerModel value) {
        // Placeholder 1 is the new modelId. Because placeholder 15 repeats it, the key written
        // equals the key matched.
        stmt.bindLong(1, value.getModelId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        // The update uses the same type conversion as the insert, so a type written either way
        // reads back identically.
        final String _tmp = EnumAdapters.INSTANCE.transducerTypeToJson(value.getTransducerType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getGatewayId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGatewayId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // The date conversion matches the insert path, so a null lastChanged clears the column on
        // update.
        final Long _tmp_1 = JsonConverters.INSTANCE.dateToTimestamp(value.getLastChanged());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getBatteryLevel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getBatteryLevel());
        }
        // Booleans again become 1 or 0, keeping both write paths compatible with the single read
        // rule, which is nonzero means true.
        final int _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isDil() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4 = value.isVirtualWeather() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        if (value.getManufacturerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getManufacturerId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProductId());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductType());
        }
        final int _tmp_5 = value.isBlacklisted() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        // Placeholder 15 is the WHERE key. It reuses getModelId, so it must stay equal to
        // placeholder 1.
        stmt.bindLong(15, value.getModelId());
      }
    };
    // Shared statement that deletes every transducer of a gateway.
    this.__preparedStmtOfDeleteAllForGw = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the TransducerModel table is named here. What happens to the child rows of removed
        // transducers is left to the schema, not to this statement.
        final String _query = "DELETE FROM TransducerModel WHERE gatewayId = ?";
        return _query;
      }
    };
    // Shared statement behind updateDeviceName.
    this.__preparedStmtOfUpdateDeviceName = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are name, gateway and device in that order, which is why
        // updateDeviceName binds the name first.
        final String _query = "UPDATE TransducerModel SET name = ? WHERE gatewayId = ? AND deviceId = ?";
        return _query;
      }
    };
    // Shared statement behind clearBlacklisted.
    this.__preparedStmtOfClearBlacklisted = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets the flag for every transducer of the gateway at once. It is the counterpart of
        // setBlacklisted, which sets the flag for chosen devices.
        final String _query = "UPDATE TransducerModel SET isBlacklisted = 0 WHERE gatewayId = ?";
        return _query;
      }
    };
  }

  // Turns a LockState into the text stored in LockModel.state. null gives null, and each known
  // constant gives its own name, so the column holds text such as OPEN that
  // __LockState_stringToEnum reverses.
  private String __LockState_enumToString(LockState _value) {
    if (_value == null) {
      return null;
    } else {
      // A switch over the enum rather than name() keeps the stored spelling fixed even if a
      // constant's Java name were to differ from its case label.
      switch (_value) {
        case OPEN: return "OPEN";
        case CLOSED: return "CLOSED";
        case LOADING: return "LOADING";
        case ERROR: return "ERROR";
        // A LockState constant without a case here throws IllegalArgumentException. Inside
        // insertParts that exception rolls back the whole six-table write instead of storing an
        // unknown value.
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Reverses __LockState_enumToString for values read from LockModel.state. Matching is exact and
  // case-sensitive, so CLOSED maps to LockState.CLOSED while closed throws.
  private LockState __LockState_stringToEnum(String _value) {
    // A null string gives a null state.
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "OPEN": return LockState.OPEN;
        case "CLOSED": return LockState.CLOSED;
        case "LOADING": return LockState.LOADING;
        case "ERROR": return LockState.ERROR;
        // Unrecognised text makes the enclosing read throw IllegalArgumentException. The query
        // then ends with that exception rather than a partial result, and the caller's transaction
        // is rolled back.
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Fills the alarm lists already in _map, which is keyed by transducer modelId, with every
  // AlarmModel row whose transducerId is a key. It returns nothing: callers read the results from
  // the same ArrayList objects they registered, so the map must be built with one list per id
  // before this is called.
  private void __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(
      final LongSparseArray<ArrayList<AlarmModel>> _map) {
    // No keys means no query, so the SQL below never ends in an empty IN ().
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit SQLite's bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Worked example with a limit of 999: 2,500 keys give chunks of 999, 999 and 502. Each chunk
      // holds the same ArrayList objects as _map, so filling a chunk fills the caller's lists
      // directly.
      LongSparseArray<ArrayList<AlarmModel>> _tmpInnerMap = new LongSparseArray<ArrayList<AlarmModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys are copied in _map order, which for a LongSparseArray is ascending, so each chunk
        // covers a contiguous run of ids.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once by a recursive call. That call takes the single-query
        // path, because its size equals the limit rather than exceeding it.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(_tmpInnerMap);
          // A fresh map starts the next chunk. The recursive call has already finished with the
          // old one, so reusing it would only add keys to a chunk already queried.
          _tmpInnerMap = new LongSparseArray<ArrayList<AlarmModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the last, partly filled chunk. _tmpIndex is 0 here only when the key count is an
      // exact multiple of the limit, e.g. 1,998 keys.
      if(_tmpIndex > 0) {
        __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(_tmpInnerMap);
      }
      // Returns so that the oversized map never reaches the single-query code below.
      return;
    }
    // The SQL is built on each call because the number of placeholders equals the number of keys
    // in this call.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`transducerId`,`value`,`type` FROM `AlarmModel` WHERE `transducerId` IN (");
    final int _inputSize = _map.size();
    // For three keys this appends ?,?,? so that the text ends in IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key. There are no other arguments in this query.
    final int _argCount = 0 + _inputSize;
    // Takes a query object sized for _argCount bindings from Room's pool.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds key i to placeholder i + 1, since SQLite placeholders count from 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs on the same database, inside whatever transaction the caller has open, so children are
    // read from the same state as their parent rows.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // The key column is found by name, so the lookup below does not depend on the fixed
      // positions. If the column is missing, the method returns and the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transducerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions that mirror the SELECT list above. Changing the column order in that SQL
      // requires changing these.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfTransducerId = 2;
      final int _cursorIndexOfValue = 3;
      final int _cursorIndexOfType = 4;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Looks up the list for this row's transducer. A row whose key has no list is skipped
        // rather than given a new list.
        final ArrayList<AlarmModel> _tmpRelation = _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final String _item_1;
          // A NULL id column is kept as a null id, not an empty string.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpTransducerId;
          _tmpTransducerId = _cursor.getLong(_cursorIndexOfTransducerId);
          final int _tmpValue;
          // The value is read as an int, matching how the insert adapter bound it.
          _tmpValue = _cursor.getInt(_cursorIndexOfValue);
          final int _tmp;
          // The type column holds the integer code written by alarmTypeEnumToJson.
          _tmp = _cursor.getInt(_cursorIndexOfType);
          final AlarmType _tmpType;
          // alarmTypeEnumFromJson decides what an unknown code becomes. This code passes the
          // integer through unchecked.
          _tmpType = EnumAdapters.INSTANCE.alarmTypeEnumFromJson(_tmp);
          // The constructor order is id, name, transducerId, value and type, mirroring the SELECT
          // order.
          final AlarmModel _item_2 = new AlarmModel(_item_1,_tmpName,_tmpTransducerId,_tmpValue,_tmpType);
          // Appends into the caller's list, so an alarm reaches the result through the list
          // registered for its transducer.
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return above.
      _cursor.close();
    }
  }

  // Same pattern as the alarm fetch, but for DimmerModel rows. It appends to the lists in _map,
  // keyed by transducer modelId, and splits key sets larger than MAX_BIND_PARAMETER_CNT into
  // recursive calls.
  private void __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(
      final LongSparseArray<ArrayList<DimmerModel>> _map) {
    // Skips the query entirely when no transducers were read.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit SQLite's bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk maps hold the caller's own lists, so results land where the readers look for
      // them. With a limit of 999, 1,000 keys give one chunk of 999 and one of 1.
      LongSparseArray<ArrayList<DimmerModel>> _tmpInnerMap = new LongSparseArray<ArrayList<DimmerModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // At exactly the limit the chunk is flushed through a recursive call that issues one IN
        // query.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DimmerModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the keys left after the last full chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(_tmpInnerMap);
      }
      return;
    }
    // Selects all eleven dimmer columns. Positions 0 to 10 below follow this order.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`transducerId`,`factor`,`minLevel`,`maxLevel`,`step`,`unit`,`type`,`lastUpdateFromDevice`,`level` FROM `DimmerModel` WHERE `transducerId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, e.g. 2 keys give IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in ascending order, since that is the order a LongSparseArray keeps them in.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If transducerId is not in the result, the lists are left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transducerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are fixed to the SELECT order above. An edit to that column list must be
      // mirrored here.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfTransducerId = 2;
      final int _cursorIndexOfFactor = 3;
      final int _cursorIndexOfMinLevel = 4;
      final int _cursorIndexOfMaxLevel = 5;
      final int _cursorIndexOfStep = 6;
      final int _cursorIndexOfUnit = 7;
      final int _cursorIndexOfType = 8;
      final int _cursorIndexOfLastUpdateFromDevice = 9;
      final int _cursorIndexOfLevel = 10;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row becomes a DimmerModel only when its transducer has a list in this map.
        final ArrayList<DimmerModel> _tmpRelation = _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final String _item_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpTransducerId;
          _tmpTransducerId = _cursor.getLong(_cursorIndexOfTransducerId);
          final int _tmpFactor;
          // factor and the level bounds are read as plain ints, as the insert adapter wrote them.
          _tmpFactor = _cursor.getInt(_cursorIndexOfFactor);
          final int _tmpMinLevel;
          _tmpMinLevel = _cursor.getInt(_cursorIndexOfMinLevel);
          final int _tmpMaxLevel;
          _tmpMaxLevel = _cursor.getInt(_cursorIndexOfMaxLevel);
          final int _tmpStep;
          _tmpStep = _cursor.getInt(_cursorIndexOfStep);
          final String _tmpUnit;
          // A NULL unit stays null instead of being read as text.
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          final int _tmp;
          // The dimmer type code is decoded by dimmerTypeEnumFromJson.
          _tmp = _cursor.getInt(_cursorIndexOfType);
          final DimmerType _tmpType;
          _tmpType = EnumAdapters.INSTANCE.dimmerTypeEnumFromJson(_tmp);
          final Long _tmp_1;
          // A NULL lastUpdateFromDevice is passed to fromTimestamp as null rather than being read
          // as a number.
          if (_cursor.isNull(_cursorIndexOfLastUpdateFromDevice)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdateFromDevice);
          }
          final Date _tmpLastUpdateFromDevice;
          _tmpLastUpdateFromDevice = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
          final int _tmpLevel;
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
          // The constructor arguments follow the SELECT order, from id through level.
          final DimmerModel _item_2 = new DimmerModel(_item_1,_tmpName,_tmpTransducerId,_tmpFactor,_tmpMinLevel,_tmpMaxLevel,_tmpStep,_tmpUnit,_tmpType,_tmpLastUpdateFromDevice,_tmpLevel);
          // Appends into the caller's list for that transducer.
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      // Closes the cursor whether the loop finished, returned early or threw.
      _cursor.close();
    }
  }

  // Loads LockModel rows into the per-transducer lists of _map and splits large key sets the way
  // the other fetches do. It is the one relation whose state comes back as text and goes through
  // __LockState_stringToEnum.
  private void __fetchRelationshipLockModelAsczO2SmartboxCoreDbModelLockModel(
      final LongSparseArray<ArrayList<LockModel>> _map) {
    // An empty key set issues no query.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit SQLite's bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunking example with a limit of 999: 1,200 keys give chunks of 999 and 201, and both fill
      // lists that belong to the caller's map.
      LongSparseArray<ArrayList<LockModel>> _tmpInnerMap = new LongSparseArray<ArrayList<LockModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipLockModelAsczO2SmartboxCoreDbModelLockModel(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<LockModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipLockModelAsczO2SmartboxCoreDbModelLockModel(_tmpInnerMap);
      }
      return;
    }
    // Eight lock columns. Their order sets the positions 0 to 7 used below.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`transducerId`,`reason`,`remainingTimeout`,`type`,`state`,`handles` FROM `LockModel` WHERE `transducerId` IN (");
    final int _inputSize = _map.size();
    // Placeholder count equals key count, so one IN query covers every transducer of this call.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // A missing transducerId column ends the method with every list left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transducerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions mirroring the SELECT list of this method.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfTransducerId = 2;
      final int _cursorIndexOfReason = 3;
      final int _cursorIndexOfRemainingTimeout = 4;
      final int _cursorIndexOfType = 5;
      final int _cursorIndexOfState = 6;
      final int _cursorIndexOfHandles = 7;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for transducers without a list are skipped.
        final ArrayList<LockModel> _tmpRelation = _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final String _item_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpTransducerId;
          _tmpTransducerId = _cursor.getLong(_cursorIndexOfTransducerId);
          final String _tmpReason;
          // reason may be NULL and is then kept as null.
          if (_cursor.isNull(_cursorIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
          }
          final long _tmpRemainingTimeout;
          // remainingTimeout is read as a long to match how it was bound.
          _tmpRemainingTimeout = _cursor.getLong(_cursorIndexOfRemainingTimeout);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfType);
          final LockType _tmpType;
          // The lock type integer is decoded by lockTypeEnumFromJson.
          _tmpType = EnumAdapters.INSTANCE.lockTypeEnumFromJson(_tmp);
          final LockState _tmpState;
          final String _tmp_1;
          // The state text is read without an isNull check and handed to the converter, which
          // returns null for a null string.
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
          // Text outside OPEN, CLOSED, LOADING and ERROR throws here, so one bad row fails the
          // whole read.
          _tmpState = __LockState_stringToEnum(_tmp_1);
          final int _tmpHandles;
          _tmpHandles = _cursor.getInt(_cursorIndexOfHandles);
          final LockModel _item_2 = new LockModel(_item_1,_tmpName,_tmpTransducerId,_tmpReason,_tmpRemainingTimeout,_tmpType,_tmpState,_tmpHandles);
          // Appends the decoded lock to the list owned by its transducer.
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      // Closes the cursor in every case.
      _cursor.close();
    }
  }

  // Loads MeterModel rows into _map. Its chunk size is written as the literal 999 instead of the
  // constant used by the alarm, dimmer and lock fetches.
  private void __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(
      final LongSparseArray<ArrayList<MeterModel>> _map) {
    // Nothing to load when no transducers were registered.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 and loaded one batch at a time.
    if (_map.size() > 999) {
      // 1,998 keys give exactly two full chunks of 999 and leave _tmpIndex at 0, so the remainder
      // call below is skipped.
      LongSparseArray<ArrayList<MeterModel>> _tmpInnerMap = new LongSparseArray<ArrayList<MeterModel>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk receives the same list objects, so the recursive fill reaches the caller's
        // lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A chunk that reaches 999 keys is queried immediately.
        if (_tmpIndex == 999) {
          __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MeterModel>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries whatever keys remain after the last full chunk.
      if (_tmpIndex > 0) {
        __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(_tmpInnerMap);
      }
      return;
    }
    // Selects the eight meter columns in the order the positions below read them.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`transducerId`,`value`,`factor`,`unit`,`type`,`subtype` FROM `MeterModel` WHERE `transducerId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, e.g. IN (?,?,?,?) for four transducers.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound from placeholder 1 upward in the map's ascending key order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // The key column is looked up by name, and the method gives up quietly if it is absent.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transducerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Unlike the alarm, dimmer and lock fetches, this loop reads columns by literal position
      // instead of named index variables.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A meter is built only if its transducer has a registered list.
        final ArrayList<MeterModel> _tmpRelation = _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final MeterModel _item_1;
          final String _tmpId;
          // Position 0 is id, nullable text.
          if (_cursor.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(0);
          }
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final long _tmpTransducerId;
          // Position 2 is transducerId. It is stored on the model as well as used for grouping.
          _tmpTransducerId = _cursor.getLong(2);
          final int _tmpValue;
          _tmpValue = _cursor.getInt(3);
          final int _tmpFactor;
          _tmpFactor = _cursor.getInt(4);
          final String _tmpUnit;
          if (_cursor.isNull(5)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(5);
          }
          final MeterType _tmpType;
          final int _tmp;
          // Position 6 is the type code, decoded by meterTypeEnumFromJson.
          _tmp = _cursor.getInt(6);
          _tmpType = EnumAdapters.INSTANCE.meterTypeEnumFromJson(_tmp);
          final MeterSubtype _tmpSubtype;
          final int _tmp_1;
          // Position 7 is the subtype code, decoded separately by meterSubTypeEnumFromJson.
          _tmp_1 = _cursor.getInt(7);
          _tmpSubtype = EnumAdapters.INSTANCE.meterSubTypeEnumFromJson(_tmp_1);
          _item_1 = new MeterModel(_tmpId,_tmpName,_tmpTransducerId,_tmpValue,_tmpFactor,_tmpUnit,_tmpType,_tmpSubtype);
          // Adds the meter to its transducer's list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every exit.
      _cursor.close();
    }
  }

  // Loads OnOffModel rows into the per-transducer lists of _map and splits key sets above 999 into
  // recursive calls.
  private void __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(
      final LongSparseArray<ArrayList<OnOffModel>> _map) {
    // An empty map returns without touching the database.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 and loaded one batch at a time.
    if (_map.size() > 999) {
      // 2,000 keys give chunks of 999, 999 and 2, all sharing the caller's list objects.
      LongSparseArray<ArrayList<OnOffModel>> _tmpInnerMap = new LongSparseArray<ArrayList<OnOffModel>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk of 999 keys is queried at once.
        if (_tmpIndex == 999) {
          __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OnOffModel>>(999);
          _tmpIndex = 0;
        }
      }
      // Any keys left over after the full chunks are queried here.
      if (_tmpIndex > 0) {
        __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(_tmpInnerMap);
      }
      return;
    }
    // Five on/off columns. The positions 0 to 4 below follow this order.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`transducerId`,`state`,`type` FROM `OnOffModel` WHERE `transducerId` IN (");
    final int _inputSize = _map.size();
    // Placeholder count equals the number of keys in this call.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // A missing key column leaves every on/off list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transducerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose transducer has no registered list are ignored.
        final ArrayList<OnOffModel> _tmpRelation = _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final OnOffModel _item_1;
          final String _tmpId;
          if (_cursor.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(0);
          }
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final long _tmpTransducerId;
          _tmpTransducerId = _cursor.getLong(2);
          final boolean _tmpState;
          final int _tmp;
          // Position 3 is the state: 0 reads as false and any other value as true.
          _tmp = _cursor.getInt(3);
          _tmpState = _tmp != 0;
          final OnOffType _tmpType;
          final int _tmp_1;
          // Position 4 is the type code, decoded by onOffTypeEnumFromJson.
          _tmp_1 = _cursor.getInt(4);
          _tmpType = EnumAdapters.INSTANCE.onOffTypeEnumFromJson(_tmp_1);
          _item_1 = new OnOffModel(_tmpId,_tmpName,_tmpTransducerId,_tmpState,_tmpType);
          // Adds the on/off model to its transducer's list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every exit.
      _cursor.close();
    }
  }

  // Loads SensorModel rows into the per-transducer lists of _map and splits key sets above 999
  // into recursive calls.
  private void __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(
      final LongSparseArray<ArrayList<SensorModel>> _map) {
    // An empty map issues no query.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 and loaded one batch at a time.
    if (_map.size() > 999) {
      // 1,500 keys give chunks of 999 and 501, both filling lists that belong to the caller's map.
      LongSparseArray<ArrayList<SensorModel>> _tmpInnerMap = new LongSparseArray<ArrayList<SensorModel>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A chunk is flushed as soon as it holds 999 keys.
        if (_tmpIndex == 999) {
          __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SensorModel>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the remaining keys.
      if (_tmpIndex > 0) {
        __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(_tmpInnerMap);
      }
      return;
    }
    // Seven sensor columns. The positions 0 to 6 below follow this order.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`transducerId`,`value`,`factor`,`unit`,`type` FROM `SensorModel` WHERE `transducerId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key in this call.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // A missing key column leaves the sensor lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transducerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for transducers without a list are skipped.
        final ArrayList<SensorModel> _tmpRelation = _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final SensorModel _item_1;
          final String _tmpId;
          if (_cursor.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(0);
          }
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final long _tmpTransducerId;
          _tmpTransducerId = _cursor.getLong(2);
          final int _tmpValue;
          // Position 3 is value and position 4 factor, both plain ints. This code does not combine
          // them.
          _tmpValue = _cursor.getInt(3);
          final int _tmpFactor;
          _tmpFactor = _cursor.getInt(4);
          final String _tmpUnit;
          // Position 5 is the unit, kept null when the column is NULL.
          if (_cursor.isNull(5)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(5);
          }
          final SensorType _tmpType;
          final int _tmp;
          // Position 6 is the sensor type code, decoded by sensorTypeEnumFromJson.
          _tmp = _cursor.getInt(6);
          _tmpType = EnumAdapters.INSTANCE.sensorTypeEnumFromJson(_tmp);
          _item_1 = new SensorModel(_tmpId,_tmpName,_tmpTransducerId,_tmpValue,_tmpFactor,_tmpUnit,_tmpType);
          // Adds the sensor to its transducer's list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every exit.
      _cursor.close();
    }
  }

  // Reports that no @TypeConverters class instances need to be supplied. Conversions here call the
  // EnumAdapters and JsonConverters singletons and the private LockState functions directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Sets isBlacklisted to 0 for every transducer of gatewayId. CoroutinesRoom.execute with the
  // transaction flag set runs the Callable through Room's coroutine support and resumes the caller
  // with Unit when it finishes.
  @Override
  public Object clearBlacklisted(final String gatewayId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired on each call and must be released after use. The
        // finally block below does that even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBlacklisted.acquire();
        // A null gateway binds NULL, and gatewayId = NULL is never true in SQL, so a null argument
        // updates no rows.
        if (gatewayId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, gatewayId);
        }
        // The transaction begins after binding, so a failure while binding happens before any
        // transaction is open.
        __db.beginTransaction();
        try {
          // The number of changed rows is discarded, so the method reports nothing about how many
          // transducers were reset.
          _stmt.executeUpdateDelete();
          // Success is marked only after the update ran, so an exception leaves endTransaction to
          // roll back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits or rolls back first, and only then is the statement handed back
          // for reuse.
          __db.endTransaction();
          __preparedStmtOfClearBlacklisted.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every transducer row of a gateway in one transaction and resumes with Unit.
  @Override
  public Object deleteAllForGw(final String gatewayId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared DELETE statement. It goes back to the pool in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForGw.acquire();
        // A null gateway binds NULL, which matches no row, so nothing is deleted.
        if (gatewayId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, gatewayId);
        }
        __db.beginTransaction();
        try {
          // The deleted-row count is ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The statement is released after the transaction is closed, on success and on failure
          // alike.
          __db.endTransaction();
          __preparedStmtOfDeleteAllForGw.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads every transducer of a gateway with all six child lists. The Callable runs the read in a
  // transaction, so the parent rows and the six child queries see one consistent database state.
  @Override
  public Object getAllItems(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // ORDER BY name sorts the result, and SQLite places NULL names before any text.
    final String _sql = "SELECT * FROM TransducerModel WHERE gatewayId = ? ORDER BY name";
    // The statement is acquired and bound on the calling side. The Callable releases it in its
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gateway binds NULL, which matches no row, giving an empty list.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    // Cancelling the calling coroutine fires this signal, which Room passes on so that the running
    // query can stop.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // This transaction spans the parent query and all six fetches. A write committed between
        // them cannot make a child list disagree with its parent row.
        __db.beginTransaction();
        try {
          // The cursor is walked twice below, first for keys and then for values, and it is closed
          // in the inner finally.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Each index is looked up by name. A missing column throws IllegalArgumentException
            // before any row is read.
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // One map per child table, each keyed by modelId. The lists stored here are the same
            // objects that the fetch methods fill and that the second pass hands to
            // TransducerModelFull.
            final LongSparseArray<ArrayList<AlarmModel>> _collectionAlarmModel = new LongSparseArray<ArrayList<AlarmModel>>();
            final LongSparseArray<ArrayList<OnOffModel>> _collectionOnOffModel = new LongSparseArray<ArrayList<OnOffModel>>();
            final LongSparseArray<ArrayList<SensorModel>> _collectionSensorModel = new LongSparseArray<ArrayList<SensorModel>>();
            final LongSparseArray<ArrayList<MeterModel>> _collectionMeterModel = new LongSparseArray<ArrayList<MeterModel>>();
            final LongSparseArray<ArrayList<DimmerModel>> _collectionDimmerModel = new LongSparseArray<ArrayList<DimmerModel>>();
            final LongSparseArray<ArrayList<LockModel>> _collectionLockModel = new LongSparseArray<ArrayList<LockModel>>();
            // The first pass only registers keys. No model is built yet.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              // An id seen twice keeps its first list, so two rows with the same modelId would
              // share one list of children.
              if (_collectionAlarmModel.get(_tmpKey, null) == null) {
                _collectionAlarmModel.put(_tmpKey, new ArrayList<AlarmModel>());
              }
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionOnOffModel.get(_tmpKey_1, null) == null) {
                _collectionOnOffModel.put(_tmpKey_1, new ArrayList<OnOffModel>());
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionSensorModel.get(_tmpKey_2, null) == null) {
                _collectionSensorModel.put(_tmpKey_2, new ArrayList<SensorModel>());
              }
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionMeterModel.get(_tmpKey_3, null) == null) {
                _collectionMeterModel.put(_tmpKey_3, new ArrayList<MeterModel>());
              }
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionDimmerModel.get(_tmpKey_4, null) == null) {
                _collectionDimmerModel.put(_tmpKey_4, new ArrayList<DimmerModel>());
              }
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionLockModel.get(_tmpKey_5, null) == null) {
                _collectionLockModel.put(_tmpKey_5, new ArrayList<LockModel>());
              }
            }
            // Rewinds to before the first row, so the second loop starts at row 0.
            _cursor.moveToPosition(-1);
            // Each fetch issues its own IN query, or several for large key sets, and fills the
            // lists registered above. All six run before any result is built.
            __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(_collectionAlarmModel);
            __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(_collectionOnOffModel);
            __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(_collectionSensorModel);
            __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(_collectionMeterModel);
            __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(_collectionDimmerModel);
            __fetchRelationshipLockModelAsczO2SmartboxCoreDbModelLockModel(_collectionLockModel);
            // The capacity equals the row count, so the list does not grow while it is filled.
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TransducerModel _tmpTransducer;
              // The transducer is left null only when all 14 columns are NULL. One non-null column
              // is enough to build it.
              if (((_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId)) && _cursor.isNull(_cursorIndexOfDeviceType)) && (_cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName)) && (((((_cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel)) && _cursor.isNull(_cursorIndexOfIsActive)) && _cursor.isNull(_cursorIndexOfIsDil)) && _cursor.isNull(_cursorIndexOfIsVirtualWeather)) && _cursor.isNull(_cursorIndexOfManufacturerId)) && ((_cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType)) && _cursor.isNull(_cursorIndexOfIsBlacklisted))) {
                _tmpTransducer = null;
              } else {
                final long _tmpId;
                // modelId is read as a primitive long. It is also the key used to find the child
                // lists below.
                _tmpId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpDeviceType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfDeviceType);
                }
                // transducerTypeFromJson receives the stored string, or null when the column is
                // NULL.
                _tmpDeviceType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Date _tmpLastChanged;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                // The stored Long, or null, becomes the Date through fromTimestamp.
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  // batteryLevel stays null when the column is NULL rather than becoming 0.
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                // Nonzero means true, matching the 1/0 that the adapters write.
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpIsDil;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_3 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_4 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _tmpTransducer = new TransducerModel(_tmpId,_tmpDeviceId,_tmpDeviceType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }
              // The lookup uses the same modelId as the first pass, so it finds the list filled
              // above. The fallback empty list keeps TransducerModelFull from receiving null.
              final ArrayList<AlarmModel> _tmpAlarmModelCollection = _collectionAlarmModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final ArrayList<AlarmModel> _tmpModelListFull = _tmpAlarmModelCollection == null ? new ArrayList<AlarmModel>() : _tmpAlarmModelCollection;
              final ArrayList<OnOffModel> _tmpOnOffModelCollection = _collectionOnOffModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final ArrayList<OnOffModel> _tmpModelListFull_1 = _tmpOnOffModelCollection == null ? new ArrayList<OnOffModel>() : _tmpOnOffModelCollection;
              final ArrayList<SensorModel> _tmpSensorModelCollection = _collectionSensorModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final ArrayList<SensorModel> _tmpModelListFull_2 = _tmpSensorModelCollection == null ? new ArrayList<SensorModel>() : _tmpSensorModelCollection;
              final ArrayList<MeterModel> _tmpMeterModelCollection = _collectionMeterModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final ArrayList<MeterModel> _tmpModelListFull_3 = _tmpMeterModelCollection == null ? new ArrayList<MeterModel>() : _tmpMeterModelCollection;
              final ArrayList<DimmerModel> _tmpDimmerModelCollection = _collectionDimmerModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final ArrayList<DimmerModel> _tmpModelListFull_4 = _tmpDimmerModelCollection == null ? new ArrayList<DimmerModel>() : _tmpDimmerModelCollection;
              final ArrayList<LockModel> _tmpLockModelCollection = _collectionLockModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final ArrayList<LockModel> _tmpModelListFull_5 = _tmpLockModelCollection == null ? new ArrayList<LockModel>() : _tmpLockModelCollection;
              // The constructor order is transducer, alarms, on/offs, sensors, meters, dimmers,
              // locks. This differs from the fetch order above, so the arguments must stay in this
              // order.
              _result.add(new TransducerModelFull(_tmpTransducer,_tmpModelListFull,_tmpModelListFull_1,_tmpModelListFull_2,_tmpModelListFull_3,_tmpModelListFull_4,_tmpModelListFull_5));
            }
            // Marks the read-only transaction successful so that endTransaction commits rather
            // than rolls back. Nothing was changed either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor and returns the pooled query object before the transaction ends.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction on every path, including a throw from the reads.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one transducer of a gateway by device id with its child lists, or null when no row
  // matches.
  @Override
  public Object getItemById(final String gatewayId, final String deviceId,
      Continuation<? super cz.o2.smartbox.core.db.model.TransducerModelFull> continuation) {
    // ORDER BY name means that when several rows share the gateway and device, the one with the
    // first name (NULL first) is returned.
    final String _sql = "SELECT * FROM TransducerModel WHERE gatewayId = ? AND deviceId = ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    // The device id takes placeholder 2 because it follows the gateway in the WHERE clause.
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // The signal lets cancellation of the caller stop the query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<TransducerModelFull>() {
      @Override
      public TransducerModelFull call() throws Exception {
        // The transaction keeps the parent row and its children consistent with each other.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // Raw maps keyed by modelId. The casts below read their values back as ArrayList.
            final LongSparseArray _collectionAlarmModelFull = new LongSparseArray<>();
            final LongSparseArray _collectionOnOffModelFull = new LongSparseArray<>();
            final LongSparseArray _collectionSensorModelFull = new LongSparseArray<>();
            final LongSparseArray _collectionMeterModelFull = new LongSparseArray<>();
            final LongSparseArray _collectionDimmerModelFull = new LongSparseArray<>();
            final LongSparseArray _collectionLockModelFull = new LongSparseArray<>();
            // Register every model id first so the related rows can be loaded in batches.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              // A list is created only for an id not yet registered.
              ArrayList _tmpRelation = (ArrayList) _collectionAlarmModelFull.get(_tmpKey, null);
              if (_tmpRelation == null) {
                _collectionAlarmModelFull.put(_tmpKey, new ArrayList<>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_1 = (ArrayList) _collectionOnOffModelFull.get(_tmpKey_1, null);
              if (_tmpRelation_1 == null) {
                _collectionOnOffModelFull.put(_tmpKey_1, new ArrayList<>());
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_2 = (ArrayList) _collectionSensorModelFull.get(_tmpKey_2, null);
              if (_tmpRelation_2 == null) {
                _collectionSensorModelFull.put(_tmpKey_2, new ArrayList<>());
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_3 = (ArrayList) _collectionMeterModelFull.get(_tmpKey_3, null);
              if (_tmpRelation_3 == null) {
                _collectionMeterModelFull.put(_tmpKey_3, new ArrayList<>());
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_4 = (ArrayList) _collectionDimmerModelFull.get(_tmpKey_4, null);
              if (_tmpRelation_4 == null) {
                _collectionDimmerModelFull.put(_tmpKey_4, new ArrayList<>());
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_5 = (ArrayList) _collectionLockModelFull.get(_tmpKey_5, null);
              if (_tmpRelation_5 == null) {
                _collectionLockModelFull.put(_tmpKey_5, new ArrayList<>());
              }
            }
            // Rewinds before reading the first row.
            _cursor.moveToPosition(-1);
            // Child rows are loaded for every matching row, even though only the first row becomes
            // a result below.
            __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(_collectionAlarmModelFull);
            __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(_collectionOnOffModelFull);
            __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(_collectionSensorModelFull);
            __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(_collectionMeterModelFull);
            __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(_collectionDimmerModelFull);
            __fetchRelationshipLockModelAsczO2SmartboxCoreDbModelLockModel(_collectionLockModelFull);
            final TransducerModelFull _result;
            // moveToFirst is false on an empty cursor, which leads to the null result.
            if (_cursor.moveToFirst()) {
              final TransducerModel _tmpTransducer;
              // The same all-NULL guard as the list queries, applied to the single row.
              if (_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted)) {
                _tmpTransducer = null;
              } else {
                final long _tmpModelId;
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Date _tmpLastChanged;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpIsDil;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_3 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_4 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _tmpTransducer = new TransducerModel(_tmpModelId,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }
              final ArrayList _tmpAlarmsCollection;
              // The list filled by the alarm fetch for this row's modelId, or a new empty list if
              // none was found.
              final ArrayList _tmp_6 = (ArrayList) _collectionAlarmModelFull.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_6 == null) {
                _tmpAlarmsCollection = new ArrayList<>();
              } else {
                _tmpAlarmsCollection = _tmp_6;
              }
              final ArrayList _tmpOnOffsCollection;
              final ArrayList _tmp_7 = (ArrayList) _collectionOnOffModelFull.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_7 == null) {
                _tmpOnOffsCollection = new ArrayList<>();
              } else {
                _tmpOnOffsCollection = _tmp_7;
              }
              final ArrayList _tmpSensorsCollection;
              final ArrayList _tmp_8 = (ArrayList) _collectionSensorModelFull.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_8 == null) {
                _tmpSensorsCollection = new ArrayList<>();
              } else {
                _tmpSensorsCollection = _tmp_8;
              }
              final ArrayList _tmpMetersCollection;
              final ArrayList _tmp_9 = (ArrayList) _collectionMeterModelFull.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_9 == null) {
                _tmpMetersCollection = new ArrayList<>();
              } else {
                _tmpMetersCollection = _tmp_9;
              }
              final ArrayList _tmpDimmersCollection;
              final ArrayList _tmp_10 = (ArrayList) _collectionDimmerModelFull.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_10 == null) {
                _tmpDimmersCollection = new ArrayList<>();
              } else {
                _tmpDimmersCollection = _tmp_10;
              }
              final ArrayList _tmpLocksCollection;
              final ArrayList _tmp_11 = (ArrayList) _collectionLockModelFull.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_11 == null) {
                _tmpLocksCollection = new ArrayList<>();
              } else {
                _tmpLocksCollection = _tmp_11;
              }
              // Builds the single result from the first row and its six lists.
              _result = new TransducerModelFull(_tmpTransducer,_tmpAlarmsCollection,_tmpOnOffsCollection,_tmpSensorsCollection,_tmpMetersCollection,_tmpDimmersCollection,_tmpLocksCollection);
            } else {
              // No matching transducer, so the suspend call resumes with null.
              _result = null;
            }
            // Commits the read-only transaction before the result leaves the Callable.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the default body from TransducerModelDao.DefaultImpls inside withTransaction, so every
  // DAO query that body makes shares one transaction and sees one database state. The arguments
  // pass through unchanged.
  @Override
  public Object getItemsByTypeDb(final String gatewayId, final RuleParamTransducerType type,
      final SensorType sensorType, final AlarmType alarmType, final DimmerType dimmerType,
      Continuation<? super List<TransducerModelFull>> continuation) {
    // withTransaction suspends until the block finishes. It commits when the block returns and
    // rolls back if the block throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> getItemsByTypeDbInTransaction(gatewayId, type, sensorType, alarmType, dimmerType, __cont), continuation);
  }

  // Returns the gateway's transducers that own at least one alarm of alarmType, each with all of
  // its children.
  @Override
  public Object getItemsWithAlarmDb(final String gatewayId, final AlarmType alarmType,
      Continuation<? super List<TransducerModelFull>> continuation) {
    // The INNER JOIN drops transducers without a matching alarm, and GROUP BY modelId collapses a
    // transducer with, say, three such alarms into one row. The selected AlarmModel.id is never
    // read. The alarm list loaded later holds every alarm of the transducer, not just those of
    // alarmType.
    final String _sql = "SELECT TransducerModel.*, AlarmModel.id FROM TransducerModel INNER JOIN AlarmModel ON AlarmModel.transducerId = TransducerModel.modelId WHERE AlarmModel.type = ? AND gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is the type code because AlarmModel.type = ? comes first in the WHERE clause.
    // The code must be the one the insert adapter stored.
    _statement.bindLong(_argIndex, EnumAdapters.INSTANCE.alarmTypeEnumToJson(alarmType));
    _argIndex = 2;
    // A null gateway binds NULL, so no transducer matches and the list is empty.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    // Lets a cancelled caller stop the join query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // One transaction covers the join and the six child queries.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Columns are looked up by name. The extra id column from the join is not among them,
            // so its name does not affect these lookups.
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // One raw map per relation, keyed by modelId.
            final LongSparseArray _collectionAlarmModelFull = new LongSparseArray<>();
            final LongSparseArray _collectionOnOffModelFull = new LongSparseArray<>();
            final LongSparseArray _collectionSensorModelFull = new LongSparseArray<>();
            final LongSparseArray _collectionMeterModelFull = new LongSparseArray<>();
            final LongSparseArray _collectionDimmerModelFull = new LongSparseArray<>();
            final LongSparseArray _collectionLockModelFull = new LongSparseArray<>();
            // Register every model id first so the related rows can be loaded in batches.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              // Registers an empty list the first time a modelId appears.
              ArrayList _tmpRelation = (ArrayList) _collectionAlarmModelFull.get(_tmpKey, null);
              if (_tmpRelation == null) {
                _collectionAlarmModelFull.put(_tmpKey, new ArrayList<>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_1 = (ArrayList) _collectionOnOffModelFull.get(_tmpKey_1, null);
              if (_tmpRelation_1 == null) {
                _collectionOnOffModelFull.put(_tmpKey_1, new ArrayList<>());
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_2 = (ArrayList) _collectionSensorModelFull.get(_tmpKey_2, null);
              if (_tmpRelation_2 == null) {
                _collectionSensorModelFull.put(_tmpKey_2, new ArrayList<>());
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_3 = (ArrayList) _collectionMeterModelFull.get(_tmpKey_3, null);
              if (_tmpRelation_3 == null) {
                _collectionMeterModelFull.put(_tmpKey_3, new ArrayList<>());
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_4 = (ArrayList) _collectionDimmerModelFull.get(_tmpKey_4, null);
              if (_tmpRelation_4 == null) {
                _collectionDimmerModelFull.put(_tmpKey_4, new ArrayList<>());
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_5 = (ArrayList) _collectionLockModelFull.get(_tmpKey_5, null);
              if (_tmpRelation_5 == null) {
                _collectionLockModelFull.put(_tmpKey_5, new ArrayList<>());
              }
            }
            // Rewinds the cursor for the second pass.
            _cursor.moveToPosition(-1);
            // All six relations are loaded here, including alarms of other types, because the
            // fetch filters by transducer only.
            __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(_collectionAlarmModelFull);
            __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(_collectionOnOffModelFull);
            __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(_collectionSensorModelFull);
            __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(_collectionMeterModelFull);
            __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(_collectionDimmerModelFull);
            __fetchRelationshipLockModelAsczO2SmartboxCoreDbModelLockModel(_collectionLockModelFull);
            // Sized to the grouped row count, i.e. one slot per matching transducer.
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TransducerModelFull _item;
              final TransducerModel _tmpTransducer;
              // A row is left without a TransducerModel only if every transducer column is NULL.
              if (_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted)) {
                _tmpTransducer = null;
              } else {
                final long _tmpModelId;
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Date _tmpLastChanged;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpIsDil;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_3 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_4 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _tmpTransducer = new TransducerModel(_tmpModelId,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }
              final ArrayList _tmpAlarmsCollection;
              // Reads the list the alarm fetch filled for this modelId.
              final ArrayList _tmp_6 = (ArrayList) _collectionAlarmModelFull.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_6 == null) {
                _tmpAlarmsCollection = new ArrayList<>();
              } else {
                _tmpAlarmsCollection = _tmp_6;
              }
              final ArrayList _tmpOnOffsCollection;
              final ArrayList _tmp_7 = (ArrayList) _collectionOnOffModelFull.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_7 == null) {
                _tmpOnOffsCollection = new ArrayList<>();
              } else {
                _tmpOnOffsCollection = _tmp_7;
              }
              final ArrayList _tmpSensorsCollection;
              final ArrayList _tmp_8 = (ArrayList) _collectionSensorModelFull.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_8 == null) {
                _tmpSensorsCollection = new ArrayList<>();
              } else {
                _tmpSensorsCollection = _tmp_8;
              }
              final ArrayList _tmpMetersCollection;
              final ArrayList _tmp_9 = (ArrayList) _collectionMeterModelFull.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_9 == null) {
                _tmpMetersCollection = new ArrayList<>();
              } else {
                _tmpMetersCollection = _tmp_9;
              }
              final ArrayList _tmpDimmersCollection;
              final ArrayList _tmp_10 = (ArrayList) _collectionDimmerModelFull.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_10 == null) {
                _tmpDimmersCollection = new ArrayList<>();
              } else {
                _tmpDimmersCollection = _tmp_10;
              }
              final ArrayList _tmpLocksCollection;
              final ArrayList _tmp_11 = (ArrayList) _collectionLockModelFull.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_11 == null) {
                _tmpLocksCollection = new ArrayList<>();
              } else {
                _tmpLocksCollection = _tmp_11;
              }
              // Combines the row's transducer with its six lists.
              _item = new TransducerModelFull(_tmpTransducer,_tmpAlarmsCollection,_tmpOnOffsCollection,_tmpSensorsCollection,_tmpMetersCollection,_tmpDimmersCollection,_tmpLocksCollection);
              _result.add(_item);
            }
            // Commits the read-only transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Always ends the transaction, even after an exception.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the gateway's transducers that have at least one dimmer row, each with all of its
  // children.
  @Override
  public Object getItemsWithDimmerDb(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> continuation) {
    // There is no type filter here, unlike the overload that also takes a DimmerType. GROUP BY
    // keeps one row per transducer however many dimmers it has.
    final String _sql = "SELECT TransducerModel.*, DimmerModel.id FROM TransducerModel INNER JOIN DimmerModel ON DimmerModel.transducerId = TransducerModel.modelId WHERE gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null gateway binds NULL and yields an empty list.
    if (gatewayId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gatewayId);
    }
    // The signal lets cancellation of the caller stop the query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // getDb returns __db, so this transaction is on the same database as the query.
        getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // Raw maps keyed by modelId, filled by the first pass.
            final LongSparseArray _collectionOnOffModel = new LongSparseArray<>();
            final LongSparseArray _collectionAlarmModel = new LongSparseArray<>();
            final LongSparseArray _collectionSensorModel = new LongSparseArray<>();
            final LongSparseArray _collectionMeterModel = new LongSparseArray<>();
            final LongSparseArray _collectionDimmerModel = new LongSparseArray<>();
            final LongSparseArray _collectionLockModel = new LongSparseArray<>();
            // One empty list per model id, filled by the relationship fetches below.
            while (_cursor.moveToNext()) {
              // The same modelId is read again for each relation. All six reads give the same
              // value for one row.
              final long _tmpKey1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpAlarmModelCollection = (ArrayList) _collectionAlarmModel.get(_tmpKey1,
                  null);
              // Creates and stores a list only when this id has none yet.
              if (_tmpAlarmModelCollection == null) {
                _tmpAlarmModelCollection = new ArrayList<>();
                _collectionAlarmModel.put(_tmpKey1, _tmpAlarmModelCollection);
              }
              final long _tmpKey2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpOnOffModelCollection = (ArrayList) _collectionOnOffModel.get(_tmpKey2,
                  null);
              if (_tmpOnOffModelCollection == null) {
                _tmpOnOffModelCollection = new ArrayList<>();
                _collectionOnOffModel.put(_tmpKey2, _tmpOnOffModelCollection);
              }
              final long _tmpKey3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpSensorModelCollection = (ArrayList) _collectionSensorModel.get(_tmpKey3,
                  null);
              if (_tmpSensorModelCollection == null) {
                _tmpSensorModelCollection = new ArrayList<>();
                _collectionSensorModel.put(_tmpKey3, _tmpSensorModelCollection);
              }
              final long _tmpKey4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpMeterModelCollection = (ArrayList) _collectionMeterModel.get(_tmpKey4,
                  null);
              if (_tmpMeterModelCollection == null) {
                _tmpMeterModelCollection = new ArrayList<>();
                _collectionMeterModel.put(_tmpKey4, _tmpMeterModelCollection);
              }
              final long _tmpKey5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpDimmerModelCollection = (ArrayList) _collectionDimmerModel.get(_tmpKey5,
                  null);
              if (_tmpDimmerModelCollection == null) {
                _tmpDimmerModelCollection = new ArrayList<>();
                _collectionDimmerModel.put(_tmpKey5, _tmpDimmerModelCollection);
              }
              final long _tmpKey6 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpLockModelCollection = (ArrayList) _collectionLockModel.get(_tmpKey6, null);
              if (_tmpLockModelCollection == null) {
                _tmpLockModelCollection = new ArrayList<>();
                _collectionLockModel.put(_tmpKey6, _tmpLockModelCollection);
              }
            }
            // Rewinds for the second pass.
            _cursor.moveToPosition(-1);
            // The static wrapper forwards the raw map to the private alarm fetch.
            fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            // One slot per grouped row.
            final ArrayList<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TransducerModel _tmpPkV2;
              // A row becomes a null transducer only if all its transducer columns are NULL.
              if ((_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted))) {
                _tmpPkV2 = null;
              } else {
                final long _tmpModelId;
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Date _tmpLastChanged;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpIsDil;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_3 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_4 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _tmpPkV2 = new TransducerModel(_tmpModelId,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }
              // Picks up the alarm list for this row, or an empty one if none was found.
              final ArrayList _tmpAlarmModelsCollection = (ArrayList) _collectionAlarmModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpAlarmModelsCollection_1;
              if (_tmpAlarmModelsCollection != null) {
                _tmpAlarmModelsCollection_1 = _tmpAlarmModelsCollection;
              } else {
                _tmpAlarmModelsCollection_1 = new ArrayList<>();
              }
              final ArrayList _tmpOnOffModelCollection_1 = (ArrayList) _collectionOnOffModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpOnOffModelCollection_2;
              if (_tmpOnOffModelCollection_1 != null) {
                _tmpOnOffModelCollection_2 = _tmpOnOffModelCollection_1;
              } else {
                _tmpOnOffModelCollection_2 = new ArrayList<>();
              }
              final ArrayList _tmpSensorModelCollection_1 = (ArrayList) _collectionSensorModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpSensorModelCollection_2;
              if (_tmpSensorModelCollection_1 != null) {
                _tmpSensorModelCollection_2 = _tmpSensorModelCollection_1;
              } else {
                _tmpSensorModelCollection_2 = new ArrayList<>();
              }
              final ArrayList _tmpMeterModelCollection_1 = (ArrayList) _collectionMeterModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpMeterModelCollection_2;
              if (_tmpMeterModelCollection_1 != null) {
                _tmpMeterModelCollection_2 = _tmpMeterModelCollection_1;
              } else {
                _tmpMeterModelCollection_2 = new ArrayList<>();
              }
              final ArrayList _tmpDimmerModelCollection_1 = (ArrayList) _collectionDimmerModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpDimmerModelCollection_2;
              if (_tmpDimmerModelCollection_1 != null) {
                _tmpDimmerModelCollection_2 = _tmpDimmerModelCollection_1;
              } else {
                _tmpDimmerModelCollection_2 = new ArrayList<>();
              }
              final ArrayList _tmpLockModelCollection_1 = (ArrayList) _collectionLockModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpLockModelCollection_2;
              if (_tmpLockModelCollection_1 != null) {
                _tmpLockModelCollection_2 = _tmpLockModelCollection_1;
              } else {
                _tmpLockModelCollection_2 = new ArrayList<>();
              }
              // Wraps the transducer and its six lists for the result.
              final TransducerModelFull _item = new TransducerModelFull(_tmpPkV2,_tmpAlarmModelsCollection_1,_tmpOnOffModelCollection_2,_tmpSensorModelCollection_2,_tmpMeterModelCollection_2,_tmpDimmerModelCollection_2,_tmpLockModelCollection_2);
              _result.add(_item);
            }
            // Commits the read-only transaction.
            getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // The transaction always ends here.
          getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the gateway's transducers that have at least one lock, each with all of its children.
  @Override
  public Object getItemsWithLockDb(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> continuation) {
    // The INNER JOIN with LockModel drops transducers without locks, and GROUP BY leaves one row
    // per transducer.
    final String _sql = "SELECT TransducerModel.*, LockModel.id FROM TransducerModel INNER JOIN LockModel ON LockModel.transducerId = TransducerModel.modelId WHERE gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null gateway binds NULL and yields an empty list.
    if (gatewayId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // The transaction covers the join and the child fetches.
        getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // Raw maps keyed by modelId for the six relations.
            final LongSparseArray _collectionOnOffModel = new LongSparseArray<>();
            final LongSparseArray _collectionAlarmModel = new LongSparseArray<>();
            final LongSparseArray _collectionSensorModel = new LongSparseArray<>();
            final LongSparseArray _collectionMeterModel = new LongSparseArray<>();
            final LongSparseArray _collectionDimmerModel = new LongSparseArray<>();
            final LongSparseArray _collectionLockModel = new LongSparseArray<>();
            // One empty list per model id, filled by the relationship fetches below.
            while (_cursor.moveToNext()) {
              // Registers one list per transducer id.
              final long _tmpKey1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpAlarmModelCollection = (ArrayList) _collectionAlarmModel.get(_tmpKey1,
                  null);
              if (_tmpAlarmModelCollection == null) {
                _tmpAlarmModelCollection = new ArrayList<>();
                _collectionAlarmModel.put(_tmpKey1, _tmpAlarmModelCollection);
              }
              final long _tmpKey2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpOnOffModelCollection = (ArrayList) _collectionOnOffModel.get(_tmpKey2,
                  null);
              if (_tmpOnOffModelCollection == null) {
                _tmpOnOffModelCollection = new ArrayList<>();
                _collectionOnOffModel.put(_tmpKey2, _tmpOnOffModelCollection);
              }
              final long _tmpKey3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpSensorModelCollection = (ArrayList) _collectionSensorModel.get(_tmpKey3,
                  null);
              if (_tmpSensorModelCollection == null) {
                _tmpSensorModelCollection = new ArrayList<>();
                _collectionSensorModel.put(_tmpKey3, _tmpSensorModelCollection);
              }
              final long _tmpKey4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpMeterModelCollection = (ArrayList) _collectionMeterModel.get(_tmpKey4,
                  null);
              if (_tmpMeterModelCollection == null) {
                _tmpMeterModelCollection = new ArrayList<>();
                _collectionMeterModel.put(_tmpKey4, _tmpMeterModelCollection);
              }
              final long _tmpKey5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpDimmerModelCollection = (ArrayList) _collectionDimmerModel.get(_tmpKey5,
                  null);
              if (_tmpDimmerModelCollection == null) {
                _tmpDimmerModelCollection = new ArrayList<>();
                _collectionDimmerModel.put(_tmpKey5, _tmpDimmerModelCollection);
              }
              final long _tmpKey6 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpLockModelCollection = (ArrayList) _collectionLockModel.get(_tmpKey6, null);
              if (_tmpLockModelCollection == null) {
                _tmpLockModelCollection = new ArrayList<>();
                _collectionLockModel.put(_tmpKey6, _tmpLockModelCollection);
              }
            }
            // Rewinds for the second pass.
            _cursor.moveToPosition(-1);
            // The child loads run after all ids are known, so each relation needs few queries.
            fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            // Capacity matches the grouped row count.
            final ArrayList<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TransducerModel _tmpPkV2;
              // The all-NULL guard, as in the other readers.
              if ((_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted))) {
                _tmpPkV2 = null;
              } else {
                final long _tmpModelId;
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Date _tmpLastChanged;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpIsDil;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_3 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_4 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _tmpPkV2 = new TransducerModel(_tmpModelId,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }
              final ArrayList _tmpAlarmModelsCollection = (ArrayList) _collectionAlarmModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpAlarmModelsCollection_1;
              if (_tmpAlarmModelsCollection != null) {
                _tmpAlarmModelsCollection_1 = _tmpAlarmModelsCollection;
              } else {
                _tmpAlarmModelsCollection_1 = new ArrayList<>();
              }
              final ArrayList _tmpOnOffModelCollection_1 = (ArrayList) _collectionOnOffModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpOnOffModelCollection_2;
              if (_tmpOnOffModelCollection_1 != null) {
                _tmpOnOffModelCollection_2 = _tmpOnOffModelCollection_1;
              } else {
                _tmpOnOffModelCollection_2 = new ArrayList<>();
              }
              final ArrayList _tmpSensorModelCollection_1 = (ArrayList) _collectionSensorModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpSensorModelCollection_2;
              if (_tmpSensorModelCollection_1 != null) {
                _tmpSensorModelCollection_2 = _tmpSensorModelCollection_1;
              } else {
                _tmpSensorModelCollection_2 = new ArrayList<>();
              }
              final ArrayList _tmpMeterModelCollection_1 = (ArrayList) _collectionMeterModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpMeterModelCollection_2;
              if (_tmpMeterModelCollection_1 != null) {
                _tmpMeterModelCollection_2 = _tmpMeterModelCollection_1;
              } else {
                _tmpMeterModelCollection_2 = new ArrayList<>();
              }
              final ArrayList _tmpDimmerModelCollection_1 = (ArrayList) _collectionDimmerModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpDimmerModelCollection_2;
              if (_tmpDimmerModelCollection_1 != null) {
                _tmpDimmerModelCollection_2 = _tmpDimmerModelCollection_1;
              } else {
                _tmpDimmerModelCollection_2 = new ArrayList<>();
              }
              final ArrayList _tmpLockModelCollection_1 = (ArrayList) _collectionLockModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpLockModelCollection_2;
              if (_tmpLockModelCollection_1 != null) {
                _tmpLockModelCollection_2 = _tmpLockModelCollection_1;
              } else {
                _tmpLockModelCollection_2 = new ArrayList<>();
              }
              // The lock list passed here holds every lock of the transducer.
              final TransducerModelFull _item = new TransducerModelFull(_tmpPkV2,_tmpAlarmModelsCollection_1,_tmpOnOffModelCollection_2,_tmpSensorModelCollection_2,_tmpMeterModelCollection_2,_tmpDimmerModelCollection_2,_tmpLockModelCollection_2);
              _result.add(_item);
            }
            // Commits before returning the list.
            getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction on every exit.
          getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the gateway's transducers whose battery level is low, each with its child lists,
  // sorted by name.
  @Override
  public Object getItemsWithLowBattery(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> continuation) {
    // batteryLevel must lie between 0 and 15 inclusive. A level of 15 matches, while 16 and -1 do
    // not. A NULL level never matches, because a comparison with NULL is not true.
    final String _sql = "SELECT * FROM TransducerModel WHERE gatewayId = ? AND batteryLevel >= 0 AND batteryLevel <= 15 ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null gateway binds NULL, so the result is empty.
    if (gatewayId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gatewayId);
    }
    // Cancellation of the caller is passed on to the running query through this signal.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // One transaction for the filtered parent query and the child loads.
        getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // Raw maps keyed by modelId, one per child table.
            final LongSparseArray _collectionOnOffModel = new LongSparseArray<>();
            final LongSparseArray _collectionAlarmModel = new LongSparseArray<>();
            final LongSparseArray _collectionSensorModel = new LongSparseArray<>();
            final LongSparseArray _collectionMeterModel = new LongSparseArray<>();
            final LongSparseArray _collectionDimmerModel = new LongSparseArray<>();
            final LongSparseArray _collectionLockModel = new LongSparseArray<>();
            // One empty list per model id, filled by the relationship fetches below.
            while (_cursor.moveToNext()) {
              // Registers the list for this id if it has none.
              final long _tmpKey1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpAlarmModelCollection = (ArrayList) _collectionAlarmModel.get(_tmpKey1,
                  null);
              if (_tmpAlarmModelCollection == null) {
                _tmpAlarmModelCollection = new ArrayList<>();
                _collectionAlarmModel.put(_tmpKey1, _tmpAlarmModelCollection);
              }
              final long _tmpKey2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpOnOffModelCollection = (ArrayList) _collectionOnOffModel.get(_tmpKey2,
                  null);
              if (_tmpOnOffModelCollection == null) {
                _tmpOnOffModelCollection = new ArrayList<>();
                _collectionOnOffModel.put(_tmpKey2, _tmpOnOffModelCollection);
              }
              final long _tmpKey3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpSensorModelCollection = (ArrayList) _collectionSensorModel.get(_tmpKey3,
                  null);
              if (_tmpSensorModelCollection == null) {
                _tmpSensorModelCollection = new ArrayList<>();
                _collectionSensorModel.put(_tmpKey3, _tmpSensorModelCollection);
              }
              final long _tmpKey4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpMeterModelCollection = (ArrayList) _collectionMeterModel.get(_tmpKey4,
                  null);
              if (_tmpMeterModelCollection == null) {
                _tmpMeterModelCollection = new ArrayList<>();
                _collectionMeterModel.put(_tmpKey4, _tmpMeterModelCollection);
              }
              final long _tmpKey5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpDimmerModelCollection = (ArrayList) _collectionDimmerModel.get(_tmpKey5,
                  null);
              if (_tmpDimmerModelCollection == null) {
                _tmpDimmerModelCollection = new ArrayList<>();
                _collectionDimmerModel.put(_tmpKey5, _tmpDimmerModelCollection);
              }
              final long _tmpKey6 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpLockModelCollection = (ArrayList) _collectionLockModel.get(_tmpKey6, null);
              if (_tmpLockModelCollection == null) {
                _tmpLockModelCollection = new ArrayList<>();
                _collectionLockModel.put(_tmpKey6, _tmpLockModelCollection);
              }
            }
            // Rewinds for building the results.
            _cursor.moveToPosition(-1);
            // Loads children only for the low-battery transducers found above.
            fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            // One slot per matching transducer.
            final ArrayList<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TransducerModel _tmpPkV2;
              // The all-NULL guard, as in the other readers.
              if ((_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted))) {
                _tmpPkV2 = null;
              } else {
                final long _tmpModelId;
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Date _tmpLastChanged;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  // The level read back lies in 0..15 because of the WHERE clause.
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpIsDil;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_3 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_4 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _tmpPkV2 = new TransducerModel(_tmpModelId,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }
              final ArrayList _tmpAlarmModelsCollection = (ArrayList) _collectionAlarmModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpAlarmModelsCollection_1;
              if (_tmpAlarmModelsCollection != null) {
                _tmpAlarmModelsCollection_1 = _tmpAlarmModelsCollection;
              } else {
                _tmpAlarmModelsCollection_1 = new ArrayList<>();
              }
              final ArrayList _tmpOnOffModelCollection_1 = (ArrayList) _collectionOnOffModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpOnOffModelCollection_2;
              if (_tmpOnOffModelCollection_1 != null) {
                _tmpOnOffModelCollection_2 = _tmpOnOffModelCollection_1;
              } else {
                _tmpOnOffModelCollection_2 = new ArrayList<>();
              }
              final ArrayList _tmpSensorModelCollection_1 = (ArrayList) _collectionSensorModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpSensorModelCollection_2;
              if (_tmpSensorModelCollection_1 != null) {
                _tmpSensorModelCollection_2 = _tmpSensorModelCollection_1;
              } else {
                _tmpSensorModelCollection_2 = new ArrayList<>();
              }
              final ArrayList _tmpMeterModelCollection_1 = (ArrayList) _collectionMeterModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpMeterModelCollection_2;
              if (_tmpMeterModelCollection_1 != null) {
                _tmpMeterModelCollection_2 = _tmpMeterModelCollection_1;
              } else {
                _tmpMeterModelCollection_2 = new ArrayList<>();
              }
              final ArrayList _tmpDimmerModelCollection_1 = (ArrayList) _collectionDimmerModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpDimmerModelCollection_2;
              if (_tmpDimmerModelCollection_1 != null) {
                _tmpDimmerModelCollection_2 = _tmpDimmerModelCollection_1;
              } else {
                _tmpDimmerModelCollection_2 = new ArrayList<>();
              }
              final ArrayList _tmpLockModelCollection_1 = (ArrayList) _collectionLockModel.get(_cursor.getLong(_cursorIndexOfModelId),null);
              final ArrayList _tmpLockModelCollection_2;
              if (_tmpLockModelCollection_1 != null) {
                _tmpLockModelCollection_2 = _tmpLockModelCollection_1;
              } else {
                _tmpLockModelCollection_2 = new ArrayList<>();
              }
              // Each result holds the transducer and all six of its child lists.
              final TransducerModelFull _item = new TransducerModelFull(_tmpPkV2,_tmpAlarmModelsCollection_1,_tmpOnOffModelCollection_2,_tmpSensorModelCollection_2,_tmpMeterModelCollection_2,_tmpDimmerModelCollection_2,_tmpLockModelCollection_2);
              _result.add(_item);
            }
            // Commits the read-only transaction.
            getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Always ends the transaction.
          getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the gateway's transducers that own at least one meter of meterType, each with all of
  // its children.
  @Override
  public Object getItemsWithMeterDb(final String gatewayId, final MeterType meterType,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // Only MeterModel.type is compared, so meters of any subtype count. The meter list loaded
    // later contains all meters of each transducer.
    final String _sql = "SELECT TransducerModel.*, MeterModel.id FROM TransducerModel INNER JOIN MeterModel ON MeterModel.transducerId = TransducerModel.modelId WHERE MeterModel.type = ? AND gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The type code takes placeholder 1 and the gateway placeholder 2, in the order of the WHERE
    // clause.
    _statement.bindLong(_argIndex, EnumAdapters.INSTANCE.meterTypeEnumToJson(meterType));
    _argIndex = 2;
    // A null gateway binds NULL and yields an empty list.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() {
        // The transaction is begun through the static getDb accessor, on the same database as
        // __db.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // Maps typed with raw ArrayList values, keyed by modelId.
            final LongSparseArray<ArrayList> _collectionAlarmModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionOnOffModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionSensorModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionMeterModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionDimmerModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionLockModel = new LongSparseArray<ArrayList>();
            // Prepare one list per model id for each relation before the related rows are loaded.
            while (_cursor.moveToNext()) {
              // Registers a list for each id on first sight.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpAlarmModelCollection = _collectionAlarmModel.get(_tmpKey, null);
              if (_tmpAlarmModelCollection == null) {
                _tmpAlarmModelCollection = new ArrayList<>();
                _collectionAlarmModel.put(_tmpKey, _tmpAlarmModelCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpOnOffModelCollection = _collectionOnOffModel.get(_tmpKey_1, null);
              if (_tmpOnOffModelCollection == null) {
                _tmpOnOffModelCollection = new ArrayList<>();
                _collectionOnOffModel.put(_tmpKey_1, _tmpOnOffModelCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpSensorModelCollection = _collectionSensorModel.get(_tmpKey_2, null);
              if (_tmpSensorModelCollection == null) {
                _tmpSensorModelCollection = new ArrayList<>();
                _collectionSensorModel.put(_tmpKey_2, _tmpSensorModelCollection);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpMeterModelCollection = _collectionMeterModel.get(_tmpKey_3, null);
              if (_tmpMeterModelCollection == null) {
                _tmpMeterModelCollection = new ArrayList<>();
                _collectionMeterModel.put(_tmpKey_3, _tmpMeterModelCollection);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpDimmerModelCollection = _collectionDimmerModel.get(_tmpKey_4, null);
              if (_tmpDimmerModelCollection == null) {
                _tmpDimmerModelCollection = new ArrayList<>();
                _collectionDimmerModel.put(_tmpKey_4, _tmpDimmerModelCollection);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpLockModelCollection = _collectionLockModel.get(_tmpKey_5, null);
              if (_tmpLockModelCollection == null) {
                _tmpLockModelCollection = new ArrayList<>();
                _collectionLockModel.put(_tmpKey_5, _tmpLockModelCollection);
              }
            }
            // Rewinds for the second pass.
            _cursor.moveToPosition(-1);
            // Fills every relation for the matched transducers.
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            // Sized to the grouped row count.
            final ArrayList<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TransducerModel _item;
              // The all-NULL guard, as in the other readers.
              if (_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted)) {
                _item = null;
              } else {
                final long _tmpModelId;
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp_1);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Date _tmpLastChanged;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_2);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_3 != 0;
                final boolean _tmpIsDil;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_4 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_5 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_6 != 0;
                _item = new TransducerModel(_tmpModelId,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }
              final ArrayList _tmpAlarmModelsCollection;
              // The key is read again from the cursor for the lookup. It equals the one used in
              // the first pass.
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_7 = _collectionAlarmModel.get(_tmpKey_6, null);
              if (_tmp_7 != null) {
                _tmpAlarmModelsCollection = _tmp_7;
              } else {
                _tmpAlarmModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpOnOffModelsCollection;
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_8 = _collectionOnOffModel.get(_tmpKey_7, null);
              if (_tmp_8 != null) {
                _tmpOnOffModelsCollection = _tmp_8;
              } else {
                _tmpOnOffModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpSensorModelsCollection;
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_9 = _collectionSensorModel.get(_tmpKey_8, null);
              if (_tmp_9 != null) {
                _tmpSensorModelsCollection = _tmp_9;
              } else {
                _tmpSensorModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpMeterModelsCollection;
              final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_10 = _collectionMeterModel.get(_tmpKey_9, null);
              if (_tmp_10 != null) {
                _tmpMeterModelsCollection = _tmp_10;
              } else {
                _tmpMeterModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpDimmerModelsCollection;
              final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_11 = _collectionDimmerModel.get(_tmpKey_10, null);
              if (_tmp_11 != null) {
                _tmpDimmerModelsCollection = _tmp_11;
              } else {
                _tmpDimmerModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpLockModelsCollection;
              final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_12 = _collectionLockModel.get(_tmpKey_11, null);
              if (_tmp_12 != null) {
                _tmpLockModelsCollection = _tmp_12;
              } else {
                _tmpLockModelsCollection = new ArrayList<>();
              }
              // Adds the assembled transducer and lists to the result.
              _result.add(new TransducerModelFull(_item,_tmpAlarmModelsCollection,_tmpOnOffModelsCollection,_tmpSensorModelsCollection,_tmpMeterModelsCollection,_tmpDimmerModelsCollection,_tmpLockModelsCollection));
            }
            // Commits before returning.
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Always ends the transaction.
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the gateway's transducers that have at least one on/off row, each with all of its
  // children.
  @Override
  public Object getItemsWithOnOffDb(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // The INNER JOIN with OnOffModel filters, and GROUP BY keeps one row per transducer. The
    // selected on/off id is never read.
    final String _sql = "SELECT TransducerModel.*, OnOffModel.id FROM TransducerModel INNER JOIN OnOffModel ON OnOffModel.transducerId = TransducerModel.modelId WHERE gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gateway binds NULL and yields an empty list.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() {
        // One transaction for the join and the child loads.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // Raw-valued maps keyed by modelId.
            final LongSparseArray<ArrayList> _collectionAlarmModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionOnOffModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionSensorModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionMeterModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionDimmerModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionLockModel = new LongSparseArray<ArrayList>();
            // Prepare one list per model id for each relation before the related rows are loaded.
            while (_cursor.moveToNext()) {
              // Registers one list per transducer id.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpAlarmModelCollection = _collectionAlarmModel.get(_tmpKey, null);
              if (_tmpAlarmModelCollection == null) {
                _tmpAlarmModelCollection = new ArrayList<>();
                _collectionAlarmModel.put(_tmpKey, _tmpAlarmModelCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpOnOffModelCollection = _collectionOnOffModel.get(_tmpKey_1, null);
              if (_tmpOnOffModelCollection == null) {
                _tmpOnOffModelCollection = new ArrayList<>();
                _collectionOnOffModel.put(_tmpKey_1, _tmpOnOffModelCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpSensorModelCollection = _collectionSensorModel.get(_tmpKey_2, null);
              if (_tmpSensorModelCollection == null) {
                _tmpSensorModelCollection = new ArrayList<>();
                _collectionSensorModel.put(_tmpKey_2, _tmpSensorModelCollection);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpMeterModelCollection = _collectionMeterModel.get(_tmpKey_3, null);
              if (_tmpMeterModelCollection == null) {
                _tmpMeterModelCollection = new ArrayList<>();
                _collectionMeterModel.put(_tmpKey_3, _tmpMeterModelCollection);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpDimmerModelCollection = _collectionDimmerModel.get(_tmpKey_4, null);
              if (_tmpDimmerModelCollection == null) {
                _tmpDimmerModelCollection = new ArrayList<>();
                _collectionDimmerModel.put(_tmpKey_4, _tmpDimmerModelCollection);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpLockModelCollection = _collectionLockModel.get(_tmpKey_5, null);
              if (_tmpLockModelCollection == null) {
                _tmpLockModelCollection = new ArrayList<>();
                _collectionLockModel.put(_tmpKey_5, _tmpLockModelCollection);
              }
            }
            // Rewinds for building results.
            _cursor.moveToPosition(-1);
            // Child loads run once all ids are known.
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            // One slot per grouped row.
            final ArrayList<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TransducerModel _item;
              // The all-NULL guard, as in the other readers.
              if (_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted)) {
                _item = null;
              } else {
                final long _tmpModelId;
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Date _tmpLastChanged;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpIsDil;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_3 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_4 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _item = new TransducerModel(_tmpModelId,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }
              final ArrayList _tmpAlarmModelsCollection;
              // Reads the key again for the alarm lookup.
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_6 = _collectionAlarmModel.get(_tmpKey_6, null);
              if (_tmp_6 != null) {
                _tmpAlarmModelsCollection = _tmp_6;
              } else {
                _tmpAlarmModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpOnOffModelsCollection;
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_7 = _collectionOnOffModel.get(_tmpKey_7, null);
              if (_tmp_7 != null) {
                _tmpOnOffModelsCollection = _tmp_7;
              } else {
                _tmpOnOffModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpSensorModelsCollection;
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_8 = _collectionSensorModel.get(_tmpKey_8, null);
              if (_tmp_8 != null) {
                _tmpSensorModelsCollection = _tmp_8;
              } else {
                _tmpSensorModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpMeterModelsCollection;
              final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_9 = _collectionMeterModel.get(_tmpKey_9, null);
              if (_tmp_9 != null) {
                _tmpMeterModelsCollection = _tmp_9;
              } else {
                _tmpMeterModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpDimmerModelsCollection;
              final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_10 = _collectionDimmerModel.get(_tmpKey_10, null);
              if (_tmp_10 != null) {
                _tmpDimmerModelsCollection = _tmp_10;
              } else {
                _tmpDimmerModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpLockModelsCollection;
              final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_11 = _collectionLockModel.get(_tmpKey_11, null);
              if (_tmp_11 != null) {
                _tmpLockModelsCollection = _tmp_11;
              } else {
                _tmpLockModelsCollection = new ArrayList<>();
              }
              // Adds the transducer with its lists.
              _result.add(new TransducerModelFull(_item,_tmpAlarmModelsCollection,_tmpOnOffModelsCollection,_tmpSensorModelsCollection,_tmpMeterModelsCollection,_tmpDimmerModelsCollection,_tmpLockModelsCollection));
            }
            // Commits before returning.
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Always ends the transaction.
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the gateway's transducers that have at least one sensor, each with all of its
  // children.
  @Override
  public Object getItemsWithSensorDb(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // No sensor type is compared, unlike the typed overload. GROUP BY keeps one row per
    // transducer.
    final String _sql = "SELECT TransducerModel.*, SensorModel.id FROM TransducerModel INNER JOIN SensorModel ON SensorModel.transducerId = TransducerModel.modelId WHERE gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gateway binds NULL and yields an empty list.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() {
        // The transaction spans the join and the child fetches.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // Raw-valued maps keyed by modelId.
            final LongSparseArray<ArrayList> _collectionAlarmModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionOnOffModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionSensorModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionMeterModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionDimmerModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionLockModel = new LongSparseArray<ArrayList>();
            // Prepare one list per model id for each relation before the related rows are loaded.
            while (_cursor.moveToNext()) {
              // Registers a list per id on first sight.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpAlarmModelCollection = _collectionAlarmModel.get(_tmpKey, null);
              if (_tmpAlarmModelCollection == null) {
                _tmpAlarmModelCollection = new ArrayList<>();
                _collectionAlarmModel.put(_tmpKey, _tmpAlarmModelCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpOnOffModelCollection = _collectionOnOffModel.get(_tmpKey_1, null);
              if (_tmpOnOffModelCollection == null) {
                _tmpOnOffModelCollection = new ArrayList<>();
                _collectionOnOffModel.put(_tmpKey_1, _tmpOnOffModelCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpSensorModelCollection = _collectionSensorModel.get(_tmpKey_2, null);
              if (_tmpSensorModelCollection == null) {
                _tmpSensorModelCollection = new ArrayList<>();
                _collectionSensorModel.put(_tmpKey_2, _tmpSensorModelCollection);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpMeterModelCollection = _collectionMeterModel.get(_tmpKey_3, null);
              if (_tmpMeterModelCollection == null) {
                _tmpMeterModelCollection = new ArrayList<>();
                _collectionMeterModel.put(_tmpKey_3, _tmpMeterModelCollection);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpDimmerModelCollection = _collectionDimmerModel.get(_tmpKey_4, null);
              if (_tmpDimmerModelCollection == null) {
                _tmpDimmerModelCollection = new ArrayList<>();
                _collectionDimmerModel.put(_tmpKey_4, _tmpDimmerModelCollection);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpLockModelCollection = _collectionLockModel.get(_tmpKey_5, null);
              if (_tmpLockModelCollection == null) {
                _tmpLockModelCollection = new ArrayList<>();
                _collectionLockModel.put(_tmpKey_5, _tmpLockModelCollection);
              }
            }
            // Rewinds for the second pass.
            _cursor.moveToPosition(-1);
            // Fills all six relations for these transducers.
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            // Capacity matches the row count.
            final ArrayList<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TransducerModel _item;
              // The all-NULL guard, as in the other readers.
              if (_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted)) {
                _item = null;
              } else {
                final long _tmpModelId;
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Date _tmpLastChanged;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpIsDil;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_3 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_4 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _item = new TransducerModel(_tmpModelId,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }
              final ArrayList _tmpAlarmModelsCollection;
              // Reads the key again for the lookup.
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_6 = _collectionAlarmModel.get(_tmpKey_6, null);
              if (_tmp_6 != null) {
                _tmpAlarmModelsCollection = _tmp_6;
              } else {
                _tmpAlarmModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpOnOffModelsCollection;
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_7 = _collectionOnOffModel.get(_tmpKey_7, null);
              if (_tmp_7 != null) {
                _tmpOnOffModelsCollection = _tmp_7;
              } else {
                _tmpOnOffModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpSensorModelsCollection;
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_8 = _collectionSensorModel.get(_tmpKey_8, null);
              if (_tmp_8 != null) {
                _tmpSensorModelsCollection = _tmp_8;
              } else {
                _tmpSensorModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpMeterModelsCollection;
              final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_9 = _collectionMeterModel.get(_tmpKey_9, null);
              if (_tmp_9 != null) {
                _tmpMeterModelsCollection = _tmp_9;
              } else {
                _tmpMeterModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpDimmerModelsCollection;
              final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_10 = _collectionDimmerModel.get(_tmpKey_10, null);
              if (_tmp_10 != null) {
                _tmpDimmerModelsCollection = _tmp_10;
              } else {
                _tmpDimmerModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpLockModelsCollection;
              final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_11 = _collectionLockModel.get(_tmpKey_11, null);
              if (_tmp_11 != null) {
                _tmpLockModelsCollection = _tmp_11;
              } else {
                _tmpLockModelsCollection = new ArrayList<>();
              }
              // Adds the transducer with its lists.
              _result.add(new TransducerModelFull(_item,_tmpAlarmModelsCollection,_tmpOnOffModelsCollection,_tmpSensorModelsCollection,_tmpMeterModelsCollection,_tmpDimmerModelsCollection,_tmpLockModelsCollection));
            }
            // Commits the read-only transaction.
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // The transaction always ends here.
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // The mapping logic is the default body in TransducerModelDao.DefaultImpls. This override
  // supplies only the transaction, so the DAO writes made by that body join it and roll back
  // together on failure.
  @Override
  public Object insertMappedModels(final String gatewayId, final List<TransducerModel> models,
      final Continuation<? super Unit> continuation) {
    // Runs the mapped insert inside a single database transaction
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> TransducerModelDao_Impl.insertMappedModelsInTransaction(this, gatewayId, models, __cont),
        continuation);
  }

  // Writes six lists of child rows in one transaction, in the order alarm, sensor, on/off, meter,
  // dimmer, lock. A failure in any table rolls back all six, and each insert replaces rows it
  // conflicts with.
  @Override
  public Object insertParts(final List<AlarmModel> alarmModels, final List<SensorModel> sensorModels,
      final List<OnOffModel> onOffModels, final List<MeterModel> meterModels,
      final List<DimmerModel> dimmerModels, final List<LockModel> lockModels,
      final Continuation<? super Unit> continuation) {
    // Runs through Room's coroutine support with the transaction flag and resumes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Opens the transaction before the first insert, so partial writes are never committed.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          // An empty list inserts nothing and still lets the remaining tables be written.
          TransducerModelDao_Impl.getInsertionAdapterOfAlarmModel(TransducerModelDao_Impl.this).insert(alarmModels);
          TransducerModelDao_Impl.getInsertionAdapterOfSensorModel(TransducerModelDao_Impl.this).insert(sensorModels);
          TransducerModelDao_Impl.getInsertionAdapterOfOnOffModel(TransducerModelDao_Impl.this).insert(onOffModels);
          TransducerModelDao_Impl.getInsertionAdapterOfMeterModel(TransducerModelDao_Impl.this).insert(meterModels);
          TransducerModelDao_Impl.getInsertionAdapterOfDimmerModel(TransducerModelDao_Impl.this).insert(dimmerModels);
          // Lock states are converted to text inside this call, so an unmapped state throws here
          // and rolls back the earlier inserts.
          TransducerModelDao_Impl.getInsertionAdapterOfLockModel(TransducerModelDao_Impl.this).insert(lockModels);
          // Reached only when all six inserts completed without throwing.
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits on success and rolls back otherwise.
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  // Returns a flow that emits the gateway's transducers with their child lists and emits again
  // whenever any of the seven observed tables changes.
  @Override
  public Flow<List<TransducerModelFull>> observeAllItems(final String gatewayId) {
    // Sorted by name, with NULL names first, as in getAllItems.
    final String _sql = "SELECT * FROM TransducerModel WHERE gatewayId = ? ORDER BY name";
    // The statement is bound once here and reused for every emission of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gateway binds NULL, so every emission is an empty list.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    // A change to any listed table re-runs the Callable, so editing only a child row, such as a
    // lock state, still produces a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"AlarmModel",
        "OnOffModel",
        "SensorModel",
        "MeterModel",
        "DimmerModel",
        "LockModel",
        "TransducerModel"}, new Callable<List<TransducerModelFull>>() {
      // The statement goes back to the pool when the Callable is finalized, not after each query,
      // because each emission needs it again.
      @Override
      public void finalize() {
        _statement.release();
      }

      // Called once per emission. It builds a fresh result from the current database contents.
      @Override
      public List<TransducerModelFull> call() {
        // A transaction per emission keeps parent and child reads consistent with each other.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // Maps typed by child model, keyed by modelId.
            final LongSparseArray<ArrayList<AlarmModel>> _collectionAlarms = new LongSparseArray<>();
            final LongSparseArray<ArrayList<OnOffModel>> _collectionOnOffs = new LongSparseArray<>();
            final LongSparseArray<ArrayList<SensorModel>> _collectionSensors = new LongSparseArray<>();
            final LongSparseArray<ArrayList<MeterModel>> _collectionMeters = new LongSparseArray<>();
            final LongSparseArray<ArrayList<DimmerModel>> _collectionDimmers = new LongSparseArray<>();
            final LongSparseArray<ArrayList<LockModel>> _collectionLocks = new LongSparseArray<>();
            // The first pass registers an empty list per transducer id.
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionAlarms.get(_key, null) == null) {
                _collectionAlarms.put(_key, new ArrayList<AlarmModel>());
              }
              final long _key_1;
              _key_1 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionOnOffs.get(_key_1, null) == null) {
                _collectionOnOffs.put(_key_1, new ArrayList<OnOffModel>());
              }
              final long _key_2;
              _key_2 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionSensors.get(_key_2, null) == null) {
                _collectionSensors.put(_key_2, new ArrayList<SensorModel>());
              }
              final long _key_3;
              _key_3 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionMeters.get(_key_3, null) == null) {
                _collectionMeters.put(_key_3, new ArrayList<MeterModel>());
              }
              final long _key_4;
              _key_4 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionDimmers.get(_key_4, null) == null) {
                _collectionDimmers.put(_key_4, new ArrayList<DimmerModel>());
              }
              final long _key_5;
              _key_5 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionLocks.get(_key_5, null) == null) {
                _collectionLocks.put(_key_5, new ArrayList<LockModel>());
              }
            }
            // Rewinds for the second pass.
            _cursor.moveToPosition(-1);
            // Loads the children of every transducer in this emission.
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarms);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffs);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensors);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeters);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmers);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLocks);
            // One slot per transducer row.
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TransducerModelFull _item;
              final TransducerModel _tmpTransducer;
              // The negated guard builds the model when at least one column is non-null and leaves
              // it null only for an all-NULL row.
              if (! (_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted))) {
                final long _tmpModelId;
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                final Date _tmpLastChanged;
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpIsDil;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_3 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_4 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _tmpTransducer = new TransducerModel(_tmpModelId,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }  else  {
                _tmpTransducer = null;
              }
              // Finds the alarm list filled for this modelId.
              final ArrayList<AlarmModel> _tmpAlarmsCollection = _collectionAlarms.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final List<AlarmModel> _tmpAlarmsList;
              if (_tmpAlarmsCollection != null) {
                _tmpAlarmsList = _tmpAlarmsCollection;
              } else {
                _tmpAlarmsList = new ArrayList<AlarmModel>();
              }
              final ArrayList<OnOffModel> _tmpOnOffsCollection = _collectionOnOffs.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final List<OnOffModel> _tmpOnOffsList;
              if (_tmpOnOffsCollection != null) {
                _tmpOnOffsList = _tmpOnOffsCollection;
              } else {
                _tmpOnOffsList = new ArrayList<OnOffModel>();
              }
              final ArrayList<SensorModel> _tmpSensorsCollection = _collectionSensors.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final List<SensorModel> _tmpSensorsList;
              if (_tmpSensorsCollection != null) {
                _tmpSensorsList = _tmpSensorsCollection;
              } else {
                _tmpSensorsList = new ArrayList<SensorModel>();
              }
              final ArrayList<MeterModel> _tmpMetersCollection = _collectionMeters.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final List<MeterModel> _tmpMetersList;
              if (_tmpMetersCollection != null) {
                _tmpMetersList = _tmpMetersCollection;
              } else {
                _tmpMetersList = new ArrayList<MeterModel>();
              }
              final ArrayList<DimmerModel> _tmpDimmersCollection = _collectionDimmers.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final List<DimmerModel> _tmpDimmersList;
              if (_tmpDimmersCollection != null) {
                _tmpDimmersList = _tmpDimmersCollection;
              } else {
                _tmpDimmersList = new ArrayList<DimmerModel>();
              }
              final ArrayList<LockModel> _tmpLocksCollection = _collectionLocks.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final List<LockModel> _tmpLocksList;
              if (_tmpLocksCollection != null) {
                _tmpLocksList = _tmpLocksCollection;
              } else {
                _tmpLocksList = new ArrayList<LockModel>();
              }
              // Assembles the item in the order the constructor expects.
              _item = new TransducerModelFull(_tmpTransducer,_tmpAlarmsList,_tmpOnOffsList,_tmpSensorsList,_tmpMetersList,_tmpDimmersList,_tmpLocksList);
              _result.add(_item);
            }
            // Commits the read-only transaction of this emission.
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run. The statement stays alive for the next emission.
            _cursor.close();
          }
        } finally {
          // Ends this emission's transaction even after an exception.
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    });
  }

  // Returns a flow of one transducer, found by gateway and device id, with its children. It emits
  // null while no row matches and emits again on every change to the seven observed tables.
  @Override
  public Flow<TransducerModelFull> observeItemById(final String gatewayId, final String deviceId) {
    // There is no ORDER BY here, unlike getItemById, so when several rows match, the order SQLite
    // returns decides which comes first.
    final String _sql = "SELECT * FROM TransducerModel WHERE gatewayId = ? AND deviceId = ?";
    // Two bindings: the gateway first, then the device id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    _argIndex = 2;
    // A null device id binds NULL and never matches, so the flow emits null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Observes the child tables as well, so a change to this device's children re-runs the query.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"AlarmModel",
        "OnOffModel",
        "SensorModel",
        "MeterModel",
        "DimmerModel",
        "LockModel",
        "TransducerModel"}, new Callable<TransducerModelFull>() {
      // Returns the pooled statement when the Callable is finalized, since every emission reuses
      // it.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public TransducerModelFull call() {
        // A transaction per emission keeps parent and child reads consistent.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // Maps keyed by modelId, one per relation.
            final LongSparseArray<ArrayList<AlarmModel>> _collectionAlarms = new LongSparseArray<>();
            final LongSparseArray<ArrayList<OnOffModel>> _collectionOnOffs = new LongSparseArray<>();
            final LongSparseArray<ArrayList<SensorModel>> _collectionSensors = new LongSparseArray<>();
            final LongSparseArray<ArrayList<MeterModel>> _collectionMeters = new LongSparseArray<>();
            final LongSparseArray<ArrayList<DimmerModel>> _collectionDimmers = new LongSparseArray<>();
            final LongSparseArray<ArrayList<LockModel>> _collectionLocks = new LongSparseArray<>();
            // Registers lists for every matching row, not just the first.
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionAlarms.get(_key, null) == null) {
                _collectionAlarms.put(_key, new ArrayList<AlarmModel>());
              }
              final long _key_1;
              _key_1 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionOnOffs.get(_key_1, null) == null) {
                _collectionOnOffs.put(_key_1, new ArrayList<OnOffModel>());
              }
              final long _key_2;
              _key_2 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionSensors.get(_key_2, null) == null) {
                _collectionSensors.put(_key_2, new ArrayList<SensorModel>());
              }
              final long _key_3;
              _key_3 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionMeters.get(_key_3, null) == null) {
                _collectionMeters.put(_key_3, new ArrayList<MeterModel>());
              }
              final long _key_4;
              _key_4 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionDimmers.get(_key_4, null) == null) {
                _collectionDimmers.put(_key_4, new ArrayList<DimmerModel>());
              }
              final long _key_5;
              _key_5 = _cursor.getLong(_cursorIndexOfModelId);
              if (_collectionLocks.get(_key_5, null) == null) {
                _collectionLocks.put(_key_5, new ArrayList<LockModel>());
              }
            }
            // Rewinds before reading the first row.
            _cursor.moveToPosition(-1);
            // Loads children for all matched rows.
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarms);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffs);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensors);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeters);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmers);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLocks);
            final TransducerModelFull _result;
            // An empty cursor makes moveToFirst false and the emission null.
            if (_cursor.moveToFirst()) {
              final TransducerModelFull _tmpItem;
              final TransducerModel _tmpTransducer;
              // The transducer is built unless every one of its columns is NULL.
              if (! (_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted))) {
                final long _tmpModelId;
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                final Date _tmpLastChanged;
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpIsDil;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_3 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_4 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _tmpTransducer = new TransducerModel(_tmpModelId,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }  else  {
                _tmpTransducer = null;
              }
              final ArrayList<AlarmModel> _tmpAlarmsCollection = _collectionAlarms.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final List<AlarmModel> _tmpAlarmsList;
              if (_tmpAlarmsCollection != null) {
                _tmpAlarmsList = _tmpAlarmsCollection;
              } else {
                _tmpAlarmsList = new ArrayList<AlarmModel>();
              }
              final ArrayList<OnOffModel> _tmpOnOffsCollection = _collectionOnOffs.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final List<OnOffModel> _tmpOnOffsList;
              if (_tmpOnOffsCollection != null) {
                _tmpOnOffsList = _tmpOnOffsCollection;
              } else {
                _tmpOnOffsList = new ArrayList<OnOffModel>();
              }
              final ArrayList<SensorModel> _tmpSensorsCollection = _collectionSensors.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final List<SensorModel> _tmpSensorsList;
              if (_tmpSensorsCollection != null) {
                _tmpSensorsList = _tmpSensorsCollection;
              } else {
                _tmpSensorsList = new ArrayList<SensorModel>();
              }
              final ArrayList<MeterModel> _tmpMetersCollection = _collectionMeters.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final List<MeterModel> _tmpMetersList;
              if (_tmpMetersCollection != null) {
                _tmpMetersList = _tmpMetersCollection;
              } else {
                _tmpMetersList = new ArrayList<MeterModel>();
              }
              final ArrayList<DimmerModel> _tmpDimmersCollection = _collectionDimmers.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final List<DimmerModel> _tmpDimmersList;
              if (_tmpDimmersCollection != null) {
                _tmpDimmersList = _tmpDimmersCollection;
              } else {
                _tmpDimmersList = new ArrayList<DimmerModel>();
              }
              final ArrayList<LockModel> _tmpLocksCollection = _collectionLocks.get(_cursor.getLong(_cursorIndexOfModelId), null);
              final List<LockModel> _tmpLocksList;
              if (_tmpLocksCollection != null) {
                _tmpLocksList = _tmpLocksCollection;
              } else {
                _tmpLocksList = new ArrayList<LockModel>();
              }
              // Builds the emitted item from the first row and its six lists.
              _tmpItem = new TransducerModelFull(_tmpTransducer,_tmpAlarmsList,_tmpOnOffsList,_tmpSensorsList,_tmpMetersList,_tmpDimmersList,_tmpLocksList);
              _result = _tmpItem;
            } else {
              // No matching row, so null is emitted.
              _result = null;
            }
            // Commits this emission's read-only transaction.
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction on every path.
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    });
  }

  // Sets isBlacklisted to 1 for the listed devices of one gateway. Devices not in the list keep
  // their current flag.
  @Override
  public Object setBlacklisted(final String gatewayId, final List<String> deviceIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The SQL is built per call because the IN list has one placeholder per device id.
        final StringBuilder _stringBuilder = new StringBuilder("UPDATE TransducerModel SET isBlacklisted = 1 WHERE gatewayId = ? AND deviceId IN (");
        // An empty list produces IN (), which SQLite accepts as matching nothing, so no row
        // changes.
        final int _inputSize = deviceIds.size();
        // For the ids a and b this gives IN (?,?), bound after the gateway at placeholders 2 and
        // 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiles a statement for this exact text rather than using a shared statement, since the
        // text changes with the list size.
        final SupportSQLiteStatement _stmt = TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).compileStatement(_sql);
        int _argIndex = 1;
        // The gateway is placeholder 1. A null gateway binds NULL, so nothing is updated.
        if (gatewayId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gatewayId);
        }
        // Device ids start at placeholder 2 and advance by one per element.
        _argIndex = 2;
        for (String _item : deviceIds) {
          // A null element binds NULL, which matches no device.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction starts after binding, so it covers only the update itself.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          // The count of flagged rows is discarded.
          _stmt.executeUpdateDelete();
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Renames one device, identified by gateway and device id, and resumes with Unit.
  @Override
  public Object updateDeviceName(final String gatewayId, final String deviceId, final String name,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Borrows the shared rename statement. It is released in the finally block.
        final SupportSQLiteStatement _stmt = TransducerModelDao_Impl.getPreparedStmtOfUpdateDeviceName(TransducerModelDao_Impl.this).acquire();
        int _argIndex = 1;
        // The name is placeholder 1 because SET name = ? precedes the WHERE clause. A null name
        // binds NULL and clears the name.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        // The gateway is placeholder 2. A null gateway matches nothing.
        _argIndex = 2;
        if (gatewayId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gatewayId);
        }
        // The device id is placeholder 3. A null device id matches nothing.
        _argIndex = 3;
        if (deviceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceId);
        }
        // The transaction begins after binding.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          // Every row with this gateway and device is renamed. The row count is discarded.
          _stmt.executeUpdateDelete();
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
          // The statement is returned to the pool after the transaction has ended, whether it
          // committed or not.
          TransducerModelDao_Impl.getPreparedStmtOfUpdateDeviceName(TransducerModelDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes one transducer by its modelId and resumes with the number of rows removed, 0 when no
  // row had that id.
  @Override
  public Object delete(final TransducerModel entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        // Starts the count at 0 before the delete adds to it.
        int _total = 0;
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          // handle returns the affected row count for this single entity.
          _total += TransducerModelDao_Impl.getDeletionAdapterOfTransducerModel(TransducerModelDao_Impl.this).handle(entity);
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          // Returns the count after marking success, and endTransaction then commits.
          return _total;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts a list of transducers in one transaction and resumes with their row ids in input
  // order.
  @Override
  public Object insert(final List<? extends TransducerModel> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          // Each element goes through the nullif and OR REPLACE rules of the insert SQL.
          final List<Long> _result = TransducerModelDao_Impl.getInsertionAdapterOfTransducerModel(TransducerModelDao_Impl.this).insertAndReturnIdsList(entities);
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return _result;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites one transducer row matched by modelId and resumes with Unit. The affected row count
  // is dropped.
  @Override
  public Object update(final TransducerModel entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          // An entity whose id has no row updates nothing and does not throw.
          TransducerModelDao_Impl.getUpdateAdapterOfTransducerModel(TransducerModelDao_Impl.this).handle(entity);
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes a list of transducers in one transaction and resumes with the total number of rows
  // removed.
  @Override
  public Object delete(final List<? extends TransducerModel> entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        int _total = 0;
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          // handleMultiple sums the per-entity counts. For three entities of which one is missing,
          // it returns 2.
          _total += TransducerModelDao_Impl.getDeletionAdapterOfTransducerModel(TransducerModelDao_Impl.this).handleMultiple(entity);
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return _total;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one transducer and resumes with the row id that SQLite reports for the insert.
  @Override
  public Object insert(final TransducerModel entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          // With a modelId of 0, nullif stores NULL for the key, and the returned id is the one
          // SQLite assigned.
          final long _result = TransducerModelDao_Impl.getInsertionAdapterOfTransducerModel(TransducerModelDao_Impl.this).insertAndReturnId(entity);
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return _result;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites a list of transducers in one transaction. A failure on any element rolls back the
  // updates already made.
  @Override
  public Object update(final List<? extends TransducerModel> model,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          // Each element is matched by its own modelId.
          TransducerModelDao_Impl.getUpdateAdapterOfTransducerModel(TransducerModelDao_Impl.this).handleMultiple(model);
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the gateway's transducers that own at least one dimmer of dimmerType, each with all of
  // its children.
  @Override
  public Object getItemsWithDimmerDb(final String gatewayId,
      final DimmerType dimmerType,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // The type placeholder comes first and the gateway second. The dimmer list loaded later holds
    // every dimmer of the transducer.
    final String _sql = "SELECT TransducerModel.*, DimmerModel.id FROM TransducerModel INNER JOIN DimmerModel ON DimmerModel.transducerId = TransducerModel.modelId WHERE DimmerModel.type = ? AND gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binds the integer code from dimmerTypeEnumToJson, the same encoding the dimmer insert
    // adapter writes.
    _statement.bindLong(_argIndex, EnumAdapters.INSTANCE.dimmerTypeEnumToJson(dimmerType));
    _argIndex = 2;
    // A null gateway binds NULL and yields an empty list.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // One transaction covers the join and the child loads.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // Raw maps keyed by modelId.
            final LongSparseArray _collectionAlarmModel = new LongSparseArray<>();
            final LongSparseArray _collectionOnOffModel = new LongSparseArray<>();
            final LongSparseArray _collectionSensorModel = new LongSparseArray<>();
            final LongSparseArray _collectionMeterModel = new LongSparseArray<>();
            final LongSparseArray _collectionDimmerModel = new LongSparseArray<>();
            final LongSparseArray _collectionLockModel = new LongSparseArray<>();
            // Collect all model ids first so each relation is loaded in a single batch.
            while (_cursor.moveToNext()) {
              // Registers one list per transducer id.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpAlarmModelsCollection = (ArrayList) _collectionAlarmModel.get(_tmpKey, null);
              if (_tmpAlarmModelsCollection == null) {
                _tmpAlarmModelsCollection = new ArrayList<>();
                _collectionAlarmModel.put(_tmpKey, _tmpAlarmModelsCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpOnOffModelsCollection = (ArrayList) _collectionOnOffModel.get(_tmpKey_1, null);
              if (_tmpOnOffModelsCollection == null) {
                _tmpOnOffModelsCollection = new ArrayList<>();
                _collectionOnOffModel.put(_tmpKey_1, _tmpOnOffModelsCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpSensorModelsCollection = (ArrayList) _collectionSensorModel.get(_tmpKey_2, null);
              if (_tmpSensorModelsCollection == null) {
                _tmpSensorModelsCollection = new ArrayList<>();
                _collectionSensorModel.put(_tmpKey_2, _tmpSensorModelsCollection);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpMeterModelsCollection = (ArrayList) _collectionMeterModel.get(_tmpKey_3, null);
              if (_tmpMeterModelsCollection == null) {
                _tmpMeterModelsCollection = new ArrayList<>();
                _collectionMeterModel.put(_tmpKey_3, _tmpMeterModelsCollection);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpDimmerModelsCollection = (ArrayList) _collectionDimmerModel.get(_tmpKey_4, null);
              if (_tmpDimmerModelsCollection == null) {
                _tmpDimmerModelsCollection = new ArrayList<>();
                _collectionDimmerModel.put(_tmpKey_4, _tmpDimmerModelsCollection);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpLockModelsCollection = (ArrayList) _collectionLockModel.get(_tmpKey_5, null);
              if (_tmpLockModelsCollection == null) {
                _tmpLockModelsCollection = new ArrayList<>();
                _collectionLockModel.put(_tmpKey_5, _tmpLockModelsCollection);
              }
            }
            // Rewinds for the second pass.
            _cursor.moveToPosition(-1);
            // Loads children for the matched transducers. With more than 999 ids, a fetch issues
            // several queries.
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            // One slot per grouped row.
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TransducerModelFull _item;
              final TransducerModel _tmpModel;
              // A boxed Long serves as a flag: it is null when every transducer column is NULL and
              // otherwise holds modelId.
              final Long _tmpModelId;
              if (_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted)) {
                _tmpModelId = null;
              } else {
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
              }
              // The model is built only when the flag is set, which gives the same outcome as the
              // direct all-NULL checks in the other readers.
              if (_tmpModelId != null) {
                final long _tmpModelId_1;
                _tmpModelId_1 = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                final Date _tmpLastChanged;
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpIsDil;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_3 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_4 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _tmpModel = new TransducerModel(_tmpModelId_1,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              } else {
                _tmpModel = null;
              }
              // Raw lookup. A missing list is replaced by an empty one.
              ArrayList _tmpAlarmModels = (ArrayList) _collectionAlarmModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpAlarmModels == null) {
                _tmpAlarmModels = new ArrayList<>();
              }
              ArrayList _tmpOnOffModels = (ArrayList) _collectionOnOffModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpOnOffModels == null) {
                _tmpOnOffModels = new ArrayList<>();
              }
              ArrayList _tmpSensorModels = (ArrayList) _collectionSensorModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpSensorModels == null) {
                _tmpSensorModels = new ArrayList<>();
              }
              ArrayList _tmpMeterModels = (ArrayList) _collectionMeterModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpMeterModels == null) {
                _tmpMeterModels = new ArrayList<>();
              }
              ArrayList _tmpDimmerModels = (ArrayList) _collectionDimmerModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpDimmerModels == null) {
                _tmpDimmerModels = new ArrayList<>();
              }
              ArrayList _tmpLockModels = (ArrayList) _collectionLockModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpLockModels == null) {
                _tmpLockModels = new ArrayList<>();
              }
              // Wraps the model, possibly null, with its six lists.
              _item = new TransducerModelFull(_tmpModel,_tmpAlarmModels,_tmpOnOffModels,_tmpSensorModels,_tmpMeterModels,_tmpDimmerModels,_tmpLockModels);
              _result.add(_item);
            }
            // Commits the read-only transaction.
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction on every exit.
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the gateway's transducers that own at least one lock of the given LockType, each with
  // all of its children.
  @Override
  public Object getItemsWithLockDb(final String gatewayId, final LockType type,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // The lock type placeholder comes first and the gateway second. The lock list loaded later
    // contains every lock of the transducer.
    final String _sql = "SELECT TransducerModel.*, LockModel.id FROM TransducerModel INNER JOIN LockModel ON LockModel.transducerId = TransducerModel.modelId WHERE LockModel.type = ? AND gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binds the integer code from lockTypeEnumToJson, matching what the lock insert adapter
    // stores.
    _statement.bindLong(_argIndex, EnumAdapters.INSTANCE.lockTypeEnumToJson(type));
    _argIndex = 2;
    // A null gateway binds NULL and yields an empty list.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // One transaction for the join and child queries.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // Raw maps keyed by modelId.
            final LongSparseArray _collectionAlarmModel = new LongSparseArray<>();
            final LongSparseArray _collectionOnOffModel = new LongSparseArray<>();
            final LongSparseArray _collectionSensorModel = new LongSparseArray<>();
            final LongSparseArray _collectionMeterModel = new LongSparseArray<>();
            final LongSparseArray _collectionDimmerModel = new LongSparseArray<>();
            final LongSparseArray _collectionLockModel = new LongSparseArray<>();
            // Collect all model ids first so each relation is loaded in a single batch.
            while (_cursor.moveToNext()) {
              // Registers a list per transducer id on first sight.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpAlarmModelsCollection = (ArrayList) _collectionAlarmModel.get(_tmpKey, null);
              if (_tmpAlarmModelsCollection == null) {
                _tmpAlarmModelsCollection = new ArrayList<>();
                _collectionAlarmModel.put(_tmpKey, _tmpAlarmModelsCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpOnOffModelsCollection = (ArrayList) _collectionOnOffModel.get(_tmpKey_1, null);
              if (_tmpOnOffModelsCollection == null) {
                _tmpOnOffModelsCollection = new ArrayList<>();
                _collectionOnOffModel.put(_tmpKey_1, _tmpOnOffModelsCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpSensorModelsCollection = (ArrayList) _collectionSensorModel.get(_tmpKey_2, null);
              if (_tmpSensorModelsCollection == null) {
                _tmpSensorModelsCollection = new ArrayList<>();
                _collectionSensorModel.put(_tmpKey_2, _tmpSensorModelsCollection);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpMeterModelsCollection = (ArrayList) _collectionMeterModel.get(_tmpKey_3, null);
              if (_tmpMeterModelsCollection == null) {
                _tmpMeterModelsCollection = new ArrayList<>();
                _collectionMeterModel.put(_tmpKey_3, _tmpMeterModelsCollection);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpDimmerModelsCollection = (ArrayList) _collectionDimmerModel.get(_tmpKey_4, null);
              if (_tmpDimmerModelsCollection == null) {
                _tmpDimmerModelsCollection = new ArrayList<>();
                _collectionDimmerModel.put(_tmpKey_4, _tmpDimmerModelsCollection);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpLockModelsCollection = (ArrayList) _collectionLockModel.get(_tmpKey_5, null);
              if (_tmpLockModelsCollection == null) {
                _tmpLockModelsCollection = new ArrayList<>();
                _collectionLockModel.put(_tmpKey_5, _tmpLockModelsCollection);
              }
            }
            // Rewinds for building results.
            _cursor.moveToPosition(-1);
            // Loads all six relations for these transducers.
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            // Capacity equals the grouped row count.
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TransducerModelFull _item;
              final TransducerModel _tmpModel;
              // A null Long marks an all-NULL row, and a non-null value is its modelId.
              final Long _tmpModelId;
              if (_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted)) {
                _tmpModelId = null;
              } else {
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
              }
              // Builds the transducer only when the flag holds an id.
              if (_tmpModelId != null) {
                final long _tmpModelId_1;
                _tmpModelId_1 = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                final Date _tmpLastChanged;
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpIsDil;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_3 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_4 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _tmpModel = new TransducerModel(_tmpModelId_1,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              } else {
                _tmpModel = null;
              }
              // Takes the list the alarm fetch filled, or an empty one.
              ArrayList _tmpAlarmModels = (ArrayList) _collectionAlarmModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpAlarmModels == null) {
                _tmpAlarmModels = new ArrayList<>();
              }
              ArrayList _tmpOnOffModels = (ArrayList) _collectionOnOffModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpOnOffModels == null) {
                _tmpOnOffModels = new ArrayList<>();
              }
              ArrayList _tmpSensorModels = (ArrayList) _collectionSensorModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpSensorModels == null) {
                _tmpSensorModels = new ArrayList<>();
              }
              ArrayList _tmpMeterModels = (ArrayList) _collectionMeterModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpMeterModels == null) {
                _tmpMeterModels = new ArrayList<>();
              }
              ArrayList _tmpDimmerModels = (ArrayList) _collectionDimmerModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpDimmerModels == null) {
                _tmpDimmerModels = new ArrayList<>();
              }
              ArrayList _tmpLockModels = (ArrayList) _collectionLockModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpLockModels == null) {
                _tmpLockModels = new ArrayList<>();
              }
              // Wraps the model and its lists.
              _item = new TransducerModelFull(_tmpModel,_tmpAlarmModels,_tmpOnOffModels,_tmpSensorModels,_tmpMeterModels,_tmpDimmerModels,_tmpLockModels);
              _result.add(_item);
            }
            // Commits before returning.
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Always ends the transaction.
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the gateway's transducers that own at least one sensor of the given SensorType, each
  // with all of its children.
  @Override
  public Object getItemsWithSensorDb(final String gatewayId, final SensorType type,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // SensorModel.type = ? filters the join, and GROUP BY keeps one row per transducer. The sensor
    // list loaded later holds all sensors of the transducer.
    final String _sql = "SELECT TransducerModel.*, SensorModel.id FROM TransducerModel INNER JOIN SensorModel ON SensorModel.transducerId = TransducerModel.modelId WHERE SensorModel.type = ? AND gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The code from sensorTypeEnumToJson takes placeholder 1, matching the stored sensor type
    // codes.
    _statement.bindLong(_argIndex, EnumAdapters.INSTANCE.sensorTypeEnumToJson(type));
    _argIndex = 2;
    // A null gateway binds NULL and yields an empty list.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // This method uses __db directly. It is the same object getDb returns.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // Maps typed by child model, keyed by modelId.
            final LongSparseArray<ArrayList<AlarmModel>> _collectionAlarmModel = new LongSparseArray<ArrayList<AlarmModel>>();
            final LongSparseArray<ArrayList<OnOffModel>> _collectionOnOffModel = new LongSparseArray<ArrayList<OnOffModel>>();
            final LongSparseArray<ArrayList<SensorModel>> _collectionSensorModel = new LongSparseArray<ArrayList<SensorModel>>();
            final LongSparseArray<ArrayList<MeterModel>> _collectionMeterModel = new LongSparseArray<ArrayList<MeterModel>>();
            final LongSparseArray<ArrayList<DimmerModel>> _collectionDimmerModel = new LongSparseArray<ArrayList<DimmerModel>>();
            final LongSparseArray<ArrayList<LockModel>> _collectionLockModel = new LongSparseArray<ArrayList<LockModel>>();
            // First pass: one empty list per transducer id for every relation
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              // Creates and stores the list on the first occurrence of the id.
              ArrayList<AlarmModel> _tmpCollection = _collectionAlarmModel.get(_tmpKey, null);
              if (_tmpCollection == null) {
                _tmpCollection = new ArrayList<AlarmModel>();
                _collectionAlarmModel.put(_tmpKey, _tmpCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<OnOffModel> _tmpCollection_1 = _collectionOnOffModel.get(_tmpKey_1, null);
              if (_tmpCollection_1 == null) {
                _tmpCollection_1 = new ArrayList<OnOffModel>();
                _collectionOnOffModel.put(_tmpKey_1, _tmpCollection_1);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<SensorModel> _tmpCollection_2 = _collectionSensorModel.get(_tmpKey_2, null);
              if (_tmpCollection_2 == null) {
                _tmpCollection_2 = new ArrayList<SensorModel>();
                _collectionSensorModel.put(_tmpKey_2, _tmpCollection_2);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<MeterModel> _tmpCollection_3 = _collectionMeterModel.get(_tmpKey_3, null);
              if (_tmpCollection_3 == null) {
                _tmpCollection_3 = new ArrayList<MeterModel>();
                _collectionMeterModel.put(_tmpKey_3, _tmpCollection_3);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<DimmerModel> _tmpCollection_4 = _collectionDimmerModel.get(_tmpKey_4, null);
              if (_tmpCollection_4 == null) {
                _tmpCollection_4 = new ArrayList<DimmerModel>();
                _collectionDimmerModel.put(_tmpKey_4, _tmpCollection_4);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<LockModel> _tmpCollection_5 = _collectionLockModel.get(_tmpKey_5, null);
              if (_tmpCollection_5 == null) {
                _tmpCollection_5 = new ArrayList<LockModel>();
                _collectionLockModel.put(_tmpKey_5, _tmpCollection_5);
              }
            }
            // Rewinds for the second pass.
            _cursor.moveToPosition(-1);
            // Fill the prepared lists with the related rows
            __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(_collectionAlarmModel);
            // The private fetches are called directly here, without the static wrappers, since
            // this method is an instance member.
            __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(_collectionOnOffModel);
            __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(_collectionSensorModel);
            __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(_collectionMeterModel);
            __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(_collectionDimmerModel);
            __fetchRelationshipLockModelAsczO2SmartboxCoreDbModelLockModel(_collectionLockModel);
            // One slot per grouped row.
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TransducerModel _tmpTransducer;
              // A transducer is left null only for an all-NULL row.
              if ((_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted))) {
                _tmpTransducer = null;
              } else {
                final long _tmpModelId;
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp_1);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Date _tmpLastChanged;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_2);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_3 != 0;
                final boolean _tmpIsDil;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_4 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_5 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_6 != 0;
                _tmpTransducer = new TransducerModel(_tmpModelId,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }
              // Falls back to an empty alarm list if the key was not found.
              ArrayList<AlarmModel> _tmpAlarmsCollection = _collectionAlarmModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpAlarmsCollection == null) {
                _tmpAlarmsCollection = new ArrayList<AlarmModel>();
              }
              ArrayList<OnOffModel> _tmpOnOffsCollection = _collectionOnOffModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpOnOffsCollection == null) {
                _tmpOnOffsCollection = new ArrayList<OnOffModel>();
              }
              ArrayList<SensorModel> _tmpSensorsCollection = _collectionSensorModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpSensorsCollection == null) {
                _tmpSensorsCollection = new ArrayList<SensorModel>();
              }
              ArrayList<MeterModel> _tmpMetersCollection = _collectionMeterModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpMetersCollection == null) {
                _tmpMetersCollection = new ArrayList<MeterModel>();
              }
              ArrayList<DimmerModel> _tmpDimmersCollection = _collectionDimmerModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpDimmersCollection == null) {
                _tmpDimmersCollection = new ArrayList<DimmerModel>();
              }
              ArrayList<LockModel> _tmpLocksCollection = _collectionLockModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpLocksCollection == null) {
                _tmpLocksCollection = new ArrayList<LockModel>();
              }
              // Combines the transducer and its six lists.
              final TransducerModelFull _item = new TransducerModelFull(_tmpTransducer,_tmpAlarmsCollection,_tmpOnOffsCollection,_tmpSensorsCollection,_tmpMetersCollection,_tmpDimmersCollection,_tmpLocksCollection);
              _result.add(_item);
            }
            // Commits the read-only transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Always ends the transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the gateway's transducers that have at least one alarm of any type, each with all of
  // its children.
  @Override
  public Object getItemsWithAlarmDb(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // The INNER JOIN with AlarmModel and GROUP BY give one row per transducer that has any alarm.
    final String _sql = "SELECT TransducerModel.*, AlarmModel.id FROM TransducerModel INNER JOIN AlarmModel ON AlarmModel.transducerId = TransducerModel.modelId WHERE gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gateway binds NULL and yields an empty list.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // One transaction for the join and the child loads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlacklisted");
            // Maps typed by child model, keyed by modelId.
            final LongSparseArray<ArrayList<AlarmModel>> _collectionAlarmModel = new LongSparseArray<ArrayList<AlarmModel>>();
            final LongSparseArray<ArrayList<OnOffModel>> _collectionOnOffModel = new LongSparseArray<ArrayList<OnOffModel>>();
            final LongSparseArray<ArrayList<SensorModel>> _collectionSensorModel = new LongSparseArray<ArrayList<SensorModel>>();
            final LongSparseArray<ArrayList<MeterModel>> _collectionMeterModel = new LongSparseArray<ArrayList<MeterModel>>();
            final LongSparseArray<ArrayList<DimmerModel>> _collectionDimmerModel = new LongSparseArray<ArrayList<DimmerModel>>();
            final LongSparseArray<ArrayList<LockModel>> _collectionLockModel = new LongSparseArray<ArrayList<LockModel>>();
            // First pass: one empty list per transducer id for every relation
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<AlarmModel> _tmpCollection = _collectionAlarmModel.get(_tmpKey, null);
              if (_tmpCollection == null) {
                _tmpCollection = new ArrayList<AlarmModel>();
                _collectionAlarmModel.put(_tmpKey, _tmpCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<OnOffModel> _tmpCollection_1 = _collectionOnOffModel.get(_tmpKey_1, null);
              if (_tmpCollection_1 == null) {
                _tmpCollection_1 = new ArrayList<OnOffModel>();
                _collectionOnOffModel.put(_tmpKey_1, _tmpCollection_1);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<SensorModel> _tmpCollection_2 = _collectionSensorModel.get(_tmpKey_2, null);
              if (_tmpCollection_2 == null) {
                _tmpCollection_2 = new ArrayList<SensorModel>();
                _collectionSensorModel.put(_tmpKey_2, _tmpCollection_2);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<MeterModel> _tmpCollection_3 = _collectionMeterModel.get(_tmpKey_3, null);
              if (_tmpCollection_3 == null) {
                _tmpCollection_3 = new ArrayList<MeterModel>();
                _collectionMeterModel.put(_tmpKey_3, _tmpCollection_3);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<DimmerModel> _tmpCollection_4 = _collectionDimmerModel.get(_tmpKey_4, null);
              if (_tmpCollection_4 == null) {
                _tmpCollection_4 = new ArrayList<DimmerModel>();
                _collectionDimmerModel.put(_tmpKey_4, _tmpCollection_4);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<LockModel> _tmpCollection_5 = _collectionLockModel.get(_tmpKey_5, null);
              if (_tmpCollection_5 == null) {
                _tmpCollection_5 = new ArrayList<LockModel>();
                _collectionLockModel.put(_tmpKey_5, _tmpCollection_5);
              }
            }
            // Rewinds for the second pass.
            _cursor.moveToPosition(-1);
            // Fill the prepared lists with the related rows
            __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(_collectionAlarmModel);
            __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(_collectionOnOffModel);
            __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(_collectionSensorModel);
            __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(_collectionMeterModel);
            __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(_collectionDimmerModel);
            __fetchRelationshipLockModelAsczO2SmartboxCoreDbModelLockModel(_collectionLockModel);
            // Capacity matches the grouped row count.
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TransducerModel _tmpTransducer;
              // The all-NULL guard, as in the other readers.
              if ((_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted))) {
                _tmpTransducer = null;
              } else {
                final long _tmpModelId;
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final TransducerType _tmpTransducerType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTransducerType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfTransducerType);
                }
                _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp);
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Date _tmpLastChanged;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastChanged)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastChanged);
                }
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpIsDil;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDil);
                _tmpIsDil = _tmp_3 != 0;
                final boolean _tmpIsVirtualWeather;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVirtualWeather);
                _tmpIsVirtualWeather = _tmp_4 != 0;
                final String _tmpManufacturerId;
                if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                  _tmpManufacturerId = null;
                } else {
                  _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmpProductId = null;
                } else {
                  _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmpProductType = null;
                } else {
                  _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _tmpTransducer = new TransducerModel(_tmpModelId,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }
              // Takes the list filled by the alarm fetch, or an empty one.
              ArrayList<AlarmModel> _tmpAlarmsCollection = _collectionAlarmModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpAlarmsCollection == null) {
                _tmpAlarmsCollection = new ArrayList<AlarmModel>();
              }
              ArrayList<OnOffModel> _tmpOnOffsCollection = _collectionOnOffModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpOnOffsCollection == null) {
                _tmpOnOffsCollection = new ArrayList<OnOffModel>();
              }
              ArrayList<SensorModel> _tmpSensorsCollection = _collectionSensorModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpSensorsCollection == null) {
                _tmpSensorsCollection = new ArrayList<SensorModel>();
              }
              ArrayList<MeterModel> _tmpMetersCollection = _collectionMeterModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpMetersCollection == null) {
                _tmpMetersCollection = new ArrayList<MeterModel>();
              }
              ArrayList<DimmerModel> _tmpDimmersCollection = _collectionDimmerModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpDimmersCollection == null) {
                _tmpDimmersCollection = new ArrayList<DimmerModel>();
              }
              ArrayList<LockModel> _tmpLocksCollection = _collectionLockModel.get(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpLocksCollection == null) {
                _tmpLocksCollection = new ArrayList<LockModel>();
              }
              // Combines the transducer with its six lists.
              final TransducerModelFull _item = new TransducerModelFull(_tmpTransducer,_tmpAlarmsCollection,_tmpOnOffsCollection,_tmpSensorsCollection,_tmpMetersCollection,_tmpDimmersCollection,_tmpLocksCollection);
              _result.add(_item);
            }
            // Commits before returning.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction on every exit.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Bridges the withTransaction block in getItemsByTypeDb to the interface's default body. This
  // instance is passed as the DAO, so the queries made by that body run through the methods above.
  private Object getItemsByTypeDbInTransaction(final String gatewayId,
      final RuleParamTransducerType type, final SensorType sensorType, final AlarmType alarmType,
      final DimmerType dimmerType, final Continuation<? super List<TransducerModelFull>> continuation) {
    // DefaultImpls holds the body declared in the Kotlin interface. Calling it here keeps that
    // logic in one place.
    return TransducerModelDao.DefaultImpls.getItemsByTypeDb(this, gatewayId, type, sensorType, alarmType, dimmerType, continuation);
  }

  // Static bridge used by the lambda in insertMappedModels. It passes the DAO explicitly and
  // forwards to the interface's default insertMappedModels body.
  static Object insertMappedModelsInTransaction(final TransducerModelDao_Impl dao,
      final String gatewayId, final List<TransducerModel> models,
      final Continuation<? super Unit> continuation) {
    // The dao passed in is the instance whose transaction is open, so writes made by the default
    // body join it.
    return TransducerModelDao.DefaultImpls.insertMappedModels(dao, gatewayId, models, continuation);
  }

  // Gives the anonymous Callables access to the private database field. It returns the same object
  // as __db.
  static RoomDatabase getDb(final TransducerModelDao_Impl dao) {
    return dao.__db;
  }

  // Exposes the transducer insertion adapter to the insert Callables.
  static androidx.room.EntityInsertionAdapter<TransducerModel> getInsertionAdapterOfTransducerModel(final TransducerModelDao_Impl dao) {
    return dao.__insertionAdapterOfTransducerModel;
  }

  // Exposes the alarm insertion adapter to insertParts.
  static androidx.room.EntityInsertionAdapter<AlarmModel> getInsertionAdapterOfAlarmModel(final TransducerModelDao_Impl dao) {
    return dao.__insertionAdapterOfAlarmModel;
  }

  // Exposes the sensor insertion adapter to insertParts.
  static androidx.room.EntityInsertionAdapter<SensorModel> getInsertionAdapterOfSensorModel(final TransducerModelDao_Impl dao) {
    return dao.__insertionAdapterOfSensorModel;
  }

  // Exposes the on/off insertion adapter to insertParts.
  static androidx.room.EntityInsertionAdapter<OnOffModel> getInsertionAdapterOfOnOffModel(final TransducerModelDao_Impl dao) {
    return dao.__insertionAdapterOfOnOffModel;
  }

  // Exposes the meter insertion adapter to insertParts.
  static androidx.room.EntityInsertionAdapter<MeterModel> getInsertionAdapterOfMeterModel(final TransducerModelDao_Impl dao) {
    return dao.__insertionAdapterOfMeterModel;
  }

  // Exposes the dimmer insertion adapter to insertParts.
  static androidx.room.EntityInsertionAdapter<DimmerModel> getInsertionAdapterOfDimmerModel(final TransducerModelDao_Impl dao) {
    return dao.__insertionAdapterOfDimmerModel;
  }

  // Exposes the lock insertion adapter to insertParts.
  static androidx.room.EntityInsertionAdapter<LockModel> getInsertionAdapterOfLockModel(final TransducerModelDao_Impl dao) {
    return dao.__insertionAdapterOfLockModel;
  }

  // Exposes the delete adapter to both delete overloads.
  static androidx.room.EntityDeletionOrUpdateAdapter<TransducerModel> getDeletionAdapterOfTransducerModel(final TransducerModelDao_Impl dao) {
    return dao.__deletionAdapterOfTransducerModel;
  }

  // Exposes the update adapter to both update overloads.
  static androidx.room.EntityDeletionOrUpdateAdapter<TransducerModel> getUpdateAdapterOfTransducerModel(final TransducerModelDao_Impl dao) {
    return dao.__updateAdapterOfTransducerModel;
  }

  // Exposes the shared rename statement to updateDeviceName, which acquires and releases it.
  static androidx.room.SharedSQLiteStatement getPreparedStmtOfUpdateDeviceName(final TransducerModelDao_Impl dao) {
    return dao.__preparedStmtOfUpdateDeviceName;
  }

  // Lets the lock insertion adapter call the private enum-to-text converter. A null state gives
  // null.
  static String lockStateToString(final TransducerModelDao_Impl dao, final LockState state) {
    return dao.__LockState_enumToString(state);
  }

  // Forwards a raw map to the alarm fetch. The map must hold ArrayList values keyed by modelId, or
  // the adds inside that fetch fail at run time.
  static void fetchRelationshipAlarmModel(final TransducerModelDao_Impl dao,
      final LongSparseArray map) {
    dao.__fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(map);
  }

  // Forwards a raw map to the on/off fetch, which fills its lists in place.
  static void fetchRelationshipOnOffModel(final TransducerModelDao_Impl dao,
      final LongSparseArray map) {
    dao.__fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(map);
  }

  // Forwards a raw map to the sensor fetch, which fills its lists in place.
  static void fetchRelationshipSensorModel(final TransducerModelDao_Impl dao,
      final LongSparseArray map) {
    dao.__fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(map);
  }

  // Forwards a raw map to the meter fetch, which fills its lists in place.
  static void fetchRelationshipMeterModel(final TransducerModelDao_Impl dao,
      final LongSparseArray map) {
    dao.__fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(map);
  }

  // Forwards a raw map to the dimmer fetch, which fills its lists in place.
  static void fetchRelationshipDimmerModel(final TransducerModelDao_Impl dao,
      final LongSparseArray map) {
    dao.__fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(map);
  }

  // Forwards a raw map to the lock fetch. An unknown lock state text throws from inside that call.
  static void fetchRelationshipLockModel(final TransducerModelDao_Impl dao,
      final LongSparseArray map) {
    dao.__fetchRelationshipLockModelAsczO2SmartboxCoreDbModelLockModel(map);
  }
}
