/*
 * Builds nested lists of report-category items and updates shared bug-report state.
 * getRemoteSubReportCategories reads a JSON array saved in preferences and keeps the categories
 * for one report type. It passes them to buildCategoryList, which calls createCategoryItem for
 * each entry, and createCategoryItem calls buildCategoryList again for the entry's subcategories.
 * The companion methods work on the state object returned by h_2.d() and on the inspection session
 * kept in ReportHelper.reporter.
 */
package app.bugreport

import activities.ActivityChecker
import android.annotation.SuppressLint
import android.net.Uri
import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.instabug.bug.BugPlugin
import com.instabug.bug.h_2
import com.instabug.library.core.plugin.b_2
import com.instabug.library.core.plugin.c_2
import features.FeatureRegistry
import model.ReportCategory
import org.json.JSONArray
import org.json.JSONException
import app.screenshot.ReportHelper
import bugreport.LanvaLinPrefs
import bugreport.FeatureManager
import app.tracking.ActivityTracker
import bug.viewhierarchy.ContextRunnable
import bug.viewhierarchy.InspectionSession

abstract class BugReportCategories {
    companion object {
        @JvmStatic
        fun setAttachmentPath(uri: Uri?) {
            // The lookup result may be null, so the context call runs only when both the plugin
            // and its app context are present.
            val instabug = c_2.a(BugPlugin::class.java) as BugPlugin?
            if (instabug != null && instabug.getAppContext() != null) {
                h_2.d().e(instabug.getAppContext())
            }
            if (uri != null) {
                FeatureRegistry.getInstance()
                FeatureRegistry.getSettings()
                // If there is no report state, the uri path is dropped without any error.
                val reportState = h_2.d().a
                if (reportState != null) {
                    reportState.m = uri.path
                }
            }
        }

        // Cancels a running view inspection, then starts a new one on the current activity.
        @JvmStatic
        fun cancelViewInspection() {
            val currentActivity = ActivityTracker.instance.getCurrentActivity()
            // With no current activity the method returns early and leaves any existing session in
            // place.
            if (currentActivity == null) return

            val reportState = h_2.d().a
            // A new inspection starts only when report state exists, its i flag is set, and
            // ActivityChecker does not exclude the activity.
            if (reportState == null || !reportState.i || ActivityChecker.isExcluded(currentActivity)) return

            // Locking on the ReportHelper class makes reading the old session and replacing it one
            // step, so two concurrent calls cannot both act on the same old session.
            synchronized(ReportHelper::class.java) {
                val existingInspection = ReportHelper.reporter
                if (existingInspection != null) {
                    val context = currentActivity.applicationContext
                    // Only a session still in progress is marked cancelled and gets a
                    // ContextRunnable posted; a finished session is simply replaced.
                    if (existingInspection.inProgress) {
                        ej_2.f("IBG-BR", "CancelViewInspection called")
                        existingInspection.cancelled = true
                        com.instabug.library.util.threading.h_2.k(ContextRunnable(context))
                    }
                }

                // The session is started before it is stored, so the stored session has always had
                // start called on it.
                ReportHelper.reporter = InspectionSession().also { it.start(currentActivity) }
            }
        }
    }

    fun getRemoteSubReportCategories(bugReportType: String): ArrayList<b_2> {
        FeatureRegistry.getInstance()
        var reportCategories: List<ReportCategory>? = null

        val lanvaLinPrefs = LanvaLinPrefs.getInstance()
        val sharedPreferences = lanvaLinPrefs?.prefs
        // A missing preferences object or key gives null, which skips parsing and ends in an empty
        // list.
        val remoteCategoryJson = sharedPreferences?.getString("ib_remote_report_categories", null)

        if (remoteCategoryJson != null) {
            try {
                val json = JSONArray(remoteCategoryJson)
                // Each report type reads one JSON key; for example, "feedback" reads
                // "suggest-an-improvement". An empty parse result becomes null through takeIf, and
                // so does any unknown type.
                reportCategories = when (bugReportType) {
                    "bug" -> ReportCategory.parseCategories(json, "report-a-problem")?.takeIf { it.isNotEmpty() }
                    "feedback" -> ReportCategory.parseCategories(json, "suggest-an-improvement")?.takeIf { it.isNotEmpty() }
                    "ask a question" -> ReportCategory.parseCategories(json, "ask-a-question")?.takeIf { it.isNotEmpty() }
                    else -> null
                }
            } catch (remoteCategoriesParsingException: JSONException) {
                // Malformed JSON is logged and treated as no categories instead of being thrown to
                // the caller.
                ej_2.h("IBG-BR", "error while getRemoteSubReportCategories", remoteCategoriesParsingException)
                reportCategories = null
            }
        }

        if (reportCategories == null) {
            FeatureRegistry.getInstance()
            FeatureManager.getInstance()
            reportCategories = null
        }

        // Top-level items get a null parent, and null categories give an empty list.
        return buildCategoryList(reportCategories, null, bugReportType)
    }

    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    fun buildCategoryList(mainReportCategories: List<ReportCategory>?,
                          parentCategory: b_2?, bugReportType: String?): ArrayList<b_2> {
        val reportCategories = ArrayList<b_2>()
        // A null list counts as size 0, so the loop and its !! never run for null.
        for (index in 0 until (mainReportCategories?.size ?: 0)) {
            val mainReportCategory = mainReportCategories!![index]
            // The position in the list becomes the item's index; for example, the third category
            // gets 2.
            reportCategories.add(createCategoryItem(mainReportCategory, parentCategory, bugReportType, index))
        }

        return reportCategories
    }

    open fun createCategoryItem(mainReportCategory: ReportCategory,
                                parentCategory: b_2?, bugReportType: String?, index: Int): b_2 {
        val mainCategory = b_2()

        mainCategory.a = index
        mainCategory.b = mainReportCategory.title
        mainCategory.c = mainReportCategory.description
        mainCategory.i = true
        // Subcategories are built recursively with this item passed as parentCategory, and child
        // indices restart at 0 on each level.
        mainCategory.h = buildCategoryList(mainReportCategory.subCategories, mainCategory, bugReportType)

        return mainCategory
    }
}
