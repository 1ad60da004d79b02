/*
 * Groups stateless helpers for crash, ANR and bug-report handling in one singleton object. They
 * size a dialog from screen height and turn throwables into text and JSON. They read, insert and
 * update rows of anrs_table, and decide whether an exception is ignored. The deletion helpers
 * chain: deleteBug removes attachments and then state, and deleteBugState either deletes the bug's
 * files directly or hands its state file to FileDeleteTask. setAnrPercentage keeps a backend value
 * and a local sample in preferences and switches a feature from their comparison.
 */
package anr

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Point
import attachments.AttachmentsDbHelper
import bugreport2.BugReportPaths
import bugs.BugReportDraft
import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.google.android.gms.internal.firebase_auth_api.x0_2
import com.instabug.library.d_2
import com.instabug.library.model.Attachment
import com.instabug.survey.ui.n_2
import common.Registry
import core.CoreProvider
import crashes.Logger
import database.DatabaseManager
import app.defaults.DefaultHandler
import device.DeviceUtils
import exceptions.ExceptionDescriptor
import files.FileDeleteTask
import app.incident.IncidentReport
import java.io.File
import java.io.OutputStreamWriter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Random
import org.json.JSONException
import org.json.JSONObject
import percentage.PercentageValues
import settings.ContextProvider
import settings.PreferenceStore
import support.ChatFragment
import app.surveys.ArticleHelper

object AnrUtils {
    var instance: Registry.Entry? = null
    /**
     * Picks a percentage from viewType, orientation and the tablet check, then scales the display
     * height by it and by the font scale. height * percentage / 100 is integer arithmetic done
     * before the float multiply: a 1999 px portrait phone with PRIMARY gives 1999 * 52 / 100 =
     * 1039, and at fontScale 1.15 the result truncates to 1194.
     */
    fun getDialogHeight(context: Activity, viewType: n_2): Int {
        val display = context.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val height = size.y

        val dialogHeightPercentage = when (viewType) {
            n_2.PRIMARY -> {
                if (DeviceUtils.isLandscape(context)) {
                    if (ChatFragment.isTablet(context)) 60 else 45
                } else {
                    if (ChatFragment.isTablet(context)) 75 else 52
                }
            }
            n_2.SECONDARY -> {
                if (DeviceUtils.isLandscape(context)) {
                    80
                } else {
                    if (ChatFragment.isTablet(context)) 95 else 88
                }
            }
            else -> {
                if (ChatFragment.isTablet(context)) {
                    if (DeviceUtils.isLandscape(context)) 40 else 45
                } else {
                    if (DeviceUtils.isLandscape(context)) 25 else 38
                }
            }
        }

        return (height * dialogHeightPercentage / 100 * context.resources.configuration.fontScale).toInt()
    }

    /**
     * Writes the throwable's toString, then one tab-indented line per frame, capped at the first
     * 200 frames; causes are left to buildExceptionJson.
     */
    fun stackTraceToString(throwable: Throwable): String {
        val stringBuilder = java.lang.StringBuilder(throwable.toString())
        stringBuilder.append("\n")
        for (stackTrace in throwable.stackTrace.take(200)) {
            stringBuilder.append("\t at ").append(stackTrace.toString()).append("\n")
        }
        return stringBuilder.toString()
    }

    /**
     * Returns the state column of every row, or an empty list when d_2.b() is null or the table is
     * empty. If reading throws, the exception goes no further than the ej_2.g call and the rows
     * gathered so far are returned; the cursor is closed in finally on every path.
     */
    fun getAnrStates(): ArrayList<String> {
        val results = ArrayList<String>()
        if (d_2.b() != null) {
            var c: Cursor? = null
            try {
                c = DatabaseManager.getInstance().database.query(
                    "anrs_table",
                    arrayOf("state"),
                    null,
                    null,
                    null
                )
                if (c != null && c.moveToFirst()) {
                    do {
                        val stateUri = c.getString(c.getColumnIndexOrThrow("state"))
                        results.add(stateUri)
                    } while (c.moveToNext())
                }
            } catch (e: Exception) {
                ej_2.g("IBG-CR", "Error while getting ANRs state files")
            } finally {
                if (c != null) c.close()
            }
        }
        return results
    }

