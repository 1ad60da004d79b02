/*
 * Turns rows of an execution-trace cursor into EventRecord objects and runs one attribute query
 * per row to attach key/value extras. The database manager and debug logger come from
 * LaunchRegistry at construction. readTraces takes the database and the cursor from the caller and
 * returns the records in cursor order.
 */
package app.traces;

import android.annotation.SuppressLint;
import android.database.Cursor;

import cache.ExecutionTracesCache;
import collection.AttributeMap;
import crashes.Logger;
import database.CursorDatabase;
import database.DatabaseManager;
import debug.DebugLogger;
import app.foreground.LaunchRegistry;
import logs.LogHelper;
import telemetry.EventRecord;

import java.util.ArrayList;

public final class ExecutionTraceMapper {
	public final DebugLogger logger;
	public final DatabaseManager database;

	public ExecutionTraceMapper() {
		// The configured cache instance is not kept
		new ExecutionTracesCache().logHelper = new LogHelper(LaunchRegistry.getDebugLogger());
		database = LaunchRegistry.getDatabaseManager();
		logger = LaunchRegistry.getDebugLogger();
	}

	@SuppressLint("Range")
	public final ArrayList readTraces(CursorDatabase cursorDatabase, Cursor results) {
		ArrayList values = new ArrayList();
		// A null cursor yields an empty list rather than an error.
		if (results == null) return values;

		while (results.moveToNext()) {
			EventRecord eventRecord = new EventRecord();
			// The trace_id value lands in eventTime and is reused below as the key for the
			// attribute query.
			eventRecord.eventTime = results.getLong(results.getColumnIndex("trace_id"));
			eventRecord.message = results.getString(results.getColumnIndex("name"));
			eventRecord.sentTime = results.getLong(results.getColumnIndex("start_time"));
			eventRecord.retryCount = results.getLong(results.getColumnIndex("duration"));
			// Only a stored value of exactly 1 counts as true for both background flags.
			eventRecord.enabled = results.getInt(results.getColumnIndex("started_on_background")) == 1;
			eventRecord.sent = results.getInt(results.getColumnIndex("ended_on_background")) == 1;
			String sql = "select* from execution_traces_attributes where trace_id = " + eventRecord.eventTime;

			Cursor cursor = null;
			try {
				cursor = cursorDatabase.query(sql);
				if (cursor != null) {
					AttributeMap extras = new AttributeMap();
					while (cursor.moveToNext()) {
						extras.put(cursor.getString(cursor.getColumnIndex("attribute_key")),
							(cursor.getString(cursor.getColumnIndex("attribute_value"))));
					}
					eventRecord.extras = extras;
				}
			} catch (Exception e) {
				logger.error("DB execution a sql failed: " + e.getMessage(), e);
				Logger.report(0, "DB execution a sql failed: " + e.getMessage(), e);
			} finally {
				// Each per-row cursor is closed even when the query throws, so no cursor is left
				// open across rows.
				if (cursor != null) {
					cursor.close();
				}
			}
			values.add(eventRecord);
		}

		return values;
	}
}
