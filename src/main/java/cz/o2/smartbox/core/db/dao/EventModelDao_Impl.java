/*
 * Stores gateway event records in the EventModel table and reads them back, working on the
 * RoomDatabase held in __db. Writes go through statement adapters built once in the constructor.
 * Reads bind their arguments first, then run the query inside a transaction and turn each cursor
 * row into an EventModel. Enum fields are stored as strings and read back through EnumAdapters, so
 * what the write adapters store must be what the read paths can parse. Suspend methods hand a
 * Callable to CoroutinesRoom.execute and deliver its result through the continuation, while the
 * three observe methods return Flows that rerun their query whenever the EventModel table changes.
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

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import cz.o2.smartbox.core.converter.EnumAdapters;
import cz.o2.smartbox.core.db.model.EventModel;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The three adapters and the shared delete statement are created once per instance and reused by
 * every call. Each read method acquires its own RoomSQLiteQuery, because its arguments are bound
 * before the work is handed off.
 */
public final class EventModelDao_Impl implements EventModelDao {

    /**
     * Database every statement runs against. Its beginTransaction, setTransactionSuccessful and
     * endTransaction calls bracket each operation below.
     */
    private final RoomDatabase __db;

    /**
     * Writes all six columns of one entity. Used by both insert overloads.
     */
    private final EntityInsertionAdapter<EventModel> __insertionAdapterOfEventModel;

    /**
     * Matches rows on eventTime, gatewayId and eventType only, so the message, picture and super
     * type of the passed entity play no part in which row is deleted.
     */
    private final EntityDeletionOrUpdateAdapter<EventModel> __deletionAdapterOfEventModel;

    /**
     * Rewrites a row found by the same three columns the delete adapter uses.
     */
    private final EntityDeletionOrUpdateAdapter<EventModel> __updateAdapterOfEventModel;

