/*
 * Supplies the executor for session experiment work, taken from the pool provider as a
 * single-thread executor named v3-session-experiments.
 */
package session2

import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Executor
import kotlin.jvm.functions.Function0
import rn.ConfigHolder

class ExperimentsExecutorProvider : Function0<Executor> {

    override fun invoke(): Executor {
        val configLazy = ConfigHolder.configLazy
        // A single thread runs queued experiment tasks one at a time, in the order they were
        // submitted.
        return PoolProvider.getSingleThreadExecutor("v3-session-experiments")
    }

    companion object {
        @JvmField
        val INSTANCE = ExperimentsExecutorProvider()
    }
    
}
