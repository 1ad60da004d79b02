/*
 * Runnable adapter: indexes 0 and 1 invoke the target as a function; any other index calls c() on
 * an x_2.
 */
package anr.background

import com.instabug.library.x_2

class TaskRunnable(private val target: Any, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> (target as () -> Unit).invoke()

            1 -> (target as () -> Unit).invoke()

            else -> (target as x_2).c()
        }
    }
}
