package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import c4.b_2;
import c4.c_2;

import cz.o2.smartbox.core.converter.EnumAdapters;
import cz.o2.smartbox.core.converter.JsonConverters;
import cz.o2.smartbox.core.db.model.TransducerModel;
import cz.o2.smartbox.core.db.model.TransducerModelFull;
import cz.o2.smartbox.core.enums.gateway.DimmerType;
import cz.o2.smartbox.core.enums.gateway.LockType;
import cz.o2.smartbox.core.enums.gateway.TransducerType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import r.d_2;

// Generated DAO implementation for transducer models: transactional insert and update, and the two
// item queries that load each model together with its related alarm, on/off, sensor, meter, dimmer
// and lock records.
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransducerModelDao_Impl implements TransducerModelDao {
  private final RoomDatabase __db;

  @Override
  public Object insert(final TransducerModel entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.b(__db, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert runs in its own transaction, which commits only if insertAndReturnId returns
        // normally. The returned value is the new row id produced by the insertion adapter.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final long _result = TransducerModelDao_Impl.getInsertionAdapterOfTransducerModel(TransducerModelDao_Impl.this).insertAndReturnId(entity);
          // This must run before endTransaction in the finally block. Otherwise the insert is
          // rolled back even though an id was returned.
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return _result;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends TransducerModel> model,
      final Continuation<? super Unit> $completion) {
    // Unit is returned only after the transaction is marked successful. A failure in
    // handleMultiple skips the commit and propagates the exception.
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All models in the list are updated in one transaction, so either every update is kept
        // or, on an exception, none is. An empty list simply commits nothing.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          TransducerModelDao_Impl.getUpdateAdapterOfTransducerModel(TransducerModelDao_Impl.this).handleMultiple(model);
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItemsWithDimmerDb(final String gatewayId,
      final DimmerType dimmerType,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // The GROUP BY collapses several matching dimmer rows for one transducer into a single row, so
    // a model with two dimmers of the requested type is returned once. If the type matches no
    // dimmer, the inner join drops the model entirely.
    final String _sql = "SELECT TransducerModel.*, DimmerModel.id FROM TransducerModel INNER JOIN DimmerModel ON DimmerModel.transducerId = TransducerModel.modelId WHERE DimmerModel.type = ? AND gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.j(2, _sql);
    int _argIndex = 1;
    // Argument 1 fills the first placeholder (DimmerModel.type) and argument 2 fills the second
    // (gatewayId). Swapping them or reordering the placeholders would compare the type against the
    // gateway and vice versa.
    _statement.E(_argIndex, EnumAdapters.INSTANCE.dimmerTypeEnumToJson(dimmerType));
    _argIndex = 2;
    // A null gateway is bound as SQL NULL. Because `gatewayId = NULL` is never true in SQL, a null
    // gateway returns an empty list rather than every gateway's models.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The callable passed here opens its own transaction, so the relation reads and the main query
    // share one snapshot.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // The main query and all six relation lookups run inside one transaction, so they read the
        // same database state. A write landing between them cannot pair a model with relation rows
        // it does not have.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          // The cursor and the statement are released in the inner finally whether or not mapping
          // succeeds. The transaction is closed in the outer finally after them.
          final Cursor _cursor = c_2.a(TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this), _statement, true);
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
            final d_2 _collectionAlarmModel = new d_2<>();
            final d_2 _collectionOnOffModel = new d_2<>();
            final d_2 _collectionSensorModel = new d_2<>();
            final d_2 _collectionMeterModel = new d_2<>();
            final d_2 _collectionDimmerModel = new d_2<>();
            final d_2 _collectionLockModel = new d_2<>();
            // Collect all model ids first so each relation is loaded in a single batch.
            while (_cursor.moveToNext()) {
              // Every row, even one whose id was already seen, goes through the same lookup. A
              // repeated id reuses the list stored the first time, so each distinct model id maps
              // to exactly one list per relation.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpAlarmModelsCollection = (ArrayList) _collectionAlarmModel.f(_tmpKey, null);
              if (_tmpAlarmModelsCollection == null) {
                _tmpAlarmModelsCollection = new ArrayList<>();
                _collectionAlarmModel.i(_tmpKey, _tmpAlarmModelsCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpOnOffModelsCollection = (ArrayList) _collectionOnOffModel.f(_tmpKey_1, null);
              if (_tmpOnOffModelsCollection == null) {
                _tmpOnOffModelsCollection = new ArrayList<>();
                _collectionOnOffModel.i(_tmpKey_1, _tmpOnOffModelsCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpSensorModelsCollection = (ArrayList) _collectionSensorModel.f(_tmpKey_2, null);
              if (_tmpSensorModelsCollection == null) {
                _tmpSensorModelsCollection = new ArrayList<>();
                _collectionSensorModel.i(_tmpKey_2, _tmpSensorModelsCollection);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpMeterModelsCollection = (ArrayList) _collectionMeterModel.f(_tmpKey_3, null);
              if (_tmpMeterModelsCollection == null) {
                _tmpMeterModelsCollection = new ArrayList<>();
                _collectionMeterModel.i(_tmpKey_3, _tmpMeterModelsCollection);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpDimmerModelsCollection = (ArrayList) _collectionDimmerModel.f(_tmpKey_4, null);
              if (_tmpDimmerModelsCollection == null) {
                _tmpDimmerModelsCollection = new ArrayList<>();
                _collectionDimmerModel.i(_tmpKey_4, _tmpDimmerModelsCollection);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpLockModelsCollection = (ArrayList) _collectionLockModel.f(_tmpKey_5, null);
              if (_tmpLockModelsCollection == null) {
                _tmpLockModelsCollection = new ArrayList<>();
                _collectionLockModel.i(_tmpKey_5, _tmpLockModelsCollection);
              }
            }
            // Rewinds to before the first row so the second loop below visits every row again.
            // Without this the cursor would already be past the end and the result would be empty.
            _cursor.moveToPosition(-1);
            // The relation lookups must run after the first pass has registered every model id and
            // before the second pass reads the lists back. Each lookup fills the lists already
            // registered under the ids from the first pass.
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            // The list is sized to the row count up front, so one TransducerModelFull is added per
            // grouped row.
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TransducerModelFull _item;
              final TransducerModel _tmpModel;
              final Long _tmpModelId;
              // The model is left null only when every TransducerModel column in the row is null.
              // If any single column holds a value, a TransducerModel is built, so a partly filled
              // row still yields a model.
              if (_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted)) {
                _tmpModelId = null;
              } else {
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
              }
              if (_tmpModelId != null) {
                final long _tmpModelId_1;
                // The id is read again as a primitive long for the constructor. It is non-null
                // here because the all-null check above has already failed.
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
                // The raw text, null included, goes to the converter unchanged. How a null or
                // unknown value maps to a TransducerType is decided there.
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
                // A null timestamp column is passed through to the converter as null instead of
                // being read as 0.
                _tmpLastChanged = JsonConverters.INSTANCE.fromTimestamp(_tmp_1);
                final Integer _tmpBatteryLevel;
                if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
                  _tmpBatteryLevel = null;
                } else {
                  _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                // Booleans are stored as integers, and any non-zero value counts as true. A NULL
                // in this column reads as 0 and therefore as false.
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
              // A model id with no entry gets a fresh empty list, so a TransducerModelFull never
              // holds a null relation list.
              ArrayList _tmpAlarmModels = (ArrayList) _collectionAlarmModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpAlarmModels == null) {
                _tmpAlarmModels = new ArrayList<>();
              }
              ArrayList _tmpOnOffModels = (ArrayList) _collectionOnOffModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpOnOffModels == null) {
                _tmpOnOffModels = new ArrayList<>();
              }
              ArrayList _tmpSensorModels = (ArrayList) _collectionSensorModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpSensorModels == null) {
                _tmpSensorModels = new ArrayList<>();
              }
              ArrayList _tmpMeterModels = (ArrayList) _collectionMeterModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpMeterModels == null) {
                _tmpMeterModels = new ArrayList<>();
              }
              ArrayList _tmpDimmerModels = (ArrayList) _collectionDimmerModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpDimmerModels == null) {
                _tmpDimmerModels = new ArrayList<>();
              }
              ArrayList _tmpLockModels = (ArrayList) _collectionLockModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpLockModels == null) {
                _tmpLockModels = new ArrayList<>();
              }
              _item = new TransducerModelFull(_tmpModel,_tmpAlarmModels,_tmpOnOffModels,_tmpSensorModels,_tmpMeterModels,_tmpDimmerModels,_tmpLockModels);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row is mapped. An exception
            // before this point ends the transaction without committing it.
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItemsWithLockDb(final String gatewayId, final LockType type,
      final Continuation<? super List<TransducerModelFull>> $completion) {
    // This mirrors the dimmer query with LockModel as the join table. One row is returned per
    // transducer that has at least one lock of the given type on the gateway. All six relations
    // are still loaded for each result, dimmers included.
    final String _sql = "SELECT TransducerModel.*, LockModel.id FROM TransducerModel INNER JOIN LockModel ON LockModel.transducerId = TransducerModel.modelId WHERE LockModel.type = ? AND gatewayId = ? GROUP BY TransducerModel.modelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.j(2, _sql);
    int _argIndex = 1;
    // Argument 1 is the lock type and argument 2 the gateway id, matching the placeholder order in
    // the statement above.
    _statement.E(_argIndex, EnumAdapters.INSTANCE.lockTypeEnumToJson(type));
    _argIndex = 2;
    // As in the dimmer query, a null gateway id is bound as NULL and matches no rows.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TransducerModelFull>>() {
      @Override
      public List<TransducerModelFull> call() throws Exception {
        // The transaction keeps the lock query and the relation lookups on one consistent view of
        // the database.
        TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = c_2.a(TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this), _statement, true);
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
            final d_2 _collectionAlarmModel = new d_2<>();
            final d_2 _collectionOnOffModel = new d_2<>();
            final d_2 _collectionSensorModel = new d_2<>();
            final d_2 _collectionMeterModel = new d_2<>();
            final d_2 _collectionDimmerModel = new d_2<>();
            final d_2 _collectionLockModel = new d_2<>();
            // Collect all model ids first so each relation is loaded in a single batch.
            while (_cursor.moveToNext()) {
              // Each distinct model id gets one list per relation. Rows repeating an id share the
              // list made first.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpAlarmModelsCollection = (ArrayList) _collectionAlarmModel.f(_tmpKey, null);
              if (_tmpAlarmModelsCollection == null) {
                _tmpAlarmModelsCollection = new ArrayList<>();
                _collectionAlarmModel.i(_tmpKey, _tmpAlarmModelsCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpOnOffModelsCollection = (ArrayList) _collectionOnOffModel.f(_tmpKey_1, null);
              if (_tmpOnOffModelsCollection == null) {
                _tmpOnOffModelsCollection = new ArrayList<>();
                _collectionOnOffModel.i(_tmpKey_1, _tmpOnOffModelsCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpSensorModelsCollection = (ArrayList) _collectionSensorModel.f(_tmpKey_2, null);
              if (_tmpSensorModelsCollection == null) {
                _tmpSensorModelsCollection = new ArrayList<>();
                _collectionSensorModel.i(_tmpKey_2, _tmpSensorModelsCollection);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpMeterModelsCollection = (ArrayList) _collectionMeterModel.f(_tmpKey_3, null);
              if (_tmpMeterModelsCollection == null) {
                _tmpMeterModelsCollection = new ArrayList<>();
                _collectionMeterModel.i(_tmpKey_3, _tmpMeterModelsCollection);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpDimmerModelsCollection = (ArrayList) _collectionDimmerModel.f(_tmpKey_4, null);
              if (_tmpDimmerModelsCollection == null) {
                _tmpDimmerModelsCollection = new ArrayList<>();
                _collectionDimmerModel.i(_tmpKey_4, _tmpDimmerModelsCollection);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfModelId);
              ArrayList _tmpLockModelsCollection = (ArrayList) _collectionLockModel.f(_tmpKey_5, null);
              if (_tmpLockModelsCollection == null) {
                _tmpLockModelsCollection = new ArrayList<>();
                _collectionLockModel.i(_tmpKey_5, _tmpLockModelsCollection);
              }
            }
            // Moves back before the first row so the mapping loop below sees all rows. The
            // relation lookups between the two passes depend on the ids gathered here.
            _cursor.moveToPosition(-1);
            TransducerModelDao_Impl.fetchRelationshipAlarmModel(TransducerModelDao_Impl.this, _collectionAlarmModel);
            TransducerModelDao_Impl.fetchRelationshipOnOffModel(TransducerModelDao_Impl.this, _collectionOnOffModel);
            TransducerModelDao_Impl.fetchRelationshipSensorModel(TransducerModelDao_Impl.this, _collectionSensorModel);
            TransducerModelDao_Impl.fetchRelationshipMeterModel(TransducerModelDao_Impl.this, _collectionMeterModel);
            TransducerModelDao_Impl.fetchRelationshipDimmerModel(TransducerModelDao_Impl.this, _collectionDimmerModel);
            TransducerModelDao_Impl.fetchRelationshipLockModel(TransducerModelDao_Impl.this, _collectionLockModel);
            final List<TransducerModelFull> _result = new ArrayList<TransducerModelFull>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TransducerModelFull _item;
              final TransducerModel _tmpModel;
              final Long _tmpModelId;
              // A TransducerModel is omitted only if all of its columns are null. Any non-null
              // column causes a model to be constructed.
              if (_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTransducerType) && _cursor.isNull(_cursorIndexOfGatewayId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLastChanged) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsDil) && _cursor.isNull(_cursorIndexOfIsVirtualWeather) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfIsBlacklisted)) {
                _tmpModelId = null;
              } else {
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
              }
              if (_tmpModelId != null) {
                final long _tmpModelId_1;
                // The id is re-read as a primitive long, which is safe because the row has at
                // least one non-null model column.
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
                // Integer flags become booleans, where zero or NULL means false and anything else
                // means true.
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
              // Missing relation entries become empty lists, so callers never receive a null list.
              ArrayList _tmpAlarmModels = (ArrayList) _collectionAlarmModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpAlarmModels == null) {
                _tmpAlarmModels = new ArrayList<>();
              }
              ArrayList _tmpOnOffModels = (ArrayList) _collectionOnOffModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpOnOffModels == null) {
                _tmpOnOffModels = new ArrayList<>();
              }
              ArrayList _tmpSensorModels = (ArrayList) _collectionSensorModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpSensorModels == null) {
                _tmpSensorModels = new ArrayList<>();
              }
              ArrayList _tmpMeterModels = (ArrayList) _collectionMeterModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpMeterModels == null) {
                _tmpMeterModels = new ArrayList<>();
              }
              ArrayList _tmpDimmerModels = (ArrayList) _collectionDimmerModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpDimmerModels == null) {
                _tmpDimmerModels = new ArrayList<>();
              }
              ArrayList _tmpLockModels = (ArrayList) _collectionLockModel.f(_cursor.getLong(_cursorIndexOfModelId), null);
              if (_tmpLockModels == null) {
                _tmpLockModels = new ArrayList<>();
              }
              _item = new TransducerModelFull(_tmpModel,_tmpAlarmModels,_tmpOnOffModels,_tmpSensorModels,_tmpMeterModels,_tmpDimmerModels,_tmpLockModels);
              _result.add(_item);
            }
            // The commit happens only after the whole result is built. An exception thrown while
            // mapping leaves the transaction uncommitted when endTransaction runs.
            TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement released before the outer finally ends the
            // transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          TransducerModelDao_Impl.getDb(TransducerModelDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

}
