/*
 * Runs the start-client request and turns its outcome into a StartClientResponse, copying the
 * returned settings into ConfigStore under fixed keys. The constructor builds a Retrofit service
 * once. startClient then picks the API version, runs the call synchronously and hands it to
 * getResponse. getResponse turns success, HTTP failure or an exception into the response object.
 * Only a successful response writes to ConfigStore, through the key-value set that getJSONObject
 * builds from the result.
 */
package com.sec.android.milksdk.core.net.startclient;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.samsung.ecom.net.util.retro.RetrofitServer;
import com.samsung.ecomm.api.krypton.KryptonStartClientEndPoint;
import com.samsung.ecomm.api.krypton.event.KryptonError;
import com.sec.android.milksdk.core.net.startclient.model.StartClient;

import json.JsonBuilder;

import logging.Logger2;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import config.ConfigStore;

/**
 * Fetches the StartClient configuration and stores it in the config store.
 */

public class StartClientApi {

    private static final String LOG_TAG = StartClientApi.class.getSimpleName();
    /**
     * Retrofit service created in init; the constructor sets it before startClient can be called.
     */
    private StartClientService startClientService;
    /**
     * Gson instance used by the Retrofit converter, so the date pattern set here governs how date
     * fields in the response body are parsed.
     */
    private Gson gson;

    public StartClientApi() {
        init();
    }

    private void init() {
        // The pattern expects a literal T between date and time and a numeric zone offset (Z).
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd\'T\'HH:mm:ssZ").create();
        // The base URL is read from KryptonStartClientEndPoint only here, so an existing instance
        // does not pick up a later change to that endpoint; the shared default client is reused.
        Retrofit retrofit = new Retrofit.Builder()
                .client(RetrofitServer.DefaultClientHolder.CLIENT)
                .baseUrl(KryptonStartClientEndPoint.getStartClientEndPoint())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        startClientService = retrofit.create(StartClientService.class);
    }

    /**
     * Blocks until the request finishes, because getResponse uses execute, so call it from a
     * thread that may wait on the network. Failures of the call itself come back in the error
     * field instead of as exceptions.
     */
    StartClientResponse startClient() {
        String apiVersion = ConfigStore.getInstance().getString("start_client_version", "");
        // A missing, empty or blank setting such as "  " falls back to v7; any other value is
        // passed on as is, untrimmed.
        if (apiVersion == null || apiVersion.trim().equals("")) {
            apiVersion = "v7";
        }
        Call<StartClient> getStartClient = startClientService.fetchConfiguration(apiVersion);
        return getResponse(getStartClient);
    }

    /**
     * Builds the response from one synchronous execution: result is set on a 2xx status, and error
     * is set on a non-2xx status or on any exception, including one thrown while writing to
     * ConfigStore.
     */
    private StartClientResponse getResponse(Call<StartClient> call) {
        StartClientResponse clientResponse = new StartClientResponse();
        try {
            Response<StartClient> response = call.execute();
            // isSuccessful means a 2xx status; only then is configuration written, so failures
            // leave earlier ConfigStore values untouched.
            if (response.isSuccessful()) {
                clientResponse.result = response.body();
                // All mapped keys are written in one put, so code reading these settings sees the
                // new values after this line.
                ConfigStore.getInstance().putAll(getJSONObject(clientResponse));
            } else {
                // Keeps the HTTP status and reason; for example, a 503 gives a KryptonError with
                // code 503 and the server's message.
                clientResponse.error = new KryptonError(response.code(), response.message());
                Logger2.log(LOG_TAG, "startClient failed.");
                Logger2.log(LOG_TAG, "startClient error code: " + response.code() + " " + "error message: " + response.message());
            }
        } catch (Exception e) {
            // Network and parsing failures use code -1, which no HTTP status uses; the message is
            // the exception class name, a space, then the exception's text.
            String message = e.getClass().getName() + " " + e.getMessage();
            clientResponse.error = new KryptonError(-1, message);
            Logger2.error(LOG_TAG, message);
        }
        return clientResponse;
    }

