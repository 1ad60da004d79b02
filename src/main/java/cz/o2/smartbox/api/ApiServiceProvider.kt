/*
 * Builds every API client from one RetrofitFactory when constructed and exposes them through
 * read-only getters. Five Retrofit services and the streaming OkHttpClient live in private vars,
 * and recreate() rebuilds them against the same apiUrl. Code that reads a getter after recreate()
 * gets the new instance, while references taken earlier keep the old one. staticContentService and
 * o2loginService are built once.
 */
package cz.o2.smartbox.api

/**
 * Factory for all the needed API clients.
 */
class ApiServiceProvider(
    private val retrofitFactory: RetrofitFactory,
    private val apiUrl: String,
    staticContentApiUrl: String,
    o2loginApiUrl: String,
) {
    private var _apiService = retrofitFactory.createApiRetrofit(apiUrl).create(ApiService::class.java)
    private var _longTimeoutApiService = retrofitFactory.createLongTimeoutApiRetrofit(apiUrl).create(LongTimeoutApiService::class.java)
    private var _gatewayService = retrofitFactory.createSSLGatewayRetrofit().create(GatewayService::class.java)
    private var _gatewayInfoService = retrofitFactory.createNonSSLGatewayRetrofit().create(GatewayInfoService::class.java)
    /**
     * Built from its own long-timeout Retrofit on apiUrl, separate from the one created for
     * LongTimeoutApiService.
     */
    private var _remoteApiService = retrofitFactory.createLongTimeoutApiRetrofit(apiUrl).create(RemoteGatewayService::class.java)
    private var _streamingHttpClient = retrofitFactory.createVideoStreamOkHttpClient()

    /**
     * staticContentApiUrl and o2loginApiUrl are plain constructor parameters, not stored, so
     * recreate() cannot rebuild these two services.
     */
    val staticContentService: StaticContentService = retrofitFactory.createBasicRetrofit(staticContentApiUrl).create(StaticContentService::class.java)
    val o2loginService: O2LoginService = retrofitFactory.createBasicRetrofit(o2loginApiUrl).create(O2LoginService::class.java)

    val apiService: ApiService get() = _apiService
    val longTimeoutApiService: LongTimeoutApiService get() = _longTimeoutApiService
    val gatewayService: GatewayService get() = _gatewayService
    val gatewayInfoService: GatewayInfoService get() = _gatewayInfoService
    val remoteApiService: RemoteGatewayService get() = _remoteApiService
    val streamingHttpClient get() = _streamingHttpClient

    fun recreate() {
        _apiService = retrofitFactory.createApiRetrofit(apiUrl).create(ApiService::class.java)
        _longTimeoutApiService = retrofitFactory.createLongTimeoutApiRetrofit(apiUrl).create(
            LongTimeoutApiService::class.java)
        _gatewayService = retrofitFactory.createSSLGatewayRetrofit().create(GatewayService::class.java)
        _gatewayInfoService = retrofitFactory.createNonSSLGatewayRetrofit().create(
            GatewayInfoService::class.java)
        _remoteApiService = retrofitFactory.createLongTimeoutApiRetrofit(apiUrl).create(
            RemoteGatewayService::class.java)
        _streamingHttpClient = retrofitFactory.createVideoStreamOkHttpClient()
    }
}
