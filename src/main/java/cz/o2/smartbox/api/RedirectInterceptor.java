/*
 * Follows HTTP 307 responses by re-sending the current chain request with only its URL replaced by
 * the Location header. It follows at most three redirects and then fails with an IOException. A
 * 307 without a Location header is returned unchanged.
 */
package cz.o2.smartbox.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class RedirectInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Response response = chain.proceed(chain.request());

        int tries = 0;
        while (response.code() == 307) {

            // Trace: after three followed redirects a fourth 307 makes tries 4, so the response is
            // closed and the call fails.
            tries++;
            if (tries > 3) {
                response.close();
                throw new IOException("too many redirects");
            }

            String redirectUrl = response.header("Location");
            if (redirectUrl == null) {
                return response;
            }

            // Rebuilding from chain.request() keeps the request's method, headers and body,
            // changing only the URL.
            Request.Builder newRequest = chain.request().newBuilder();
            newRequest.url(redirectUrl);

            // Closing the previous response before proceeding again releases its connection.
            response.close();
            response = chain.proceed(newRequest.build());
        }
        return response;
    }
}
