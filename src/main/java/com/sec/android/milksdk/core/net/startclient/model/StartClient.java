/*
 * Plain data holder that Gson fills from the start client JSON reply: each annotated field takes
 * the value under its @SerializedName key, so a Java field can be renamed freely but the key
 * string must keep matching the reply. It carries per-service server, port, version-prefix and TTL
 * settings, content URLs, feature flags and version gating values. Nothing here checks the values;
 * a key missing from the JSON leaves a String field null and a numeric or boolean field at 0 or
 * false.
 */
package com.sec.android.milksdk.core.net.startclient.model;

import com.google.gson.annotations.SerializedName;

public class StartClient {
    @SerializedName("entry")
    public String entry;

    @SerializedName("license_url")
    public String licenseUrl;

    /**
     * A primitive int, so a reply without this key yields 0, never null.
     */
    @SerializedName("min_version")
    public int minVersion;

    @SerializedName("pp_url")
    public String ppUrl;

    @SerializedName("public_key")
    public String publicKey;

    @SerializedName("force_upgrade_text")
    public String forceUpgradeText;

    @SerializedName("sso_callback")
    public String ssoCallback;

    @SerializedName("tnc_url")
    public String tncUrl;

    /**
     * Primitive boolean, so an absent key reads as false.
     */
    @SerializedName("country_supported")
    public boolean countrySupported;

    @SerializedName("container")
    public String container;

    @SerializedName("country")
    public String country;

    @SerializedName("faq_url")
    public String faqUrl;

    /**
     * The JSON key carries a _v3 suffix that the field name drops; only that v3 key fills this
     * field.
     */
    @SerializedName("promo_status_url_v3")
    public String promoStatusUrl;

    @SerializedName("payment_ui_url")
    public String paymentUiUrl;

    @SerializedName("catalog_api_server")
    public String catalogApiServer;

    /**
     * Ports and TTLs here are ints and read as 0 when their keys are absent.
     */
    @SerializedName("catalog_api_port")
    public int catalogApiPort;

    @SerializedName("catalog_api_ttl")
    public int catalogApiTtl;

    @SerializedName("catalog_api_version_prefix")
    public String catalog_api_version_prefix;

    @SerializedName("pricing_api_version_prefix")
    public String pricing_api_version_prefix;

    @SerializedName("krypton_api_version_prefix")
    public String krypton_api_version_prefix;

    @SerializedName("pricing_api_server")
    public String pricingApiServer;

    @SerializedName("pricing_api_port")
    public int pricingApiPort;

    @SerializedName("pricing_api_ttl")
    public int pricingApiTtl;

    @SerializedName("product_details_api_version_prefix")
    public String product_details_api_version_prefix;

    @SerializedName("radon_api_version_prefix")
    public String radon_api_version_prefix;

    @SerializedName("radon_api_server")
    public String radonApiServer;

    @SerializedName("radon_api_port")
    public int radonApiPort;

    @SerializedName("search_api_version_prefix")
    public String search_api_version_prefix;

    @SerializedName("search_api_server")
    public String searchApiServer;

    @SerializedName("search_api_port")
    public int searchApiPort;

    @SerializedName("ecom_api_server")
    public String ecomApiServer;

    @SerializedName("ecom_api_port")
    public int ecomApiPort;

    @SerializedName("rewards_api_server")
    public String rewardsApiServer;

    /**
     * Unlike the int ports above, this port is a String, so the JSON value is kept as text; the
     * chatbot and referral ports below are Strings too.
     */
    @SerializedName("rewards_api_port")
    public String rewardsApiPort;

    @SerializedName("chatbot_api_server")
    public String chatbotApiServer;

    @SerializedName("deeplink_api_version_prefix")
    public String deeplink_api_version_prefix;

    @SerializedName("holiday_api_version_prefix")
    public String holiday_api_version_prefix;

    @SerializedName("chatbot_api_port")
    public String chatbotApiPort;

    @SerializedName("chat_webpage_url")
    public String chatWebpageUrl;

    public String sup_landing_url;

    public String sup_flow_url;

    @SerializedName("instore_server")
    public String instoreServer;

    @SerializedName("referral_api_server")
    public String referralApiServer;

    @SerializedName("referral_api_port")
    public String referralApiPort;

    @SerializedName("referral_v4_api_server")
    public String referralV4ApiServer;

    @SerializedName("referral_v4_api_port")
    public String referralV4ApiPort;

    @SerializedName("marketing_opt_out_url")
    public String marketingOptOutUrl;

    @SerializedName("user_data_server")
    public String userDataServer;

    @SerializedName("user_data_port")
    public int userDataPort;

    @SerializedName("user_profile_server")
    public String userProfileServer;

    @SerializedName("user_profile_port")
    public int userProfilePort;

    /**
     * A long, so values beyond the int range fit; an absent key gives 0.
     */
    @SerializedName("server_timestamp")
    public long server_timestamp;

    @SerializedName("chatbot_api_path")
    public String chatbotApiPath;

    @SerializedName("krypton_http_proxy_server")
    public String kryptonHttpProxyServer;

    @SerializedName("krypton_http_proxy_port")
    public int kryptonHttpProxyPort;

    @SerializedName("carrier_activation_url")
    public String carrierActivationUrl;

    /**
     * This flag and the two enable_* flags after it default to false when their keys are missing.
     */
    @SerializedName("enable_web_payment")
    public boolean enableWebPayment;

    @SerializedName("enable_logstash")
    public boolean enableLogstash;

    @SerializedName("enable_statsd")
    public boolean enableStatsd;

    /**
     * The key is camelCase chatVersion, unlike the snake_case keys elsewhere, so its exact
     * spelling matters.
     */
    @SerializedName("chatVersion")
    public String chatVersion;
}
