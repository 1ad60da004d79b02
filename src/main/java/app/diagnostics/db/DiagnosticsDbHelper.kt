/*
 * Opens the diagnostics SQLite database at version 3 with foreign keys enforced and creates its
 * tables through ArticleHelper. An upgrade runs MigrationRunner from the old version. A failed
 * migration and any downgrade both drop the tables and recreate them at the current schema.
 */
package app.diagnostics.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.surveys.ArticleHelper
import crashes.Logger
import migration.MigrationRunner

/**
 * A DB helper class for the diagnostics database.
 */
class DiagnosticsDbHelper(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    override fun onConfigure(db: SQLiteDatabase?) {
        super.onConfigure(db)
        // onConfigure runs on every open before create, upgrade or downgrade, so foreign key
        // constraints are already enforced while migrations run.
        db?.setForeignKeyConstraintsEnabled(true)
    }

    override fun onCreate(db: SQLiteDatabase?) {
        ArticleHelper.createTables(db)
    }

    /**
     * If migration throws, the tables are dropped and recreated and the error is logged instead of rethrown.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.let {
            runCatching {
                val migrationRunner = MigrationRunner(it)
                migrationRunner.migrate(oldVersion)
            }.onFailure {
                ArticleHelper.dropTables(db)
                onCreate(db)
                Logger.log(
                    0,
                    "Couldn't run migration on DB version $oldVersion",
                    it
                )
            }
        }
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Downgrades are never migrated, so the tables are dropped and recreated the same way a
        // failed upgrade is.
        ArticleHelper.dropTables(db)
        onCreate(db)
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
    }

    companion object {
        private const val DB_NAME = "ibg_diagnostics.db"
        private const val DB_VERSION = 3
    }
}
