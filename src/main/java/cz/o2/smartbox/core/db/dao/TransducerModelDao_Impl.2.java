package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.compose.ui.platform.g5_2;
import androidx.compose.ui.text.input.h_2;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.o2.smartbox.core.converter.EnumAdapters;
import cz.o2.smartbox.core.converter.JsonConverters;
import cz.o2.smartbox.core.db.model.AlarmModel;
import cz.o2.smartbox.core.db.model.DimmerModel;
import cz.o2.smartbox.core.db.model.LockModel;
import cz.o2.smartbox.core.db.model.MeterModel;
import cz.o2.smartbox.core.db.model.OnOffModel;
import cz.o2.smartbox.core.db.model.SensorModel;
import cz.o2.smartbox.core.db.model.TransducerModel;
import cz.o2.smartbox.core.db.model.TransducerModelFull;
import cz.o2.smartbox.core.enums.gateway.MeterSubtype;
import cz.o2.smartbox.core.enums.gateway.MeterType;
import cz.o2.smartbox.core.enums.gateway.OnOffType;
import cz.o2.smartbox.core.enums.gateway.SensorType;
import cz.o2.smartbox.core.enums.gateway.TransducerType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransducerModelDao_Impl implements TransducerModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TransducerModel> __insertionAdapterOfTransducerModel;

  private final EntityInsertionAdapter<AlarmModel> __insertionAdapterOfAlarmModel;

  private final EntityInsertionAdapter<SensorModel> __insertionAdapterOfSensorModel;

  private final EntityInsertionAdapter<OnOffModel> __insertionAdapterOfOnOffModel;

  private final EntityInsertionAdapter<MeterModel> __insertionAdapterOfMeterModel;

  private final EntityInsertionAdapter<DimmerModel> __insertionAdapterOfDimmerModel;

  private final EntityInsertionAdapter<LockModel> __insertionAdapterOfLockModel;

  private final EntityDeletionOrUpdateAdapter<TransducerModel> __deletionAdapterOfTransducerModel;

  private final EntityDeletionOrUpdateAdapter<TransducerModel> __updateAdapterOfTransducerModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForGw;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceName;

  private final SharedSQLiteStatement __preparedStmtOfClearBlacklisted;

  private void __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(
      final LongSparseArray<ArrayList<MeterModel>> _map) {
    // An empty key set would produce an empty IN () list, so it returns early without querying.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 and loaded one batch at a time.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<MeterModel>> _tmpInnerMap = new LongSparseArray<ArrayList<MeterModel>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is flushed and a new map is started; the lists themselves are shared with
        // _map, so rows added in a batch land in the caller's lists.
        if (_tmpIndex == 999) {
          __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MeterModel>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch; when the key count is an exact multiple of 999 this is
      // skipped because the loop already flushed it.
      if (_tmpIndex > 0) {
        __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = h_2.a("SELECT `id`,`name`,`transducerId`,`value`,`factor`,`unit`,`type`,`subtype` FROM `MeterModel` WHERE `transducerId` IN (");
    final int _inputSize = _map.size();
    g5_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key; with no other parameters the count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.j(_argCount, _sql);
    // SQLite argument indexes start at 1, and keys are bound in the same order keyAt() returns
    // them.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transducerId");
      // If the join column is absent from the result no rows can be matched, so the lists stay as
      // they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose transducerId has no entry in the map are skipped rather than creating a new
        // list.
        final ArrayList<MeterModel> _tmpRelation = _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final MeterModel _item_1;
          final String _tmpId;
          // Columns are read by fixed position, so this order must stay in step with the column
          // list in the SELECT above.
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
          _tmp = _cursor.getInt(6);
          // Type and subtype are stored as integers and turned back into enums by the shared
          // adapters; a stored null reads as 0 here.
          _tmpType = EnumAdapters.INSTANCE.meterTypeEnumFromJson(_tmp);
          final MeterSubtype _tmpSubtype;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(7);
          _tmpSubtype = EnumAdapters.INSTANCE.meterSubTypeEnumFromJson(_tmp_1);
          _item_1 = new MeterModel(_tmpId,_tmpName,_tmpTransducerId,_tmpValue,_tmpFactor,_tmpUnit,_tmpType,_tmpSubtype);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  private void __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(
      final LongSparseArray<ArrayList<OnOffModel>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 and loaded one batch at a time.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<OnOffModel>> _tmpInnerMap = new LongSparseArray<ArrayList<OnOffModel>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OnOffModel>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = h_2.a("SELECT `id`,`name`,`transducerId`,`state`,`type` FROM `OnOffModel` WHERE `transducerId` IN (");
    final int _inputSize = _map.size();
    g5_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.j(_argCount, _sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transducerId");
      // No key column means no match is possible, so the method returns without adding rows.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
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
          _tmp = _cursor.getInt(3);
          // State is stored as an integer; any non-zero value reads as true.
          _tmpState = _tmp != 0;
          final OnOffType _tmpType;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(4);
          _tmpType = EnumAdapters.INSTANCE.onOffTypeEnumFromJson(_tmp_1);
          _item_1 = new OnOffModel(_tmpId,_tmpName,_tmpTransducerId,_tmpState,_tmpType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(
      final LongSparseArray<ArrayList<SensorModel>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 and loaded one batch at a time.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<SensorModel>> _tmpInnerMap = new LongSparseArray<ArrayList<SensorModel>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SensorModel>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = h_2.a("SELECT `id`,`name`,`transducerId`,`value`,`factor`,`unit`,`type` FROM `SensorModel` WHERE `transducerId` IN (");
    final int _inputSize = _map.size();
    g5_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.j(_argCount, _sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transducerId");
      // No key column means no match is possible, so the method returns without adding rows.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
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
          _tmpValue = _cursor.getInt(3);
          final int _tmpFactor;
          _tmpFactor = _cursor.getInt(4);
          final String _tmpUnit;
          if (_cursor.isNull(5)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(5);
          }
          final SensorType _tmpType;
          final int _tmp;
          _tmp = _cursor.getInt(6);
          _tmpType = EnumAdapters.INSTANCE.sensorTypeEnumFromJson(_tmp);
          _item_1 = new SensorModel(_tmpId,_tmpName,_tmpTransducerId,_tmpValue,_tmpFactor,_tmpUnit,_tmpType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // No type converters have to be supplied for this DAO; the converters it uses are reached
  // through their own singletons.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object clearBlacklisted(final String gatewayId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBlacklisted.acquire();
        // A null gatewayId is bound as SQL NULL; whether any row matches it depends on the
        // comparison used in the statement.
        if (gatewayId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, gatewayId);
        }
        // The update runs in its own transaction; endTransaction without setTransactionSuccessful
        // rolls it back if the update throws.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The shared statement is released on every path so it can be acquired again later.
          __preparedStmtOfClearBlacklisted.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllForGw(final String gatewayId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForGw.acquire();
        // A null gatewayId is bound as SQL NULL rather than skipped, so the single placeholder is
        // always filled.
        if (gatewayId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, gatewayId);
        }
        // The delete runs in its own transaction and is rolled back if it throws before
        // setTransactionSuccessful.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The shared statement is released even when the delete fails, so later calls can reuse
          // it.
          __preparedStmtOfDeleteAllForGw.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllItems(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // Rows come back sorted by name; with `gatewayId = ?`, a null argument matches no rows in SQL.
    final String _sql = "SELECT * FROM TransducerModel WHERE gatewayId = ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.j(1, _sql);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The true flag marks this as a transactional read; the cancellation signal lets the coroutine
    // cancel the running query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // Parent and child queries run inside one transaction so the child rows read match the
        // parent rows read; the transaction is committed only after the whole result list is
        // built.
        __db.beginTransaction();
        try {
          // The query is run with the cancellation-aware flag set to true, tying it to the signal
          // created above.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // The OrThrow lookups fail fast if the table lacks any expected column, rather than
            // reading a wrong index later.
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
            final LongSparseArray<ArrayList<AlarmModel>> _collectionAlarmModel = new LongSparseArray<ArrayList<AlarmModel>>();
            final LongSparseArray<ArrayList<OnOffModel>> _collectionOnOffModel = new LongSparseArray<ArrayList<OnOffModel>>();
            final LongSparseArray<ArrayList<SensorModel>> _collectionSensorModel = new LongSparseArray<ArrayList<SensorModel>>();
            final LongSparseArray<ArrayList<MeterModel>> _collectionMeterModel = new LongSparseArray<ArrayList<MeterModel>>();
            final LongSparseArray<ArrayList<DimmerModel>> _collectionDimmerModel = new LongSparseArray<ArrayList<DimmerModel>>();
            final LongSparseArray<ArrayList<LockModel>> _collectionLockModel = new LongSparseArray<ArrayList<LockModel>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              // All six child maps are keyed by the same modelId; each key is seeded once with an
              // empty list so the fetch helpers only add rows whose transducerId matches a key
              // already present.
              _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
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
            // Rewinds so the second pass over the same rows starts at the first row; without it
            // moveToNext() would return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(_collectionAlarmModel);
            __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(_collectionOnOffModel);
            __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(_collectionSensorModel);
            __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(_collectionMeterModel);
            __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(_collectionDimmerModel);
            __fetchRelationshipLockModelAsczO2SmartboxCoreDbModelLockModel(_collectionLockModel);
            // The row count from the cursor is used as the initial capacity, since each row adds
            // exactly one entry.
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TransducerModel _tmpTransducer;
              // The transducer is null only when every one of its fourteen columns is null; a row
              // with any single non-null column still builds a TransducerModel, with null-column
              // booleans read as false.
              if (((_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId)) && _cursor.isNull(_cursorIndexOfDeviceType)) && (_cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName)) && (((((_cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel)) && _cursor.isNull(_cursorIndexOfIsActive)) && _cursor.isNull(_cursorIndexOfIsDil)) && _cursor.isNull(_cursorIndexOfIsVirtualWeather)) && _cursor.isNull(_cursorIndexOfManufacturerId)) && ((_cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType)) && _cursor.isNull(_cursorIndexOfIsBlacklisted))) {
                _tmpTransducer = null;
              } else {
                final long _tmpId;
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
                // The transducer type is stored as a string and may be null when passed to the
                // adapter.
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
                // lastChanged is stored as a nullable long and turned into a Date by the
                // converter.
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
                // Booleans are stored as integers; zero is false and any other value is true.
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
              // A missing key falls back to a new empty list, so every TransducerModelFull gets
              // non-null child lists even when no child rows exist.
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
              _result.add(new TransducerModelFull(_tmpTransducer,_tmpModelListFull,_tmpModelListFull_1,_tmpModelListFull_2,_tmpModelListFull_3,_tmpModelListFull_4,_tmpModelListFull_5));
            }
            // The transaction is marked successful only after every row is built, so an exception
            // on the way rolls it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The query object is released after the cursor is closed, on both the success and the
            // failure paths.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
