/*
 * Finds the activity's current root views and hands them to the bitmap storage when run.
 */
package bug.viewhierarchy

import android.app.Activity
import bitmaps.BitmapStorage
import viewinspection.RootViewFinder

class ActivityRunnable(
    private val activity: Activity,
) : Runnable {
    override fun run() {
        // find the current RootViews
        val rootViews = RootViewFinder.findRootViews(activity)

        BitmapStorage.store(rootViews)
    }
}
