/*
 * Sends SDK requests over HTTP through one shared Volley queue and turns each outcome into a
 * NetworkResult. request resolves the target URL, first fetching and storing a base URL when the
 * request cannot yet build one. It then wraps the body in one of the nested request types, queues
 * it, and blocks on a RequestFuture until a reply or a timeout arrives. handleVolleyException maps
 * failures to numeric codes. CDNVolleyRequest is a separate file-download request that writes the
 * response bytes to disk after checking free space.
 */
package com.samsung.android.sdk.smp.common.network;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidDataException;
import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.FileIOUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.marketing.GetBaseUrlRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkManager {
    private static final String TAG = "NetworkManager";

    private static final String PROTOCOL_CONTENT_TYPE = "application/json";

    //It determines whether requested data may come from the local Volley cache.
    private static final boolean sEnableVolleyCache = false;
    /**
     * Created lazily by getRequestQueue and shared by every request. It stays null until that
     * method first runs, so callers go through the method rather than reading the field.
     */
    public static RequestQueue requestQueue;

    /**
     * Sends a JSON body and decodes the reply text with the charset named in the response headers.
     */
    public static final class JsonUtf8VolleyRequest extends JsonRequest<String> {
        public JsonUtf8VolleyRequest(int method, String url, String requestBody, RequestFuture<String> listener, RequestFuture<String> errorListener) {
            super(method, url, requestBody, listener, errorListener);
        }

        @Override
        public final Map<String, String> getHeaders() {
            // Replaces the default headers with just Content-Type application/json, building a new
            // map on each call.
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", PROTOCOL_CONTENT_TYPE);
            return headers;
        }

        @Override
        public final Response<String> parseNetworkResponse(NetworkResponse response) {
            String utf8String;
            byte[] data = response.data;
            // If the headers name a charset the runtime does not support, the bytes are decoded
            // with the platform default instead of failing the request.
            try {
                utf8String = new String(data, HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException e) {
                utf8String = new String(data);
            }
            // Cache headers are attached, but request turns caching off with setShouldCache, so
            // they are not used for lookups.
            return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response));
        }
    }

    /**
     * Plain string request that also carries a body, encoded as UTF-8.
     */
    public static final class StringUtf8VolleyRequest extends StringRequest {
        public final String mRequestBody;

        public StringUtf8VolleyRequest(int method, String url, String requestBody, RequestFuture<String> listener, RequestFuture<String> errorListener) {
            super(method, url, listener, errorListener);
            this.mRequestBody = requestBody;
        }

        @Override
        public final byte[] getBody() {
            try {
                // A null body yields null, so no body is written.
                return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
    }

    /**
     * Sends a JSON payload that is already gzip-compressed, passing the bytes through untouched
     * and marking them with Content-Encoding gzip.
     */
    public static final class GzipJsonUtf8VolleyRequest extends StringRequest {
        /**
         * Shadows the outer PROTOCOL_CONTENT_TYPE and adds the utf-8 charset.
         */
        public final String PROTOCOL_CONTENT_TYPE = "application/json; charset=utf-8";
        public final byte[] mRequestBody;

        /**
         * requestBody must already be compressed; request builds it with FileIOUtil.compress.
         */
        public GzipJsonUtf8VolleyRequest(int method, String url, byte[] requestBody, RequestFuture<String> listener, RequestFuture<String> errorListener) {
            super(method, url, listener, errorListener);
            this.mRequestBody = requestBody;
        }

        @Override
        public final byte[] getBody() {
            return mRequestBody;
        }

        @Override
        public final String getBodyContentType() {
            return PROTOCOL_CONTENT_TYPE;
        }

        @Override
        public final Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Encoding", "gzip");
            return headers;
        }
    }

    /**
     * Downloads with GET, saves the raw response bytes as mFileDest/mFileName, and delivers the
     * resulting File to mListener.
     */
    public static final class CDNVolleyRequest extends com.android.volley.Request<File> {
        public final String TAG = CDNVolleyRequest.class.getSimpleName();
        public final RequestFuture<File> mListener;
        public final String mFileName;
        public final String mFileDest;
        /**
         * Signals that the data partition lacks room for the download; handleVolleyException maps
         * it to code 1004.
         */
        public static final class DiscFullError extends VolleyError {
        }

        /**
         * @param url           URL to fetch the response at
         * @param listener      Listener to receive the {@link File} response
         * @param errorListener Error listener, or null to ignore errors
         */
        public CDNVolleyRequest(String url, String fileName, String fileDest, RequestFuture<File> listener, RequestFuture<File> errorListener) {
            super(Method.GET, url, errorListener);
            this.mListener = listener;
            mFileName = fileName;
            mFileDest = fileDest;
        }

        @Override
        public final void deliverResponse(File response) {
            mListener.onResponse(response);
        }

        /**
         * Creates the destination directory if needed and writes every byte, replacing any
         * existing file of the same name. Returns null when the directory cannot be created. The
         * stream is closed in finally even if the write throws.
         */
        public final File generateZipFile(byte[] binaryData) throws IOException {
            FileOutputStream fos = null;
            try {
                File dest = new File(mFileDest);
                if (!dest.exists()) {
                    if (!dest.mkdirs()) {
                        SmpLog.d(TAG, "fail to make dirs");
                        return null;
                    }
                }
                File toFile = new File(mFileDest + "/" + mFileName);
                SmpLog.d(TAG, "File : " + toFile.getAbsolutePath());

                fos = new FileOutputStream(toFile);
                fos.write(binaryData, 0, binaryData.length);
                return toFile;
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }
        }

        @Override
        public final Response<File> parseNetworkResponse(NetworkResponse networkResponse) {
            byte[] binaryData = networkResponse.data;
            int byteSize = binaryData.length;
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availBlocks = stat.getAvailableBlocksLong();
            // Free space on the data partition, in bytes.
            long availableBytes = availBlocks * blockSize;
            final double zipUnzipHeuristicParam = 1.5 + 1.0;
            // More than 2.5 times the payload size must be free. A 10,000-byte download needs over
            // 25,000 available bytes; otherwise it fails with DiscFullError before anything is
            // written.
            if (availableBytes <= ((double) byteSize) * zipUnzipHeuristicParam) {
                DiscFullError error = new DiscFullError();
                return Response.error(error);
            }
            try {
                File file = generateZipFile(binaryData);
                // A null file means mkdirs failed.
                if (file == null) {
                    return Response.error(new VolleyError("fail to make dirs"));
                }
                return Response.success(file, HttpHeaderParser.parseCacheHeaders(networkResponse));
            } catch (IOException e) {
                VolleyError error = new VolleyError(e.getMessage());
                return Response.error(error);
            }
        }
    }


    /**
     * Builds the queue once, starts it and caches it, returning the same instance on every later
     * call. The HurlStack network and disk cache live under the app cache directory.
     * Synchronization keeps concurrent first calls from creating two queues. Using the application
     * context keeps the long-lived queue from holding the caller's context.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            Context appContext = context.getApplicationContext();
            com.android.volley.Network network = new BasicNetwork(new HurlStack());
            RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(appContext.getCacheDir(), "volley")), network);
            queue.start();
            requestQueue = queue;
        }
        return requestQueue;
    }

    /**
     * Shortens a URI for logging. When the URI starts with the stored base URL, the base is cut
     * off and a tag is appended: c if the base contains cn, g otherwise. For example, a base B
     * containing cn and the uri B + "/v3/a" give "/v3/a (c)". Any other uri is returned unchanged.
     */
    public static String getUriForLog(Context context, String uri) {
        String baseUrl = NetworkRequest.getDomainByFlavor(context);
        if (!TextUtils.isEmpty(baseUrl) && uri.startsWith(baseUrl)) {
            String formatTxt = baseUrl.contains("cn") ? "c" : "g";
            return uri.substring(baseUrl.length()) + " (" + formatTxt + ")";
        }
        return uri;
    }

    /**
     * Logs a failure from request and maps it to a failed NetworkResult. Interruption gives 1014
     * and a timeout 1003. A failed Volley request arrives as an ExecutionException whose cause
     * selects the code: auth 1011, no connection 1002, other network 1010, server error its HTTP
     * status, disk full 1004, and anything else 1100.
     */
    public static NetworkResult handleVolleyException(Exception e) {
        SmpLog.e(TAG, e.toString());
        if (e instanceof InterruptedException) {
            SmpLog.e(TAG, "request fail. interruption occurs");
            return new NetworkResult(false, 1014);
        }
        if (e instanceof TimeoutException | e instanceof TimeoutError) {
            SmpLog.e(TAG, "request fail. timeout");
            return new NetworkResult(false, 1003);
        } else if (e instanceof ExecutionException) {
            // Starts as the exception text and is replaced by the response body when the server
            // sent a non-empty one.
            String responseBodyMessage = e.toString();
            if (e.getCause() instanceof VolleyError) {
                VolleyError volleyError = (VolleyError) e.getCause();
                if (volleyError != null) {
                    NetworkResponse networkResponse = volleyError.networkResponse;
                    if (networkResponse != null) {
                        String data = networkResponse.data != null ? new String(networkResponse.data, StandardCharsets.UTF_8) : "";
                        SmpLog.e(TAG, "request fail. error - " + networkResponse.statusCode + " " + data);
                        responseBodyMessage = !TextUtils.isEmpty(data) ? data : responseBodyMessage;
                    }
                }
            }

            SmpLog.e(TAG, "request fail. " + responseBodyMessage);
            if (e.getCause() instanceof AuthFailureError) {
                return new NetworkResult(false, 1011);
            } else if (e.getCause() instanceof NoConnectionError) {
                return new NetworkResult(false, 1002);
            } else if (e.getCause() instanceof NetworkError) {
                return new NetworkResult(false, 1010);
            } else {
                Throwable cause = e.getCause();
                if (e.getCause() instanceof ServerError) {
                    NetworkResponse networkResponse = ((ServerError) e.getCause()).networkResponse;
                    // Keeps the server's own status code, such as 500, rather than an internal
                    // code, with the body or exception text as the message.
                    return new NetworkResult(networkResponse.statusCode, responseBodyMessage, false);
                } else if (e.getCause() instanceof CDNVolleyRequest.DiscFullError) {
                    return new NetworkResult(false, 1004);
                } else {
                    return new NetworkResult(1100, responseBodyMessage, false);
                }
            }
        } else {
            // Exceptions outside the timeout and execution cases, such as a runtime error while
            // building the request, end here with code 1100.
            SmpLog.e(TAG, "request fail. unknown error - " + e.getMessage());
            return new NetworkResult(1100, e.getMessage(), false);
        }
    }

    /**
     * Performs one request and blocks the calling thread for up to timeoutInSecond. A null context
     * or a negative timeout returns 1008 without any network call.
     */
    public static NetworkResult request(Context context, NetworkRequest networkRequest, int timeoutInSecond) {
        if (context == null || timeoutInSecond < 0) {
            SmpLog.e(TAG, "request fail. invalid params");
            return new NetworkResult(false, 1008);
        }

        //get url
        String url = networkRequest.getServerUrl(context);
        // An empty URL means the base URL is not yet known. It is fetched by a recursive call with
        // a fixed 60-second timeout and stored under baseUrl in preferences, and then the URL is
        // requested again.
        if (TextUtils.isEmpty(url)) {
            //get base url
            GetBaseUrlRequest getBaseUrlRequest = new GetBaseUrlRequest(DeviceInfoUtil.getCountryIsoCode());
            int baseUrlTimeoutInSecond = 60;//1 min
            NetworkResult baseUrlResponse = request(context, getBaseUrlRequest, baseUrlTimeoutInSecond);
            boolean isSuccess = baseUrlResponse.mIsSuccess;
            String msg = baseUrlResponse.mResponseMsg;
            if (isSuccess) {
                // A success with an empty body, or a body without a baseUrl string, is turned into
                // failure 1015.
                if (TextUtils.isEmpty(msg)) {
                    baseUrlResponse = new NetworkResult(false, 1015);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        url = jsonObject.getString("baseUrl");
                        SharedDataManager sharedDataManager = PrefManager.getInstance(context);
                        // Locks on the object returned by PrefManager.getInstance, as
                        // getDomainByFlavor does when it reads baseUrl.
                        synchronized (sharedDataManager) {
                            sharedDataManager.putString("baseUrl", url);
                        }
                        baseUrlResponse = new NetworkResult(true, 200);
                    } catch (JSONException e) {
                        SmpLog.e(TAG, "Fail to parse base url response. " + e.toString());
                        baseUrlResponse = new NetworkResult(false, 1015);
                    }
                }
            } else {
                SmpLog.e(TAG, "Fail to get base url. error code:" + baseUrlResponse.mResponseCode + ", error msg:" + msg);
            }
            // Any base-URL failure, including the recursive call's own error code, becomes this
            // request's result.
            if (!baseUrlResponse.mIsSuccess) {
                return baseUrlResponse;
            }
            url = networkRequest.getServerUrl(context);
        }
        RequestFuture<String> future = RequestFuture.newFuture();
        try {
            String requestBody = networkRequest.getRequestBody();
            SmpLog.i(TAG, "request. uri : " + getUriForLog(context, url) + ", body:" + requestBody);
            com.android.volley.Request<String> request;
            // JSON requests go gzip-compressed or plain depending on isGzipEnabled, and every
            // other request goes as a UTF-8 string body. The same future serves as both listener
            // and error listener.
            if (networkRequest instanceof NetworkJSonRequest) {
                if (((NetworkJSonRequest) networkRequest).isGzipEnabled()) {
                    byte[] binaryRequest = FileIOUtil.compress(requestBody);
                    request = new GzipJsonUtf8VolleyRequest(networkRequest.getRequestMethod(), url, binaryRequest, future, future);
                } else {
                    request = new JsonUtf8VolleyRequest(networkRequest.getRequestMethod(), url, requestBody, future, future);
                }
            } else {
                request = new StringUtf8VolleyRequest(networkRequest.getRequestMethod(), url, requestBody, future, future);
            }
            request.setShouldCache(sEnableVolleyCache);
            // The socket timeout equals the wait below and retries are zero. With timeoutInSecond
            // 30, the single attempt gets 30000 ms and future.get also gives up after 30 seconds.
            request.setRetryPolicy(new DefaultRetryPolicy(timeoutInSecond * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            NetworkManager.getRequestQueue(context).add(request);
            // Blocks until Volley delivers. A failure surfaces as ExecutionException and the wait
            // limit as TimeoutException, and handleVolleyException maps both.
            String response = future.get(timeoutInSecond, TimeUnit.SECONDS);
            SmpLog.i(TAG, "request success. response : " + response);
            // Any delivered response counts as success with code 200, whatever its body.
            return new NetworkResult(200, response, true);
        } catch (InternalException$InvalidDataException e) {
            SmpLog.e(TAG, "request fail. invalid request body");
            return new NetworkResult(false, 1008);
        } catch (Exception e) {
            return handleVolleyException(e);
        }

    }
}
