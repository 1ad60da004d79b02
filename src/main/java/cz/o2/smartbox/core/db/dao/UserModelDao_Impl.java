/*
 * Implements the UserModelDao contract on a Room database, mapping UserModel rows (and
 * UserAppModel rows on insert) to and from SQLite. The constructor builds each SQL statement
 * object once and keeps it for the life of the DAO. Suspend writes run through
 * CoroutinesRoom.execute inside an explicit transaction. Reads either run once with a cancellation
 * signal, or are wrapped in a Flow that re-queries whenever the UserModel table changes. Values
 * are converted the same way in both directions: booleans as 1/0, createdOn as a nullable
 * timestamp through JsonConverters, and secondaryPhones as a single string through DbConverters.
 */
package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.o2.smartbox.core.converter.DbConverters;
import cz.o2.smartbox.core.converter.JsonConverters;
import cz.o2.smartbox.core.db.model.UserAppModel;
import cz.o2.smartbox.core.db.model.UserModel;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserModelDao_Impl implements UserModelDao {
  // Database that every adapter and shared statement is bound to; each transaction in this class
  // begins and ends on it.
  private final RoomDatabase __db;

  // Writes one full UserModel row and replaces it on key conflict; both insert overloads use it.
  private final EntityInsertionAdapter<UserModel> __insertionAdapterOfUserModel;

  // Writes UserAppModel rows and replaces them on conflict; within this class only insertApps uses
  // it.
  private final EntityInsertionAdapter<UserAppModel> __insertionAdapterOfUserAppModel;

  // Deletes by modelId alone, so no other field of the passed model affects which row goes.
  private final EntityDeletionOrUpdateAdapter<UserModel> __deletionAdapterOfUserModel;

  // Rewrites all eleven columns of the row whose modelId equals the model's own.
  private final EntityDeletionOrUpdateAdapter<UserModel> __updateAdapterOfUserModel;

  // Each shared statement is compiled once and handed out by acquire(); a caller binds it, runs
  // it, and must release it so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForGateway;

  // Removes one user matched on both gateway and global id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  // Sets isMaster for one user; parameters bind as flag, globalId, gatewayId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserMaster;

  // Sets alias for one user; parameters bind as name, globalId, gatewayId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

  // Sets phoneNumber on every row flagged isMe, with no gateway filter.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMyPhone;

  // Created here for the secondaryPhones list; createdOn goes through the JsonConverters singleton
  // instead.
  private final DbConverters __dbConverters = new DbConverters();

  // Only prepares statement objects; nothing touches the database until a DAO method runs.
  public UserModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a modelId of 0 into NULL, so the table assigns the key as it does for
        // a NULL insert. Any other id is stored as given, so modelId 7 replaces an existing row
        // with key 7 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `UserModel` (`modelId`,`globalId`,`gatewayId`,`alias`,`pictureUrl`,`phoneNumber`,`createdOn`,`locale`,`isMaster`,`isMe`,`secondaryPhones`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserModel entity) {
        // Indexes must follow the column list in createQuery exactly; index 1 carries the raw
        // modelId, and nullif handles the 0 case inside SQL.
        statement.bindLong(1, entity.getModelId());
        if (entity.getGlobalId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGlobalId());
        }
        if (entity.getGatewayId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGatewayId());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAlias());
        }
        if (entity.getPictureUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPictureUrl());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhoneNumber());
        }
        final Long _tmp;
        // If the converter yields null, the column is stored as NULL; otherwise the date is stored
        // as a long.
        _tmp = JsonConverters.INSTANCE.dateToTimestamp(entity.getCreatedOn());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (entity.getLocale() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocale());
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0; the read paths map any non-zero value back to true.
        _tmp_1 = entity.isMaster() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isMe() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final String _tmp_3;
        // The phone list is flattened into one string; a null result is stored as NULL, and reads
        // reverse this with stringToStringList.
        _tmp_3 = __dbConverters.stringListToString(entity.getSecondaryPhones());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfUserAppModel = new EntityInsertionAdapter<UserAppModel>(__db) {
      @Override
      public String createQuery() {
        // This query has no nullif, so userModelId is stored exactly as given, including 0.
        return "INSERT OR REPLACE INTO `UserAppModel` (`userModelId`,`gatewayId`,`userId`,`globalId`,`name`,`isPhone`,`isThisDevice`,`macAddress`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserAppModel entity) {
        // Indexes follow the eight-column list above; booleans are again stored as 1 or 0.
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
        final int _tmp;
        _tmp = entity.isPhone() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isThisDevice() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getMacAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMacAddress());
        }
      }
    };
    this.__deletionAdapterOfUserModel = new EntityDeletionOrUpdateAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a model carrying stale field values still deletes its row.
        return "DELETE FROM `UserModel` WHERE `modelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserModel entity) {
        statement.bindLong(1, entity.getModelId());
      }
    };
    this.__updateAdapterOfUserModel = new EntityDeletionOrUpdateAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure stop the statement and surface as an exception.
        // modelId is both set and matched, and both bindings take the same value, so the key never
        // changes through this path.
        return "UPDATE OR ABORT `UserModel` SET `modelId` = ?,`globalId` = ?,`gatewayId` = ?,`alias` = ?,`pictureUrl` = ?,`phoneNumber` = ?,`createdOn` = ?,`locale` = ?,`isMaster` = ?,`isMe` = ?,`secondaryPhones` = ? WHERE `modelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserModel entity) {
        // Indexes 1 to 11 mirror the insert binding; index 12 is the WHERE key.
        statement.bindLong(1, entity.getModelId());
        if (entity.getGlobalId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGlobalId());
        }
        if (entity.getGatewayId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGatewayId());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAlias());
        }
        if (entity.getPictureUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPictureUrl());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhoneNumber());
        }
        final Long _tmp;
        _tmp = JsonConverters.INSTANCE.dateToTimestamp(entity.getCreatedOn());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (entity.getLocale() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocale());
        }
        final int _tmp_1;
        _tmp_1 = entity.isMaster() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isMe() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final String _tmp_3;
        _tmp_3 = __dbConverters.stringListToString(entity.getSecondaryPhones());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        // The WHERE key; a modelId with no row updates nothing and raises no error.
        statement.bindLong(12, entity.getModelId());
      }
    };
    this.__preparedStmtOfDeleteAllForGateway = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL gatewayId never compares equal in SQL, so passing null deletes no rows.
        final String _query = "DELETE FROM UserModel WHERE gatewayId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold; a null for either argument matches nothing.
        final String _query = "DELETE FROM UserModel WHERE gatewayId = ? AND globalId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag binds first, globalId second and gatewayId third, which is not the order of the
        // method's arguments.
        final String _query = "UPDATE UserModel SET isMaster = ? WHERE globalId = ? AND gatewayId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The name binds first, then globalId, then gatewayId.
        final String _query = "UPDATE UserModel SET alias = ? WHERE globalId = ? AND gatewayId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMyPhone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes each row with isMe = 1, whichever gateway it belongs to.
        final String _query = "UPDATE UserModel SET phoneNumber = ? WHERE isMe = 1";
        return _query;
      }
    };
  }

  // Lists converters that must be supplied from outside; this DAO creates or references its own,
  // so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the row id of the inserted or replacing row. If insertAndReturnId throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public Object insert(final UserModel user, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Long>)(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds through the insertion adapter, so a modelId of 0 gets a fresh key here.
          long _result = __insertionAdapterOfUserModel.insertAndReturnId(user);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }), $completion);
  }

  // All rows go in one transaction, so one failing element rolls back the whole list; ids come
  // back in the list's order.
  @Override
  public Object insert(final List<? extends UserModel> users,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<List<Long>>)(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfUserModel.insertAndReturnIdsList(users);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }), $completion);
  }

  // Runs the interface's default body inside withTransaction, so the DAO writes it issues join one
  // transaction and commit or roll back together.
  @Override
  public Object insertUserAndApps(final UserModel model, final List<UserAppModel> apps,
      final Continuation<? super Unit> $completion) {
    // The lambda receives the transaction's own continuation, so the default body suspends within
    // the transaction scope.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserModelDao.DefaultImpls.insertUserAndApps(UserModelDao_Impl.this, model, apps, __cont), $completion);
  }

  // An empty list inserts nothing, yet a transaction is still opened and committed.
  @Override
  public Object insertApps(final List<UserAppModel> apps,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserAppModel.insert(apps);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }), $completion);
  }

  // Returns the number of rows removed: 1 if the modelId existed, otherwise 0.
  @Override
  public Object delete(final UserModel user, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Integer>)(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // The total starts at 0 and is incremented by the adapter's count.
          _total +=__deletionAdapterOfUserModel.handle(user);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }), $completion);
  }

  // handleMultiple runs the delete once per element and sums the counts. For example, three models
  // where one row is already gone return 2.
  @Override
  public Object delete(final List<? extends UserModel> users,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Integer>)(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__deletionAdapterOfUserModel.handleMultiple(users);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }), $completion);
  }

  // The affected-row count from handle is discarded, so the caller cannot tell when no row
  // matched.
  @Override
  public Object update(final UserModel user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserModel.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }), $completion);
  }

  // Every update in the list commits together or none does.
  @Override
  public Object update(final List<? extends UserModel> users,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserModel.handleMultiple(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }), $completion);
  }

  // The statement is bound before the transaction opens and released in finally after the
  // transaction ends, so it returns to the pool even if the delete throws.
  @Override
  public Object deleteAllForGateway(final String gatewayId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire gives back the cached compiled statement, or a new one if the cached one is
        // already in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForGateway.acquire();
        if (gatewayId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, gatewayId);
        }
        __db.beginTransaction();
        try {
          // The deleted-row count is not returned; the method yields Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllForGateway.release(_stmt);
        }
      }
    }), $completion);
  }

  // Wraps the interface's default body in withTransaction, as insertUserAndApps does, so the whole
  // batch for the gateway lands or fails as one unit.
  @Override
  public Object insertUsersAndApps(final List<? extends Pair<UserModel, ? extends List<UserAppModel>>> users,
      final String gatewayId, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserModelDao.DefaultImpls.insertUsersAndApps(UserModelDao_Impl.this, users, gatewayId, __cont), $completion);
  }

  // Both arguments must match; passing null for either removes nothing, because NULL never equals
  // a stored value.
  @Override
  public Object deleteUser(final String gatewayId, final String globalId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
        if (gatewayId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, gatewayId);
        }
        if (globalId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, globalId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement is not reused while this transaction
          // is still open.
          __preparedStmtOfDeleteUser.release(_stmt);
        }
      }
    }), $completion);
  }

  // Binds the arguments once, then lets the Flow re-run the query each time the UserModel table is
  // invalidated. Every re-run reuses that bound statement, which is released only when the
  // callable is finalized, not after each query. The Flow emits null while no row matches.
  @Override
  public Flow<UserModel> observeUser(final String gatewayId, final String globalId) {
    // SQL binds globalId first and gatewayId second, the reverse of the method's argument order.
    final String _sql = "SELECT * FROM UserModel WHERE globalId = ? AND gatewayId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (globalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, globalId);
    }
    _argIndex = 2;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    // Names the table whose changes trigger a new emission; writes to other tables do not re-run
    // this query.
    final String[] _tablesArray = new String[] {"UserModel"};
    // false: each re-run executes outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, _tablesArray, new Callable<UserModel>() {
      @Override
      protected void finalize() {
        // The only release point for this statement; until the callable is collected, its binding
        // stays held.
        _statement.release();
      }

      @Override
      public UserModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, so a schema missing any of them makes the read throw
          // instead of reading the wrong column.
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaster");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfSecondaryPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryPhones");
          final UserModel _result;
          // Only the first row is read; if several rows share the pair, which one wins depends on
          // the unspecified row order.
          if (_cursor.moveToFirst()) {
            final long _tmpModelId;
            // modelId is read as a plain long with no null check.
            _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
            final String _tmpGlobalId;
            if (_cursor.isNull(_cursorIndexOfGlobalId)) {
              _tmpGlobalId = null;
            } else {
              _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
            }
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpPictureUrl;
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null;
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final Long _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            final Date _tmpCreatedOn_1;
            // A NULL column becomes a null Long first, and the converter then turns that into the
            // Date passed to the model.
            _tmpCreatedOn_1 = JsonConverters.INSTANCE.fromTimestamp(_tmpCreatedOn);
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final boolean _tmpIsMaster;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMaster);
            // Any non-zero stored value reads as true, for example 1 or 2.
            _tmpIsMaster = _tmp != 0;
            final boolean _tmpIsMe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp_1 != 0;
            final List<String> _tmpSecondaryPhones;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSecondaryPhones)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSecondaryPhones);
            }
            // A NULL column reaches the converter as null, and its result fills secondaryPhones.
            _tmpSecondaryPhones = __dbConverters.stringToStringList(_tmp_2);
            _result = new UserModel(_tmpModelId,_tmpGlobalId,_tmpGatewayId,_tmpAlias,_tmpPictureUrl,_tmpPhoneNumber,_tmpCreatedOn_1,_tmpLocale,_tmpIsMaster,_tmpIsMe,_tmpSecondaryPhones);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed each run, but the statement stays bound for the next emission.
          _cursor.close();
        }
      }
    });
  }

  // One-shot read that returns the matching user or null. The CancellationSignal lets the query
  // stop if the calling coroutine is cancelled, and the statement is released in finally right
  // after this single run.
  @Override
  public Object getUser(final String gatewayId, final String globalId,
      final Continuation<? super UserModel> $completion) {
    // Same SQL and argument order as observeUser: globalId, then gatewayId.
    final String _sql = "SELECT * FROM UserModel WHERE globalId = ? AND gatewayId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (globalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, globalId);
    }
    _argIndex = 2;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserModel>() {
      @Override
      public UserModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaster");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfSecondaryPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryPhones");
          final UserModel _result;
          // The first row only; no match gives null rather than an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpModelId;
            _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
            final String _tmpGlobalId;
            if (_cursor.isNull(_cursorIndexOfGlobalId)) {
              _tmpGlobalId = null;
            } else {
              _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
            }
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpPictureUrl;
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null;
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final Long _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            final Date _tmpCreatedOn_1;
            _tmpCreatedOn_1 = JsonConverters.INSTANCE.fromTimestamp(_tmpCreatedOn);
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final boolean _tmpIsMaster;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMaster);
            _tmpIsMaster = _tmp != 0;
            final boolean _tmpIsMe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp_1 != 0;
            final List<String> _tmpSecondaryPhones;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSecondaryPhones)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSecondaryPhones);
            }
            _tmpSecondaryPhones = __dbConverters.stringToStringList(_tmp_2);
            _result = new UserModel(_tmpModelId,_tmpGlobalId,_tmpGatewayId,_tmpAlias,_tmpPictureUrl,_tmpPhoneNumber,_tmpCreatedOn_1,_tmpLocale,_tmpIsMaster,_tmpIsMe,_tmpSecondaryPhones);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here, unlike in the Flow reads, because this callable runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the full list for one gateway and re-queries on every UserModel change; the statement is
  // bound once and released only on finalize.
  @Override
  public Flow<List<UserModel>> observeUsers(final String gatewayId) {
    // isMe DESC puts the flagged row first; the rest follow by alias in ascending order, where
    // SQLite places NULL aliases before any text.
    final String _sql = "SELECT * FROM UserModel WHERE gatewayId = ? ORDER BY isMe DESC, alias";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gatewayId binds NULL, so the query matches no rows and emits an empty list.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final String[] _tablesArray = new String[] {"UserModel"};
    return CoroutinesRoom.createFlow(__db, false, _tablesArray, new Callable<List<UserModel>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<UserModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaster");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfSecondaryPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryPhones");
          // Sized to the row count; a gateway with no users yields an empty list, never null.
          final List<UserModel> _result = new ArrayList<UserModel>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited once in query order.
          while (_cursor.moveToNext()) {
            final UserModel _item;
            final long _tmpModelId;
            _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
            final String _tmpGlobalId;
            if (_cursor.isNull(_cursorIndexOfGlobalId)) {
              _tmpGlobalId = null;
            } else {
              _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
            }
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpPictureUrl;
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null;
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final Long _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            final Date _tmpCreatedOn_1;
            _tmpCreatedOn_1 = JsonConverters.INSTANCE.fromTimestamp(_tmpCreatedOn);
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final boolean _tmpIsMaster;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMaster);
            _tmpIsMaster = _tmp != 0;
            final boolean _tmpIsMe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp_1 != 0;
            final List<String> _tmpSecondaryPhones;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSecondaryPhones)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSecondaryPhones);
            }
            _tmpSecondaryPhones = __dbConverters.stringToStringList(_tmp_2);
            // Field order in the constructor must match the model's declared order; a swap between
            // same-typed strings would not be caught at compile time.
            _item = new UserModel(_tmpModelId,_tmpGlobalId,_tmpGatewayId,_tmpAlias,_tmpPictureUrl,_tmpPhoneNumber,_tmpCreatedOn_1,_tmpLocale,_tmpIsMaster,_tmpIsMe,_tmpSecondaryPhones);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Writes the number to each isMe row in the table; a null number stores NULL there.
  @Override
  public Object updateMyPhone(final String number, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMyPhone.acquire();
        if (number == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, number);
        }
        __db.beginTransaction();
        try {
          // The changed-row count is dropped; when no row has isMe = 1, the call still completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMyPhone.release(_stmt);
        }
      }
    }), $completion);
  }

  // userId binds into the globalId match, and isMaster is stored as 1 or 0. For example,
  // updateUserMaster("g1", "u7", true) runs SET isMaster = 1 WHERE globalId = 'u7' AND gatewayId =
  // 'g1'.
  @Override
  public Object updateUserMaster(final String gatewayId, final String userId,
      final boolean isMaster, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserMaster.acquire();
        int _argIndex = 1;
        final int _tmp;
        // true becomes 1 and false becomes 0, matching how the adapters store the flag.
        _tmp = isMaster ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        if (gatewayId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gatewayId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUserMaster.release(_stmt);
        }
      }
    }), $completion);
  }

  // Binds name, then userId against globalId, then gatewayId. For example, updateUserName("g1",
  // "u7", "Anna") sets alias 'Anna' on the row with globalId 'u7' in gateway 'g1'; a null name
  // stores NULL.
  @Override
  public Object updateUserName(final String gatewayId, final String userId, final String name,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        if (gatewayId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gatewayId);
        }
        __db.beginTransaction();
        try {
          // Executes inside the transaction; if it throws, the finally block still ends the
          // transaction and releases the statement.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUserName.release(_stmt);
        }
      }
    }), $completion);
  }
}
