/*
 * Index 0 increments key 3 in the primary store and resets it in the secondary store; any other
 * index returns a Handler for the target Looper.
 */
package anr.background

import android.os.Handler
import android.os.Looper
import services.ServiceLocator

class DispatchedAction(
    private val target: Any,
    private val index: Int
) :
    () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                target as BgAnrPlugin
                ServiceLocator.getPrimaryStore().increment(3, 1)
                ServiceLocator.getSecondaryStore().reset(3)
                return Unit
            }

            else -> {
                target as Looper
                return Handler(target)
            }
        }
    }
}
