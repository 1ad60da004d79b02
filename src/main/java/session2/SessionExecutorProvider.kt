/*
 * Supplies a single-thread executor named v3-session from the pool provider, so session work
 * submitted to it runs one task at a time.
 */
package session2

import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Executor
import kotlin.jvm.functions.Function0
import rn.ConfigHolder

class SessionExecutorProvider : Function0<Executor> {
    override fun invoke(): Executor {
        val configLazy = ConfigHolder.configLazy
        return PoolProvider.getSingleThreadExecutor("v3-session")
    }

    companion object {
        @JvmField
        val INSTANCE = SessionExecutorProvider()
    }

}
