package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.compose.ui.platform.g5_2;
import androidx.compose.ui.text.input.h_2;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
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
import cz.o2.smartbox.core.enums.gateway.TransducerType;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for transducer rows and their alarm, on/off, sensor, meter, dimmer and lock children.
 * Every write runs inside a database transaction, and the observe methods read the parent and
 * child tables inside one transaction.
 */
public final class TransducerModelDao_Impl implements TransducerModelDao {
  private final RoomDatabase __db;

  /**
   * Delegates to insertMappedModelsInTransaction while holding one transaction, so a failure
   * partway through leaves none of the mapped rows written.
   */
  @Override
  public Object insertMappedModels(final String gatewayId, final List<TransducerModel> models,
      final Continuation<? super Unit> continuation) {
    // Runs the mapped insert inside a single database transaction
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> TransducerModelDao_Impl.insertMappedModelsInTransaction(this, gatewayId, models, __cont),
        continuation);
  }

  /**
   * Inserts all six child lists in one transaction. If any insert throws, setTransactionSuccessful
   * is skipped and every list is rolled back together, not only the one that failed.
   */
  @Override
  public Object insertParts(final List<AlarmModel> alarmModels, final List<SensorModel> sensorModels,
      final List<OnOffModel> onOffModels, final List<MeterModel> meterModels,
      final List<DimmerModel> dimmerModels, final List<LockModel> lockModels,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Begins before the first insert so that all six adapters write inside the same
        // transaction.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          TransducerModelDao_Impl.getInsertionAdapterOfAlarmModel(TransducerModelDao_Impl.this).insert(alarmModels);
          TransducerModelDao_Impl.getInsertionAdapterOfSensorModel(TransducerModelDao_Impl.this).insert(sensorModels);
          TransducerModelDao_Impl.getInsertionAdapterOfOnOffModel(TransducerModelDao_Impl.this).insert(onOffModels);
          TransducerModelDao_Impl.getInsertionAdapterOfMeterModel(TransducerModelDao_Impl.this).insert(meterModels);
          TransducerModelDao_Impl.getInsertionAdapterOfDimmerModel(TransducerModelDao_Impl.this).insert(dimmerModels);
          TransducerModelDao_Impl.getInsertionAdapterOfLockModel(TransducerModelDao_Impl.this).insert(lockModels);
          // Reached only when all six inserts succeed. Without it, endTransaction rolls back
          // everything.
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Emits every transducer of the gateway, sorted by name, each with its six child lists. The flow
   * re-queries whenever any of the seven listed tables changes, so a change to a child table alone
   * still causes a new emission.
   */
  @Override
  public Flow<List<TransducerModelFull>> observeAllItems(final String gatewayId) {
    final String _sql = "SELECT * FROM TransducerModel WHERE gatewayId = ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.j(1, _sql);
    int _argIndex = 1;
    // A null gatewayId is bound as SQL NULL. "gatewayId = NULL" is never true in SQL, so a null
    // argument yields an empty list rather than the rows whose gatewayId is null.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    // Every table read below must appear in this array. If a child table is left out, changes to
    // it will not refresh the flow.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"AlarmModel",
        "OnOffModel",
        "SensorModel",
        "MeterModel",
        "DimmerModel",
        "LockModel",
        "TransducerModel"}, new Callable<List<TransducerModelFull>>() {
      @Override
      public void finalize() {
        _statement.u();
      }

      @Override
      public List<TransducerModelFull> call() {
        // The parent query and the six child queries share one transaction, so they see one
        // consistent state of the database.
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
            // Maps each modelId to the list of its children. The fetchRelationship calls fill
            // these lists in bulk instead of running one query per parent row.
            final LongSparseArray<ArrayList<AlarmModel>> _collectionAlarms = new LongSparseArray<>();
            final LongSparseArray<ArrayList<OnOffModel>> _collectionOnOffs = new LongSparseArray<>();
            final LongSparseArray<ArrayList<SensorModel>> _collectionSensors = new LongSparseArray<>();
            final LongSparseArray<ArrayList<MeterModel>> _collectionMeters = new LongSparseArray<>();
            final LongSparseArray<ArrayList<DimmerModel>> _collectionDimmers = new LongSparseArray<>();
            final LongSparseArray<ArrayList<LockModel>> _collectionLocks = new LongSparseArray<>();
            // First pass over the cursor: it only registers each modelId with an empty list in
            // every map. A modelId that appears on several rows keeps the single list created for
            // it first.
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
            // Rewinds to before the first row so that the second moveToNext loop starts again at
            // row 0. Without this rewind, that loop would read nothing.
            _cursor.moveToPosition(-1);
            // Must run after the key pass and before the build pass. It fills the lists already in
            // the maps, and the build pass hands those lists to the results.
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarms);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffs);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensors);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeters);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmers);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLocks);
            // The capacity is the parent row count, because the loop below adds exactly one item
            // per row.
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TransducerModelFull _item;
              final TransducerModel _tmpTransducer;
              // A TransducerModel is built unless every column is NULL. Only a fully null row
              // gives a null transducer, and the child lists are still attached to it.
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
                // A NULL transducerType column is passed on as null, so the enum adapter must
                // handle a null input.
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
                // lastChanged is stored as a long timestamp. A NULL column is passed to
                // fromTimestamp as null.
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                // Boolean columns are stored as integers, and any nonzero value reads as true. For
                // example, 1 and 2 both give true, and 0 gives false.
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
              // Looks up the list filled for this row's modelId. If the key is missing, an empty
              // list is used, so TransducerModelFull never receives a null child list.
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
              // Rows that share a modelId receive the same child list instances.
              _item = new TransducerModelFull(_tmpTransducer,_tmpAlarmsList,_tmpOnOffsList,_tmpSensorsList,_tmpMetersList,_tmpDimmersList,_tmpLocksList);
              _result.add(_item);
            }
            // Marks success only after every row has been built. An exception before this point
            // rolls back the read transaction.
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before endTransaction runs, because the inner finally block
            // runs first.
            _cursor.close();
          }
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    });
  }

  /**
   * Emits the one transducer matching both gatewayId and deviceId, or null when no row matches. It
   * watches the same seven tables as observeAllItems.
   */
  @Override
  public Flow<TransducerModelFull> observeItemById(final String gatewayId, final String deviceId) {
    final String _sql = "SELECT * FROM TransducerModel WHERE gatewayId = ? AND deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.j(2, _sql);
    int _argIndex = 1;
    // As in observeAllItems, a null argument is bound as SQL NULL and matches no rows.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return CoroutinesRoom.createFlow(__db, true, new String[] {"AlarmModel",
        "OnOffModel",
        "SensorModel",
        "MeterModel",
        "DimmerModel",
        "LockModel",
        "TransducerModel"}, new Callable<TransducerModelFull>() {
      @Override
      public void finalize() {
        _statement.u();
      }

      @Override
      public TransducerModelFull call() {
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
            final LongSparseArray<ArrayList<AlarmModel>> _collectionAlarms = new LongSparseArray<>();
            final LongSparseArray<ArrayList<OnOffModel>> _collectionOnOffs = new LongSparseArray<>();
            final LongSparseArray<ArrayList<SensorModel>> _collectionSensors = new LongSparseArray<>();
            final LongSparseArray<ArrayList<MeterModel>> _collectionMeters = new LongSparseArray<>();
            final LongSparseArray<ArrayList<DimmerModel>> _collectionDimmers = new LongSparseArray<>();
            final LongSparseArray<ArrayList<LockModel>> _collectionLocks = new LongSparseArray<>();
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
            // Rewinds after the key pass. The moveToFirst call below then reads row 0 again.
            _cursor.moveToPosition(-1);
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarms);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffs);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensors);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeters);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmers);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLocks);
            final TransducerModelFull _result;
            // Only the first row is used. If several rows match, the rest are ignored, although
            // their children were still fetched in the key pass.
            if (_cursor.moveToFirst()) {
              final TransducerModelFull _tmpItem;
              final TransducerModel _tmpTransducer;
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
              _tmpItem = new TransducerModelFull(_tmpTransducer,_tmpAlarmsList,_tmpOnOffsList,_tmpSensorsList,_tmpMetersList,_tmpDimmersList,_tmpLocksList);
              _result = _tmpItem;
            } else {
              // No matching row: the flow emits null instead of throwing.
              _result = null;
            }
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    });
  }

  /**
   * Sets isBlacklisted to 1 for every listed device of the gateway in a single UPDATE. The SQL is
   * built at call time because the IN list has one placeholder per deviceId.
   */
  @Override
  public Object setBlacklisted(final String gatewayId, final List<String> deviceIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        final StringBuilder _stringBuilder = h_2.a("UPDATE TransducerModel SET isBlacklisted = 1 WHERE gatewayId = ? AND deviceId IN (");
        final int _inputSize = deviceIds.size();
        // The placeholder count must equal deviceIds.size(). The binding loop below fills exactly
        // that many slots, starting at index 2.
        g5_2.a(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).compileStatement(_sql);
        // Index 1 is gatewayId. The device ids follow in list order, so three ids bind to indices
        // 2, 3 and 4.
        int _argIndex = 1;
        if (gatewayId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gatewayId);
        }
        _argIndex = 2;
        // A null entry is bound as SQL NULL and never matches in the IN list, so that device is
        // simply not updated.
        for (String _item : deviceIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Every parameter is bound before the transaction starts. Only the execution runs inside
        // it.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          _stmt.q();
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Renames one device of one gateway. The bind order is name first, then gatewayId, then
   * deviceId, and it must match the placeholder order of the prepared SQL.
   */
  @Override
  public Object updateDeviceName(final String gatewayId, final String deviceId, final String name,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The prepared statement is shared, so it is acquired here and released in the finally
        // block below.
        final SupportSQLiteStatement _stmt = TransducerModelDao_Impl.getPreparedStmtOfUpdateDeviceName(TransducerModelDao_Impl.this).acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (gatewayId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gatewayId);
        }
        _argIndex = 3;
        if (deviceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceId);
        }
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          _stmt.q();
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
          // Releases the statement after the transaction ends, whether or not the update
          // succeeded, so that the shared statement is available to the next call.
          TransducerModelDao_Impl.getPreparedStmtOfUpdateDeviceName(TransducerModelDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes one transducer row and returns the number of rows removed. That is 0 when no row
   * matches the entity.
   */
  @Override
  public Object delete(final TransducerModel entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        int _total = 0;
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          // The count comes from the deletion adapter's handle call and is returned only when the
          // transaction succeeds.
          _total += TransducerModelDao_Impl.getDeletionAdapterOfTransducerModel(TransducerModelDao_Impl.this).handle(entity);
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return _total;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts all the entities in one transaction and returns one row id per entity, in the same
   * order as the input.
   */
  @Override
  public Object insert(final List<? extends TransducerModel> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.b(__db, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final List<Long> _result = TransducerModelDao_Impl.getInsertionAdapterOfTransducerModel(TransducerModelDao_Impl.this).insertAndReturnIdsList(entities);
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return _result;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates the row that matches the entity. All changes roll back if the update throws.
   */
  @Override
  public Object update(final TransducerModel entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          TransducerModelDao_Impl.getUpdateAdapterOfTransducerModel(TransducerModelDao_Impl.this).handle(entity);
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every listed entity in one transaction and returns the total number of rows removed. A
   * failure partway through removes nothing.
   */
  @Override
  public Object delete(final List<? extends TransducerModel> entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        int _total = 0;
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          _total += TransducerModelDao_Impl.getDeletionAdapterOfTransducerModel(TransducerModelDao_Impl.this).handleMultiple(entity);
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return _total;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

}
