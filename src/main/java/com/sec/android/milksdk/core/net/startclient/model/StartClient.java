package com.sec.android.milksdk.core.net.startclient.model;

import ra.c_2;

/**
 * Response model. Numeric and boolean fields are primitives, so any field never set reads as 0 or
 * false.
 */
public class StartClient {
    @c_2("entry")
    public String entry;

    @c_2("license_url")
    public String licenseUrl;

    @c_2("min_version")
    public int minVersion;

    @c_2("pp_url")
    public String ppUrl;

    @c_2("public_key")
    public String publicKey;

    @c_2("force_upgrade_text")
    public String forceUpgradeText;

    @c_2("sso_callback")
    public String ssoCallback;

    @c_2("tnc_url")
    public String tncUrl;

    /**
     * An unset value reads as false, so it cannot be told apart from an explicit false.
     */
    @c_2("country_supported")
    public boolean countrySupported;

    @c_2("container")
    public String container;

    @c_2("country")
    public String country;

    @c_2("faq_url")
    public String faqUrl;

    @c_2("promo_status_url_v3")
    public String promoStatusUrl;

    @c_2("catalog_api_server")
    public String catalogApiServer;

    @c_2("catalog_api_port")
    public int catalogApiPort;

    @c_2("catalog_api_ttl")
    public int catalogApiTtl;

    @c_2("catalog_api_version_prefix")
    public String catalog_api_version_prefix;

    @c_2("pricing_api_version_prefix")
    public String pricing_api_version_prefix;

    @c_2("krypton_api_version_prefix")
    public String krypton_api_version_prefix;

    @c_2("pricing_api_server")
    public String pricingApiServer;

    @c_2("pricing_api_port")
    public int pricingApiPort;

    @c_2("pricing_api_ttl")
    public int pricingApiTtl;

    @c_2("product_details_api_version_prefix")
    public String product_details_api_version_prefix;

    @c_2("radon_api_version_prefix")
    public String radon_api_version_prefix;

    @c_2("radon_api_server")
    public String radonApiServer;

    @c_2("radon_api_port")
    public int radonApiPort;

    @c_2("search_api_version_prefix")
    public String search_api_version_prefix;

    @c_2("search_api_server")
    public String searchApiServer;

    @c_2("search_api_port")
    public int searchApiPort;

    @c_2("ecom_api_server")
    public String ecomApiServer;

    @c_2("ecom_api_port")
    public int ecomApiPort;

    @c_2("rewards_api_server")
    public String rewardsApiServer;

    /**
     * Unlike the catalog, pricing, search, ecom and user data ports, this port is a String.
     */
    @c_2("rewards_api_port")
    public String rewardsApiPort;

    @c_2("chatbot_api_server")
    public String chatbotApiServer;

    @c_2("deeplink_api_version_prefix")
    public String deeplink_api_version_prefix;

    @c_2("holiday_api_version_prefix")
    public String holiday_api_version_prefix;

    @c_2("chatbot_api_port")
    public String chatbotApiPort;

    @c_2("chat_webpage_url")
    public String chatWebpageUrl;

    /**
     * This field has no annotation, unlike almost every other field here.
     */
    public String sup_landing_url;

    public String sup_flow_url;

    @c_2("instore_server")
    public String instoreServer;

    @c_2("referral_api_server")
    public String referralApiServer;

    /**
     * This is also a String port, like the rewards and chatbot ports.
     */
    @c_2("referral_api_port")
    public String referralApiPort;

    @c_2("referral_v4_api_server")
    public String referralV4ApiServer;

    @c_2("referral_v4_api_port")
    public String referralV4ApiPort;

    @c_2("marketing_opt_out_url")
    public String marketingOptOutUrl;

    /**
     * UserDataVisitor reads this setting from ConfigStore under the same key, not from this field.
     */
    @c_2("user_data_server")
    public String userDataServer;

    /**
     * UserDataVisitor's ConfigStore lookup of this key falls back to -1, not to this field's 0.
     */
    @c_2("user_data_port")
    public int userDataPort;

    @c_2("user_profile_server")
    public String userProfileServer;

    @c_2("user_profile_port")
    public int userProfilePort;

    @c_2("server_timestamp")
    public long server_timestamp;

    @c_2("chatbot_api_path")
    public String chatbotApiPath;

    @c_2("krypton_http_proxy_server")
    public String kryptonHttpProxyServer;

    @c_2("krypton_http_proxy_port")
    public int kryptonHttpProxyPort;

    @c_2("carrier_activation_url")
    public String carrierActivationUrl;

    @c_2("enable_web_payment")
    public boolean enableWebPayment;

    @c_2("enable_logstash")
    public boolean enableLogstash;

    @c_2("enable_statsd")
    public boolean enableStatsd;

    @c_2("chatVersion")
    public String chatVersion;
}
