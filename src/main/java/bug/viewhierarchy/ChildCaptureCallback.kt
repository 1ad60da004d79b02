/*
 * Continues the capture chain after one state is done by starting a new CaptureHierarchyRunnable
 * on the list without its first element. The subList is a view over the original list rather than
 * a copy.
 */
package bug.viewhierarchy

import android.app.Activity
import app.screenshot.CaptureState
import com.instabug.library.util.threading.h_2

class ChildCaptureCallback(
    private val host: InspectionSession,
    private val activity: Activity,
    private val views: List<CaptureState>,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // start capture the other hierarchies
        h_2.m(
            CaptureHierarchyRunnable(
                host,
                activity,
                views.subList(1, views.size),
                callback,
            ),
        )
    }
}
