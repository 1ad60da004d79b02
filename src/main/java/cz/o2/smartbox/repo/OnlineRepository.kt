/*
 * Reports whether the app can reach the network by opening a TCP socket to a host and publishing
 * the result in onlineFlow. checkAppOnline launches each check on the main-thread scope, and
 * getOnlineStatus makes the blocking connects on the IO dispatcher. A check ends at the first
 * success or non-retryable error. onlineFlow starts as true, so observers see online until a check
 * finishes. Calls with initial set are ignored once any check has run.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.core.abstractions.ApiUrlProvider
import cz.o2.smartbox.core.abstractions.CrashLogger
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class OnlineRepository(
    private val apiUrlProvider: ApiUrlProvider,
    private val crashLogger: CrashLogger
) : CoroutineScope {
    /**
     * Set by every call to checkAppOnline, so only the first initial call checks, while
     * non-initial calls always run.
     */
    var initDone = false
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job
    val onlineFlow = MutableStateFlow(true)

    fun checkAppOnline(initial: Boolean = false) {
        if (initDone && initial) {
            return
        }
        initDone = true
        // Each call starts its own check, so overlapping checks both write onlineFlow and the one
        // finishing last wins.
        launch {
            onlineFlow.value = getOnlineStatus()
        }
    }

    // Pings the fixed host first; on timeout or unknown host retries against the API host.
    private suspend fun getOnlineStatus(): Boolean =
        withContext(Dispatchers.IO) {
            var hostname = PING_HOSTNAME
            val maxAttempts = 2
            repeat(maxAttempts) {
                try {
                    // The first attempt runs at once; the second waits 500 ms (it = 1).
                    delay(it * 500L)
                    val socket = Socket()
                    // The second attempt keeps PING_PORT but uses the API host.
                    socket.connect(InetSocketAddress(hostname, PING_PORT), PING_TIMEOUT)
                    socket.close()
                    crashLogger.addToLog("online : true, $hostname request success")
                    return@withContext true
                } catch (e: Exception) {
                    // Only these two errors lead to another attempt; any other exception, such as
                    // a refused connection, ends the check as offline.
                    when (e) {
                        is SocketTimeoutException, is UnknownHostException -> Unit
                        else -> {
                            crashLogger.addToLog("online : false, $hostname request fail")
                            crashLogger.addToLog(e)
                            return@withContext false
                        }
                    }
                    crashLogger.addToLog("online : false, $hostname retry")
                    hostname = stripHttps(apiUrlProvider.apiUrl)
                }
            }
            // Reached only when both attempts timed out or could not resolve their host.
            return@withContext false
        }

    private fun stripHttps(string: String): String {
        return string.removePrefix("https://")
    }

    companion object {
        private const val PING_TIMEOUT = 5000
        // "host:port" of the first check; a setting so that tests point it at this machine
        private val PING_CHECK: String get() = System.getProperty("smartbox.onlineCheck", "google.cz:80")
        /**
         * With the default "google.cz:80" this gives port 80 and host "google.cz"; a non-numeric
         * port part makes toInt throw when read.
         */
        private val PING_PORT get() = PING_CHECK.substringAfterLast(':').toInt()
        private val PING_HOSTNAME get() = PING_CHECK.substringBeforeLast(':')
    }
}
