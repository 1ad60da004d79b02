package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.e0_2;
import androidx.room.g0_2;
import androidx.room.i_2;

import c4.b_2;
import c4.c_2;

import cz.o2.smartbox.core.converter.EnumAdapters;
import cz.o2.smartbox.core.converter.JsonConverters;
import cz.o2.smartbox.core.db.model.TransducerModel;
import cz.o2.smartbox.core.db.model.TransducerModelFull;
import cz.o2.smartbox.core.enums.RuleParamTransducerType;
import cz.o2.smartbox.core.enums.gateway.AlarmType;
import cz.o2.smartbox.core.enums.gateway.DimmerType;
import cz.o2.smartbox.core.enums.gateway.SensorType;
import cz.o2.smartbox.core.enums.gateway.TransducerType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

import r.d_2;

public final class TransducerModelDao_Impl implements TransducerModelDao {
  private final RoomDatabase __db;

  @Override
  public Object getItemById(final String gatewayId, final String deviceId,
      Continuation<? super cz.o2.smartbox.core.db.model.TransducerModelFull> continuation) {
    final String _sql = "SELECT * FROM TransducerModel WHERE gatewayId = ? AND deviceId = ? ORDER BY name";
    // The statement is created for two bound parameters, in the order gatewayId, then deviceId, to
    // match the two placeholders in the query.
    final g0_2 _statement = g0_2.j(2, _sql);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because the query uses "=", no row matches, and the call
    // then returns null.
    if (gatewayId == null) {
      _statement.h0(_argIndex);
    } else {
      _statement.n(_argIndex, gatewayId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _statement.h0(_argIndex);
    } else {
      _statement.n(_argIndex, deviceId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return i_2.c(__db, true, _cancellationSignal, new Callable<TransducerModelFull>() {
      @Override
      public TransducerModelFull call() throws Exception {
        // The read runs inside one transaction so the main rows and the six relation queries all
        // see the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = c_2.a(__db, _statement, true);
          try {
            final int _cursorIndexOfModelId = b_2.b(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = b_2.b(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = b_2.b(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = b_2.b(_cursor, "gatewayId");
            final int _cursorIndexOfName = b_2.b(_cursor, "name");
            final int _cursorIndexOfLastChanged = b_2.b(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = b_2.b(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = b_2.b(_cursor, "isActive");
            final int _cursorIndexOfIsDil = b_2.b(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = b_2.b(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = b_2.b(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = b_2.b(_cursor, "productId");
            final int _cursorIndexOfProductType = b_2.b(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = b_2.b(_cursor, "isBlacklisted");
            final d_2 _collectionAlarmModelFull = new d_2<>();
            final d_2 _collectionOnOffModelFull = new d_2<>();
            final d_2 _collectionSensorModelFull = new d_2<>();
            final d_2 _collectionMeterModelFull = new d_2<>();
            final d_2 _collectionDimmerModelFull = new d_2<>();
            final d_2 _collectionLockModelFull = new d_2<>();
            // Register every model id first so the related rows can be loaded in batches.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation = (ArrayList) _collectionAlarmModelFull.f(_tmpKey, null);
              // The null check keeps the first list for a model id, so a repeated id from a second
              // row reuses the same list instead of replacing it.
              if (_tmpRelation == null) {
                _collectionAlarmModelFull.i(_tmpKey, new ArrayList<>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_1 = (ArrayList) _collectionOnOffModelFull.f(_tmpKey_1, null);
              if (_tmpRelation_1 == null) {
                _collectionOnOffModelFull.i(_tmpKey_1, new ArrayList<>());
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_2 = (ArrayList) _collectionSensorModelFull.f(_tmpKey_2, null);
              if (_tmpRelation_2 == null) {
                _collectionSensorModelFull.i(_tmpKey_2, new ArrayList<>());
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_3 = (ArrayList) _collectionMeterModelFull.f(_tmpKey_3, null);
              if (_tmpRelation_3 == null) {
                _collectionMeterModelFull.i(_tmpKey_3, new ArrayList<>());
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_4 = (ArrayList) _collectionDimmerModelFull.f(_tmpKey_4, null);
              if (_tmpRelation_4 == null) {
                _collectionDimmerModelFull.i(_tmpKey_4, new ArrayList<>());
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_5 = (ArrayList) _collectionLockModelFull.f(_tmpKey_5, null);
              if (_tmpRelation_5 == null) {
                _collectionLockModelFull.i(_tmpKey_5, new ArrayList<>());
              }
            }
            // The loop above left the cursor past the last row, so it is rewound to before the
            // first row; without this, moveToFirst still works, but the row loop in the list query
            // would never run.
            _cursor.moveToPosition(-1);
            // The six fetches run only after the key loop finishes and before any result is built,
            // because the lists read back below are the ones these calls fill.
            __fetchRelationshipAlarmModel(_collectionAlarmModelFull);
            __fetchRelationshipOnOffModel(_collectionOnOffModelFull);
            __fetchRelationshipSensorModel(_collectionSensorModelFull);
            __fetchRelationshipMeterModel(_collectionMeterModelFull);
            __fetchRelationshipDimmerModel(_collectionDimmerModelFull);
            __fetchRelationshipLockModel(_collectionLockModelFull);
            final TransducerModelFull _result;
            // Only the first row becomes the result, even though the query is ordered by name and
            // could match several rows; no row gives a null result.
            if (_cursor.moveToFirst()) {
              final TransducerModel _tmpTransducer;
              // A row in which every column is null yields a null transducer instead of an object
              // built from nulls, but its relation lists are still looked up and attached.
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
                // The type text may be null here; how a null or unknown value maps to a
                // TransducerType depends on the adapter.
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
                // A null timestamp column is passed to the converter as a null Long instead of 0,
                // so an unset lastChanged is not read as a real time value.
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                // The flag columns are read without a null check, so a null value in the column
                // comes back as 0 and therefore as false; any non-zero value means true.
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
                // The blacklist flag uses the same rule: only 0 means false, and a null in the
                // column is also read as false.
                final boolean _tmpIsBlacklisted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlacklisted);
                _tmpIsBlacklisted = _tmp_5 != 0;
                _tmpTransducer = new TransducerModel(_tmpModelId,_tmpDeviceId,_tmpTransducerType,_tmpGatewayId,_tmpName,_tmpLastChanged,_tmpBatteryLevel,_tmpIsActive,_tmpIsDil,_tmpIsVirtualWeather,_tmpManufacturerId,_tmpProductId,_tmpProductType,_tmpIsBlacklisted);
              }
              final ArrayList _tmpAlarmsCollection;
              // The relation list is looked up again by the current row's model id, and a missing
              // entry falls back to a new empty list, so the collections passed on are never null.
              final ArrayList _tmp_6 = (ArrayList) _collectionAlarmModelFull.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_6 == null) {
                _tmpAlarmsCollection = new ArrayList<>();
              } else {
                _tmpAlarmsCollection = _tmp_6;
              }
              final ArrayList _tmpOnOffsCollection;
              final ArrayList _tmp_7 = (ArrayList) _collectionOnOffModelFull.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_7 == null) {
                _tmpOnOffsCollection = new ArrayList<>();
              } else {
                _tmpOnOffsCollection = _tmp_7;
              }
              final ArrayList _tmpSensorsCollection;
              final ArrayList _tmp_8 = (ArrayList) _collectionSensorModelFull.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_8 == null) {
                _tmpSensorsCollection = new ArrayList<>();
              } else {
                _tmpSensorsCollection = _tmp_8;
              }
              final ArrayList _tmpMetersCollection;
              final ArrayList _tmp_9 = (ArrayList) _collectionMeterModelFull.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_9 == null) {
                _tmpMetersCollection = new ArrayList<>();
              } else {
                _tmpMetersCollection = _tmp_9;
              }
              final ArrayList _tmpDimmersCollection;
              final ArrayList _tmp_10 = (ArrayList) _collectionDimmerModelFull.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_10 == null) {
                _tmpDimmersCollection = new ArrayList<>();
              } else {
                _tmpDimmersCollection = _tmp_10;
              }
              final ArrayList _tmpLocksCollection;
              final ArrayList _tmp_11 = (ArrayList) _collectionLockModelFull.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_11 == null) {
                _tmpLocksCollection = new ArrayList<>();
              } else {
                _tmpLocksCollection = _tmp_11;
              }
              _result = new TransducerModelFull(_tmpTransducer,_tmpAlarmsCollection,_tmpOnOffsCollection,_tmpSensorsCollection,_tmpMetersCollection,_tmpDimmersCollection,_tmpLocksCollection);
            } else {
              _result = null;
            }
            // The transaction is marked successful only after the whole result is built; an
            // exception skips this line, and endTransaction then closes it without that mark.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement is released even when mapping throws, before
            // the outer finally ends the transaction.
            _cursor.close();
            _statement.u();
          }
        } finally {
          // The transaction always ends here, whether the mapping succeeded or threw, so no
          // transaction is left open on this database.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getItemsByTypeDb(final String gatewayId, final RuleParamTransducerType type,
      final SensorType sensorType, final AlarmType alarmType, final DimmerType dimmerType,
      Continuation<? super List<TransducerModelFull>> continuation) {
    return e0_2.b(__db, (__cont) -> getItemsByTypeDbInTransaction(gatewayId, type, sensorType, alarmType, dimmerType, __cont), continuation);
  }

  @Override
  public Object getItemsWithAlarmDb(final String gatewayId, final AlarmType alarmType,
      Continuation<? super List<TransducerModelFull>> continuation) {
    // The alarm type is the first placeholder and the gateway id is the second, which is the order
    // the bindings below must follow.
    final String _sql = "SELECT TransducerModel.*, AlarmModel.id FROM TransducerModel INNER JOIN AlarmModel ON AlarmModel.transducerId = TransducerModel.modelId WHERE AlarmModel.type = ? AND gatewayId = ? GROUP BY TransducerModel.modelId";
    final g0_2 _statement = g0_2.j(2, _sql);
    int _argIndex = 1;
    // The alarm type is bound without a null branch, so the converted value must be usable by this
    // binding call.
    _statement.E(_argIndex, EnumAdapters.INSTANCE.alarmTypeEnumToJson(alarmType));
    _argIndex = 2;
    // A null gateway id is bound as NULL and matches no row through "=", so the result is an empty
    // list rather than null.
    if (gatewayId == null) {
      _statement.h0(_argIndex);
    } else {
      _statement.n(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return i_2.c(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = c_2.a(__db, _statement, true);
          try {
            final int _cursorIndexOfModelId = b_2.b(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = b_2.b(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = b_2.b(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = b_2.b(_cursor, "gatewayId");
            final int _cursorIndexOfName = b_2.b(_cursor, "name");
            final int _cursorIndexOfLastChanged = b_2.b(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = b_2.b(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = b_2.b(_cursor, "isActive");
            final int _cursorIndexOfIsDil = b_2.b(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = b_2.b(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = b_2.b(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = b_2.b(_cursor, "productId");
            final int _cursorIndexOfProductType = b_2.b(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = b_2.b(_cursor, "isBlacklisted");
            final d_2 _collectionAlarmModelFull = new d_2<>();
            final d_2 _collectionOnOffModelFull = new d_2<>();
            final d_2 _collectionSensorModelFull = new d_2<>();
            final d_2 _collectionMeterModelFull = new d_2<>();
            final d_2 _collectionDimmerModelFull = new d_2<>();
            final d_2 _collectionLockModelFull = new d_2<>();
            // Register every model id first so the related rows can be loaded in batches.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation = (ArrayList) _collectionAlarmModelFull.f(_tmpKey, null);
              if (_tmpRelation == null) {
                _collectionAlarmModelFull.i(_tmpKey, new ArrayList<>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_1 = (ArrayList) _collectionOnOffModelFull.f(_tmpKey_1, null);
              if (_tmpRelation_1 == null) {
                _collectionOnOffModelFull.i(_tmpKey_1, new ArrayList<>());
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_2 = (ArrayList) _collectionSensorModelFull.f(_tmpKey_2, null);
              if (_tmpRelation_2 == null) {
                _collectionSensorModelFull.i(_tmpKey_2, new ArrayList<>());
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_3 = (ArrayList) _collectionMeterModelFull.f(_tmpKey_3, null);
              if (_tmpRelation_3 == null) {
                _collectionMeterModelFull.i(_tmpKey_3, new ArrayList<>());
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_4 = (ArrayList) _collectionDimmerModelFull.f(_tmpKey_4, null);
              if (_tmpRelation_4 == null) {
                _collectionDimmerModelFull.i(_tmpKey_4, new ArrayList<>());
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpRelation_5 = (ArrayList) _collectionLockModelFull.f(_tmpKey_5, null);
              if (_tmpRelation_5 == null) {
                _collectionLockModelFull.i(_tmpKey_5, new ArrayList<>());
              }
            }
            _cursor.moveToPosition(-1);
            // The fetches must run before the row loop, since every item reads its lists from
            // these maps and would otherwise see only the empty placeholders.
            __fetchRelationshipAlarmModel(_collectionAlarmModelFull);
            __fetchRelationshipOnOffModel(_collectionOnOffModelFull);
            __fetchRelationshipSensorModel(_collectionSensorModelFull);
            __fetchRelationshipMeterModel(_collectionMeterModelFull);
            __fetchRelationshipDimmerModel(_collectionDimmerModelFull);
            __fetchRelationshipLockModel(_collectionLockModelFull);
            // The list is sized to the row count, which after GROUP BY is one row per transducer.
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            // The cursor was rewound before the relation fetches, so this second pass starts again
            // at the first row and builds one result per row.
            while (_cursor.moveToNext()) {
              final TransducerModelFull _item;
              final TransducerModel _tmpTransducer;
              // A row in which every column is null yields a null transducer, but the item is
              // still added with its six relation lists, so callers can get entries whose
              // transducer is null.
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
              // A missing relation entry is replaced by a new empty list, so every item always
              // carries six non-null collections.
              final ArrayList _tmp_6 = (ArrayList) _collectionAlarmModelFull.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_6 == null) {
                _tmpAlarmsCollection = new ArrayList<>();
              } else {
                _tmpAlarmsCollection = _tmp_6;
              }
              final ArrayList _tmpOnOffsCollection;
              final ArrayList _tmp_7 = (ArrayList) _collectionOnOffModelFull.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_7 == null) {
                _tmpOnOffsCollection = new ArrayList<>();
              } else {
                _tmpOnOffsCollection = _tmp_7;
              }
              final ArrayList _tmpSensorsCollection;
              final ArrayList _tmp_8 = (ArrayList) _collectionSensorModelFull.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_8 == null) {
                _tmpSensorsCollection = new ArrayList<>();
              } else {
                _tmpSensorsCollection = _tmp_8;
              }
              final ArrayList _tmpMetersCollection;
              final ArrayList _tmp_9 = (ArrayList) _collectionMeterModelFull.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_9 == null) {
                _tmpMetersCollection = new ArrayList<>();
              } else {
                _tmpMetersCollection = _tmp_9;
              }
              final ArrayList _tmpDimmersCollection;
              final ArrayList _tmp_10 = (ArrayList) _collectionDimmerModelFull.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_10 == null) {
                _tmpDimmersCollection = new ArrayList<>();
              } else {
                _tmpDimmersCollection = _tmp_10;
              }
              final ArrayList _tmpLocksCollection;
              final ArrayList _tmp_11 = (ArrayList) _collectionLockModelFull.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmp_11 == null) {
                _tmpLocksCollection = new ArrayList<>();
              } else {
                _tmpLocksCollection = _tmp_11;
              }
              _item = new TransducerModelFull(_tmpTransducer,_tmpAlarmsCollection,_tmpOnOffsCollection,_tmpSensorsCollection,_tmpMetersCollection,_tmpDimmersCollection,_tmpLocksCollection);
              _result.add(_item);
            }
            // The list is returned even when empty; the transaction is committed only if every row
            // mapped without throwing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.u();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
