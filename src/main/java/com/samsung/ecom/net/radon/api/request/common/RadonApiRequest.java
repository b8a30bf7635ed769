/*
 * Builds, signs and sends one Radon call through Retrofit and turns each outcome into a
 * RadonResponsePayload, a RetroSendStatus and a RetroResponseCode. Subclasses supply path and
 * query parameters and the Retrofit call. send() rebuilds those parameters, stamps a timestamp,
 * signs the serialized input and then executes the call synchronously. Per-request header values
 * live in a ConfigData copied from ConfigData.DEFAULT. The x-radon-data value and the
 * endless-aisle store id are static and shared by all requests. Network and conversion exceptions
 * caught in send() are recorded in the payload and the response code rather than thrown.
 */
package com.samsung.ecom.net.radon.api.request.common;

import com.samsung.ecom.net.radon.api.response.common.RadonError;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;
import com.samsung.ecom.net.util.retro.RetrofitServer;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.samsung.ecom.net.util.retro.request.JwtApiRequest;
import com.samsung.ecom.net.util.retro.request.RetroSendStatus;

import cipher.ByteCipher;

import environment.AppEnvironment;

import json.JsonBuilder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import localization.LocaleHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import signature.SignatureHelper;
import util.TimeUtil;

public abstract class RadonApiRequest<RetrofitServerType, EcomInputType, EcomOutputType> extends JwtApiRequest<RetrofitServerType, RadonRequestPayload<EcomInputType>, RadonResponsePayload<EcomOutputType>> {

    private static final String CLASS_NAME = "RadonApiRequest";
    /**
     * Per-object header state, so one request's signature, timestamp and JWT never reach another
     * request's headers. They do persist between repeated send() calls on the same object.
     */
    private final ConfigData apiConfigData;

    public RadonApiRequest(EcomInputType ecomInputType) {
        super(new RadonRequestPayload<>(ecomInputType));
        // Starts with DEFAULT's apiVersion, signature and jwt; userAgent and timestamp stay null
        // until set.
        apiConfigData = ConfigData.newInitializedInstance();
    }

    private void computeSignature() {
        String jsonInputIfRadonInput = null;

        try {
            // Serializes the whole wrapper (mInput, not only params) with the shared Gson instance
            // and normalizes it through SignatureHelper. It signs with md5, using the in-store
            // secret when the app runs in endless-aisle mode.
            jsonInputIfRadonInput = SignatureHelper.serialize(new JsonBuilder(RetrofitServer
                    .DefaultGsonHolder.GSON.toJsonTree(mInput)), false,
                    true);
            apiConfigData.signature = SignatureHelper
                    .sign(null,
                            jsonInputIfRadonInput,
                            ConfigData.isEndlessAisle() ? ConfigData.IN_STORE_SECRET : ConfigData.SECRET
                            , "md5", true, true);
        } catch (IOException e) {
            // Only a log entry is written here, and apiConfigData.signature keeps its previous
            // value: DEFAULT's copy or the one from an earlier send().
            RetrofitServer.log(CLASS_NAME,
                    "Error computing signature", e);
        }
    }

    /**
     * Must run before the call is built, because getRetrofitCall reads the params set here and
     * getHeaders reads the timestamp and signature.
     */
    private void prepareRequest() {
        // Clearing the maps lets the same object be sent again: a key from the previous send that
        // a subclass no longer adds does not linger.
        if (mInput.pathParams != null) {
            mInput.pathParams.clear();
        }
        if (mInput.queryParams != null) {
            mInput.queryParams.clear();
        }
        initPathParams();
        initQueryParams();
        // The same value goes into the input and the x-radon-timestamp header. It is set before
        // computeSignature so the signature is computed over the input in its final state for this
        // send.
        apiConfigData.timestamp = mInput.timestamp = TimeUtil.getTimestamp();
        computeSignature();
    }

    /**
     * Names subclasses pass to addQueryParam.
     */
    public static class QueryParamKey {
        public static final String FETCH_ALL = "fetchAll";
        public static final String FLUSH = "flush";
        public static final String SKIP_VALIDATION = "skip_validation";
    }

