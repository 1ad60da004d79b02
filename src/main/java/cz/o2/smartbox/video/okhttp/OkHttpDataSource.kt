/*
 * Fetches media for the player over HTTP through the streaming OkHttp client from the
 * ApiServiceProvider. open builds a request from the DataSpec and the stored request properties,
 * runs it synchronously, and keeps the Response and its body stream. A failed connection or a
 * status outside 2xx ends open with an HttpDataSourceException. read then pulls bytes from that
 * stream until end of input, and close releases the response. read and close depend on the state
 * that open stores.
 */
package cz.o2.smartbox.video.okhttp

import android.net.Uri

import androidx.core.net.toUri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Util

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.CrashLogger

import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response

class OkHttpDataSource(
    private val apiServiceProvider: ApiServiceProvider,
    private val crashLogger: CrashLogger,
) : HttpDataSource {

    private var call: Call? = null
    /**
     * Set by open and read by getResponseCode, getResponseHeaders and getUri, which fall back to
     * 0, an empty map or null while it is null; close resets it to null.
     */
    private var response: Response? = null
    /**
     * Body stream that read pulls from; read fails through requireNotNull if open has not set it.
     */
    private var responseByteStream: InputStream? = null

    /**
     * Filled by setRequestProperty; makeRequest copies a snapshot of it into each request.
     */
    private val requestProperties = HttpDataSource.RequestProperties()
    /**
     * Kept from the last open so exceptions from read and close can report the request; accessing
     * it before the first open throws.
     */
    private lateinit var dataSpec: DataSpec

    private fun makeRequest(dataSpec: DataSpec): Request {
        // True only when the DataSpec flags include FLAG_ALLOW_GZIP; masking keeps other flag bits
        // from affecting the result.
        val isHasHeadersHeader = (dataSpec.flags and DataSpec.FLAG_ALLOW_GZIP) == DataSpec.FLAG_ALLOW_GZIP
        // An unparsable URI makes toHttpUrlOrNull return null, so requireNotNull throws before any
        // call is made.
        return Request.Builder()
            .url(requireNotNull(dataSpec.uri.toString().toHttpUrlOrNull()))
            .apply {
                // header replaces any earlier value with the same name, so each stored property is
                // sent once.
                requestProperties.snapshot.forEach { header(it.key, it.value) }
                // addHeader appends rather than replaces, so a User-Agent stored as a request
                // property is sent alongside this one.
                addHeader("User-Agent", "MyPlayer")

                // request uncompressed content when gzip is not allowed
                if (!isHasHeadersHeader) {
                    addHeader("Accept-Encoding", "identity")
                }
            }
            .build()
    }

    override fun addTransferListener(transferListener: TransferListener) {
        // not used
    }

    override fun clearAllRequestProperties() {
        requestProperties.clear()
    }

    override fun clearRequestProperty(name: String) {
        requestProperties.remove(name)
    }

    @Throws(HttpDataSource.HttpDataSourceException::class)
    override fun close() {
        // Both cleanup steps run even if the first fails; only the first error is kept and
        // rethrown as a TYPE_CLOSE exception.
        var error: Exception? = null
        try {
            response?.close()
            response = null
        } catch (e: Exception) {
            error = e
        }

        try {
            call?.cancel()
            call = null
        } catch (e: Exception) {
            if (error == null) {
                error = e
            }
        }

        if (error != null) {
            throw HttpDataSource.HttpDataSourceException(
                error.message ?: "",
                dataSpec,
                PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                HttpDataSource.HttpDataSourceException.TYPE_CLOSE,
            )
        }
    }

    override fun getResponseCode(): Int = response?.code ?: 0

    override fun getResponseHeaders(): Map<String, List<String>> = response?.headers?.toMultimap() ?: emptyMap()

    /**
     * Taken from the request the response belongs to, so after OkHttp follows a redirect this is
     * the final URL, not the DataSpec URI.
     */
    override fun getUri(): Uri? = response?.request?.url?.toString()?.toUri()

    @Throws(HttpDataSource.HttpDataSourceException::class)
    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec

        val request = makeRequest(dataSpec)

        val responseInternal = try {
            // Logged before executing, so the attempt shows in the log even when the connection
            // fails.
            crashLogger.addToLog("${request.method} -> ${request.url}")
            // execute blocks until the response headers arrive; an IOException here becomes a
            // TYPE_OPEN exception.
            apiServiceProvider.streamingHttpClient.newCall(request).execute()
        } catch (ex: IOException) {
            throw HttpDataSource.HttpDataSourceException(
                "Unable to connect to ${dataSpec.uri}",
                ex,
                dataSpec,
                PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                HttpDataSource.HttpDataSourceException.TYPE_OPEN,
            )
        }

        // Stored before the status check so that close, called on the error path below, can
        // release it.
        response = responseInternal

        val responseBody = responseInternal.body
        try {
            responseByteStream = requireNotNull(responseBody?.byteStream())
        } catch (ex: IOException) {
            throw HttpDataSource.HttpDataSourceException(
                "Unable to connect to ${dataSpec.uri}",
                ex,
                dataSpec,
                PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                HttpDataSource.HttpDataSourceException.TYPE_OPEN,
            )
        }

        // isSuccessful covers codes 200 to 299; anything else, for example 404 or 416, ends open
        // with an InvalidResponseCodeException.
        if (!responseInternal.isSuccessful) {
            val httpException = HttpDataSource.InvalidResponseCodeException(
                responseInternal.code,
                responseInternal.message,
                // A 416 (requested range not satisfiable) is tagged with the read-position-out-of-range
                // code so the player can tell it apart from other HTTP errors.
                if (responseInternal.code == 416) {
                    DataSourceException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE)
                } else {
                    IOException("invalid response code")
                },
                request.headers.toMultimap(),
                dataSpec,
                Util.EMPTY_BYTE_ARRAY,
            )

            // The error body is read and logged before close releases the response.
            crashLogger.addToLog("${request.method} <- ${request.url}")
            val errorBody = responseBody?.string()
            crashLogger.addToLog("Error: ${responseInternal.code} - ${responseInternal.message}, body: $errorBody")

            // If close itself throws, its TYPE_CLOSE exception propagates instead of
            // httpException.
            close()
            throw httpException
        }

        // Returns the length the caller asked for, C.LENGTH_UNSET when open-ended, not a length
        // from the response headers.
        return dataSpec.length
    }

    @Throws(HttpDataSource.HttpDataSourceException::class)
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // A zero-length read returns 0 without touching the stream.
        if (readLength == 0) {
            return 0
        }

        return try {
            val stream = requireNotNull(responseByteStream)
            val readBytes = stream.read(buffer, offset, readLength)
            // InputStream signals end of stream with -1, which is mapped to the player's
            // C.RESULT_END_OF_INPUT.
            if (readBytes == -1) C.RESULT_END_OF_INPUT else readBytes
        } catch (e: IOException) {
            throw HttpDataSource.HttpDataSourceException(
                e,
                dataSpec,
                PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                HttpDataSource.HttpDataSourceException.TYPE_READ,
            )
        }
    }

    override fun setRequestProperty(name: String, value: String) {
        requestProperties.set(name, value)
    }
}
