package database2;

import android.database.sqlite.SQLiteDatabase;

import schema.DatabaseStep;

import sql.SqlExecutor;

public final class AnrTableMigration implements DatabaseStep
{

    /**
     * The anrs table is rebuilt by copy, drop and rename so it gains long_message with an empty
     * default. Rows copied in get that default because the insert leaves the column out.
     */
    @Override
    public void migrate(SQLiteDatabase db)
    {
        // Alter TABLE session_table ADD COLUMN production_usage TEXT
        // Create the temporary table
        // Insert data from the main table to the temporary table
        // Drop the main table
        // rename the temporary table to the main table
        SqlExecutor.executeAll(db, "Alter TABLE session_table ADD COLUMN production_usage TEXT",
                        "CREATE TABLE IF NOT EXISTS anrs_table_temp ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")",
                        "INSERT INTO anrs_table_temp(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state) SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state FROM anrs_table",
                        "DROP TABLE IF EXISTS anrs_table");
        // Must run after the old table is dropped, or the rename would clash with the existing
        // name.
        db.execSQL("ALTER TABLE anrs_table_temp RENAME TO anrs_table");
    }
}