    /**
     * Names subclasses pass to addPathParam from initPathParams.
     */
    public static class PathParamKey {
        public static final String SUBSCRIPTION_ID = "subscriptionId";
        public static final String CART_ID = "cartId";
        public static final String ITEM_ID = "itemId";
        public static final String SUB_ITEM_ID = "subItemId";
        public static final String ORDER_ID = "orderId";
        public static final String SHIPMENT_ID = "shipmentId";
        public static final String ATTACHMENT_ID = "attachmentId";
        public static final String LINE_ITEM_ID = "lineItemId";
    }

    /**
     * Called on every send() right after the maps are cleared; subclasses add their path values
     * here.
     */
    protected abstract void initPathParams();

    /**
     * Optional hook that adds nothing by default; runs right after initPathParams.
     */
    protected void initQueryParams() {

    }

    /**
     * Creates the map on first use. A null name or value is logged and skipped, so the parameter
     * is absent rather than sent as "null". A repeated name overwrites the earlier value.
     */
    protected void addPathParam(String name, String value) {
        if (name != null && value != null) {
            if (mInput.pathParams == null) {
                mInput.pathParams = new HashMap<>();
            }
            mInput.pathParams.put(name, value);
        } else {
            RetrofitServer.log(CLASS_NAME, "Will not add path params when null. Name: " + name + ", Value: " + value);
        }
    }

    /**
     * Same rules as addPathParam, applied to the query map.
     */
    protected void addQueryParam(String name, String value) {
        if (name != null && value != null) {
            if (mInput.queryParams == null) {
                mInput.queryParams = new HashMap<>();
            }
            mInput.queryParams.put(name, value);
        } else {
            RetrofitServer.log(CLASS_NAME, "Will not add path params when null. Name: " + name + ", Value: " + value);
        }
    }

    /**
     * The value can't be null here, so only the name is checked; the value is stored as the string
     * "true" or "false".
     */
    protected void addQueryParam(String name, boolean value) {
        if (name != null) {
            if (mInput.queryParams == null) {
                mInput.queryParams = new HashMap<>();
            }
            if (value) {
                mInput.queryParams.put(name, "true");
            } else {
                mInput.queryParams.put(name, "false");
            }
        } else {
            RetrofitServer.log(CLASS_NAME, "Will not add Query params when null. Name: " + name + ", Value: " + value);
        }
    }

    public String getApiVersion() {
        return apiConfigData.apiVersion;
    }

    /**
     * Rebuilt from the current config on each call; see ConfigData.getHeaders for how the map is
     * reused.
     */
    public HashMap<String, String> getHeaders() {
        return apiConfigData.getHeaders();
    }

    @Override
    public String getJwToken() {
        return apiConfigData.jwt;
    }

    /**
     * Null before the first send() and whenever the payload carries no result, as on local failure
     * paths where only error is filled.
     */
    public EcomOutputType getRadonResult() {
        return mOutput != null ? mOutput.result : null;
    }

    public void setApiVersion(String apiVersion) {
        this.apiConfigData.apiVersion = apiVersion;
    }

    /**
     * Stores the token in the superclass and in the config, because getJwToken and the
     * x-radon-auth header both read the config copy.
     */
    @Override
    public void setJwToken(String jwToken) {
        super.setJwToken(jwToken);
        this.apiConfigData.jwt = jwToken;

    }

    public void setUserAgent(String userAgent) {
        this.apiConfigData.userAgent = userAgent;
    }

    @Override
    public RadonResponsePayload<EcomOutputType> getResult() {
        return super.getResult();
    }

