/*
 * Builds the gateway request that calls runDiagnostics on the upload speed test service, which
 * SetupUploadTestRequest configures through set.
 */
package cz.o2.smartbox.api.request.gw

data class TestUploadSpeedRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {

    constructor() : this(
        service = SERVICE,
        method = METHOD,
        parameters = Any()
    )

    companion object {

        private const val SERVICE = "SpeedTest.Diagnostics.Upload"
        private const val METHOD = "runDiagnostics"
    }
}
