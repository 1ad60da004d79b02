/*
 * OkHttp body that sends the CSR string as UTF-8 text/plain; contentLength is not overridden, so
 * OkHttp reports the length as unknown.
 */
package cz.o2.smartbox.api.request.api

import okio.BufferedSink
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class Csr(
    private val csr: String,
) : RequestBody() {

    override fun contentType(): MediaType = "text/plain".toMediaType()

    override fun writeTo(sink: BufferedSink) {
        sink.write(csr.encodeToByteArray())
    }
}