    @Override
    public RetroSendStatus send() {
        RetroSendStatus mRetroSendStatus = null;
        Response<RadonResponsePayload<EcomOutputType>> mRetroResponse = null;
        // The empty payload comes first so every failure branch has an object to attach an error
        // to. A successful response with no body still leaves mOutput non-null.
        mOutput = new RadonResponsePayload<>();
        prepareRequest();
        // Reset so the server-error branch can tell whether error-body conversion produced a code.
        // A stale code from an earlier send would otherwise skip the fallback below.
        mRetroResponseCode = null;
        RetrofitServerType mRetrofitServerType = null;
        mRetrofitServerType = getServerApi();
        Call<RadonResponsePayload<EcomOutputType>> mRetroCall = null;
        if (mRetrofitServerType != null) {
            mRetroCall = getRetrofitCall(mRetrofitServerType);
        }
        // Reached when there is no server API or the subclass returns no call. Reported as
        // FAIL_NULL_URL with local code -3 and a response code equal to the negative enum ordinal.
        if (mRetroCall == null) {
            mRetroSendStatus = RetroSendStatus.FAIL_NULL_URL;
            mOutput.error = new RadonError(
                    -3, mRetroSendStatus
                    .name());
            mRetroResponseCode = new RetroResponseCode(
                    -mRetroSendStatus.ordinal(), mRetroSendStatus.name(), mRetroSendStatus.name(), mRetroSendStatus.name());
        } else {
            try {
                mRetroResponse = mRetroCall.execute();
            } catch (IOException e) {
                // Each listed IOException subtype maps to its own status, and any other
                // IOException falls to FAIL_UNKNOWN_NETWORK_ISSUE. The message joins status, class
                // and text, e.g. "FAIL_UNKNOWN_HOST java.net.UnknownHostException " followed by
                // the exception message.
                if (e instanceof SocketTimeoutException) {
                    mRetroSendStatus = RetroSendStatus.FAIL_REQUEST_TIMEOUT;
                } else if (e instanceof UnknownHostException) {
                    mRetroSendStatus = RetroSendStatus.FAIL_UNKNOWN_HOST;
                } else if (e instanceof ConnectException) {
                    mRetroSendStatus = RetroSendStatus.FAIL_CANNOT_CONNECT_TO_SERVER;
                } else {
                    mRetroSendStatus = RetroSendStatus.FAIL_UNKNOWN_NETWORK_ISSUE;
                }
                String msg = mRetroSendStatus.name() + " " + e.getClass().getName() + " " + e.getMessage();
                mRetroResponseCode = new RetroResponseCode(
                        -mRetroSendStatus.ordinal(), msg, msg, msg);
                mOutput.error = new RadonError(
                        -3, msg);
            } catch (Exception e) {
                // Any other exception thrown from execute, such as a runtime failure while
                // converting the body, counts as a parsing failure with the same -3 code.
                mRetroSendStatus = RetroSendStatus.FAIL_EXCEPTION_PARSING_SERVER_RESPONSE;
                String msg = mRetroSendStatus.name() + " " + e.getClass().getName() + " " + e.getMessage();
                mRetroResponseCode = new RetroResponseCode(
                        -mRetroSendStatus.ordinal(), msg, msg, msg);
                mOutput.error = new RadonError(
                        -3, msg);
            }
            // Still null here means execute returned without throwing.
            if (mRetroSendStatus == null) {
                if (mRetroResponse != null) {
                    if (!mRetroResponse.isSuccessful()) {
                        // Non-2xx response: the error body is converted into a
                        // RadonResponsePayload with this request's Retrofit converter, so the
                        // server's own error object can be reported.
                        mRetroSendStatus = RetroSendStatus.FAIL_SERVER_ERROR;
                        Converter<ResponseBody, RadonResponsePayload> errorConverter = null;
                        Retrofit conversionRetrofit = getRetrofit();
                        if (conversionRetrofit != null) {
                            errorConverter = conversionRetrofit
                                    .responseBodyConverter(RadonResponsePayload.class, new Annotation[0]);
                        }
                        if (errorConverter != null) {
                            try {
                                ResponseBody body = mRetroResponse.errorBody();
                                String errorString = null;
                                try {
                                    // The raw text is read first and kept for diagnostics; a
                                    // failure is only logged and leaves errorString null.
                                    errorString = getResponseBodyString(body);
                                } catch (Exception e) {
                                    RetrofitServer.log(CLASS_NAME, "Unable to retrieve error body string", e);
                                }

                                mOutput = errorConverter.convert(body);

                                // The server's error object supplies message, description, group
                                // and code.
                                if (mOutput.error != null) {
                                    mRetroResponseCode = new RetroResponseCode(
                                            mRetroResponse.code(), mRetroResponse.message(),
                                            mOutput.error.message, mOutput.error.description);
                                    mRetroResponseCode.errorGroup = mOutput.error.group;
                                    mRetroResponseCode.errorCode = mOutput.error.code;
                                } else {
                                    // The body converted but held no error object: local code -2,
                                    // with the raw text as message.
                                    mOutput.error = new RadonError(-2, errorString);
                                    mOutput.error.description = "Radon sent an error response, but error body isn't in correct format. Response error body as string assigned to message field.";
                                    mRetroResponseCode = new RetroResponseCode(
                                            mRetroResponse.code(), mRetroResponse.message(), errorString, "Radon sent an error response, but error body isn't in correct format. Response error body as string assigned to error field.");
                                }
                                mRetroResponseCode.errorBodyString = errorString;
                            } catch (IOException ex) {

                                // Conversion threw: local code -1, with the exception and its
                                // cause described; with no cause, desc is "Cause: null".
                                Throwable cause = ex.getCause();
                                String msg = ex.getClass().getName() + " " + ex.getMessage(), desc =
                                        "Cause: " + (cause != null ? cause.getClass().getName() + " " + cause.getMessage() : null);
                                mRetroResponseCode = new RetroResponseCode(
                                        mRetroResponse.code(), mRetroResponse.message(), msg, desc);
                                mOutput.error = new RadonError(
                                        -1, msg);
                                mOutput.error.description = desc;
                            }
                        }
                        // Reached when no converter was available, because mRetroResponseCode was
                        // reset earlier. Uses code -1 and the HTTP reason phrase.
                        if (mRetroResponseCode == null) {
                            mRetroResponseCode = new RetroResponseCode(
                                    mRetroResponse.code(), mRetroResponse.message(), mRetroSendStatus.name(), mRetroSendStatus.name());
                            mOutput.error = new RadonError(
                                    -1, mRetroResponse.message());
                        }
                        // If error response, attach headers
                        mRetroResponseCode.setHeaders(mRetroResponse.headers());
                    } else {
                        // A null body keeps the empty payload created at the start of send().
                        mRetroSendStatus = RetroSendStatus.SUCCESS;
                        mRetroResponseCode = new RetroResponseCode(
                                mRetroResponse.code(), mRetroResponse.message());
                        if (mRetroResponse.body() != null) {
                            mOutput = mRetroResponse.body();
                        }
                        mRetroResponseCode.headers = mRetroResponse.headers();
                    }
                    // Keep the latest x-radon-data value so later requests send it back
                    if (mRetroResponse.headers() != null) {
                        // Static storage means every request object sends the value. A response
                        // without the header leaves the old value in place rather than clearing
                        // it.
                        String xRadonData = mRetroResponse.headers().get(ConfigData.HEADER_KEY_RADON_DATA);
                        if (xRadonData != null) {
                            ConfigData.xRadonData = xRadonData;
                        }
                    }

                } else {
                    // execute returned null without throwing; reported with -3 like the other
                    // local failures.
                    mRetroSendStatus = RetroSendStatus.FAIL_NOTHING_PARSED_FROM_SERVER_RESPONSE;
                    mOutput.error = new RadonError(
                            -3, mRetroSendStatus
                            .name());
                    mRetroResponseCode = new RetroResponseCode(
                            -mRetroSendStatus.ordinal(), mRetroSendStatus.name(), mRetroSendStatus.name(), mRetroSendStatus.name());
                }
            }
            // Copies HTTP details for success and server-error responses; local failures have no
            // response to copy.
            if (mRetroResponse != null) {
                mOutput.setHttpFields(mRetroResponse);
            }
        }
        return mRetroSendStatus;
    }

