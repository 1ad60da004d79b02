/*
 * Maps NotificationModel objects to rows of the NotificationModel table and back, and exposes each
 * operation as a suspending call that delivers its result through a Kotlin Continuation. The
 * constructor builds insertion, deletion and update adapters plus three shared DELETE statements
 * once, all tied to the single RoomDatabase in __db. Write methods pass a Callable to
 * CoroutinesRoom.execute with true and wrap their statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception rolls the work back. Read methods
 * fill a pooled RoomSQLiteQuery, look up column indexes by name and rebuild NotificationModel
 * objects row by row. The type column holds the PushMessageType constant name, written and read
 * through the two private switch methods, so the SQL literals 'PAIR' and 'TOTP' and the raw type
 * strings passed to the delete methods must match those names exactly.
 */
package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.StringUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.o2.smartbox.core.db.model.NotificationModel;
import cz.o2.smartbox.core.enums.PushMessageType;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements NotificationModelDao against one RoomDatabase; the only state kept between calls is
 * the adapters and shared statements built in the constructor.
 */
public final class NotificationModelDao_Impl implements NotificationModelDao {
  /**
   * Database that every adapter, shared statement and query here runs against; it also supplies
   * the transaction calls that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so a conflict on a uniqueness constraint
   * replaces the old row instead of failing the insert.
   */
  private final EntityInsertionAdapter<NotificationModel> __insertionAdapterOfNotificationModel;

