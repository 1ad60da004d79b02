/*
 * Builds a new Handler on each call, bound to the looper of the HandlerThread held in
 * LazyHolders.firstLazy.
 */
package app.lazy

import android.os.Handler
import android.os.HandlerThread
import kotlin.jvm.functions.Function0

class HandlerFactory : Function0<Handler> {
    companion object {
        @JvmField
        val INSTANCE = HandlerFactory()
    }

    override fun invoke() = Handler((LazyHolders.firstLazy.value as HandlerThread).looper)
}
