/*
 * Finds the root views reachable from the given context and hands them to the bitmap storage when
 * run.
 */
package bug.viewhierarchy

import android.content.Context
import bitmaps.BitmapStorage
import viewinspection.RootViewFinder

class ContextRunnable(
    private val context: Context,
) : Runnable {
    override fun run() {
        // find the current RootViews
        val rootViews = RootViewFinder.findRootViews(context)

        BitmapStorage.store(rootViews)
    }
}
