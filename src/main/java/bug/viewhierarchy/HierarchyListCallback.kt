/*
 * Receives the flattened hierarchies and starts a CaptureHierarchyRunnable on them, with a
 * CaptureRootCallback that runs once the list is exhausted, so all child captures finish before
 * the root dispatch.
 */
package bug.viewhierarchy

import android.app.Activity
import app.screenshot.CaptureState
import com.instabug.library.util.threading.h_2

class HierarchyListCallback(
    private val host: InspectionSession,
    private val activity: Activity,
    private val rootHierarchy: CaptureState,
) : (MutableList<CaptureState>) -> Unit {
    override fun invoke(hierarchies: MutableList<CaptureState>) {
        // start capture the collected hierarchies
        h_2.m(CaptureHierarchyRunnable(host, activity, hierarchies, CaptureRootCallback(host, activity, rootHierarchy)))
    }
}
