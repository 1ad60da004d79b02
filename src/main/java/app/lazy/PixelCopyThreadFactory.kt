/*
 * Creates a new HandlerThread named PixelCopy and starts it, since its looper only exists once the
 * thread runs.
 */
package app.lazy

import android.os.HandlerThread
import kotlin.jvm.functions.Function0

class PixelCopyThreadFactory : Function0<Thread> {
    override fun invoke() = HandlerThread("PixelCopy").apply { start() }

    companion object {
        @JvmField
        val INSTANCE = PixelCopyThreadFactory()
    }
}
