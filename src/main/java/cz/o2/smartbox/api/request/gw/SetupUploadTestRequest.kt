/*
 * Builds the gateway request that configures the upload speed test. The no-argument constructor
 * supplies the fixed service and method names and a Parameters holding default values.
 */
package cz.o2.smartbox.api.request.gw

import com.squareup.moshi.Json

data class SetupUploadTestRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameters
) : BaseGatewayRequestEntity<SetupUploadTestRequest.Parameters> {

    constructor() : this(
        service = SERVICE,
        method = METHOD,
        parameters = Parameters()
    )

    companion object {

        private const val SERVICE = "SpeedTest.Diagnostics.Upload"
        private const val METHOD = "set"
    }

    data class Parameters(
        @Json(name = "ClientSuite")
        val suite: String = "iperf3",
        @Json(name = "Protocol")
        val protocol: String = "TCP",
        @Json(name = "TCPPort")
        val tcpPort: Int = 5201,
        @Json(name = "Server")
        val server: String = "203.0.113.10"
    )
}
