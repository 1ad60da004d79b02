package cz.o2.smartbox.api.request.api

import `as`.BufferedSink
import or.MediaType
import or.RequestBody

/**
 * Sends the CSR string as a raw text/plain body rather than as JSON.
 */
class Csr(
    private val csr: String,
) : RequestBody() {

    override fun contentType(): MediaType = MediaType.a("text/plain")

    /**
     * Writes the string as UTF-8 bytes with no added newline.
     */
    override fun writeTo(sink: BufferedSink) {
        sink.write(csr.encodeToByteArray())
    }
}
