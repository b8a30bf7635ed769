/*
 * Builds Retrofit clients over OkHttp and uses them for a two-step asynchronous bootstrap. The
 * first step, a domain check, yields the API, auth and IDM server URLs. The second fetches the IDM
 * entry point, which yields sign-in URIs and key parameters. Each response body is stored on the
 * MetaManager singleton and copied into the listener's bundle. The domain callback starts the
 * entry-point call through the shared singleton, and the entry-point callback launches the
 * caller's pending request through CommonAPITask.startActualTask. At either stage, a non-200
 * status, a missing body, a transport failure or a setup exception calls the listener's
 * onRequestFail. The key store built in the constructor, when present, becomes the TLS trust
 * source for each client that makeHttpClient builds.
 */
package com.sybebex.app.signin.sasdk.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.Strictness;
import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.common.SDKLog;
import com.sybebex.app.signin.sasdk.common.Util;
import com.sybebex.app.signin.sasdk.core.CommonAPIThread;
import com.sybebex.app.signin.sasdk.core.CommonAPITask;
import com.sybebex.app.signin.sasdk.core.CommonAPITask$1;
import com.sybebex.app.signin.sasdk.core.CommonAPITask$2;
import com.sybebex.app.signin.sasdk.response.DomainResponseData;
import com.sybebex.app.signin.sasdk.response.EntryPointResponseData;
import com.sybebex.app.signin.sasdk.response.ServerErrorResponseJSONData;
import com.sybebex.app.signin.sasdk.server.UrlManager;
import com.tickaroo.tikxml.TikXml;
import ic.ServerConfig;
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public final class HttpRequestClient
{

    /**
     * Both paths begin with "/", so Retrofit resolves them against the host root of the base URL
     * and drops any path the base URL carries.
     */
    public interface SDKCommonAPI
    {
        @GET("/v2/license/open/whoareyou")
        Call<DomainResponseData> checkDomain();

        /**
         * The app id goes in a header, a Basic credential in Authorization, and the country code
         * as a query parameter.
         */
        @GET("/accounts/ANDROIDSDK/getEntryPoint")
        Call<EntryPointResponseData> getEntryPointOfIdm(@Header("x-osp-appId") String appId, @Header("Authorization") String authorization, @Query("countryCode") String countryCode);
    }

    /**
     * Holds copies of the AndroidCAStore certificates whose alias starts with "system:". If
     * building it throws, the field may stay null or hold only the entries copied so far.
     */
    public KeyStore mTrustedKeyStore;

    /**
     * The JVM's class initialization creates INSTANCE once, on first access to this holder. Both
     * request methods reach the shared client through it.
     */
    public static final class InstanceHolder
    {
        @SuppressLint("StaticFieldLeak")
        public static final HttpRequestClient INSTANCE = new HttpRequestClient();
    }

    /**
     * Both key stores are opened with load(null, null), which initializes an empty store of the
     * default type and makes the Android CA store readable. Aliases without the "system:" prefix
     * are skipped.
     */
    public HttpRequestClient()
    {
        // trust only the system CAs, not user-installed ones
        if (mTrustedKeyStore == null) {
            try {
                mTrustedKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                mTrustedKeyStore.load(null, null);

                KeyStore systemCaKeyStore = KeyStore.getInstance("AndroidCAStore");
                systemCaKeyStore.load(null, null);
                Enumeration<String> aliases = systemCaKeyStore.aliases();
                while (aliases.hasMoreElements()) {
                    String alias = aliases.nextElement();
                    if (alias.startsWith("system:")) {
                        mTrustedKeyStore.setCertificateEntry(alias, systemCaKeyStore.getCertificate(alias));
                    }
                }
            }
            catch (Exception e) {
                SDKLog.e("HttpRequestClient", "Failed to create a keystore containing our trusted system CAs", e);
            }
        }
    }

    /**
     * Calls check domain URL and, on success, requests the entry point of IDM.
     * @param context used to set up the domain URL and to request the entry point
     * @param listener receives the domain URLs and passes them on to its {@link CommonAPIThread}
     */
    public void checkDomain(final Context context, final CommonAPITask$1 listener)
    {
        SDKLog.i("HttpRequestClient", "Request CheckDomain");
        try
        {
            // This must run before makeRetrofitInstance, because apiId 101 takes its base URL from
            // ServerConfig.getDomainBaseUrl.
            ServerConfig.getInstance().load(context);
            final Retrofit retrofit = makeRetrofitInstance(101, "JSON");
            SDKCommonAPI client = retrofit.create(SDKCommonAPI.class);
            // enqueue returns at once, and the callbacks below run later on Retrofit's callback
            // executor, which on Android is the main thread.
            Call<DomainResponseData> call = client.checkDomain();
            call.enqueue(new Callback<DomainResponseData>()
            {
                @Override
                public void onResponse(Call<DomainResponseData> call, Response<DomainResponseData> response)
                {
                    showResponseData(response.code(), response.message());
                    // Success needs exactly status 200 and a non-null body. Any other status,
                    // including other 2xx codes, takes the error branch.
                    if (response.code() == 200 && response.body() != null)
                    {
                        MetaManager metaManager = MetaManager.InstanceHolder.INSTANCE;
                        DomainResponseData domainResponseData = response.body();
                        SDKLog.i("MetaManager", "setDomainResponseData");
                        metaManager.mDomainResponseData = domainResponseData;

                        // This runs before the three URL getters below, so any change it makes to
                        // the domain data appears in the bundle.
                        domainResponseData.setupSpecificDomainUrlIfNeeded(context);

                        BaseBundle responseBundle = listener.responseBundle;
                        responseBundle.putString("api_server_url", domainResponseData.getApiServerUrl());
                        responseBundle.putString("auth_server_url", domainResponseData.getAuthServerUrl());
                        responseBundle.putString("idm_server_url", domainResponseData.getIdmServerUrl());

                        CommonAPIThread commonAPIThread = listener.listener;
                        SDKLog.i("CommonAPIThread", "checkDomain Response - " + responseBundle);
                        // When the thread reports the API unavailable, the chain stops here
                        // without calling onRequestFail.
                        if (commonAPIThread.isApiNotAvailable())
                        {
                            SDKLog.i("CommonAPIThread", "handleCheckDomainResponse() is not available");
                        }
                        else
                        {
                            Context threadContext = (Context) commonAPIThread.mContextRef.get();
                            // A fresh bundle and listener wrap the same thread. The entry-point
                            // request uses the context held by the thread, not the one passed to
                            // checkDomain.
                            CommonAPITask$2 entryPointListener = new CommonAPITask$2(new Bundle(), commonAPIThread);
                            InstanceHolder.INSTANCE.getEntryPointOfIdm(threadContext, entryPointListener);
                        }
                    }
                    else
                    {
                        // The error body is parsed only for logging; the failure is then reported
                        // to the listener.
                        showErrorResponseWithJSONResult(retrofit, response.errorBody());
                        listener.onRequestFail();
                    }
                }

                @Override
                public void onFailure(Call<DomainResponseData> call, Throwable t)
                {
                    SDKLog.e("HttpRequestClient", "checkDomain request Failure", t);
                    listener.onRequestFail();
                }
            });
        }
        catch (Exception e)
        {
            // This only covers synchronous setup (config load, client and call creation).
            // Exceptions thrown later inside the callbacks are not caught here.
            SDKLog.e("HttpRequestClient", "Exception occurred during checkDomain", e);
            listener.onRequestFail();
        }
    }

    /**
     * Reached from the success path of checkDomain. Its apiId 102 takes the base URL from
     * UrlManager, and on success it starts the pending request.
     */
    public void getEntryPointOfIdm(final Context context, final CommonAPITask$2 listener) {
        SDKLog.i("HttpRequestClient", "Request getEntryPointOfIdm");

        // NO_WRAP keeps the Base64 text on one line with no trailing newline, which a header value
        // needs.
        String idmAuth = Base64.encodeToString(("YOUR_APP_ID").getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);

        try {

            final Retrofit retrofit = makeRetrofitInstance(102, "JSON");
            SDKCommonAPI client = retrofit.create(SDKCommonAPI.class);
            Call<EntryPointResponseData> call = client.getEntryPointOfIdm("YOUR_APP_ID", "Basic " + idmAuth, Util.getCountryCode(context));
            call.enqueue(new Callback<EntryPointResponseData>()
            {
                @Override
                public void onResponse(Call<EntryPointResponseData> call, Response<EntryPointResponseData> response)
                {
                    showResponseData(response.code(), response.message());
                    // Same rule as the domain check: only status 200 with a body counts as
                    // success.
                    if (response.code() == 200 && response.body() != null)
                    {
                        MetaManager metaManager = MetaManager.InstanceHolder.INSTANCE;
                        EntryPointResponseData entryPointResponseData = response.body();
                        SDKLog.i("MetaManager", "setEntryPointResponseData");
                        metaManager.mEntryPointResponseData = entryPointResponseData;

                        BaseBundle responseBundle = listener.responseBundle;
                        responseBundle.putString("signInURI", entryPointResponseData.getSignInURI());
                        responseBundle.putString("signUpURI", entryPointResponseData.getSignUpURI());
                        responseBundle.putString("confirmPasswordURI", entryPointResponseData.getConfirmPasswordURI());
                        responseBundle.putString("signOutURI", entryPointResponseData.getSignOutURI());
                        responseBundle.putString("chkDoNum", entryPointResponseData.getChkDoNum());
                        responseBundle.putString("pkiPublicKey", entryPointResponseData.getPkiPublicKey());
                        // All seven entry-point values are stored as strings, including the
                        // iteration count.
                        responseBundle.putString("pbeKySpcIters", entryPointResponseData.getPbeKySpcIters());

                        CommonAPIThread commonAPIThread = listener.listener;
                        SDKLog.i("CommonAPIThread", "getEntryPointOfIdm Response - " + responseBundle);
                        if (commonAPIThread.isApiNotAvailable())
                        {
                            SDKLog.i("CommonAPIThread", "handleGetEntryPointOfIdmResponse() is not available");
                            return;
                        }
                        // Hands the request saved in MetaManager.mActualRequest, together with the
                        // thread's context, activity and bundle, to the final step.
                        CommonAPITask.startActualTask((Context) commonAPIThread.mContextRef.get(), (Activity) commonAPIThread.mActivityRef.get(),
                                metaManager.mActualRequest, commonAPIThread.mBundle);
                    }
                    else
                    {
                        showErrorResponseWithJSONResult(retrofit, response.errorBody());
                        listener.onRequestFail();
                    }
                }

                @Override
                public void onFailure(Call<EntryPointResponseData> call, Throwable t)
                {
                    SDKLog.e("HttpRequestClient", "getEntryPointOfIdm request Failure", t);
                    listener.onRequestFail();
                }
            });
        }
        catch (Exception e)
        {
            SDKLog.e("HttpRequestClient", "Exception occurred during getEntryPointOfIdm", e);
            listener.onRequestFail();
        }
    }

    /**
     * apiId 101 uses the ServerConfig domain address, and every other id is resolved by UrlManager.OspVer20.Auth2.
     * Any dataType other than "XML" gets the JSON converter.
     */
    public Retrofit makeRetrofitInstance(int apiId, String dataType)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException
    {
        // Each call builds a new OkHttpClient through makeHttpClient, so every request gets its
        // own client and TLS setup. Exceptions from that setup propagate to the callers' catch
        // blocks.
        String baseUrl;
        if (apiId == 101
        ) {
            baseUrl = ServerConfig.getInstance().getDomainBaseUrl();
        } else {
            baseUrl = UrlManager.OspVer20.Auth2.getBaseUrlForAPI(apiId);
        }

        // A null dataType throws NullPointerException in the String switch instead of falling to
        // the default branch.
        switch (dataType)
        {
            case "XML":
                // With exceptionOnUnreadXml(false), TikXml skips elements it has no mapping for
                // instead of failing the parse.
                return new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(makeHttpClient().build())
                        .addConverterFactory(TikXmlConverterFactory.create(new TikXml.Builder().exceptionOnUnreadXml(false).build()))
                        .build();
            case "JSON":
            default:
                // LENIENT strictness lets Gson accept loosely formed JSON, such as unquoted names
                // or single-quoted strings, that strict parsing rejects.
                Gson gson = new GsonBuilder().setStrictness(Strictness.LENIENT).create();
                return new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(makeHttpClient().build())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
        }
    }

    /**
     * Returns the unbuilt builder and leaves the build call to the caller. Level BASIC logs only
     * the request and response lines (method, URL, status, size), not headers or bodies, so the
     * Authorization value is not logged.
     */
    public OkHttpClient.Builder makeHttpClient() throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(logging);

        // NO_PROXY makes connections ignore any system proxy setting.
        builder.proxy(Proxy.NO_PROXY);

        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

        KeyStore keyStore = mTrustedKeyStore;
        if (keyStore != null) {
            // OkHttp needs the trust manager that backs the socket factory, so the first one from
            // the same factory is cast to X509TrustManager and passed alongside it.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager)trustManagerFactory.getTrustManagers()[0]);
            SDKLog.i("HttpRequestClient", "Security=[true]");

        } else {
            // Without a key store, the builder keeps OkHttp's default platform trust.
            SDKLog.i("HttpRequestClient", "Security=[false]");// no set Trust manager
        }

        return builder;
    }

    private void showResponseData(int responseCode, String responseMessage)
    {
        SDKLog.i("HttpRequestClient", "==================== RESPONSE ====================");
        SDKLog.i("HttpRequestClient", "ResponseCode = [" + responseCode + "]");
        SDKLog.i("HttpRequestClient", "ResponseMessage = [" + responseMessage + "]");
        SDKLog.i("HttpRequestClient", "==================================================");
    }

    private void showErrorResponseWithJSONResult(Retrofit retrofit, ResponseBody errorResponse)
    {
        if (errorResponse != null)
        {
            // The converter comes from the same Retrofit instance, so a JSON-configured client
            // parses error bodies with its lenient Gson.
            Converter<ResponseBody, ServerErrorResponseJSONData> errorConverter = retrofit.responseBodyConverter(ServerErrorResponseJSONData.class, new Annotation[0]);
            try
            {
                // convert reads the error body, so it can be used only once. A null result or a
                // parse failure simply logs nothing useful, and the caught exception is not
                // logged.
                ServerErrorResponseJSONData responseJSONData = errorConverter.convert(errorResponse);
                if (responseJSONData != null)
                {
                    showErrorResponse(responseJSONData.getErrorMessage(), responseJSONData.getErrorCode(), responseJSONData.getErrorDescription());
                }
            }
            catch (IOException | JsonParseException e)
            {
                SDKLog.e("HttpRequestClient", "Exception occurred during showErrorResponseWithJSONResult");
            }
        }
    }

    /**
     * Concatenation prints any null field as "null", so a partly filled error object can still be
     * logged.
     */
    public static void showErrorResponse(String error, String code, String message)
    {
        SDKLog.i("HttpRequestClient", "===================== ERROR ======================");
        SDKLog.i("HttpRequestClient", "Error = [" + error + "]");
        SDKLog.i("HttpRequestClient", "Code = [" + code + "]");
        SDKLog.i("HttpRequestClient", "Descrption = [" + message + "]");
        SDKLog.i("HttpRequestClient", "==================================================");
    }

}