    /**
     * Holds header data: static constants and shared state for partner identity and the
     * x-radon-data round trip, plus per-request fields that RadonApiRequest fills.
     */
    public static class ConfigData {
        public static final String HEADER_KEY_RADON_DATA = "x-radon-data";
        public static final String HEADER_KEY_ACCEPT_LANGUAGE = "Accept-Language";
        private static final byte[] secretSeedA =
                "YOUR_SECRET_SEED_A".getBytes();
        private static final byte[] secretSeedB =
                "YOUR_SECRET_SEED_B".getBytes();
        /**
         * Derived once at class load from two seed arrays; signs requests outside endless-aisle
         * mode.
         */
        private static final String SECRET =
                new String(ByteCipher.decode(secretSeedA, secretSeedB));
        private static final byte[] keyMaterialC =
                "YOUR_SECRET_SEED_C".getBytes();
        private static final byte[] keyMaterialD =
                "YOUR_SECRET_SEED_D".getBytes();
        private static final String PARTNER_ID = "YOUR_PARTNER_ID";
        /**
         * Signing secret chosen in endless-aisle mode.
         */
        private static final String IN_STORE_SECRET = new String(ByteCipher.decode(secretSeedA, secretSeedB));
        private static final String IN_STORE_PARTNER_ID = "YOUR_PARTNER_ID";
        /**
         * Set from outside; sent only when endless-aisle mode is on.
         */
        public static String ENDLESS_AISLE_STORE_ID = null;
        /**
         * Template copied into each new request's config. Changing its apiVersion, signature or
         * jwt changes the starting values of requests created afterwards.
         */
        public static final ConfigData DEFAULT;
        private static final String API_VERSION = "v1";
        /**
         * Last x-radon-data header seen in any response; written by send() and read by getHeaders.
         */
        public static String xRadonData;
        /**
         * One map per instance, reused by every getHeaders call.
         */
        private final HashMap<String, String> headers = new HashMap<>();
        public String apiVersion;
        public String userAgent;
        private String signature;
        private String jwt;
        /**
         * Set by prepareRequest; while null, no timestamp header is sent.
         */
        private Long timestamp;

