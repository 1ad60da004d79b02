package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DbUtil;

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
import cz.o2.smartbox.core.enums.gateway.SensorType;
import cz.o2.smartbox.core.enums.gateway.TransducerType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation that loads transducers together with all six of their related model
 * lists, keyed by the transducer's modelId.
 */
public final class TransducerModelDao_Impl implements TransducerModelDao {
  private final RoomDatabase __db;

  /**
   * Returns, once per transducer, those on the given gateway that own at least one sensor of the
   * given type, each with its alarms, on/offs, sensors, meters, dimmers and locks attached.
   */
  @Override
  public Object getItemsWithSensorDb(final String gatewayId, final SensorType type,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // The INNER JOIN keeps only transducers that have a matching sensor. GROUP BY modelId
    // collapses a transducer with several matching sensors into one row, so three sensors of that
    // type still give one result item.
    final String _sql = "SELECT TransducerModel.*, SensorModel.id FROM TransducerModel INNER JOIN SensorModel ON SensorModel.transducerId = TransducerModel.modelId WHERE SensorModel.type = ? AND gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.j(2, _sql);
    int _argIndex = 1;
    // The sensor type is bound as its JSON form, so the stored SensorModel.type values must use
    // the same encoding or nothing matches.
    _statement.E(_argIndex, EnumAdapters.INSTANCE.sensorTypeEnumToJson(type));
    _argIndex = 2;
    // A null gatewayId is bound as SQL NULL, and "gatewayId = NULL" is never true in SQL, so a
    // null id always yields an empty list rather than all gateways.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    // Passed to Room so that cancelling the calling coroutine can interrupt the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The true flag runs the callable as a transaction query. The main select and the six relation
    // fetches below must see the same data, or a related row could point to a transducer that is
    // not in the cursor.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // Opened here so every read up to setTransactionSuccessful shares one transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DbUtil.query(__db, _statement, true);
          try {
            // Columns are located by name, so the order of columns in the SELECT does not matter.
            // Every one of these names must still exist in the result.
            final int _cursorIndexOfModelId = CursorUtil.b(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.b(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.b(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.b(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.b(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.b(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.b(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.b(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.b(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.b(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.b(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.b(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.b(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.b(_cursor, "isBlacklisted");
            final LongSparseArray<ArrayList<AlarmModel>> _collectionAlarmModel = new LongSparseArray<ArrayList<AlarmModel>>();
            final LongSparseArray<ArrayList<OnOffModel>> _collectionOnOffModel = new LongSparseArray<ArrayList<OnOffModel>>();
            final LongSparseArray<ArrayList<SensorModel>> _collectionSensorModel = new LongSparseArray<ArrayList<SensorModel>>();
            final LongSparseArray<ArrayList<MeterModel>> _collectionMeterModel = new LongSparseArray<ArrayList<MeterModel>>();
            final LongSparseArray<ArrayList<DimmerModel>> _collectionDimmerModel = new LongSparseArray<ArrayList<DimmerModel>>();
            final LongSparseArray<ArrayList<LockModel>> _collectionLockModel = new LongSparseArray<ArrayList<LockModel>>();
            // First pass: one empty list per transducer id for every relation
            while (_cursor.moveToNext()) {
              // Every transducer key gets a list in all six maps, even if it will have no related
              // rows. The relation fetches use these keys as the set of ids to load. A repeated
              // modelId reuses the list already stored, so two cursor rows with the same id would
              // share the same lists.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<AlarmModel> _tmpCollection = _collectionAlarmModel.f(_tmpKey, null);
              if (_tmpCollection == null) {
                _tmpCollection = new ArrayList<AlarmModel>();
                _collectionAlarmModel.i(_tmpKey, _tmpCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<OnOffModel> _tmpCollection_1 = _collectionOnOffModel.f(_tmpKey_1, null);
              if (_tmpCollection_1 == null) {
                _tmpCollection_1 = new ArrayList<OnOffModel>();
                _collectionOnOffModel.i(_tmpKey_1, _tmpCollection_1);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<SensorModel> _tmpCollection_2 = _collectionSensorModel.f(_tmpKey_2, null);
              if (_tmpCollection_2 == null) {
                _tmpCollection_2 = new ArrayList<SensorModel>();
                _collectionSensorModel.i(_tmpKey_2, _tmpCollection_2);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<MeterModel> _tmpCollection_3 = _collectionMeterModel.f(_tmpKey_3, null);
              if (_tmpCollection_3 == null) {
                _tmpCollection_3 = new ArrayList<MeterModel>();
                _collectionMeterModel.i(_tmpKey_3, _tmpCollection_3);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<DimmerModel> _tmpCollection_4 = _collectionDimmerModel.f(_tmpKey_4, null);
              if (_tmpCollection_4 == null) {
                _tmpCollection_4 = new ArrayList<DimmerModel>();
                _collectionDimmerModel.i(_tmpKey_4, _tmpCollection_4);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<LockModel> _tmpCollection_5 = _collectionLockModel.f(_tmpKey_5, null);
              if (_tmpCollection_5 == null) {
                _tmpCollection_5 = new ArrayList<LockModel>();
                _collectionLockModel.i(_tmpKey_5, _tmpCollection_5);
              }
            }
            // Rewinds to before the first row so the second loop below starts again from the first
            // row. Without it the second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Fill the prepared lists with the related rows
            __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(_collectionAlarmModel);
            __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(_collectionOnOffModel);
            __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(_collectionSensorModel);
            __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(_collectionMeterModel);
            __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(_collectionDimmerModel);
            __fetchRelationshipLockModelAsczO2SmartboxCoreDbModelLockModel(_collectionLockModel);
            // Sized to the row count, which after GROUP BY is the number of distinct transducers
            // returned.
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TransducerModel _tmpTransducer;
              // The transducer is null only when every one of its columns is NULL. A single
              // non-null column is enough to build the object.
              if ((_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted))) {
                _tmpTransducer = null;
              } else {
                final long _tmpModelId;
                // Read without a null check. Android's Cursor reads a NULL integer column as 0, so
                // a row with a NULL modelId but other data would get id 0.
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
                // A NULL column is passed on as null, and the converter decides what a null type
                // becomes.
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
                // Stored as a long timestamp. NULL is passed on as null to the converter rather
                // than turned into 0.
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_2);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  // Kept as Integer so an unknown battery level stays null instead of becoming 0.
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_3;
                // Booleans are stored as integers, and any non-zero value means true. A NULL
                // column reads as 0, which makes it false.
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
              // The lookup uses the same modelId key as the first pass. After that pass every key
              // is present, so the empty-list fallback only keeps the value non-null. The lists
              // handed out here are the same objects held in the maps.
              ArrayList<AlarmModel> _tmpAlarmsCollection = _collectionAlarmModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpAlarmsCollection == null) {
                _tmpAlarmsCollection = new ArrayList<AlarmModel>();
              }
              ArrayList<OnOffModel> _tmpOnOffsCollection = _collectionOnOffModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpOnOffsCollection == null) {
                _tmpOnOffsCollection = new ArrayList<OnOffModel>();
              }
              ArrayList<SensorModel> _tmpSensorsCollection = _collectionSensorModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpSensorsCollection == null) {
                _tmpSensorsCollection = new ArrayList<SensorModel>();
              }
              ArrayList<MeterModel> _tmpMetersCollection = _collectionMeterModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpMetersCollection == null) {
                _tmpMetersCollection = new ArrayList<MeterModel>();
              }
              ArrayList<DimmerModel> _tmpDimmersCollection = _collectionDimmerModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpDimmersCollection == null) {
                _tmpDimmersCollection = new ArrayList<DimmerModel>();
              }
              ArrayList<LockModel> _tmpLocksCollection = _collectionLockModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpLocksCollection == null) {
                _tmpLocksCollection = new ArrayList<LockModel>();
              }
              // Related lists are attached even when the transducer itself is null.
              final TransducerModelFull _item = new TransducerModelFull(_tmpTransducer,_tmpAlarmsCollection,_tmpOnOffsCollection,_tmpSensorsCollection,_tmpMetersCollection,_tmpDimmersCollection,_tmpLocksCollection);
              _result.add(_item);
            }
            // Marks the read transaction as complete. If anything above throws, this is skipped
            // and endTransaction ends it without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Runs whether the mapping succeeded or threw, so the cursor is always closed before
            // the transaction ends.
            _cursor.close();
            _statement.u();
          }
        } finally {
          // Always ends the transaction begun above, including when the query or mapping throws.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns, once per transducer, those on the given gateway that own at least one alarm, each
   * with all six related lists attached. Unlike the sensor variant, there is no type filter.
   */
  @Override
  public Object getItemsWithAlarmDb(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // The INNER JOIN with AlarmModel drops transducers that have no alarm. GROUP BY modelId keeps
    // one row per transducer even when it has several alarms.
    final String _sql = "SELECT TransducerModel.*, AlarmModel.id FROM TransducerModel INNER JOIN AlarmModel ON AlarmModel.transducerId = TransducerModel.modelId WHERE gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.j(1, _sql);
    int _argIndex = 1;
    // As in the sensor query, a null gatewayId binds SQL NULL, which matches no row, so the result
    // is empty.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs as a transaction query so the main select and the relation fetches read one consistent
    // state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DbUtil.query(__db, _statement, true);
          try {
            // Looked up by column name, so the mapping below does not depend on the column order
            // in the SELECT.
            final int _cursorIndexOfModelId = CursorUtil.b(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorUtil.b(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorUtil.b(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorUtil.b(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorUtil.b(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorUtil.b(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorUtil.b(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorUtil.b(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorUtil.b(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorUtil.b(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorUtil.b(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorUtil.b(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.b(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorUtil.b(_cursor, "isBlacklisted");
            final LongSparseArray<ArrayList<AlarmModel>> _collectionAlarmModel = new LongSparseArray<ArrayList<AlarmModel>>();
            final LongSparseArray<ArrayList<OnOffModel>> _collectionOnOffModel = new LongSparseArray<ArrayList<OnOffModel>>();
            final LongSparseArray<ArrayList<SensorModel>> _collectionSensorModel = new LongSparseArray<ArrayList<SensorModel>>();
            final LongSparseArray<ArrayList<MeterModel>> _collectionMeterModel = new LongSparseArray<ArrayList<MeterModel>>();
            final LongSparseArray<ArrayList<DimmerModel>> _collectionDimmerModel = new LongSparseArray<ArrayList<DimmerModel>>();
            final LongSparseArray<ArrayList<LockModel>> _collectionLockModel = new LongSparseArray<ArrayList<LockModel>>();
            // First pass: one empty list per transducer id for every relation
            while (_cursor.moveToNext()) {
              // Registers the key in all six maps before any relation is fetched. A transducer
              // with no related rows still ends up with empty lists rather than missing entries.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<AlarmModel> _tmpCollection = _collectionAlarmModel.f(_tmpKey, null);
              if (_tmpCollection == null) {
                _tmpCollection = new ArrayList<AlarmModel>();
                _collectionAlarmModel.i(_tmpKey, _tmpCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<OnOffModel> _tmpCollection_1 = _collectionOnOffModel.f(_tmpKey_1, null);
              if (_tmpCollection_1 == null) {
                _tmpCollection_1 = new ArrayList<OnOffModel>();
                _collectionOnOffModel.i(_tmpKey_1, _tmpCollection_1);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<SensorModel> _tmpCollection_2 = _collectionSensorModel.f(_tmpKey_2, null);
              if (_tmpCollection_2 == null) {
                _tmpCollection_2 = new ArrayList<SensorModel>();
                _collectionSensorModel.i(_tmpKey_2, _tmpCollection_2);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<MeterModel> _tmpCollection_3 = _collectionMeterModel.f(_tmpKey_3, null);
              if (_tmpCollection_3 == null) {
                _tmpCollection_3 = new ArrayList<MeterModel>();
                _collectionMeterModel.i(_tmpKey_3, _tmpCollection_3);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<DimmerModel> _tmpCollection_4 = _collectionDimmerModel.f(_tmpKey_4, null);
              if (_tmpCollection_4 == null) {
                _tmpCollection_4 = new ArrayList<DimmerModel>();
                _collectionDimmerModel.i(_tmpKey_4, _tmpCollection_4);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList<LockModel> _tmpCollection_5 = _collectionLockModel.f(_tmpKey_5, null);
              if (_tmpCollection_5 == null) {
                _tmpCollection_5 = new ArrayList<LockModel>();
                _collectionLockModel.i(_tmpKey_5, _tmpCollection_5);
              }
            }
            // Moves back to before the first row so the mapping loop can walk all rows a second
            // time.
            _cursor.moveToPosition(-1);
            // Fill the prepared lists with the related rows
            __fetchRelationshipAlarmModelAsczO2SmartboxCoreDbModelAlarmModel(_collectionAlarmModel);
            __fetchRelationshipOnOffModelAsczO2SmartboxCoreDbModelOnOffModel(_collectionOnOffModel);
            __fetchRelationshipSensorModelAsczO2SmartboxCoreDbModelSensorModel(_collectionSensorModel);
            __fetchRelationshipMeterModelAsczO2SmartboxCoreDbModelMeterModel(_collectionMeterModel);
            __fetchRelationshipDimmerModelAsczO2SmartboxCoreDbModelDimmerModel(_collectionDimmerModel);
            __fetchRelationshipLockModelAsczO2SmartboxCoreDbModelLockModel(_collectionLockModel);
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TransducerModel _tmpTransducer;
              // The transducer is null only if all fourteen of its columns are NULL.
              if ((_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted))) {
                _tmpTransducer = null;
              } else {
                final long _tmpModelId;
                // A NULL modelId reads as 0 here, the same as in the sensor variant.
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
                // NULL is forwarded to the converter unchanged.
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
                // A missing timestamp stays null and is not converted from 0.
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                // Non-zero means true. A NULL column reads as 0, so it becomes false.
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
              // The first pass has already put this key in the map, so the fallback list is only a
              // guard against null.
              ArrayList<AlarmModel> _tmpAlarmsCollection = _collectionAlarmModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpAlarmsCollection == null) {
                _tmpAlarmsCollection = new ArrayList<AlarmModel>();
              }
              ArrayList<OnOffModel> _tmpOnOffsCollection = _collectionOnOffModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpOnOffsCollection == null) {
                _tmpOnOffsCollection = new ArrayList<OnOffModel>();
              }
              ArrayList<SensorModel> _tmpSensorsCollection = _collectionSensorModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpSensorsCollection == null) {
                _tmpSensorsCollection = new ArrayList<SensorModel>();
              }
              ArrayList<MeterModel> _tmpMetersCollection = _collectionMeterModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpMetersCollection == null) {
                _tmpMetersCollection = new ArrayList<MeterModel>();
              }
              ArrayList<DimmerModel> _tmpDimmersCollection = _collectionDimmerModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpDimmersCollection == null) {
                _tmpDimmersCollection = new ArrayList<DimmerModel>();
              }
              ArrayList<LockModel> _tmpLocksCollection = _collectionLockModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if(_tmpLocksCollection == null) {
                _tmpLocksCollection = new ArrayList<LockModel>();
              }
              final TransducerModelFull _item = new TransducerModelFull(_tmpTransducer,_tmpAlarmsCollection,_tmpOnOffsCollection,_tmpSensorsCollection,_tmpMetersCollection,_tmpDimmersCollection,_tmpLocksCollection);
              _result.add(_item);
            }
            // Only reached when all reads and mapping succeeded.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed in finally so an exception during mapping does not leak the cursor.
            _cursor.close();
            _statement.u();
          }
        } finally {
          // Always paired with the beginTransaction above.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
