/*
 * Runs the owner's syncFatalHangs from any thread or executor, first passing a tag and message to
 * ej_2.o.
 */
package app.instabug.crash

import com.google.android.gms.internal.firebase_auth_api.ej_2

class FatalHangsSyncRunnable(
    private val owner: FatalHangsSync
) : Runnable {
    override fun run() {
        ej_2.o("IBG-CR", "Starting Fatal hangs sync")
        owner.syncFatalHangs()
    }
}
