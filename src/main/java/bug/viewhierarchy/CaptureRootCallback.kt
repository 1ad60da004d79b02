/*
 * Runs once every collected child hierarchy has been captured, scheduling a CaptureDispatchTask
 * for the root hierarchy and passing a FinishCaptureCallback for the same root.
 */
package bug.viewhierarchy

import android.app.Activity
import app.screenshot.CaptureState
import com.instabug.library.util.threading.h_2
import tasks.CaptureDispatchTask

class CaptureRootCallback(
    private val host: InspectionSession,
    private val activity: Activity,
    private val rootHierarchy: CaptureState,
) : () -> Unit {
    override fun invoke() {
        val finishCallback = FinishCaptureCallback(host, rootHierarchy)

        h_2.k(CaptureDispatchTask(2, rootHierarchy, activity, finishCallback))
    }
}
