/*
 * Stores and loads DeviceTypeModel rows of one SQLite table through Room, mapping the model's 18
 * properties onto 18 columns. Writes go through three statement adapters built in the constructor,
 * plus one shared DELETE statement. Each runs inside an explicit transaction on the database held
 * in __db. Every interface method hands its work to CoroutinesRoom.execute as a Callable, so the
 * caller suspends and gets the result through the Continuation. Reads bind a DeviceToPairType as
 * its constant name, run SELECT *, and rebuild each model column by column, turning productIds and
 * transducerType back through DbConverters and EnumAdapters. The two private switch methods at the
 * end are the only mapping between DeviceToPairType and its stored text, and both binding and
 * reading depend on them.
 */
package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.o2.smartbox.core.converter.DbConverters;
import cz.o2.smartbox.core.converter.EnumAdapters;
import cz.o2.smartbox.core.db.model.DeviceProductId;
import cz.o2.smartbox.core.db.model.DeviceToPairType;
import cz.o2.smartbox.core.db.model.DeviceTypeModel;
import cz.o2.smartbox.core.enums.gateway.TransducerType;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements DeviceTypeModelDao on top of the RoomDatabase given to the constructor. Every
 * adapter, shared statement and query in this class is tied to that one database.
 */
public final class DeviceTypeModelDao_Impl implements DeviceTypeModelDao {
  /**
   * The database that every adapter, statement and query here runs against. All the
   * beginTransaction, setTransactionSuccessful and endTransaction calls below are made on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole model with INSERT OR REPLACE. A model whose id already has a row replaces that
   * row instead of failing with a conflict.
   */
  private final EntityInsertionAdapter<DeviceTypeModel> __insertionAdapterOfDeviceTypeModel;

  /**
   * Converts the productIds list to and from one stored string. The field initializer runs before
   * the constructor body, so it already exists when any adapter's bind method calls it.
   */
  private final DbConverters __dbConverters = new DbConverters();

