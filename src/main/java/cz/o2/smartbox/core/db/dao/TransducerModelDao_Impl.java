package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;

import androidx.compose.ui.platform.g5_2;
import androidx.compose.ui.text.input.h_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import dbutil.CursorUtil;
import dbutil.DBUtil;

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

import sqlite.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

import collection.LongSparseArray;

public final class TransducerModelDao_Impl implements TransducerModelDao {
  private final androidx.room.RoomDatabase __db;
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.TransducerModel> __insertionAdapterOfTransducerModel;
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.AlarmModel> __insertionAdapterOfAlarmModel;
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.SensorModel> __insertionAdapterOfSensorModel;
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.OnOffModel> __insertionAdapterOfOnOffModel;
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.MeterModel> __insertionAdapterOfMeterModel;
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.DimmerModel> __insertionAdapterOfDimmerModel;
  private final androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.LockModel> __insertionAdapterOfLockModel;
  private final androidx.room.EntityDeletionOrUpdateAdapter<cz.o2.smartbox.core.db.model.TransducerModel> __deletionAdapterOfTransducerModel;
  private final androidx.room.EntityDeletionOrUpdateAdapter<cz.o2.smartbox.core.db.model.TransducerModel> __updateAdapterOfTransducerModel;
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAllForGw;
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateDeviceName;
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfClearBlacklisted;
  public TransducerModelDao_Impl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransducerModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.TransducerModel>(__db) {
      @Override
      public String createQuery() {
        // A modelId of 0 is bound as NULL by nullif, so SQLite assigns a new row id instead of
        // storing 0. Any other value is kept, and OR REPLACE then overwrites the existing row that
        // has the same key.
        return "INSERT OR REPLACE INTO `TransducerModel` (`modelId`,`deviceId`,`transducerType`,`gatewayId`,`name`,`lastChanged`,`batteryLevel`,`isActive`,`isDil`,`isVirtualWeather`,`manufacturerId`,`productId`,`productType`,`isBlacklisted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransducerModel value) {
        stmt.bindLong(1, value.getModelId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        // transducerType is stored as the string from EnumAdapters. A null result is written as
        // NULL.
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
        // A null lastChanged, or a null conversion result, is stored as NULL rather than 0.
        final Long _tmp_1 = JsonConverters.INSTANCE.dateToTimestamp(value.getLastChanged());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // batteryLevel is nullable, so a missing level stays NULL instead of becoming 0.
        if (value.getBatteryLevel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getBatteryLevel());
        }
        // Booleans are stored as 1 or 0. isDil, isVirtualWeather and isBlacklisted below follow
        // the same rule.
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
      }
    };
    this.__insertionAdapterOfAlarmModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.AlarmModel>(__db) {
      @Override
      public String createQuery() {
        // An AlarmModel row is keyed by id. OR REPLACE overwrites an existing row with the same
        // key.
        return "INSERT OR REPLACE INTO `AlarmModel` (`id`,`name`,`transducerId`,`value`,`type`) VALUES (?,?,?,?,?)";
      }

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
        stmt.bindLong(3, value.getTransducerId());
        stmt.bindLong(4, value.getValue());
        // The alarm type is stored as the integer returned by EnumAdapters and is read back with
        // alarmTypeEnumFromJson.
        stmt.bindLong(5, EnumAdapters.INSTANCE.alarmTypeEnumToJson(value.getType()));
      }
    };
    this.__insertionAdapterOfSensorModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.SensorModel>(__db) {
      @Override
      public String createQuery() {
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
        stmt.bindLong(3, value.getTransducerId());
        stmt.bindLong(4, value.getValue());
        stmt.bindLong(5, value.getFactor());
        if (value.getUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnit());
        }
        stmt.bindLong(7, EnumAdapters.INSTANCE.sensorTypeEnumToJson(value.getType()));
      }
    };
    this.__insertionAdapterOfOnOffModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.OnOffModel>(__db) {
      @Override
      public String createQuery() {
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
        // The on/off state is stored as 1 or 0.
        final int _tmp = value.getState() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, EnumAdapters.INSTANCE.onOffTypeEnumToJson(value.getType()));
      }
    };
    this.__insertionAdapterOfMeterModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.MeterModel>(__db) {
      @Override
      public String createQuery() {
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
        // type and subtype are each stored as an integer through their own EnumAdapters call.
        stmt.bindLong(7, EnumAdapters.INSTANCE.meterTypeEnumToJson(value.getType()));
        stmt.bindLong(8, EnumAdapters.INSTANCE.meterSubTypeEnumToJson(value.getSubtype()));
      }
    };
    this.__insertionAdapterOfDimmerModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.DimmerModel>(__db) {
      @Override
      public String createQuery() {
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
        stmt.bindLong(4, value.getFactor());
        stmt.bindLong(5, value.getMinLevel());
        stmt.bindLong(6, value.getMaxLevel());
        stmt.bindLong(7, value.getStep());
        if (value.getUnit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnit());
        }
        stmt.bindLong(9, EnumAdapters.INSTANCE.dimmerTypeEnumToJson(value.getType()));
        // A null lastUpdateFromDevice is stored as NULL.
        final Long _tmp = JsonConverters.INSTANCE.dateToTimestamp(value.getLastUpdateFromDevice());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        stmt.bindLong(11, value.getLevel());
      }
    };
    this.__insertionAdapterOfLockModel = new androidx.room.EntityInsertionAdapter<cz.o2.smartbox.core.db.model.LockModel>(__db) {
      @Override
      public String createQuery() {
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
        stmt.bindLong(5, value.getRemainingTimeout());
        stmt.bindLong(6, EnumAdapters.INSTANCE.lockTypeEnumToJson(value.getType()));
        // A null state is stored as NULL, which the reader turns back into a null LockState.
        if (value.getState() == null) {
          stmt.bindNull(7);
        } else {
          // The state is stored as text, unlike the lock type in column 6, which is stored as an
          // integer.
          stmt.bindString(7, TransducerModelDao_Impl.lockStateToString(TransducerModelDao_Impl.this, value.getState()));
        }
        stmt.bindLong(8, value.getHandles());
      }
    };
    this.__deletionAdapterOfTransducerModel = new androidx.room.EntityDeletionOrUpdateAdapter<cz.o2.smartbox.core.db.model.TransducerModel>(__db) {
      @Override
      public String createQuery() {
        // Only modelId is bound, so deletion matches on the key alone and ignores every other
        // field.
        return "DELETE FROM `TransducerModel` WHERE `modelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransducerModel value) {
        stmt.bindLong(1, value.getModelId());
      }
    };
    this.__updateAdapterOfTransducerModel = new androidx.room.EntityDeletionOrUpdateAdapter<cz.o2.smartbox.core.db.model.TransducerModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict fail the statement rather than replace
        // another row. The 15th placeholder is the WHERE key, so the SET and WHERE values must
        // stay in this order.
        return "UPDATE OR ABORT `TransducerModel` SET `modelId` = ?,`deviceId` = ?,`transducerType` = ?,`gatewayId` = ?,`name` = ?,`lastChanged` = ?,`batteryLevel` = ?,`isActive` = ?,`isDil` = ?,`isVirtualWeather` = ?,`manufacturerId` = ?,`productId` = ?,`productType` = ?,`isBlacklisted` = ? WHERE `modelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransducerModel value) {
        stmt.bindLong(1, value.getModelId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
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
        // The modelId is bound a second time, as the WHERE key. If the first 14 bindings are
        // reordered, this index still has to point at the last placeholder.
        stmt.bindLong(15, value.getModelId());
      }
    };
    this.__preparedStmtOfDeleteAllForGw = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every transducer of one gateway. It is shared and recompiled only once per
        // statement holder.
        final String _query = "DELETE FROM TransducerModel WHERE gatewayId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceName = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both gatewayId and deviceId must match. The same deviceId under a different gateway is
        // left untouched.
        final String _query = "UPDATE TransducerModel SET name = ? WHERE gatewayId = ? AND deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearBlacklisted = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This resets the flag for all of one gateway's transducers, including ones that were not
        // blacklisted.
        final String _query = "UPDATE TransducerModel SET isBlacklisted = 0 WHERE gatewayId = ?";
        return _query;
      }
    };
  }

  /**
   * This maps each LockState to its own name. A null state gives null, and a value outside the
   * four cases throws.
   */
  private String __LockState_enumToString(LockState _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case OPEN: return "OPEN";
        case CLOSED: return "CLOSED";
        case LOADING: return "LOADING";
        case ERROR: return "ERROR";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * This is the inverse of __LockState_enumToString. Only the exact upper-case names are accepted.
   * Anything else throws IllegalArgumentException, so one bad row fails the whole fetch.
   */
  private LockState __LockState_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "OPEN": return LockState.OPEN;
        case "CLOSED": return LockState.CLOSED;
        case "LOADING": return LockState.LOADING;
        case "ERROR": return LockState.ERROR;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * This fills the caller's lists, keyed by transducer id, with the AlarmModel rows whose
   * transducerId matches. The map itself is not resized or rekeyed.
   */
  private void __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(
      final LongSparseArray<ArrayList<AlarmModel>> _map) {
    // An empty map returns before any query is run. This avoids building an IN () clause with no
    // keys.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit SQLite's bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<AlarmModel>> _tmpInnerMap = new LongSparseArray<ArrayList<AlarmModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The lists placed in the chunk are the same instances held in _map. Rows fetched for a
        // chunk therefore land in the caller's lists without any copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AlarmModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // This fetches the last partial chunk. It is skipped when the key count is an exact multiple
      // of the limit, because the loop has already flushed every chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = h_2.a("SELECT `id`,`name`,`transducerId`,`value`,`type` FROM `AlarmModel` WHERE `transducerId` IN (");
    final int _inputSize = _map.size();
    g5_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bound argument per key and no other placeholders. The count must match the
    // number of keys bound in the loop below.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.j(_argCount, _sql);
    int _argIndex = 1;
    // Arguments are bound in the map's key order, starting at 1, which is SQLite's first parameter
    // index.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in the finally block. This also covers the early return taken when the
    // key column is missing.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transducerId");
      // If the result has no transducerId column, no row can be matched to a parent. The lists are
      // left as they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices rely on the column order of the SELECT above. Adding or reordering a
      // selected column means shifting these indices too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfTransducerId = 2;
      final int _cursorIndexOfValue = 3;
      final int _cursorIndexOfType = 4;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose transducerId is not a key in _map are skipped rather than added under a new
        // key.
        final ArrayList<AlarmModel> _tmpRelation = _map.get(_tmpKey, null);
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
          final int _tmpValue;
          _tmpValue = _cursor.getInt(_cursorIndexOfValue);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfType);
          final AlarmType _tmpType;
          // The type is stored as an integer, and the enum is rebuilt from it through
          // EnumAdapters. The write side uses the matching ToJson call.
          _tmpType = EnumAdapters.INSTANCE.alarmTypeEnumFromJson(_tmp);
          final AlarmModel _item_2 = new AlarmModel(_item_1,_tmpName,_tmpTransducerId,_tmpValue,_tmpType);
          // Rows are appended and the lists are never cleared first. Calling this twice with the
          // same lists duplicates the entries.
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This fills each transducer's list with its DimmerModel rows. Chunking, key matching and the
   * append-only behaviour are the same as for alarms.
   */
  private void __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(
      final LongSparseArray<ArrayList<DimmerModel>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit SQLite's bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DimmerModel>> _tmpInnerMap = new LongSparseArray<ArrayList<DimmerModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DimmerModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = h_2.a("SELECT `id`,`name`,`transducerId`,`factor`,`minLevel`,`maxLevel`,`step`,`unit`,`type`,`lastUpdateFromDevice`,`level` FROM `DimmerModel` WHERE `transducerId` IN (");
    final int _inputSize = _map.size();
    g5_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.j(_argCount, _sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transducerId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
          _tmpFactor = _cursor.getInt(_cursorIndexOfFactor);
          final int _tmpMinLevel;
          _tmpMinLevel = _cursor.getInt(_cursorIndexOfMinLevel);
          final int _tmpMaxLevel;
          _tmpMaxLevel = _cursor.getInt(_cursorIndexOfMaxLevel);
          final int _tmpStep;
          _tmpStep = _cursor.getInt(_cursorIndexOfStep);
          final String _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfType);
          final DimmerType _tmpType;
          _tmpType = EnumAdapters.INSTANCE.dimmerTypeEnumFromJson(_tmp);
          final Long _tmp_1;
          // A NULL timestamp is passed on as a null Long. lastUpdateFromDevice is converted back
          // to a Date by JsonConverters.
          if (_cursor.isNull(_cursorIndexOfLastUpdateFromDevice)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdateFromDevice);
          }
          final Date _tmpLastUpdateFromDevice;
          _tmpLastUpdateFromDevice = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
          final int _tmpLevel;
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
          final DimmerModel _item_2 = new DimmerModel(_item_1,_tmpName,_tmpTransducerId,_tmpFactor,_tmpMinLevel,_tmpMaxLevel,_tmpStep,_tmpUnit,_tmpType,_tmpLastUpdateFromDevice,_tmpLevel);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This fills each transducer's list with its LockModel rows, in the same way as the alarm and
   * dimmer fetches.
   */
  private void __fetchRelationshipLockModelAsczO2SmartboxCoreDbModelLockModel(
      final LongSparseArray<ArrayList<LockModel>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit SQLite's bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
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
    final StringBuilder _stringBuilder = h_2.a("SELECT `id`,`name`,`transducerId`,`reason`,`remainingTimeout`,`type`,`state`,`handles` FROM `LockModel` WHERE `transducerId` IN (");
    final int _inputSize = _map.size();
    g5_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.j(_argCount, _sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transducerId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
          if (_cursor.isNull(_cursorIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
          }
          final long _tmpRemainingTimeout;
          _tmpRemainingTimeout = _cursor.getLong(_cursorIndexOfRemainingTimeout);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfType);
          final LockType _tmpType;
          _tmpType = EnumAdapters.INSTANCE.lockTypeEnumFromJson(_tmp);
          final LockState _tmpState;
          final String _tmp_1;
          // The state is read without a null check. __LockState_stringToEnum returns null for a
          // null string and throws for any text that is not one of its four names.
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
          _tmpState = __LockState_stringToEnum(_tmp_1);
          final int _tmpHandles;
          _tmpHandles = _cursor.getInt(_cursorIndexOfHandles);
          final LockModel _item_2 = new LockModel(_item_1,_tmpName,_tmpTransducerId,_tmpReason,_tmpRemainingTimeout,_tmpType,_tmpState,_tmpHandles);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
