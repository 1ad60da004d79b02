/*
 * Keeps one lazily built Retrofit per backend in static fields, each obtained from a
 * ProdRetrofitProvider. Each getter builds its instance on first use and then returns the cached
 * one. The init methods rebuild and overwrite a cached instance, so later getter calls return the
 * new one. The static-content and touch instances have no init method, so once built they are
 * never replaced here.
 */
package cz.o2.smartbox.api;

import retrofit2.Retrofit;

public class RetrofitHelper {

    private static Retrofit mRetrofit;
    private static Retrofit mGatewayRetrofit;
    private static Retrofit mStaticContentRetrofit;
    private static Retrofit mLongTimeoutRetrofit;
    private static Retrofit mTouchRetrofit;
    private static Retrofit mOCSPRetrofit;
    private static Retrofit mBaseGatewayRetrofit;

    public static Retrofit getBaseGatewayRetrofit() {
        if (mBaseGatewayRetrofit == null) {
            initBaseGatewayRetrofit();
        }
        return mBaseGatewayRetrofit;
    }

    /**
     * Returns a new provider on every call. The provider holds no state, so only the Retrofit
     * instances cached in this class persist.
     */
    public static RetrofitProvider getDefaultProvider() {
        // ProdRetrofitProvider is default
        return new ProdRetrofitProvider();
    }

    public static Retrofit getGatewayRetrofit() {
        if (mGatewayRetrofit == null) {
            initGatewayRetrofit();
        }
        return mGatewayRetrofit;
    }

    public static Retrofit getLongTimeoutRetrofit() {
        if (mLongTimeoutRetrofit == null) {
            initLongTimeoutRetrofit();
        }
        return mLongTimeoutRetrofit;
    }

    public static Retrofit getOCSPRetrofit() {
        if (mOCSPRetrofit == null) {
            initOCSPRetrofit();
        }
        return mOCSPRetrofit;
    }

    public static Retrofit getRetrofit() {
        if (mRetrofit == null) {
            initApiRetrofit();
        }
        return mRetrofit;
    }

    public static Retrofit getStaticContentRetrofit() {
        if (mStaticContentRetrofit == null) {
            mStaticContentRetrofit = getDefaultProvider().getStaticRetrofit();
        }
        return mStaticContentRetrofit;
    }

    public static Retrofit getTouchRetrofit() {
        if (mTouchRetrofit == null) {
            mTouchRetrofit = getDefaultProvider().getTouchRetrofit();
        }
        return mTouchRetrofit;
    }

    /**
     * Overwrites any cached instance, so objects already holding the old Retrofit keep using it.
     */
    public static void initApiRetrofit() {
        mRetrofit = getDefaultProvider().getRetrofit();
    }

    public static void initBaseGatewayRetrofit() {
        mBaseGatewayRetrofit = getDefaultProvider().getBaseGatewayRetrofit();
    }

    public static void initGatewayRetrofit() {
        mGatewayRetrofit = getDefaultProvider().getGatewayRetrofit();
    }

    public static void initLongTimeoutRetrofit() {
        mLongTimeoutRetrofit = getDefaultProvider().getLongTimeoutRetrofit();
    }

    public static void initOCSPRetrofit() {
        mOCSPRetrofit = getDefaultProvider().getOCSPRetrofit();
    }
}
