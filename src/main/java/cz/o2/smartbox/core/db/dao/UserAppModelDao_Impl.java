/*
 * Stores and reads UserAppModel rows in a Room SQLite database for the UserAppModelDao interface.
 * The constructor builds one insertion adapter, one deletion adapter, one update adapter and three
 * reusable DELETE statements, all tied to the same database object, and every later call goes
 * through them. Each write method hands a Callable to CoroutinesRoom.execute and wraps its SQL in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a thrown exception rolls the
 * write back. Reads either return a Flow that runs its query again whenever the UserAppModel table
 * changes, or run a single suspended lookup that maps at most one row.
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

import cz.o2.smartbox.core.db.model.UserAppModel;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * All fields are final and are created once in the constructor from the same RoomDatabase, so
 * every method of one instance writes through the same adapters and statements.
 */
public final class UserAppModelDao_Impl implements UserAppModelDao {
  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR REPLACE statement and binds one entity's eight columns; both insert
   * overloads use it.
   */
  private final EntityInsertionAdapter<UserAppModel> __insertionAdapterOfUserAppModel;

  /**
   * Deletes the row whose gatewayId and globalId equal the entity's; the entity's other fields are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<UserAppModel> __deletionAdapterOfUserAppModel;

  /**
   * Rewrites all eight columns of the row found by the entity's own gatewayId and globalId.
   */
  private final EntityDeletionOrUpdateAdapter<UserAppModel> __updateAdapterOfUserAppModel;

