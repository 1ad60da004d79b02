/*
 * Implements CampaignModelDao on Room. Every write runs its statements inside a transaction on
 * Room's coroutine executor through CoroutinesRoom.execute, so the suspend functions can be called
 * from the main thread. The single insert and insertIgnore use INSERT OR IGNORE, while the list
 * insert uses INSERT OR REPLACE. Delete and update match a row by the pair campaignId and
 * gatewayId. observeItems returns a Flow of one gateway's visible campaigns that re-queries when
 * the table changes, and deleteVisibleItems removes exactly that set.
 */
package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.o2.smartbox.core.db.model.CampaignModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over the CampaignModel table; rows are keyed by the pair (campaignId, gatewayId).
 */
public final class CampaignModelDao_Impl implements CampaignModelDao {
  /**
   * The database on which every statement, transaction and observed query of this DAO runs.
   */
  private final RoomDatabase __db;

  /**
   * The IGNORE adapter serves the single insert and insertIgnore: a row whose key pair already
   * exists is kept unchanged and the new one is dropped.
   */
  private final EntityInsertionAdapter<CampaignModel> __insertionAdapterOfCampaignModel;

  /**
   * The REPLACE adapter serves only the list insert: an existing row with the same key pair is
   * deleted and the new row takes its place.
   */
  private final EntityInsertionAdapter<CampaignModel> __insertionAdapterOfCampaignModel_1;

  /**
   * Matches on the two key columns only, so the other fields of the passed entity do not affect
   * which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<CampaignModel> __deletionAdapterOfCampaignModel;

  /**
   * Binds the new values to parameters 1 to 7 and the key pair to 8 and 9, both taken from the
   * same entity.
   */
  private final EntityDeletionOrUpdateAdapter<CampaignModel> __updateAdapterOfCampaignModel;

  /**
   * One compiled statement shared across calls; each use must acquire it and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVisibleItems;

  public CampaignModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCampaignModel = new EntityInsertionAdapter<CampaignModel>(__db) {
      @Override
      public String createQuery() {
        // The column order matches the indices bindCampaign writes, 1 to 7.
        return "INSERT OR IGNORE INTO `CampaignModel` (`campaignId`,`gatewayId`,`title`,`message`,`link`,`picture`,`hide`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CampaignModel entity) {
        bindCampaign(statement, entity);
      }
    };
    this.__insertionAdapterOfCampaignModel_1 = new EntityInsertionAdapter<CampaignModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CampaignModel` (`campaignId`,`gatewayId`,`title`,`message`,`link`,`picture`,`hide`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CampaignModel entity) {
        bindCampaign(statement, entity);
      }
    };
    this.__deletionAdapterOfCampaignModel = new EntityDeletionOrUpdateAdapter<CampaignModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CampaignModel` WHERE `campaignId` = ? AND `gatewayId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CampaignModel entity) {
        statement.bindLong(1, entity.getCampaignId());
        statement.bindString(2, entity.getGatewayId());
      }
    };
    this.__updateAdapterOfCampaignModel = new EntityDeletionOrUpdateAdapter<CampaignModel>(__db) {
      @Override
      public String createQuery() {
        // The WHERE key comes from the same entity as the SET values, so an update rewrites the
        // fields of an existing row but cannot move it to another key pair.
        return "UPDATE OR REPLACE `CampaignModel` SET `campaignId` = ?,`gatewayId` = ?,`title` = ?,`message` = ?,`link` = ?,`picture` = ?,`hide` = ? WHERE `campaignId` = ? AND `gatewayId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CampaignModel entity) {
        bindCampaign(statement, entity);
        statement.bindLong(8, entity.getCampaignId());
        statement.bindString(9, entity.getGatewayId());
      }
    };
    this.__preparedStmtOfDeleteVisibleItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the same filter observeItems uses, so it removes exactly the rows that flow
        // emits and leaves hidden rows in place.
        return "DELETE FROM CampaignModel WHERE gatewayId = ? AND hide = 0";
      }
    };
  }

  /**
   * Fills parameters 1 to 7 in the column order of the insert queries. link and picture may be
   * null and are bound as SQL NULL. hide is stored as 1 or 0, so true becomes 1.
   */
  private static void bindCampaign(SupportSQLiteStatement statement, CampaignModel entity) {
    statement.bindLong(1, entity.getCampaignId());
    statement.bindString(2, entity.getGatewayId());
    statement.bindString(3, entity.getTitle());
    statement.bindString(4, entity.getMessage());
    if (entity.getLink() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getLink());
    }
    if (entity.getPicture() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getPicture());
    }
    statement.bindLong(7, entity.getHide() ? 1 : 0);
  }

  /**
   * This entity needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final CampaignModel entity, final Continuation<? super Long> continuation) {
    // Passing true runs the callable on Room's transaction executor and suspends the caller until
    // it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new rowid, or -1 when IGNORE skipped the row because its key pair already
          // exists.
          final Long _result = __insertionAdapterOfCampaignModel.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends CampaignModel> entities,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned ids follow the order of the input list.
          final List<Long> _result = __insertionAdapterOfCampaignModel_1.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertIgnore(final List<CampaignModel> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows whose key pair exists are skipped silently; no ids are returned.
          __insertionAdapterOfCampaignModel.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final CampaignModel entity, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the number of rows removed, 0 when no row has the entity's key pair.
          final int _total = __deletionAdapterOfCampaignModel.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends CampaignModel> entities,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the sum of rows removed over all entities.
          final int _total = __deletionAdapterOfCampaignModel.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final CampaignModel entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of updated rows is discarded; an entity with no matching row changes
          // nothing.
          __updateAdapterOfCampaignModel.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<? extends CampaignModel> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCampaignModel.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object hideItem(final CampaignModel campaignModel,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default hideItem inside withTransaction, so its reads and writes
    // through this DAO commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CampaignModelDao.DefaultImpls.hideItem(CampaignModelDao_Impl.this, campaignModel, __cont), continuation);
  }

  @Override
  public Object deleteVisibleItems(final String gatewayId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts and released in finally after it ends, so the
        // shared statement is freed even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVisibleItems.acquire();
        _stmt.bindString(1, gatewayId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteVisibleItems.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<CampaignModel>> observeItems(final String gatewayId) {
    // Selects only rows with hide = 0 for one gateway, the same set deleteVisibleItems removes.
    final String _sql = "SELECT * FROM CampaignModel WHERE gatewayId = ? AND hide = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, gatewayId);
    // The flow re-runs the query after any write that touches the CampaignModel table, including
    // writes to other gateways' rows. For example, inserting a campaign for gateway B makes an
    // observer of gateway A receive its unchanged list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CampaignModel"}, new Callable<List<CampaignModel>>() {
      @Override
      public List<CampaignModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
          // The list is sized to the cursor's row count up front.
          final List<CampaignModel> _result = new ArrayList<CampaignModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpLink = _cursor.isNull(_cursorIndexOfLink) ? null : _cursor.getString(_cursorIndexOfLink);
            final String _tmpPicture = _cursor.isNull(_cursorIndexOfPicture) ? null : _cursor.getString(_cursorIndexOfPicture);
            // hide is read back as an int, and any value other than 0 means hidden.
            _result.add(new CampaignModel(_cursor.getInt(_cursorIndexOfCampaignId), _cursor.getString(_cursorIndexOfGatewayId), _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfMessage), _tmpLink, _tmpPicture, _cursor.getInt(_cursorIndexOfHide) != 0));
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or read throws.
          _cursor.close();
        }
      }

      // The query runs again on every table change, so the bound statement cannot be released
      // after the first run; it is released when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
