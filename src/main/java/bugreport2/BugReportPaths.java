/*
 * Builds a bug report's folder path; for example, bug id "42" gives "<storage
 * dir>/bug_reporting/Bug_42/" with a trailing slash, and a null context or id yields null.
 */
package bugreport2;

import android.content.Context;

import storage.BitmapStorage;

import kotlin.jvm.JvmStatic;

public final class BugReportPaths {

    @JvmStatic
    public static final String getBugReportPath(Context context, String bugId) {
        if ((context != null) && (bugId != null)) {
            return BitmapStorage.getStorageDirectory(context).getAbsolutePath() + "/bug_reporting/Bug_" + bugId + "/";
        } else {
            return null;
        }
    }
}
