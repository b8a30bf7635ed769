package nd;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request again when it fails for want of a connection (an IOException), at most
 * maxRetries more times, waiting intervalMs before each new attempt. A reply from the server,
 * whatever its status, is passed on as it is.
 */
public class RetryInterceptor implements Interceptor {

    private final int mMaxRetries;
    private final long mIntervalMs;

    public RetryInterceptor(int maxRetries, long intervalMs) {
        mMaxRetries = maxRetries;
        mIntervalMs = intervalMs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        IOException failure = null;
        for (int attempt = 0; attempt <= mMaxRetries; attempt++) {
            if (attempt > 0) {
                try {
                    Thread.sleep(mIntervalMs);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw failure;
                }
            }
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
