/*
 * On the ENABLED state, while d_2.f() is true and TraceTimings.launchTracesFlushed is false, it
 * hands a DispatchTask to h_2.k; as a predicate it admits only bitmaps not yet recycled.
 */
package app.launch

import android.graphics.Bitmap
import app.callback.TraceTimings
import app.dispatch.DispatchTask
import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.instabug.library.InstabugState
import com.instabug.library.util.threading.h_2
import functions.Consumer2
import functions.Predicate2

class StateFlushHandler : Consumer2, Predicate2 {
    override fun accept(obj: Any?) {
        val state = obj as InstabugState
        if (state == InstabugState.ENABLED) {
            if (com.instabug.library.d_2.f() && !TraceTimings.launchTracesFlushed) {
                ej_2.o("IBG-Core", "Instabug enabled, flushing launch traces")
                h_2.k(DispatchTask(TraceTimings, 1))
            }
        }
    }

    /**
     * Any argument that is not a Bitmap makes the cast throw.
     */
    override fun test(obj: Any?): Boolean = !(obj as Bitmap).isRecycled
}
