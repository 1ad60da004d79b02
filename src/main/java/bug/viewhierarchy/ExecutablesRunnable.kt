package bug.viewhierarchy

import activitystate.ActivityChecker
import android.app.Activity
import app.screenshot.CaptureState
import execution.ViewHierarchySupplier
import viewtree.BitmapScaler

class ExecutablesRunnable(
    private val host: InspectionSession,
    private val executables: ArrayList<ViewHierarchySupplier>,
    private val rootHierarchy: CaptureState,
    private val activity: Activity,
    private val callback: HierarchyListCallback,
) : Runnable {
    override fun run() {
        if (host.isDisposed) return

        // Flat list of every hierarchy that still needs a bitmap, in supplier order.
        val hierarchies: MutableList<CaptureState> = ArrayList()

        for (executable in executables) {
            var viewCaptureState: CaptureState? = null
            try {
                // A supplier that throws or returns the wrong type yields a null entry rather than
                // aborting the loop.
                viewCaptureState = executable.execute() as CaptureState
            } catch (e: Exception) {
                // a failed capture leaves a null child
            }
            // add current childView to the root hierarchy children
            rootHierarchy.children.add(viewCaptureState)

            // we should check that there is no current PresentingActivity
            if (!ActivityChecker.activityInBackgroundOrDestroyed(activity)) {
                // Flattens the child hierarchy together with its descendants into one list for
                // sequential capture.
                val needScaledState = BitmapScaler.convertViewHierarchyToList(viewCaptureState)
                // add this viewHierarchy(with its children)
                hierarchies.addAll(needScaledState)
            }
        }

        // Called even when the list is empty, which moves straight on to capturing the root.
        callback(hierarchies)
    } // end of run()
}
