package nd;

import android.util.Log;

import com.samsung.ecom.net.util.retro.RetrofitConstants;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs the HTTP traffic of the network library at a chosen level, and is the library's log
 * (RetrofitServer.log writes through it). A request carrying the header
 * "LogcatLog: SuppressResponseBody" has its response body left out of the log.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        /** Nothing is logged. */
        NONE,
        /** Request line, response status and time. */
        BASIC,
        /** BASIC plus the headers. */
        HEADERS,
        /** HEADERS plus the bodies. */
        BODY
    }

    private static final String TAG = "OkHttp";

    private volatile Level mLevel = Level.NONE;

    public void setLevel(Level level) {
        mLevel = level == null ? Level.NONE : level;
    }

    public Level getLevel() {
        return mLevel;
    }

    /**
     * Writes one line to the Android log, at error level when a throwable comes with it.
     */
    public void log(String tag, String message, Throwable throwable) {
        if (throwable != null) {
            Log.e(tag, String.valueOf(message), throwable);
        } else {
            Log.d(tag, String.valueOf(message));
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level level = mLevel;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        log(TAG, "--> " + request.method() + " " + request.url(), null);
        if (logHeaders) {
            logHeaders(request.headers());
        }
        if (logBody && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log(TAG, buffer.readString(StandardCharsets.UTF_8), null);
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log(TAG, "<-- HTTP FAILED: " + e, e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        log(TAG, "<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)", null);
        if (logHeaders) {
            logHeaders(response.headers());
        }
        String suppress = request.header(RetrofitConstants.Parts.HEADER_KEY_LOGCAT);
        boolean suppressBody = RetrofitConstants.Parts.HEADER_VALUE_LOGCAT_SUPPRESS_BODY.equals(suppress);
        ResponseBody body = response.body();
        if (logBody && !suppressBody && body != null) {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE);
            log(TAG, source.getBuffer().clone().readString(StandardCharsets.UTF_8), null);
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log(TAG, headers.name(i) + ": " + headers.value(i), null);
        }
    }
}
