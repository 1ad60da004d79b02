/*
 * Captures a bitmap for the first state in the list and stores it on that state. It then schedules
 * a ViewCaptureTask carrying a ChildCaptureCallback, which restarts this runnable on the remaining
 * states, so states are captured one by one in list order. An empty list runs the final callback
 * instead. A disposed session stops the chain at once. A backgrounded or destroyed activity also
 * stops it, and then the callback never runs.
 */
package bug.viewhierarchy

import activitystate.ActivityChecker
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.screenshot.CaptureState
import app.screenshot.ReportHelper
import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.instabug.library.util.threading.h_2
import view.capture.ViewCaptureTask

class CaptureHierarchyRunnable(
    private val host: InspectionSession,
    private val activity: Activity,
    private val views: List<CaptureState>,
    private val callback: () -> Unit,
) : Runnable {
    override fun run() {
        if (host.isDisposed) return

        if (views.isEmpty()) {
            callback()
        } else {
            val view = views[0]
            // we should check that there is no current PresentingActivity
            if (!ActivityChecker.activityInBackgroundOrDestroyed(activity)) {
                ej_2.o("IBG-BR", "staring capture viewHierarchy: ${view.tag}")

                val bitmap: Bitmap
                val targetView = view.targetView
                if (targetView is ViewGroup) {
                    val childCount = targetView.childCount
                    // One flag per child records which children were VISIBLE before hiding, so
                    // only those are restored after capture, while INVISIBLE and GONE children
                    // keep their state. For example, children VISIBLE, GONE, VISIBLE give flags
                    // true, false, true, so children 0 and 2 are hidden during
                    // ReportHelper.captureView and shown again afterwards.
                    val vsibility = BooleanArray(childCount)

                    // hide the visible children while the view itself is captured
                    for (i in 0 until targetView.childCount) {
                        if (targetView.getChildAt(i).visibility == View.VISIBLE) {
                            vsibility[i] = true
                            targetView.getChildAt(i).visibility = View.INVISIBLE
                        } else {
                            vsibility[i] = false
                        }
                    }

                    bitmap = ReportHelper.captureView(view)

                    val viewGroupAgain = view.targetView as ViewGroup
                    for (i in 0 until childCount) {
                        if (vsibility[i]) {
                            viewGroupAgain.getChildAt(i).visibility = View.VISIBLE
                        }
                    }
                } else {
                    bitmap = ReportHelper.captureView(view)
                }
                view.bitmap = bitmap

                ej_2.o("IBG-BR", "capture viewHierarchy done successfully: ${view.tag}")
                // continue capture next views
                h_2.k(
                    ViewCaptureTask(
                        1,
                        host,
                        view,
                        ChildCaptureCallback(
                            host,
                            activity,
                            views,
                            callback,
                        ),
                    ),
                )
            }
        }
    }
}
