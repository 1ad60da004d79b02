/*
 * Stores and reads network devices for a gateway, and the streams that point at them by device
 * key, in SQLite through Room. Write methods use adapters and shared statements built once in the
 * constructor, and each write call runs in its own transaction through CoroutinesRoom.execute.
 * One-shot reads are suspend functions. The observe methods return Flows that Room re-runs
 * whenever a listed table changes. Reads that return NetworkDeviceModelFull walk the cursor twice:
 * the first pass collects device keys and booster keys, two batched IN lookups then fill maps, and
 * the second pass builds each device with its stream and booster device.
 */
package cz.o2.smartbox.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.o2.smartbox.core.converter.DbConverters;
import cz.o2.smartbox.core.converter.JsonConverters;
import cz.o2.smartbox.core.db.model.NetworkDeviceModel;
import cz.o2.smartbox.core.db.model.NetworkDeviceModelFull;
import cz.o2.smartbox.core.db.model.StreamModel;
import cz.o2.smartbox.core.db.model.StreamState;
import cz.o2.smartbox.core.enums.NetworkDeviceType;
import cz.o2.smartbox.core.enums.NetworkType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements every NetworkDeviceModelDao operation against one RoomDatabase. All SQL text, bind
 * positions and column reads live here. A change to the NetworkDeviceModel or StreamModel columns
 * therefore has to be made consistently in the adapters, the cursor mappers and the two relation
 * fetch helpers at the bottom.
 */
public final class NetworkDeviceModelDao_Impl implements NetworkDeviceModelDao {
  /**
   * The database that every adapter, shared statement and query here runs against. It also
   * supplies the beginTransaction, setTransactionSuccessful and endTransaction calls that bracket
   * each write and each relation read below.
   */
  private final RoomDatabase __db;

  /**
   * Writes StreamModel rows for insertStream and insertStreams. One adapter serves both a single
   * entity and a list, so both methods share the OR REPLACE behaviour of its query.
   */
  private final EntityInsertionAdapter<StreamModel> __insertionAdapterOfStreamModel;

  /**
   * Created together with the DAO and used only for NetworkType: networkTypeToString when binding
   * position 15, and stringToNetworkType on every read of networkTypeEnum, including the booster
   * fetch helper.
   */
  private final DbConverters __dbConverters = new DbConverters();

  /**
   * Binds all 25 NetworkDeviceModel columns. Both insert overloads use it; they differ only in
   * returning a single row id or a list of row ids.
   */
  private final EntityInsertionAdapter<NetworkDeviceModel> __insertionAdapterOfNetworkDeviceModel;

  /**
   * Deletes by key alone, so only the key of the entity passed in matters. The other 24 fields of
   * that entity are never read by this adapter.
   */
  private final EntityDeletionOrUpdateAdapter<NetworkDeviceModel> __deletionAdapterOfNetworkDeviceModel;

  /**
   * Rewrites every column of the row whose key equals the entity's key. Both update overloads go
   * through it, so an entity missing from the table is silently skipped.
   */
  private final EntityDeletionOrUpdateAdapter<NetworkDeviceModel> __updateAdapterOfNetworkDeviceModel;

