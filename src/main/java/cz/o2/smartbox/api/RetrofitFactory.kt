/*
 * Builds Retrofit instances for the backend API, for the local gateway over HTTPS or plain HTTP,
 * and for basic calls. Each instance gets a newly configured OkHttpClient and uses the shared
 * Moshi converter. The clients differ in their NetworkConfig timeouts and in which interceptors
 * they carry. OkHttp runs application interceptors in the order they are added, so in the default
 * client the locale header and authFailInterceptor see the request before the extra interceptors
 * and the ECIES interceptor. Clients that call addUserCertificate read the certificate when they
 * are built, so a certificate stored later only affects Retrofits created after that.
 */
package cz.o2.smartbox.api

import com.squareup.moshi.Moshi
import cz.o2.smartbox.api.interceptor.ECIESInterceptor
import cz.o2.smartbox.api.interceptor.LocaleHeaderInterceptor
import cz.o2.smartbox.api.interceptor.Pair201Interceptor
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.exception.KeyStoreInitException
import cz.o2.smartbox.security.ECIESProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class RetrofitFactory(
    private val moshi: Moshi,
    private val securityProvider: SecurityProvider,
    private val eciesProvider: ECIESProvider,
    private val crashLogger: CrashLogger,
    private val extraInterceptors: List<Interceptor>,
    private val authFailInterceptor: Interceptor
) {

    /**
     * Installs a TLS socket factory whose key managers come from the EC keystore, so the client
     * can present its certificate, while trust uses the platform default CAs. Any failure,
     * including a missing keystore or password, is logged as non-fatal. Because sslSocketFactory
     * is the last call, the builder then stays unchanged and the client still builds, just without
     * a client certificate.
     */
    private fun OkHttpClient.Builder.addUserCertificate() = apply {
        // With no certificate stored, the default TLS setup is kept.
        if (!securityProvider.hasCertificate()) {
            return@apply
        }

        try {
            val keyStore = securityProvider.getEcKeyStore()
                ?: throw KeyStoreInitException("unable to load keystore")

            val ecFactory: KeyManagerFactory = KeyManagerFactory.getInstance("X509")
            val password = securityProvider.getEcKeyStorePass()?.toCharArray()
                ?: throw KeyStoreInitException("unable to load keystore password")

            ecFactory.init(keyStore, password)

            val sslContext = SSLContext.getInstance("TLS")
            // Passing null trust managers and null randomness makes JSSE use the provider defaults
            // for both.
            sslContext.init(ecFactory.keyManagers, null, null)

            val factory: TrustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )

            // A null KeyStore makes the factory use the platform's default trusted CAs. OkHttp
            // needs this X509TrustManager alongside the socket factory.
            factory.init(null as KeyStore?)

            // If the first trust manager is not X509, the cast throws and the exception is handled
            // by the non-fatal catch below.
            val trustManager = factory.trustManagers.get(0) as X509TrustManager

            this.sslSocketFactory(
                sslContext.socketFactory,
                trustManager
            )
        } catch (e: Exception) {
            crashLogger.logNonFatal(e)
        }
    }

    /**
     * Adds each injected interceptor in list order.
     */
    private fun OkHttpClient.Builder.addLoggingInterceptors() = apply {
        extraInterceptors.forEach(this::addInterceptor)
    }

    /**
     * Main API client: 3 s connect timeout, 30 s read and write, and retries on connection
     * failure. This is the only client that carries authFailInterceptor.
     */
    private fun configureDefaultHttpClient() = OkHttpClient.Builder()
        .connectTimeout(NetworkConfig.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(NetworkConfig.API_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(NetworkConfig.API_TIMEOUT, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor(LocaleHeaderInterceptor())
        .addInterceptor(authFailInterceptor)
        .addLoggingInterceptors()
        .addInterceptor(ECIESInterceptor(eciesProvider))
        .addUserCertificate()
        .build()

    /**
     * Like the default client, but with 60 s read and write and without authFailInterceptor.
     * Pair201Interceptor sits between the extra interceptors and the ECIES interceptor.
     */
    private fun configureDefaultHttpClientLongTimeout() = OkHttpClient.Builder()
        .connectTimeout(NetworkConfig.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(NetworkConfig.API_LONG_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(NetworkConfig.API_LONG_TIMEOUT, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor(LocaleHeaderInterceptor())
        .addLoggingInterceptors()
        .addInterceptor(Pair201Interceptor())
        .addInterceptor(ECIESInterceptor(eciesProvider))
        .addUserCertificate()
        .build()

    /**
     * Has only timeouts and the extra interceptors: no locale header, no ECIES interceptor, no
     * retry flag and no client certificate.
     */
    private fun configureBasicHttpClient() = OkHttpClient.Builder()
        .connectTimeout(NetworkConfig.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(NetworkConfig.API_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(NetworkConfig.API_TIMEOUT, TimeUnit.SECONDS)
        .addLoggingInterceptors()
        .build()


    /**
     * HTTPS gateway client with 40 s read and write and the client certificate when one exists. It
     * has none of the API interceptors.
     */
    private fun configureGatewayDefaultHttpClient() = OkHttpClient.Builder()
        .connectTimeout(NetworkConfig.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(NetworkConfig.GATEWAY_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(NetworkConfig.GATEWAY_TIMEOUT, TimeUnit.SECONDS)
        .addLoggingInterceptors()
        .addUserCertificate()
        .build()


    /**
     * Same as the HTTPS gateway client but without the certificate; it serves the plain HTTP
     * gateway address.
     */
    private fun configureBaseGatewayDefaultHttpClient() = OkHttpClient.Builder()
        .connectTimeout(NetworkConfig.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(NetworkConfig.GATEWAY_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(NetworkConfig.GATEWAY_TIMEOUT, TimeUnit.SECONDS)
        .addLoggingInterceptors()
        .build()

    // write timeout is disabled for streaming
    fun createVideoStreamOkHttpClient() = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(0, TimeUnit.SECONDS)
        .addUserCertificate()
        .build()

    /**
     * Every call builds a new OkHttpClient, so Retrofits from separate calls do not share
     * connection pools. Retrofit throws if a base URL that has a path does not end in a slash.
     */
    fun createApiRetrofit(apiUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(apiUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(configureDefaultHttpClient())
        .build()

    fun createLongTimeoutApiRetrofit(apiUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(apiUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(configureDefaultHttpClientLongTimeout())
        .build()


    fun createBasicRetrofit(apiUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(apiUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(configureBasicHttpClient())
        .build()

    /**
     * The gateway address is taken from the system property at the moment this is called.
     */
    fun createSSLGatewayRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(NetworkConfig.LOCAL_GW_ADDRESS)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(configureGatewayDefaultHttpClient())
        .build()

    fun createNonSSLGatewayRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(NetworkConfig.LOCAL_GW_ADDRESS_NON_SSL)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(configureBaseGatewayDefaultHttpClient())
        .build()
}