    /**
     * One compiled statement shared by deleteAllItems calls. It is taken with acquire and must be
     * handed back with release after each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

    public EventModelDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // OR REPLACE makes SQLite delete any row that breaks a uniqueness constraint and then
        // write this one, so the insert overwrites instead of failing.
        this.__insertionAdapterOfEventModel = new EntityInsertionAdapter<EventModel>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `EventModel` (`gatewayId`,`eventTime`,`eventType`,`eventSuperType`,`message`,`pictureUrl`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventModel eventModel) {
                // bindString does not accept null, so each nullable string field is bound as SQL
                // NULL through bindNull.
                if (eventModel.getGatewayId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, eventModel.getGatewayId());
                }
                // eventTime is a primitive long, so it is bound with no null check.
                statement.bindLong(2, eventModel.getEventTime());
                // Enums are stored as the string that EnumAdapters produces. The read paths call
                // eventTypeEnumFromJson and eventSuperTypeEnumFromJson, so each ToJson and
                // FromJson pair must undo each other or stored rows will read back wrong.
                EnumAdapters enumAdapters = EnumAdapters.INSTANCE;
                String eventTypeJson = enumAdapters.eventTypeEnumToJson(eventModel.getEventType());
                // A null string from the adapter is stored as a NULL column and passed back to the
                // FromJson adapter as null when read.
                if (eventTypeJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, eventTypeJson);
                }
                String eventSuperTypeJson = enumAdapters.eventSuperTypeEnumToJson(eventModel.getEventSuperType());
                if (eventSuperTypeJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, eventSuperTypeJson);
                }
                if (eventModel.getMessage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, eventModel.getMessage());
                }
                if (eventModel.getPictureUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, eventModel.getPictureUrl());
                }
            }
        };
        // Placeholder order follows the WHERE clause: eventTime is 1, gatewayId is 2 and eventType
        // is 3. This differs from the column order in the insert.
        this.__deletionAdapterOfEventModel = new EntityDeletionOrUpdateAdapter<EventModel>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `EventModel` WHERE `eventTime` = ? AND `gatewayId` = ? AND `eventType` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventModel eventModel) {
                statement.bindLong(1, eventModel.getEventTime());
                // A null gatewayId binds NULL, and `gatewayId = NULL` is never true in SQL, so
                // such an entity deletes nothing and adds 0 to the count.
                if (eventModel.getGatewayId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, eventModel.getGatewayId());
                }
                String eventTypeJson = EnumAdapters.INSTANCE.eventTypeEnumToJson(eventModel.getEventType());
                if (eventTypeJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, eventTypeJson);
                }
            }
        };
        // Placeholders 1 to 6 carry the new values and 7 to 9 the key of the row to change, all
        // taken from the same entity. A key field therefore cannot be changed this way: the row
        // must already hold the same eventTime, gatewayId and eventType, or no row is updated. OR
        // ABORT makes a constraint conflict throw and undo this statement.
        this.__updateAdapterOfEventModel = new EntityDeletionOrUpdateAdapter<EventModel>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `EventModel` SET `gatewayId` = ?,`eventTime` = ?,`eventType` = ?,`eventSuperType` = ?,`message` = ?,`pictureUrl` = ? WHERE `eventTime` = ? AND `gatewayId` = ? AND `eventType` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventModel eventModel) {
                if (eventModel.getGatewayId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, eventModel.getGatewayId());
                }
                statement.bindLong(2, eventModel.getEventTime());
                EnumAdapters enumAdapters = EnumAdapters.INSTANCE;
                String eventTypeJson = enumAdapters.eventTypeEnumToJson(eventModel.getEventType());
                if (eventTypeJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, eventTypeJson);
                }
                String eventSuperTypeJson = enumAdapters.eventSuperTypeEnumToJson(eventModel.getEventSuperType());
                if (eventSuperTypeJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, eventSuperTypeJson);
                }
                if (eventModel.getMessage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, eventModel.getMessage());
                }
                if (eventModel.getPictureUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, eventModel.getPictureUrl());
                }
                // The key placeholders repeat eventTime, gatewayId and eventType in the order the
                // WHERE clause uses them, not the order of the SET list.
                statement.bindLong(7, eventModel.getEventTime());
                if (eventModel.getGatewayId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, eventModel.getGatewayId());
                }
                // The event type is converted a second time for the key. Both conversions get the
                // same input, so the SET value and the WHERE value match.
                String keyEventTypeJson = EnumAdapters.INSTANCE.eventTypeEnumToJson(eventModel.getEventType());
                if (keyEventTypeJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, keyEventTypeJson);
                }
            }
        };
        // gatewayId is the only filter, so one call clears every event of one gateway.
        this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM EventModel WHERE gatewayId = ?";
            }
        };
    }

    /**
     * Returns an empty list, so the database supplies no type converters to this DAO. Enum
     * conversion is done by direct calls to EnumAdapters.INSTANCE.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object delete(final List<? extends EventModel> list, Continuation<? super Integer> continuation) {
        // The second argument asks for a transaction, and the Callable runs away from the caller.
        // Its return value, or its exception, resumes the suspended caller.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    // handleMultiple binds and runs the delete once per entity and adds up the
                    // rows each call removed. For example, two entities where only one matches a
                    // row give 1.
                    int count = EventModelDao_Impl.this.__deletionAdapterOfEventModel.handleMultiple(list) + 0;
                    // Marked successful only after every entity was handled. If one delete throws,
                    // endTransaction in finally rolls back the whole list.
                    EventModelDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(count);
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllItems(final String gatewayId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Binding goes into the shared statement. The release in finally gives it back
                // even when execute throws, so the next call can acquire it again.
                SupportSQLiteStatement statement = EventModelDao_Impl.this.__preparedStmtOfDeleteAllItems.acquire();
                String value = gatewayId;
                // A null gatewayId binds NULL, which matches no rows, so nothing is deleted.
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                // The transaction starts after binding, so only execute runs inside it.
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    statement.execute();
                    EventModelDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                    EventModelDao_Impl.this.__preparedStmtOfDeleteAllItems.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getFirstItems(final String gatewayId, final int limit, Continuation<? super List<EventModel>> continuation) {
        // Rows come back newest first, and the limit sets how many, widened to every row sharing
        // the eventTime of the last one. With a limit of 20 this returns the 20 highest eventTime
        // values for the gateway, and more when the 20th shares its time with older rows, so the
        // next page, strictly older, misses none. In SQLite a negative limit means no cap, so -1
        // returns every row of that gateway.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM EventModel WHERE gatewayId = ?1 AND eventTime >= (SELECT MIN(eventTime) FROM (SELECT eventTime FROM EventModel WHERE gatewayId = ?1 ORDER BY eventTime DESC LIMIT 0, ?2)) ORDER BY eventTime DESC", 2);
        // A null gatewayId binds NULL, and `gatewayId = NULL` is never true, so the result is an
        // empty list.
        if (gatewayId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, gatewayId);
        }
        // The SQL uses ?1 in both the outer query and the subquery. A numbered parameter takes one
        // bind, so the query has two arguments even though three placeholders appear.
        statement.bindLong(2, limit);
        // The CancellationSignal lets the query running in the database stop when the calling
        // coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, true, new CancellationSignal(), new Callable<List<EventModel>>() {
            @Override
            public List<EventModel> call() {
                // The read runs inside a transaction. setTransactionSuccessful is reached only
                // after every row has been mapped.
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(EventModelDao_Impl.this.__db, statement, false);
                    try {
                        // Column indexes are looked up by name once, before the loop, so mapping
                        // does not depend on the column order that SELECT * produces.
                        int gatewayIdIndex = CursorUtil.getColumnIndex(cursor, "gatewayId");
                        int eventTimeIndex = CursorUtil.getColumnIndex(cursor, "eventTime");
                        int eventTypeIndex = CursorUtil.getColumnIndex(cursor, "eventType");
                        int eventSuperTypeIndex = CursorUtil.getColumnIndex(cursor, "eventSuperType");
                        int messageIndex = CursorUtil.getColumnIndex(cursor, "message");
                        int pictureUrlIndex = CursorUtil.getColumnIndex(cursor, "pictureUrl");
                        // Sized from the cursor's row count, so the list is allocated only once.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Each nullable column is checked with isNull before getString. Enum
                            // strings go back through EnumAdapters, and the constructor takes the
                            // values in the order the insert binds them.
                            arrayList.add(new EventModel(cursor.isNull(gatewayIdIndex) ? null : cursor.getString(gatewayIdIndex), cursor.getLong(eventTimeIndex), EnumAdapters.INSTANCE.eventTypeEnumFromJson(cursor.isNull(eventTypeIndex) ? null : cursor.getString(eventTypeIndex)), EnumAdapters.INSTANCE.eventSuperTypeEnumFromJson(cursor.isNull(eventSuperTypeIndex) ? null : cursor.getString(eventSuperTypeIndex)), cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex), cursor.isNull(pictureUrlIndex) ? null : cursor.getString(pictureUrlIndex)));
                        }
                        EventModelDao_Impl.this.__db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The cursor is closed and the query released even if mapping throws.
                        // After release the RoomSQLiteQuery goes back to a shared pool, which is
                        // why every call acquires a new one.
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getItemDb(final String gatewayId, final long eventTime, Continuation<? super EventModel> continuation) {
        // gatewayId and eventTime alone can match several rows that differ only in eventType. With
        // no ORDER BY, the query does not fix which of them comes first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM EventModel WHERE gatewayId = ? AND eventTime = ?", 2);
        if (gatewayId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, gatewayId);
        }
        // eventTime must match exactly. Any difference in the stored long, even one unit, finds no
        // row.
        statement.bindLong(2, eventTime);
        return CoroutinesRoom.execute(this.__db, true, new CancellationSignal(), new Callable<EventModel>() {
            @Override
            public EventModel call() {
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(EventModelDao_Impl.this.__db, statement, false);
                    try {
                        int gatewayIdIndex = CursorUtil.getColumnIndex(cursor, "gatewayId");
                        int eventTimeIndex = CursorUtil.getColumnIndex(cursor, "eventTime");
                        int eventTypeIndex = CursorUtil.getColumnIndex(cursor, "eventType");
                        int eventSuperTypeIndex = CursorUtil.getColumnIndex(cursor, "eventSuperType");
                        int messageIndex = CursorUtil.getColumnIndex(cursor, "message");
                        int pictureUrlIndex = CursorUtil.getColumnIndex(cursor, "pictureUrl");
                        EventModel eventModel = null;
                        // moveToFirst is false on an empty cursor, leaving eventModel null. The
                        // caller then gets null rather than an exception.
                        if (cursor.moveToFirst()) {
                            eventModel = new EventModel(cursor.isNull(gatewayIdIndex) ? null : cursor.getString(gatewayIdIndex), cursor.getLong(eventTimeIndex), EnumAdapters.INSTANCE.eventTypeEnumFromJson(cursor.isNull(eventTypeIndex) ? null : cursor.getString(eventTypeIndex)), EnumAdapters.INSTANCE.eventSuperTypeEnumFromJson(cursor.isNull(eventSuperTypeIndex) ? null : cursor.getString(eventSuperTypeIndex)), cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex), cursor.isNull(pictureUrlIndex) ? null : cursor.getString(pictureUrlIndex));
                        }
                        EventModelDao_Impl.this.__db.setTransactionSuccessful();
                        return eventModel;
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getItems(final String gatewayId, final Long beforeTime, final int limit, Continuation<? super List<EventModel>> continuation) {
        // The comparison is strict, so a row whose eventTime equals beforeTime is left out.
        // Passing the eventTime of the oldest row already shown continues the list past that row:
        // like getFirstItems, each page takes in every row sharing its oldest eventTime.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM EventModel WHERE gatewayId = ?1 AND eventTime < ?2 AND eventTime >= (SELECT MIN(eventTime) FROM (SELECT eventTime FROM EventModel WHERE gatewayId = ?1 AND eventTime < ?2 ORDER BY eventTime DESC LIMIT 0, ?3)) ORDER BY eventTime DESC", 3);
        // Worked example: rows at times 50, 40, 40 and 30 with beforeTime 45 and limit 1. The
        // subquery keeps the single time 40, its MIN is 40, and the outer query returns both rows
        // at 40, so the next call with 40 starts at 30.
        if (gatewayId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, gatewayId);
        }
        // A null beforeTime binds NULL. `eventTime < NULL` is never true, so a null argument
        // returns an empty list rather than the newest page.
        if (beforeTime == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, beforeTime.longValue());
        }
        // limit fills ?3, the subquery's row count. Placeholders ?1 and ?2 each appear twice but
        // are bound once.
        statement.bindLong(3, limit);
        return CoroutinesRoom.execute(this.__db, true, new CancellationSignal(), new Callable<List<EventModel>>() {
            @Override
            public List<EventModel> call() {
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(EventModelDao_Impl.this.__db, statement, false);
                    try {
                        int gatewayIdIndex = CursorUtil.getColumnIndex(cursor, "gatewayId");
                        int eventTimeIndex = CursorUtil.getColumnIndex(cursor, "eventTime");
                        int eventTypeIndex = CursorUtil.getColumnIndex(cursor, "eventType");
                        int eventSuperTypeIndex = CursorUtil.getColumnIndex(cursor, "eventSuperType");
                        int messageIndex = CursorUtil.getColumnIndex(cursor, "message");
                        int pictureUrlIndex = CursorUtil.getColumnIndex(cursor, "pictureUrl");
                        // Rows arrive already sorted newest first by the ORDER BY, so the list
                        // keeps the cursor's order.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(new EventModel(cursor.isNull(gatewayIdIndex) ? null : cursor.getString(gatewayIdIndex), cursor.getLong(eventTimeIndex), EnumAdapters.INSTANCE.eventTypeEnumFromJson(cursor.isNull(eventTypeIndex) ? null : cursor.getString(eventTypeIndex)), EnumAdapters.INSTANCE.eventSuperTypeEnumFromJson(cursor.isNull(eventSuperTypeIndex) ? null : cursor.getString(eventSuperTypeIndex)), cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex), cursor.isNull(pictureUrlIndex) ? null : cursor.getString(pictureUrlIndex)));
                        }
                        EventModelDao_Impl.this.__db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getLastItem(final String gatewayId, Continuation<? super EventModel> continuation) {
        // LIMIT 0, 1 means offset 0 and count 1, so only the newest row is read. When several rows
        // share the highest eventTime, the query does not fix which one is returned.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM EventModel WHERE gatewayId = ? ORDER BY eventTime DESC LIMIT 0, 1", 1);
        if (gatewayId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, gatewayId);
        }
        return CoroutinesRoom.execute(this.__db, true, new CancellationSignal(), new Callable<EventModel>() {
            @Override
            public EventModel call() {
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(EventModelDao_Impl.this.__db, statement, false);
                    try {
                        int gatewayIdIndex = CursorUtil.getColumnIndex(cursor, "gatewayId");
                        int eventTimeIndex = CursorUtil.getColumnIndex(cursor, "eventTime");
                        int eventTypeIndex = CursorUtil.getColumnIndex(cursor, "eventType");
                        int eventSuperTypeIndex = CursorUtil.getColumnIndex(cursor, "eventSuperType");
                        int messageIndex = CursorUtil.getColumnIndex(cursor, "message");
                        int pictureUrlIndex = CursorUtil.getColumnIndex(cursor, "pictureUrl");
                        EventModel eventModel = null;
                        // Returns null when the gateway has no rows, or when gatewayId is null.
                        if (cursor.moveToFirst()) {
                            eventModel = new EventModel(cursor.isNull(gatewayIdIndex) ? null : cursor.getString(gatewayIdIndex), cursor.getLong(eventTimeIndex), EnumAdapters.INSTANCE.eventTypeEnumFromJson(cursor.isNull(eventTypeIndex) ? null : cursor.getString(eventTypeIndex)), EnumAdapters.INSTANCE.eventSuperTypeEnumFromJson(cursor.isNull(eventSuperTypeIndex) ? null : cursor.getString(eventSuperTypeIndex)), cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex), cursor.isNull(pictureUrlIndex) ? null : cursor.getString(pictureUrlIndex));
                        }
                        EventModelDao_Impl.this.__db.setTransactionSuccessful();
                        return eventModel;
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<Integer> observeItemCountAfterTime(final String gatewayId, final long afterTime) {
        // The comparison is strict, so an event exactly at afterTime is not counted.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM EventModel WHERE gatewayId = ? AND eventTime > ?", 2);
        if (gatewayId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, gatewayId);
        }
        statement.bindLong(2, afterTime);
        // The EventModel table name tells Room which table to watch: any write to it makes the
        // flow rerun call and emit again. The query is acquired and bound once, here, and reused
        // on every rerun, so call does not release it.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"EventModel"}, new Callable<Integer>() {
            // The query is released only when the flow drops this callable.
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public Integer call() {
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(EventModelDao_Impl.this.__db, statement, false);
                    try {
                        // COUNT(*) returns one non-null row even when nothing matches, giving 0.
                        // The null checks only matter if the cursor comes back empty.
                        Integer count = null;
                        if (cursor.moveToFirst()) {
                            if (!cursor.isNull(0)) {
                                count = Integer.valueOf(cursor.getInt(0));
                            }
                        }
                        EventModelDao_Impl.this.__db.setTransactionSuccessful();
                        return count;
                    } finally {
                        // Only the cursor is closed here, because the query must survive for the
                        // flow's next rerun.
                        cursor.close();
                    }
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Flow<List<EventModel>> observeLatestEventsForPlayer(final String gatewayId, final long afterTime) {
        // afterTime is fixed when the flow is created. As newer rows are written, each emission
        // holds the full, growing list of events after that time, newest first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM EventModel WHERE gatewayId = ? AND eventTime > ? ORDER BY eventTime DESC", 2);
        if (gatewayId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, gatewayId);
        }
        statement.bindLong(2, afterTime);
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"EventModel"}, new Callable<List<EventModel>>() {
            // The query is released only when the flow drops this callable.
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<EventModel> call() {
                // Each rerun reads inside its own transaction, and the list it returns is what the
                // flow emits.
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(EventModelDao_Impl.this.__db, statement, false);
                    try {
                        int gatewayIdIndex = CursorUtil.getColumnIndex(cursor, "gatewayId");
                        int eventTimeIndex = CursorUtil.getColumnIndex(cursor, "eventTime");
                        int eventTypeIndex = CursorUtil.getColumnIndex(cursor, "eventType");
                        int eventSuperTypeIndex = CursorUtil.getColumnIndex(cursor, "eventSuperType");
                        int messageIndex = CursorUtil.getColumnIndex(cursor, "message");
                        int pictureUrlIndex = CursorUtil.getColumnIndex(cursor, "pictureUrl");
                        // A new list is built on every rerun, so an emitted list does not change
                        // when later events are written.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(new EventModel(cursor.isNull(gatewayIdIndex) ? null : cursor.getString(gatewayIdIndex), cursor.getLong(eventTimeIndex), EnumAdapters.INSTANCE.eventTypeEnumFromJson(cursor.isNull(eventTypeIndex) ? null : cursor.getString(eventTypeIndex)), EnumAdapters.INSTANCE.eventSuperTypeEnumFromJson(cursor.isNull(eventSuperTypeIndex) ? null : cursor.getString(eventSuperTypeIndex)), cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex), cursor.isNull(pictureUrlIndex) ? null : cursor.getString(pictureUrlIndex)));
                        }
                        EventModelDao_Impl.this.__db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The query is left acquired, because the flow reruns it on the next
                        // change to the table.
                        cursor.close();
                    }
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Flow<EventModel> observeLatestItem(final String gatewayId) {
        // Same query as getLastItem, but it emits again whenever EventModel is written, including
        // writes for other gateways.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM EventModel WHERE gatewayId = ? ORDER BY eventTime DESC LIMIT 0, 1", 1);
        if (gatewayId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, gatewayId);
        }
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"EventModel"}, new Callable<EventModel>() {
            // The query is released only when the flow drops this callable.
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public EventModel call() {
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(EventModelDao_Impl.this.__db, statement, false);
                    try {
                        int gatewayIdIndex = CursorUtil.getColumnIndex(cursor, "gatewayId");
                        int eventTimeIndex = CursorUtil.getColumnIndex(cursor, "eventTime");
                        int eventTypeIndex = CursorUtil.getColumnIndex(cursor, "eventType");
                        int eventSuperTypeIndex = CursorUtil.getColumnIndex(cursor, "eventSuperType");
                        int messageIndex = CursorUtil.getColumnIndex(cursor, "message");
                        int pictureUrlIndex = CursorUtil.getColumnIndex(cursor, "pictureUrl");
                        // Stays null when the gateway has no rows, so the flow emits null until
                        // the first event is written.
                        EventModel eventModel = null;
                        if (cursor.moveToFirst()) {
                            eventModel = new EventModel(cursor.isNull(gatewayIdIndex) ? null : cursor.getString(gatewayIdIndex), cursor.getLong(eventTimeIndex), EnumAdapters.INSTANCE.eventTypeEnumFromJson(cursor.isNull(eventTypeIndex) ? null : cursor.getString(eventTypeIndex)), EnumAdapters.INSTANCE.eventSuperTypeEnumFromJson(cursor.isNull(eventSuperTypeIndex) ? null : cursor.getString(eventSuperTypeIndex)), cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex), cursor.isNull(pictureUrlIndex) ? null : cursor.getString(pictureUrlIndex));
                        }
                        EventModelDao_Impl.this.__db.setTransactionSuccessful();
                        return eventModel;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Object insert(final List<? extends EventModel> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    // Returns one row ID per entity, in list order. Running inside the transaction
                    // means a failure part way through rolls back the rows already written.
                    List<Long> ids = EventModelDao_Impl.this.__insertionAdapterOfEventModel.insertAndReturnIdsList(list);
                    EventModelDao_Impl.this.__db.setTransactionSuccessful();
                    return ids;
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<? extends EventModel> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    // The number of updated rows from handleMultiple is dropped. Callers get Unit
                    // and cannot tell whether any entity matched a row.
                    EventModelDao_Impl.this.__updateAdapterOfEventModel.handleMultiple(list);
                    EventModelDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final EventModel eventModel, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    // The whole list is not involved: one entity is bound and inserted, and the
                    // row ID from the insert is returned boxed.
                    long id = EventModelDao_Impl.this.__insertionAdapterOfEventModel.insertAndReturnId(eventModel);
                    EventModelDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(id);
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final EventModel eventModel, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    // Gives 1 when a row with the entity's eventTime, gatewayId and eventType was
                    // removed, and 0 when none matched.
                    int count = EventModelDao_Impl.this.__deletionAdapterOfEventModel.handle(eventModel) + 0;
                    EventModelDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(count);
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final EventModel eventModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                EventModelDao_Impl.this.__db.beginTransaction();
                try {
                    // Any count of changed rows is discarded. A row whose key differs from the
                    // entity stays as it is, and no error is raised.
                    EventModelDao_Impl.this.__updateAdapterOfEventModel.handle(eventModel);
                    EventModelDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventModelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
