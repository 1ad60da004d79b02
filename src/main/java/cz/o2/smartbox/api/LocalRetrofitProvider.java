/*
 * Builds Retrofit instances for each endpoint family that RetrofitProvider asks for. Each one gets
 * a Gson converter built from GsonProvider.getGson() and an RxJava 2 call adapter. Every getter
 * builds a new Retrofit and a new OkHttpClient on every call, so callers share no instances. The
 * two gateway getters take their base URL from DeviceUtils.getGatewayUrl, and the rest use fixed
 * URLs. All of them get their client from configureHttpClient, whose interceptor list ends with
 * MockDataResponseInterceptor, backed by a MockDataServer built from
 * MockDataBundle.API_TEST_BUNDLE.
 */
package cz.o2.smartbox.api;

import cz.o2.smartbox.api.mock.MockDataBundle;
import cz.o2.smartbox.api.mock.MockDataResponseInterceptor;
import cz.o2.smartbox.api.mock.MockDataServer;
import cz.o2.smartbox.common.utility.GsonProvider;
import cz.o2.smartbox.AppConstants;
import cz.o2.smartbox.utility.DeviceUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LocalRetrofitProvider implements RetrofitProvider {
    @Override
    public Retrofit getBaseGatewayRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(DeviceUtils.getGatewayUrl(false, AppConstants.getContext()));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
        // RxJava2CallAdapterFactory lets service interfaces declare RxJava 2 return types instead
        // of Call. Every builder in this class installs it the same way.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureHttpClient());
        return retrofitBuilder.build();
    }

    @Override
    public Retrofit getGatewayRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(DeviceUtils.getGatewayUrl(true, AppConstants.getContext()));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureHttpClient());
        return retrofitBuilder.build();
    }

    @Override
    public Retrofit getLongTimeoutRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://api.homehub.example/");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureHttpClient());
        return retrofitBuilder.build();
    }

    @Override
    public Retrofit getOCSPRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://hgw.ocsp.homehub.example/");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureHttpClient());
        return retrofitBuilder.build();
    }

    @Override
    public Retrofit getRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://api.homehub.example/");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureHttpClient());
        return retrofitBuilder.build();
    }

    @Override
    public Retrofit getStaticRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://support.homehub.example/");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureHttpClient());
        return retrofitBuilder.build();
    }

    @Override
    public Retrofit getTouchRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://touch.homehub.example/");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());
        retrofitBuilder.client(configureHttpClient());
        return retrofitBuilder.build();
    }

    /**
     * Builds a fresh client on each call, so changing it affects all seven getters at once.
     */
    private OkHttpClient configureHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // b, c and d are each given the same value of 30 seconds.
        httpClientBuilder.b(30L, TimeUnit.SECONDS);
        httpClientBuilder.c(30L, TimeUnit.SECONDS);
        httpClientBuilder.d(30L, TimeUnit.SECONDS);

        List<Interceptor> interceptors = httpClientBuilder.b();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs request and response headers and full bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The logging interceptor goes into the list first. IgnorePropertiesInterceptor is
        // appended second and the mock-response interceptor last, each through its own b() call.
        interceptors.add(loggingInterceptor);
        httpClientBuilder.b().add(new IgnorePropertiesInterceptor());
        // responses are served by the local mock data server
        httpClientBuilder.b().add(new MockDataResponseInterceptor(new MockDataServer(MockDataBundle.API_TEST_BUNDLE)));

        return httpClientBuilder.build();
    }

}
