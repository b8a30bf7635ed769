/*
 * Runs one HTTP GET or POST as a pausable, cancellable task and converts the body text into a
 * typed result. The Builder collects the request provider, converter, method, priority and
 * headers, then either returns a task or hands a new task to a task manager as an Rx Single. When
 * run, doWork fetches a fresh HttpRequest, and executeWithRetry makes two short-timeout tries
 * before a final long one, with execute dispatching by method. Bodies are read line by line, with
 * checkState between lines, so a pause or cancel stops mid-read. The converter's output and status
 * code are wrapped in a Response.
 */
package com.renvivel.common.network;

import android.text.TextUtils;
import android.util.Pair;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.common.utility.IdGenerator;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;

@Instrumented
public final class RequestTask<Result> extends AbstractTask<RequestTask.Response<Result>> {
    /**
     * Per-attempt connect and read timeouts in milliseconds for the early tries. Together with the
     * final 21000 ms call, a request gets at most three attempts.
     */
    private static final List<Integer> RETRY_TIMEOUTS = ImmutableList.of(3000, 6000);
    private final HttpRequestProvider requestProvider;
    private final ResponseConverter responseConverter;
    private final RequestMethod requestMethod;
    /**
     * Immutable header name/value pairs, added in order to every attempt.
     */
    private final List<Pair> headers;
    // logging ----
    private final int taskId;
    /**
     * Status code of the latest attempt; each try overwrites it, and executeRequest logs it.
     */
    private int responseCode;

    private RequestTask(final Builder builder) {
        super(builder.priority);

        requestProvider = builder.requestProvider;
        responseConverter = builder.responseConverter;
        requestMethod = builder.requestMethod;
        headers = builder.headersBuilder.build();

        // logging ----
        taskId = IdGenerator.nextId();
    }

    /**
     * Example: the first try uses 3000 ms; if it throws, the error is logged and 6000 ms is tried.
     * If that also fails, the loop ends and the last call uses 21000 ms, whose exception is not
     * caught here and reaches run.
     */
    private Pair executeWithRetry(HttpRequest httpRequest) {
        for (int timeout : RETRY_TIMEOUTS) {
            try {
                return execute(httpRequest, timeout);
            } catch (PausedException paused) {
                throw Unchecked.of(paused);
            } catch (Throwable e) {
                // just ignore error at the first several times
                Log.d("RequestTask", "[request#" + taskId + "] failed. " + "url=" + httpRequest.getRequestURL() + ", retry timeout=" + timeout, e);
            }
        }

        return execute(httpRequest, 21000);
    }

    private Pair execute(HttpRequest httpRequest, int networkTimeout) {
        switch (requestMethod) {
            case POST:
                return doPost(httpRequest, networkTimeout);
            case GET:
                return doGet(httpRequest, networkTimeout);
            // Only the two enum constants exist, so this branch is reached only if a constant is
            // added without a case.
            default:
                throw new AssertionError();
        }
    }

