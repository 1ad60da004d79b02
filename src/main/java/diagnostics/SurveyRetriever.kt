/*
 * Reads every row of the surveys table into a list through SurveyMapper. The same class also
 * scales JSON floats and supplies a config value. run opens the database, queries all columns,
 * maps each row and logs the count. If any exception is thrown, it returns an empty list instead,
 * and the finally block closes the cursor on both paths. The companion holds two shared instances,
 * arrays of thread names, and a helper that emits one value and then aborts a flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package diagnostics

import android.database.Cursor

import androidx.profileinstaller.e_2

import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.google.android.gms.internal.measurement.kc_2
import com.google.android.gms.internal.measurement.lc_2

import database.CursorDatabase
import database.DatabaseManager

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

import parser.JsonValues
import parser.ValueParser

import supply.ConfigSupplier

import surveys.SurveyMapper

import app.safe.ResultTask

class SurveyRetriever : ResultTask, ValueParser, ConfigSupplier {

    override fun parse(reader: JsonReader, scale: Float): Any {
        // The float read is multiplied by scale; for example, 2.5 with scale 2 gives 5.0.
        return JsonValues.readFloat(reader) * scale
    }

    override fun getConfig(): Any? {
        return (kc_2.b.a.zza() as lc_2).zzc()
    }

    /**
     * Retrieve the surveys from DB
     *
     * @return the retrieved surveys list
     */
    override fun run(): Any {
        val surveys = ArrayList<Any?>()
        var cursor: Cursor? = null
        val db: CursorDatabase = DatabaseManager.getInstance().openDatabase()

        try {
            cursor = db.query("surveys_table", null, null, null, null)
            if (cursor != null) {
                // An empty result skips the loop, so an empty list is returned.
                if (cursor.moveToFirst() || cursor.isClosed) {
                    do {
                        surveys.add(
                            SurveyMapper.fromCursor(
                                cursor
                            )
                        )
                    } while (cursor.moveToNext())
                    ej_2.f(
                        LOG_TAG,
                        surveys.size.toString() + " surveys have been retrieved from DB"
                    )
                } else {
                    cursor.close()
                }
            }
            return surveys
        } catch (e: Exception) {
            e_2.h(
                " retrieve surveys failed: ${e.message}",
                LOG_TAG, e
            )
            // On failure, a new empty list is returned, not the partly filled one.
            return ArrayList<Any?>()
        } finally {
            cursor?.close()
            // Entering and leaving db's monitor blocks until no other thread holds that lock.
            synchronized(db) {}
        }
    }

    companion object {
        private const val LOG_TAG = "IBG-Surveys"

        @JvmField
        val initThreadNames = arrayOf(
            "core-cp-init",
            "cr-cp-init",
            "apm-cp-init"
        )

        @JvmField
        val builderThreadNames = arrayOf(
            "builder-main",
            "builder-bg"
        )

        @JvmField
        val instance = SurveyRetriever()

        @JvmField
        val alternateInstance = SurveyRetriever()

        /**
         * Emits [value] to [collector], then aborts the flow.
         */
        @JvmStatic
        suspend fun emitAbort(collector: FlowCollector<Any?>, value: Any?): Nothing {
            collector.emit(value)
            // The collector is passed as owner, so the flow stops right after the single emitted
            // value.
            throw AbortFlowException(collector)
        }
    }
}
