/*
 * When invoked, schedules a HierarchyDoneRunnable for the same session and finished root
 * hierarchy.
 */
package bug.viewhierarchy

import app.screenshot.CaptureState
import com.instabug.library.util.threading.h_2

class FinishCaptureCallback(
    private val host: InspectionSession,
    private val rootHierarchy: CaptureState,
) : () -> Unit {
    override fun invoke() {
        h_2.k(HierarchyDoneRunnable(host, rootHierarchy))
    }
}
