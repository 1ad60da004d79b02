/*
 * Stores and reads RuleModel rows in the SQLite table `RuleModel` through Room, behind the
 * RuleModelDao interface. Writes go through three entity adapters and one shared delete statement,
 * all built once in the constructor over the same RoomDatabase. Each write method opens a
 * transaction, runs its statement and marks the transaction successful only if nothing threw.
 * Reads bind a pooled RoomSQLiteQuery, turn each cursor row into a RuleModel through its
 * 16-argument constructor, then close the cursor and release the query. The two observe methods
 * keep their query for repeated runs and return Flows that run again whenever the table changes.
 */
package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.o2.smartbox.core.db.model.RuleModel;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every suspending method takes a Kotlin Continuation and returns Object, as Kotlin suspend
 * functions do when seen from Java: the result, or the marker that the call has suspended. The
 * work itself runs inside a Callable handed to CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RuleModelDao_Impl implements RuleModelDao {
  // The one database handle that every adapter, shared statement, query and transaction in this
  // class uses; transactions begin and end on it.
  private final RoomDatabase __db;

  // Writes all 16 columns with INSERT OR REPLACE, so a new row that clashes with an existing row
  // on a primary or unique key replaces that row instead of failing.
  private final EntityInsertionAdapter<RuleModel> __insertionAdapterOfRuleModel;

  // Deletes by `id` alone; no other field of the entity passed in affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<RuleModel> __deletionAdapterOfRuleModel;

  // Rewrites every column of the row whose `id` matches the entity, with OR ABORT conflict
  // handling.
  private final EntityDeletionOrUpdateAdapter<RuleModel> __updateAdapterOfRuleModel;

  // Holds the compiled gateway-and-id delete so that repeated deleteItemById calls can reuse one
  // statement instead of compiling SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemById;

  // Only builds the adapters and the shared statement; no SQL runs until one of the DAO methods is
  // called.
  public RuleModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRuleModel = new EntityInsertionAdapter<RuleModel>(__db) {
      @Override
      public String createQuery() {
        // The column list and the sixteen placeholders are positional, so parameter n in bind
        // below must write the column in position n here; reordering one side without the other
        // would store values in the wrong columns.
        return "INSERT OR REPLACE INTO `RuleModel` (`id`,`gatewayId`,`packageId`,`ruleTypeId`,`name`,`instanceName`,`description`,`minCount`,`maxCount`,`supported`,`active`,`hidden`,`scheduled`,`canBeAdded`,`recommended`,`simpleDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RuleModel entity) {
        // Primitive fields are bound directly. Nullable strings are checked first and written as
        // SQL NULL through bindNull rather than passed to bindString.
        statement.bindLong(1, entity.getId());
        if (entity.getGatewayId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGatewayId());
        }
        statement.bindLong(3, entity.getPackageId());
        statement.bindLong(4, entity.getRuleTypeId());
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getInstanceName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInstanceName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        statement.bindLong(8, entity.getMinCount());
        statement.bindLong(9, entity.getMaxCount());
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers turn
        // any nonzero value back into true, so a stored 2 would also read as true.
        final int _tmp = (entity.getSupported() ? 1 : 0);
        statement.bindLong(10, (long) (_tmp));
        final int _tmp_1 = (entity.getActive() ? 1 : 0);
        statement.bindLong(11, (long) (_tmp_1));
        final int _tmp_2 = (entity.getHidden() ? 1 : 0);
        statement.bindLong(12, (long) (_tmp_2));
        final int _tmp_3 = (entity.getScheduled() ? 1 : 0);
        statement.bindLong(13, (long) (_tmp_3));
        final int _tmp_4 = (entity.getCanBeAdded() ? 1 : 0);
        statement.bindLong(14, (long) (_tmp_4));
        final int _tmp_5 = (entity.getRecommended() ? 1 : 0);
        statement.bindLong(15, (long) (_tmp_5));
        // simpleDescription is parameter 16, the last of the insert's placeholders.
        if (entity.getSimpleDescription() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSimpleDescription());
        }
      }
    };
    this.__deletionAdapterOfRuleModel = new EntityDeletionOrUpdateAdapter<RuleModel>(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when its `id` equals the entity's id. An entity whose id has no
        // row removes nothing and adds 0 to the count.
        return "DELETE FROM `RuleModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RuleModel entity) {
        // Parameter 1 is the WHERE id; nothing else from the entity is read.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfRuleModel = new EntityDeletionOrUpdateAdapter<RuleModel>(__db) {
      @Override
      public String createQuery() {
        // SET lists the same 16 columns in the same order as the insert, and a 17th placeholder
        // carries the WHERE id. With OR ABORT a constraint conflict stops the statement with an
        // exception; the caller's transaction then ends without being marked successful and rolls
        // back.
        return "UPDATE OR ABORT `RuleModel` SET `id` = ?,`gatewayId` = ?,`packageId` = ?,`ruleTypeId` = ?,`name` = ?,`instanceName` = ?,`description` = ?,`minCount` = ?,`maxCount` = ?,`supported` = ?,`active` = ?,`hidden` = ?,`scheduled` = ?,`canBeAdded` = ?,`recommended` = ?,`simpleDescription` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RuleModel entity) {
        // Parameters 1 to 16 repeat the insert binding exactly, which keeps the SET values lined
        // up with the column list above.
        statement.bindLong(1, entity.getId());
        if (entity.getGatewayId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGatewayId());
        }
        statement.bindLong(3, entity.getPackageId());
        statement.bindLong(4, entity.getRuleTypeId());
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getInstanceName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInstanceName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        statement.bindLong(8, entity.getMinCount());
        statement.bindLong(9, entity.getMaxCount());
        final int _tmp = (entity.getSupported() ? 1 : 0);
        statement.bindLong(10, (long) (_tmp));
        final int _tmp_1 = (entity.getActive() ? 1 : 0);
        statement.bindLong(11, (long) (_tmp_1));
        final int _tmp_2 = (entity.getHidden() ? 1 : 0);
        statement.bindLong(12, (long) (_tmp_2));
        final int _tmp_3 = (entity.getScheduled() ? 1 : 0);
        statement.bindLong(13, (long) (_tmp_3));
        final int _tmp_4 = (entity.getCanBeAdded() ? 1 : 0);
        statement.bindLong(14, (long) (_tmp_4));
        final int _tmp_5 = (entity.getRecommended() ? 1 : 0);
        statement.bindLong(15, (long) (_tmp_5));
        if (entity.getSimpleDescription() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSimpleDescription());
        }
        // Parameter 17 is the WHERE key. It takes the same id that parameter 1 writes into `id`,
        // so the row keeps its key and matching goes by the entity's current id.
        statement.bindLong(17, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteItemById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so a rule is deleted only from the gateway given. A NULL
        // gatewayId makes `gatewayId = ?` evaluate to NULL in SQL, so no row matches and nothing
        // is deleted.
        final String _query = "DELETE FROM RuleModel WHERE gatewayId = ? AND id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RuleModel entity, final Continuation<? super Long> continuation) {
    // The `true` flag asks CoroutinesRoom to run the callable as transactional work. The caller
    // suspends until it finishes, and the callable's value becomes the coroutine's result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // begin, setTransactionSuccessful, then endTransaction in finally: if insertAndReturnId
        // throws, the success mark is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          // Returns the row id SQLite reports for the row just written. With REPLACE, this is the
          // id of the new row that took the old one's place.
          final Long _result = __insertionAdapterOfRuleModel.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends RuleModel> entity,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities are written in one transaction and their ids come back in input order.
          // Example: inserting three rules returns three ids, and if the second throws, none of
          // the three stays in the table.
          final List<Long> _result = __insertionAdapterOfRuleModel.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends RuleModel> entity,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at 0 and takes the number of rows the adapter reports deleted.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the id delete once per entity and adds up the affected rows.
          // Example: three entities where one id has no row gives 2.
          _total +=__deletionAdapterOfRuleModel.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final RuleModel entity, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // For one entity the count is the number of rows whose `id` matched: 0 when none did.
          _total +=__deletionAdapterOfRuleModel.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final RuleModel entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter's count of changed rows is thrown away, so an entity with no matching row
          // is a silent no-op and the method still returns Unit.
          __updateAdapterOfRuleModel.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<? extends RuleModel> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is updated in turn inside the one transaction. A conflict on any of them
          // aborts, and the whole batch rolls back.
          __updateAdapterOfRuleModel.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getItemById(final long id, final Continuation<? super RuleModel> continuation) {
    // Looks up by `id` only, with no gateway condition, unlike the list queries below.
    final String _sql = "SELECT * FROM RuleModel WHERE id = ?";
    // The query object comes from a pool with room for one argument. It must be released after
    // use, which the finally block below does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This signal goes to CoroutinesRoom.execute, which can use it to cancel the database call
    // when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // `false` means the read runs outside a transaction, unlike the writes above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RuleModel>() {
      @Override
      public RuleModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per query, not assumed.
          // getColumnIndexOrThrow throws if the result has no such column, so a schema without a
          // mapped field fails at read time rather than returning shifted data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfRuleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleTypeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfInstanceName = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "minCount");
          final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
          final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfCanBeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeAdded");
          final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
          final int _cursorIndexOfSimpleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleDescription");
          final RuleModel _result;
          // Only the first row is mapped. When no row has this id, the result is null, which the
          // Kotlin caller sees as a nullable RuleModel.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGatewayId;
            // Each nullable text column is tested with isNull before getString, so a SQL NULL
            // becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final int _tmpPackageId;
            // Counts and type identifiers are read with getInt into the entity's int fields,
            // although the adapters wrote them with bindLong.
            _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
            final int _tmpRuleTypeId;
            _tmpRuleTypeId = _cursor.getInt(_cursorIndexOfRuleTypeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpInstanceName;
            if (_cursor.isNull(_cursorIndexOfInstanceName)) {
              _tmpInstanceName = null;
            } else {
              _tmpInstanceName = _cursor.getString(_cursorIndexOfInstanceName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpMinCount;
            _tmpMinCount = _cursor.getInt(_cursorIndexOfMinCount);
            final int _tmpMaxCount;
            _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
            final boolean _tmpSupported;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSupported);
            // Any nonzero stored value counts as true, matching the 1/0 the adapters write.
            // Example: 1 gives true and 0 gives false.
            _tmpSupported = _tmp != 0;
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final boolean _tmpScheduled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfScheduled);
            _tmpScheduled = _tmp_3 != 0;
            final boolean _tmpCanBeAdded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeAdded);
            _tmpCanBeAdded = _tmp_4 != 0;
            final boolean _tmpRecommended;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRecommended);
            _tmpRecommended = _tmp_5 != 0;
            final String _tmpSimpleDescription;
            if (_cursor.isNull(_cursorIndexOfSimpleDescription)) {
              _tmpSimpleDescription = null;
            } else {
              _tmpSimpleDescription = _cursor.getString(_cursorIndexOfSimpleDescription);
            }
            // Arguments go to the constructor by position, in the same order as the table columns:
            // id, gatewayId, packageId, ruleTypeId, then the text, count and flag fields, and
            // simpleDescription last.
            _result = new RuleModel(_tmpId,_tmpGatewayId,_tmpPackageId,_tmpRuleTypeId,_tmpName,_tmpInstanceName,_tmpDescription,_tmpMinCount,_tmpMaxCount,_tmpSupported,_tmpActive,_tmpHidden,_tmpScheduled,_tmpCanBeAdded,_tmpRecommended,_tmpSimpleDescription);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both happen even when mapping a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllActiveItems(final String gatewayId,
      final Continuation<? super List<RuleModel>> continuation) {
    // Lists rules that are not hidden, are active and are not recommended, for one gateway.
    // Sorting by name uses SQLite's default binary collation, so NULL names come first, then
    // uppercase before lowercase. Example: names "alpha", "Zeta" and NULL come back as NULL,
    // "Zeta", "alpha".
    final String _sql = "SELECT * FROM RuleModel WHERE gatewayId = ? AND hidden = 0 AND active = 1 AND recommended = 0 ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gatewayId is bound as SQL NULL. `gatewayId = NULL` never holds, so the result is then
    // an empty list.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RuleModel>>() {
      @Override
      public List<RuleModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfRuleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleTypeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfInstanceName = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "minCount");
          final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
          final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfCanBeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeAdded");
          final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
          final int _cursorIndexOfSimpleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleDescription");
          // The list is sized from the row count ahead of time. With no matching rows it stays
          // empty and is returned as an empty list, not null.
          final List<RuleModel> _result = new ArrayList<RuleModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once, in ORDER
          // BY order.
          while(_cursor.moveToNext()) {
            final RuleModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final int _tmpPackageId;
            _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
            final int _tmpRuleTypeId;
            _tmpRuleTypeId = _cursor.getInt(_cursorIndexOfRuleTypeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpInstanceName;
            if (_cursor.isNull(_cursorIndexOfInstanceName)) {
              _tmpInstanceName = null;
            } else {
              _tmpInstanceName = _cursor.getString(_cursorIndexOfInstanceName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpMinCount;
            _tmpMinCount = _cursor.getInt(_cursorIndexOfMinCount);
            final int _tmpMaxCount;
            _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
            final boolean _tmpSupported;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSupported);
            _tmpSupported = _tmp != 0;
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final boolean _tmpScheduled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfScheduled);
            _tmpScheduled = _tmp_3 != 0;
            final boolean _tmpCanBeAdded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeAdded);
            _tmpCanBeAdded = _tmp_4 != 0;
            final boolean _tmpRecommended;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRecommended);
            _tmpRecommended = _tmp_5 != 0;
            final String _tmpSimpleDescription;
            if (_cursor.isNull(_cursorIndexOfSimpleDescription)) {
              _tmpSimpleDescription = null;
            } else {
              _tmpSimpleDescription = _cursor.getString(_cursorIndexOfSimpleDescription);
            }
            // Each row becomes a new RuleModel, built with the same positional argument order as
            // in getItemById.
            _item = new RuleModel(_tmpId,_tmpGatewayId,_tmpPackageId,_tmpRuleTypeId,_tmpName,_tmpInstanceName,_tmpDescription,_tmpMinCount,_tmpMaxCount,_tmpSupported,_tmpActive,_tmpHidden,_tmpScheduled,_tmpCanBeAdded,_tmpRecommended,_tmpSimpleDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllRecommendedItems(final String gatewayId,
      final Continuation<? super List<RuleModel>> continuation) {
    // Unlike getAllActiveItems, this query ignores `active`: any rule that is not hidden and has
    // recommended = 1 is returned, whether active or not.
    final String _sql = "SELECT * FROM RuleModel WHERE gatewayId = ? AND hidden = 0 AND recommended = 1 ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other gateway queries, a null gatewayId matches no row and produces an empty list.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RuleModel>>() {
      @Override
      public List<RuleModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfRuleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleTypeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfInstanceName = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "minCount");
          final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
          final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfCanBeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeAdded");
          final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
          final int _cursorIndexOfSimpleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleDescription");
          // Rows are mapped exactly as in getAllActiveItems; only the WHERE clause differs.
          final List<RuleModel> _result = new ArrayList<RuleModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RuleModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final int _tmpPackageId;
            _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
            final int _tmpRuleTypeId;
            _tmpRuleTypeId = _cursor.getInt(_cursorIndexOfRuleTypeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpInstanceName;
            if (_cursor.isNull(_cursorIndexOfInstanceName)) {
              _tmpInstanceName = null;
            } else {
              _tmpInstanceName = _cursor.getString(_cursorIndexOfInstanceName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpMinCount;
            _tmpMinCount = _cursor.getInt(_cursorIndexOfMinCount);
            final int _tmpMaxCount;
            _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
            final boolean _tmpSupported;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSupported);
            _tmpSupported = _tmp != 0;
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final boolean _tmpScheduled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfScheduled);
            _tmpScheduled = _tmp_3 != 0;
            final boolean _tmpCanBeAdded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeAdded);
            _tmpCanBeAdded = _tmp_4 != 0;
            final boolean _tmpRecommended;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRecommended);
            _tmpRecommended = _tmp_5 != 0;
            final String _tmpSimpleDescription;
            if (_cursor.isNull(_cursorIndexOfSimpleDescription)) {
              _tmpSimpleDescription = null;
            } else {
              _tmpSimpleDescription = _cursor.getString(_cursorIndexOfSimpleDescription);
            }
            _item = new RuleModel(_tmpId,_tmpGatewayId,_tmpPackageId,_tmpRuleTypeId,_tmpName,_tmpInstanceName,_tmpDescription,_tmpMinCount,_tmpMaxCount,_tmpSupported,_tmpActive,_tmpHidden,_tmpScheduled,_tmpCanBeAdded,_tmpRecommended,_tmpSimpleDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllItems(final String gatewayId,
      final Continuation<? super List<RuleModel>> continuation) {
    // Returns every rule of the gateway that is not hidden, whatever its active and recommended
    // flags, so its rows include those of both previous queries.
    final String _sql = "SELECT * FROM RuleModel WHERE gatewayId = ? AND hidden = 0 ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RuleModel>>() {
      @Override
      public List<RuleModel> call() throws Exception {
        // Same cursor-to-entity mapping as the two queries above, including closing the cursor and
        // releasing the query in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfRuleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleTypeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfInstanceName = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "minCount");
          final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
          final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfCanBeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeAdded");
          final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
          final int _cursorIndexOfSimpleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleDescription");
          final List<RuleModel> _result = new ArrayList<RuleModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RuleModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final int _tmpPackageId;
            _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
            final int _tmpRuleTypeId;
            _tmpRuleTypeId = _cursor.getInt(_cursorIndexOfRuleTypeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpInstanceName;
            if (_cursor.isNull(_cursorIndexOfInstanceName)) {
              _tmpInstanceName = null;
            } else {
              _tmpInstanceName = _cursor.getString(_cursorIndexOfInstanceName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpMinCount;
            _tmpMinCount = _cursor.getInt(_cursorIndexOfMinCount);
            final int _tmpMaxCount;
            _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
            final boolean _tmpSupported;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSupported);
            _tmpSupported = _tmp != 0;
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final boolean _tmpScheduled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfScheduled);
            _tmpScheduled = _tmp_3 != 0;
            final boolean _tmpCanBeAdded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeAdded);
            _tmpCanBeAdded = _tmp_4 != 0;
            final boolean _tmpRecommended;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRecommended);
            _tmpRecommended = _tmp_5 != 0;
            final String _tmpSimpleDescription;
            if (_cursor.isNull(_cursorIndexOfSimpleDescription)) {
              _tmpSimpleDescription = null;
            } else {
              _tmpSimpleDescription = _cursor.getString(_cursorIndexOfSimpleDescription);
            }
            _item = new RuleModel(_tmpId,_tmpGatewayId,_tmpPackageId,_tmpRuleTypeId,_tmpName,_tmpInstanceName,_tmpDescription,_tmpMinCount,_tmpMaxCount,_tmpSupported,_tmpActive,_tmpHidden,_tmpScheduled,_tmpCanBeAdded,_tmpRecommended,_tmpSimpleDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteItemById(final String gatewayId, final long ruleId,
      final Continuation<? super Unit> continuation) {
    // Runs as transactional work, like the adapter-based writes, but through the shared statement
    // prepared in the constructor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the cached compiled statement, or a new one if the cached one is in
        // use. Whatever it hands out must go back through release, which the finally block does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemById.acquire();
        int _argIndex = 1;
        if (gatewayId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gatewayId);
        }
        // Indexes follow the placeholder order in the SQL: gatewayId is 1 and the rule id is 2.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, ruleId);
        __db.beginTransaction();
        try {
          // The number of deleted rows is not returned; deleting a rule that does not exist
          // completes normally with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after the transaction ends and on every path, including when
          // the delete throws.
          __preparedStmtOfDeleteItemById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getRuleCountByType(final int ruleTypeId,
      final Continuation<? super Integer> continuation) {
    // Counts rules of one type across all gateways, because the query has no gatewayId condition.
    final String _sql = "SELECT COUNT(*) FROM RuleModel WHERE ruleTypeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ruleTypeId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always yields exactly one non-null row, so the result is 0
          // when nothing matches rather than null; the null branches cover an empty or NULL result
          // the query does not produce.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<Integer> observeActiveItemsCount(final String gatewayId) {
    // Uses the same filter as getAllActiveItems without ORDER BY, so for one gateway each emitted
    // count equals the size of that list at the same moment.
    final String _sql = "SELECT COUNT(*) FROM RuleModel WHERE gatewayId = ? AND hidden = 0 AND active = 1 AND recommended = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    // createFlow watches the `RuleModel` table. The callable runs when the Flow is collected and
    // again after each write that invalidates that table, emitting the new count each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RuleModel"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The same bound query runs on every emission, which is why only the cursor is closed in
        // finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is only released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<RuleModel>> observeAllItems(final String gatewayId) {
    // The observable counterpart of getAllItems: same filter and ordering, with a fresh list
    // emitted after each change to the table.
    final String _sql = "SELECT * FROM RuleModel WHERE gatewayId = ? AND hidden = 0 ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RuleModel"}, new Callable<List<RuleModel>>() {
      @Override
      public List<RuleModel> call() throws Exception {
        // Each run opens a new cursor on the shared query and maps every row exactly as
        // getAllItems does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfRuleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleTypeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfInstanceName = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "minCount");
          final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
          final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfCanBeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeAdded");
          final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
          final int _cursorIndexOfSimpleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleDescription");
          final List<RuleModel> _result = new ArrayList<RuleModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RuleModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final int _tmpPackageId;
            _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
            final int _tmpRuleTypeId;
            _tmpRuleTypeId = _cursor.getInt(_cursorIndexOfRuleTypeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpInstanceName;
            if (_cursor.isNull(_cursorIndexOfInstanceName)) {
              _tmpInstanceName = null;
            } else {
              _tmpInstanceName = _cursor.getString(_cursorIndexOfInstanceName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpMinCount;
            _tmpMinCount = _cursor.getInt(_cursorIndexOfMinCount);
            final int _tmpMaxCount;
            _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
            final boolean _tmpSupported;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSupported);
            _tmpSupported = _tmp != 0;
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final boolean _tmpScheduled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfScheduled);
            _tmpScheduled = _tmp_3 != 0;
            final boolean _tmpCanBeAdded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeAdded);
            _tmpCanBeAdded = _tmp_4 != 0;
            final boolean _tmpRecommended;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRecommended);
            _tmpRecommended = _tmp_5 != 0;
            final String _tmpSimpleDescription;
            if (_cursor.isNull(_cursorIndexOfSimpleDescription)) {
              _tmpSimpleDescription = null;
            } else {
              _tmpSimpleDescription = _cursor.getString(_cursorIndexOfSimpleDescription);
            }
            _item = new RuleModel(_tmpId,_tmpGatewayId,_tmpPackageId,_tmpRuleTypeId,_tmpName,_tmpInstanceName,_tmpDescription,_tmpMinCount,_tmpMaxCount,_tmpSupported,_tmpActive,_tmpHidden,_tmpScheduled,_tmpCanBeAdded,_tmpRecommended,_tmpSimpleDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the per-run cursor is closed here, because the query must stay usable for the
          // next emission.
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is only released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: every column this DAO maps is an integer or text handled directly, so
  // no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
