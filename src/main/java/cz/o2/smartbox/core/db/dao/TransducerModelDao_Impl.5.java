package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.o2.smartbox.core.converter.EnumAdapters;
import cz.o2.smartbox.core.converter.JsonConverters;
import cz.o2.smartbox.core.db.model.TransducerModel;
import cz.o2.smartbox.core.db.model.TransducerModelFull;
import cz.o2.smartbox.core.enums.gateway.MeterType;
import cz.o2.smartbox.core.enums.gateway.TransducerType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room DAO that loads transducers together with their alarm, on/off, sensor, meter, dimmer and
 * lock rows as TransducerModelFull objects.
 */
public final class TransducerModelDao_Impl implements TransducerModelDao {
  private final RoomDatabase __db;

  /**
   * Returns only transducers of the gateway that have at least one meter of the given type, each
   * with all six relation lists filled.
   */
  @Override
  public Object getItemsWithMeterDb(final String gatewayId, final MeterType meterType,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // The INNER JOIN drops transducers without a matching meter, and GROUP BY collapses a
    // transducer with several such meters into one row. Without the GROUP BY, a transducer with
    // three matching meters would appear three times in the result.
    final String _sql = "SELECT TransducerModel.*, MeterModel.id FROM TransducerModel INNER JOIN MeterModel ON MeterModel.transducerId = TransducerModel.modelId WHERE MeterModel.type = ? AND gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.j(2, _sql);
    // Placeholders are bound by position, so the meter type must stay at index 1 and the gateway
    // id at index 2, matching the order of the ? marks in the SQL.
    int _argIndex = 1;
    _statement.E(_argIndex, EnumAdapters.INSTANCE.meterTypeEnumToJson(meterType));
    _argIndex = 2;
    // A null gateway id binds SQL NULL, and "gatewayId = NULL" is never true, so a null id yields
    // an empty list rather than every gateway's transducers.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The true flag runs the callable inside a transaction, and the signal lets a cancelled
    // coroutine abort the query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() {
        // The main query and the six relation queries must read one consistent snapshot. Without
        // the transaction, a write between them could leave relation lists that do not match the
        // transducer rows.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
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
            final LongSparseArray<ArrayList> _collectionAlarmModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionOnOffModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionSensorModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionMeterModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionDimmerModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionLockModel = new LongSparseArray<ArrayList>();
            // Prepare one list per model id for each relation before the related rows are loaded.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpAlarmModelCollection = _collectionAlarmModel.f(_tmpKey, null);
              if (_tmpAlarmModelCollection == null) {
                _tmpAlarmModelCollection = new ArrayList<>();
                _collectionAlarmModel.i(_tmpKey, _tmpAlarmModelCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpOnOffModelCollection = _collectionOnOffModel.f(_tmpKey_1, null);
              if (_tmpOnOffModelCollection == null) {
                _tmpOnOffModelCollection = new ArrayList<>();
                _collectionOnOffModel.i(_tmpKey_1, _tmpOnOffModelCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpSensorModelCollection = _collectionSensorModel.f(_tmpKey_2, null);
              if (_tmpSensorModelCollection == null) {
                _tmpSensorModelCollection = new ArrayList<>();
                _collectionSensorModel.i(_tmpKey_2, _tmpSensorModelCollection);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpMeterModelCollection = _collectionMeterModel.f(_tmpKey_3, null);
              if (_tmpMeterModelCollection == null) {
                _tmpMeterModelCollection = new ArrayList<>();
                _collectionMeterModel.i(_tmpKey_3, _tmpMeterModelCollection);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpDimmerModelCollection = _collectionDimmerModel.f(_tmpKey_4, null);
              if (_tmpDimmerModelCollection == null) {
                _tmpDimmerModelCollection = new ArrayList<>();
                _collectionDimmerModel.i(_tmpKey_4, _tmpDimmerModelCollection);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpLockModelCollection = _collectionLockModel.f(_tmpKey_5, null);
              if (_tmpLockModelCollection == null) {
                _tmpLockModelCollection = new ArrayList<>();
                _collectionLockModel.i(_tmpKey_5, _tmpLockModelCollection);
              }
            }
            // Rewinds to before the first row so that the second pass sees every row again.
            // Without it, the next moveToNext would return false immediately and the result would
            // be empty.
            _cursor.moveToPosition(-1);
            // Each fetch fills the prepared lists in place, keyed by model id, so these calls must
            // run after the first pass and before the second.
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            // The row count is only a capacity hint; the list still grows if needed.
            final ArrayList<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TransducerModel _item;
              // The transducer is null only when every one of its columns is null, such as a row
              // with no transducer data. A row with any non-null column builds a full
              // TransducerModel.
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
                // Booleans are stored as integers, and any non-zero value reads as true.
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
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfModelId);
              // Falls back to a fresh empty list when no entry exists for the key, so a
              // TransducerModelFull never holds a null relation list.
              final ArrayList _tmp_7 = _collectionAlarmModel.f(_tmpKey_6, null);
              if (_tmp_7 != null) {
                _tmpAlarmModelsCollection = _tmp_7;
              } else {
                _tmpAlarmModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpOnOffModelsCollection;
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_8 = _collectionOnOffModel.f(_tmpKey_7, null);
              if (_tmp_8 != null) {
                _tmpOnOffModelsCollection = _tmp_8;
              } else {
                _tmpOnOffModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpSensorModelsCollection;
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_9 = _collectionSensorModel.f(_tmpKey_8, null);
              if (_tmp_9 != null) {
                _tmpSensorModelsCollection = _tmp_9;
              } else {
                _tmpSensorModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpMeterModelsCollection;
              final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_10 = _collectionMeterModel.f(_tmpKey_9, null);
              if (_tmp_10 != null) {
                _tmpMeterModelsCollection = _tmp_10;
              } else {
                _tmpMeterModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpDimmerModelsCollection;
              final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_11 = _collectionDimmerModel.f(_tmpKey_10, null);
              if (_tmp_11 != null) {
                _tmpDimmerModelsCollection = _tmp_11;
              } else {
                _tmpDimmerModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpLockModelsCollection;
              final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_12 = _collectionLockModel.f(_tmpKey_11, null);
              if (_tmp_12 != null) {
                _tmpLockModelsCollection = _tmp_12;
              } else {
                _tmpLockModelsCollection = new ArrayList<>();
              }
              _result.add(new TransducerModelFull(_item,_tmpAlarmModelsCollection,_tmpOnOffModelsCollection,_tmpSensorModelsCollection,_tmpMeterModelsCollection,_tmpDimmerModelsCollection,_tmpLockModelsCollection));
            }
            // Marked successful only after all rows are built. An exception skips this, so
            // endTransaction rolls the transaction back instead of committing it.
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed even when mapping throws, so a failed read does not leak it.
            _cursor.close();
            _statement.u();
          }
        } finally {
          // Runs after the cursor's finally block, so the cursor is closed before the transaction
          // ends.
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns transducers of the gateway that have at least one on/off row, each with all six
   * relation lists loaded.
   */
  @Override
  public Object getItemsWithOnOffDb(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // The INNER JOIN keeps only transducers with an on/off row, and GROUP BY leaves one row per
    // transducer even when it has several.
    final String _sql = "SELECT TransducerModel.*, OnOffModel.id FROM TransducerModel INNER JOIN OnOffModel ON OnOffModel.transducerId = TransducerModel.modelId WHERE gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.j(1, _sql);
    int _argIndex = 1;
    // A null gateway id binds SQL NULL, which matches no row, so the call returns an empty list.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() {
        // The transaction keeps the main query and the six relation loads consistent with each
        // other.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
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
            final LongSparseArray<ArrayList> _collectionAlarmModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionOnOffModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionSensorModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionMeterModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionDimmerModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionLockModel = new LongSparseArray<ArrayList>();
            // Prepare one list per model id for each relation before the related rows are loaded.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpAlarmModelCollection = _collectionAlarmModel.f(_tmpKey, null);
              if (_tmpAlarmModelCollection == null) {
                _tmpAlarmModelCollection = new ArrayList<>();
                _collectionAlarmModel.i(_tmpKey, _tmpAlarmModelCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpOnOffModelCollection = _collectionOnOffModel.f(_tmpKey_1, null);
              if (_tmpOnOffModelCollection == null) {
                _tmpOnOffModelCollection = new ArrayList<>();
                _collectionOnOffModel.i(_tmpKey_1, _tmpOnOffModelCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpSensorModelCollection = _collectionSensorModel.f(_tmpKey_2, null);
              if (_tmpSensorModelCollection == null) {
                _tmpSensorModelCollection = new ArrayList<>();
                _collectionSensorModel.i(_tmpKey_2, _tmpSensorModelCollection);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpMeterModelCollection = _collectionMeterModel.f(_tmpKey_3, null);
              if (_tmpMeterModelCollection == null) {
                _tmpMeterModelCollection = new ArrayList<>();
                _collectionMeterModel.i(_tmpKey_3, _tmpMeterModelCollection);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpDimmerModelCollection = _collectionDimmerModel.f(_tmpKey_4, null);
              if (_tmpDimmerModelCollection == null) {
                _tmpDimmerModelCollection = new ArrayList<>();
                _collectionDimmerModel.i(_tmpKey_4, _tmpDimmerModelCollection);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpLockModelCollection = _collectionLockModel.f(_tmpKey_5, null);
              if (_tmpLockModelCollection == null) {
                _tmpLockModelCollection = new ArrayList<>();
                _collectionLockModel.i(_tmpKey_5, _tmpLockModelCollection);
              }
            }
            // Rewinds the cursor so that the building pass starts again from the first row.
            _cursor.moveToPosition(-1);
            // The relation lists are filled in place here and then read back by model id in the
            // loop below.
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            final ArrayList<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TransducerModel _item;
              // The transducer is left null only when all of its columns are null.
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
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfModelId);
              // A missing key gives an empty list, never null.
              final ArrayList _tmp_6 = _collectionAlarmModel.f(_tmpKey_6, null);
              if (_tmp_6 != null) {
                _tmpAlarmModelsCollection = _tmp_6;
              } else {
                _tmpAlarmModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpOnOffModelsCollection;
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_7 = _collectionOnOffModel.f(_tmpKey_7, null);
              if (_tmp_7 != null) {
                _tmpOnOffModelsCollection = _tmp_7;
              } else {
                _tmpOnOffModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpSensorModelsCollection;
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_8 = _collectionSensorModel.f(_tmpKey_8, null);
              if (_tmp_8 != null) {
                _tmpSensorModelsCollection = _tmp_8;
              } else {
                _tmpSensorModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpMeterModelsCollection;
              final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_9 = _collectionMeterModel.f(_tmpKey_9, null);
              if (_tmp_9 != null) {
                _tmpMeterModelsCollection = _tmp_9;
              } else {
                _tmpMeterModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpDimmerModelsCollection;
              final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_10 = _collectionDimmerModel.f(_tmpKey_10, null);
              if (_tmp_10 != null) {
                _tmpDimmerModelsCollection = _tmp_10;
              } else {
                _tmpDimmerModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpLockModelsCollection;
              final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_11 = _collectionLockModel.f(_tmpKey_11, null);
              if (_tmp_11 != null) {
                _tmpLockModelsCollection = _tmp_11;
              } else {
                _tmpLockModelsCollection = new ArrayList<>();
              }
              _result.add(new TransducerModelFull(_item,_tmpAlarmModelsCollection,_tmpOnOffModelsCollection,_tmpSensorModelsCollection,_tmpMeterModelsCollection,_tmpDimmerModelsCollection,_tmpLockModelsCollection));
            }
            // Only reached when every row mapped without throwing; otherwise the transaction is
            // rolled back.
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.u();
          }
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns transducers of the gateway that have at least one sensor row, with all six relation
   * lists loaded.
   */
  @Override
  public Object getItemsWithSensorDb(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // The INNER JOIN limits the result to transducers with a sensor, and GROUP BY gives one row
    // per transducer regardless of how many sensors it has.
    final String _sql = "SELECT TransducerModel.*, SensorModel.id FROM TransducerModel INNER JOIN SensorModel ON SensorModel.transducerId = TransducerModel.modelId WHERE gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.j(1, _sql);
    int _argIndex = 1;
    // A null gateway id matches nothing, because a comparison with NULL is never true in SQL.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() {
        // The transaction holds the main query and the relation queries to one snapshot.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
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
            final LongSparseArray<ArrayList> _collectionAlarmModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionOnOffModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionSensorModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionMeterModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionDimmerModel = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionLockModel = new LongSparseArray<ArrayList>();
            // Prepare one list per model id for each relation before the related rows are loaded.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpAlarmModelCollection = _collectionAlarmModel.f(_tmpKey, null);
              if (_tmpAlarmModelCollection == null) {
                _tmpAlarmModelCollection = new ArrayList<>();
                _collectionAlarmModel.i(_tmpKey, _tmpAlarmModelCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpOnOffModelCollection = _collectionOnOffModel.f(_tmpKey_1, null);
              if (_tmpOnOffModelCollection == null) {
                _tmpOnOffModelCollection = new ArrayList<>();
                _collectionOnOffModel.i(_tmpKey_1, _tmpOnOffModelCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpSensorModelCollection = _collectionSensorModel.f(_tmpKey_2, null);
              if (_tmpSensorModelCollection == null) {
                _tmpSensorModelCollection = new ArrayList<>();
                _collectionSensorModel.i(_tmpKey_2, _tmpSensorModelCollection);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpMeterModelCollection = _collectionMeterModel.f(_tmpKey_3, null);
              if (_tmpMeterModelCollection == null) {
                _tmpMeterModelCollection = new ArrayList<>();
                _collectionMeterModel.i(_tmpKey_3, _tmpMeterModelCollection);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpDimmerModelCollection = _collectionDimmerModel.f(_tmpKey_4, null);
              if (_tmpDimmerModelCollection == null) {
                _tmpDimmerModelCollection = new ArrayList<>();
                _collectionDimmerModel.i(_tmpKey_4, _tmpDimmerModelCollection);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpLockModelCollection = _collectionLockModel.f(_tmpKey_5, null);
              if (_tmpLockModelCollection == null) {
                _tmpLockModelCollection = new ArrayList<>();
                _collectionLockModel.i(_tmpKey_5, _tmpLockModelCollection);
              }
            }
            // Rewinds the cursor; without this, the second loop would build no items.
            _cursor.moveToPosition(-1);
            // These calls must follow the key-collection pass, since they fill only the lists that
            // pass created.
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            final ArrayList<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TransducerModel _item;
              // The transducer is null only if every transducer column in the row is null.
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
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfModelId);
              // Uses an empty list when the key has no entry, so relation lists are never null.
              final ArrayList _tmp_6 = _collectionAlarmModel.f(_tmpKey_6, null);
              if (_tmp_6 != null) {
                _tmpAlarmModelsCollection = _tmp_6;
              } else {
                _tmpAlarmModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpOnOffModelsCollection;
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_7 = _collectionOnOffModel.f(_tmpKey_7, null);
              if (_tmp_7 != null) {
                _tmpOnOffModelsCollection = _tmp_7;
              } else {
                _tmpOnOffModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpSensorModelsCollection;
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_8 = _collectionSensorModel.f(_tmpKey_8, null);
              if (_tmp_8 != null) {
                _tmpSensorModelsCollection = _tmp_8;
              } else {
                _tmpSensorModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpMeterModelsCollection;
              final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_9 = _collectionMeterModel.f(_tmpKey_9, null);
              if (_tmp_9 != null) {
                _tmpMeterModelsCollection = _tmp_9;
              } else {
                _tmpMeterModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpDimmerModelsCollection;
              final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_10 = _collectionDimmerModel.f(_tmpKey_10, null);
              if (_tmp_10 != null) {
                _tmpDimmerModelsCollection = _tmp_10;
              } else {
                _tmpDimmerModelsCollection = new ArrayList<>();
              }
              final ArrayList _tmpLockModelsCollection;
              final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfModelId);
              final ArrayList _tmp_11 = _collectionLockModel.f(_tmpKey_11, null);
              if (_tmp_11 != null) {
                _tmpLockModelsCollection = _tmp_11;
              } else {
                _tmpLockModelsCollection = new ArrayList<>();
              }
              _result.add(new TransducerModelFull(_item,_tmpAlarmModelsCollection,_tmpOnOffModelsCollection,_tmpSensorModelsCollection,_tmpMeterModelsCollection,_tmpDimmerModelsCollection,_tmpLockModelsCollection));
            }
            // Commits only after the whole result is built.
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.u();
          }
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

}