        static {
            DEFAULT = new ConfigData(API_VERSION);
        }

        private ConfigData() {
        }

        /**
         * Sets only apiVersion; DEFAULT is built through this constructor with "v1".
         */
        public ConfigData(String testApiVersion) {
            this.apiVersion = testApiVersion;
        }

        /**
         * Read on every call, not cached, so a mode change affects the next signature and headers.
         */
        public static boolean isEndlessAisle() {
            return AppEnvironment.getInstance().isEndlessAisle();
        }

        public static ConfigData newInitializedInstance() {
            ConfigData instance = new ConfigData();
            instance.copyFrom(DEFAULT);
            return instance;
        }

        /**
         * Copies only apiVersion, signature and jwt; userAgent, timestamp and the header map stay
         * as they are. A null source is ignored.
         */
        public void copyFrom(ConfigData src) {
            if (src != null) {
                this.apiVersion = src.apiVersion;
                this.signature = src.signature;
                this.jwt = src.jwt;
            }
        }

        /**
         * Clears and refills the same map each call, so a map returned earlier changes when
         * getHeaders runs again. Partner id, app id and Accept-Language are always set; the rest
         * only when non-null.
         */
        public HashMap<String, String> getHeaders() {
            this.headers.clear();
            this.headers.put("x-radon-partner-id", isEndlessAisle() ? IN_STORE_PARTNER_ID : PARTNER_ID);
            this.headers.put("x-radon-app-id", AppEnvironment.getInstance().getAppId());
            if (isEndlessAisle() && ENDLESS_AISLE_STORE_ID != null) {
                this.headers.put("x-radon-store-id", ENDLESS_AISLE_STORE_ID);
            }
            if (signature != null) {
                this.headers.put("x-radon-signature", signature);
            }
            if (jwt != null) {
                this.headers.put("x-radon-auth", jwt);
            }
            if (timestamp != null) {
                this.headers.put("x-radon-timestamp", timestamp.toString());
            }
            if (xRadonData != null) {
                this.headers.put(HEADER_KEY_RADON_DATA, xRadonData);
            }
            if (userAgent != null) {
                this.headers.put("User-Agent", userAgent);
            }
            // Always sent, using the tag LocaleHelper builds with "-" as separator.
            this.headers.put(HEADER_KEY_ACCEPT_LANGUAGE, LocaleHelper.getLanguageTag("-"));

            return headers;
        }


    }
}
