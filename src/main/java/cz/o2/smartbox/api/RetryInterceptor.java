/*
 * Retries a request when it fails with SocketTimeoutException or UnknownHostException, making at
 * most three attempts with a growing pause between them. Any other exception, or a failure on the
 * third attempt, is rethrown unchanged.
 */
package cz.o2.smartbox.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class RetryInterceptor implements Interceptor {

    private static final int RETRY_BACKOFF_DELAY = 1000;    // 1 sec
    private static final int MAX_TRY_COUNT = 3;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Counts attempts from 1, so the check against MAX_TRY_COUNT allows attempts 1, 2 and 3.
        int tryCount = 1;
        Request request = chain.request();
        //noinspection InfiniteLoopStatement
        do {
            try {
                return tryCount <= MAX_TRY_COUNT ? chain.proceed(request) : null;
            } catch (Exception e) {
                // retry only on timeouts and unknown hosts, until the try limit is reached
                if (!(e instanceof SocketTimeoutException || e instanceof UnknownHostException) || tryCount >= MAX_TRY_COUNT) {
                    throw e;
                }
                try {
                    // backoff before next retry
                    Thread.sleep(tryCount * RETRY_BACKOFF_DELAY);
                } catch (InterruptedException e1) {
                    // When the pause is interrupted, the original network exception is rethrown,
                    // not the InterruptedException.
                    throw e;
                }
                tryCount++;
            }
        } while (true);
    }
}
