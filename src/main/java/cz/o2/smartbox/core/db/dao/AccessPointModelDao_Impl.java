/*
 * Stores AccessPointModel rows in a SQLite table through Room and reads them back, with each row
 * identified by its gatewayId and type pair. The constructor builds three statement adapters that
 * bind an entity's fields to fixed SQL positions. The insert, delete and update methods run those
 * adapters inside a write transaction through CoroutinesRoom.execute. The query methods bind their
 * arguments, read a cursor in a background callable and rebuild entities column by column. One
 * DbConverters instance turns NetworkType and Password into strings on write and back on read, so
 * stored values only round-trip if each converter pair is consistent.
 */
package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.o2.smartbox.core.converter.DbConverters;
import cz.o2.smartbox.core.db.model.AccessPointModel;
import cz.o2.smartbox.core.db.model.Password;
import cz.o2.smartbox.core.enums.NetworkType;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class AccessPointModelDao_Impl implements AccessPointModelDao {
  /**
   * Database that every adapter, transaction and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Converter shared by every bind and read path; the type and password columns hold its string
   * output. Because field initialisers run before the constructor body, it already exists when the
   * adapters below capture it.
   */
  private final DbConverters __dbConverters = new DbConverters();

  /**
   * Uses INSERT OR REPLACE, so a new row that clashes with an existing row on a unique constraint
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<AccessPointModel> __insertionAdapterOfAccessPointModel;

  /**
   * Matches rows only on gatewayId and type, so the other fields of the entity passed to delete
   * play no part.
   */
  private final EntityDeletionOrUpdateAdapter<AccessPointModel> __deletionAdapterOfAccessPointModel;

  /**
   * Rewrites all nine columns of the row found by the entity's gatewayId and type. OR ABORT makes
   * a constraint violation abort the statement, and the surrounding transaction then rolls back.
   */
  private final EntityDeletionOrUpdateAdapter<AccessPointModel> __updateAdapterOfAccessPointModel;

  public AccessPointModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccessPointModel = new EntityInsertionAdapter<AccessPointModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AccessPointModel` (`gatewayId`,`type`,`name`,`ssid`,`broadcastSsid`,`enabled`,`is5ghz`,`securityMode`,`password`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 9 follow the column list in the INSERT text, so reordering either side
      // stores values in the wrong columns without any error. Null strings are bound as SQL NULL
      // rather than passed to bindString.
      @Override
      public void bind(SupportSQLiteStatement statement, AccessPointModel entity) {
        if (entity.getGatewayId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGatewayId());
        }
        // Any type for which the converter returns null is stored as NULL.
        final String _tmp = __dbConverters.networkTypeToString(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getSsid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSsid());
        }
        // Booleans are stored as integers, for example broadcastSsid true binds 1 and false binds
        // 0. The read paths turn any nonzero value back into true.
        final int _tmp_1 = entity.getBroadcastSsid() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.getEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.is5ghz() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        if (entity.getSecurityMode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSecurityMode());
        }
        // The password is stored in whatever string form passwordToString produces, and
        // stringToPassword must be able to reverse it.
        final String _tmp_4 = __dbConverters.passwordToString(entity.getPassword());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfAccessPointModel = new EntityDeletionOrUpdateAdapter<AccessPointModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AccessPointModel` WHERE `gatewayId` = ? AND `type` = ?";
      }

      // Binds only the two key positions that the DELETE text's WHERE clause uses.
      @Override
      public void bind(SupportSQLiteStatement statement, AccessPointModel entity) {
        if (entity.getGatewayId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGatewayId());
        }
        final String _tmp = __dbConverters.networkTypeToString(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfAccessPointModel = new EntityDeletionOrUpdateAdapter<AccessPointModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AccessPointModel` SET `gatewayId` = ?,`type` = ?,`name` = ?,`ssid` = ?,`broadcastSsid` = ?,`enabled` = ?,`is5ghz` = ?,`securityMode` = ?,`password` = ? WHERE `gatewayId` = ? AND `type` = ?";
      }

      // Positions 1 to 9 are the SET values and 10 to 11 are the WHERE key, and both sets are read
      // from the same entity. An entity whose gatewayId or type was changed is therefore looked up
      // under the new key, so it updates nothing or a different row rather than moving the old
      // row.
      @Override
      public void bind(SupportSQLiteStatement statement, AccessPointModel entity) {
        if (entity.getGatewayId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGatewayId());
        }
        final String _tmp = __dbConverters.networkTypeToString(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getSsid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSsid());
        }
        final int _tmp_1 = entity.getBroadcastSsid() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.getEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.is5ghz() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        if (entity.getSecurityMode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSecurityMode());
        }
        final String _tmp_4 = __dbConverters.passwordToString(entity.getPassword());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
        // The WHERE key repeats gatewayId and type, converted the same way as in the SET part, so
        // it compares equal to the stored strings.
        if (entity.getGatewayId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGatewayId());
        }
        final String _tmp_5 = __dbConverters.networkTypeToString(entity.getType());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
      }
    };
  }

  /**
   * Runs as a write (the true flag) on Room's coroutine executor and returns the inserted row id
   * that insertAndReturnId reports.
   */
  @Override
  public Object insert(final AccessPointModel entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns normally. If it throws,
        // the finally block ends the transaction without that mark and the write is rolled back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAccessPointModel.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The whole list is inserted in one transaction, so one failing row rolls back the batch. The
   * returned ids follow the order of the input list.
   */
  @Override
  public Object insert(final List<? extends AccessPointModel> entity,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfAccessPointModel.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns the number of rows removed, which is 0 when no row has the entity's gatewayId and
   * type.
   */
  @Override
  public Object delete(final AccessPointModel entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _tmpResult = 0;
        __db.beginTransaction();
        try {
          _tmpResult += __deletionAdapterOfAccessPointModel.handle(entity);
          __db.setTransactionSuccessful();
          return _tmpResult;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * handleMultiple deletes each entity in turn inside one transaction and returns the summed
   * count, e.g. three entities of which two exist gives 2.
   */
  @Override
  public Object delete(final List<? extends AccessPointModel> entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _tmpResult = 0;
        __db.beginTransaction();
        try {
          _tmpResult += __deletionAdapterOfAccessPointModel.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return _tmpResult;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The affected-row count from handle is dropped and Unit is returned, so a caller cannot tell
   * whether any row matched.
   */
  @Override
  public Object update(final AccessPointModel entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAccessPointModel.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * All updates share one transaction, so an aborted row undoes the updates that came before it in
   * the list.
   */
  @Override
  public Object update(final List<? extends AccessPointModel> entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAccessPointModel.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Arguments are bound on the calling thread before the callable is scheduled. The
   * CancellationSignal lets a cancelled coroutine stop the running query, and the false flag runs
   * the query outside a transaction.
   */
  @Override
  public Object getItemByType(final String gatewayId, final NetworkType type,
      final Continuation<? super AccessPointModel> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AccessPointModel WHERE gatewayId = ? AND type = ?", 2);
    int _argIndex = 1;
    // Binding NULL never matches, because SQL's `gatewayId = NULL` is never true, so a null
    // gatewayId always produces a null result.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    _argIndex = 2;
    // The type goes through the same converter as on write, so the comparison sees the same string
    // that was stored.
    final String _tmp = __dbConverters.networkTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AccessPointModel>() {
      @Override
      public AccessPointModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are resolved by name once before any row is read.
          // getColumnIndexOrThrow fails if the table lacks a column, instead of reading the wrong
          // one.
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfBroadcastSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastSsid");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfIs5ghz = CursorUtil.getColumnIndexOrThrow(_cursor, "is5ghz");
          final int _cursorIndexOfSecurityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "securityMode");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final AccessPointModel _result;
          // Only the first row is read. Extra rows with the same key are ignored, and an empty
          // cursor yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            final NetworkType _tmpType;
            _tmpType = __dbConverters.stringToNetworkType(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final boolean _tmpBroadcastSsid;
            final int _tmp_2;
            // A stored 1 becomes true and 0 becomes false, which reverses the binding done on
            // write.
            _tmp_2 = _cursor.getInt(_cursorIndexOfBroadcastSsid);
            _tmpBroadcastSsid = _tmp_2 != 0;
            final boolean _tmpEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_3 != 0;
            final boolean _tmpIs5ghz;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIs5ghz);
            _tmpIs5ghz = _tmp_4 != 0;
            final String _tmpSecurityMode;
            if (_cursor.isNull(_cursorIndexOfSecurityMode)) {
              _tmpSecurityMode = null;
            } else {
              _tmpSecurityMode = _cursor.getString(_cursorIndexOfSecurityMode);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPassword);
            }
            final Password _tmpPassword;
            // Rebuilds the Password from the stored string through the converter, the reverse of
            // passwordToString.
            _tmpPassword = __dbConverters.stringToPassword(_tmp_5);
            // Arguments follow AccessPointModel's constructor order, and several of them share
            // types (six Strings, three booleans). A swap here would compile but mix up fields.
            _result = new AccessPointModel(_tmpGatewayId,_tmpType,_tmpName,_tmpSsid,_tmpBroadcastSsid,_tmpEnabled,_tmpIs5ghz,_tmpSecurityMode,_tmpPassword);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the statement returns it to the shared pool. The
          // statement must not be touched afterwards, which is why each call acquires its own.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every row for the gateway, whatever its type. The list is always created, so no match
   * gives an empty list, not null.
   */
  @Override
  public Object getAllItems(final String gatewayId,
      final Continuation<? super List<AccessPointModel>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AccessPointModel WHERE gatewayId = ?", 1);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccessPointModel>>() {
      @Override
      public List<AccessPointModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfBroadcastSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastSsid");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfIs5ghz = CursorUtil.getColumnIndexOrThrow(_cursor, "is5ghz");
          final int _cursorIndexOfSecurityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "securityMode");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          // Sized to the row count up front so the list does not grow while rows are added.
          final List<AccessPointModel> _result = new ArrayList<AccessPointModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccessPointModel _item;
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final NetworkType _tmpType;
            _tmpType = __dbConverters.stringToNetworkType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final boolean _tmpBroadcastSsid;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBroadcastSsid);
            _tmpBroadcastSsid = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            final boolean _tmpIs5ghz;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIs5ghz);
            _tmpIs5ghz = _tmp_3 != 0;
            final String _tmpSecurityMode;
            if (_cursor.isNull(_cursorIndexOfSecurityMode)) {
              _tmpSecurityMode = null;
            } else {
              _tmpSecurityMode = _cursor.getString(_cursorIndexOfSecurityMode);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPassword);
            }
            final Password _tmpPassword;
            _tmpPassword = __dbConverters.stringToPassword(_tmp_4);
            _item = new AccessPointModel(_tmpGatewayId,_tmpType,_tmpName,_tmpSsid,_tmpBroadcastSsid,_tmpEnabled,_tmpIs5ghz,_tmpSecurityMode,_tmpPassword);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The statement is bound once here and reused each time the Flow re-runs its query, so it is not
   * released after each run as in the one-shot queries.
   */
  @Override
  public Flow<List<AccessPointModel>> observeAllItems(final String gatewayId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AccessPointModel WHERE gatewayId = ?", 1);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    // Watching the AccessPointModel table makes every write to it re-run this query and emit a
    // fresh list. This includes writes for other gateways, which can emit a list equal to the
    // previous one.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AccessPointModel"}, new Callable<List<AccessPointModel>>() {
      @Override
      public List<AccessPointModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfBroadcastSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastSsid");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfIs5ghz = CursorUtil.getColumnIndexOrThrow(_cursor, "is5ghz");
          final int _cursorIndexOfSecurityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "securityMode");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final List<AccessPointModel> _result = new ArrayList<AccessPointModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccessPointModel _item;
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final NetworkType _tmpType;
            _tmpType = __dbConverters.stringToNetworkType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final boolean _tmpBroadcastSsid;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBroadcastSsid);
            _tmpBroadcastSsid = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            final boolean _tmpIs5ghz;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIs5ghz);
            _tmpIs5ghz = _tmp_3 != 0;
            final String _tmpSecurityMode;
            if (_cursor.isNull(_cursorIndexOfSecurityMode)) {
              _tmpSecurityMode = null;
            } else {
              _tmpSecurityMode = _cursor.getString(_cursorIndexOfSecurityMode);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPassword);
            }
            final Password _tmpPassword;
            _tmpPassword = __dbConverters.stringToPassword(_tmp_4);
            _item = new AccessPointModel(_tmpGatewayId,_tmpType,_tmpName,_tmpSsid,_tmpBroadcastSsid,_tmpEnabled,_tmpIs5ghz,_tmpSecurityMode,_tmpPassword);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed, and the bound statement stays alive for the next emission.
          _cursor.close();
        }
      }

      // Releases the reused statement only when the callable is finalized, which is the one place
      // it goes back to the pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, meaning none of this class's type converters have to be supplied from
   * outside. DbConverters is created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
