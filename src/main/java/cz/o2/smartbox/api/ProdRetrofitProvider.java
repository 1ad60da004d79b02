/*
 * Builds one Retrofit instance per backend, each on its own freshly built OkHttpClient. Every
 * client gets a new network logger through addDebugLogs, and the clients differ in the timeout
 * numbers passed to the builder. They also differ in whether addUserCertificate installs a TLS
 * socket factory that presents the stored client key. The gateway client checks servers with
 * GwTrustManager. The OCSP client pairs OcspTrustManager with its own hostname verifier. The API,
 * long-timeout and touch clients use platform trust, while the base gateway and static clients get
 * no client certificate. Nothing is cached here, so each getter call builds a new Retrofit and
 * client.
 */
package cz.o2.smartbox.api;

import cz.o2.smartbox.AppConstants;
import cz.o2.smartbox.certificate.CertificateStore;
import cz.o2.smartbox.common.utility.GsonProvider;
import cz.o2.smartbox.utility.DeviceUtils;
import cz.o2.smartbox.utility.ErrorLogger;

import okhttp3.OkHttpClient;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProdRetrofitProvider implements RetrofitProvider {

    // when enabled, the default client only accepts peers whose certificate mentions the API domain
    private static final boolean VERIFY_STAGE = false;

    /**
     * Each client built in this class passes through here, so each gets its own new logger
     * instance.
     */
    private void addDebugLogs(OkHttpClient.Builder clientBuilder) {
        clientBuilder.a(new InstabugNetworkLogger());
    }

    /**
     * Leaves the builder untouched when no client certificate is stored; otherwise it pairs the
     * stored key with the given trust manager, or with platform trust when the trust manager is
     * null.
     */
    public static void addUserCertificate(OkHttpClient.Builder builder, X509TrustManager trustManager) {
        if (CertificateStore.hasClientCertificate()) {

            try {
                KeyStore keyStore = CertificateStore.getKeyStore();
                final KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
                // only BKS key stores are opened with a password
                if ("BKS".equals(keyStore.getType())) {
                    keyManagerFactory.init(keyStore, CertificateStore.getKeyStorePassword());
                } else {
                    keyManagerFactory.init(keyStore, null);
                }

                // A null array makes SSLContext.init search the installed providers for default
                // trust, so a null trustManager yields platform trust for the handshake.
                TrustManager[] trustAllCerts = null;
                if (trustManager != null) {
                    trustAllCerts = new TrustManager[]{trustManager};
                }

                final SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(keyManagerFactory.getKeyManagers(), trustAllCerts, null);

                X509TrustManager main509TrustManager = trustManager;

                // fall back to the platform's default trust manager
                if (main509TrustManager == null) {

                    final TrustManagerFactory trustManagerFactory = TrustManagerFactory
                            .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init((KeyStore) null);
                    final TrustManager[] trustManagers = trustManagerFactory
                            .getTrustManagers();
                    main509TrustManager = (X509TrustManager) trustManagers[0];
                }



                // This is the only call that changes the builder, so any exception above is logged
                // and the client keeps OkHttp's default TLS setup.
                builder.sslSocketFactory(sslContext.getSocketFactory(), main509TrustManager);
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
    }

    /**
     * Passes CONNECTION_TIMEOUT (3) and GATEWAY_TIMEOUT (40) seconds, and installs no client
     * certificate.
     */
    private OkHttpClient configureBaseGatewayDefaultHttpClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.b(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.c(GATEWAY_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.d(GATEWAY_TIMEOUT, TimeUnit.SECONDS);

        addDebugLogs(clientBuilder);

        return clientBuilder.build();
    }

    private OkHttpClient configureDefaultHttpClient() {
        return configureDefaultHttpClient(API_TIMEOUT);
    }

    private OkHttpClient configureDefaultHttpClientLongTimeout() {
        return configureDefaultHttpClient(API_LONG_TIMEOUT);
    }

    /**
     * Uses the same timeout numbers as the base gateway client, but validates servers with
     * GwTrustManager and presents the stored client key when one exists.
     */
    private OkHttpClient configureGatewayDefaultHttpClient(String hostname) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.b(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.c(GATEWAY_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.d(GATEWAY_TIMEOUT, TimeUnit.SECONDS);

        addDebugLogs(clientBuilder);

        addUserCertificate(clientBuilder, new GwTrustManager());

        return clientBuilder.build();
    }

    /**
     * Uses fixed values of 3 and 30 seconds instead of the interface constants.
     */
    private OkHttpClient configureOCSPHttpClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.b(3, TimeUnit.SECONDS);
        clientBuilder.c(30, TimeUnit.SECONDS);
        clientBuilder.d(30, TimeUnit.SECONDS);

        addDebugLogs(clientBuilder);

        final OcspTrustManager[] trustManager = new OcspTrustManager[1];
        final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        clientBuilder.hostnameVerifier((hostname, session) -> {
            try {
                final Certificate[] peerCertificates = session.getPeerCertificates();
                // A peer is accepted only when it sent at least one certificate, the platform
                // hostname check passes, and OcspTrustManager accepts the leaf; any exception
                // gives false.
                if (peerCertificates.length > 0 && defaultHostnameVerifier.verify(hostname, session)) {
                    try {
                        // Only the leaf certificate is checked, as a one-element chain with
                        // authType "cert".
                        trustManager[0].checkServerTrusted(new X509Certificate[]{(X509Certificate) peerCertificates[0]}, "cert");
                        return true;
                    } catch (Exception e) {
                        // not a trusted certificate
                    }
                }
            } catch (Exception e) {
                // ignore
            }
            return false;
        });

        // Assigned before build(), and handshakes only run on the built client, so the verifier
        // never reads a null slot.
        trustManager[0] = new OcspTrustManager();
        // The same instance serves as the socket factory's trust manager and the verifier's check.
        // Without a client certificate, only the verifier uses it.
        addUserCertificate(clientBuilder, trustManager[0]);

        return clientBuilder.build();

    }

    /**
     * Passes CONNECTION_TIMEOUT (3) and API_TIMEOUT (30) seconds, with no client certificate.
     */
    private OkHttpClient configureStaticHttpClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.b(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.c(RetrofitProvider.API_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.d(RetrofitProvider.API_TIMEOUT, TimeUnit.SECONDS);

        addDebugLogs(clientBuilder);

        return clientBuilder.build();
    }

    /**
     * Same timeouts as the static client, but the stored client key is presented, with platform
     * trust.
     */
    private OkHttpClient configureTouchHttpClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.b(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.c(RetrofitProvider.API_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.d(RetrofitProvider.API_TIMEOUT, TimeUnit.SECONDS);

        addDebugLogs(clientBuilder);

        addUserCertificate(clientBuilder, null);

        return clientBuilder.build();
    }

    @Override
    public Retrofit getBaseGatewayRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Both gateway Retrofits use the same host and differ here only in the boolean passed to
        // getGatewayUrl (false here, true in getGatewayRetrofit) and in their clients.
        retrofitBuilder.baseUrl(DeviceUtils.getGatewayUrl(false, AppConstants.getGatewayHost()));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureBaseGatewayDefaultHttpClient());

        return retrofitBuilder.build();
    }

    @Override
    public Retrofit getGatewayRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(DeviceUtils.getGatewayUrl(true, AppConstants.getGatewayHost()));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureGatewayDefaultHttpClient(AppConstants.getGatewayHost()));

        return retrofitBuilder.build();
    }

    @Override
    public Retrofit getLongTimeoutRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://api.homehub.example/");
        // Retrofit asks converter factories in the order they were added, so
        // NullOnEmptyConverterFactory gets the first chance at each body before Gson.
        retrofitBuilder.addConverterFactory(new NullOnEmptyConverterFactory());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureDefaultHttpClientLongTimeout());

        return retrofitBuilder.build();
    }

    @Override
    public Retrofit getOCSPRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://hgw.ocsp.homehub.example/");
        // No converter factory is added, so services on this Retrofit are limited to Retrofit's
        // built-in body types.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureOCSPHttpClient());

        return retrofitBuilder.build();
    }

    @Override
    public Retrofit getRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://api.homehub.example/");
        retrofitBuilder.addConverterFactory(new NullOnEmptyConverterFactory());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureDefaultHttpClient());

        return retrofitBuilder.build();
    }

    @Override
    public Retrofit getStaticRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://support.homehub.example/");
        retrofitBuilder.addConverterFactory(new NullOnEmptyConverterFactory());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureStaticHttpClient());

        return retrofitBuilder.build();
    }

    @Override
    public Retrofit getTouchRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://touch.homehub.example/");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureTouchHttpClient());

        return retrofitBuilder.build();
    }

    /**
     * It will setup Http Client that is used by Retrofit with interceptor and default time out
     *
     * @return HttpClient with interceptor
     */
    public OkHttpClient configureDefaultHttpClient(int timeout) {

        // getRetrofit passes 30 and getLongTimeoutRetrofit passes 60. The timeout argument is the
        // only difference between the two clients.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.b(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.c(timeout, TimeUnit.SECONDS);
        clientBuilder.d(timeout, TimeUnit.SECONDS);
        clientBuilder.a(true);
        // LocaleHeaderInterceptor, the logger and ECIESInterceptor are handed to the builder in
        // that order.
        clientBuilder.a(new LocaleHeaderInterceptor());

        addDebugLogs(clientBuilder);
        clientBuilder.a(new ECIESInterceptor());

        if(VERIFY_STAGE){
            final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            clientBuilder.hostnameVerifier((hostname, session) -> {
                if (!defaultHostnameVerifier.verify(hostname, session)) {
                    return false;
                }
                try {
                    // Scans every certificate in the chain, not just the leaf, by its string form.
                    for (final Certificate peerCertificate : session.getPeerCertificates()) {
                        if (peerCertificate.toString().contains("homehub.example")) {
                            return true;
                        }
                    }
                } catch (SSLPeerUnverifiedException e) {
                    return false;
                }
                return false;
            });
        }
        // Platform trust, plus the stored client key when one exists.
        addUserCertificate(clientBuilder, null);

        return clientBuilder.build();
    }

}
