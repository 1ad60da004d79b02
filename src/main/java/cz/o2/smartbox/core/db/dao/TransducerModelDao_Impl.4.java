package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import dbutil.CursorColumns;
import dbutil.DbQueries;

import cz.o2.smartbox.core.converter.EnumAdapters;
import cz.o2.smartbox.core.converter.JsonConverters;
import cz.o2.smartbox.core.db.model.TransducerModel;
import cz.o2.smartbox.core.db.model.TransducerModelFull;
import cz.o2.smartbox.core.enums.gateway.TransducerType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

import collection.LongMap;

/**
 * Room DAO for TransducerModel. All three queries return TransducerModelFull rows, each pairing a
 * transducer with six related lists keyed by its modelId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransducerModelDao_Impl implements TransducerModelDao {
  private final RoomDatabase __db;

  // Returns transducers of one gateway that have at least one DimmerModel row. The INNER JOIN
  // drops transducers with no dimmer. GROUP BY collapses a transducer with several dimmers to one
  // result row, so three dimmers on one transducer still give one entry.
  @Override
  public Object getItemsWithDimmerDb(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> continuation) {
    // The WHERE clause compares gatewayId against the bound parameter. When null is bound,
    // "gatewayId = NULL" is never true in SQL, so a null gatewayId always yields an empty list.
    final String _sql = "SELECT TransducerModel.*, DimmerModel.id FROM TransducerModel INNER JOIN DimmerModel ON DimmerModel.transducerId = TransducerModel.modelId WHERE gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.j(1, _sql);
    // Binding must match the single placeholder at index 1. The size passed to the query factory
    // is 1 for the same reason.
    if (gatewayId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The second argument requests a transaction, and the callable also opens one itself. This
    // keeps the main query and the six relationship queries reading the same database state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // The transaction must begin before the cursor is opened, so the cursor and every
        // relationship fetch fall inside it.
        getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DbQueries.query(getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorColumns.indexOf(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorColumns.indexOf(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorColumns.indexOf(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorColumns.indexOf(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorColumns.indexOf(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorColumns.indexOf(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorColumns.indexOf(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorColumns.indexOf(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorColumns.indexOf(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorColumns.indexOf(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorColumns.indexOf(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorColumns.indexOf(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorColumns.indexOf(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorColumns.indexOf(_cursor, "isBlacklisted");
            // Each map goes from a modelId to the list of related rows for that relationship. All
            // six maps are keyed the same way, so one cursor pass can fill every map.
            final LongMap _collectionOnOffModel = new LongMap<>();
            final LongMap _collectionAlarmModel = new LongMap<>();
            final LongMap _collectionSensorModel = new LongMap<>();
            final LongMap _collectionMeterModel = new LongMap<>();
            final LongMap _collectionDimmerModel = new LongMap<>();
            final LongMap _collectionLockModel = new LongMap<>();
            // One empty list per model id, filled by the relationship fetches below.
            while (_cursor.moveToNext()) {
              // This reads modelId again for each map. A repeated modelId on a later row finds the
              // list already present and reuses it, so duplicate ids share one list rather than
              // replacing it.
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
            // This rewinds to before the first row. Without it, the second while loop would start
            // past the end and return an empty result.
            _cursor.moveToPosition(-1);
            // These run only after every key is collected, so each relationship costs one batched
            // lookup over all ids instead of one per row.
            fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            // Capacity is the row count, because exactly one TransducerModelFull is added per
            // cursor row.
            final ArrayList<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TransducerModel _tmpPkV2;
              // The transducer object is null only when every one of its columns is NULL. Any
              // single non-null column produces a TransducerModel with the rest defaulted.
              if ((_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted))) {
                _tmpPkV2 = null;
              } else {
                final long _tmpModelId;
                // modelId is read without a null check, because the all-null case is handled
                // above.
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
                // The stored text goes through the enum adapter, and a NULL column passes null
                // into it. What an unknown or null name maps to depends on that adapter.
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
                // lastChanged is stored as a long and converted back to a Date. A NULL column
                // hands null to the converter.
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  // The battery level is kept as a nullable Integer, so a missing reading stays
                  // distinct from 0.
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                // Booleans are stored as integers. Any non-zero value reads as true, and only 0
                // reads as false.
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
              // These maps were already filled for every modelId in the first pass. The empty-list
              // fallback only applies if a key is somehow absent, so the lists passed on are never
              // null.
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
              // Argument order must match the TransducerModelFull constructor. Alarm comes before
              // OnOff here, unlike the map declaration order above.
              final TransducerModelFull _item = new TransducerModelFull(_tmpPkV2,_tmpAlarmModelsCollection_1,_tmpOnOffModelCollection_2,_tmpSensorModelCollection_2,_tmpMeterModelCollection_2,_tmpDimmerModelCollection_2,_tmpLockModelCollection_2);
              _result.add(_item);
            }
            // The transaction is marked successful only after all rows are built. An exception
            // skips this line, so endTransaction rolls back.
            getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the statement is released, and both happen even when
            // mapping throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // This runs after the inner finally, so the transaction always ends after the cursor is
          // closed.
          getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  // Same as the dimmer query, but it joins LockModel. Only transducers with at least one lock are
  // returned, one row per transducer.
  @Override
  public Object getItemsWithLockDb(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> continuation) {
    // GROUP BY leaves one row per modelId even when several locks reference the same transducer. A
    // null gatewayId matches nothing.
    final String _sql = "SELECT TransducerModel.*, LockModel.id FROM TransducerModel INNER JOIN LockModel ON LockModel.transducerId = TransducerModel.modelId WHERE gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.j(1, _sql);
    if (gatewayId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A transaction is requested here and also opened explicitly below, so the cursor and the
    // relationship fetches see one consistent state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DbQueries.query(getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorColumns.indexOf(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorColumns.indexOf(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorColumns.indexOf(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorColumns.indexOf(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorColumns.indexOf(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorColumns.indexOf(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorColumns.indexOf(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorColumns.indexOf(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorColumns.indexOf(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorColumns.indexOf(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorColumns.indexOf(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorColumns.indexOf(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorColumns.indexOf(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorColumns.indexOf(_cursor, "isBlacklisted");
            final LongMap _collectionOnOffModel = new LongMap<>();
            final LongMap _collectionAlarmModel = new LongMap<>();
            final LongMap _collectionSensorModel = new LongMap<>();
            final LongMap _collectionMeterModel = new LongMap<>();
            final LongMap _collectionDimmerModel = new LongMap<>();
            final LongMap _collectionLockModel = new LongMap<>();
            // One empty list per model id, filled by the relationship fetches below.
            while (_cursor.moveToNext()) {
              // A repeated modelId reuses the existing list in each map instead of replacing it.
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
            // This rewinds the cursor for the second pass. Omitting it leaves the building loop
            // with no rows to visit.
            _cursor.moveToPosition(-1);
            // Every modelId must be in the maps before these calls, so each relationship is
            // fetched once for the whole result.
            fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            final ArrayList<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TransducerModel _tmpPkV2;
              // A null TransducerModel is produced only when all fourteen columns are NULL.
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
                // Integer flags become booleans, with any non-zero value counting as true.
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
              // Missing keys fall back to fresh empty lists, so no relationship list handed out is
              // null.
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
              // Constructor order is alarm, on/off, sensor, meter, dimmer, lock.
              final TransducerModelFull _item = new TransducerModelFull(_tmpPkV2,_tmpAlarmModelsCollection_1,_tmpOnOffModelCollection_2,_tmpSensorModelCollection_2,_tmpMeterModelCollection_2,_tmpDimmerModelCollection_2,_tmpLockModelCollection_2);
              _result.add(_item);
            }
            // If mapping throws before this line, the transaction is rolled back rather than
            // committed.
            getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  // Returns transducers of one gateway whose battery level is between 0 and 15 inclusive, sorted
  // by name. A level of 15 is included and 16 is not. Negative levels and a NULL level are
  // excluded, because comparisons with NULL are never true. There is no join, so transducers with
  // no related rows are still returned.
  @Override
  public Object getItemsWithLowBattery(final String gatewayId,
      final Continuation<? super List<TransducerModelFull>> continuation) {
    // There is no GROUP BY here, so each matching TransducerModel row appears once per row stored.
    // In SQLite, rows with a NULL name sort before named ones in ascending order.
    final String _sql = "SELECT * FROM TransducerModel WHERE gatewayId = ? AND batteryLevel >= 0 AND batteryLevel <= 15 ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.j(1, _sql);
    if (gatewayId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // This runs inside a transaction, so the battery filter and the relationship data come from
    // one snapshot.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DbQueries.query(getDb(TransducerModelDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfModelId = CursorColumns.indexOf(_cursor, "modelId");
            final int _cursorIndexOfDeviceId = CursorColumns.indexOf(_cursor, "deviceId");
            final int _cursorIndexOfTransducerType = CursorColumns.indexOf(_cursor, "transducerType");
            final int _cursorIndexOfGatewayId = CursorColumns.indexOf(_cursor, "gatewayId");
            final int _cursorIndexOfName = CursorColumns.indexOf(_cursor, "name");
            final int _cursorIndexOfLastChanged = CursorColumns.indexOf(_cursor, "lastChanged");
            final int _cursorIndexOfBatteryLevel = CursorColumns.indexOf(_cursor, "batteryLevel");
            final int _cursorIndexOfIsActive = CursorColumns.indexOf(_cursor, "isActive");
            final int _cursorIndexOfIsDil = CursorColumns.indexOf(_cursor, "isDil");
            final int _cursorIndexOfIsVirtualWeather = CursorColumns.indexOf(_cursor, "isVirtualWeather");
            final int _cursorIndexOfManufacturerId = CursorColumns.indexOf(_cursor, "manufacturerId");
            final int _cursorIndexOfProductId = CursorColumns.indexOf(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorColumns.indexOf(_cursor, "productType");
            final int _cursorIndexOfIsBlacklisted = CursorColumns.indexOf(_cursor, "isBlacklisted");
            final LongMap _collectionOnOffModel = new LongMap<>();
            final LongMap _collectionAlarmModel = new LongMap<>();
            final LongMap _collectionSensorModel = new LongMap<>();
            final LongMap _collectionMeterModel = new LongMap<>();
            final LongMap _collectionDimmerModel = new LongMap<>();
            final LongMap _collectionLockModel = new LongMap<>();
            // One empty list per model id, filled by the relationship fetches below.
            while (_cursor.moveToNext()) {
              // The first pass only registers keys. Rows sharing a modelId end up sharing the same
              // related lists.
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
            // This rewinds before the building loop. Without it, the loop would see no rows.
            _cursor.moveToPosition(-1);
            // All six relationships are loaded once for every collected modelId before any result
            // object is built.
            fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            final ArrayList<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TransducerModel _tmpPkV2;
              // A row yields a null TransducerModel only if every column is NULL.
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
                  // Rows reaching here passed the 0 to 15 filter, so for this query this value is
                  // never null in practice.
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
              // The lists come from the maps filled above. The empty-list fallback only covers a
              // key that is missing.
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
              final TransducerModelFull _item = new TransducerModelFull(_tmpPkV2,_tmpAlarmModelsCollection_1,_tmpOnOffModelCollection_2,_tmpSensorModelCollection_2,_tmpMeterModelCollection_2,_tmpDimmerModelCollection_2,_tmpLockModelCollection_2);
              _result.add(_item);
            }
            // The commit mark comes after the whole list is built. Any earlier exception leads to
            // rollback in endTransaction.
            getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and statement are released even when row mapping fails.
            _cursor.close();
            _statement.release();
          }
        } finally {
          getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

}
