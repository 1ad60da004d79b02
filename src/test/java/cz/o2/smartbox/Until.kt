package cz.o2.smartbox

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf

/**
 * The tests' one wait: runs the main looper, its clock moving [step] a turn (so the app's delays
 * pass), and [frame] (a Compose test's `compose.mainClock::advanceTimeByFrame`) until [done] holds;
 * the app's IO work runs on its own threads meanwhile. Fails after 15 s, naming [what] and [state].
 */
fun until(
    what: String = "condition",
    state: () -> Any? = { "" },
    step: Duration = Duration.ofMillis(10),
    frame: () -> Unit = {},
    done: () -> Boolean,
) {
    val end = System.currentTimeMillis() + 15_000
    // the stand-ins change their state on their own threads: a read that meets a change is not done yet
    while (!(try { done() } catch (e: ConcurrentModificationException) { false })) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what ${state()}" }
        shadowOf(Looper.getMainLooper()).idleFor(step)
        frame()
        Thread.sleep(2)
    }
}

/**
 * Runs [block] off the main thread (Room refuses the main thread) within 20 s, while the main
 * thread runs the callbacks posted to it.
 */
@OptIn(DelicateCoroutinesApi::class)
fun <T> aside(block: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.IO) { withTimeout(20_000) { block() } }
    until("the work aside", step = Duration.ZERO) { result.isCompleted }
    return runBlocking { result.await() }
}