    /**
     * A null throwable yields an empty object, which also ends the recursion through each cause
     * nested under "cause". processName is passed down, so with "main" an IllegalStateException
     * and its causes all get names such as "java.lang.IllegalStateException-main". A JSONException
     * stops filling and returns what was put so far.
     */
    fun buildExceptionJson(processName: String?, throwable: Throwable?): JSONObject {
        val exceptionInfo = JSONObject()
        if (throwable == null) {
            return exceptionInfo
        }
        try {
            var name = throwable.javaClass.name
            if (processName != null) name = "$name-$processName"
            exceptionInfo.put("name", name)

            val firstTrace: StackTraceElement? = if (throwable.stackTrace != null && throwable.stackTrace.isNotEmpty()) {
                throwable.stackTrace[0]
            } else null

            // location is written as file:line, e.g. "Main.kt:42", only when the top frame keeps
            // its file name; otherwise the two ej_2.p calls carry the SourceFile/LineNumberTable
            // hint.
            if (firstTrace != null && firstTrace.fileName != null) {
                exceptionInfo.put(
                    "location",
                    firstTrace.fileName + ":" + firstTrace.lineNumber
                )
            } else {
                ej_2.p(
                    "IBG-CR",
                    "Incomplete crash stacktrace, if you're using Proguard, add the following line to your configuration file to have file name and line number in your crash report:"
                )
                ej_2.p(
                    "IBG-CR",
                    "-keepattributes SourceFile,LineNumberTable"
                )
            }
            exceptionInfo.put("exception", throwable.toString())
            if (throwable.message != null) {
                exceptionInfo.put("message", throwable.message)
            }
            exceptionInfo.put(
                "stackTrace",
                stackTraceToString(throwable)
            )
            if (throwable.cause != null) {
                exceptionInfo.put(
                    "cause",
                    buildExceptionJson(processName, throwable.cause)
                )
            }
        } catch (e: JSONException) {
            ej_2.h(
                "IBG-CR",
                if (e.message != null) e.message!! else "Json exception while creating formatted exception",
                e
            )
        }
        return exceptionInfo
    }

    /**
     * An exception in attachment deletion skips the state deletion; both are caught together and
     * passed to Logger.log with the bug id.
     */
    fun deleteBug(context: Context, bug: BugReportDraft) {
        try {
            deleteBugAttachments(bug)
            deleteBugState(context, bug)
        } catch (e: Exception) {
            Logger.log(0, "couldn't delete Bug ${bug.id}", e)
        }
    }

    /**
     * Deletes the file at attachmentLocation when set, then calls deleteById with a when a is not
     * -1, otherwise deleteByUri with b and attachmentFilePath, which deleteBugAttachments fills
     * with the bug id. When neither branch applies, only the file is removed.
     */
    fun deleteAttachment(attachment: Attachment, attachmentFilePath: String?) {
        val attachmentLocation = attachment.c
        if (attachmentLocation != null) {
            if (File(attachmentLocation).delete()) {
                ej_2.o("IBG-BR", "uploadingBugAttachmentRequest succeeded, attachment file deleted successfully")
            }
        }
        if (attachment.a != -1L) { // cached attachment
            AttachmentsDbHelper.deleteById(attachment.a)
        } else if (attachment.b != null && attachmentFilePath != null) { // uri attachment
            AttachmentsDbHelper.deleteByUri(attachment.b!!, attachmentFilePath)
        }
    }

    /**
     * Catches any Throwable, errors included, and passes it to ej_2.h with the writer's class name
     * instead of rethrowing.
     */
    fun closeQuietly(writer: OutputStreamWriter) {
        try {
            writer.close()
        } catch (e: Throwable) {
            ej_2.h(
                "IBG-Core",
                "Failed to close " + writer.javaClass.simpleName,
                e
            )
        }
    }

