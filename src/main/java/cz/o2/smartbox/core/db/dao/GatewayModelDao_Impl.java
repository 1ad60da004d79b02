/*
 * Keeps gateway records in the SQLite table GatewayModel through Room and hands them to Kotlin
 * coroutine callers. Writes pass a GatewayModel through one of three adapters that bind its 23
 * properties to positional placeholders, while reads walk a Cursor and rebuild each GatewayModel
 * with the same columns in the same constructor order. Suspend methods take a Continuation and run
 * their work through CoroutinesRoom.execute, and the observe methods return Flows that re-run
 * their query when the GatewayModel table is invalidated. The model column goes through the shared
 * EnumAdapters singleton and the icon column through the two private switch helpers at the end, so
 * stored text and enum values must stay in step across every write and read path.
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

import cz.o2.smartbox.common.entity.BoxIconType;
import cz.o2.smartbox.core.converter.EnumAdapters;
import cz.o2.smartbox.core.db.model.GatewayModel;
import cz.o2.smartbox.core.enums.GatewayModelType;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Unchecked warnings are silenced for the whole class, so a raw or mismatched generic type added
 * here will not be flagged at compile time.
 */
@SuppressWarnings("unchecked")
public final class GatewayModelDao_Impl implements GatewayModelDao {
  /**
   * Every adapter, shared statement and query below is bound to this one database, so all reads,
   * writes and transactions in the class go through the same connection handling and the same
   * table invalidation tracking that the Flows depend on.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE, so inserting a gateway that clashes with an existing
   * row on a uniqueness constraint deletes the old row and writes the new one instead of failing;
   * both insert methods share it.
   */
  private final EntityInsertionAdapter<GatewayModel> __insertionAdapterOfGatewayModel;

  /**
   * Deletes a row chosen only by the entity's globalId; the other 22 properties of the passed
   * object are ignored, so a stale copy still deletes the current row.
   */
  private final EntityDeletionOrUpdateAdapter<GatewayModel> __deletionAdapterOfGatewayModel;

  /**
   * Rewrites every column of the row whose globalId matches the entity; used by both update
   * methods.
   */
  private final EntityDeletionOrUpdateAdapter<GatewayModel> __updateAdapterOfGatewayModel;

