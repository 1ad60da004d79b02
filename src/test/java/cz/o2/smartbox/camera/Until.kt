package cz.o2.smartbox.camera

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, its clock moving 100 ms a turn (so the app's delays pass), until [done]
 * holds; the app's IO work runs on its own threads meanwhile. Fails after ten seconds.
 */
fun until(what: String, state: () -> Any? = { "" }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what ${state()}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
}