    /**
     * Stores a pair, the last backend value and a local sample, under percentageKey +
     * "_percentage". Nothing happens without a ContextProvider instance or when be_value equals
     * the stored backend value. When either stored value is 0.0, a new sample is drawn and rounded
     * half-up to two places (0.456 becomes 0.46). The feature is on when the sample is below
     * be_value: sample 0.46 with be_value 0.5 enables it, and with 0.4 it disables it.
     */
    fun setAnrPercentage(percentageKey: String, be_value: Double) {
        if (ContextProvider.getInstance() == null) return

        var oldPercentage = PercentageValues()
        if (PreferenceStore.getInstance() != null) {
            val store = PreferenceStore.getInstance()
            oldPercentage = PercentageValues()
            val preferences = store.preferences
            val savedJson = if (preferences != null) {
                preferences.getString(percentageKey + "_percentage", "")
            } else {
                ""
            }
            // Missing preferences or stored text that fails to parse leave both values at 0.0,
            // which forces a fresh sample below.
            if (savedJson != null) {
                try {
                    val json = JSONObject(savedJson)
                    oldPercentage.beValue = json.optDouble("be_value", 0.0)
                    oldPercentage.sdkValue = json.optDouble("sdk_value", 0.0)
                } catch (e: JSONException) {
                    oldPercentage.beValue = 0.0
                    oldPercentage.sdkValue = 0.0
                }
            }
        }

        //compare values
        if (oldPercentage.beValue == be_value) {
            //backend value unchanged
            return
        }

        // A stored sample of exactly 0.00 also counts as unset, so it is redrawn the next time the
        // backend value changes.
        if (oldPercentage.beValue == 0.0 || oldPercentage.sdkValue == 0.0) {
            //nothing saved yet, draw a local sample between 0.0 and 1.0
            val percent = BigDecimal.valueOf(
                Random().nextDouble() * 1.0
            ).setScale(2, RoundingMode.HALF_UP).toDouble()
            oldPercentage.sdkValue = percent
        }
        oldPercentage.beValue = be_value
        val oldPercent: Double = oldPercentage.sdkValue
        val changeLive: Boolean = oldPercent < be_value // true if the local sample falls below the backend percentage
        // The pair is persisted only when CoreProvider.get() is non-null, but the feature state is
        // set either way.
        if (ContextProvider.getInstance() != null) {
            if (CoreProvider.get() != null) {
                val store = PreferenceStore.getInstance()
                val key = percentageKey + "_percentage"
                val json = JSONObject()
                var savedValue = ""
                try {
                    json.put("be_value", oldPercentage.beValue)
                    json.put("sdk_value", oldPercentage.sdkValue)
                    savedValue = json.toString()
                } catch (e: JSONException) {
                }
                val editor = store.editor
                editor.putString(key, savedValue)
                editor.apply()
            }
            ContextProvider.setFeatureState(percentageKey, changeLive)
        }
    }

    /**
     * setTransactionSuccessful is reached only if update returns normally; endTransaction runs in
     * finally either way.
     */
    fun updateAnr(
        anrId: String,
        contentValues: ContentValues
    ) {
        val db = DatabaseManager.getInstance().database
        db.beginTransaction()
        try {
            db.update(
                "anrs_table",
                contentValues,
                "anr_id=? ",
                arrayOf(anrId)
            )
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            synchronized(db) {}
        }
    }


    @Synchronized
    fun insertAnr(incidentReport: IncidentReport) {
        val db = DatabaseManager.getInstance().database
        db.beginTransaction()
        try {
            val values = ContentValues()

            values.put(
                "anr_main_thread_data",
                incidentReport.message
            )
            values.put(
                "anr_rest_of_threads_data",
                incidentReport.userName
            )
            values.put(
                "anr_upload_state",
                incidentReport.priority
            )
            val state = incidentReport.state
            val stateUri = state?.L

            if (stateUri != null) {
                values.put("state", stateUri.toString())
            }

            values.put(
                "anr_id",
                incidentReport.title
            )
            values.put("long_message", incidentReport.logFile)
            val reportData = incidentReport.reportData
            if (reportData.uuid != null) {
                values.put("uuid", reportData.uuid)
            }
            // Each log goes through AttachmentsDbHelper keyed by the report title before the ANR
            // row is inserted; the returned value is written back to the attachment's a unless it
            // is -1.
            for (attachment in incidentReport.logs) {
                val attachmentUri = AttachmentsDbHelper.insert(
                    attachment,
                    incidentReport.title
                )
                if (attachmentUri != -1L) {
                    attachment.a = attachmentUri
                }
            }
            db.insert("anrs_table", values)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            synchronized(db) {}
        }
    }

