package app.foreground

import android.app.ActivityManager
import android.content.Context

/**
 * Returns true when no running process of this app currently has foreground
 * importance, or when the running processes can't be read.
 */
class ForegroundCheck(private val context: Context) : () -> Boolean {
    /**
     * An empty process list is treated the same as an unreadable one, so both report not in
     * foreground.
     */
    override fun invoke(): Boolean =
        ((context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull {
                // Both conditions must hold, so a foreground process under another name never
                // counts.
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    it.processName == context.packageName
            }
            == null)
}
