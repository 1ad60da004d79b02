package cz.o2.smartbox.api;

import cz.o2.smartbox.common.utility.AppLogger;

import g.h0.a_2;

/**
 * Routes OkHttp logging output into the app logger under the okhttp tag.
 */
public class HttpLogger implements a_2.b_2 {

    public static final String OKHTTP_TAG = "okhttp";

    public static a_2 getInterceptor() {
        // initialize the HttpLoggingInterceptor
        a_2 interceptor = new a_2(new HttpLogger());
        // The BASIC level logs only the request and response lines, without headers or bodies.
        interceptor.a(a_2.a_3.BASIC);
        return interceptor;
    }

    @Override
    public void log(String message) {
        AppLogger.log(OKHTTP_TAG, message);
    }
}