    /**
     * Exception classes under java.net, javax.net or com.instabug.library.networkv2 are always
     * ignored. Otherwise, an entry matches only with a non-null, equal exceptionClass; its line,
     * column and file each act as a wildcard when null and must be equal otherwise. An entry
     * {class X, file "A.kt"} ignores X from A.kt at any line. A null exception or class returns
     * false.
     */
    fun isIgnoredException(
        exception: ExceptionDescriptor?,
        ignoredExceptions: Set<ExceptionDescriptor>?
    ): Boolean {
        if (exception != null) {
            if (exception.exceptionClass != null) {
                if (exception.exceptionClass!!.startsWith("java.net") || exception.exceptionClass!!.startsWith("javax.net")) {
                    return true
                }
                if (exception.exceptionClass!!.startsWith("com.instabug.library.networkv2")) {
                    return true
                }
                if (ignoredExceptions != null) {
                    for (ignoredException in ignoredExceptions) {
                        val line = ignoredException.line
                        val column = ignoredException.column
                        val file = ignoredException.file
                        val exceptionClass = ignoredException.exceptionClass
                        var isSameException = false
                        if (exceptionClass != null && exceptionClass == exception.exceptionClass) {
                            isSameException = true
                        }
                        var isSameLine = true
                        if (column != null && column != exception.column) {
                            isSameLine = false
                        }
                        var isSameFile = true
                        if (line != null && line != exception.line) {
                            isSameFile = false
                        }
                        var isSameColumn = true
                        if (file != null && file != exception.file) {
                            isSameColumn = false
                        }
                        if (isSameException && isSameLine && isSameFile && isSameColumn) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * With a state uri, deletion of state.L is handed to FileDeleteTask.deleteAsync along with
     * x0_2 built from the bug; deleteBugFiles and dispatch(1) run here only on the no-state
     * branch.
     */
    fun deleteBugState(
        context: Context,
        bugReport: BugReportDraft
    ) {
        val state = bugReport.state
        if (state == null || state.L == null) {
            ej_2.i(
                "IBG-BR",
                "No state file found. deleting the bug"
            )
            // without a state uri there is no state file to delete,
            // but the bug itself still has to be deleted
            deleteBugFiles(bugReport)
            DefaultHandler.INSTANCE.dispatch(1)
        } else {
            ej_2.o(
                "IBG-BR",
                "attempting to delete state file for bug with id: " + bugReport.id
            )

            FileDeleteTask(state.L).deleteAsync(x0_2(bugReport))
        }
    }

    /**
     * Returns early without an id; otherwise deletes the path BugReportPaths gives for d_2.b() and
     * the id, when non-null, and removes the id from ArticleHelper.
     */
    fun deleteBugFiles(bugReport: BugReportDraft) {
        val bugId = bugReport.id ?: return

        val bugStateDir = BugReportPaths.getBugReportPath(
            d_2.b(),
            bugReport.id
        )

        if (bugStateDir != null) File(bugStateDir).delete()
        ArticleHelper.getInstance().remove(bugId)
    }

    /**
     * A null attachment list is a no-op; each kept attachment is deleted with the bug id as
     * attachmentFilePath.
     */
    fun deleteBugAttachments(bugReport: BugReportDraft) {
        val attachments = bugReport.attachments
        if (attachments != null) {
            val cachedAttachments: MutableList<Attachment> = ArrayList()
            for (attachment in attachments) {
                if (attachment.c != null) { // checking location of attachment if null then it's not a cached attachment
                    cachedAttachments.add(attachment)
                }
            }
            for (attachment in cachedAttachments) {
                deleteAttachment(attachment, bugReport.id)
            }
        }
    }
}
