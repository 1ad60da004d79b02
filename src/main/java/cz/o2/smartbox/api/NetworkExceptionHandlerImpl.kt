/*
 * Converts an exception from a network call into a NetworkResult.Failure category after writing a
 * marker line and the exception itself to the crash log.
 */
package cz.o2.smartbox.api

import com.squareup.moshi.JsonDataException
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.exception.KeyStoreInitException
import cz.o2.smartbox.core.exception.LogoutException
import cz.o2.smartbox.core.exception.StoreCertificateException
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.HttpException

class NetworkExceptionHandlerImpl(
    private val crashLogger: CrashLogger,
) : NetworkExceptionHandler {

    override fun handleException(exception: Exception): NetworkResult.Failure {
        crashLogger.addToLog("Handling exception")
        crashLogger.addToLog(exception)
        // Branches are checked in order, so the specific ones must stay above the IOException
        // branch. UnknownHostException and ConnectException are IOExceptions and would otherwise
        // become IO instead of NotConnected.
        return when {
            // Only the status code is kept. For example, a 401 response becomes Http(401).
            exception is HttpException -> NetworkResult.Failure.Http(exception.code())

            exception is KeyStoreInitException || exception is StoreCertificateException || exception is LogoutException -> {
                NetworkResult.Failure.Security(exception)
            }
            // IllegalArgumentException is reported as a JSON failure, the same as a Moshi data
            // mismatch.
            exception is JsonDataException || exception is IllegalArgumentException -> {
                NetworkResult.Failure.JSON
            }
            exception is UnknownHostException || exception is ConnectException -> {
                NetworkResult.Failure.NotConnected
            }
            exception is IOException -> NetworkResult.Failure.IO

            else -> NetworkResult.Failure.NonFatal(exception)
        }
    }
}
