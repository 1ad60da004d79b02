/*
 * Copies each outgoing request into a builder and passes the "User-Locale" name and the
 * DeviceUtils.getLocale() value to the builder's a method. The rebuilt request then goes on down
 * the chain in place of the original.
 */
package cz.o2.smartbox.api;

import cz.o2.smartbox.utility.DeviceUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class LocaleHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.a("User-Locale", DeviceUtils.getLocale());
        return chain.proceed(requestBuilder.build());
    }
}
