/*
 * Times each call through the rest of the interceptor chain and logs its method, path, status code
 * and duration.
 */
package interceptors;

import android.os.SystemClock;

import java.io.IOException;

import logging.Logger2;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs how long each call of the network library takes, with its outcome.
 */
public class TimingInterceptorImpl implements Interceptor {

    private static final String TAG = "Timing";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The monotonic elapsedRealtime clock keeps a wall-clock change during the call from
        // skewing the duration.
        long start = SystemClock.elapsedRealtime();
        // A thrown IOException skips the log line and reaches the caller.
        Response response = chain.proceed(request);
        Logger2.debug(TAG, request.method() + " " + request.url().encodedPath() + " " + response.code()
                + " in " + (SystemClock.elapsedRealtime() - start) + " ms");
        return response;
    }
}
