/*
 * Wraps the Application returned by d_2.b() in a new ApplicationTracker, or returns null when that
 * call gives null.
 */
package app.tracking

import android.app.Application

object ApplicationTrackerFactory : () -> ApplicationTracker? {
    override fun invoke(): ApplicationTracker? {
        val app = com.instabug.library.d_2.b()
        if (app==null){
            return null
        }
        return ApplicationTracker(app as Application)
    }
}