  /**
   * Deletes by the entity's id alone; the other fields of the passed model play no part in which
   * row goes.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationModel> __deletionAdapterOfNotificationModel;

  /**
   * Rewrites every column of the row whose id equals the entity's id; OR ABORT makes a constraint
   * conflict throw and abort that statement.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationModel> __updateAdapterOfNotificationModel;

  /**
   * Deletes by gatewayId and type together; the statement is reused across calls through acquire
   * and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotifs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

  /**
   * Deletes by type alone, across every gatewayId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotifsByType;

  /**
   * Builds every adapter and shared statement against the given database; nothing in this
   * constructor runs SQL, it only supplies the query text and binding code used later.
   */
  public NotificationModelDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationModel = new EntityInsertionAdapter<NotificationModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: id is 1, gatewayId 2, on through
        // isRead at 12, so adding a column means renumbering both this list and bind.
        return "INSERT OR REPLACE INTO `NotificationModel` (`id`,`gatewayId`,`type`,`campaignId`,`text`,`url`,`token`,`receivedTime`,`ttl`,`interval`,`totpCode`,`isRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once per entity before the statement executes; index n fills the nth placeholder of
      // createQuery.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NotificationModel entity) {
        // Each nullable String column binds SQL NULL when its getter returns null, because
        // bindString rejects a null value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getGatewayId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGatewayId());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          final String _tmp;
          // Stores the constant's name; a constant with no case in __PushMessageType_enumToString
          // throws here, inside the caller's transaction, so the whole write rolls back.
          _tmp = __PushMessageType_enumToString(entity.getType());
          statement.bindString(3, _tmp);
        }
        // campaignId is an int widened to long for binding; receivedTime, ttl and interval below
        // are already longs.
        statement.bindLong(4, entity.getCampaignId());
        if (entity.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getText());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        if (entity.getToken() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getToken());
        }
        statement.bindLong(8, entity.getReceivedTime());
        statement.bindLong(9, entity.getTtl());
        statement.bindLong(10, entity.getInterval());
        if (entity.getTotpCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTotpCode());
        }
        final int _tmp_1;
        // isRead is stored as 1 for true and 0 for false, and the read methods turn any nonzero
        // value back into true.
        _tmp_1 = entity.isRead() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
      }
    };
    this.__deletionAdapterOfNotificationModel = new EntityDeletionOrUpdateAdapter<NotificationModel>(__db) {
      @Override
      public String createQuery() {
        // A model with a null id binds NULL, and `id` = NULL matches no row in SQL, so such a
        // delete reports 0.
        return "DELETE FROM `NotificationModel` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NotificationModel entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfNotificationModel = new EntityDeletionOrUpdateAdapter<NotificationModel>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: the first twelve set the columns in the same order as the insert,
        // the thirteenth picks the row by id.
        return "UPDATE OR ABORT `NotificationModel` SET `id` = ?,`gatewayId` = ?,`type` = ?,`campaignId` = ?,`text` = ?,`url` = ?,`token` = ?,`receivedTime` = ?,`ttl` = ?,`interval` = ?,`totpCode` = ?,`isRead` = ? WHERE `id` = ?";
      }

      // Binds the same twelve values as the insertion adapter, then the id again for the WHERE
      // clause.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NotificationModel entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getGatewayId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGatewayId());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          final String _tmp;
          _tmp = __PushMessageType_enumToString(entity.getType());
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.getCampaignId());
        if (entity.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getText());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        if (entity.getToken() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getToken());
        }
        statement.bindLong(8, entity.getReceivedTime());
        statement.bindLong(9, entity.getTtl());
        statement.bindLong(10, entity.getInterval());
        if (entity.getTotpCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTotpCode());
        }
        final int _tmp_1;
        _tmp_1 = entity.isRead() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        // The WHERE id is the entity's own id, also written as column 1, so this update changes a
        // row's other fields but never moves it to a different id.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteNotifs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // type is compared as plain text, so callers must pass the exact constant name that
        // __PushMessageType_enumToString writes, for example "PAIR".
        final String _query = "DELETE FROM NotificationModel WHERE gatewayId = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by id with no other condition; a null id binds NULL and removes nothing.
        final String _query = "DELETE FROM NotificationModel WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotifsByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same text rule as the gateway delete: a type string that is not a stored constant name
        // matches no row.
        final String _query = "DELETE FROM NotificationModel WHERE type = ?";
        return _query;
      }
    };
  }

  /**
   * Turns a type into the text kept in the type column, the constant's name, and passes null
   * through as null. The default branch throws IllegalArgumentException, so a PushMessageType
   * constant added later needs a case here or every insert and update of such a model fails.
   */
  private String __PushMessageType_enumToString(final PushMessageType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case PAIR_REJECT:
      return "PAIR_REJECT";
      case PAIR:
      return "PAIR";
      case LOCK_POSSIBLE:
      return "LOCK_POSSIBLE";
      case UNLOCK_POSSIBLE:
      return "UNLOCK_POSSIBLE";
      case SECURITY_BREACH:
      return "SECURITY_BREACH";
      case SECURITY_BREACH_UNLOCK:
      return "SECURITY_BREACH_UNLOCK";
      case ALERT:
      return "ALERT";
      case NOTIFICATION:
      return "NOTIFICATION";
      case MOTION_DETECTED:
      return "MOTION_DETECTED";
      case CAMPAIGN:
      return "CAMPAIGN";
      case FIRE_DETECTED:
      return "FIRE_DETECTED";
      case ONOFF:
      return "ONOFF";
      case CHANGE_GW:
      return "CHANGE_GW";
      case NOTIFICATION_DELETED:
      return "NOTIFICATION_DELETED";
      case ARM_NOT_POSSIBLE:
      return "ARM_NOT_POSSIBLE";
      case CONNECTION_LOST:
      return "CONNECTION_LOST";
      case CONNECTION_LOST_INFO:
      return "CONNECTION_LOST_INFO";
      case NO_ACTIVE_PACKAGE:
      return "NO_ACTIVE_PACKAGE";
      case LOW_BATTERY_INFO:
      return "LOW_BATTERY_INFO";
      case WATER_LEAK_ALARM:
      return "WATER_LEAK_ALARM";
      case SECURITY_BREACH_CLEARED:
      return "SECURITY_BREACH_CLEARED";
      case FIRE_ALARM_CLEARED:
      return "FIRE_ALARM_CLEARED";
      case WATER_LEAK_ALARM_CLEARED:
      return "WATER_LEAK_ALARM_CLEARED";
      case TOTP:
      return "TOTP";
      case DOWNLOAD_PROGRESS:
      return "DOWNLOAD_PROGRESS";
      case DOWNLOAD_STATE:
      return "DOWNLOAD_STATE";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of __PushMessageType_enumToString, used while reading rows. A stored string with no
   * case, such as the name of a renamed or removed constant, throws IllegalArgumentException and
   * fails the whole read that meets it, not just that row.
   */
  private PushMessageType __PushMessageType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "PAIR_REJECT":
      return PushMessageType.PAIR_REJECT;
      case "PAIR":
      return PushMessageType.PAIR;
      case "LOCK_POSSIBLE":
      return PushMessageType.LOCK_POSSIBLE;
      case "UNLOCK_POSSIBLE":
      return PushMessageType.UNLOCK_POSSIBLE;
      case "SECURITY_BREACH":
      return PushMessageType.SECURITY_BREACH;
      case "SECURITY_BREACH_UNLOCK":
      return PushMessageType.SECURITY_BREACH_UNLOCK;
      case "ALERT":
      return PushMessageType.ALERT;
      case "NOTIFICATION":
      return PushMessageType.NOTIFICATION;
      case "MOTION_DETECTED":
      return PushMessageType.MOTION_DETECTED;
      case "CAMPAIGN":
      return PushMessageType.CAMPAIGN;
      case "FIRE_DETECTED":
      return PushMessageType.FIRE_DETECTED;
      case "ONOFF":
      return PushMessageType.ONOFF;
      case "CHANGE_GW":
      return PushMessageType.CHANGE_GW;
      case "NOTIFICATION_DELETED":
      return PushMessageType.NOTIFICATION_DELETED;
      case "ARM_NOT_POSSIBLE":
      return PushMessageType.ARM_NOT_POSSIBLE;
      case "CONNECTION_LOST":
      return PushMessageType.CONNECTION_LOST;
      case "CONNECTION_LOST_INFO":
      return PushMessageType.CONNECTION_LOST_INFO;
      case "NO_ACTIVE_PACKAGE":
      return PushMessageType.NO_ACTIVE_PACKAGE;
      case "LOW_BATTERY_INFO":
      return PushMessageType.LOW_BATTERY_INFO;
      case "WATER_LEAK_ALARM":
      return PushMessageType.WATER_LEAK_ALARM;
      case "SECURITY_BREACH_CLEARED":
      return PushMessageType.SECURITY_BREACH_CLEARED;
      case "FIRE_ALARM_CLEARED":
      return PushMessageType.FIRE_ALARM_CLEARED;
      case "WATER_LEAK_ALARM_CLEARED":
      return PushMessageType.WATER_LEAK_ALARM_CLEARED;
      case "TOTP":
      return PushMessageType.TOTP;
      case "DOWNLOAD_PROGRESS":
      return PushMessageType.DOWNLOAD_PROGRESS;
      case "DOWNLOAD_STATE":
      return PushMessageType.DOWNLOAD_STATE;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns no converter classes, because the one column that needs conversion, type, is handled
   * by the two private methods above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Removes the row matching the model's id and yields how many rows went, 0 when no row has that
   * id.
   */
  @Override
  public Object delete(final NotificationModel model, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // endTransaction commits only when setTransactionSuccessful ran first; an exception from
        // handle skips that call, so the change rolls back.
        __db.beginTransaction();
        try {
          // handle returns the affected-row count, which is added to a zero start so the result
          // equals the rows removed.
          int _tmpResult=__deletionAdapterOfNotificationModel.handle(model);
          int _result=0;
          _result+=_tmpResult;
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates one row by id; the affected-row count from handle is dropped, so an id with no
   * matching row goes unnoticed and still yields Unit.
   */
  @Override
  public Object update(final NotificationModel model,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNotificationModel.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every notification for one gateway and one type string and yields the number of rows
   * removed.
   */
  @Override
  public Object deleteNotifs(final String gatewayId, final String type,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared statement, binding happens before the transaction opens,
        // and release in the finally returns the statement after endTransaction whether or not the
        // delete threw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifs.acquire();
        int _argIndex = 1;
        if (gatewayId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gatewayId);
        }
        _argIndex = 2;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows the DELETE removed, boxed into the Integer
          // result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteNotifs.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Inserts the whole list in one transaction and yields SQLite row ids in input order; if any
   * element fails, for example on an unmapped type, the inserts already made from the list roll
   * back too.
   */
  @Override
  public Object insert(final List<? extends NotificationModel> model,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfNotificationModel.insertAndReturnIdsList(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs one UPDATE per element inside a single transaction, so the list is applied all or
   * nothing; rows missing for some ids are skipped without error.
   */
  @Override
  public Object update(final List<? extends NotificationModel> model,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNotificationModel.handleMultiple(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Yields the SQLite row id of the inserted row, a long separate from the String id column.
   */
  @Override
  public Object insert(final NotificationModel model, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfNotificationModel.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes each element by id in one transaction and yields the total; elements whose id matches
   * no row add 0. Example: three models where one id is absent give 2.
   */
  @Override
  public Object delete(final List<? extends NotificationModel> model,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _tmpResult=__deletionAdapterOfNotificationModel.handleMultiple(model);
          int _result=0;
          _result+=_tmpResult;
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Yields every row for gatewayId whose type is the literal 'PAIR', the text
   * __PushMessageType_enumToString writes for PAIR; no match gives an empty list, never null.
   */
  @Override
  public Object getPairNotifs(final String gatewayId,
      final Continuation<? super List<NotificationModel>> $completion) {
    final String _sql = "SELECT * FROM NotificationModel WHERE gatewayId = ? AND type = 'PAIR'";
    // The query comes from Room's pool sized for one argument and is handed back by release in the
    // finally below, so it must not be touched after the callable ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read runs without a transaction wrapped around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NotificationModel>>() {
      @Override
      public List<NotificationModel> call() throws Exception {
        // Column indexes are looked up by name once, before the loop, and throw if the SELECT *
        // result lacks one of the twelve columns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
          final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfTotpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "totpCode");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          // Presized to the cursor's row count; each moveToNext builds one model from the current
          // row.
          final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final PushMessageType _tmpType;
            final String _tmp;
            // type is read with no isNull check: Android's getString returns null for a NULL cell
            // and the converter passes null through, so the model gets a null type.
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __PushMessageType_stringToEnum(_tmp);
            final int _tmpCampaignId;
            // campaignId is read as int and the three time fields as long, matching the types the
            // model's constructor takes.
            _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final long _tmpReceivedTime;
            _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
            final long _tmpTtl;
            _tmpTtl = _cursor.getLong(_cursorIndexOfTtl);
            final long _tmpInterval;
            _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
            final String _tmpTotpCode;
            if (_cursor.isNull(_cursorIndexOfTotpCode)) {
              _tmpTotpCode = null;
            } else {
              _tmpTotpCode = _cursor.getString(_cursorIndexOfTotpCode);
            }
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            // Argument order must match NotificationModel's constructor, which follows the same
            // order as the columns.
            _item = new NotificationModel(_tmpId,_tmpGatewayId,_tmpType,_tmpCampaignId,_tmpText,_tmpUrl,_tmpToken,_tmpReceivedTime,_tmpTtl,_tmpInterval,_tmpTotpCode,_tmpIsRead);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when a conversion throws
          // partway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Deletes rows of one type across all gateways; type must be a stored constant name, and a null
   * type binds NULL, which matches nothing.
   */
  @Override
  public Object deleteNotifsByType(final String type,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Same acquire, bind, transaction and release order as deleteNotifs, with one argument.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifsByType.acquire();
        int _argIndex = 1;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteNotifsByType.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes by the id string and yields how many rows had that id.
   */
  @Override
  public Object deleteNotification(final String id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is released only after endTransaction, so it stays in use until the
        // delete is committed or rolled back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteNotification.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Looks up one notification by id and yields null when no row matches.
   */
  @Override
  public Object getNotification(final String id,
      final Continuation<? super NotificationModel> $completion) {
    final String _sql = "SELECT * FROM NotificationModel WHERE id = ?";
    // Pooled query with one argument; a null id binds NULL, which matches no row, so the result is
    // null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NotificationModel>() {
      @Override
      public NotificationModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
          final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfTotpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "totpCode");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final NotificationModel _result;
          // Only the first row is mapped; any further rows with the same id are left unread.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final PushMessageType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __PushMessageType_stringToEnum(_tmp);
            final int _tmpCampaignId;
            _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final long _tmpReceivedTime;
            _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
            final long _tmpTtl;
            _tmpTtl = _cursor.getLong(_cursorIndexOfTtl);
            final long _tmpInterval;
            _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
            final String _tmpTotpCode;
            if (_cursor.isNull(_cursorIndexOfTotpCode)) {
              _tmpTotpCode = null;
            } else {
              _tmpTotpCode = _cursor.getString(_cursorIndexOfTotpCode);
            }
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            _result = new NotificationModel(_tmpId,_tmpGatewayId,_tmpType,_tmpCampaignId,_tmpText,_tmpUrl,_tmpToken,_tmpReceivedTime,_tmpTtl,_tmpInterval,_tmpTotpCode,_tmpIsRead);
          } else {
            _result = null;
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
   * Yields rows of type 'TOTP' across every gateway; the query takes no arguments, so the pooled
   * query is acquired with a count of 0.
   */
  @Override
  public Object getTOTPNotifs(final Continuation<? super List<NotificationModel>> $completion) {
    final String _sql = "SELECT * FROM NotificationModel WHERE type ='TOTP'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Reads run with false, outside a transaction, like the other two queries.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NotificationModel>>() {
      @Override
      public List<NotificationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
          final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfTotpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "totpCode");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final PushMessageType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __PushMessageType_stringToEnum(_tmp);
            final int _tmpCampaignId;
            _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final long _tmpReceivedTime;
            _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
            final long _tmpTtl;
            _tmpTtl = _cursor.getLong(_cursorIndexOfTtl);
            final long _tmpInterval;
            _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
            final String _tmpTotpCode;
            if (_cursor.isNull(_cursorIndexOfTotpCode)) {
              _tmpTotpCode = null;
            } else {
              _tmpTotpCode = _cursor.getString(_cursorIndexOfTotpCode);
            }
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            _item = new NotificationModel(_tmpId,_tmpGatewayId,_tmpType,_tmpCampaignId,_tmpText,_tmpUrl,_tmpToken,_tmpReceivedTime,_tmpTtl,_tmpInterval,_tmpTotpCode,_tmpIsRead);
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
   * Deletes every row whose id appears in idList with one statement and yields the number removed.
   */
  @Override
  public Object deleteNotificationsById(final List<String> idList,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL text depends on the list size, so it is built and compiled on each call instead
        // of using a shared statement. Example: three ids give DELETE FROM NotificationModel WHERE
        // id IN (?,?,?), bound to indexes 1 to 3 in list order.
        final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM NotificationModel WHERE id IN (");
        final int _inputSize = idList.size();
        // An empty list appends no placeholders and binds nothing, leaving IN () in the text.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : idList) {
          // A null entry binds NULL, which equals no id, so it removes nothing while still taking
          // its placeholder slot.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction opens only after compiling and binding, so a failure in those steps
        // throws before any transaction exists.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