    /**
     * Opens a connection and sends either a multipart body with binary parameters or URL-encoded
     * parameters. It then reads the whole response into one string. The connection is disconnected
     * in finally, before the caller receives the pair.
     */
    private Pair doPost(HttpRequest httpRequest, int networkTimeout) {
        checkState();
        HttpURLConnection connection = null;
        InputStream is = null;
        DataOutputStream dos = null;
        try {
            if (httpRequest == null) {
                throw new RuntimeException("Input HttpRequest is null");
            }
            String baseURL = httpRequest.getBaseURL();
            if (baseURL == null) {
                throw new RuntimeException("Bad post url");
            }
            String boundary;
            // Multipart is used only when the content type is exactly multipart/form-data and
            // binary parameters exist, and it posts to the full request URL. Every other case
            // sends encoded parameters to the base URL.
            if (httpRequest.getContentType().equals("multipart/form-data") && httpRequest.hasBinaryParams()) {
                connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(httpRequest.getRequestURL()).openConnection());
                //connection setting
                connection.setConnectTimeout(networkTimeout);
                connection.setReadTimeout(networkTimeout);
                // A JVM-wide system property, set on every post, so it affects the keep-alive
                // limit for all connections in the process.
                System.setProperty("http.maxConnections", "10");

                // Checked after the connection object exists but before anything is sent, so a
                // pause or cancel skips the request.
                checkState();
                connection.setRequestMethod(requestMethod.httpMethod);
                connection.setRequestProperty("User-Agent", "Mozilla/5.0");
                // Boundary is the current time in hex between dashes; for example, millis 255
                // gives ----ff----.
                boundary = "----" + Long.toHexString(System.currentTimeMillis()) + "----";

                connection.setRequestProperty("Content-Type", "multipart/form-data; " + "boundary=" + boundary);

                for (final Pair pair : headers) {
                    connection.addRequestProperty((String) pair.first, (String) pair.second);
                }

                connection.setDoOutput(true);

                try {
                    dos = new DataOutputStream(connection.getOutputStream());
                } catch (UnknownHostException e) {
                    Log.e("RequestTask", "UnknownHostException :" + e.getMessage());
                    // Rethrown after logging; the outer catch turns it into an unchecked exception
                    // that executeWithRetry treats like any other failed try.
                    throw e;
                }

                httpRequest.outputBinaryParametersInMultipart(dos, boundary);
            } else {
                connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(baseURL).openConnection());
                connection.setConnectTimeout(networkTimeout);
                connection.setReadTimeout(networkTimeout);
                System.setProperty("http.maxConnections", "10");

                checkState();
                connection.setRequestMethod(requestMethod.httpMethod);
                connection.setRequestProperty("User-Agent", "Mozilla/5.0");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                for (final Pair pair : headers) {
                    connection.addRequestProperty((String) pair.first, (String) pair.second);
                }

                connection.setDoOutput(true);

                String requestData = httpRequest.getEncodedParameters();

                try {
                    dos = new DataOutputStream(connection.getOutputStream());
                } catch (UnknownHostException e) {
                    Log.e("RequestTask", "UnknownHostException :" + e.getMessage());
                    throw e;
                }

                // Parameters go out as UTF-8 bytes. Closing the stream here completes the body
                // before the response is requested.
                dos.write(requestData.getBytes("UTF-8"));
                dos.flush();
                dos.close();
            }
            // getResponseCode sends the request if it has not been sent yet and waits for the
            // status line.
            responseCode = connection.getResponseCode();
            Log.d("RequestTask", "response code #" + taskId + "::" + responseCode);
            is = connection.getInputStream();
            // readLine drops line terminators, so a multi-line body comes back joined with no
            // separators.
            BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String inputLine;
            StringBuilder responseBuilder = new StringBuilder();
            while ((inputLine = in.readLine()) != null) {
                checkState();
                responseBuilder.append(inputLine);
            }
            in.close();
            checkState();

