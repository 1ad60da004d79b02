/*
 * Stores and reads ServiceModel rows in one Room table, ServiceModel. The constructor builds three
 * statement adapters that hold the insert, delete and update SQL and copy entity fields into
 * positional parameters. Each write method runs one of these adapters inside a database
 * transaction through CoroutinesRoom.execute, so callers use it as a suspending call. The two read
 * methods bind a gateway id, and optionally a package group, then rebuild each cursor row into a
 * ServiceModel field by field. PackageGroup is kept as text holding the constant's name, and two
 * private switch helpers convert it in each direction; deletes and updates find rows by gatewayId
 * plus packageTypeId, not by id.
 */
package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.o2.smartbox.core.db.model.ServiceModel;
import cz.o2.smartbox.core.enums.PackageGroup;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceModelDao_Impl implements ServiceModelDao {
  // Database shared by all three adapters and every query; the write methods begin and end their
  // transactions on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means that when a new row conflicts with an existing row on a key or unique
  // constraint, SQLite deletes the old row and inserts the new one instead of failing.
  private final EntityInsertionAdapter<ServiceModel> __insertionAdapterOfServiceModel;

  // Matches rows only by gatewayId and packageTypeId, so the entity's other fields play no part in
  // choosing what is deleted.
  private final EntityDeletionOrUpdateAdapter<ServiceModel> __deletionAdapterOfServiceModel;

  // UPDATE OR ABORT makes a constraint conflict abort the statement and throw, which then rolls
  // back the surrounding transaction.
  private final EntityDeletionOrUpdateAdapter<ServiceModel> __updateAdapterOfServiceModel;

  public ServiceModelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceModel = new EntityInsertionAdapter<ServiceModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here must match bind indexes 1 to 9 below; reordering one without the
        // other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `ServiceModel` (`id`,`packageTypeId`,`packageGroup`,`gatewayId`,`name`,`description`,`price`,`currency`,`ordered`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServiceModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPackageTypeId());
        // Nullable fields are bound as SQL NULL. A non-null group is stored as its constant's
        // name, for example SMART_HOME becomes the text "SMART_HOME".
        if (entity.getPackageGroup() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, __PackageGroup_enumToString(entity.getPackageGroup()));
        }
        if (entity.getGatewayId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGatewayId());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        // Price is bound as a double. The read methods fetch it back with getFloat.
        statement.bindDouble(7, entity.getPrice());
        if (entity.getCurrency() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCurrency());
        }
        final int _tmp;
        // The boolean is stored as the integer 1 or 0, and the read methods turn any non-zero
        // value back into true.
        _tmp = entity.getOrdered() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    this.__deletionAdapterOfServiceModel = new EntityDeletionOrUpdateAdapter<ServiceModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If gatewayId is null, the bound NULL never compares equal in SQL, so no row is deleted
        // and the count is 0.
        return "DELETE FROM `ServiceModel` WHERE `gatewayId` = ? AND `packageTypeId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServiceModel entity) {
        if (entity.getGatewayId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGatewayId());
        }
        statement.bindLong(2, entity.getPackageTypeId());
      }
    };
    this.__updateAdapterOfServiceModel = new EntityDeletionOrUpdateAdapter<ServiceModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SET list rewrites every column, including id and the two key columns. The WHERE
        // clause finds the row by the entity's current gatewayId and packageTypeId.
        return "UPDATE OR ABORT `ServiceModel` SET `id` = ?,`packageTypeId` = ?,`packageGroup` = ?,`gatewayId` = ?,`name` = ?,`description` = ?,`price` = ?,`currency` = ?,`ordered` = ? WHERE `gatewayId` = ? AND `packageTypeId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServiceModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPackageTypeId());
        if (entity.getPackageGroup() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, __PackageGroup_enumToString(entity.getPackageGroup()));
        }
        if (entity.getGatewayId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGatewayId());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        statement.bindDouble(7, entity.getPrice());
        if (entity.getCurrency() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCurrency());
        }
        final int _tmp;
        _tmp = entity.getOrdered() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // Parameters 10 and 11 repeat the values bound at 4 and 2 to fill the WHERE clause. A null
        // gatewayId therefore matches no row, and the update changes nothing.
        if (entity.getGatewayId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGatewayId());
        }
        statement.bindLong(11, entity.getPackageTypeId());
      }
    };
  }

  // Maps each known constant to its name and null to null. A constant added to PackageGroup
  // without a case here throws IllegalArgumentException when a row with that group is written.
  private String __PackageGroup_enumToString(final PackageGroup _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case VIDEO_RECORDING: return "VIDEO_RECORDING";
        case SMART_HOME: return "SMART_HOME";
        case OLD: return "OLD";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of the writer above. Any stored text other than the three names throws, and that makes
  // the whole query fail rather than skipping the row.
  private PackageGroup __PackageGroup_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "VIDEO_RECORDING": return PackageGroup.VIDEO_RECORDING;
        case "SMART_HOME": return PackageGroup.SMART_HOME;
        case "OLD": return PackageGroup.OLD;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // The true flag marks the work as a transaction for CoroutinesRoom, which runs the callable off
  // the caller's thread and resumes the continuation with its result.
  @Override
  public Object delete(final ServiceModel entity, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If handle throws, the delete is rolled back and the exception reaches the
        // caller.
        __db.beginTransaction();
        try {
          // handle returns the number of rows the DELETE removed, so the result is 0 when no row
          // has that gatewayId and packageTypeId.
          _total += __deletionAdapterOfServiceModel.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insert(final ServiceModel entity, final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid SQLite assigned to the inserted row. Under REPLACE, a conflicting
          // old row is removed first, so the rowid belongs to the new row.
          final Long _result = __insertionAdapterOfServiceModel.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insert(final List<? extends ServiceModel> entities,
      final Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All inserts share one transaction, so a failure on any element rolls back every insert
          // in the batch. The returned ids follow the list's order.
          final List<Long> _result = __insertionAdapterOfServiceModel.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object update(final ServiceModel entity, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded. An entity whose key matches no row completes
          // without error and changes nothing.
          __updateAdapterOfServiceModel.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final List<? extends ServiceModel> entity,
      final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple adds up the rows removed for each entity; for example, deleting three
          // entities of which two exist returns 2.
          _total += __deletionAdapterOfServiceModel.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object update(final List<? extends ServiceModel> entity,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs every update in the batch in one transaction, so an abort on any element undoes
          // the earlier ones too.
          __updateAdapterOfServiceModel.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getServiceByGroup(final String gatewayId, final PackageGroup packageGroup,
      final Continuation<? super ServiceModel> p2) {
    // Only the first matching row is used. The query has no ORDER BY, so if several rows share the
    // gateway and group, SQLite's scan order decides which one is returned.
    final String _sql = "SELECT * FROM ServiceModel WHERE gatewayId = ? AND packageGroup = ?";
    // The query object comes from Room's shared pool sized for two arguments and must be released
    // after use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (gatewayId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gatewayId);
    }
    // A null group binds NULL, which no stored value equals. The lookup then finds nothing and the
    // result is null.
    if (packageGroup == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, __PackageGroup_enumToString(packageGroup));
    }
    // The signal lets CoroutinesRoom cancel the running SQLite query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ServiceModel>() {
      @Override
      @Nullable
      public ServiceModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up once by name before any row is read;
          // getColumnIndexOrThrow throws if the table lacks that column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageTypeId");
          final int _cursorIndexOfPackageGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "packageGroup");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered");
          final ServiceModel _result;
          // On an empty result moveToFirst returns false, so the method resolves to null instead
          // of throwing.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPackageTypeId;
            _tmpPackageTypeId = _cursor.getInt(_cursorIndexOfPackageTypeId);
            final PackageGroup _tmpPackageGroup;
            final String _tmp;
            // No isNull check is needed here because the converter already turns a null string
            // into a null PackageGroup.
            _tmp = _cursor.getString(_cursorIndexOfPackageGroup);
            _tmpPackageGroup = __PackageGroup_stringToEnum(_tmp);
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final boolean _tmpOrdered;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOrdered);
            _tmpOrdered = _tmp_1 != 0;
            _result = new ServiceModel(_tmpId,_tmpPackageTypeId,_tmpPackageGroup,_tmpGatewayId,_tmpName,_tmpDescription,_tmpPrice,_tmpCurrency,_tmpOrdered);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally returns both even when
          // mapping a row throws. A statement that runs once can be freed at this point.
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  @Override
  public Flow<List<ServiceModel>> observeServices(final String gatewayId) {
    // Rows are sorted by the stored group text first, then by name, so the list order follows the
    // alphabetical order of the group names.
    final String _sql = "SELECT * FROM ServiceModel WHERE gatewayId = ? ORDER BY packageGroup, name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (gatewayId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gatewayId);
    }
    // The flow runs this callable again each time Room reports a change to the ServiceModel table,
    // and it emits a newly built list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ServiceModel"}, new Callable<List<ServiceModel>>() {
      @Override
      @NonNull
      public List<ServiceModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageTypeId");
          final int _cursorIndexOfPackageGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "packageGroup");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered");
          // Sizing the list to the row count avoids growing it while rows are added.
          final List<ServiceModel> _result = new ArrayList<ServiceModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once; no
          // matching rows gives an empty list, never null.
          while (_cursor.moveToNext()) {
            final ServiceModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPackageTypeId;
            _tmpPackageTypeId = _cursor.getInt(_cursorIndexOfPackageTypeId);
            final PackageGroup _tmpPackageGroup;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPackageGroup);
            _tmpPackageGroup = __PackageGroup_stringToEnum(_tmp);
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final boolean _tmpOrdered;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOrdered);
            _tmpOrdered = _tmp_1 != 0;
            _item = new ServiceModel(_tmpId,_tmpPackageTypeId,_tmpPackageGroup,_tmpGatewayId,_tmpName,_tmpDescription,_tmpPrice,_tmpCurrency,_tmpOrdered);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same bound statement is reused on every
          // re-query of the flow.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because this class needs no separate type converter classes; the enum is
  // handled by the two private helpers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