    /**
     * Maps the result's fields onto ConfigStore keys, one put per key; code reading a setting must
     * use the same key string as written here.
     */
    private JsonBuilder getJSONObject(StartClientResponse startClientResponse) {
        // Stays null when building fails, so the caller receives null instead of a partial set.
        JsonBuilder jsonBuilder = null;
        try {
                // Rewards, referral and chatbot ports go in with putString, unlike the other
                // ports. Version prefixes lose every slash, so "/v1/" is stored as "v1", while a
                // null prefix stays null. promoStatusUrl is stored under promo_status_url_v3.
                jsonBuilder = new JsonBuilder()
                    .putString("force_upgrade_text", startClientResponse.result.forceUpgradeText)
                    .putString("user_profile_server", startClientResponse.result.userProfileServer)
                    .putInt("user_profile_port", startClientResponse.result.userProfilePort)
                    .putString("user_data_server", startClientResponse.result.userDataServer)
                    .putInt("user_data_port", startClientResponse.result.userDataPort)
                    .putString("krypton_http_proxy_server", startClientResponse.result.kryptonHttpProxyServer)
                    .putInt("krypton_http_proxy_port", startClientResponse.result.kryptonHttpProxyPort)
                    .putString("ecom_api_server", startClientResponse.result.ecomApiServer)
                    .putInt("ecom_api_port", startClientResponse.result.ecomApiPort)
                    .putString("radon_api_server", startClientResponse.result.radonApiServer)
                    .putInt("radon_api_port", startClientResponse.result.radonApiPort)
                    .putString("catalog_api_server", startClientResponse.result.catalogApiServer)
                    .putInt("catalog_api_port", startClientResponse.result.catalogApiPort)
                    .putInt("catalog_api_ttl", startClientResponse.result.catalogApiTtl)
                    .putString("pricing_api_server", startClientResponse.result.pricingApiServer)
                    .putInt("pricing_api_port", startClientResponse.result.pricingApiPort)
                    .putInt("pricing_api_ttl", startClientResponse.result.pricingApiTtl)
                    .putString("search_api_server", startClientResponse.result.searchApiServer)
                    .putInt("search_api_port", startClientResponse.result.searchApiPort)
                    .putBoolean("enable_statsd", startClientResponse.result.enableStatsd)
                    .putBoolean("enable_logstash", startClientResponse.result.enableLogstash)
                    .putString("country", startClientResponse.result.country)
                    .putBoolean("country_supported", startClientResponse.result.countrySupported)
                    .putLong("server_timestamp", startClientResponse.result.server_timestamp)
                    .putString("sup_flow_url", startClientResponse.result.sup_flow_url)
                    .putString("sup_landing_url", startClientResponse.result.sup_landing_url)
                    .putString("tnc_url", startClientResponse.result.tncUrl)
                    .putString("pp_url", startClientResponse.result.ppUrl)
                    .putString("license_url", startClientResponse.result.licenseUrl)
                    .putString("faq_url", startClientResponse.result.faqUrl)
                    .putString("marketing_opt_out_url", startClientResponse.result.marketingOptOutUrl)
                    .putString("promo_status_url_v3", startClientResponse.result.promoStatusUrl)
                    .putString("payment_ui_url", startClientResponse.result.paymentUiUrl)
                    .putInt("min_version", startClientResponse.result.minVersion)
                    .putBoolean("enable_web_payment", startClientResponse.result.enableWebPayment)
                    .putString("carrier_activation_url", startClientResponse.result.carrierActivationUrl)
                    .putString("instore_server", startClientResponse.result.instoreServer)
                    .putString("rewards_api_server", startClientResponse.result.rewardsApiServer)
                    .putString("rewards_api_port", startClientResponse.result.rewardsApiPort)
                    .putString("referral_api_server", startClientResponse.result.referralApiServer)
                    .putString("referral_api_port", startClientResponse.result.referralApiPort)
                    .putString("referral_v4_api_server", startClientResponse.result.referralV4ApiServer)
                    .putString("referral_v4_api_port", startClientResponse.result.referralV4ApiPort)
                    .putString("chatbot_api_port", startClientResponse.result.chatbotApiPort)
                    .putString("chatbot_api_server", startClientResponse.result.chatbotApiServer)
                    .putString("chatbot_api_path", startClientResponse.result.chatbotApiPath)
                    .putString("entry", startClientResponse.result.entry)
                    .putString("chat_version", startClientResponse.result.chatVersion)
                    .putString("container", startClientResponse.result.container)
                    .putString("chat_webpage_url", startClientResponse.result.chatWebpageUrl)
                    .putString("krypton_api_version_prefix", null != startClientResponse.result.krypton_api_version_prefix ? startClientResponse.result.krypton_api_version_prefix.replace("/", "") : null)
                    .putString("catalog_api_version_prefix", null != startClientResponse.result.catalog_api_version_prefix ? startClientResponse.result.catalog_api_version_prefix.replace("/", "") : null)
                    .putString("radon_api_version_prefix", null != startClientResponse.result.radon_api_version_prefix ? startClientResponse.result.radon_api_version_prefix.replace("/", "") : null)
                    .putString("pricing_api_version_prefix", null != startClientResponse.result.pricing_api_version_prefix ? startClientResponse.result.pricing_api_version_prefix.replace("/", "") : null)
                    .putString("search_api_version_prefix", null != startClientResponse.result.search_api_version_prefix ? startClientResponse.result.search_api_version_prefix.replace("/", "") : null)
                    .putString("product_details_api_version_prefix", null != startClientResponse.result.product_details_api_version_prefix ? startClientResponse.result.product_details_api_version_prefix.replace("/", "") : null)
                    .putString("deeplink_api_version_prefix", null != startClientResponse.result.deeplink_api_version_prefix ? startClientResponse.result.deeplink_api_version_prefix.replace("/", "") : null)
                    .putString("holiday_api_version_prefix", null != startClientResponse.result.holiday_api_version_prefix ? startClientResponse.result.holiday_api_version_prefix.replace("/", "") : null)
                    .putString("sso_callback", startClientResponse.result.ssoCallback);
        } catch (Exception e) {
            // Any exception, such as a dereference of a null result, is logged through the Android
            // Log rather than Logger2 and then swallowed.
            Log.e(LOG_TAG, "Unable to parse key-value pairs from startClient", e);
        }

        // Null when an exception occurred; otherwise it holds every key set in the chain above.
        return jsonBuilder;
    }

}