            return Pair.create(connection, responseBuilder.toString());
        } catch (Throwable e) {
            throw Unchecked.of(e);
        } finally {
            IO.closeNoThrow(is);
            IO.closeNoThrow(dos);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Applies headers and timeouts, then reads the body only when the status is below 400. The
     * connection is disconnected in finally, before the caller receives the pair.
     */
    private Pair doGet(HttpRequest httpRequest, int networkTimeout) {
        if (httpRequest == null) {
            throw new RuntimeException("Input HttpRequest is null");
        }
        String requestURL = httpRequest.getRequestURL();
        if (TextUtils.isEmpty(requestURL)) {
            throw new RuntimeException("Get empty url");
        }
        InputStream is = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(requestURL).openConnection());
            checkState();
            connection.setRequestMethod(requestMethod.httpMethod);
            connection.setRequestProperty("User-Agent", "Mozilla/5.0");

            for (final Pair pair : headers) {
                connection.addRequestProperty((String) pair.first, (String) pair.second);
            }

            // Set before getResponseCode, which is the call that actually connects.
            connection.setConnectTimeout(networkTimeout);
            connection.setReadTimeout(networkTimeout);
            responseCode = connection.getResponseCode();
            Log.d("RequestTask", "response code #" + taskId + "::" + responseCode);

            StringBuilder responseBuilder = new StringBuilder();
            // getInputStream throws for codes of 400 and above, so error statuses return an empty
            // body instead. For example, a 404 yields "" with the code recorded.
            if (responseCode < 400) {
                is = connection.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    checkState();
                    responseBuilder.append(inputLine);
                }
                in.close();
            }
            checkState();

            return Pair.create(connection, responseBuilder.toString());
        } catch (Throwable e) {
            throw Unchecked.of(e);
        } finally {
            IO.closeNoThrow(is);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Asks the provider for a new HttpRequest on every run, so a resumed task builds its request
     * again. The converter's output, even null, becomes the Response result.
     */
    private Response executeRequest() {
        try {
            HttpRequest httpRequest = requestProvider.get();
            String url = httpRequest.getRequestURL();
            Log.d("RequestTask", "[runImpl#" + taskId + "] " + "url=" + url);
            final Pair urlConnectionResponsePair = executeWithRetry(httpRequest);
            HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnectionResponsePair.first;
            String response = (String) urlConnectionResponsePair.second;
            Log.d("RequestTask", "[runImpl#" + taskId + "] " + "responseCode=" + responseCode + ", response=" + response);
            Object result = responseConverter.convert(response);
            Log.d("RequestTask", "[runImpl#" + taskId + "] convert response end");
            return new Response<Object>(httpURLConnection, result);
        } catch (Throwable e) {
            throw Unchecked.of(e);
        }
    }

    @Override
    protected final Object doWork() {
        return executeRequest();
    }

    public enum RequestMethod {
        POST("POST"), GET("GET");

        /**
         * Verb string passed to setRequestMethod.
         */
        final String httpMethod;

        RequestMethod(final String httpMethod) {
            this.httpMethod = httpMethod;
        }
    }

    /**
     * Pairs the HTTP status code with the converted body; getResult casts, unchecked, to the
     * caller's type.
     */
    public static final class Response<RESULT> {
        private final int responseCode;
        private final Object result;

        private Response(final HttpURLConnection httpURLConnection, final Object result) throws IOException {
            responseCode = httpURLConnection.getResponseCode();
            this.result = result;
        }

        public final int getResponseCode() {
            return responseCode;
        }

        @SuppressWarnings("unchecked")
        public final RESULT getResult() {
            return (RESULT) result;
        }
    }

    public static final class Builder<Result> {
        private final HttpRequestProvider requestProvider;
        private final ResponseConverter responseConverter;
        /**
         * Defaults are NORMAL priority and GET; the provider and converter are required in the
         * constructor and checked for null.
         */
        private NetworkTaskManager.TaskPriority priority = NetworkTaskManager.TaskPriority.NORMAL;
        private RequestMethod requestMethod = RequestMethod.GET;
        private final ImmutableList.Builder headersBuilder = ImmutableList.builder();

        public Builder(final HttpRequestProvider requestProvider, final ResponseConverter responseConverter) {

            Objects.requireNonNull(requestProvider, "urlUtils can't be null");
            this.requestProvider = requestProvider;

            Objects.requireNonNull(responseConverter, "responseConverter can't be null");
            this.responseConverter = responseConverter;
        }

        public final Builder addRequestProperty(final String key, final String value) {
            // Null keys or values are rejected here, when added, rather than when a connection is
            // being set up.
            headersBuilder.add(new Pair<>(Objects.requireNonNull(key), Objects.requireNonNull(value)));
            return this;
        }

        public final RequestTask build() {
            Log.d("RequestTask", "[build] start");
            RequestTask<Result> requestTask = new RequestTask<>(this);
            Log.d("RequestTask", "[build] end");
            return requestTask;
        }

        public final Builder setPriority(final NetworkTaskManager.TaskPriority priority) {
            Objects.requireNonNull(priority, "priority can't be null");
            this.priority = priority;
            return this;
        }

        public final Builder setRequestMethod(final RequestMethod requestMethod) {
            Objects.requireNonNull(requestMethod, "requestMethod can't be null");
            this.requestMethod = requestMethod;
            return this;
        }

        public final Single start(final NetworkTaskManager taskManager, final Scheduler scheduler){
            Log.d("RequestTask", "[start] start");
            // Unwraps the result and fails the Single with NullPointerException if the converter
            // produced null, since RxJava Singles cannot emit null.
            Single result = startWithResponseWrapper(taskManager, scheduler).map(new Function<RequestTask.Response<Result>, Result>() {
                @Override
                public Result apply(Response<Result> resultResponse) {
                    return Objects.requireNonNull(resultResponse.getResult());
                }
            });
            Log.d("RequestTask", "[start] end");
            return result;
        }
        
        /**
         * Each call creates a new task from the builder's current state, so one builder can start
         * several independent requests with the headers added so far.
         */
        public final Single startWithResponseWrapper(final NetworkTaskManager networkTaskManager, final Scheduler scheduler) {
            Log.d("RequestTask", "[startWithResponseWrapper] start");
            RequestTask requestTask = new RequestTask<>(this);
            Log.d("RequestTask", "[startWithResponseWrapper] requestRx");
            Single responseSingle = networkTaskManager.requestRx(requestTask, scheduler);
            Log.d("RequestTask", "[startWithResponseWrapper] end");
            return responseSingle;
        }
    }

    @Override
    public final String toString() {
        // Calls the request provider to get the URL, so printing a task builds a request.
        return MoreObjects.toStringHelper("RequestTask").add("requestMethod", requestMethod).add("url", requestProvider.get().getRequestURL()).add("priority", getPriority()).toString();
    }


}