  /**
   * Shared compiled statement for deleteAllItemsForGw. acquire hands it out and release returns it
   * for reuse, which is why the method releases it in a finally block after the transaction ends.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItemsForGw;

  /**
   * Shared compiled statement for removeCamera, with two parameters: the gateway id at position 1
   * and the key at position 2.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveCamera;

  /**
   * Builds each adapter and each shared statement around the same database instance. Every write
   * below therefore lands in the same SQLite file and takes part in the same transaction mechanism
   * as the reads.
   */
  public NetworkDeviceModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamModel = new EntityInsertionAdapter<StreamModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert with an existing primary key replace the stored row
        // instead of failing. The 14 placeholders must match the bind calls below position by
        // position, in the same order as the column list.
        return "INSERT OR REPLACE INTO `StreamModel` (`id`,`deviceKey`,`uRI`,`status`,`synchronizationSource`,`sessionId`,`videoType`,`videoRate`,`audioRate`,`audioType`,`videoSPS`,`videoVPS`,`videoPPS`,`videoCompression`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StreamModel entity) {
        // String columns all follow one rule: a null getter result binds SQL NULL at that
        // position, otherwise the text is bound. bindString rejects null, so without the null
        // branch a single absent field would make the whole insert throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDeviceKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceKey());
        }
        if (entity.getURI() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getURI());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          // Status is stored as the name of its constant, so PLAYING is stored as the text
          // PLAYING. A constant with no case in __StreamState_enumToString throws
          // IllegalArgumentException, and that aborts the insert transaction.
          String _tmp = __StreamState_enumToString(entity.getStatus());
          statement.bindString(4, _tmp);
        }
        // Positions 5 to 10 come from primitive getters, so they have no null branch and are
        // always bound as integers. The stream fetch helper reads the first two back with getLong
        // and the other four with getInt.
        statement.bindLong(5, entity.getSynchronizationSource());
        statement.bindLong(6, entity.getSessionId());
        statement.bindLong(7, entity.getVideoType());
        statement.bindLong(8, entity.getVideoRate());
        statement.bindLong(9, entity.getAudioRate());
        statement.bindLong(10, entity.getAudioType());
        // The three parameter strings at positions 11 to 13 and the compression text at position
        // 14 are nullable, and each is bound as SQL NULL when absent.
        if (entity.getVideoSPS() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVideoSPS());
        }
        if (entity.getVideoVPS() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVideoVPS());
        }
        if (entity.getVideoPPS() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVideoPPS());
        }
        if (entity.getVideoCompression() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getVideoCompression());
        }
      }
    };
    // Device row adapter. A new column needs a placeholder here, a bind in bind(), a SET entry in
    // the update adapter, a column in the booster fetch query and a read in every cursor mapper
    // below, or inserts and reads fall out of step.
    this.__insertionAdapterOfNetworkDeviceModel = new EntityInsertionAdapter<NetworkDeviceModel>(__db) {
      @Override
      public String createQuery() {
        // The 25 columns are in a fixed order that every reader also follows. With OR REPLACE,
        // inserting a device whose key already exists deletes the old row and writes the new one,
        // so every column is replaced, including columns the caller left null.
        return "INSERT OR REPLACE INTO `NetworkDeviceModel` (`key`,`gatewayId`,`active`,`internetBlocked`,`prioritized`,`discoverySource`,`name`,`deviceType`,`interfaceName`,`connectedViaBooster`,`boosterSynced`,`lastActive`,`tags`,`signalStrength`,`networkTypeEnum`,`username`,`password`,`firmwareVersion`,`physAddress`,`ipAddress`,`isIpReserved`,`cameraPicture`,`lastCameraPictureLoad`,`cameraModelId`,`isCameraFromDil`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NetworkDeviceModel entity) {
        // The key is bound first. It is the column that the delete adapter, the update adapter and
        // all single-device lookups match on.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getGatewayId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGatewayId());
        }
        // Booleans are stored as 1 or 0. Readers turn any non-zero integer back into true, and
        // queries such as observeActiveItems and observeSupportedCameras filter on the stored
        // value 1.
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.getInternetBlocked() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.getPrioritized() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        if (entity.getDiscoverySource() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDiscoverySource());
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        // Device type is stored as its constant name, so CAMERA is stored as the text CAMERA.
        // observeItemsOfType, getCameraItems and getItemsOfType compare against that same text.
        if (entity.getDeviceType() == null) {
          statement.bindNull(8);
        } else {
          String _tmp_3 = __NetworkDeviceType_enumToString(entity.getDeviceType());
          statement.bindString(8, _tmp_3);
        }
        if (entity.getInterfaceName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getInterfaceName());
        }
        // Holds the key of another device row, or null. Relation reads look that key up and attach
        // the device they find as the booster in NetworkDeviceModelFull.
        if (entity.getConnectedViaBooster() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getConnectedViaBooster());
        }
        final int _tmp_4 = entity.getBoosterSynced() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        // The shared JsonConverters instance turns the Date into a Long. Whatever the converter
        // returns, a null result is stored as SQL NULL rather than 0.
        final Long _tmpLastActive = JsonConverters.INSTANCE.dateToTimestamp(entity.getLastActive());
        if (_tmpLastActive == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmpLastActive);
        }
        if (entity.getTags() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTags());
        }
        // signalStrength is a primitive int and is always bound. observeLowSignalDevicesCount
        // compares it with <= against the caller's boundary.
        statement.bindLong(14, entity.getSignalStrength());
        // Unlike deviceType, network type goes through DbConverters. The null check is made on the
        // converted text, not on the getter, so the converter decides what a null or unmapped
        // network type becomes.
        final String _tmp_5 = __dbConverters.networkTypeToString(entity.getNetworkTypeEnum());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        if (entity.getUsername() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUsername());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPassword());
        }
        if (entity.getFirmwareVersion() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFirmwareVersion());
        }
        if (entity.getPhysAddress() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPhysAddress());
        }
        if (entity.getIpAddress() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getIpAddress());
        }
        // isIpReserved is a nullable Boolean with three stored states: true gives 1, false gives 0
        // and null stays SQL NULL. Every reader restores all three states.
        final Integer _tmp_6;
        final Boolean _tmp_7 = entity.isIpReserved();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_6);
        }
        if (entity.getCameraPicture() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCameraPicture());
        }
        // lastCameraPictureLoad is a primitive long with no null branch. Readers fetch it with
        // getLong, so a NULL in this column would read back as 0.
        statement.bindLong(23, entity.getLastCameraPictureLoad());
        if (entity.getCameraModelId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCameraModelId());
        }
        // isCameraFromDil is stored as 1 or 0. observeSupportedCameras selects rows where it is 1.
        final int _tmp_8 = entity.isCameraFromDil() ? 1 : 0;
        statement.bindLong(25, _tmp_8);
      }
    };
    // Deletion adapter that matches rows by key only. delete(...) wraps it in a transaction and
    // sums its affected-row counts.
    this.__deletionAdapterOfNetworkDeviceModel = new EntityDeletionOrUpdateAdapter<NetworkDeviceModel>(__db) {
      @Override
      public String createQuery() {
        // A key that is not in the table deletes nothing and adds 0 to the count that delete
        // returns.
        return "DELETE FROM `NetworkDeviceModel` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NetworkDeviceModel entity) {
        // A null key binds NULL. In SQL, key = NULL is never true, so an entity with a null key is
        // never deleted.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
      }
    };
    // Update adapter that writes every column back. Under UPDATE OR ABORT a constraint failure
    // throws, and because the caller's transaction then ends without being marked successful,
    // nothing from that call is kept.
    this.__updateAdapterOfNetworkDeviceModel = new EntityDeletionOrUpdateAdapter<NetworkDeviceModel>(__db) {
      @Override
      public String createQuery() {
        // The key appears twice: as a SET target at position 1 and in the WHERE clause at position
        // 26. Both receive the same entity key, so update can never change a device's key.
        return "UPDATE OR ABORT `NetworkDeviceModel` SET `key` = ?,`gatewayId` = ?,`active` = ?,`internetBlocked` = ?,`prioritized` = ?,`discoverySource` = ?,`name` = ?,`deviceType` = ?,`interfaceName` = ?,`connectedViaBooster` = ?,`boosterSynced` = ?,`lastActive` = ?,`tags` = ?,`signalStrength` = ?,`networkTypeEnum` = ?,`username` = ?,`password` = ?,`firmwareVersion` = ?,`physAddress` = ?,`ipAddress` = ?,`isIpReserved` = ?,`cameraPicture` = ?,`lastCameraPictureLoad` = ?,`cameraModelId` = ?,`isCameraFromDil` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NetworkDeviceModel entity) {
        // Position 1 writes the key onto itself. The row is selected by position 26 at the end of
        // bind().
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getGatewayId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGatewayId());
        }
        // Positions 3 to 25 repeat the insert adapter's conversions one for one, so a value
        // written by update reads back exactly like one written by insert.
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.getInternetBlocked() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.getPrioritized() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        if (entity.getDiscoverySource() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDiscoverySource());
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(8);
        } else {
          String _tmp_3 = __NetworkDeviceType_enumToString(entity.getDeviceType());
          statement.bindString(8, _tmp_3);
        }
        if (entity.getInterfaceName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getInterfaceName());
        }
        if (entity.getConnectedViaBooster() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getConnectedViaBooster());
        }
        final int _tmp_4 = entity.getBoosterSynced() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        final Long _tmpLastActive = JsonConverters.INSTANCE.dateToTimestamp(entity.getLastActive());
        if (_tmpLastActive == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmpLastActive);
        }
        if (entity.getTags() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTags());
        }
        statement.bindLong(14, entity.getSignalStrength());
        final String _tmp_5 = __dbConverters.networkTypeToString(entity.getNetworkTypeEnum());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        if (entity.getUsername() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUsername());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPassword());
        }
        if (entity.getFirmwareVersion() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFirmwareVersion());
        }
        if (entity.getPhysAddress() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPhysAddress());
        }
        if (entity.getIpAddress() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getIpAddress());
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = entity.isIpReserved();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_6);
        }
        if (entity.getCameraPicture() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCameraPicture());
        }
        statement.bindLong(23, entity.getLastCameraPictureLoad());
        if (entity.getCameraModelId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCameraModelId());
        }
        final int _tmp_8 = entity.isCameraFromDil() ? 1 : 0;
        statement.bindLong(25, _tmp_8);
        // WHERE parameter. If the entity's key is not stored, zero rows are updated, and the
        // update methods do not report that count.
        if (entity.getKey() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getKey());
        }
      }
    };
    // Shared statement that removes every device row of one gateway.
    this.__preparedStmtOfDeleteAllItemsForGw = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only NetworkDeviceModel rows are deleted. StreamModel rows whose deviceKey points at
        // those devices remain in their own table.
        final String _query = "DELETE FROM NetworkDeviceModel WHERE gatewayId = ?";
        return _query;
      }
    };
    // Shared statement that removes one device of one gateway.
    this.__preparedStmtOfRemoveCamera = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so a key that belongs to a different gateway deletes nothing.
        final String _query = "DELETE FROM NetworkDeviceModel WHERE gatewayId = ? AND `key` = ?";
        return _query;
      }
    };
  }

  /**
   * Stores one StreamModel, replacing any row with the same primary key, and suspends until the
   * write has finished.
   */
  @Override
  public Object insertStream(final StreamModel streamModel, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable through Room's transaction route for coroutines, so the write
    // runs off the caller's thread and completes $completion when done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert all or nothing. If insert throws,
        // setTransactionSuccessful is skipped, and endTransaction in finally rolls the insert
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStreamModel.insert(streamModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores a list of streams in a single transaction. Either every row is written or, if any bind
   * or insert throws, none are. An empty list commits an empty transaction.
   */
  @Override
  public Object insertStreams(final List<StreamModel> streamModels,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter loops over the list with one compiled statement, so 50 streams cost 50
          // executions but only one transaction.
          __insertionAdapterOfStreamModel.insert(streamModels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts devices and returns their SQLite row ids in the same order as the list. A device that
   * replaces an existing key reports the row id of the newly written row.
   */
  @Override
  public Object insert(final List<? extends NetworkDeviceModel> entity,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList collects one id per element, so three devices yield three ids.
          // The list is returned only after setTransactionSuccessful.
          List<Long> _result = __insertionAdapterOfNetworkDeviceModel.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the given devices by key and returns how many rows were actually removed. Keys that
   * are not in the table add 0 to that count.
   */
  @Override
  public Object delete(final List<? extends NetworkDeviceModel> entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple adds up the affected-row counts: deleting [A, B, missing] returns 2.
          // _total starts at 0, so an empty list returns 0.
          _total += __deletionAdapterOfNetworkDeviceModel.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates each listed device by key in one transaction. The count from handleMultiple is
   * discarded, so a caller cannot tell whether any row matched.
   */
  @Override
  public Object update(final List<? extends NetworkDeviceModel> entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If any row violates a constraint under OR ABORT, the exception escapes, and every
          // earlier update from this same list is rolled back with it.
          __updateAdapterOfNetworkDeviceModel.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Single-entity insert that returns the new row id as a Long once the transaction commits.
   */
  @Override
  public Object insert(final NetworkDeviceModel entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the row id of the written row; for a replaced key, that is
          // the id of the newly inserted replacement.
          long _result = __insertionAdapterOfNetworkDeviceModel.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes one device by key and returns 1 when a row was removed, or 0 when the key was not
   * stored.
   */
  @Override
  public Object delete(final NetworkDeviceModel entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // _total starts at 0 and takes handle's affected-row count, giving the same result shape
          // as the list overload.
          _total += __deletionAdapterOfNetworkDeviceModel.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates one device by key. Like the list overload, it returns Unit whether or not a row
   * matched.
   */
  @Override
  public Object update(final NetworkDeviceModel entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle's affected count is dropped here. A caller that must know whether the device
          // existed has to read it first, for example with getItemById.
          __updateAdapterOfNetworkDeviceModel.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes all device rows that belong to one gateway id and suspends until the delete has
   * committed.
   */
  @Override
  public Object deleteAllItemsForGw(final String gatewayId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside the callable, so it is bound and executed on the thread
        // that runs the transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItemsForGw.acquire();
        int _argIndex = 1;
        // A null gateway id binds NULL. Because gatewayId = NULL is never true in SQL, the call
        // then deletes nothing, not even rows whose gateway is null.
        if (gatewayId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gatewayId);
        }
        // Binding happens before beginTransaction because binding touches only the statement. The
        // execution itself sits inside the transaction.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows; this method ignores that
          // number and returns Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release follows endTransaction in the same finally block, so the statement goes
          // back for reuse even when the delete throws.
          __preparedStmtOfDeleteAllItemsForGw.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes the single device with this gateway id and key. All other rows of that gateway stay in
   * place.
   */
  @Override
  public Object removeCamera(final String gatewayId, final String key,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Follows the same acquire, bind, execute and release order as deleteAllItemsForGw, but
        // with two parameters.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCamera.acquire();
        int _argIndex = 1;
        if (gatewayId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gatewayId);
        }
        // Position 2 is the key. A null key matches no row, for the same reason a null gateway id
        // does.
        _argIndex = 2;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release comes after the transaction ends, which frees the shared statement for the
          // next removeCamera call even after a failure.
          __preparedStmtOfRemoveCamera.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Loads every device of a gateway once, sorted by name, and returns a plain list. Unlike
   * observeAllItems, it does not react to later changes.
   */
  @Override
  public Object getAllItems(final String gatewayId,
      final Continuation<? super List<NetworkDeviceModel>> $completion) {
    // COLLATE NOCASE ignores ASCII case when sorting, so apple, Banana and cherry come out in that
    // order. Rows with a null name sort before every named row.
    final String _sql = "SELECT * FROM NetworkDeviceModel WHERE gatewayId = ? ORDER BY name COLLATE NOCASE";
    // The query object comes from Room's pool sized for one argument. The finally block releases
    // it after the cursor is closed so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gateway id binds NULL, which matches no row, so the result is an empty list, not an
    // error.
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    // Each call creates a new signal, which is handed to CoroutinesRoom.execute together with the
    // callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction. A single SELECT needs none, and the read still runs off the
    // caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NetworkDeviceModel>>() {
      @Override
      public List<NetworkDeviceModel> call() throws Exception {
        // The cursor stays open only inside the following try block and is closed in its finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException if a column is missing, and the whole suspend call
          // then fails.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfInternetBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "internetBlocked");
          final int _cursorIndexOfPrioritized = CursorUtil.getColumnIndexOrThrow(_cursor, "prioritized");
          final int _cursorIndexOfDiscoverySource = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverySource");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
          final int _cursorIndexOfConnectedViaBooster = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedViaBooster");
          final int _cursorIndexOfBoosterSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "boosterSynced");
          final int _cursorIndexOfLastActive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActive");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
          final int _cursorIndexOfNetworkTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTypeEnum");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfPhysAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physAddress");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfIsIpReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isIpReserved");
          final int _cursorIndexOfCameraPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraPicture");
          final int _cursorIndexOfLastCameraPictureLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCameraPictureLoad");
          final int _cursorIndexOfCameraModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModelId");
          final int _cursorIndexOfIsCameraFromDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isCameraFromDil");
          // The initial capacity equals the row count, so the list never has to grow while it is
          // filled.
          final List<NetworkDeviceModel> _result = new ArrayList<NetworkDeviceModel>(_cursor.getCount());
          // Each row yields exactly one NetworkDeviceModel; no row is skipped or merged.
          while (_cursor.moveToNext()) {
            final NetworkDeviceModel _item;
            final String _tmpKey;
            // Nullable text columns are checked with isNull first and become Java null, never an
            // empty string.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            // Boolean columns are read as int: 0 is false and any other number is true, so a
            // stored 2 would still read as true.
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final boolean _tmpInternetBlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInternetBlocked);
            _tmpInternetBlocked = _tmp_1 != 0;
            final boolean _tmpPrioritized;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPrioritized);
            _tmpPrioritized = _tmp_2 != 0;
            final String _tmpDiscoverySource;
            if (_cursor.isNull(_cursorIndexOfDiscoverySource)) {
              _tmpDiscoverySource = null;
            } else {
              _tmpDiscoverySource = _cursor.getString(_cursorIndexOfDiscoverySource);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // deviceType is read without an isNull check. A NULL column gives a null string, which
            // the converter maps to null. An unknown name throws and fails the entire read.
            final NetworkDeviceType _tmpDeviceType;
            _tmpDeviceType = __NetworkDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
            final String _tmpInterfaceName;
            if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
              _tmpInterfaceName = null;
            } else {
              _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
            }
            final String _tmpConnectedViaBooster;
            if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
              _tmpConnectedViaBooster = null;
            } else {
              _tmpConnectedViaBooster = _cursor.getString(_cursorIndexOfConnectedViaBooster);
            }
            final boolean _tmpBoosterSynced;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfBoosterSynced);
            _tmpBoosterSynced = _tmp_3 != 0;
            // lastActive passes through a nullable Long, so SQL NULL reaches fromTimestamp as null
            // rather than as 0.
            final Date _tmpLastActive;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastActive)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastActive);
            }
            _tmpLastActive = JsonConverters.INSTANCE.fromTimestamp(_tmp_4);
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final int _tmpSignalStrength;
            _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
            // The network type text is handed to DbConverters even when it is null, leaving the
            // null case to the converter.
            final NetworkType _tmpNetworkTypeEnum;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNetworkTypeEnum)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNetworkTypeEnum);
            }
            _tmpNetworkTypeEnum = __dbConverters.stringToNetworkType(_tmp_5);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            final String _tmpPhysAddress;
            if (_cursor.isNull(_cursorIndexOfPhysAddress)) {
              _tmpPhysAddress = null;
            } else {
              _tmpPhysAddress = _cursor.getString(_cursorIndexOfPhysAddress);
            }
            final String _tmpIpAddress;
            if (_cursor.isNull(_cursorIndexOfIpAddress)) {
              _tmpIpAddress = null;
            } else {
              _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            }
            // A three-way read that mirrors the bind: NULL stays null, 0 becomes false and any
            // other value becomes true.
            final Boolean _tmpIsIpReserved;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsIpReserved)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsIpReserved);
            }
            if (_tmp_6 == null) {
              _tmpIsIpReserved = null;
            } else {
              _tmpIsIpReserved = _tmp_6 != 0;
            }
            final String _tmpCameraPicture;
            if (_cursor.isNull(_cursorIndexOfCameraPicture)) {
              _tmpCameraPicture = null;
            } else {
              _tmpCameraPicture = _cursor.getString(_cursorIndexOfCameraPicture);
            }
            // A primitive long read directly; a NULL in this column would come back as 0.
            final long _tmpLastCameraPictureLoad;
            _tmpLastCameraPictureLoad = _cursor.getLong(_cursorIndexOfLastCameraPictureLoad);
            final String _tmpCameraModelId;
            if (_cursor.isNull(_cursorIndexOfCameraModelId)) {
              _tmpCameraModelId = null;
            } else {
              _tmpCameraModelId = _cursor.getString(_cursorIndexOfCameraModelId);
            }
            final boolean _tmpIsCameraFromDil;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsCameraFromDil);
            _tmpIsCameraFromDil = _tmp_7 != 0;
            // The constructor arguments follow NetworkDeviceModel's parameter order, which is also
            // the column order of the insert statement. Swapping two same-typed arguments would
            // compile and still store wrong data.
            _item = new NetworkDeviceModel(_tmpKey,_tmpGatewayId,_tmpActive,_tmpInternetBlocked,_tmpPrioritized,_tmpDiscoverySource,_tmpName,_tmpDeviceType,_tmpInterfaceName,_tmpConnectedViaBooster,_tmpBoosterSynced,_tmpLastActive,_tmpTags,_tmpSignalStrength,_tmpNetworkTypeEnum,_tmpUsername,_tmpPassword,_tmpFirmwareVersion,_tmpPhysAddress,_tmpIpAddress,_tmpIsIpReserved,_tmpCameraPicture,_tmpLastCameraPictureLoad,_tmpCameraModelId,_tmpIsCameraFromDil);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query is returned to the pool on every path, including
          // when a converter throws in the middle of the loop.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Flow of all devices of a gateway, sorted by name, that is queried again whenever
   * NetworkDeviceModel changes.
   */
  @Override
  public Flow<List<NetworkDeviceModel>> observeAllItems(final String gatewayId) {
    final String _sql = "SELECT * FROM NetworkDeviceModel WHERE gatewayId = ? ORDER BY name COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    // Room re-runs the callable each time a write invalidates NetworkDeviceModel. Changes to
    // StreamModel do not trigger this Flow. false means each run is a single query without a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NetworkDeviceModel"}, new Callable<List<NetworkDeviceModel>>() {
      // The same statement serves every emission, so it cannot be released after one run. It
      // returns to the pool only when this callable object is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<NetworkDeviceModel> call() throws Exception {
        // Same row mapping as getAllItems, repeated on every emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfInternetBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "internetBlocked");
          final int _cursorIndexOfPrioritized = CursorUtil.getColumnIndexOrThrow(_cursor, "prioritized");
          final int _cursorIndexOfDiscoverySource = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverySource");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
          final int _cursorIndexOfConnectedViaBooster = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedViaBooster");
          final int _cursorIndexOfBoosterSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "boosterSynced");
          final int _cursorIndexOfLastActive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActive");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
          final int _cursorIndexOfNetworkTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTypeEnum");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfPhysAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physAddress");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfIsIpReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isIpReserved");
          final int _cursorIndexOfCameraPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraPicture");
          final int _cursorIndexOfLastCameraPictureLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCameraPictureLoad");
          final int _cursorIndexOfCameraModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModelId");
          final int _cursorIndexOfIsCameraFromDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isCameraFromDil");
          // Each emission builds a new list sized to that run's row count.
          final List<NetworkDeviceModel> _result = new ArrayList<NetworkDeviceModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NetworkDeviceModel _item;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final boolean _tmpInternetBlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInternetBlocked);
            _tmpInternetBlocked = _tmp_1 != 0;
            final boolean _tmpPrioritized;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPrioritized);
            _tmpPrioritized = _tmp_2 != 0;
            final String _tmpDiscoverySource;
            if (_cursor.isNull(_cursorIndexOfDiscoverySource)) {
              _tmpDiscoverySource = null;
            } else {
              _tmpDiscoverySource = _cursor.getString(_cursorIndexOfDiscoverySource);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final NetworkDeviceType _tmpDeviceType;
            _tmpDeviceType = __NetworkDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
            final String _tmpInterfaceName;
            if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
              _tmpInterfaceName = null;
            } else {
              _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
            }
            final String _tmpConnectedViaBooster;
            if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
              _tmpConnectedViaBooster = null;
            } else {
              _tmpConnectedViaBooster = _cursor.getString(_cursorIndexOfConnectedViaBooster);
            }
            final boolean _tmpBoosterSynced;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfBoosterSynced);
            _tmpBoosterSynced = _tmp_3 != 0;
            final Date _tmpLastActive;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastActive)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastActive);
            }
            _tmpLastActive = JsonConverters.INSTANCE.fromTimestamp(_tmp_4);
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final int _tmpSignalStrength;
            _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
            final NetworkType _tmpNetworkTypeEnum;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNetworkTypeEnum)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNetworkTypeEnum);
            }
            _tmpNetworkTypeEnum = __dbConverters.stringToNetworkType(_tmp_5);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            final String _tmpPhysAddress;
            if (_cursor.isNull(_cursorIndexOfPhysAddress)) {
              _tmpPhysAddress = null;
            } else {
              _tmpPhysAddress = _cursor.getString(_cursorIndexOfPhysAddress);
            }
            final String _tmpIpAddress;
            if (_cursor.isNull(_cursorIndexOfIpAddress)) {
              _tmpIpAddress = null;
            } else {
              _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            }
            final Boolean _tmpIsIpReserved;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsIpReserved)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsIpReserved);
            }
            if (_tmp_6 == null) {
              _tmpIsIpReserved = null;
            } else {
              _tmpIsIpReserved = _tmp_6 != 0;
            }
            final String _tmpCameraPicture;
            if (_cursor.isNull(_cursorIndexOfCameraPicture)) {
              _tmpCameraPicture = null;
            } else {
              _tmpCameraPicture = _cursor.getString(_cursorIndexOfCameraPicture);
            }
            final long _tmpLastCameraPictureLoad;
            _tmpLastCameraPictureLoad = _cursor.getLong(_cursorIndexOfLastCameraPictureLoad);
            final String _tmpCameraModelId;
            if (_cursor.isNull(_cursorIndexOfCameraModelId)) {
              _tmpCameraModelId = null;
            } else {
              _tmpCameraModelId = _cursor.getString(_cursorIndexOfCameraModelId);
            }
            final boolean _tmpIsCameraFromDil;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsCameraFromDil);
            _tmpIsCameraFromDil = _tmp_7 != 0;
            _item = new NetworkDeviceModel(_tmpKey,_tmpGatewayId,_tmpActive,_tmpInternetBlocked,_tmpPrioritized,_tmpDiscoverySource,_tmpName,_tmpDeviceType,_tmpInterfaceName,_tmpConnectedViaBooster,_tmpBoosterSynced,_tmpLastActive,_tmpTags,_tmpSignalStrength,_tmpNetworkTypeEnum,_tmpUsername,_tmpPassword,_tmpFirmwareVersion,_tmpPhysAddress,_tmpIpAddress,_tmpIsIpReserved,_tmpCameraPicture,_tmpLastCameraPictureLoad,_tmpCameraModelId,_tmpIsCameraFromDil);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement has to survive until the next
          // invalidation.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Flow of a gateway's devices whose active flag is stored as 1, sorted by name.
   */
  @Override
  public Flow<List<NetworkDeviceModel>> observeActiveItems(final String gatewayId) {
    // active = 1 matches the 1/0 boolean binding, so a device saved with active false drops out of
    // the next emission.
    final String _sql = "SELECT * FROM NetworkDeviceModel WHERE gatewayId = ? AND active = 1 ORDER BY name COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NetworkDeviceModel"}, new Callable<List<NetworkDeviceModel>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<NetworkDeviceModel> call() throws Exception {
        // Each emission runs the filtered query afresh and maps the rows the same way as
        // observeAllItems.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfInternetBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "internetBlocked");
          final int _cursorIndexOfPrioritized = CursorUtil.getColumnIndexOrThrow(_cursor, "prioritized");
          final int _cursorIndexOfDiscoverySource = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverySource");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
          final int _cursorIndexOfConnectedViaBooster = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedViaBooster");
          final int _cursorIndexOfBoosterSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "boosterSynced");
          final int _cursorIndexOfLastActive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActive");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
          final int _cursorIndexOfNetworkTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTypeEnum");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfPhysAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physAddress");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfIsIpReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isIpReserved");
          final int _cursorIndexOfCameraPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraPicture");
          final int _cursorIndexOfLastCameraPictureLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCameraPictureLoad");
          final int _cursorIndexOfCameraModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModelId");
          final int _cursorIndexOfIsCameraFromDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isCameraFromDil");
          final List<NetworkDeviceModel> _result = new ArrayList<NetworkDeviceModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NetworkDeviceModel _item;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final boolean _tmpActive;
            final int _tmp;
            // Because of the filter, active always reads back as true in this Flow.
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final boolean _tmpInternetBlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInternetBlocked);
            _tmpInternetBlocked = _tmp_1 != 0;
            final boolean _tmpPrioritized;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPrioritized);
            _tmpPrioritized = _tmp_2 != 0;
            final String _tmpDiscoverySource;
            if (_cursor.isNull(_cursorIndexOfDiscoverySource)) {
              _tmpDiscoverySource = null;
            } else {
              _tmpDiscoverySource = _cursor.getString(_cursorIndexOfDiscoverySource);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final NetworkDeviceType _tmpDeviceType;
            _tmpDeviceType = __NetworkDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
            final String _tmpInterfaceName;
            if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
              _tmpInterfaceName = null;
            } else {
              _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
            }
            final String _tmpConnectedViaBooster;
            if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
              _tmpConnectedViaBooster = null;
            } else {
              _tmpConnectedViaBooster = _cursor.getString(_cursorIndexOfConnectedViaBooster);
            }
            final boolean _tmpBoosterSynced;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfBoosterSynced);
            _tmpBoosterSynced = _tmp_3 != 0;
            final Date _tmpLastActive;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastActive)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastActive);
            }
            _tmpLastActive = JsonConverters.INSTANCE.fromTimestamp(_tmp_4);
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final int _tmpSignalStrength;
            _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
            final NetworkType _tmpNetworkTypeEnum;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNetworkTypeEnum)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNetworkTypeEnum);
            }
            _tmpNetworkTypeEnum = __dbConverters.stringToNetworkType(_tmp_5);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            final String _tmpPhysAddress;
            if (_cursor.isNull(_cursorIndexOfPhysAddress)) {
              _tmpPhysAddress = null;
            } else {
              _tmpPhysAddress = _cursor.getString(_cursorIndexOfPhysAddress);
            }
            final String _tmpIpAddress;
            if (_cursor.isNull(_cursorIndexOfIpAddress)) {
              _tmpIpAddress = null;
            } else {
              _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            }
            final Boolean _tmpIsIpReserved;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsIpReserved)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsIpReserved);
            }
            if (_tmp_6 == null) {
              _tmpIsIpReserved = null;
            } else {
              _tmpIsIpReserved = _tmp_6 != 0;
            }
            final String _tmpCameraPicture;
            if (_cursor.isNull(_cursorIndexOfCameraPicture)) {
              _tmpCameraPicture = null;
            } else {
              _tmpCameraPicture = _cursor.getString(_cursorIndexOfCameraPicture);
            }
            final long _tmpLastCameraPictureLoad;
            _tmpLastCameraPictureLoad = _cursor.getLong(_cursorIndexOfLastCameraPictureLoad);
            final String _tmpCameraModelId;
            if (_cursor.isNull(_cursorIndexOfCameraModelId)) {
              _tmpCameraModelId = null;
            } else {
              _tmpCameraModelId = _cursor.getString(_cursorIndexOfCameraModelId);
            }
            final boolean _tmpIsCameraFromDil;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsCameraFromDil);
            _tmpIsCameraFromDil = _tmp_7 != 0;
            // Each emission is a list of newly built models; lists from earlier emissions are
            // never changed in place.
            _item = new NetworkDeviceModel(_tmpKey,_tmpGatewayId,_tmpActive,_tmpInternetBlocked,_tmpPrioritized,_tmpDiscoverySource,_tmpName,_tmpDeviceType,_tmpInterfaceName,_tmpConnectedViaBooster,_tmpBoosterSynced,_tmpLastActive,_tmpTags,_tmpSignalStrength,_tmpNetworkTypeEnum,_tmpUsername,_tmpPassword,_tmpFirmwareVersion,_tmpPhysAddress,_tmpIpAddress,_tmpIsIpReserved,_tmpCameraPicture,_tmpLastCameraPictureLoad,_tmpCameraModelId,_tmpIsCameraFromDil);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Flow of how many active devices a gateway has.
   */
  @Override
  public Flow<Integer> observeActiveDevicesCount(final String gatewayId) {
    // COUNT(*) without GROUP BY always yields exactly one row, so the value is 0, not null, when
    // nothing matches.
    final String _sql = "SELECT COUNT(*) FROM NetworkDeviceModel WHERE gatewayId = ? AND active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NetworkDeviceModel"}, new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // The null branches cover an empty cursor or a NULL value. Given the single-row count
          // they are not reached in practice.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Column 0 is the only column of the count query.
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Flow of a gateway's devices of one type, each wrapped with its stream and booster device as
   * NetworkDeviceModelFull.
   */
  @Override
  public Flow<List<NetworkDeviceModelFull>> observeItemsOfType(final String gatewayId,
      final NetworkDeviceType type) {
    // There is no ORDER BY, so the list follows whatever order SQLite returns; a caller that needs
    // sorted output must sort it.
    final String _sql = "SELECT * FROM NetworkDeviceModel WHERE gatewayId = ? AND deviceType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The type is bound by its constant name, as the adapters store it. A null type binds NULL
      // and yields an empty list.
      String _tmp = __NetworkDeviceType_enumToString(type);
      _statement.bindString(_argIndex, _tmp);
    }
    // Both tables are watched, so inserting a stream or editing a device re-emits. true makes each
    // run one transaction, so the device query and both relation lookups read the same data.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"StreamModel","NetworkDeviceModel"}, new Callable<List<NetworkDeviceModelFull>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<NetworkDeviceModelFull> call() throws Exception {
        // The transaction encloses the device query and both relation fetches. The outer finally
        // ends it even if mapping throws.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfInternetBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "internetBlocked");
            final int _cursorIndexOfPrioritized = CursorUtil.getColumnIndexOrThrow(_cursor, "prioritized");
            final int _cursorIndexOfDiscoverySource = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverySource");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
            final int _cursorIndexOfConnectedViaBooster = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedViaBooster");
            final int _cursorIndexOfBoosterSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "boosterSynced");
            final int _cursorIndexOfLastActive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActive");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
            final int _cursorIndexOfNetworkTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTypeEnum");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
            final int _cursorIndexOfPhysAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physAddress");
            final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
            final int _cursorIndexOfIsIpReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isIpReserved");
            final int _cursorIndexOfCameraPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraPicture");
            final int _cursorIndexOfLastCameraPictureLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCameraPictureLoad");
            final int _cursorIndexOfCameraModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModelId");
            final int _cursorIndexOfIsCameraFromDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isCameraFromDil");
            // Lookup maps keyed by device key for streams and by booster key for booster devices.
            // Every value starts as null and is filled in by the fetch helpers.
            final ArrayMap<String, StreamModel> _collectionStreams = new ArrayMap<String, StreamModel>();
            final ArrayMap<String, NetworkDeviceModel> _collectionBooster = new ArrayMap<String, NetworkDeviceModel>();
            // The first pass only gathers keys; no models are built yet.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
              // Every row's key is registered, even a null one. ArrayMap accepts a null key, but
              // the IN query can never match it, so such a row gets no stream.
              _collectionStreams.put(_tmpKey, null);
              final String _tmpConnectedViaBooster;
              if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpConnectedViaBooster = null;
              } else {
                _tmpConnectedViaBooster = _cursor.getString(_cursorIndexOfConnectedViaBooster);
              }
              // Only non-null booster references are registered, so devices without a booster add
              // no parameters to the booster query.
              if (_tmpConnectedViaBooster != null) {
                _collectionBooster.put(_tmpConnectedViaBooster, null);
              }
            }
            // Position -1 rewinds to before the first row, so the second loop's moveToNext starts
            // again at row 0. Without this the cursor would sit after the last row and the second
            // pass would build nothing.
            _cursor.moveToPosition(-1);
            // Fills _collectionStreams with a StreamModel for each device key that has a stream,
            // using IN queries of at most 999 keys.
            __fetchRelationshipStreamModelAsczO2SmartboxCoreDbModelStreamModel(_collectionStreams);
            // Fills _collectionBooster by loading the referenced devices from the same
            // NetworkDeviceModel table.
            __fetchRelationshipNetworkDeviceModelAsczO2SmartboxCoreDbModelNetworkDeviceModel(_collectionBooster);
            final List<NetworkDeviceModelFull> _result = new ArrayList<NetworkDeviceModelFull>(_cursor.getCount());
            // The second pass builds one NetworkDeviceModelFull per row from the cursor and the
            // two filled maps.
            while (_cursor.moveToNext()) {
              final NetworkDeviceModelFull _item;
              final NetworkDeviceModel _tmpNetworkDeviceModel;
              // A row whose columns are all null maps to no device.
              if (!(_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfGatewayId)
                  && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInternetBlocked)
                  && _cursor.isNull(_cursorIndexOfPrioritized) && _cursor.isNull(_cursorIndexOfDiscoverySource)
                  && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDeviceType)
                  && _cursor.isNull(_cursorIndexOfInterfaceName) && _cursor.isNull(_cursorIndexOfConnectedViaBooster)
                  && _cursor.isNull(_cursorIndexOfBoosterSynced) && _cursor.isNull(_cursorIndexOfLastActive)
                  && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSignalStrength)
                  && _cursor.isNull(_cursorIndexOfNetworkTypeEnum) && _cursor.isNull(_cursorIndexOfUsername)
                  && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfFirmwareVersion)
                  && _cursor.isNull(_cursorIndexOfPhysAddress) && _cursor.isNull(_cursorIndexOfIpAddress)
                  && _cursor.isNull(_cursorIndexOfIsIpReserved) && _cursor.isNull(_cursorIndexOfCameraPicture)
                  && _cursor.isNull(_cursorIndexOfLastCameraPictureLoad) && _cursor.isNull(_cursorIndexOfCameraModelId)
                  && _cursor.isNull(_cursorIndexOfIsCameraFromDil))) {
                // The field mapping is the same as in the plain list readers. The names carry
                // suffixes because the first pass already used _tmpKey and
                // _tmpConnectedViaBooster.
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                  _tmpKey_1 = null;
                } else {
                  _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final boolean _tmpActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_1 != 0;
                final boolean _tmpInternetBlocked;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfInternetBlocked);
                _tmpInternetBlocked = _tmp_2 != 0;
                final boolean _tmpPrioritized;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfPrioritized);
                _tmpPrioritized = _tmp_3 != 0;
                final String _tmpDiscoverySource;
                if (_cursor.isNull(_cursorIndexOfDiscoverySource)) {
                  _tmpDiscoverySource = null;
                } else {
                  _tmpDiscoverySource = _cursor.getString(_cursorIndexOfDiscoverySource);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final NetworkDeviceType _tmpDeviceType;
                _tmpDeviceType = __NetworkDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
                final String _tmpInterfaceName;
                if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
                  _tmpInterfaceName = null;
                } else {
                  _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
                }
                final String _tmpConnectedViaBooster_1;
                if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                  _tmpConnectedViaBooster_1 = null;
                } else {
                  _tmpConnectedViaBooster_1 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                }
                final boolean _tmpBoosterSynced;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfBoosterSynced);
                _tmpBoosterSynced = _tmp_4 != 0;
                final Date _tmpLastActive;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfLastActive)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getLong(_cursorIndexOfLastActive);
                }
                _tmpLastActive = JsonConverters.INSTANCE.fromTimestamp(_tmp_5);
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                  _tmpTags = null;
                } else {
                  _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final int _tmpSignalStrength;
                _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
                final NetworkType _tmpNetworkTypeEnum;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfNetworkTypeEnum)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfNetworkTypeEnum);
                }
                _tmpNetworkTypeEnum = __dbConverters.stringToNetworkType(_tmp_6);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                  _tmpUsername = null;
                } else {
                  _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpPassword = null;
                } else {
                  _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final String _tmpFirmwareVersion;
                if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                  _tmpFirmwareVersion = null;
                } else {
                  _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                final String _tmpPhysAddress;
                if (_cursor.isNull(_cursorIndexOfPhysAddress)) {
                  _tmpPhysAddress = null;
                } else {
                  _tmpPhysAddress = _cursor.getString(_cursorIndexOfPhysAddress);
                }
                final String _tmpIpAddress;
                if (_cursor.isNull(_cursorIndexOfIpAddress)) {
                  _tmpIpAddress = null;
                } else {
                  _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
                }
                final Boolean _tmpIsIpReserved;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfIsIpReserved)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getInt(_cursorIndexOfIsIpReserved);
                }
                if (_tmp_7 == null) {
                  _tmpIsIpReserved = null;
                } else {
                  _tmpIsIpReserved = _tmp_7 != 0;
                }
                final String _tmpCameraPicture;
                if (_cursor.isNull(_cursorIndexOfCameraPicture)) {
                  _tmpCameraPicture = null;
                } else {
                  _tmpCameraPicture = _cursor.getString(_cursorIndexOfCameraPicture);
                }
                final long _tmpLastCameraPictureLoad;
                _tmpLastCameraPictureLoad = _cursor.getLong(_cursorIndexOfLastCameraPictureLoad);
                final String _tmpCameraModelId;
                if (_cursor.isNull(_cursorIndexOfCameraModelId)) {
                  _tmpCameraModelId = null;
                } else {
                  _tmpCameraModelId = _cursor.getString(_cursorIndexOfCameraModelId);
                }
                final boolean _tmpIsCameraFromDil;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsCameraFromDil);
                _tmpIsCameraFromDil = _tmp_8 != 0;
                _tmpNetworkDeviceModel = new NetworkDeviceModel(_tmpKey_1,_tmpGatewayId,_tmpActive,_tmpInternetBlocked,_tmpPrioritized,_tmpDiscoverySource,_tmpName,_tmpDeviceType,_tmpInterfaceName,_tmpConnectedViaBooster_1,_tmpBoosterSynced,_tmpLastActive,_tmpTags,_tmpSignalStrength,_tmpNetworkTypeEnum,_tmpUsername,_tmpPassword,_tmpFirmwareVersion,_tmpPhysAddress,_tmpIpAddress,_tmpIsIpReserved,_tmpCameraPicture,_tmpLastCameraPictureLoad,_tmpCameraModelId,_tmpIsCameraFromDil);
              } else {
                _tmpNetworkDeviceModel = null;
              }
              final StreamModel _tmpStreamModel;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfKey);
              // getOrDefault returns null both for a device without a stream and for a key the
              // fetch could not fill, so a null stream does not tell those two cases apart.
              _tmpStreamModel = _collectionStreams.getOrDefault(_tmpKey_2, null);
              final NetworkDeviceModel _tmpConnectedViaBooster_2;
              final String _tmpKey_3;
              // A NULL booster column skips the map. A reference to a key that is no longer stored
              // also yields null, because the fetch leaves that map value unset.
              if (!_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                _tmpConnectedViaBooster_2 = _collectionBooster.getOrDefault(_tmpKey_3, null);
              } else {
                _tmpConnectedViaBooster_2 = null;
              }
              // The device, the stream and the booster are passed in that order, and any of the
              // three may be null.
              _item = new NetworkDeviceModelFull(_tmpNetworkDeviceModel,_tmpStreamModel,_tmpConnectedViaBooster_2);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been built. A throw
            // before this line ends the read transaction unsuccessfully, which changes no data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Flow of a gateway's devices flagged isCameraFromDil, each with its stream and booster
   * attached.
   */
  @Override
  public Flow<List<NetworkDeviceModelFull>> observeSupportedCameras(final String gatewayId) {
    // Filters on the stored value 1 for isCameraFromDil. There is no ORDER BY and no deviceType
    // check.
    final String _sql = "SELECT * FROM NetworkDeviceModel WHERE gatewayId = ? AND isCameraFromDil = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    // Watches StreamModel as well, so a new stream row for a listed camera causes a fresh
    // emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"StreamModel","NetworkDeviceModel"}, new Callable<List<NetworkDeviceModelFull>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<NetworkDeviceModelFull> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfInternetBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "internetBlocked");
            final int _cursorIndexOfPrioritized = CursorUtil.getColumnIndexOrThrow(_cursor, "prioritized");
            final int _cursorIndexOfDiscoverySource = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverySource");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
            final int _cursorIndexOfConnectedViaBooster = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedViaBooster");
            final int _cursorIndexOfBoosterSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "boosterSynced");
            final int _cursorIndexOfLastActive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActive");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
            final int _cursorIndexOfNetworkTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTypeEnum");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
            final int _cursorIndexOfPhysAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physAddress");
            final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
            final int _cursorIndexOfIsIpReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isIpReserved");
            final int _cursorIndexOfCameraPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraPicture");
            final int _cursorIndexOfLastCameraPictureLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCameraPictureLoad");
            final int _cursorIndexOfCameraModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModelId");
            final int _cursorIndexOfIsCameraFromDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isCameraFromDil");
            final ArrayMap<String, StreamModel> _collectionStreams = new ArrayMap<String, StreamModel>();
            final ArrayMap<String, NetworkDeviceModel> _collectionBooster = new ArrayMap<String, NetworkDeviceModel>();
            // Key collection works exactly as in observeItemsOfType; the relation logic is
            // identical in every NetworkDeviceModelFull reader.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
              _collectionStreams.put(_tmpKey, null);
              final String _tmpConnectedViaBooster;
              if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpConnectedViaBooster = null;
              } else {
                _tmpConnectedViaBooster = _cursor.getString(_cursorIndexOfConnectedViaBooster);
              }
              if (_tmpConnectedViaBooster != null) {
                _collectionBooster.put(_tmpConnectedViaBooster, null);
              }
            }
            // Rewinds before the build pass so that every row gathered above is visited again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipStreamModelAsczO2SmartboxCoreDbModelStreamModel(_collectionStreams);
            __fetchRelationshipNetworkDeviceModelAsczO2SmartboxCoreDbModelNetworkDeviceModel(_collectionBooster);
            final List<NetworkDeviceModelFull> _result = new ArrayList<NetworkDeviceModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final NetworkDeviceModelFull _item;
              final NetworkDeviceModel _tmpNetworkDeviceModel;
              // A row whose columns are all null maps to no device.
              if (!(_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfGatewayId)
                  && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInternetBlocked)
                  && _cursor.isNull(_cursorIndexOfPrioritized) && _cursor.isNull(_cursorIndexOfDiscoverySource)
                  && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDeviceType)
                  && _cursor.isNull(_cursorIndexOfInterfaceName) && _cursor.isNull(_cursorIndexOfConnectedViaBooster)
                  && _cursor.isNull(_cursorIndexOfBoosterSynced) && _cursor.isNull(_cursorIndexOfLastActive)
                  && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSignalStrength)
                  && _cursor.isNull(_cursorIndexOfNetworkTypeEnum) && _cursor.isNull(_cursorIndexOfUsername)
                  && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfFirmwareVersion)
                  && _cursor.isNull(_cursorIndexOfPhysAddress) && _cursor.isNull(_cursorIndexOfIpAddress)
                  && _cursor.isNull(_cursorIndexOfIsIpReserved) && _cursor.isNull(_cursorIndexOfCameraPicture)
                  && _cursor.isNull(_cursorIndexOfLastCameraPictureLoad) && _cursor.isNull(_cursorIndexOfCameraModelId)
                  && _cursor.isNull(_cursorIndexOfIsCameraFromDil))) {
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                  _tmpKey_1 = null;
                } else {
                  _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final boolean _tmpActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp != 0;
                final boolean _tmpInternetBlocked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInternetBlocked);
                _tmpInternetBlocked = _tmp_1 != 0;
                final boolean _tmpPrioritized;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPrioritized);
                _tmpPrioritized = _tmp_2 != 0;
                final String _tmpDiscoverySource;
                if (_cursor.isNull(_cursorIndexOfDiscoverySource)) {
                  _tmpDiscoverySource = null;
                } else {
                  _tmpDiscoverySource = _cursor.getString(_cursorIndexOfDiscoverySource);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final NetworkDeviceType _tmpDeviceType;
                _tmpDeviceType = __NetworkDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
                final String _tmpInterfaceName;
                if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
                  _tmpInterfaceName = null;
                } else {
                  _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
                }
                final String _tmpConnectedViaBooster_1;
                if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                  _tmpConnectedViaBooster_1 = null;
                } else {
                  _tmpConnectedViaBooster_1 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                }
                final boolean _tmpBoosterSynced;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfBoosterSynced);
                _tmpBoosterSynced = _tmp_3 != 0;
                final Date _tmpLastActive;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLastActive)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfLastActive);
                }
                _tmpLastActive = JsonConverters.INSTANCE.fromTimestamp(_tmp_4);
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                  _tmpTags = null;
                } else {
                  _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final int _tmpSignalStrength;
                _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
                final NetworkType _tmpNetworkTypeEnum;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfNetworkTypeEnum)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfNetworkTypeEnum);
                }
                _tmpNetworkTypeEnum = __dbConverters.stringToNetworkType(_tmp_5);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                  _tmpUsername = null;
                } else {
                  _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpPassword = null;
                } else {
                  _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final String _tmpFirmwareVersion;
                if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                  _tmpFirmwareVersion = null;
                } else {
                  _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                final String _tmpPhysAddress;
                if (_cursor.isNull(_cursorIndexOfPhysAddress)) {
                  _tmpPhysAddress = null;
                } else {
                  _tmpPhysAddress = _cursor.getString(_cursorIndexOfPhysAddress);
                }
                final String _tmpIpAddress;
                if (_cursor.isNull(_cursorIndexOfIpAddress)) {
                  _tmpIpAddress = null;
                } else {
                  _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
                }
                final Boolean _tmpIsIpReserved;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsIpReserved)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfIsIpReserved);
                }
                if (_tmp_6 == null) {
                  _tmpIsIpReserved = null;
                } else {
                  _tmpIsIpReserved = _tmp_6 != 0;
                }
                final String _tmpCameraPicture;
                if (_cursor.isNull(_cursorIndexOfCameraPicture)) {
                  _tmpCameraPicture = null;
                } else {
                  _tmpCameraPicture = _cursor.getString(_cursorIndexOfCameraPicture);
                }
                final long _tmpLastCameraPictureLoad;
                _tmpLastCameraPictureLoad = _cursor.getLong(_cursorIndexOfLastCameraPictureLoad);
                final String _tmpCameraModelId;
                if (_cursor.isNull(_cursorIndexOfCameraModelId)) {
                  _tmpCameraModelId = null;
                } else {
                  _tmpCameraModelId = _cursor.getString(_cursorIndexOfCameraModelId);
                }
                final boolean _tmpIsCameraFromDil;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsCameraFromDil);
                _tmpIsCameraFromDil = _tmp_7 != 0;
                _tmpNetworkDeviceModel = new NetworkDeviceModel(_tmpKey_1,_tmpGatewayId,_tmpActive,_tmpInternetBlocked,_tmpPrioritized,_tmpDiscoverySource,_tmpName,_tmpDeviceType,_tmpInterfaceName,_tmpConnectedViaBooster_1,_tmpBoosterSynced,_tmpLastActive,_tmpTags,_tmpSignalStrength,_tmpNetworkTypeEnum,_tmpUsername,_tmpPassword,_tmpFirmwareVersion,_tmpPhysAddress,_tmpIpAddress,_tmpIsIpReserved,_tmpCameraPicture,_tmpLastCameraPictureLoad,_tmpCameraModelId,_tmpIsCameraFromDil);
              } else {
                _tmpNetworkDeviceModel = null;
              }
              final StreamModel _tmpStreamModel;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfKey);
              _tmpStreamModel = _collectionStreams.getOrDefault(_tmpKey_2, null);
              final NetworkDeviceModel _tmpConnectedViaBooster_2;
              final String _tmpKey_3;
              if (!_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                _tmpConnectedViaBooster_2 = _collectionBooster.getOrDefault(_tmpKey_3, null);
              } else {
                _tmpConnectedViaBooster_2 = null;
              }
              // One entry per matched row, in cursor order.
              _item = new NetworkDeviceModelFull(_tmpNetworkDeviceModel,_tmpStreamModel,_tmpConnectedViaBooster_2);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Flow of one device, looked up by gateway id and key, together with its stream and booster. It
   * emits null while no such row exists.
   */
  @Override
  public Flow<NetworkDeviceModelFull> observeItemById(final String gatewayId, final String key) {
    // key is written in backticks because KEY is an SQLite keyword. The same quoting appears in
    // every key-based query in this class.
    final String _sql = "SELECT * FROM NetworkDeviceModel WHERE gatewayId = ? AND `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Re-emits when either table changes, for example when a stream row for this device is
    // replaced.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"StreamModel","NetworkDeviceModel"}, new Callable<NetworkDeviceModelFull>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public NetworkDeviceModelFull call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfInternetBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "internetBlocked");
            final int _cursorIndexOfPrioritized = CursorUtil.getColumnIndexOrThrow(_cursor, "prioritized");
            final int _cursorIndexOfDiscoverySource = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverySource");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
            final int _cursorIndexOfConnectedViaBooster = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedViaBooster");
            final int _cursorIndexOfBoosterSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "boosterSynced");
            final int _cursorIndexOfLastActive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActive");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
            final int _cursorIndexOfNetworkTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTypeEnum");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
            final int _cursorIndexOfPhysAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physAddress");
            final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
            final int _cursorIndexOfIsIpReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isIpReserved");
            final int _cursorIndexOfCameraPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraPicture");
            final int _cursorIndexOfLastCameraPictureLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCameraPictureLoad");
            final int _cursorIndexOfCameraModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModelId");
            final int _cursorIndexOfIsCameraFromDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isCameraFromDil");
            final ArrayMap<String, StreamModel> _collectionStreams = new ArrayMap<String, StreamModel>();
            final ArrayMap<String, NetworkDeviceModel> _collectionBooster = new ArrayMap<String, NetworkDeviceModel>();
            // The loop registers keys from every matched row, although only the first row becomes
            // the result below.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
              _collectionStreams.put(_tmpKey, null);
              final String _tmpConnectedViaBooster;
              if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpConnectedViaBooster = null;
              } else {
                _tmpConnectedViaBooster = _cursor.getString(_cursorIndexOfConnectedViaBooster);
              }
              if (_tmpConnectedViaBooster != null) {
                _collectionBooster.put(_tmpConnectedViaBooster, null);
              }
            }
            // The rewind is followed by moveToFirst, which repositions the cursor anyway. The
            // relation maps are still filled before any model is built.
            _cursor.moveToPosition(-1);
            __fetchRelationshipStreamModelAsczO2SmartboxCoreDbModelStreamModel(_collectionStreams);
            __fetchRelationshipNetworkDeviceModelAsczO2SmartboxCoreDbModelNetworkDeviceModel(_collectionBooster);
            final NetworkDeviceModelFull _result;
            // If moveToFirst returns false, no row matched and the Flow emits null.
            if (_cursor.moveToFirst()) {
              final NetworkDeviceModel _tmpNetworkDeviceModel;
              // A row whose columns are all null maps to no device.
              if (!(_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfGatewayId)
                  && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInternetBlocked)
                  && _cursor.isNull(_cursorIndexOfPrioritized) && _cursor.isNull(_cursorIndexOfDiscoverySource)
                  && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDeviceType)
                  && _cursor.isNull(_cursorIndexOfInterfaceName) && _cursor.isNull(_cursorIndexOfConnectedViaBooster)
                  && _cursor.isNull(_cursorIndexOfBoosterSynced) && _cursor.isNull(_cursorIndexOfLastActive)
                  && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSignalStrength)
                  && _cursor.isNull(_cursorIndexOfNetworkTypeEnum) && _cursor.isNull(_cursorIndexOfUsername)
                  && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfFirmwareVersion)
                  && _cursor.isNull(_cursorIndexOfPhysAddress) && _cursor.isNull(_cursorIndexOfIpAddress)
                  && _cursor.isNull(_cursorIndexOfIsIpReserved) && _cursor.isNull(_cursorIndexOfCameraPicture)
                  && _cursor.isNull(_cursorIndexOfLastCameraPictureLoad) && _cursor.isNull(_cursorIndexOfCameraModelId)
                  && _cursor.isNull(_cursorIndexOfIsCameraFromDil))) {
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                  _tmpKey_1 = null;
                } else {
                  _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final boolean _tmpActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp != 0;
                final boolean _tmpInternetBlocked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInternetBlocked);
                _tmpInternetBlocked = _tmp_1 != 0;
                final boolean _tmpPrioritized;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPrioritized);
                _tmpPrioritized = _tmp_2 != 0;
                final String _tmpDiscoverySource;
                if (_cursor.isNull(_cursorIndexOfDiscoverySource)) {
                  _tmpDiscoverySource = null;
                } else {
                  _tmpDiscoverySource = _cursor.getString(_cursorIndexOfDiscoverySource);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final NetworkDeviceType _tmpDeviceType;
                _tmpDeviceType = __NetworkDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
                final String _tmpInterfaceName;
                if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
                  _tmpInterfaceName = null;
                } else {
                  _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
                }
                final String _tmpConnectedViaBooster_1;
                if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                  _tmpConnectedViaBooster_1 = null;
                } else {
                  _tmpConnectedViaBooster_1 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                }
                final boolean _tmpBoosterSynced;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfBoosterSynced);
                _tmpBoosterSynced = _tmp_3 != 0;
                final Date _tmpLastActive;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLastActive)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfLastActive);
                }
                _tmpLastActive = JsonConverters.INSTANCE.fromTimestamp(_tmp_4);
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                  _tmpTags = null;
                } else {
                  _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final int _tmpSignalStrength;
                _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
                final NetworkType _tmpNetworkTypeEnum;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfNetworkTypeEnum)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfNetworkTypeEnum);
                }
                _tmpNetworkTypeEnum = __dbConverters.stringToNetworkType(_tmp_5);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                  _tmpUsername = null;
                } else {
                  _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpPassword = null;
                } else {
                  _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final String _tmpFirmwareVersion;
                if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                  _tmpFirmwareVersion = null;
                } else {
                  _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                final String _tmpPhysAddress;
                if (_cursor.isNull(_cursorIndexOfPhysAddress)) {
                  _tmpPhysAddress = null;
                } else {
                  _tmpPhysAddress = _cursor.getString(_cursorIndexOfPhysAddress);
                }
                final String _tmpIpAddress;
                if (_cursor.isNull(_cursorIndexOfIpAddress)) {
                  _tmpIpAddress = null;
                } else {
                  _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
                }
                final Boolean _tmpIsIpReserved;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsIpReserved)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfIsIpReserved);
                }
                if (_tmp_6 == null) {
                  _tmpIsIpReserved = null;
                } else {
                  _tmpIsIpReserved = _tmp_6 != 0;
                }
                final String _tmpCameraPicture;
                if (_cursor.isNull(_cursorIndexOfCameraPicture)) {
                  _tmpCameraPicture = null;
                } else {
                  _tmpCameraPicture = _cursor.getString(_cursorIndexOfCameraPicture);
                }
                final long _tmpLastCameraPictureLoad;
                _tmpLastCameraPictureLoad = _cursor.getLong(_cursorIndexOfLastCameraPictureLoad);
                final String _tmpCameraModelId;
                if (_cursor.isNull(_cursorIndexOfCameraModelId)) {
                  _tmpCameraModelId = null;
                } else {
                  _tmpCameraModelId = _cursor.getString(_cursorIndexOfCameraModelId);
                }
                final boolean _tmpIsCameraFromDil;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsCameraFromDil);
                _tmpIsCameraFromDil = _tmp_7 != 0;
                _tmpNetworkDeviceModel = new NetworkDeviceModel(_tmpKey_1,_tmpGatewayId,_tmpActive,_tmpInternetBlocked,_tmpPrioritized,_tmpDiscoverySource,_tmpName,_tmpDeviceType,_tmpInterfaceName,_tmpConnectedViaBooster_1,_tmpBoosterSynced,_tmpLastActive,_tmpTags,_tmpSignalStrength,_tmpNetworkTypeEnum,_tmpUsername,_tmpPassword,_tmpFirmwareVersion,_tmpPhysAddress,_tmpIpAddress,_tmpIsIpReserved,_tmpCameraPicture,_tmpLastCameraPictureLoad,_tmpCameraModelId,_tmpIsCameraFromDil);
              } else {
                _tmpNetworkDeviceModel = null;
              }
              final StreamModel _tmpStreamModel;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfKey);
              _tmpStreamModel = _collectionStreams.getOrDefault(_tmpKey_2, null);
              final NetworkDeviceModel _tmpConnectedViaBooster_2;
              final String _tmpKey_3;
              if (!_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                _tmpConnectedViaBooster_2 = _collectionBooster.getOrDefault(_tmpKey_3, null);
              } else {
                _tmpConnectedViaBooster_2 = null;
              }
              // The single result holds the device, its stream if one exists, and its booster
              // device if one is referenced and present.
              _result = new NetworkDeviceModelFull(_tmpNetworkDeviceModel,_tmpStreamModel,_tmpConnectedViaBooster_2);
            } else {
              // When nothing matches, the emitted value is null rather than an empty wrapper.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Same query and result shape as observeItemById. The SQL does not check that the device is
   * actually a camera.
   */
  @Override
  public Flow<NetworkDeviceModelFull> observeCameraById(final String gatewayId, final String key) {
    final String _sql = "SELECT * FROM NetworkDeviceModel WHERE gatewayId = ? AND `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Any invalidation of StreamModel or NetworkDeviceModel re-runs the whole lookup inside a new
    // transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"StreamModel","NetworkDeviceModel"}, new Callable<NetworkDeviceModelFull>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public NetworkDeviceModelFull call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfInternetBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "internetBlocked");
            final int _cursorIndexOfPrioritized = CursorUtil.getColumnIndexOrThrow(_cursor, "prioritized");
            final int _cursorIndexOfDiscoverySource = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverySource");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
            final int _cursorIndexOfConnectedViaBooster = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedViaBooster");
            final int _cursorIndexOfBoosterSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "boosterSynced");
            final int _cursorIndexOfLastActive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActive");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
            final int _cursorIndexOfNetworkTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTypeEnum");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
            final int _cursorIndexOfPhysAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physAddress");
            final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
            final int _cursorIndexOfIsIpReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isIpReserved");
            final int _cursorIndexOfCameraPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraPicture");
            final int _cursorIndexOfLastCameraPictureLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCameraPictureLoad");
            final int _cursorIndexOfCameraModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModelId");
            final int _cursorIndexOfIsCameraFromDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isCameraFromDil");
            final ArrayMap<String, StreamModel> _collectionStreams = new ArrayMap<String, StreamModel>();
            final ArrayMap<String, NetworkDeviceModel> _collectionBooster = new ArrayMap<String, NetworkDeviceModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
              _collectionStreams.put(_tmpKey, null);
              final String _tmpConnectedViaBooster;
              if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpConnectedViaBooster = null;
              } else {
                _tmpConnectedViaBooster = _cursor.getString(_cursorIndexOfConnectedViaBooster);
              }
              if (_tmpConnectedViaBooster != null) {
                _collectionBooster.put(_tmpConnectedViaBooster, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipStreamModelAsczO2SmartboxCoreDbModelStreamModel(_collectionStreams);
            __fetchRelationshipNetworkDeviceModelAsczO2SmartboxCoreDbModelNetworkDeviceModel(_collectionBooster);
            final NetworkDeviceModelFull _result;
            // Only the first row becomes the result; any further rows were used only to gather
            // keys.
            if (_cursor.moveToFirst()) {
              final NetworkDeviceModel _tmpNetworkDeviceModel;
              // A row whose columns are all null maps to no device.
              if (!(_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfGatewayId)
                  && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInternetBlocked)
                  && _cursor.isNull(_cursorIndexOfPrioritized) && _cursor.isNull(_cursorIndexOfDiscoverySource)
                  && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDeviceType)
                  && _cursor.isNull(_cursorIndexOfInterfaceName) && _cursor.isNull(_cursorIndexOfConnectedViaBooster)
                  && _cursor.isNull(_cursorIndexOfBoosterSynced) && _cursor.isNull(_cursorIndexOfLastActive)
                  && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSignalStrength)
                  && _cursor.isNull(_cursorIndexOfNetworkTypeEnum) && _cursor.isNull(_cursorIndexOfUsername)
                  && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfFirmwareVersion)
                  && _cursor.isNull(_cursorIndexOfPhysAddress) && _cursor.isNull(_cursorIndexOfIpAddress)
                  && _cursor.isNull(_cursorIndexOfIsIpReserved) && _cursor.isNull(_cursorIndexOfCameraPicture)
                  && _cursor.isNull(_cursorIndexOfLastCameraPictureLoad) && _cursor.isNull(_cursorIndexOfCameraModelId)
                  && _cursor.isNull(_cursorIndexOfIsCameraFromDil))) {
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                  _tmpKey_1 = null;
                } else {
                  _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final boolean _tmpActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp != 0;
                final boolean _tmpInternetBlocked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInternetBlocked);
                _tmpInternetBlocked = _tmp_1 != 0;
                final boolean _tmpPrioritized;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPrioritized);
                _tmpPrioritized = _tmp_2 != 0;
                final String _tmpDiscoverySource;
                if (_cursor.isNull(_cursorIndexOfDiscoverySource)) {
                  _tmpDiscoverySource = null;
                } else {
                  _tmpDiscoverySource = _cursor.getString(_cursorIndexOfDiscoverySource);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final NetworkDeviceType _tmpDeviceType;
                _tmpDeviceType = __NetworkDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
                final String _tmpInterfaceName;
                if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
                  _tmpInterfaceName = null;
                } else {
                  _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
                }
                final String _tmpConnectedViaBooster_1;
                if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                  _tmpConnectedViaBooster_1 = null;
                } else {
                  _tmpConnectedViaBooster_1 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                }
                final boolean _tmpBoosterSynced;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfBoosterSynced);
                _tmpBoosterSynced = _tmp_3 != 0;
                final Date _tmpLastActive;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLastActive)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfLastActive);
                }
                _tmpLastActive = JsonConverters.INSTANCE.fromTimestamp(_tmp_4);
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                  _tmpTags = null;
                } else {
                  _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final int _tmpSignalStrength;
                _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
                final NetworkType _tmpNetworkTypeEnum;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfNetworkTypeEnum)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfNetworkTypeEnum);
                }
                _tmpNetworkTypeEnum = __dbConverters.stringToNetworkType(_tmp_5);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                  _tmpUsername = null;
                } else {
                  _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpPassword = null;
                } else {
                  _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final String _tmpFirmwareVersion;
                if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                  _tmpFirmwareVersion = null;
                } else {
                  _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                final String _tmpPhysAddress;
                if (_cursor.isNull(_cursorIndexOfPhysAddress)) {
                  _tmpPhysAddress = null;
                } else {
                  _tmpPhysAddress = _cursor.getString(_cursorIndexOfPhysAddress);
                }
                final String _tmpIpAddress;
                if (_cursor.isNull(_cursorIndexOfIpAddress)) {
                  _tmpIpAddress = null;
                } else {
                  _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
                }
                final Boolean _tmpIsIpReserved;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsIpReserved)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfIsIpReserved);
                }
                if (_tmp_6 == null) {
                  _tmpIsIpReserved = null;
                } else {
                  _tmpIsIpReserved = _tmp_6 != 0;
                }
                final String _tmpCameraPicture;
                if (_cursor.isNull(_cursorIndexOfCameraPicture)) {
                  _tmpCameraPicture = null;
                } else {
                  _tmpCameraPicture = _cursor.getString(_cursorIndexOfCameraPicture);
                }
                final long _tmpLastCameraPictureLoad;
                _tmpLastCameraPictureLoad = _cursor.getLong(_cursorIndexOfLastCameraPictureLoad);
                final String _tmpCameraModelId;
                if (_cursor.isNull(_cursorIndexOfCameraModelId)) {
                  _tmpCameraModelId = null;
                } else {
                  _tmpCameraModelId = _cursor.getString(_cursorIndexOfCameraModelId);
                }
                final boolean _tmpIsCameraFromDil;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsCameraFromDil);
                _tmpIsCameraFromDil = _tmp_7 != 0;
                _tmpNetworkDeviceModel = new NetworkDeviceModel(_tmpKey_1,_tmpGatewayId,_tmpActive,_tmpInternetBlocked,_tmpPrioritized,_tmpDiscoverySource,_tmpName,_tmpDeviceType,_tmpInterfaceName,_tmpConnectedViaBooster_1,_tmpBoosterSynced,_tmpLastActive,_tmpTags,_tmpSignalStrength,_tmpNetworkTypeEnum,_tmpUsername,_tmpPassword,_tmpFirmwareVersion,_tmpPhysAddress,_tmpIpAddress,_tmpIsIpReserved,_tmpCameraPicture,_tmpLastCameraPictureLoad,_tmpCameraModelId,_tmpIsCameraFromDil);
              } else {
                _tmpNetworkDeviceModel = null;
              }
              final StreamModel _tmpStreamModel;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfKey);
              _tmpStreamModel = _collectionStreams.getOrDefault(_tmpKey_2, null);
              final NetworkDeviceModel _tmpConnectedViaBooster_2;
              final String _tmpKey_3;
              if (!_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                _tmpConnectedViaBooster_2 = _collectionBooster.getOrDefault(_tmpKey_3, null);
              } else {
                _tmpConnectedViaBooster_2 = null;
              }
              _result = new NetworkDeviceModelFull(_tmpNetworkDeviceModel,_tmpStreamModel,_tmpConnectedViaBooster_2);
            } else {
              // null when the gateway id and key match nothing.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * One-shot lookup of a bare NetworkDeviceModel, without stream or booster, that returns null
   * when not found.
   */
  @Override
  public Object getItemById(final String gatewayId, final String key,
      final Continuation<? super NetworkDeviceModel> $completion) {
    final String _sql = "SELECT * FROM NetworkDeviceModel WHERE gatewayId = ? AND `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // No transaction is needed because no relation fetch follows the single SELECT.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NetworkDeviceModel>() {
      @Override
      public NetworkDeviceModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfInternetBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "internetBlocked");
          final int _cursorIndexOfPrioritized = CursorUtil.getColumnIndexOrThrow(_cursor, "prioritized");
          final int _cursorIndexOfDiscoverySource = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverySource");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
          final int _cursorIndexOfConnectedViaBooster = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedViaBooster");
          final int _cursorIndexOfBoosterSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "boosterSynced");
          final int _cursorIndexOfLastActive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActive");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
          final int _cursorIndexOfNetworkTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTypeEnum");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfPhysAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physAddress");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfIsIpReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isIpReserved");
          final int _cursorIndexOfCameraPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraPicture");
          final int _cursorIndexOfLastCameraPictureLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCameraPictureLoad");
          final int _cursorIndexOfCameraModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModelId");
          final int _cursorIndexOfIsCameraFromDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isCameraFromDil");
          final NetworkDeviceModel _result;
          // Only the first row is mapped, and an empty cursor gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final boolean _tmpInternetBlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInternetBlocked);
            _tmpInternetBlocked = _tmp_1 != 0;
            final boolean _tmpPrioritized;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPrioritized);
            _tmpPrioritized = _tmp_2 != 0;
            final String _tmpDiscoverySource;
            if (_cursor.isNull(_cursorIndexOfDiscoverySource)) {
              _tmpDiscoverySource = null;
            } else {
              _tmpDiscoverySource = _cursor.getString(_cursorIndexOfDiscoverySource);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final NetworkDeviceType _tmpDeviceType;
            _tmpDeviceType = __NetworkDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
            final String _tmpInterfaceName;
            if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
              _tmpInterfaceName = null;
            } else {
              _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
            }
            final String _tmpConnectedViaBooster;
            if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
              _tmpConnectedViaBooster = null;
            } else {
              _tmpConnectedViaBooster = _cursor.getString(_cursorIndexOfConnectedViaBooster);
            }
            final boolean _tmpBoosterSynced;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfBoosterSynced);
            _tmpBoosterSynced = _tmp_3 != 0;
            final Date _tmpLastActive;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastActive)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastActive);
            }
            _tmpLastActive = JsonConverters.INSTANCE.fromTimestamp(_tmp_4);
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final int _tmpSignalStrength;
            _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
            final NetworkType _tmpNetworkTypeEnum;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNetworkTypeEnum)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNetworkTypeEnum);
            }
            _tmpNetworkTypeEnum = __dbConverters.stringToNetworkType(_tmp_5);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            final String _tmpPhysAddress;
            if (_cursor.isNull(_cursorIndexOfPhysAddress)) {
              _tmpPhysAddress = null;
            } else {
              _tmpPhysAddress = _cursor.getString(_cursorIndexOfPhysAddress);
            }
            final String _tmpIpAddress;
            if (_cursor.isNull(_cursorIndexOfIpAddress)) {
              _tmpIpAddress = null;
            } else {
              _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            }
            final Boolean _tmpIsIpReserved;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsIpReserved)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsIpReserved);
            }
            if (_tmp_6 == null) {
              _tmpIsIpReserved = null;
            } else {
              _tmpIsIpReserved = _tmp_6 != 0;
            }
            final String _tmpCameraPicture;
            if (_cursor.isNull(_cursorIndexOfCameraPicture)) {
              _tmpCameraPicture = null;
            } else {
              _tmpCameraPicture = _cursor.getString(_cursorIndexOfCameraPicture);
            }
            final long _tmpLastCameraPictureLoad;
            _tmpLastCameraPictureLoad = _cursor.getLong(_cursorIndexOfLastCameraPictureLoad);
            final String _tmpCameraModelId;
            if (_cursor.isNull(_cursorIndexOfCameraModelId)) {
              _tmpCameraModelId = null;
            } else {
              _tmpCameraModelId = _cursor.getString(_cursorIndexOfCameraModelId);
            }
            final boolean _tmpIsCameraFromDil;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsCameraFromDil);
            _tmpIsCameraFromDil = _tmp_7 != 0;
            // Built with the same argument order as in every other reader.
            _result = new NetworkDeviceModel(_tmpKey,_tmpGatewayId,_tmpActive,_tmpInternetBlocked,_tmpPrioritized,_tmpDiscoverySource,_tmpName,_tmpDeviceType,_tmpInterfaceName,_tmpConnectedViaBooster,_tmpBoosterSynced,_tmpLastActive,_tmpTags,_tmpSignalStrength,_tmpNetworkTypeEnum,_tmpUsername,_tmpPassword,_tmpFirmwareVersion,_tmpPhysAddress,_tmpIpAddress,_tmpIsIpReserved,_tmpCameraPicture,_tmpLastCameraPictureLoad,_tmpCameraModelId,_tmpIsCameraFromDil);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because this one-shot query is never run again, unlike the statements
          // held by the Flow variants.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * One-shot lookup of a device with its stream and booster. It suspends until the read finishes
   * and returns null when nothing matches.
   */
  @Override
  public Object getCameraById(final String gatewayId, final String key,
      final Continuation<? super NetworkDeviceModelFull> $completion) {
    final String _sql = "SELECT * FROM NetworkDeviceModel WHERE gatewayId = ? AND `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // true here, unlike getItemById, because three queries must run inside one transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<NetworkDeviceModelFull>() {
      @Override
      public NetworkDeviceModelFull call() throws Exception {
        // The transaction is opened inside the callable, so it lives on the thread Room chose for
        // this work.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfInternetBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "internetBlocked");
            final int _cursorIndexOfPrioritized = CursorUtil.getColumnIndexOrThrow(_cursor, "prioritized");
            final int _cursorIndexOfDiscoverySource = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverySource");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
            final int _cursorIndexOfConnectedViaBooster = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedViaBooster");
            final int _cursorIndexOfBoosterSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "boosterSynced");
            final int _cursorIndexOfLastActive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActive");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
            final int _cursorIndexOfNetworkTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTypeEnum");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
            final int _cursorIndexOfPhysAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physAddress");
            final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
            final int _cursorIndexOfIsIpReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isIpReserved");
            final int _cursorIndexOfCameraPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraPicture");
            final int _cursorIndexOfLastCameraPictureLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCameraPictureLoad");
            final int _cursorIndexOfCameraModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModelId");
            final int _cursorIndexOfIsCameraFromDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isCameraFromDil");
            final ArrayMap<String, StreamModel> _collectionStreams = new ArrayMap<String, StreamModel>();
            final ArrayMap<String, NetworkDeviceModel> _collectionBooster = new ArrayMap<String, NetworkDeviceModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
              _collectionStreams.put(_tmpKey, null);
              final String _tmpConnectedViaBooster;
              if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpConnectedViaBooster = null;
              } else {
                _tmpConnectedViaBooster = _cursor.getString(_cursorIndexOfConnectedViaBooster);
              }
              if (_tmpConnectedViaBooster != null) {
                _collectionBooster.put(_tmpConnectedViaBooster, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipStreamModelAsczO2SmartboxCoreDbModelStreamModel(_collectionStreams);
            __fetchRelationshipNetworkDeviceModelAsczO2SmartboxCoreDbModelNetworkDeviceModel(_collectionBooster);
            final NetworkDeviceModelFull _result;
            if (_cursor.moveToFirst()) {
              final NetworkDeviceModel _tmpNetworkDeviceModel;
              // A row whose columns are all null maps to no device.
              if (!(_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfGatewayId)
                  && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInternetBlocked)
                  && _cursor.isNull(_cursorIndexOfPrioritized) && _cursor.isNull(_cursorIndexOfDiscoverySource)
                  && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDeviceType)
                  && _cursor.isNull(_cursorIndexOfInterfaceName) && _cursor.isNull(_cursorIndexOfConnectedViaBooster)
                  && _cursor.isNull(_cursorIndexOfBoosterSynced) && _cursor.isNull(_cursorIndexOfLastActive)
                  && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSignalStrength)
                  && _cursor.isNull(_cursorIndexOfNetworkTypeEnum) && _cursor.isNull(_cursorIndexOfUsername)
                  && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfFirmwareVersion)
                  && _cursor.isNull(_cursorIndexOfPhysAddress) && _cursor.isNull(_cursorIndexOfIpAddress)
                  && _cursor.isNull(_cursorIndexOfIsIpReserved) && _cursor.isNull(_cursorIndexOfCameraPicture)
                  && _cursor.isNull(_cursorIndexOfLastCameraPictureLoad) && _cursor.isNull(_cursorIndexOfCameraModelId)
                  && _cursor.isNull(_cursorIndexOfIsCameraFromDil))) {
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                  _tmpKey_1 = null;
                } else {
                  _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final boolean _tmpActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp != 0;
                final boolean _tmpInternetBlocked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInternetBlocked);
                _tmpInternetBlocked = _tmp_1 != 0;
                final boolean _tmpPrioritized;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPrioritized);
                _tmpPrioritized = _tmp_2 != 0;
                final String _tmpDiscoverySource;
                if (_cursor.isNull(_cursorIndexOfDiscoverySource)) {
                  _tmpDiscoverySource = null;
                } else {
                  _tmpDiscoverySource = _cursor.getString(_cursorIndexOfDiscoverySource);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final NetworkDeviceType _tmpDeviceType;
                _tmpDeviceType = __NetworkDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
                final String _tmpInterfaceName;
                if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
                  _tmpInterfaceName = null;
                } else {
                  _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
                }
                final String _tmpConnectedViaBooster_1;
                if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                  _tmpConnectedViaBooster_1 = null;
                } else {
                  _tmpConnectedViaBooster_1 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                }
                final boolean _tmpBoosterSynced;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfBoosterSynced);
                _tmpBoosterSynced = _tmp_3 != 0;
                final Date _tmpLastActive;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLastActive)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfLastActive);
                }
                _tmpLastActive = JsonConverters.INSTANCE.fromTimestamp(_tmp_4);
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                  _tmpTags = null;
                } else {
                  _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final int _tmpSignalStrength;
                _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
                final NetworkType _tmpNetworkTypeEnum;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfNetworkTypeEnum)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfNetworkTypeEnum);
                }
                _tmpNetworkTypeEnum = __dbConverters.stringToNetworkType(_tmp_5);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                  _tmpUsername = null;
                } else {
                  _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpPassword = null;
                } else {
                  _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final String _tmpFirmwareVersion;
                if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                  _tmpFirmwareVersion = null;
                } else {
                  _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                final String _tmpPhysAddress;
                if (_cursor.isNull(_cursorIndexOfPhysAddress)) {
                  _tmpPhysAddress = null;
                } else {
                  _tmpPhysAddress = _cursor.getString(_cursorIndexOfPhysAddress);
                }
                final String _tmpIpAddress;
                if (_cursor.isNull(_cursorIndexOfIpAddress)) {
                  _tmpIpAddress = null;
                } else {
                  _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
                }
                final Boolean _tmpIsIpReserved;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsIpReserved)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfIsIpReserved);
                }
                if (_tmp_6 == null) {
                  _tmpIsIpReserved = null;
                } else {
                  _tmpIsIpReserved = _tmp_6 != 0;
                }
                final String _tmpCameraPicture;
                if (_cursor.isNull(_cursorIndexOfCameraPicture)) {
                  _tmpCameraPicture = null;
                } else {
                  _tmpCameraPicture = _cursor.getString(_cursorIndexOfCameraPicture);
                }
                final long _tmpLastCameraPictureLoad;
                _tmpLastCameraPictureLoad = _cursor.getLong(_cursorIndexOfLastCameraPictureLoad);
                final String _tmpCameraModelId;
                if (_cursor.isNull(_cursorIndexOfCameraModelId)) {
                  _tmpCameraModelId = null;
                } else {
                  _tmpCameraModelId = _cursor.getString(_cursorIndexOfCameraModelId);
                }
                final boolean _tmpIsCameraFromDil;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsCameraFromDil);
                _tmpIsCameraFromDil = _tmp_7 != 0;
                _tmpNetworkDeviceModel = new NetworkDeviceModel(_tmpKey_1,_tmpGatewayId,_tmpActive,_tmpInternetBlocked,_tmpPrioritized,_tmpDiscoverySource,_tmpName,_tmpDeviceType,_tmpInterfaceName,_tmpConnectedViaBooster_1,_tmpBoosterSynced,_tmpLastActive,_tmpTags,_tmpSignalStrength,_tmpNetworkTypeEnum,_tmpUsername,_tmpPassword,_tmpFirmwareVersion,_tmpPhysAddress,_tmpIpAddress,_tmpIsIpReserved,_tmpCameraPicture,_tmpLastCameraPictureLoad,_tmpCameraModelId,_tmpIsCameraFromDil);
              } else {
                _tmpNetworkDeviceModel = null;
              }
              final StreamModel _tmpStreamModel;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfKey);
              _tmpStreamModel = _collectionStreams.getOrDefault(_tmpKey_2, null);
              final NetworkDeviceModel _tmpConnectedViaBooster_2;
              final String _tmpKey_3;
              if (!_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                _tmpConnectedViaBooster_2 = _collectionBooster.getOrDefault(_tmpKey_3, null);
              } else {
                _tmpConnectedViaBooster_2 = null;
              }
              _result = new NetworkDeviceModelFull(_tmpNetworkDeviceModel,_tmpStreamModel,_tmpConnectedViaBooster_2);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released in the inner finally, after the cursor is closed and
            // before the transaction ends, on every path.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same SQL and mapping as getCameraById; it also returns NetworkDeviceModelFull or null.
   */
  @Override
  public Object getCameraItem(final String gatewayId, final String key,
      final Continuation<? super NetworkDeviceModelFull> $completion) {
    final String _sql = "SELECT * FROM NetworkDeviceModel WHERE gatewayId = ? AND `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Same transactional route as getCameraById, so the device and its related rows are read
    // together.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<NetworkDeviceModelFull>() {
      @Override
      public NetworkDeviceModelFull call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfInternetBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "internetBlocked");
            final int _cursorIndexOfPrioritized = CursorUtil.getColumnIndexOrThrow(_cursor, "prioritized");
            final int _cursorIndexOfDiscoverySource = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverySource");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
            final int _cursorIndexOfConnectedViaBooster = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedViaBooster");
            final int _cursorIndexOfBoosterSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "boosterSynced");
            final int _cursorIndexOfLastActive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActive");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
            final int _cursorIndexOfNetworkTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTypeEnum");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
            final int _cursorIndexOfPhysAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physAddress");
            final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
            final int _cursorIndexOfIsIpReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isIpReserved");
            final int _cursorIndexOfCameraPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraPicture");
            final int _cursorIndexOfLastCameraPictureLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCameraPictureLoad");
            final int _cursorIndexOfCameraModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModelId");
            final int _cursorIndexOfIsCameraFromDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isCameraFromDil");
            final ArrayMap<String, StreamModel> _collectionStreams = new ArrayMap<String, StreamModel>();
            final ArrayMap<String, NetworkDeviceModel> _collectionBooster = new ArrayMap<String, NetworkDeviceModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
              _collectionStreams.put(_tmpKey, null);
              final String _tmpConnectedViaBooster;
              if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpConnectedViaBooster = null;
              } else {
                _tmpConnectedViaBooster = _cursor.getString(_cursorIndexOfConnectedViaBooster);
              }
              if (_tmpConnectedViaBooster != null) {
                _collectionBooster.put(_tmpConnectedViaBooster, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipStreamModelAsczO2SmartboxCoreDbModelStreamModel(_collectionStreams);
            __fetchRelationshipNetworkDeviceModelAsczO2SmartboxCoreDbModelNetworkDeviceModel(_collectionBooster);
            final NetworkDeviceModelFull _result;
            if (_cursor.moveToFirst()) {
              final NetworkDeviceModel _tmpNetworkDeviceModel;
              // A row whose columns are all null maps to no device.
              if (!(_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfGatewayId)
                  && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInternetBlocked)
                  && _cursor.isNull(_cursorIndexOfPrioritized) && _cursor.isNull(_cursorIndexOfDiscoverySource)
                  && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDeviceType)
                  && _cursor.isNull(_cursorIndexOfInterfaceName) && _cursor.isNull(_cursorIndexOfConnectedViaBooster)
                  && _cursor.isNull(_cursorIndexOfBoosterSynced) && _cursor.isNull(_cursorIndexOfLastActive)
                  && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSignalStrength)
                  && _cursor.isNull(_cursorIndexOfNetworkTypeEnum) && _cursor.isNull(_cursorIndexOfUsername)
                  && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfFirmwareVersion)
                  && _cursor.isNull(_cursorIndexOfPhysAddress) && _cursor.isNull(_cursorIndexOfIpAddress)
                  && _cursor.isNull(_cursorIndexOfIsIpReserved) && _cursor.isNull(_cursorIndexOfCameraPicture)
                  && _cursor.isNull(_cursorIndexOfLastCameraPictureLoad) && _cursor.isNull(_cursorIndexOfCameraModelId)
                  && _cursor.isNull(_cursorIndexOfIsCameraFromDil))) {
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                  _tmpKey_1 = null;
                } else {
                  _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final boolean _tmpActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp != 0;
                final boolean _tmpInternetBlocked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInternetBlocked);
                _tmpInternetBlocked = _tmp_1 != 0;
                final boolean _tmpPrioritized;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPrioritized);
                _tmpPrioritized = _tmp_2 != 0;
                final String _tmpDiscoverySource;
                if (_cursor.isNull(_cursorIndexOfDiscoverySource)) {
                  _tmpDiscoverySource = null;
                } else {
                  _tmpDiscoverySource = _cursor.getString(_cursorIndexOfDiscoverySource);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final NetworkDeviceType _tmpDeviceType;
                _tmpDeviceType = __NetworkDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
                final String _tmpInterfaceName;
                if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
                  _tmpInterfaceName = null;
                } else {
                  _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
                }
                final String _tmpConnectedViaBooster_1;
                if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                  _tmpConnectedViaBooster_1 = null;
                } else {
                  _tmpConnectedViaBooster_1 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                }
                final boolean _tmpBoosterSynced;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfBoosterSynced);
                _tmpBoosterSynced = _tmp_3 != 0;
                final Date _tmpLastActive;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLastActive)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfLastActive);
                }
                _tmpLastActive = JsonConverters.INSTANCE.fromTimestamp(_tmp_4);
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                  _tmpTags = null;
                } else {
                  _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final int _tmpSignalStrength;
                _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
                final NetworkType _tmpNetworkTypeEnum;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfNetworkTypeEnum)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfNetworkTypeEnum);
                }
                _tmpNetworkTypeEnum = __dbConverters.stringToNetworkType(_tmp_5);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                  _tmpUsername = null;
                } else {
                  _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpPassword = null;
                } else {
                  _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final String _tmpFirmwareVersion;
                if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                  _tmpFirmwareVersion = null;
                } else {
                  _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                final String _tmpPhysAddress;
                if (_cursor.isNull(_cursorIndexOfPhysAddress)) {
                  _tmpPhysAddress = null;
                } else {
                  _tmpPhysAddress = _cursor.getString(_cursorIndexOfPhysAddress);
                }
                final String _tmpIpAddress;
                if (_cursor.isNull(_cursorIndexOfIpAddress)) {
                  _tmpIpAddress = null;
                } else {
                  _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
                }
                final Boolean _tmpIsIpReserved;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsIpReserved)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfIsIpReserved);
                }
                if (_tmp_6 == null) {
                  _tmpIsIpReserved = null;
                } else {
                  _tmpIsIpReserved = _tmp_6 != 0;
                }
                final String _tmpCameraPicture;
                if (_cursor.isNull(_cursorIndexOfCameraPicture)) {
                  _tmpCameraPicture = null;
                } else {
                  _tmpCameraPicture = _cursor.getString(_cursorIndexOfCameraPicture);
                }
                final long _tmpLastCameraPictureLoad;
                _tmpLastCameraPictureLoad = _cursor.getLong(_cursorIndexOfLastCameraPictureLoad);
                final String _tmpCameraModelId;
                if (_cursor.isNull(_cursorIndexOfCameraModelId)) {
                  _tmpCameraModelId = null;
                } else {
                  _tmpCameraModelId = _cursor.getString(_cursorIndexOfCameraModelId);
                }
                final boolean _tmpIsCameraFromDil;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsCameraFromDil);
                _tmpIsCameraFromDil = _tmp_7 != 0;
                _tmpNetworkDeviceModel = new NetworkDeviceModel(_tmpKey_1,_tmpGatewayId,_tmpActive,_tmpInternetBlocked,_tmpPrioritized,_tmpDiscoverySource,_tmpName,_tmpDeviceType,_tmpInterfaceName,_tmpConnectedViaBooster_1,_tmpBoosterSynced,_tmpLastActive,_tmpTags,_tmpSignalStrength,_tmpNetworkTypeEnum,_tmpUsername,_tmpPassword,_tmpFirmwareVersion,_tmpPhysAddress,_tmpIpAddress,_tmpIsIpReserved,_tmpCameraPicture,_tmpLastCameraPictureLoad,_tmpCameraModelId,_tmpIsCameraFromDil);
              } else {
                _tmpNetworkDeviceModel = null;
              }
              final StreamModel _tmpStreamModel;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfKey);
              _tmpStreamModel = _collectionStreams.getOrDefault(_tmpKey_2, null);
              final NetworkDeviceModel _tmpConnectedViaBooster_2;
              final String _tmpKey_3;
              if (!_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                _tmpConnectedViaBooster_2 = _collectionBooster.getOrDefault(_tmpKey_3, null);
              } else {
                _tmpConnectedViaBooster_2 = null;
              }
              _result = new NetworkDeviceModelFull(_tmpNetworkDeviceModel,_tmpStreamModel,_tmpConnectedViaBooster_2);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * One-shot list of a gateway's devices of one type, with their streams and boosters, sorted by
   * name.
   */
  @Override
  public Object getCameraItems(final String gatewayId, final NetworkDeviceType type,
      final Continuation<? super List<NetworkDeviceModelFull>> $completion) {
    // Unlike observeItemsOfType, this query sorts case-insensitively by name. The backticks around
    // deviceType do not change the result.
    final String _sql = "SELECT * FROM NetworkDeviceModel WHERE gatewayId = ? AND `deviceType` = ? ORDER BY name COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      String _tmp = __NetworkDeviceType_enumToString(type);
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // true, because the device query and both relation fetches must share one transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<NetworkDeviceModelFull>>() {
      @Override
      public List<NetworkDeviceModelFull> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfInternetBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "internetBlocked");
            final int _cursorIndexOfPrioritized = CursorUtil.getColumnIndexOrThrow(_cursor, "prioritized");
            final int _cursorIndexOfDiscoverySource = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverySource");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
            final int _cursorIndexOfConnectedViaBooster = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedViaBooster");
            final int _cursorIndexOfBoosterSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "boosterSynced");
            final int _cursorIndexOfLastActive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActive");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
            final int _cursorIndexOfNetworkTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTypeEnum");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
            final int _cursorIndexOfPhysAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physAddress");
            final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
            final int _cursorIndexOfIsIpReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isIpReserved");
            final int _cursorIndexOfCameraPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraPicture");
            final int _cursorIndexOfLastCameraPictureLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCameraPictureLoad");
            final int _cursorIndexOfCameraModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModelId");
            final int _cursorIndexOfIsCameraFromDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isCameraFromDil");
            final ArrayMap<String, StreamModel> _collectionStreams = new ArrayMap<String, StreamModel>();
            final ArrayMap<String, NetworkDeviceModel> _collectionBooster = new ArrayMap<String, NetworkDeviceModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
              _collectionStreams.put(_tmpKey, null);
              final String _tmpConnectedViaBooster;
              if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpConnectedViaBooster = null;
              } else {
                _tmpConnectedViaBooster = _cursor.getString(_cursorIndexOfConnectedViaBooster);
              }
              if (_tmpConnectedViaBooster != null) {
                _collectionBooster.put(_tmpConnectedViaBooster, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipStreamModelAsczO2SmartboxCoreDbModelStreamModel(_collectionStreams);
            __fetchRelationshipNetworkDeviceModelAsczO2SmartboxCoreDbModelNetworkDeviceModel(_collectionBooster);
            // The list capacity comes from the cursor count, with one item per row.
            final List<NetworkDeviceModelFull> _result = new ArrayList<NetworkDeviceModelFull>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final NetworkDeviceModelFull _item;
              final NetworkDeviceModel _tmpNetworkDeviceModel;
              // A row whose columns are all null maps to no device.
              if (!(_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfGatewayId)
                  && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInternetBlocked)
                  && _cursor.isNull(_cursorIndexOfPrioritized) && _cursor.isNull(_cursorIndexOfDiscoverySource)
                  && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDeviceType)
                  && _cursor.isNull(_cursorIndexOfInterfaceName) && _cursor.isNull(_cursorIndexOfConnectedViaBooster)
                  && _cursor.isNull(_cursorIndexOfBoosterSynced) && _cursor.isNull(_cursorIndexOfLastActive)
                  && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSignalStrength)
                  && _cursor.isNull(_cursorIndexOfNetworkTypeEnum) && _cursor.isNull(_cursorIndexOfUsername)
                  && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfFirmwareVersion)
                  && _cursor.isNull(_cursorIndexOfPhysAddress) && _cursor.isNull(_cursorIndexOfIpAddress)
                  && _cursor.isNull(_cursorIndexOfIsIpReserved) && _cursor.isNull(_cursorIndexOfCameraPicture)
                  && _cursor.isNull(_cursorIndexOfLastCameraPictureLoad) && _cursor.isNull(_cursorIndexOfCameraModelId)
                  && _cursor.isNull(_cursorIndexOfIsCameraFromDil))) {
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                  _tmpKey_1 = null;
                } else {
                  _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpGatewayId;
                if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                  _tmpGatewayId = null;
                } else {
                  _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
                }
                final boolean _tmpActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp != 0;
                final boolean _tmpInternetBlocked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInternetBlocked);
                _tmpInternetBlocked = _tmp_1 != 0;
                final boolean _tmpPrioritized;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPrioritized);
                _tmpPrioritized = _tmp_2 != 0;
                final String _tmpDiscoverySource;
                if (_cursor.isNull(_cursorIndexOfDiscoverySource)) {
                  _tmpDiscoverySource = null;
                } else {
                  _tmpDiscoverySource = _cursor.getString(_cursorIndexOfDiscoverySource);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final NetworkDeviceType _tmpDeviceType;
                _tmpDeviceType = __NetworkDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
                final String _tmpInterfaceName;
                if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
                  _tmpInterfaceName = null;
                } else {
                  _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
                }
                final String _tmpConnectedViaBooster_1;
                if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                  _tmpConnectedViaBooster_1 = null;
                } else {
                  _tmpConnectedViaBooster_1 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                }
                final boolean _tmpBoosterSynced;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfBoosterSynced);
                _tmpBoosterSynced = _tmp_3 != 0;
                final Date _tmpLastActive;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLastActive)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfLastActive);
                }
                _tmpLastActive = JsonConverters.INSTANCE.fromTimestamp(_tmp_4);
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                  _tmpTags = null;
                } else {
                  _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final int _tmpSignalStrength;
                _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
                final NetworkType _tmpNetworkTypeEnum;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfNetworkTypeEnum)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfNetworkTypeEnum);
                }
                _tmpNetworkTypeEnum = __dbConverters.stringToNetworkType(_tmp_5);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                  _tmpUsername = null;
                } else {
                  _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpPassword = null;
                } else {
                  _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final String _tmpFirmwareVersion;
                if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                  _tmpFirmwareVersion = null;
                } else {
                  _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                final String _tmpPhysAddress;
                if (_cursor.isNull(_cursorIndexOfPhysAddress)) {
                  _tmpPhysAddress = null;
                } else {
                  _tmpPhysAddress = _cursor.getString(_cursorIndexOfPhysAddress);
                }
                final String _tmpIpAddress;
                if (_cursor.isNull(_cursorIndexOfIpAddress)) {
                  _tmpIpAddress = null;
                } else {
                  _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
                }
                final Boolean _tmpIsIpReserved;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsIpReserved)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfIsIpReserved);
                }
                if (_tmp_6 == null) {
                  _tmpIsIpReserved = null;
                } else {
                  _tmpIsIpReserved = _tmp_6 != 0;
                }
                final String _tmpCameraPicture;
                if (_cursor.isNull(_cursorIndexOfCameraPicture)) {
                  _tmpCameraPicture = null;
                } else {
                  _tmpCameraPicture = _cursor.getString(_cursorIndexOfCameraPicture);
                }
                final long _tmpLastCameraPictureLoad;
                _tmpLastCameraPictureLoad = _cursor.getLong(_cursorIndexOfLastCameraPictureLoad);
                final String _tmpCameraModelId;
                if (_cursor.isNull(_cursorIndexOfCameraModelId)) {
                  _tmpCameraModelId = null;
                } else {
                  _tmpCameraModelId = _cursor.getString(_cursorIndexOfCameraModelId);
                }
                final boolean _tmpIsCameraFromDil;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsCameraFromDil);
                _tmpIsCameraFromDil = _tmp_7 != 0;
                _tmpNetworkDeviceModel = new NetworkDeviceModel(_tmpKey_1,_tmpGatewayId,_tmpActive,_tmpInternetBlocked,_tmpPrioritized,_tmpDiscoverySource,_tmpName,_tmpDeviceType,_tmpInterfaceName,_tmpConnectedViaBooster_1,_tmpBoosterSynced,_tmpLastActive,_tmpTags,_tmpSignalStrength,_tmpNetworkTypeEnum,_tmpUsername,_tmpPassword,_tmpFirmwareVersion,_tmpPhysAddress,_tmpIpAddress,_tmpIsIpReserved,_tmpCameraPicture,_tmpLastCameraPictureLoad,_tmpCameraModelId,_tmpIsCameraFromDil);
              } else {
                _tmpNetworkDeviceModel = null;
              }
              final StreamModel _tmpStreamModel;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfKey);
              _tmpStreamModel = _collectionStreams.getOrDefault(_tmpKey_2, null);
              final NetworkDeviceModel _tmpConnectedViaBooster_2;
              final String _tmpKey_3;
              if (!_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfConnectedViaBooster);
                _tmpConnectedViaBooster_2 = _collectionBooster.getOrDefault(_tmpKey_3, null);
              } else {
                _tmpConnectedViaBooster_2 = null;
              }
              _item = new NetworkDeviceModelFull(_tmpNetworkDeviceModel,_tmpStreamModel,_tmpConnectedViaBooster_2);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The pool release sits next to the cursor close, as in the other one-shot readers.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * One-shot list of plain device models of one type, without relations and without ordering.
   */
  @Override
  public Object getItemsOfType(final String gatewayId, final NetworkDeviceType type,
      final Continuation<? super List<NetworkDeviceModel>> $completion) {
    // Same filter as observeItemsOfType, but it returns NetworkDeviceModel instead of the full
    // wrapper.
    final String _sql = "SELECT * FROM NetworkDeviceModel WHERE gatewayId = ? AND deviceType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      String _tmp = __NetworkDeviceType_enumToString(type);
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // No transaction, matching the other single-query readers.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NetworkDeviceModel>>() {
      @Override
      public List<NetworkDeviceModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayId");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfInternetBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "internetBlocked");
          final int _cursorIndexOfPrioritized = CursorUtil.getColumnIndexOrThrow(_cursor, "prioritized");
          final int _cursorIndexOfDiscoverySource = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverySource");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
          final int _cursorIndexOfConnectedViaBooster = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedViaBooster");
          final int _cursorIndexOfBoosterSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "boosterSynced");
          final int _cursorIndexOfLastActive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActive");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
          final int _cursorIndexOfNetworkTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTypeEnum");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfPhysAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physAddress");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfIsIpReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isIpReserved");
          final int _cursorIndexOfCameraPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraPicture");
          final int _cursorIndexOfLastCameraPictureLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCameraPictureLoad");
          final int _cursorIndexOfCameraModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModelId");
          final int _cursorIndexOfIsCameraFromDil = CursorUtil.getColumnIndexOrThrow(_cursor, "isCameraFromDil");
          // One model per row; an unmatched gateway id or type gives an empty list.
          final List<NetworkDeviceModel> _result = new ArrayList<NetworkDeviceModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NetworkDeviceModel _item;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpGatewayId;
            if (_cursor.isNull(_cursorIndexOfGatewayId)) {
              _tmpGatewayId = null;
            } else {
              _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final boolean _tmpInternetBlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInternetBlocked);
            _tmpInternetBlocked = _tmp_1 != 0;
            final boolean _tmpPrioritized;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPrioritized);
            _tmpPrioritized = _tmp_2 != 0;
            final String _tmpDiscoverySource;
            if (_cursor.isNull(_cursorIndexOfDiscoverySource)) {
              _tmpDiscoverySource = null;
            } else {
              _tmpDiscoverySource = _cursor.getString(_cursorIndexOfDiscoverySource);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final NetworkDeviceType _tmpDeviceType;
            _tmpDeviceType = __NetworkDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
            final String _tmpInterfaceName;
            if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
              _tmpInterfaceName = null;
            } else {
              _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
            }
            final String _tmpConnectedViaBooster;
            if (_cursor.isNull(_cursorIndexOfConnectedViaBooster)) {
              _tmpConnectedViaBooster = null;
            } else {
              _tmpConnectedViaBooster = _cursor.getString(_cursorIndexOfConnectedViaBooster);
            }
            final boolean _tmpBoosterSynced;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfBoosterSynced);
            _tmpBoosterSynced = _tmp_3 != 0;
            final Date _tmpLastActive;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastActive)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastActive);
            }
            _tmpLastActive = JsonConverters.INSTANCE.fromTimestamp(_tmp_4);
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final int _tmpSignalStrength;
            _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
            final NetworkType _tmpNetworkTypeEnum;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNetworkTypeEnum)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNetworkTypeEnum);
            }
            _tmpNetworkTypeEnum = __dbConverters.stringToNetworkType(_tmp_5);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            final String _tmpPhysAddress;
            if (_cursor.isNull(_cursorIndexOfPhysAddress)) {
              _tmpPhysAddress = null;
            } else {
              _tmpPhysAddress = _cursor.getString(_cursorIndexOfPhysAddress);
            }
            final String _tmpIpAddress;
            if (_cursor.isNull(_cursorIndexOfIpAddress)) {
              _tmpIpAddress = null;
            } else {
              _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            }
            final Boolean _tmpIsIpReserved;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsIpReserved)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsIpReserved);
            }
            if (_tmp_6 == null) {
              _tmpIsIpReserved = null;
            } else {
              _tmpIsIpReserved = _tmp_6 != 0;
            }
            final String _tmpCameraPicture;
            if (_cursor.isNull(_cursorIndexOfCameraPicture)) {
              _tmpCameraPicture = null;
            } else {
              _tmpCameraPicture = _cursor.getString(_cursorIndexOfCameraPicture);
            }
            final long _tmpLastCameraPictureLoad;
            _tmpLastCameraPictureLoad = _cursor.getLong(_cursorIndexOfLastCameraPictureLoad);
            final String _tmpCameraModelId;
            if (_cursor.isNull(_cursorIndexOfCameraModelId)) {
              _tmpCameraModelId = null;
            } else {
              _tmpCameraModelId = _cursor.getString(_cursorIndexOfCameraModelId);
            }
            final boolean _tmpIsCameraFromDil;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsCameraFromDil);
            _tmpIsCameraFromDil = _tmp_7 != 0;
            _item = new NetworkDeviceModel(_tmpKey,_tmpGatewayId,_tmpActive,_tmpInternetBlocked,_tmpPrioritized,_tmpDiscoverySource,_tmpName,_tmpDeviceType,_tmpInterfaceName,_tmpConnectedViaBooster,_tmpBoosterSynced,_tmpLastActive,_tmpTags,_tmpSignalStrength,_tmpNetworkTypeEnum,_tmpUsername,_tmpPassword,_tmpFirmwareVersion,_tmpPhysAddress,_tmpIpAddress,_tmpIsIpReserved,_tmpCameraPicture,_tmpLastCameraPictureLoad,_tmpCameraModelId,_tmpIsCameraFromDil);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query goes back to the pool once this one-shot read is done.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Flow counting the active devices of a gateway whose signal strength is at or below a boundary.
   */
  @Override
  public Flow<Integer> observeLowSignalDevicesCount(final String gatewayId, final int signalBoundary) {
    // <= is inclusive: with a boundary of 30, devices at 30 and at 10 are counted but one at 31 is
    // not. Inactive devices are never counted.
    final String _sql = "SELECT COUNT(*) FROM NetworkDeviceModel WHERE gatewayId = ? AND active = 1 AND signalStrength <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    _argIndex = 2;
    // The boundary is bound as a long with no null case, since it arrives as a primitive int.
    _statement.bindLong(_argIndex, signalBoundary);
    // The count is recomputed whenever NetworkDeviceModel is invalidated, for example after an
    // update to any device's signal strength.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NetworkDeviceModel"}, new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) returns one row, so in practice this is 0 or more and never null.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * No external converter classes are declared; DbConverters and JsonConverters are used directly
   * inside this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps NetworkDeviceType to the text stored in deviceType, with each constant stored under its
   * own name; null passes through as null.
   */
  private String __NetworkDeviceType_enumToString(NetworkDeviceType _value) {
    if (_value == null) {
      return null;
    }
    // The switch covers nine constants. A constant added to NetworkDeviceType without a case here
    // throws on every insert, update or type query that uses it.
    switch (_value) {
      case CAMERA: return "CAMERA";
      case TV: return "TV";
      case LAPTOP: return "LAPTOP";
      case MOBILE: return "MOBILE";
      case TABLET: return "TABLET";
      case COMPUTER: return "COMPUTER";
      case PRINTER: return "PRINTER";
      case WATCH: return "WATCH";
      case BOOSTER: return "BOOSTER";
      // Throwing aborts the surrounding transaction, so no row is written with an unmapped type.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The inverse mapping, used by every device reader; null passes through as null.
   */
  private NetworkDeviceType __NetworkDeviceType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    // Matching is exact and case-sensitive: CAMERA maps to NetworkDeviceType.CAMERA, but camera
    // throws.
    switch (_value) {
      case "CAMERA": return NetworkDeviceType.CAMERA;
      case "TV": return NetworkDeviceType.TV;
      case "LAPTOP": return NetworkDeviceType.LAPTOP;
      case "MOBILE": return NetworkDeviceType.MOBILE;
      case "TABLET": return NetworkDeviceType.TABLET;
      case "COMPUTER": return NetworkDeviceType.COMPUTER;
      case "PRINTER": return NetworkDeviceType.PRINTER;
      case "WATCH": return NetworkDeviceType.WATCH;
      case "BOOSTER": return NetworkDeviceType.BOOSTER;
      // An unknown text makes the whole read throw, not just the affected row, because the
      // exception leaves the mapping loop.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Status mapping used only when binding position 4 of the StreamModel insert.
   */
  private String __StreamState_enumToString(StreamState _value) {
    if (_value == null) {
      return null;
    }
    // Three constants; __StreamState_stringToEnum accepts exactly the same three names.
    switch (_value) {
      case STARTING: return "STARTING";
      case PLAYING: return "PLAYING";
      case ERROR: return "ERROR";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Read-side status mapping, used only by the stream fetch helper.
   */
  private StreamState __StreamState_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "STARTING": return StreamState.STARTING;
      case "PLAYING": return StreamState.PLAYING;
      case "ERROR": return StreamState.ERROR;
      // An unknown status text fails the whole relation read that triggered it.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Fills each key of the map with the NetworkDeviceModel whose key equals it, which then serves
   * as a booster device. Keys with no stored row keep null.
   */
  private void __fetchRelationshipNetworkDeviceModelAsczO2SmartboxCoreDbModelNetworkDeviceModel(
      final ArrayMap<String, NetworkDeviceModel> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // If no references were collected, no query runs at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks of 999 keys.
    if (_map.size() > 999) {
      // SQLite by default allows at most 999 bound parameters per statement, so keys are split
      // into chunks: 2500 keys become calls with 999, 999 and 502 keys.
      ArrayMap<String, NetworkDeviceModel> _tmpInnerMap = new ArrayMap<String, NetworkDeviceModel>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Keys are copied by index; keyAt works because ArrayMap keeps its keys in an indexed array.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // A recursive call on exactly 999 keys is not above 999, so it takes the direct query
          // path.
          __fetchRelationshipNetworkDeviceModelAsczO2SmartboxCoreDbModelNetworkDeviceModel(_tmpInnerMap);
          // Copies the filled chunk back into the caller's map; the cast selects the Map overload
          // of putAll.
          _map.putAll((java.util.Map<String, NetworkDeviceModel>) _tmpInnerMap);
          // A new map per chunk, so the next call does not query the previous 999 keys again.
          _tmpInnerMap = new ArrayMap<String, NetworkDeviceModel>(999);
          _tmpIndex = 0;
        }
      }
      // The leftover keys, 502 in the 2500-key example, are fetched after the loop.
      if (_tmpIndex > 0) {
        __fetchRelationshipNetworkDeviceModelAsczO2SmartboxCoreDbModelNetworkDeviceModel(_tmpInnerMap);
        _map.putAll((java.util.Map<String, NetworkDeviceModel>) _tmpInnerMap);
      }
      // Returns without a direct query, since every key has already been handled in a chunk.
      return;
    }
    // Columns are listed in entity order, which lets the loop below read them by position 0 to 24.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `key`,`gatewayId`,`active`,`internetBlocked`,`prioritized`,`discoverySource`,`name`,`deviceType`,`interfaceName`,`connectedViaBooster`,`boosterSynced`,`lastActive`,`tags`,`signalStrength`,`networkTypeEnum`,`username`,`password`,`firmwareVersion`,`physAddress`,`ipAddress`,`isIpReserved`,`cameraPicture`,`lastCameraPictureLoad`,`cameraModelId`,`isCameraFromDil` FROM `NetworkDeviceModel` WHERE `key` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one ? per key, separated by commas, so three keys give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys; no other parameters come before them.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order, starting at position 1.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The query runs without a transaction of its own; every caller already holds one.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // getColumnIndex returns -1 instead of throwing, and in that case the map is left unfilled.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      if (_cursorIndexOfKey == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Rows with a NULL key cannot match any map key, so they are skipped.
        if (_cursor.isNull(_cursorIndexOfKey)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_cursorIndexOfKey);
        // Only requested keys are stored. The IN clause already limits the rows, so this check
        // only guards against extras.
        if (_map.containsKey(_tmpKey)) {
          final NetworkDeviceModel _item_1;
          final String _tmpKey_1;
          // Reads by position: index 0 is key, 1 is gatewayId, and so on through 24, matching the
          // SELECT list.
          if (_cursor.isNull(0)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(0);
          }
          final String _tmpGatewayId;
          if (_cursor.isNull(1)) {
            _tmpGatewayId = null;
          } else {
            _tmpGatewayId = _cursor.getString(1);
          }
          final boolean _tmpActive;
          final int _tmp;
          _tmp = _cursor.getInt(2);
          _tmpActive = _tmp != 0;
          final boolean _tmpInternetBlocked;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(3);
          _tmpInternetBlocked = _tmp_1 != 0;
          final boolean _tmpPrioritized;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(4);
          _tmpPrioritized = _tmp_2 != 0;
          final String _tmpDiscoverySource;
          if (_cursor.isNull(5)) {
            _tmpDiscoverySource = null;
          } else {
            _tmpDiscoverySource = _cursor.getString(5);
          }
          final String _tmpName;
          if (_cursor.isNull(6)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(6);
          }
          final NetworkDeviceType _tmpDeviceType;
          // The type text at position 7 follows the same rule as in the other readers: unknown
          // names throw.
          _tmpDeviceType = __NetworkDeviceType_stringToEnum(_cursor.getString(7));
          final String _tmpInterfaceName;
          if (_cursor.isNull(8)) {
            _tmpInterfaceName = null;
          } else {
            _tmpInterfaceName = _cursor.getString(8);
          }
          final String _tmpConnectedViaBooster;
          if (_cursor.isNull(9)) {
            _tmpConnectedViaBooster = null;
          } else {
            _tmpConnectedViaBooster = _cursor.getString(9);
          }
          final boolean _tmpBoosterSynced;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(10);
          _tmpBoosterSynced = _tmp_3 != 0;
          final Date _tmpLastActive;
          final Long _tmp_4;
          if (_cursor.isNull(11)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(11);
          }
          _tmpLastActive = JsonConverters.INSTANCE.fromTimestamp(_tmp_4);
          final String _tmpTags;
          if (_cursor.isNull(12)) {
            _tmpTags = null;
          } else {
            _tmpTags = _cursor.getString(12);
          }
          final int _tmpSignalStrength;
          _tmpSignalStrength = _cursor.getInt(13);
          final NetworkType _tmpNetworkTypeEnum;
          final String _tmp_5;
          if (_cursor.isNull(14)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(14);
          }
          _tmpNetworkTypeEnum = __dbConverters.stringToNetworkType(_tmp_5);
          final String _tmpUsername;
          if (_cursor.isNull(15)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(15);
          }
          final String _tmpPassword;
          if (_cursor.isNull(16)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _cursor.getString(16);
          }
          final String _tmpFirmwareVersion;
          if (_cursor.isNull(17)) {
            _tmpFirmwareVersion = null;
          } else {
            _tmpFirmwareVersion = _cursor.getString(17);
          }
          final String _tmpPhysAddress;
          if (_cursor.isNull(18)) {
            _tmpPhysAddress = null;
          } else {
            _tmpPhysAddress = _cursor.getString(18);
          }
          final String _tmpIpAddress;
          if (_cursor.isNull(19)) {
            _tmpIpAddress = null;
          } else {
            _tmpIpAddress = _cursor.getString(19);
          }
          final Boolean _tmpIsIpReserved;
          final Integer _tmp_6;
          if (_cursor.isNull(20)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(20);
          }
          if (_tmp_6 == null) {
            _tmpIsIpReserved = null;
          } else {
            _tmpIsIpReserved = _tmp_6 != 0;
          }
          final String _tmpCameraPicture;
          if (_cursor.isNull(21)) {
            _tmpCameraPicture = null;
          } else {
            _tmpCameraPicture = _cursor.getString(21);
          }
          final long _tmpLastCameraPictureLoad;
          _tmpLastCameraPictureLoad = _cursor.getLong(22);
          final String _tmpCameraModelId;
          if (_cursor.isNull(23)) {
            _tmpCameraModelId = null;
          } else {
            _tmpCameraModelId = _cursor.getString(23);
          }
          final boolean _tmpIsCameraFromDil;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(24);
          _tmpIsCameraFromDil = _tmp_7 != 0;
          _item_1 = new NetworkDeviceModel(_tmpKey_1,_tmpGatewayId,_tmpActive,_tmpInternetBlocked,_tmpPrioritized,_tmpDiscoverySource,_tmpName,_tmpDeviceType,_tmpInterfaceName,_tmpConnectedViaBooster,_tmpBoosterSynced,_tmpLastActive,_tmpTags,_tmpSignalStrength,_tmpNetworkTypeEnum,_tmpUsername,_tmpPassword,_tmpFirmwareVersion,_tmpPhysAddress,_tmpIpAddress,_tmpIsIpReserved,_tmpCameraPicture,_tmpLastCameraPictureLoad,_tmpCameraModelId,_tmpIsCameraFromDil);
          // Replaces this key's null placeholder. If two rows shared a key, the later one would
          // win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each device key in the map with a StreamModel whose deviceKey equals it. Devices without
   * a stream keep null.
   */
  private void __fetchRelationshipStreamModelAsczO2SmartboxCoreDbModelStreamModel(
      final ArrayMap<String, StreamModel> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks of 999 keys.
    if (_map.size() > 999) {
      // Chunking works as in the booster helper: 1200 device keys become one call with 999 keys
      // and one with 201.
      ArrayMap<String, StreamModel> _tmpInnerMap = new ArrayMap<String, StreamModel>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipStreamModelAsczO2SmartboxCoreDbModelStreamModel(_tmpInnerMap);
          _map.putAll((java.util.Map<String, StreamModel>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, StreamModel>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipStreamModelAsczO2SmartboxCoreDbModelStreamModel(_tmpInnerMap);
        _map.putAll((java.util.Map<String, StreamModel>) _tmpInnerMap);
      }
      return;
    }
    // Matches on deviceKey, not on the stream's own id, so the map keys are device keys.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`deviceKey`,`uRI`,`status`,`synchronizationSource`,`sessionId`,`videoType`,`videoRate`,`audioRate`,`audioType`,`videoSPS`,`videoVPS`,`videoPPS`,`videoCompression` FROM `StreamModel` WHERE `deviceKey` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // The index is located by name; the other indexes are fixed by the explicit column list.
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndex(_cursor, "deviceKey");
      if (_cursorIndexOfDeviceKey == -1) {
        return;
      }
      // Fixed positions 0 to 13 mirror the SELECT list, so reordering that list means changing
      // these constants too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDeviceKey_1 = 1;
      final int _cursorIndexOfURI = 2;
      final int _cursorIndexOfStatus = 3;
      final int _cursorIndexOfSynchronizationSource = 4;
      final int _cursorIndexOfSessionId = 5;
      final int _cursorIndexOfVideoType = 6;
      final int _cursorIndexOfVideoRate = 7;
      final int _cursorIndexOfAudioRate = 8;
      final int _cursorIndexOfAudioType = 9;
      final int _cursorIndexOfVideoSPS = 10;
      final int _cursorIndexOfVideoVPS = 11;
      final int _cursorIndexOfVideoPPS = 12;
      final int _cursorIndexOfVideoCompression = 13;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // deviceKey is read without a null check. IN never matches a NULL key, so this value is
        // non-null in practice.
        _tmpKey = _cursor.getString(_cursorIndexOfDeviceKey);
        // If several streams share one deviceKey, each put replaces the previous one, and the
        // stream read last wins.
        if (_map.containsKey(_tmpKey)) {
          final StreamModel _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpDeviceKey;
          if (_cursor.isNull(_cursorIndexOfDeviceKey_1)) {
            _tmpDeviceKey = null;
          } else {
            _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey_1);
          }
          final String _tmpURI;
          if (_cursor.isNull(_cursorIndexOfURI)) {
            _tmpURI = null;
          } else {
            _tmpURI = _cursor.getString(_cursorIndexOfURI);
          }
          final StreamState _tmpStatus;
          // The status text goes through the StreamState mapping, with null staying null.
          _tmpStatus = __StreamState_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
          final long _tmpSynchronizationSource;
          // Synchronization source and session id are read as long, and the four media fields as
          // int.
          _tmpSynchronizationSource = _cursor.getLong(_cursorIndexOfSynchronizationSource);
          final long _tmpSessionId;
          _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
          final int _tmpVideoType;
          _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
          final int _tmpVideoRate;
          _tmpVideoRate = _cursor.getInt(_cursorIndexOfVideoRate);
          final int _tmpAudioRate;
          _tmpAudioRate = _cursor.getInt(_cursorIndexOfAudioRate);
          final int _tmpAudioType;
          _tmpAudioType = _cursor.getInt(_cursorIndexOfAudioType);
          final String _tmpVideoSPS;
          if (_cursor.isNull(_cursorIndexOfVideoSPS)) {
            _tmpVideoSPS = null;
          } else {
            _tmpVideoSPS = _cursor.getString(_cursorIndexOfVideoSPS);
          }
          final String _tmpVideoVPS;
          if (_cursor.isNull(_cursorIndexOfVideoVPS)) {
            _tmpVideoVPS = null;
          } else {
            _tmpVideoVPS = _cursor.getString(_cursorIndexOfVideoVPS);
          }
          final String _tmpVideoPPS;
          if (_cursor.isNull(_cursorIndexOfVideoPPS)) {
            _tmpVideoPPS = null;
          } else {
            _tmpVideoPPS = _cursor.getString(_cursorIndexOfVideoPPS);
          }
          final String _tmpVideoCompression;
          if (_cursor.isNull(_cursorIndexOfVideoCompression)) {
            _tmpVideoCompression = null;
          } else {
            _tmpVideoCompression = _cursor.getString(_cursorIndexOfVideoCompression);
          }
          // Arguments follow the column order of the StreamModel insert statement.
          _item_1 = new StreamModel(_tmpId,_tmpDeviceKey,_tmpURI,_tmpStatus,_tmpSynchronizationSource,_tmpSessionId,_tmpVideoType,_tmpVideoRate,_tmpAudioRate,_tmpAudioType,_tmpVideoSPS,_tmpVideoVPS,_tmpVideoPPS,_tmpVideoCompression);
          // Stores the stream under the device key that the relation readers look it up by.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