  /**
   * Each of these three statements is compiled once and reused: a caller must acquire it, bind it,
   * execute it and then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForGw;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAppById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForUserAndGw;

  public UserAppModelDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserAppModel = new EntityInsertionAdapter<UserAppModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a row clashes with an existing one on a unique or primary
        // key, the old row is removed and this one is inserted instead of the insert failing.
        return "INSERT OR REPLACE INTO `UserAppModel` (`userModelId`,`gatewayId`,`userId`,`globalId`,`name`,`isPhone`,`isThisDevice`,`macAddress`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserAppModel entity) {
        // userModelId is a primitive long, so it is always bound as a number and never as NULL;
        // the nullable string columns below bind NULL when their getter returns null.
        statement.bindLong(1, entity.getUserModelId());
        if (entity.getGatewayId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGatewayId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getGlobalId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGlobalId());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        // SQLite has no boolean type, so isPhone and isThisDevice are stored as 1 for true and 0
        // for false; the readers below turn them back into booleans with != 0.
        final int _isPhoneValue = entity.isPhone() ? 1 : 0;
        statement.bindLong(6, _isPhoneValue);
        final int _isThisDeviceValue = entity.isThisDevice() ? 1 : 0;
        statement.bindLong(7, _isThisDeviceValue);
        if (entity.getMacAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMacAddress());
        }
      }
    };
    this.__deletionAdapterOfUserAppModel = new EntityDeletionOrUpdateAdapter<UserAppModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserAppModel` WHERE `gatewayId` = ? AND `globalId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserAppModel entity) {
        // A null gatewayId or globalId binds NULL, and because = NULL is never true in SQL, such
        // an entity matches no row and deletes nothing.
        if (entity.getGatewayId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGatewayId());
        }
        if (entity.getGlobalId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGlobalId());
        }
      }
    };
    this.__updateAdapterOfUserAppModel = new EntityDeletionOrUpdateAdapter<UserAppModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an exception;
        // setTransactionSuccessful is then skipped, so endTransaction rolls back the whole update
        // call, including updates already made for earlier entities of a list.
        return "UPDATE OR ABORT `UserAppModel` SET `userModelId` = ?,`gatewayId` = ?,`userId` = ?,`globalId` = ?,`name` = ?,`isPhone` = ?,`isThisDevice` = ?,`macAddress` = ? WHERE `gatewayId` = ? AND `globalId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserAppModel entity) {
        // Parameters 1 to 8 are the new column values, in the same order as the SET clause.
        statement.bindLong(1, entity.getUserModelId());
        if (entity.getGatewayId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGatewayId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getGlobalId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGlobalId());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        final int _isPhoneValue = entity.isPhone() ? 1 : 0;
        statement.bindLong(6, _isPhoneValue);
        final int _isThisDeviceValue = entity.isThisDevice() ? 1 : 0;
        statement.bindLong(7, _isThisDeviceValue);
        if (entity.getMacAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMacAddress());
        }
        // Parameters 9 and 10 fill the WHERE clause from the same entity, so the row updated is
        // the one already holding this gatewayId and globalId. An entity with gatewayId g1 and
        // globalId a updates only the row (g1, a), and changing either key on the entity targets a
        // different row rather than renaming one.
        if (entity.getGatewayId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGatewayId());
        }
        if (entity.getGlobalId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGlobalId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllForGw = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every app row of one gateway, whatever its userId.
        final String _query = "DELETE FROM UserAppModel WHERE gatewayId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAppById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on globalId alone, so rows with that globalId are removed under every gateway.
        final String _query = "DELETE FROM UserAppModel WHERE globalId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForUserAndGw = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserAppModel WHERE userId = ? AND gatewayId = ?";
        return _query;
      }
    };
  }

  /**
   * No TypeConverter is needed, because every column maps to a long, a String or a boolean stored
   * as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final UserAppModel entity, final Continuation<? super Long> continuation) {
    // The true flag tells CoroutinesRoom.execute that the callable writes inside a transaction;
    // the begin, success and end calls below make the insert commit only if no exception is
    // thrown.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid that SQLite reports for the new row.
          final Long _result = __insertionAdapterOfUserAppModel.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends UserAppModel> entities,
      final Continuation<? super List<Long>> continuation) {
    // The list of ids comes back only if every insert succeeds; otherwise the exception reaches
    // the awaiting coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in one transaction, so a failure on any entity undoes the inserts before
          // it; the returned ids follow the order of the input list.
          final List<Long> _result = __insertionAdapterOfUserAppModel.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final UserAppModel entity, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at 0 and receives the number of rows the DELETE affected, so the caller
        // gets 0 when no row has the entity's gatewayId and globalId.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfUserAppModel.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends UserAppModel> entities,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per entity and sums the affected rows, for example
          // 2 when three entities are passed and only two match; all the deletions commit or roll
          // back together.
          _total +=__deletionAdapterOfUserAppModel.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final UserAppModel entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of updated rows from handle is dropped and Unit is returned, so the caller
          // is not told whether any row matched.
          __updateAdapterOfUserAppModel.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<? extends UserAppModel> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserAppModel.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllForGw(final String gatewayId, final Continuation<? super Unit> continuation) {
    // Deletes the rows whose gatewayId matches; a null gatewayId deletes nothing, because NULL
    // never equals NULL in SQL.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts; placeholder 1
        // is bound again on every call, so a value from an earlier call does not carry over.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForGw.acquire();
        if (gatewayId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, gatewayId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release runs in finally after endTransaction, so the statement is returned for reuse
          // even when the DELETE throws.
          __preparedStmtOfDeleteAllForGw.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllForUserAndGw(final String userId, final String gatewayId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL expects userId first and gatewayId second, and the values are bound here in that
        // order.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForUserAndGw.acquire();
        if (userId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, userId);
        }
        if (gatewayId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, gatewayId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllForUserAndGw.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAppById(final String appId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppById.acquire();
        // A null appId binds NULL, which matches no row, so the call then deletes nothing.
        if (appId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, appId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAppById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<UserAppModel>> observeApps(final String gatewayId) {
    // ORDER BY isThisDevice DESC lists rows stored with 1 before rows stored with 0; rows with
    // equal flags come in no defined order.
    final String _sql = "SELECT * FROM UserAppModel WHERE  gatewayId = ? ORDER BY isThisDevice DESC";
    // The query is acquired and bound once, outside the callable, so every run of the flow reuses
    // the same bound gatewayId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (gatewayId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gatewayId);
    }
    // createFlow watches the UserAppModel table named here and calls the callable again after each
    // committed change to it, emitting a fresh list; false means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"UserAppModel"}, new Callable<List<UserAppModel>>() {
      @Override
      public List<UserAppModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per run, and getColumnIndexOrThrow throws
          // if the result lacks one of the eight columns.
          final int _cursorIndexOfUserModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "userModelId");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhone");
          final int _cursorIndexOfIsThisDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isThisDevice");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          // The list is sized to the row count; with no matching rows the loop is skipped and an
          // empty list is emitted, never null.
          final List<UserAppModel> _result = new ArrayList<UserAppModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserAppModel _item;
            final long _tmpUserModelId;
            _tmpUserModelId = _cursor.getLong(_cursorIndexOfUserModelId);
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpGlobalId;
            if (_cursor.isNull(_cursorIndexOfGlobalId)) {
              _tmpGlobalId = null;
            } else {
              _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsPhone;
            final int _isPhoneValue;
            _isPhoneValue = _cursor.getInt(_cursorIndexOfIsPhone);
            // Any nonzero stored value reads as true, so a stored 2 would also give true.
            _tmpIsPhone = _isPhoneValue != 0;
            final boolean _tmpIsThisDevice;
            final int _isThisDeviceValue;
            _isThisDeviceValue = _cursor.getInt(_cursorIndexOfIsThisDevice);
            _tmpIsThisDevice = _isThisDeviceValue != 0;
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            // Constructor arguments follow the column order: userModelId, gatewayId, userId,
            // globalId, name, isPhone, isThisDevice, macAddress.
            _item = new UserAppModel(_tmpUserModelId,_tmpGatewayId,_tmpUserId,_tmpGlobalId,_tmpName,_tmpIsPhone,_tmpIsThisDevice,_tmpMacAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound query is released only when the callable is finalized, because the flow may
        // run it many times; releasing it after the first run would leave later runs without their
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<UserAppModel>> observeApps(final String gatewayId, final String userId) {
    // Although the method takes gatewayId first, the SQL places userId at parameter 1 and
    // gatewayId at parameter 2, and the values below are bound to match the SQL.
    final String _sql = "SELECT * FROM UserAppModel WHERE userId = ? AND gatewayId = ? ORDER BY isThisDevice DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (gatewayId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, gatewayId);
    }
    // Like the one-argument version, this flow queries again on every UserAppModel change and
    // returns rows with isThisDevice 1 first.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"UserAppModel"}, new Callable<List<UserAppModel>>() {
      @Override
      public List<UserAppModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUserModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "userModelId");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhone");
          final int _cursorIndexOfIsThisDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isThisDevice");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final List<UserAppModel> _result = new ArrayList<UserAppModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserAppModel _item;
            final long _tmpUserModelId;
            _tmpUserModelId = _cursor.getLong(_cursorIndexOfUserModelId);
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpGlobalId;
            if (_cursor.isNull(_cursorIndexOfGlobalId)) {
              _tmpGlobalId = null;
            } else {
              _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsPhone;
            final int _isPhoneValue;
            _isPhoneValue = _cursor.getInt(_cursorIndexOfIsPhone);
            _tmpIsPhone = _isPhoneValue != 0;
            final boolean _tmpIsThisDevice;
            final int _isThisDeviceValue;
            _isThisDeviceValue = _cursor.getInt(_cursorIndexOfIsThisDevice);
            _tmpIsThisDevice = _isThisDeviceValue != 0;
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            _item = new UserAppModel(_tmpUserModelId,_tmpGatewayId,_tmpUserId,_tmpGlobalId,_tmpName,_tmpIsPhone,_tmpIsThisDevice,_tmpMacAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getDeviceById(final String globalId,
      final Continuation<? super UserAppModel> continuation) {
    // globalId alone is the filter, so if several gateways hold a row with the same globalId, only
    // the first row the cursor yields is returned.
    final String _sql = "SELECT * FROM UserAppModel WHERE globalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (globalId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, globalId);
    }
    // A new CancellationSignal is handed to CoroutinesRoom.execute for this one read; false runs
    // the read without a transaction.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserAppModel>() {
      @Override
      public UserAppModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUserModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "userModelId");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhone");
          final int _cursorIndexOfIsThisDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isThisDevice");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final UserAppModel _result;
          // moveToFirst is false when no row matches, which leads to the null result below instead
          // of an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpUserModelId;
            _tmpUserModelId = _cursor.getLong(_cursorIndexOfUserModelId);
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpGlobalId;
            if (_cursor.isNull(_cursorIndexOfGlobalId)) {
              _tmpGlobalId = null;
            } else {
              _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsPhone;
            final int _isPhoneValue;
            _isPhoneValue = _cursor.getInt(_cursorIndexOfIsPhone);
            _tmpIsPhone = _isPhoneValue != 0;
            final boolean _tmpIsThisDevice;
            final int _isThisDeviceValue;
            _isThisDeviceValue = _cursor.getInt(_cursorIndexOfIsThisDevice);
            _tmpIsThisDevice = _isThisDeviceValue != 0;
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            _result = new UserAppModel(_tmpUserModelId,_tmpGatewayId,_tmpUserId,_tmpGlobalId,_tmpName,_tmpIsPhone,_tmpIsThisDevice,_tmpMacAddress);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow queries, this one runs only once, so its statement is released in
          // finally right after the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }
}
