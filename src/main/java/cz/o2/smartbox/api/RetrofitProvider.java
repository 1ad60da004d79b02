/*
 * Shares timeout constants, in seconds as the provider uses them with TimeUnit.SECONDS, and
 * declares one Retrofit factory method per backend.
 */
package cz.o2.smartbox.api;

import retrofit2.Retrofit;

public interface RetrofitProvider {
    /**
     * Also the value configureDefaultHttpClient receives from getRetrofit. API_LONG_TIMEOUT (60)
     * is the value it receives from getLongTimeoutRetrofit.
     */
    int API_TIMEOUT = 30;
    int CONNECTION_TIMEOUT = 3;
    int GW_CONNECTION_TIMEOUT = 3;
    int GATEWAY_TIMEOUT = 40;

    int API_LONG_TIMEOUT = 60;

    public Retrofit getBaseGatewayRetrofit();
    public Retrofit getGatewayRetrofit();
    public Retrofit getLongTimeoutRetrofit();
    public Retrofit getOCSPRetrofit();
    public Retrofit getRetrofit();
    public Retrofit getStaticRetrofit();
    public Retrofit getTouchRetrofit();
}