  /**
   * Removes rows by id only. The other properties of the model passed in play no part in choosing
   * what is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceTypeModel> __deletionAdapterOfDeviceTypeModel;

  /**
   * Rewrites all 18 columns of the row whose id equals the model's id.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceTypeModel> __updateAdapterOfDeviceTypeModel;

  /**
   * A reusable statement that empties the table. deleteAll acquires it and releases it on every
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the three adapters and the shared statement once per DAO instance, each with fixed SQL
   * text.
   */
  public DeviceTypeModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are positional: placeholder n gets whatever bind puts at index n. Adding or
    // reordering a column means changing the column list, the ? count and the bind indices
    // together.
    this.__insertionAdapterOfDeviceTypeModel = new EntityInsertionAdapter<DeviceTypeModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeviceTypeModel` (`id`,`deviceType`,`productIds`,`typeName`,`typeImageUrl`,`introTitle`,`introDescription`,`introImageUrl`,`pairDescription`,`pairTip`,`deviceTipsUrl`,`pairVideoUrl`,`placeDescription`,`placeVideoUrl`,`placeTip`,`unpairDescription`,`eshopUrl`,`transducerType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceTypeModel value) {
        // Index 1 is the id. A null id is bound as SQL NULL rather than skipped, so each
        // placeholder always receives a value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(2);
        } else {
          // The enum is stored as its constant name. For example, DeviceToPairType.CAMERA is
          // written as the text CAMERA.
          stmt.bindString(2, __DeviceToPairType_enumToString(value.getDeviceType()));
        }
        // DbConverters flattens the product id list into one string. When that conversion gives
        // null, the column stores NULL.
        final String _tmp = __dbConverters.productIdsToString(value.getProductIds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Indices 4 through 17 are plain text columns, copied straight from the model in the
        // createQuery column order. A null property becomes NULL.
        if (value.getTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypeName());
        }
        if (value.getTypeImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeImageUrl());
        }
        if (value.getIntroTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIntroTitle());
        }
        if (value.getIntroDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIntroDescription());
        }
        if (value.getIntroImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIntroImageUrl());
        }
        if (value.getPairDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPairDescription());
        }
        if (value.getPairTip() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPairTip());
        }
        if (value.getDeviceTipsUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceTipsUrl());
        }
        if (value.getPairVideoUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPairVideoUrl());
        }
        if (value.getPlaceDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPlaceDescription());
        }
        if (value.getPlaceVideoUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlaceVideoUrl());
        }
        if (value.getPlaceTip() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlaceTip());
        }
        if (value.getUnpairDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUnpairDescription());
        }
        if (value.getEshopUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEshopUrl());
        }
        // EnumAdapters turns transducerType into text for the last column, 18. A null result
        // stores NULL.
        final String _tmp_1 = EnumAdapters.INSTANCE.transducerTypeToJson(value.getTransducerType());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
      }
    };
    // Bound with the id alone, so deleting a model removes whichever row carries that id, whatever
    // its other values are.
    this.__deletionAdapterOfDeviceTypeModel = new EntityDeletionOrUpdateAdapter<DeviceTypeModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DeviceTypeModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceTypeModel value) {
        // With a null id the condition becomes id = NULL, which SQLite never evaluates as true, so
        // nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // UPDATE OR ABORT undoes the statement's changes on a constraint violation and passes the
    // error to the caller. A model whose id has no row updates nothing and raises no error.
    this.__updateAdapterOfDeviceTypeModel = new EntityDeletionOrUpdateAdapter<DeviceTypeModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DeviceTypeModel` SET `id` = ?,`deviceType` = ?,`productIds` = ?,`typeName` = ?,`typeImageUrl` = ?,`introTitle` = ?,`introDescription` = ?,`introImageUrl` = ?,`pairDescription` = ?,`pairTip` = ?,`deviceTipsUrl` = ?,`pairVideoUrl` = ?,`placeDescription` = ?,`placeVideoUrl` = ?,`placeTip` = ?,`unpairDescription` = ?,`eshopUrl` = ?,`transducerType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceTypeModel value) {
        // Indices 1 to 18 repeat the insert binding exactly, in the same order. Only index 19 is
        // added.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __DeviceToPairType_enumToString(value.getDeviceType()));
        }
        final String _tmp = __dbConverters.productIdsToString(value.getProductIds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypeName());
        }
        if (value.getTypeImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeImageUrl());
        }
        if (value.getIntroTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIntroTitle());
        }
        if (value.getIntroDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIntroDescription());
        }
        if (value.getIntroImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIntroImageUrl());
        }
        if (value.getPairDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPairDescription());
        }
        if (value.getPairTip() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPairTip());
        }
        if (value.getDeviceTipsUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceTipsUrl());
        }
        if (value.getPairVideoUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPairVideoUrl());
        }
        if (value.getPlaceDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPlaceDescription());
        }
        if (value.getPlaceVideoUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlaceVideoUrl());
        }
        if (value.getPlaceTip() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlaceTip());
        }
        if (value.getUnpairDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUnpairDescription());
        }
        if (value.getEshopUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEshopUrl());
        }
        final String _tmp_1 = EnumAdapters.INSTANCE.transducerTypeToJson(value.getTransducerType());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        // Index 19 feeds the WHERE clause. It gets the same id as index 1, so the row is found by
        // its id and keeps that id.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
    // WHERE 1 is always true, so this statement removes every row of the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeviceTypeModel WHERE 1";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one model and returns the rowid SQLite reports for the written row. The
   * true argument runs the Callable as transactional write work.
   */
  @Override
  public Object insert(final DeviceTypeModel obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped. endTransaction in the
        // finally block then rolls the write back, so no partial row is left behind.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDeviceTypeModel.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes all the given models in one transaction and returns their rowids in list order. If any
   * row fails, the whole batch is rolled back and none of the earlier rows stay.
   */
  @Override
  public Object insert(final List<? extends DeviceTypeModel> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Every element goes through the same INSERT OR REPLACE. If two models in the list share
          // an id, the later one overwrites the earlier one in the table, but each still gets an
          // entry in the returned list.
          final List<Long> _result = __insertionAdapterOfDeviceTypeModel.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns how many rows had the model's id and were removed, or 0 when no row matched.
   */
  @Override
  public Object delete(final DeviceTypeModel obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at 0 and takes the adapter's count. It is returned from inside try, after
        // the success flag is set, so the finally block commits before the value reaches the
        // caller.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDeviceTypeModel.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Applies the update adapter and discards the number of changed rows. A caller therefore cannot
   * tell an update of a missing id from one that changed a row.
   */
  @Override
  public Object update(final DeviceTypeModel obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDeviceTypeModel.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates each model in turn within one transaction. A failure on any of them rolls back the
   * earlier updates made by the same call.
   */
  @Override
  public Object update(final List<? extends DeviceTypeModel> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDeviceTypeModel.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes each model by id in one transaction and returns the summed count. For example, three
   * models of which two ids exist in the table give 2.
   */
  @Override
  public Object delete(final List<? extends DeviceTypeModel> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDeviceTypeModel.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Empties the table and reports only completion, through Unit.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction begins and given back in finally
        // after the transaction ends. It is released whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete yields the number of removed rows, which is ignored here.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns every row stored with the given DeviceToPairType, whatever the parameter is called.
   * The list is empty when nothing matches.
   */
  @Override
  public Object getAllZwaveTypes(final DeviceToPairType zwave,
      final Continuation<? super List<DeviceTypeModel>> $completion) {
    // All matching rows share one deviceType, so sorting by it leaves their relative order to
    // SQLite.
    final String _sql = "SELECT * FROM DeviceTypeModel WHERE deviceType = ? ORDER BY deviceType";
    // A pooled query object that holds one argument. The finally block in the Callable releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the condition deviceType = NULL, which matches no row, so a null argument
    // gives an empty list.
    if (zwave == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DeviceToPairType_enumToString(zwave));
    }
    // The signal is passed to CoroutinesRoom, so cancelling the calling coroutine can also cancel
    // the query that is running.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false argument marks this as a read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceTypeModel>>() {
      @Override
      public List<DeviceTypeModel> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor, so rows are read directly from
        // the open cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name, because SELECT * gives no fixed position. A missing
          // column throws before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
          final int _cursorIndexOfTypeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "typeImageUrl");
          final int _cursorIndexOfIntroTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "introTitle");
          final int _cursorIndexOfIntroDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "introDescription");
          final int _cursorIndexOfIntroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "introImageUrl");
          final int _cursorIndexOfPairDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "pairDescription");
          final int _cursorIndexOfPairTip = CursorUtil.getColumnIndexOrThrow(_cursor, "pairTip");
          final int _cursorIndexOfDeviceTipsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTipsUrl");
          final int _cursorIndexOfPairVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pairVideoUrl");
          final int _cursorIndexOfPlaceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "placeDescription");
          final int _cursorIndexOfPlaceVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "placeVideoUrl");
          final int _cursorIndexOfPlaceTip = CursorUtil.getColumnIndexOrThrow(_cursor, "placeTip");
          final int _cursorIndexOfUnpairDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unpairDescription");
          final int _cursorIndexOfEshopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eshopUrl");
          final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
          // Presized to the number of rows the cursor reports, so adding them does not grow the
          // list.
          final List<DeviceTypeModel> _result = new ArrayList<DeviceTypeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // deviceType goes to the string-to-enum switch without an isNull check. Text other
            // than the three known names throws there and fails the whole read.
            final DeviceToPairType _tmpDeviceType = __DeviceToPairType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProductIds);
            }
            // The productIds text, or null for a NULL column, goes back through DbConverters to
            // rebuild the list.
            final List<DeviceProductId> _tmpProductIds = __dbConverters.stringToProductIds(_tmp);
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            final String _tmpTypeImageUrl;
            if (_cursor.isNull(_cursorIndexOfTypeImageUrl)) {
              _tmpTypeImageUrl = null;
            } else {
              _tmpTypeImageUrl = _cursor.getString(_cursorIndexOfTypeImageUrl);
            }
            final String _tmpIntroTitle;
            if (_cursor.isNull(_cursorIndexOfIntroTitle)) {
              _tmpIntroTitle = null;
            } else {
              _tmpIntroTitle = _cursor.getString(_cursorIndexOfIntroTitle);
            }
            final String _tmpIntroDescription;
            if (_cursor.isNull(_cursorIndexOfIntroDescription)) {
              _tmpIntroDescription = null;
            } else {
              _tmpIntroDescription = _cursor.getString(_cursorIndexOfIntroDescription);
            }
            final String _tmpIntroImageUrl;
            if (_cursor.isNull(_cursorIndexOfIntroImageUrl)) {
              _tmpIntroImageUrl = null;
            } else {
              _tmpIntroImageUrl = _cursor.getString(_cursorIndexOfIntroImageUrl);
            }
            final String _tmpPairDescription;
            if (_cursor.isNull(_cursorIndexOfPairDescription)) {
              _tmpPairDescription = null;
            } else {
              _tmpPairDescription = _cursor.getString(_cursorIndexOfPairDescription);
            }
            final String _tmpPairTip;
            if (_cursor.isNull(_cursorIndexOfPairTip)) {
              _tmpPairTip = null;
            } else {
              _tmpPairTip = _cursor.getString(_cursorIndexOfPairTip);
            }
            final String _tmpDeviceTipsUrl;
            if (_cursor.isNull(_cursorIndexOfDeviceTipsUrl)) {
              _tmpDeviceTipsUrl = null;
            } else {
              _tmpDeviceTipsUrl = _cursor.getString(_cursorIndexOfDeviceTipsUrl);
            }
            final String _tmpPairVideoUrl;
            if (_cursor.isNull(_cursorIndexOfPairVideoUrl)) {
              _tmpPairVideoUrl = null;
            } else {
              _tmpPairVideoUrl = _cursor.getString(_cursorIndexOfPairVideoUrl);
            }
            final String _tmpPlaceDescription;
            if (_cursor.isNull(_cursorIndexOfPlaceDescription)) {
              _tmpPlaceDescription = null;
            } else {
              _tmpPlaceDescription = _cursor.getString(_cursorIndexOfPlaceDescription);
            }
            final String _tmpPlaceVideoUrl;
            if (_cursor.isNull(_cursorIndexOfPlaceVideoUrl)) {
              _tmpPlaceVideoUrl = null;
            } else {
              _tmpPlaceVideoUrl = _cursor.getString(_cursorIndexOfPlaceVideoUrl);
            }
            final String _tmpPlaceTip;
            if (_cursor.isNull(_cursorIndexOfPlaceTip)) {
              _tmpPlaceTip = null;
            } else {
              _tmpPlaceTip = _cursor.getString(_cursorIndexOfPlaceTip);
            }
            final String _tmpUnpairDescription;
            if (_cursor.isNull(_cursorIndexOfUnpairDescription)) {
              _tmpUnpairDescription = null;
            } else {
              _tmpUnpairDescription = _cursor.getString(_cursorIndexOfUnpairDescription);
            }
            final String _tmpEshopUrl;
            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
              _tmpEshopUrl = null;
            } else {
              _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTransducerType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTransducerType);
            }
            // EnumAdapters turns the transducerType text, or null, back into the enum.
            final TransducerType _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp_1);
            // Arguments follow the column order of createQuery. Swapping two String arguments
            // would still compile but would put values into the wrong properties.
            _result.add(new DeviceTypeModel(_tmpId,_tmpDeviceType,_tmpProductIds,_tmpTypeName,_tmpTypeImageUrl,_tmpIntroTitle,_tmpIntroDescription,_tmpIntroImageUrl,_tmpPairDescription,_tmpPairTip,_tmpDeviceTipsUrl,_tmpPairVideoUrl,_tmpPlaceDescription,_tmpPlaceVideoUrl,_tmpPlaceTip,_tmpUnpairDescription,_tmpEshopUrl,_tmpTransducerType));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query run even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every row whose deviceType differs from the given type.
   */
  @Override
  public Object getAllButBooster(final DeviceToPairType boosters,
      final Continuation<? super List<DeviceTypeModel>> $completion) {
    // A row whose deviceType is NULL also fails the != test and is left out. Sorting is by the
    // stored name text: with BOOSTER excluded, CAMERA rows come before ZWAVE rows because C sorts
    // before Z.
    final String _sql = "SELECT * FROM DeviceTypeModel WHERE deviceType != ? ORDER BY deviceType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the condition deviceType != NULL, which is never true. The result is
    // then empty rather than every row.
    if (boosters == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DeviceToPairType_enumToString(boosters));
    }
    // Lets cancellation of the caller stop this query as well.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceTypeModel>>() {
      @Override
      public List<DeviceTypeModel> call() throws Exception {
        // Runs the query on the calling thread of the Callable, with the cursor left uncopied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Same name-based lookup as in the other reads. The mapping below depends on these
          // indices, not on column order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
          final int _cursorIndexOfTypeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "typeImageUrl");
          final int _cursorIndexOfIntroTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "introTitle");
          final int _cursorIndexOfIntroDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "introDescription");
          final int _cursorIndexOfIntroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "introImageUrl");
          final int _cursorIndexOfPairDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "pairDescription");
          final int _cursorIndexOfPairTip = CursorUtil.getColumnIndexOrThrow(_cursor, "pairTip");
          final int _cursorIndexOfDeviceTipsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTipsUrl");
          final int _cursorIndexOfPairVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pairVideoUrl");
          final int _cursorIndexOfPlaceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "placeDescription");
          final int _cursorIndexOfPlaceVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "placeVideoUrl");
          final int _cursorIndexOfPlaceTip = CursorUtil.getColumnIndexOrThrow(_cursor, "placeTip");
          final int _cursorIndexOfUnpairDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unpairDescription");
          final int _cursorIndexOfEshopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eshopUrl");
          final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
          // Starts with capacity for exactly the rows the cursor reports.
          final List<DeviceTypeModel> _result = new ArrayList<DeviceTypeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Mapped by the same switch that produced the text on insert. A stored name missing
            // from that switch throws here.
            final DeviceToPairType _tmpDeviceType = __DeviceToPairType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProductIds);
            }
            // Rebuilds the product id list from its stored string.
            final List<DeviceProductId> _tmpProductIds = __dbConverters.stringToProductIds(_tmp);
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            final String _tmpTypeImageUrl;
            if (_cursor.isNull(_cursorIndexOfTypeImageUrl)) {
              _tmpTypeImageUrl = null;
            } else {
              _tmpTypeImageUrl = _cursor.getString(_cursorIndexOfTypeImageUrl);
            }
            final String _tmpIntroTitle;
            if (_cursor.isNull(_cursorIndexOfIntroTitle)) {
              _tmpIntroTitle = null;
            } else {
              _tmpIntroTitle = _cursor.getString(_cursorIndexOfIntroTitle);
            }
            final String _tmpIntroDescription;
            if (_cursor.isNull(_cursorIndexOfIntroDescription)) {
              _tmpIntroDescription = null;
            } else {
              _tmpIntroDescription = _cursor.getString(_cursorIndexOfIntroDescription);
            }
            final String _tmpIntroImageUrl;
            if (_cursor.isNull(_cursorIndexOfIntroImageUrl)) {
              _tmpIntroImageUrl = null;
            } else {
              _tmpIntroImageUrl = _cursor.getString(_cursorIndexOfIntroImageUrl);
            }
            final String _tmpPairDescription;
            if (_cursor.isNull(_cursorIndexOfPairDescription)) {
              _tmpPairDescription = null;
            } else {
              _tmpPairDescription = _cursor.getString(_cursorIndexOfPairDescription);
            }
            final String _tmpPairTip;
            if (_cursor.isNull(_cursorIndexOfPairTip)) {
              _tmpPairTip = null;
            } else {
              _tmpPairTip = _cursor.getString(_cursorIndexOfPairTip);
            }
            final String _tmpDeviceTipsUrl;
            if (_cursor.isNull(_cursorIndexOfDeviceTipsUrl)) {
              _tmpDeviceTipsUrl = null;
            } else {
              _tmpDeviceTipsUrl = _cursor.getString(_cursorIndexOfDeviceTipsUrl);
            }
            final String _tmpPairVideoUrl;
            if (_cursor.isNull(_cursorIndexOfPairVideoUrl)) {
              _tmpPairVideoUrl = null;
            } else {
              _tmpPairVideoUrl = _cursor.getString(_cursorIndexOfPairVideoUrl);
            }
            final String _tmpPlaceDescription;
            if (_cursor.isNull(_cursorIndexOfPlaceDescription)) {
              _tmpPlaceDescription = null;
            } else {
              _tmpPlaceDescription = _cursor.getString(_cursorIndexOfPlaceDescription);
            }
            final String _tmpPlaceVideoUrl;
            if (_cursor.isNull(_cursorIndexOfPlaceVideoUrl)) {
              _tmpPlaceVideoUrl = null;
            } else {
              _tmpPlaceVideoUrl = _cursor.getString(_cursorIndexOfPlaceVideoUrl);
            }
            final String _tmpPlaceTip;
            if (_cursor.isNull(_cursorIndexOfPlaceTip)) {
              _tmpPlaceTip = null;
            } else {
              _tmpPlaceTip = _cursor.getString(_cursorIndexOfPlaceTip);
            }
            final String _tmpUnpairDescription;
            if (_cursor.isNull(_cursorIndexOfUnpairDescription)) {
              _tmpUnpairDescription = null;
            } else {
              _tmpUnpairDescription = _cursor.getString(_cursorIndexOfUnpairDescription);
            }
            final String _tmpEshopUrl;
            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
              _tmpEshopUrl = null;
            } else {
              _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTransducerType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTransducerType);
            }
            // Restores the enum from its stored text.
            final TransducerType _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp_1);
            // Each cursor row becomes one new model. Rows are never merged, even when two have
            // equal content.
            _result.add(new DeviceTypeModel(_tmpId,_tmpDeviceType,_tmpProductIds,_tmpTypeName,_tmpTypeImageUrl,_tmpIntroTitle,_tmpIntroDescription,_tmpIntroImageUrl,_tmpPairDescription,_tmpPairTip,_tmpDeviceTipsUrl,_tmpPairVideoUrl,_tmpPlaceDescription,_tmpPlaceVideoUrl,_tmpPlaceTip,_tmpUnpairDescription,_tmpEshopUrl,_tmpTransducerType));
          }
          return _result;
        } finally {
          // Runs on both normal return and exception, so neither the cursor nor the pooled query
          // is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Uses the same query text as getAllZwaveTypes. Rows of whatever type is passed come back, and a
   * null argument gives an empty list.
   */
  @Override
  public Object getAllCameraTypes(final DeviceToPairType camera,
      final Continuation<? super List<DeviceTypeModel>> $completion) {
    final String _sql = "SELECT * FROM DeviceTypeModel WHERE deviceType = ? ORDER BY deviceType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and the equality test then matches nothing.
    if (camera == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DeviceToPairType_enumToString(camera));
    }
    // Ties query cancellation to the calling coroutine.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceTypeModel>>() {
      @Override
      public List<DeviceTypeModel> call() throws Exception {
        // Read outside any transaction, because false was passed to CoroutinesRoom above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // A column missing from the result throws here, before the row loop starts.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
          final int _cursorIndexOfTypeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "typeImageUrl");
          final int _cursorIndexOfIntroTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "introTitle");
          final int _cursorIndexOfIntroDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "introDescription");
          final int _cursorIndexOfIntroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "introImageUrl");
          final int _cursorIndexOfPairDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "pairDescription");
          final int _cursorIndexOfPairTip = CursorUtil.getColumnIndexOrThrow(_cursor, "pairTip");
          final int _cursorIndexOfDeviceTipsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTipsUrl");
          final int _cursorIndexOfPairVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pairVideoUrl");
          final int _cursorIndexOfPlaceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "placeDescription");
          final int _cursorIndexOfPlaceVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "placeVideoUrl");
          final int _cursorIndexOfPlaceTip = CursorUtil.getColumnIndexOrThrow(_cursor, "placeTip");
          final int _cursorIndexOfUnpairDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unpairDescription");
          final int _cursorIndexOfEshopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eshopUrl");
          final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
          // Presized to the cursor row count.
          final List<DeviceTypeModel> _result = new ArrayList<DeviceTypeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // An unknown deviceType text throws IllegalArgumentException from the private switch
            // and ends the read.
            final DeviceToPairType _tmpDeviceType = __DeviceToPairType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProductIds);
            }
            // DbConverters turns the stored text back into the list.
            final List<DeviceProductId> _tmpProductIds = __dbConverters.stringToProductIds(_tmp);
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            final String _tmpTypeImageUrl;
            if (_cursor.isNull(_cursorIndexOfTypeImageUrl)) {
              _tmpTypeImageUrl = null;
            } else {
              _tmpTypeImageUrl = _cursor.getString(_cursorIndexOfTypeImageUrl);
            }
            final String _tmpIntroTitle;
            if (_cursor.isNull(_cursorIndexOfIntroTitle)) {
              _tmpIntroTitle = null;
            } else {
              _tmpIntroTitle = _cursor.getString(_cursorIndexOfIntroTitle);
            }
            final String _tmpIntroDescription;
            if (_cursor.isNull(_cursorIndexOfIntroDescription)) {
              _tmpIntroDescription = null;
            } else {
              _tmpIntroDescription = _cursor.getString(_cursorIndexOfIntroDescription);
            }
            final String _tmpIntroImageUrl;
            if (_cursor.isNull(_cursorIndexOfIntroImageUrl)) {
              _tmpIntroImageUrl = null;
            } else {
              _tmpIntroImageUrl = _cursor.getString(_cursorIndexOfIntroImageUrl);
            }
            final String _tmpPairDescription;
            if (_cursor.isNull(_cursorIndexOfPairDescription)) {
              _tmpPairDescription = null;
            } else {
              _tmpPairDescription = _cursor.getString(_cursorIndexOfPairDescription);
            }
            final String _tmpPairTip;
            if (_cursor.isNull(_cursorIndexOfPairTip)) {
              _tmpPairTip = null;
            } else {
              _tmpPairTip = _cursor.getString(_cursorIndexOfPairTip);
            }
            final String _tmpDeviceTipsUrl;
            if (_cursor.isNull(_cursorIndexOfDeviceTipsUrl)) {
              _tmpDeviceTipsUrl = null;
            } else {
              _tmpDeviceTipsUrl = _cursor.getString(_cursorIndexOfDeviceTipsUrl);
            }
            final String _tmpPairVideoUrl;
            if (_cursor.isNull(_cursorIndexOfPairVideoUrl)) {
              _tmpPairVideoUrl = null;
            } else {
              _tmpPairVideoUrl = _cursor.getString(_cursorIndexOfPairVideoUrl);
            }
            final String _tmpPlaceDescription;
            if (_cursor.isNull(_cursorIndexOfPlaceDescription)) {
              _tmpPlaceDescription = null;
            } else {
              _tmpPlaceDescription = _cursor.getString(_cursorIndexOfPlaceDescription);
            }
            final String _tmpPlaceVideoUrl;
            if (_cursor.isNull(_cursorIndexOfPlaceVideoUrl)) {
              _tmpPlaceVideoUrl = null;
            } else {
              _tmpPlaceVideoUrl = _cursor.getString(_cursorIndexOfPlaceVideoUrl);
            }
            final String _tmpPlaceTip;
            if (_cursor.isNull(_cursorIndexOfPlaceTip)) {
              _tmpPlaceTip = null;
            } else {
              _tmpPlaceTip = _cursor.getString(_cursorIndexOfPlaceTip);
            }
            final String _tmpUnpairDescription;
            if (_cursor.isNull(_cursorIndexOfUnpairDescription)) {
              _tmpUnpairDescription = null;
            } else {
              _tmpUnpairDescription = _cursor.getString(_cursorIndexOfUnpairDescription);
            }
            final String _tmpEshopUrl;
            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
              _tmpEshopUrl = null;
            } else {
              _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTransducerType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTransducerType);
            }
            // The last column goes back through EnumAdapters.
            final TransducerType _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp_1);
            // Appended in cursor order.
            _result.add(new DeviceTypeModel(_tmpId,_tmpDeviceType,_tmpProductIds,_tmpTypeName,_tmpTypeImageUrl,_tmpIntroTitle,_tmpIntroDescription,_tmpIntroImageUrl,_tmpPairDescription,_tmpPairTip,_tmpDeviceTipsUrl,_tmpPairVideoUrl,_tmpPlaceDescription,_tmpPlaceVideoUrl,_tmpPlaceTip,_tmpUnpairDescription,_tmpEshopUrl,_tmpTransducerType));
          }
          return _result;
        } finally {
          // Runs after the list is built or after a mapping failure, in either case.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns one model of the given type. The result is null when no row matches or when the
   * argument is null.
   */
  @Override
  public Object getBoosterType(final DeviceToPairType booster,
      final Continuation<? super DeviceTypeModel> $completion) {
    // The SQL has no LIMIT, so every matching row is fetched but only the first is mapped. When
    // several rows share the type, which one comes first is not fixed by the ORDER BY.
    final String _sql = "SELECT * FROM DeviceTypeModel WHERE deviceType = ? ORDER BY deviceType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // NULL bound here matches no row, so control reaches the null branch below.
    if (booster == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DeviceToPairType_enumToString(booster));
    }
    // Cancelling the caller can stop this query as well.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceTypeModel>() {
      @Override
      public DeviceTypeModel call() throws Exception {
        // Reads directly from the cursor, without copying it first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indices are resolved once, even though at most one row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfProductIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productIds");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
          final int _cursorIndexOfTypeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "typeImageUrl");
          final int _cursorIndexOfIntroTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "introTitle");
          final int _cursorIndexOfIntroDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "introDescription");
          final int _cursorIndexOfIntroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "introImageUrl");
          final int _cursorIndexOfPairDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "pairDescription");
          final int _cursorIndexOfPairTip = CursorUtil.getColumnIndexOrThrow(_cursor, "pairTip");
          final int _cursorIndexOfDeviceTipsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTipsUrl");
          final int _cursorIndexOfPairVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pairVideoUrl");
          final int _cursorIndexOfPlaceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "placeDescription");
          final int _cursorIndexOfPlaceVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "placeVideoUrl");
          final int _cursorIndexOfPlaceTip = CursorUtil.getColumnIndexOrThrow(_cursor, "placeTip");
          final int _cursorIndexOfUnpairDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unpairDescription");
          final int _cursorIndexOfEshopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eshopUrl");
          final int _cursorIndexOfTransducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "transducerType");
          // Assigned on exactly one of the two branches below.
          final DeviceTypeModel _result;
          // moveToFirst returns false on an empty cursor, which sends control to the null branch.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // The same enum mapping as the list reads. Unknown text throws here.
            final DeviceToPairType _tmpDeviceType = __DeviceToPairType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProductIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProductIds);
            }
            // The stored product id string is rebuilt into a list.
            final List<DeviceProductId> _tmpProductIds = __dbConverters.stringToProductIds(_tmp);
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            final String _tmpTypeImageUrl;
            if (_cursor.isNull(_cursorIndexOfTypeImageUrl)) {
              _tmpTypeImageUrl = null;
            } else {
              _tmpTypeImageUrl = _cursor.getString(_cursorIndexOfTypeImageUrl);
            }
            final String _tmpIntroTitle;
            if (_cursor.isNull(_cursorIndexOfIntroTitle)) {
              _tmpIntroTitle = null;
            } else {
              _tmpIntroTitle = _cursor.getString(_cursorIndexOfIntroTitle);
            }
            final String _tmpIntroDescription;
            if (_cursor.isNull(_cursorIndexOfIntroDescription)) {
              _tmpIntroDescription = null;
            } else {
              _tmpIntroDescription = _cursor.getString(_cursorIndexOfIntroDescription);
            }
            final String _tmpIntroImageUrl;
            if (_cursor.isNull(_cursorIndexOfIntroImageUrl)) {
              _tmpIntroImageUrl = null;
            } else {
              _tmpIntroImageUrl = _cursor.getString(_cursorIndexOfIntroImageUrl);
            }
            final String _tmpPairDescription;
            if (_cursor.isNull(_cursorIndexOfPairDescription)) {
              _tmpPairDescription = null;
            } else {
              _tmpPairDescription = _cursor.getString(_cursorIndexOfPairDescription);
            }
            final String _tmpPairTip;
            if (_cursor.isNull(_cursorIndexOfPairTip)) {
              _tmpPairTip = null;
            } else {
              _tmpPairTip = _cursor.getString(_cursorIndexOfPairTip);
            }
            final String _tmpDeviceTipsUrl;
            if (_cursor.isNull(_cursorIndexOfDeviceTipsUrl)) {
              _tmpDeviceTipsUrl = null;
            } else {
              _tmpDeviceTipsUrl = _cursor.getString(_cursorIndexOfDeviceTipsUrl);
            }
            final String _tmpPairVideoUrl;
            if (_cursor.isNull(_cursorIndexOfPairVideoUrl)) {
              _tmpPairVideoUrl = null;
            } else {
              _tmpPairVideoUrl = _cursor.getString(_cursorIndexOfPairVideoUrl);
            }
            final String _tmpPlaceDescription;
            if (_cursor.isNull(_cursorIndexOfPlaceDescription)) {
              _tmpPlaceDescription = null;
            } else {
              _tmpPlaceDescription = _cursor.getString(_cursorIndexOfPlaceDescription);
            }
            final String _tmpPlaceVideoUrl;
            if (_cursor.isNull(_cursorIndexOfPlaceVideoUrl)) {
              _tmpPlaceVideoUrl = null;
            } else {
              _tmpPlaceVideoUrl = _cursor.getString(_cursorIndexOfPlaceVideoUrl);
            }
            final String _tmpPlaceTip;
            if (_cursor.isNull(_cursorIndexOfPlaceTip)) {
              _tmpPlaceTip = null;
            } else {
              _tmpPlaceTip = _cursor.getString(_cursorIndexOfPlaceTip);
            }
            final String _tmpUnpairDescription;
            if (_cursor.isNull(_cursorIndexOfUnpairDescription)) {
              _tmpUnpairDescription = null;
            } else {
              _tmpUnpairDescription = _cursor.getString(_cursorIndexOfUnpairDescription);
            }
            final String _tmpEshopUrl;
            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
              _tmpEshopUrl = null;
            } else {
              _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTransducerType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTransducerType);
            }
            // Converts the stored text back into a TransducerType.
            final TransducerType _tmpTransducerType = EnumAdapters.INSTANCE.transducerTypeFromJson(_tmp_1);
            // Only this first row is turned into a model; any later rows in the cursor are
            // ignored.
            _result = new DeviceTypeModel(_tmpId,_tmpDeviceType,_tmpProductIds,_tmpTypeName,_tmpTypeImageUrl,_tmpIntroTitle,_tmpIntroDescription,_tmpIntroImageUrl,_tmpPairDescription,_tmpPairTip,_tmpDeviceTipsUrl,_tmpPairVideoUrl,_tmpPlaceDescription,_tmpPlaceVideoUrl,_tmpPlaceTip,_tmpUnpairDescription,_tmpEshopUrl,_tmpTransducerType);
          } else {
            // An empty result becomes null instead of throwing.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every path, including the null one.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, so this DAO lists no converter classes to be supplied from outside. It
   * creates DbConverters itself in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each of the three DeviceToPairType constants to its exact name, for example BOOSTER to
   * the text BOOSTER, and null to null. Any other constant reaching the switch throws
   * IllegalArgumentException. A constant added to the enum must also be added here before it can
   * be stored or used as a query argument.
   */
  private String __DeviceToPairType_enumToString(final DeviceToPairType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case ZWAVE:return "ZWAVE";
      case CAMERA:return "CAMERA";
      case BOOSTER:return "BOOSTER";
      default:throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverses the method above. Matching is case-sensitive, so stored text such as zwave throws
   * IllegalArgumentException, while null maps to null. Both this switch and the one above must
   * list the same names, or rows written by one side cannot be read back by the other.
   */
  private DeviceToPairType __DeviceToPairType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "ZWAVE": return DeviceToPairType.ZWAVE;
      case "CAMERA": return DeviceToPairType.CAMERA;
      case "BOOSTER": return DeviceToPairType.BOOSTER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
