/*
 * Ends the capture chain by serializing the root hierarchy through the session and storing the
 * text on the current draft. It then marks the draft's inspection state DONE, sets the tracker to
 * COMPLETED and clears the session's leak flag.
 */
package bug.viewhierarchy

import app.screenshot.CaptureState
import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.instabug.bug.h_2
import com.instabug.bug.model.c_2
import com.instabug.bug.screenshot.viewhierarchy.d_2
import viewinspection.CaptureStateTracker

class HierarchyDoneRunnable(
    private val host: InspectionSession,
    private val rootHierarchy: CaptureState,
) : Runnable {
    override fun run() {
        // viewhierarchy captured successfully
        ej_2.o("IBG-BR", "Activity view inspection done successfully")

        // attaching to bugReport draft
        if (h_2.d().a != null) {
            h_2.d().a!!.viewHierarchy = host.serializeHierarchy(rootHierarchy).toString()
            // The draft is read again here, and if it is null at either check the remaining steps
            // are skipped.
            if (h_2.d().a != null) {
                h_2.d().a!!.viewHierarchyInspectionState = c_2.DONE
                CaptureStateTracker.getInstance().setState(d_2.COMPLETED)
                host.viewHierarchyLeaked = false
            }
        }
    }
}