  /**
   * Reusable statement that empties the whole table; it is handed out by acquire and must be given
   * back with release after each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  /**
   * Reusable statement that deletes one row by globalId, with the id bound fresh on every use
   * before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGateway;

  /**
   * Builds the adapters and shared statements once per instance; each one supplies its SQL text
   * through createQuery, and the bind methods must fill placeholders in exactly the column order
   * that text lists.
   */
  public GatewayModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGatewayModel = new EntityInsertionAdapter<GatewayModel>(__db) {
      @Override
      public String createQuery() {
        // The 23 columns and 23 placeholders pair up by position: placeholder 1 is globalId and
        // placeholder 23 is gatewayGroupId, and bind below uses the same numbering, so adding or
        // moving a column means changing this string and every index in bind together.
        return "INSERT OR REPLACE INTO `GatewayModel` (`globalId`,`macAddress`,`vendor`,`serialNumber`,`fwVersion`,`model`,`name`,`icon`,`firstConnect`,`publicKey`,`armed`,`connected`,`fireAlarmSince`,`securityBreachSince`,`lastSecurityBreachSensor`,`lastFireAlarmSensor`,`waterLeakAlarmSince`,`lastWaterLeakAlarmSensor`,`suspended`,`blacklisted`,`paired`,`country`,`gatewayGroupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GatewayModel value) {
        // Nullable text properties are written as SQL NULL rather than failing; the same pattern
        // repeats for macAddress, vendor, serialNumber, fwVersion, name, publicKey, the sensor
        // fields and country.
        if (value.getGlobalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGlobalId());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMacAddress());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVendor());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSerialNumber());
        }
        if (value.getFwVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFwVersion());
        }
        // The model enum is turned into text by EnumAdapters, and whatever that converter returns,
        // including null, decides between a text value and NULL in column 6.
        final String _tmp = EnumAdapters.INSTANCE.stringFromGatewayModelType(value.getModel());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        // A null icon becomes NULL directly, and only a non-null icon reaches the private helper,
        // which throws IllegalArgumentException for any BoxIconType constant not listed in its
        // switch, so such an icon aborts the whole insert.
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, GatewayModelDao_Impl.this.__BoxIconType_enumToString(value.getIcon()));
        }
        // firstConnect is a primitive long, so it is always bound as a number and this column
        // never receives NULL from this adapter.
        stmt.bindLong(9, value.getFirstConnect());
        if (value.getPublicKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPublicKey());
        }
        // armed is a three-state Boolean stored as an integer: true is written as 1, false as 0,
        // and null as NULL, which the read methods turn back into true, false and null.
        final Integer _tmp_1;
        if (value.getArmed() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getArmed() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // connected uses the same three-state encoding as armed, going through an Integer so that
        // null survives as NULL instead of being coerced to 0.
        final Integer _tmp_2;
        if (value.getConnected() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getConnected() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        // The alarm and breach timestamps are nullable Long values, so a missing time is kept as
        // NULL rather than 0; reads restore null for these columns.
        if (value.getFireAlarmSince() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getFireAlarmSince());
        }
        if (value.getSecurityBreachSince() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSecurityBreachSince());
        }
        if (value.getLastSecurityBreachSensor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastSecurityBreachSensor());
        }
        if (value.getLastFireAlarmSensor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastFireAlarmSensor());
        }
        if (value.getWaterLeakAlarmSince() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getWaterLeakAlarmSince());
        }
        if (value.getLastWaterLeakAlarmSensor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLastWaterLeakAlarmSensor());
        }
        // suspended and blacklisted are primitive booleans, so they are always written as 0 or 1
        // and never as NULL, unlike armed, connected and paired.
        final int _tmp_3 = value.getSuspended() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        final int _tmp_4 = value.getBlacklisted() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        // paired keeps the three-state encoding, and its NULL matters to the list queries, which
        // sort on this column.
        final Integer _tmp_5;
        if (value.getPaired() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getPaired() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_5);
        }
        if (value.getCountry() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCountry());
        }
        // gatewayGroupId is a primitive int widened to long for binding, so it is always present
        // and never NULL.
        stmt.bindLong(23, value.getGatewayGroupId());
      }
    };
    // The delete statement keys only on globalId, so bind fills a single placeholder.
    this.__deletionAdapterOfGatewayModel = new EntityDeletionOrUpdateAdapter<GatewayModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GatewayModel` WHERE `globalId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GatewayModel value) {
        // A null globalId binds NULL, and because globalId = NULL is never true in SQL, such a
        // delete removes no rows and reports a count of 0.
        if (value.getGlobalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGlobalId());
        }
      }
    };
    // UPDATE OR ABORT makes a constraint violation stop this statement and undo its changes,
    // raising an exception that also skips setTransactionSuccessful in the calling method, so the
    // enclosing transaction is rolled back.
    this.__updateAdapterOfGatewayModel = new EntityDeletionOrUpdateAdapter<GatewayModel>(__db) {
      @Override
      public String createQuery() {
        // The statement has 24 placeholders: 1 to 23 are the new column values in the insert
        // order, and 24 is the globalId in the WHERE clause.
        return "UPDATE OR ABORT `GatewayModel` SET `globalId` = ?,`macAddress` = ?,`vendor` = ?,`serialNumber` = ?,`fwVersion` = ?,`model` = ?,`name` = ?,`icon` = ?,`firstConnect` = ?,`publicKey` = ?,`armed` = ?,`connected` = ?,`fireAlarmSince` = ?,`securityBreachSince` = ?,`lastSecurityBreachSensor` = ?,`lastFireAlarmSensor` = ?,`waterLeakAlarmSince` = ?,`lastWaterLeakAlarmSensor` = ?,`suspended` = ?,`blacklisted` = ?,`paired` = ?,`country` = ?,`gatewayGroupId` = ? WHERE `globalId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GatewayModel value) {
        // Placeholders 1 to 23 are bound exactly as in the insertion adapter, so any change to one
        // bind block has to be copied to the other.
        if (value.getGlobalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGlobalId());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMacAddress());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVendor());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSerialNumber());
        }
        if (value.getFwVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFwVersion());
        }
        final String _tmp = EnumAdapters.INSTANCE.stringFromGatewayModelType(value.getModel());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, GatewayModelDao_Impl.this.__BoxIconType_enumToString(value.getIcon()));
        }
        stmt.bindLong(9, value.getFirstConnect());
        if (value.getPublicKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPublicKey());
        }
        final Integer _tmp_1;
        if (value.getArmed() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getArmed() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getConnected() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getConnected() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.getFireAlarmSince() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getFireAlarmSince());
        }
        if (value.getSecurityBreachSince() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSecurityBreachSince());
        }
        if (value.getLastSecurityBreachSensor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastSecurityBreachSensor());
        }
        if (value.getLastFireAlarmSensor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastFireAlarmSensor());
        }
        if (value.getWaterLeakAlarmSince() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getWaterLeakAlarmSince());
        }
        if (value.getLastWaterLeakAlarmSensor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLastWaterLeakAlarmSensor());
        }
        final int _tmp_3 = value.getSuspended() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        final int _tmp_4 = value.getBlacklisted() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        final Integer _tmp_5;
        if (value.getPaired() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getPaired() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_5);
        }
        if (value.getCountry() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCountry());
        }
        stmt.bindLong(23, value.getGatewayGroupId());
        // The WHERE key reads the same getGlobalId as placeholder 1, so an update can never move a
        // row to a different globalId; a gateway whose id changed has to be deleted and inserted
        // instead.
        if (value.getGlobalId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGlobalId());
        }
      }
    };
    // Shared no-argument statement for clearing the table; since it has no parameters, nothing is
    // bound between acquire and execute.
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GatewayModel";
        return _query;
      }
    };
    // Shared statement for removing one gateway; deleteGateway binds its only placeholder just
    // before running it.
    this.__preparedStmtOfDeleteGateway = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GatewayModel WHERE globalId = ?";
        return _query;
      }
    };
  }

  /**
   * Removes every gateway inside a write transaction run by CoroutinesRoom.execute and returns
   * Unit once the delete is committed; an empty table is not an error and simply deletes nothing.
   */
  @Override
  public Object deleteAllItems(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; the finally block must call release so
        // the statement can be reused by the next call even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
        __db.beginTransaction();
        // setTransactionSuccessful is reached only if the delete does not throw, so endTransaction
        // commits on success and rolls back on any exception.
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before release, so the transaction is closed out before the
          // statement is handed back for reuse.
          __db.endTransaction();
          __preparedStmtOfDeleteAllItems.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes at most one gateway by its id in a write transaction; an id with no matching row
   * deletes nothing, and a null id is bound as NULL and also matches nothing.
   */
  @Override
  public Object deleteGateway(final String gatewayId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGateway.acquire();
        // Placeholders are numbered from 1, and this statement has just the one, the id in the
        // WHERE clause.
        int _argIndex = 1;
        if (gatewayId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gatewayId);
        }
        // Binding happens before the transaction starts; the execute, commit and release steps
        // then follow the same order as in deleteAllItems.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteGateway.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspends until the first row of the table is read, or returns null when the table is empty.
   */
  @Override
  public Object getFirstGateway(final Continuation<? super GatewayModel> continuation) {
    // LIMIT 0, 1 means skip zero rows and return one; with no ORDER BY, which stored gateway
    // counts as first is whatever order SQLite returns, not any documented ranking.
    final String _sql = "SELECT * FROM GatewayModel LIMIT 0, 1";
    // The query object comes from a pool with zero bind arguments and must be given back with
    // release, which the finally block below does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is passed to CoroutinesRoom.execute so that cancelling the calling
    // coroutine can abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GatewayModel>() {
      @Override
      public GatewayModel call() throws Exception {
        // The false argument asks DBUtil.query not to copy the cursor into memory first, so rows
        // are read straight from the open cursor and it must be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once, before reading any row, and
          // getColumnIndexOrThrow throws if a column is missing from the result, so a schema
          // without one of these 23 columns fails here rather than yielding wrong values.
          final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fwVersion");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfFirstConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "firstConnect");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "armed");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfFireAlarmSince = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmSince");
          final int _cursorIndexOfSecurityBreachSince = CursorUtil.getColumnIndexOrThrow(_cursor, "securityBreachSince");
          final int _cursorIndexOfLastSecurityBreachSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSecurityBreachSensor");
          final int _cursorIndexOfLastFireAlarmSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFireAlarmSensor");
          final int _cursorIndexOfWaterLeakAlarmSince = CursorUtil.getColumnIndexOrThrow(_cursor, "waterLeakAlarmSince");
          final int _cursorIndexOfLastWaterLeakAlarmSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWaterLeakAlarmSensor");
          final int _cursorIndexOfSuspended = CursorUtil.getColumnIndexOrThrow(_cursor, "suspended");
          final int _cursorIndexOfBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklisted");
          final int _cursorIndexOfPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "paired");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfGatewayGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayGroupId");
          final GatewayModel _result;
          // moveToFirst returns false on an empty result, which is the only way this method
          // returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpGlobalId;
            if (_cursor.isNull(_cursorIndexOfGlobalId)) {
              _tmpGlobalId = null;
            } else {
              _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpVendor;
            if (_cursor.isNull(_cursorIndexOfVendor)) {
              _tmpVendor = null;
            } else {
              _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpFwVersion;
            if (_cursor.isNull(_cursorIndexOfFwVersion)) {
              _tmpFwVersion = null;
            } else {
              _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
            }
            final GatewayModelType _tmpModel;
            // The model text is read with an explicit null check and then always handed to
            // EnumAdapters, so the converter decides what a NULL or an unknown model string
            // becomes.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfModel);
            }
            _tmpModel = EnumAdapters.INSTANCE.gatewayModelTypeFromString(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final BoxIconType _tmpIcon;
            // The icon column is read without an isNull check; a NULL icon comes back from
            // getString as null and the helper returns null, while any text not among its case
            // labels throws IllegalArgumentException and fails the whole read.
            _tmpIcon = __BoxIconType_stringToEnum(_cursor.getString(_cursorIndexOfIcon));
            final long _tmpFirstConnect;
            // firstConnect goes into a primitive long, so a NULL stored in this column would be
            // read as 0 rather than null.
            _tmpFirstConnect = _cursor.getLong(_cursorIndexOfFirstConnect);
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            // Three-state decoding for armed: NULL gives null, 0 gives false, and any other
            // integer gives true, so a stored 2 also reads as true.
            final Boolean _tmpArmed;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfArmed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfArmed);
            }
            if (_tmp_1 == null) {
              _tmpArmed = null;
            } else {
              _tmpArmed = _tmp_1 != 0;
            }
            final Boolean _tmpConnected;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfConnected);
            }
            if (_tmp_2 == null) {
              _tmpConnected = null;
            } else {
              _tmpConnected = _tmp_2 != 0;
            }
            final Long _tmpFireAlarmSince;
            if (_cursor.isNull(_cursorIndexOfFireAlarmSince)) {
              _tmpFireAlarmSince = null;
            } else {
              _tmpFireAlarmSince = _cursor.getLong(_cursorIndexOfFireAlarmSince);
            }
            final Long _tmpSecurityBreachSince;
            if (_cursor.isNull(_cursorIndexOfSecurityBreachSince)) {
              _tmpSecurityBreachSince = null;
            } else {
              _tmpSecurityBreachSince = _cursor.getLong(_cursorIndexOfSecurityBreachSince);
            }
            final String _tmpLastSecurityBreachSensor;
            if (_cursor.isNull(_cursorIndexOfLastSecurityBreachSensor)) {
              _tmpLastSecurityBreachSensor = null;
            } else {
              _tmpLastSecurityBreachSensor = _cursor.getString(_cursorIndexOfLastSecurityBreachSensor);
            }
            final String _tmpLastFireAlarmSensor;
            if (_cursor.isNull(_cursorIndexOfLastFireAlarmSensor)) {
              _tmpLastFireAlarmSensor = null;
            } else {
              _tmpLastFireAlarmSensor = _cursor.getString(_cursorIndexOfLastFireAlarmSensor);
            }
            final Long _tmpWaterLeakAlarmSince;
            if (_cursor.isNull(_cursorIndexOfWaterLeakAlarmSince)) {
              _tmpWaterLeakAlarmSince = null;
            } else {
              _tmpWaterLeakAlarmSince = _cursor.getLong(_cursorIndexOfWaterLeakAlarmSince);
            }
            final String _tmpLastWaterLeakAlarmSensor;
            if (_cursor.isNull(_cursorIndexOfLastWaterLeakAlarmSensor)) {
              _tmpLastWaterLeakAlarmSensor = null;
            } else {
              _tmpLastWaterLeakAlarmSensor = _cursor.getString(_cursorIndexOfLastWaterLeakAlarmSensor);
            }
            // suspended and blacklisted decode into primitive booleans with no null check, so a
            // NULL in either column reads as 0 and becomes false.
            final boolean _tmpSuspended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSuspended);
            _tmpSuspended = _tmp_3 != 0;
            final boolean _tmpBlacklisted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfBlacklisted);
            _tmpBlacklisted = _tmp_4 != 0;
            // paired decodes like armed and connected, keeping NULL as null instead of false.
            final Boolean _tmpPaired;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPaired)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfPaired);
            }
            if (_tmp_5 == null) {
              _tmpPaired = null;
            } else {
              _tmpPaired = _tmp_5 != 0;
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            // gatewayGroupId is read as an int, matching the int that bind widens to long when
            // writing.
            final int _tmpGatewayGroupId;
            _tmpGatewayGroupId = _cursor.getInt(_cursorIndexOfGatewayGroupId);
            // The constructor arguments follow the column order of the insert statement, and every
            // read method repeats this exact list, so adding a field means updating each of them
            // together.
            _result = new GatewayModel(_tmpGlobalId,_tmpMacAddress,_tmpVendor,_tmpSerialNumber,_tmpFwVersion,_tmpModel,_tmpName,_tmpIcon,_tmpFirstConnect,_tmpPublicKey,_tmpArmed,_tmpConnected,_tmpFireAlarmSince,_tmpSecurityBreachSince,_tmpLastSecurityBreachSensor,_tmpLastFireAlarmSensor,_tmpWaterLeakAlarmSince,_tmpLastWaterLeakAlarmSensor,_tmpSuspended,_tmpBlacklisted,_tmpPaired,_tmpCountry,_tmpGatewayGroupId);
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

  /**
   * Looks up one gateway by id on a read connection and returns it, or null when no row matches.
   */
  @Override
  public Object getGatewayDb(final String globalId,
      final Continuation<? super GatewayModel> continuation) {
    // The WHERE clause uses the single placeholder that the following lines bind before the query
    // is scheduled.
    final String _sql = "SELECT * FROM GatewayModel WHERE globalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null globalId binds NULL, and since globalId = NULL never matches, the call then returns
    // null rather than throwing.
    if (globalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, globalId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Cancellation works as in getFirstGateway, and the row mapping inside the callable is the
    // same column-by-column decoding used there.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GatewayModel>() {
      @Override
      public GatewayModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fwVersion");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfFirstConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "firstConnect");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "armed");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfFireAlarmSince = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmSince");
          final int _cursorIndexOfSecurityBreachSince = CursorUtil.getColumnIndexOrThrow(_cursor, "securityBreachSince");
          final int _cursorIndexOfLastSecurityBreachSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSecurityBreachSensor");
          final int _cursorIndexOfLastFireAlarmSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFireAlarmSensor");
          final int _cursorIndexOfWaterLeakAlarmSince = CursorUtil.getColumnIndexOrThrow(_cursor, "waterLeakAlarmSince");
          final int _cursorIndexOfLastWaterLeakAlarmSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWaterLeakAlarmSensor");
          final int _cursorIndexOfSuspended = CursorUtil.getColumnIndexOrThrow(_cursor, "suspended");
          final int _cursorIndexOfBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklisted");
          final int _cursorIndexOfPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "paired");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfGatewayGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayGroupId");
          final GatewayModel _result;
          // Only the first matching row is mapped; if more than one row had this globalId, the
          // rest would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpGlobalId;
            if (_cursor.isNull(_cursorIndexOfGlobalId)) {
              _tmpGlobalId = null;
            } else {
              _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpVendor;
            if (_cursor.isNull(_cursorIndexOfVendor)) {
              _tmpVendor = null;
            } else {
              _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpFwVersion;
            if (_cursor.isNull(_cursorIndexOfFwVersion)) {
              _tmpFwVersion = null;
            } else {
              _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
            }
            final GatewayModelType _tmpModel;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfModel);
            }
            _tmpModel = EnumAdapters.INSTANCE.gatewayModelTypeFromString(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final BoxIconType _tmpIcon;
            _tmpIcon = __BoxIconType_stringToEnum(_cursor.getString(_cursorIndexOfIcon));
            final long _tmpFirstConnect;
            _tmpFirstConnect = _cursor.getLong(_cursorIndexOfFirstConnect);
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final Boolean _tmpArmed;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfArmed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfArmed);
            }
            if (_tmp_1 == null) {
              _tmpArmed = null;
            } else {
              _tmpArmed = _tmp_1 != 0;
            }
            final Boolean _tmpConnected;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfConnected);
            }
            if (_tmp_2 == null) {
              _tmpConnected = null;
            } else {
              _tmpConnected = _tmp_2 != 0;
            }
            final Long _tmpFireAlarmSince;
            if (_cursor.isNull(_cursorIndexOfFireAlarmSince)) {
              _tmpFireAlarmSince = null;
            } else {
              _tmpFireAlarmSince = _cursor.getLong(_cursorIndexOfFireAlarmSince);
            }
            final Long _tmpSecurityBreachSince;
            if (_cursor.isNull(_cursorIndexOfSecurityBreachSince)) {
              _tmpSecurityBreachSince = null;
            } else {
              _tmpSecurityBreachSince = _cursor.getLong(_cursorIndexOfSecurityBreachSince);
            }
            final String _tmpLastSecurityBreachSensor;
            if (_cursor.isNull(_cursorIndexOfLastSecurityBreachSensor)) {
              _tmpLastSecurityBreachSensor = null;
            } else {
              _tmpLastSecurityBreachSensor = _cursor.getString(_cursorIndexOfLastSecurityBreachSensor);
            }
            final String _tmpLastFireAlarmSensor;
            if (_cursor.isNull(_cursorIndexOfLastFireAlarmSensor)) {
              _tmpLastFireAlarmSensor = null;
            } else {
              _tmpLastFireAlarmSensor = _cursor.getString(_cursorIndexOfLastFireAlarmSensor);
            }
            final Long _tmpWaterLeakAlarmSince;
            if (_cursor.isNull(_cursorIndexOfWaterLeakAlarmSince)) {
              _tmpWaterLeakAlarmSince = null;
            } else {
              _tmpWaterLeakAlarmSince = _cursor.getLong(_cursorIndexOfWaterLeakAlarmSince);
            }
            final String _tmpLastWaterLeakAlarmSensor;
            if (_cursor.isNull(_cursorIndexOfLastWaterLeakAlarmSensor)) {
              _tmpLastWaterLeakAlarmSensor = null;
            } else {
              _tmpLastWaterLeakAlarmSensor = _cursor.getString(_cursorIndexOfLastWaterLeakAlarmSensor);
            }
            final boolean _tmpSuspended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSuspended);
            _tmpSuspended = _tmp_3 != 0;
            final boolean _tmpBlacklisted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfBlacklisted);
            _tmpBlacklisted = _tmp_4 != 0;
            final Boolean _tmpPaired;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPaired)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfPaired);
            }
            if (_tmp_5 == null) {
              _tmpPaired = null;
            } else {
              _tmpPaired = _tmp_5 != 0;
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final int _tmpGatewayGroupId;
            _tmpGatewayGroupId = _cursor.getInt(_cursorIndexOfGatewayGroupId);
            // The row is rebuilt in the same constructor order as the other read methods.
            _result = new GatewayModel(_tmpGlobalId,_tmpMacAddress,_tmpVendor,_tmpSerialNumber,_tmpFwVersion,_tmpModel,_tmpName,_tmpIcon,_tmpFirstConnect,_tmpPublicKey,_tmpArmed,_tmpConnected,_tmpFireAlarmSince,_tmpSecurityBreachSince,_tmpLastSecurityBreachSensor,_tmpLastFireAlarmSensor,_tmpWaterLeakAlarmSince,_tmpLastWaterLeakAlarmSensor,_tmpSuspended,_tmpBlacklisted,_tmpPaired,_tmpCountry,_tmpGatewayGroupId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the one-argument query are released after the single run of this
          // lookup.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every stored gateway as a list, which is empty rather than null when the table has no
   * rows.
   */
  @Override
  public Object getGateways(final Continuation<? super List<GatewayModel>> continuation) {
    // Paired gateways come first because paired DESC puts 1 before 0, and SQLite sorts NULL as the
    // smallest value, so gateways with a NULL paired come after both; ties are broken by name
    // ascending, where a NULL name sorts first. For example, paired values 1, NULL and 0 come back
    // in the order 1, 0, NULL.
    final String _sql = "SELECT * FROM GatewayModel ORDER BY paired DESC, name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GatewayModel>>() {
      @Override
      public List<GatewayModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fwVersion");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfFirstConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "firstConnect");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "armed");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfFireAlarmSince = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmSince");
          final int _cursorIndexOfSecurityBreachSince = CursorUtil.getColumnIndexOrThrow(_cursor, "securityBreachSince");
          final int _cursorIndexOfLastSecurityBreachSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSecurityBreachSensor");
          final int _cursorIndexOfLastFireAlarmSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFireAlarmSensor");
          final int _cursorIndexOfWaterLeakAlarmSince = CursorUtil.getColumnIndexOrThrow(_cursor, "waterLeakAlarmSince");
          final int _cursorIndexOfLastWaterLeakAlarmSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWaterLeakAlarmSensor");
          final int _cursorIndexOfSuspended = CursorUtil.getColumnIndexOrThrow(_cursor, "suspended");
          final int _cursorIndexOfBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklisted");
          final int _cursorIndexOfPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "paired");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfGatewayGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayGroupId");
          // The list is sized from the cursor's row count up front, so it does not have to grow
          // while rows are added.
          final List<GatewayModel> _result = new ArrayList<GatewayModel>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext reads from the first row
          // onward and the loop ends cleanly after the last one or at once for an empty table.
          while(_cursor.moveToNext()) {
            final GatewayModel _item;
            final String _tmpGlobalId;
            if (_cursor.isNull(_cursorIndexOfGlobalId)) {
              _tmpGlobalId = null;
            } else {
              _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpVendor;
            if (_cursor.isNull(_cursorIndexOfVendor)) {
              _tmpVendor = null;
            } else {
              _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpFwVersion;
            if (_cursor.isNull(_cursorIndexOfFwVersion)) {
              _tmpFwVersion = null;
            } else {
              _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
            }
            final GatewayModelType _tmpModel;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfModel);
            }
            _tmpModel = EnumAdapters.INSTANCE.gatewayModelTypeFromString(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final BoxIconType _tmpIcon;
            _tmpIcon = __BoxIconType_stringToEnum(_cursor.getString(_cursorIndexOfIcon));
            final long _tmpFirstConnect;
            _tmpFirstConnect = _cursor.getLong(_cursorIndexOfFirstConnect);
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final Boolean _tmpArmed;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfArmed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfArmed);
            }
            if (_tmp_1 == null) {
              _tmpArmed = null;
            } else {
              _tmpArmed = _tmp_1 != 0;
            }
            final Boolean _tmpConnected;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfConnected);
            }
            if (_tmp_2 == null) {
              _tmpConnected = null;
            } else {
              _tmpConnected = _tmp_2 != 0;
            }
            final Long _tmpFireAlarmSince;
            if (_cursor.isNull(_cursorIndexOfFireAlarmSince)) {
              _tmpFireAlarmSince = null;
            } else {
              _tmpFireAlarmSince = _cursor.getLong(_cursorIndexOfFireAlarmSince);
            }
            final Long _tmpSecurityBreachSince;
            if (_cursor.isNull(_cursorIndexOfSecurityBreachSince)) {
              _tmpSecurityBreachSince = null;
            } else {
              _tmpSecurityBreachSince = _cursor.getLong(_cursorIndexOfSecurityBreachSince);
            }
            final String _tmpLastSecurityBreachSensor;
            if (_cursor.isNull(_cursorIndexOfLastSecurityBreachSensor)) {
              _tmpLastSecurityBreachSensor = null;
            } else {
              _tmpLastSecurityBreachSensor = _cursor.getString(_cursorIndexOfLastSecurityBreachSensor);
            }
            final String _tmpLastFireAlarmSensor;
            if (_cursor.isNull(_cursorIndexOfLastFireAlarmSensor)) {
              _tmpLastFireAlarmSensor = null;
            } else {
              _tmpLastFireAlarmSensor = _cursor.getString(_cursorIndexOfLastFireAlarmSensor);
            }
            final Long _tmpWaterLeakAlarmSince;
            if (_cursor.isNull(_cursorIndexOfWaterLeakAlarmSince)) {
              _tmpWaterLeakAlarmSince = null;
            } else {
              _tmpWaterLeakAlarmSince = _cursor.getLong(_cursorIndexOfWaterLeakAlarmSince);
            }
            final String _tmpLastWaterLeakAlarmSensor;
            if (_cursor.isNull(_cursorIndexOfLastWaterLeakAlarmSensor)) {
              _tmpLastWaterLeakAlarmSensor = null;
            } else {
              _tmpLastWaterLeakAlarmSensor = _cursor.getString(_cursorIndexOfLastWaterLeakAlarmSensor);
            }
            final boolean _tmpSuspended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSuspended);
            _tmpSuspended = _tmp_3 != 0;
            final boolean _tmpBlacklisted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfBlacklisted);
            _tmpBlacklisted = _tmp_4 != 0;
            final Boolean _tmpPaired;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPaired)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfPaired);
            }
            if (_tmp_5 == null) {
              _tmpPaired = null;
            } else {
              _tmpPaired = _tmp_5 != 0;
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final int _tmpGatewayGroupId;
            _tmpGatewayGroupId = _cursor.getInt(_cursorIndexOfGatewayGroupId);
            // Each row is decoded into its own GatewayModel with the same mapping as the
            // single-row methods and appended in cursor order, which keeps the ORDER BY ranking.
            _item = new GatewayModel(_tmpGlobalId,_tmpMacAddress,_tmpVendor,_tmpSerialNumber,_tmpFwVersion,_tmpModel,_tmpName,_tmpIcon,_tmpFirstConnect,_tmpPublicKey,_tmpArmed,_tmpConnected,_tmpFireAlarmSince,_tmpSecurityBreachSince,_tmpLastSecurityBreachSensor,_tmpLastFireAlarmSensor,_tmpWaterLeakAlarmSince,_tmpLastWaterLeakAlarmSensor,_tmpSuspended,_tmpBlacklisted,_tmpPaired,_tmpCountry,_tmpGatewayGroupId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released after the single run.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow that runs the id lookup now and again each time Room reports that the
   * GatewayModel table has changed, emitting the current row or null when it is missing or has
   * been deleted.
   */
  @Override
  public Flow<GatewayModel> observeGatewayDb(final String globalId) {
    // The id is bound once when the Flow is created, so every re-query looks up the same globalId.
    final String _sql = "SELECT * FROM GatewayModel WHERE globalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (globalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, globalId);
    }
    // The table name array tells Room which table's invalidation should trigger a new emission; a
    // change to any GatewayModel row re-runs this query, not only a change to the watched one.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"GatewayModel"}, new Callable<GatewayModel>() {
      @Override
      public GatewayModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fwVersion");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfFirstConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "firstConnect");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "armed");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfFireAlarmSince = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmSince");
          final int _cursorIndexOfSecurityBreachSince = CursorUtil.getColumnIndexOrThrow(_cursor, "securityBreachSince");
          final int _cursorIndexOfLastSecurityBreachSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSecurityBreachSensor");
          final int _cursorIndexOfLastFireAlarmSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFireAlarmSensor");
          final int _cursorIndexOfWaterLeakAlarmSince = CursorUtil.getColumnIndexOrThrow(_cursor, "waterLeakAlarmSince");
          final int _cursorIndexOfLastWaterLeakAlarmSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWaterLeakAlarmSensor");
          final int _cursorIndexOfSuspended = CursorUtil.getColumnIndexOrThrow(_cursor, "suspended");
          final int _cursorIndexOfBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklisted");
          final int _cursorIndexOfPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "paired");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfGatewayGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayGroupId");
          final GatewayModel _result;
          // An empty result emits null rather than ending the Flow, so collectors must handle null
          // for a gateway that does not exist yet or was removed.
          if(_cursor.moveToFirst()) {
            final String _tmpGlobalId;
            if (_cursor.isNull(_cursorIndexOfGlobalId)) {
              _tmpGlobalId = null;
            } else {
              _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpVendor;
            if (_cursor.isNull(_cursorIndexOfVendor)) {
              _tmpVendor = null;
            } else {
              _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpFwVersion;
            if (_cursor.isNull(_cursorIndexOfFwVersion)) {
              _tmpFwVersion = null;
            } else {
              _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
            }
            final GatewayModelType _tmpModel;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfModel);
            }
            _tmpModel = EnumAdapters.INSTANCE.gatewayModelTypeFromString(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final BoxIconType _tmpIcon;
            _tmpIcon = __BoxIconType_stringToEnum(_cursor.getString(_cursorIndexOfIcon));
            final long _tmpFirstConnect;
            _tmpFirstConnect = _cursor.getLong(_cursorIndexOfFirstConnect);
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final Boolean _tmpArmed;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfArmed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfArmed);
            }
            if (_tmp_1 == null) {
              _tmpArmed = null;
            } else {
              _tmpArmed = _tmp_1 != 0;
            }
            final Boolean _tmpConnected;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfConnected);
            }
            if (_tmp_2 == null) {
              _tmpConnected = null;
            } else {
              _tmpConnected = _tmp_2 != 0;
            }
            final Long _tmpFireAlarmSince;
            if (_cursor.isNull(_cursorIndexOfFireAlarmSince)) {
              _tmpFireAlarmSince = null;
            } else {
              _tmpFireAlarmSince = _cursor.getLong(_cursorIndexOfFireAlarmSince);
            }
            final Long _tmpSecurityBreachSince;
            if (_cursor.isNull(_cursorIndexOfSecurityBreachSince)) {
              _tmpSecurityBreachSince = null;
            } else {
              _tmpSecurityBreachSince = _cursor.getLong(_cursorIndexOfSecurityBreachSince);
            }
            final String _tmpLastSecurityBreachSensor;
            if (_cursor.isNull(_cursorIndexOfLastSecurityBreachSensor)) {
              _tmpLastSecurityBreachSensor = null;
            } else {
              _tmpLastSecurityBreachSensor = _cursor.getString(_cursorIndexOfLastSecurityBreachSensor);
            }
            final String _tmpLastFireAlarmSensor;
            if (_cursor.isNull(_cursorIndexOfLastFireAlarmSensor)) {
              _tmpLastFireAlarmSensor = null;
            } else {
              _tmpLastFireAlarmSensor = _cursor.getString(_cursorIndexOfLastFireAlarmSensor);
            }
            final Long _tmpWaterLeakAlarmSince;
            if (_cursor.isNull(_cursorIndexOfWaterLeakAlarmSince)) {
              _tmpWaterLeakAlarmSince = null;
            } else {
              _tmpWaterLeakAlarmSince = _cursor.getLong(_cursorIndexOfWaterLeakAlarmSince);
            }
            final String _tmpLastWaterLeakAlarmSensor;
            if (_cursor.isNull(_cursorIndexOfLastWaterLeakAlarmSensor)) {
              _tmpLastWaterLeakAlarmSensor = null;
            } else {
              _tmpLastWaterLeakAlarmSensor = _cursor.getString(_cursorIndexOfLastWaterLeakAlarmSensor);
            }
            final boolean _tmpSuspended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSuspended);
            _tmpSuspended = _tmp_3 != 0;
            final boolean _tmpBlacklisted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfBlacklisted);
            _tmpBlacklisted = _tmp_4 != 0;
            final Boolean _tmpPaired;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPaired)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfPaired);
            }
            if (_tmp_5 == null) {
              _tmpPaired = null;
            } else {
              _tmpPaired = _tmp_5 != 0;
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final int _tmpGatewayGroupId;
            _tmpGatewayGroupId = _cursor.getInt(_cursorIndexOfGatewayGroupId);
            // Each emission builds a new GatewayModel from the current row, using the same
            // constructor order as the other reads.
            _result = new GatewayModel(_tmpGlobalId,_tmpMacAddress,_tmpVendor,_tmpSerialNumber,_tmpFwVersion,_tmpModel,_tmpName,_tmpIcon,_tmpFirstConnect,_tmpPublicKey,_tmpArmed,_tmpConnected,_tmpFireAlarmSince,_tmpSecurityBreachSince,_tmpLastSecurityBreachSensor,_tmpLastFireAlarmSensor,_tmpWaterLeakAlarmSince,_tmpLastWaterLeakAlarmSensor,_tmpSuspended,_tmpBlacklisted,_tmpPaired,_tmpCountry,_tmpGatewayGroupId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this callable is garbage collected, since it
      // must outlive every re-run of the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow of the full gateway list that re-runs whenever the GatewayModel table changes,
   * using the same paired-then-name ordering as getGateways.
   */
  @Override
  public Flow<List<GatewayModel>> observeGateways() {
    final String _sql = "SELECT * FROM GatewayModel ORDER BY paired DESC, name ASC";
    // The query has no arguments, so nothing is bound; it is kept for the Flow's whole life and
    // released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"GatewayModel"}, new Callable<List<GatewayModel>>() {
      @Override
      public List<GatewayModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fwVersion");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfFirstConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "firstConnect");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "armed");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfFireAlarmSince = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmSince");
          final int _cursorIndexOfSecurityBreachSince = CursorUtil.getColumnIndexOrThrow(_cursor, "securityBreachSince");
          final int _cursorIndexOfLastSecurityBreachSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSecurityBreachSensor");
          final int _cursorIndexOfLastFireAlarmSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFireAlarmSensor");
          final int _cursorIndexOfWaterLeakAlarmSince = CursorUtil.getColumnIndexOrThrow(_cursor, "waterLeakAlarmSince");
          final int _cursorIndexOfLastWaterLeakAlarmSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWaterLeakAlarmSensor");
          final int _cursorIndexOfSuspended = CursorUtil.getColumnIndexOrThrow(_cursor, "suspended");
          final int _cursorIndexOfBlacklisted = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklisted");
          final int _cursorIndexOfPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "paired");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfGatewayGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayGroupId");
          // Every emission builds a new list from the current table contents, and an empty table
          // emits an empty list.
          final List<GatewayModel> _result = new ArrayList<GatewayModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GatewayModel _item;
            final String _tmpGlobalId;
            if (_cursor.isNull(_cursorIndexOfGlobalId)) {
              _tmpGlobalId = null;
            } else {
              _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpVendor;
            if (_cursor.isNull(_cursorIndexOfVendor)) {
              _tmpVendor = null;
            } else {
              _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpFwVersion;
            if (_cursor.isNull(_cursorIndexOfFwVersion)) {
              _tmpFwVersion = null;
            } else {
              _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
            }
            final GatewayModelType _tmpModel;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfModel);
            }
            _tmpModel = EnumAdapters.INSTANCE.gatewayModelTypeFromString(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final BoxIconType _tmpIcon;
            _tmpIcon = __BoxIconType_stringToEnum(_cursor.getString(_cursorIndexOfIcon));
            final long _tmpFirstConnect;
            _tmpFirstConnect = _cursor.getLong(_cursorIndexOfFirstConnect);
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final Boolean _tmpArmed;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfArmed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfArmed);
            }
            if (_tmp_1 == null) {
              _tmpArmed = null;
            } else {
              _tmpArmed = _tmp_1 != 0;
            }
            final Boolean _tmpConnected;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfConnected);
            }
            if (_tmp_2 == null) {
              _tmpConnected = null;
            } else {
              _tmpConnected = _tmp_2 != 0;
            }
            final Long _tmpFireAlarmSince;
            if (_cursor.isNull(_cursorIndexOfFireAlarmSince)) {
              _tmpFireAlarmSince = null;
            } else {
              _tmpFireAlarmSince = _cursor.getLong(_cursorIndexOfFireAlarmSince);
            }
            final Long _tmpSecurityBreachSince;
            if (_cursor.isNull(_cursorIndexOfSecurityBreachSince)) {
              _tmpSecurityBreachSince = null;
            } else {
              _tmpSecurityBreachSince = _cursor.getLong(_cursorIndexOfSecurityBreachSince);
            }
            final String _tmpLastSecurityBreachSensor;
            if (_cursor.isNull(_cursorIndexOfLastSecurityBreachSensor)) {
              _tmpLastSecurityBreachSensor = null;
            } else {
              _tmpLastSecurityBreachSensor = _cursor.getString(_cursorIndexOfLastSecurityBreachSensor);
            }
            final String _tmpLastFireAlarmSensor;
            if (_cursor.isNull(_cursorIndexOfLastFireAlarmSensor)) {
              _tmpLastFireAlarmSensor = null;
            } else {
              _tmpLastFireAlarmSensor = _cursor.getString(_cursorIndexOfLastFireAlarmSensor);
            }
            final Long _tmpWaterLeakAlarmSince;
            if (_cursor.isNull(_cursorIndexOfWaterLeakAlarmSince)) {
              _tmpWaterLeakAlarmSince = null;
            } else {
              _tmpWaterLeakAlarmSince = _cursor.getLong(_cursorIndexOfWaterLeakAlarmSince);
            }
            final String _tmpLastWaterLeakAlarmSensor;
            if (_cursor.isNull(_cursorIndexOfLastWaterLeakAlarmSensor)) {
              _tmpLastWaterLeakAlarmSensor = null;
            } else {
              _tmpLastWaterLeakAlarmSensor = _cursor.getString(_cursorIndexOfLastWaterLeakAlarmSensor);
            }
            final boolean _tmpSuspended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSuspended);
            _tmpSuspended = _tmp_3 != 0;
            final boolean _tmpBlacklisted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfBlacklisted);
            _tmpBlacklisted = _tmp_4 != 0;
            final Boolean _tmpPaired;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPaired)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfPaired);
            }
            if (_tmp_5 == null) {
              _tmpPaired = null;
            } else {
              _tmpPaired = _tmp_5 != 0;
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final int _tmpGatewayGroupId;
            _tmpGatewayGroupId = _cursor.getInt(_cursorIndexOfGatewayGroupId);
            _item = new GatewayModel(_tmpGlobalId,_tmpMacAddress,_tmpVendor,_tmpSerialNumber,_tmpFwVersion,_tmpModel,_tmpName,_tmpIcon,_tmpFirstConnect,_tmpPublicKey,_tmpArmed,_tmpConnected,_tmpFireAlarmSince,_tmpSecurityBreachSince,_tmpLastSecurityBreachSensor,_tmpLastFireAlarmSensor,_tmpWaterLeakAlarmSince,_tmpLastWaterLeakAlarmSensor,_tmpSuspended,_tmpBlacklisted,_tmpPaired,_tmpCountry,_tmpGatewayGroupId);
            // Rows are added in cursor order, so the emitted list keeps the ORDER BY ranking.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor after each run frees that result while the query stays reusable for
          // the next emission.
          _cursor.close();
        }
      }

      // As in observeGatewayDb, the pooled query is handed back only once this callable is
      // collected, not after each emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes the row whose globalId matches the entity and returns how many rows were removed, 0 or
   * 1 for a unique id, so callers can tell whether the gateway was present.
   */
  @Override
  public Object delete(final GatewayModel entity,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at 0 and receives the count from handle, which is also what a null
        // globalId or a missing row produces.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the entity's globalId into the deletion statement and returns the number
          // of rows that statement changed.
          _total +=__deletionAdapterOfGatewayModel.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts or replaces all given gateways in one transaction and returns the row ids in the same
   * order as the input; if any row fails, the exception skips setTransactionSuccessful, so none of
   * the rows are kept.
   */
  @Override
  public Object insert(final List<? extends GatewayModel> entities,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList runs the INSERT OR REPLACE statement once per entity and
          // collects each returned id, so an empty input list gives an empty result.
          List<Long> _result = __insertionAdapterOfGatewayModel.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites the stored row that has the entity's globalId; the affected-row count from handle is
   * discarded, so updating a gateway that is not stored completes with Unit and changes nothing.
   */
  @Override
  public Object update(final GatewayModel entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint violation raised by UPDATE OR ABORT propagates from here, and the finally
          // block then rolls the transaction back.
          __updateAdapterOfGatewayModel.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes each listed gateway by globalId in one transaction and returns the total number of
   * rows removed; for example, three entities of which one is not stored give 2.
   */
  @Override
  public Object delete(final List<? extends GatewayModel> entity,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete for each entity in turn and sums the changed-row counts
          // into _total.
          _total +=__deletionAdapterOfGatewayModel.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts or replaces a single gateway in a write transaction and returns the id reported for
   * the written row.
   */
  @Override
  public Object insert(final GatewayModel entity, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With INSERT OR REPLACE, writing a gateway whose key already exists replaces the old
          // row, so the returned id belongs to the newly written row.
          long _result = __insertionAdapterOfGatewayModel.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates every listed gateway in one transaction, so an exception on any of them rolls back all
   * of the list's updates; counts are not returned.
   */
  @Override
  public Object update(final List<? extends GatewayModel> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update statement once per entity, each matched by its own
          // globalId.
          __updateAdapterOfGatewayModel.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Turns an icon into the exact text stored in the icon column; null gives null, and a
   * BoxIconType constant with no case here throws IllegalArgumentException, so a new constant
   * needs a case in both this helper and the one below.
   */
  private String __BoxIconType_enumToString(final BoxIconType _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case House: return "House";
      case Apartments: return "Apartments";
      case Fireplace: return "Fireplace";
      case Bedroom: return "Bedroom";
      case Cafe: return "Cafe";
      case DiningRoom: return "DiningRoom";
      case Garage: return "Garage";
      case Fitness: return "Fitness";
      case Man: return "Man";
      case Woman: return "Woman";
      case Grandmother: return "Grandmother";
      case Grandfather: return "Grandfather";
      // This throw is the only path for a constant missing from the switch, and it aborts the
      // insert or update that is binding the row.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  /**
   * Turns stored icon text back into a BoxIconType; the match is exact and case-sensitive, so
   * "house" or text with extra spaces is rejected.
   */
  private BoxIconType __BoxIconType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "House": return BoxIconType.House;
      case "Apartments": return BoxIconType.Apartments;
      case "Fireplace": return BoxIconType.Fireplace;
      case "Bedroom": return BoxIconType.Bedroom;
      case "Cafe": return BoxIconType.Cafe;
      case "DiningRoom": return BoxIconType.DiningRoom;
      case "Garage": return BoxIconType.Garage;
      case "Fitness": return BoxIconType.Fitness;
      case "Man": return BoxIconType.Man;
      case "Woman": return BoxIconType.Woman;
      case "Grandmother": return BoxIconType.Grandmother;
      case "Grandfather": return BoxIconType.Grandfather;
      // Unknown icon text throws instead of returning null, so one bad icon value makes a whole
      // list read or Flow emission fail rather than being skipped.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  /**
   * Returns an empty list because this DAO declares no separate type converter classes; the model
   * column uses the EnumAdapters singleton directly and icons use the private helpers above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
