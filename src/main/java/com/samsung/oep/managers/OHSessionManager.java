/*
 * Declares a session store: typed put methods write a value under a string key, and the string
 * constants hold key names grouped by area, such as feature flags, supported-model lists, URLs,
 * chat sessions and surveys. Besides the generic setters, dedicated methods cover the unread
 * counters, the Directly chat session and the LiveEngage account number. The only generic getter
 * is getStringSet, so other typed values are read back through their dedicated methods. The
 * boolean and int constants at the end give default values.
 */
package com.samsung.oep.managers;

import java.util.Set;

public interface OHSessionManager {

    /**
     * Changing any of these strings changes the key in use, so a value written under the old
     * string is not read back under the new one.
     */
    String CMS_COOKIE = "cmsCookie";
    // UNREAD NOTIFICATION COUNTER
    String UNREAD_NOTIF_COUNT = "unreadNotifCount";
    String UNREAD_CHAT_NOTIF_COUNT = "unreadChatNotifCount";
    //LiveEngage
    String LIVEENGAGE_ACCOUNT_NUMBER = "liveengage_account_number";
    String LP_JWT = "LiveEngage_JWT";
    String LP_CONVERSATION_ID = "LiveEngage_conversation_id";

    // URLs
    String SERVICE_URL = "service_url";
    String SERVICE_URL_NO_VERSION = "service_url_without_version";
    String ASSETS_URL = "assets_url";
    String CMS_URL = "cms_url";

    String REGISTERED_LP_PUSHER = "registered_lp_pusher";
    // FEATURE FLAGS
    String FF_VOC = "feature_flag_voc";
    String FF_VOC_VIDEO_CAPTURE = "feature_flag_voc_video_capture";
    String FF_COMMUNITY = "feature_flag_community";
    String FF_NON_SA = "feature_flag_non_sa";
    String FF_DEVICE_WARRANTY = "feature_flag_device_warranty";
    String FF_DISPUTE_WARRANTY = "feature_flag_dispute_warranty";
    String FF_EMAIL = "feature_flag_email";
    String FF_ADD_PRODUCT = "feature_flag_add_product";
    String FF_MOCK_CONTENT = "feature_flag_mock_content";
    String FF_CONTENT_RATING = "feature_flag_content_rating";
    String FF_COURSE = "feature_flag_course";
    String FF_DSR = "feature_flag_dsr";
    /**
     * Unlike the on/off flags around it, this key carries a count; DEFAULT_TIPS_AUTOPLAY_COUNT
     * below holds 5 as its default.
     */
    String FF_TIPS_AUTOPLAY_COUNT = "feature_flag_tips_autoplay_count";
    String FF_TIPS_USERPLAY_LEARN = "feature_flag_tips_userplay_learn";
    String FF_TIPS_USERPLAY_DETAIL = "feature_flag_tips_userplay_detail";
    String FF_TIPS_USERPLAY_HIGHLIGHTS = "feature_flag_tips_userplay_highlights";
    String FF_RSUPPORT = "feature_flag_rsupport";
    String FF_SMH = "feature_flag_smh";
    /**
     * From here some flag keys drop the "flag" part of the prefix, so a key string cannot be
     * rebuilt from the constant's name.
     */
    String FF_TEXT_CHAT = "feature_text_chat";
    String FF_VIDEO_CHAT_SURVEY = "feature_video_chat_survey";
    String FF_PHONE_CALL_SURVEY = "feature_phone_call_survey";
    String FF_APP_SURVEY = "feature_app_survey";
    String FF_OBETA_PROGRAM = "feature_obeta_program";
    String FF_SHOP_PROMOTION = "feature_shop_promotion";
    String FF_SOCIAL = "feature_flag_social";
    String FF_LIVEHELP_DEFAULT_ORDER = "feature_livehelp_default_order";
    String FF_ACTIVEHELP_DEFAULT_ORDER = "feature_activehelp_default_order";
    String ACTIVE_HELP_MENU = "active_help_menu_v2";
    String HOME_CONFIGURATION = "nav_home_configuration";
    String FF_DISMISS = "feature_dismiss";

    /**
     * Marked deprecated, so the compiler warns wherever it is referenced.
     */
    @Deprecated
    String FF_EXPERT_CHAT = "feature_flag_expert_chat";
    // Model Support
    String TEXT_CHAT_SUPPORTED_MODELS = "new_tc_supportedModels";
    /**
     * Supported-model keys mix prefixes (some start with "new_", some don't), so always refer to
     * them through the constant.
     */
    String RS_SUPPORTED_MODELS = "new_remote_support_supported_models";
    String SMH_SUPPORTED_MODELS = "smh_supported_models";

    String SMH_DETAILS_URL = "smh_details_url";

    String VC_DEVICE_VIDEO = "video_chat_devcie_video";
    String OBETA_SUPPORTED_MODELS = "new_obeta_supportedModels";
    String OBETA_SUPPORTED_MNCS = "obeta_mnc_models";
    String OBETA_SUPPORTED_UNLOCK_MODELS = "new_obeta_unlockModels";
    String VOC_SUPPORTED_MODELS = "new_voc_supported_models";
    String DISMISS_SUPPORTED_MODELS = "new_dismiss_supported_models";
    String EXPERT_CHAT_SUPPORTED_MODELS = "new_expert_chat_supported_models";
    String SOCIAL_SUPPORTED_MODELS = "social_supported_models";
    String DIAGNOSTICS_UNSUPPORTED_MODELS = "diagnostics_unsupported_models";
    String ALERT_NOTIFICATION_UNSUPPORTED_MODELS = "alert_notification_unsupported_models";
    /**
     * DEFAULT_SHOW_DIAGNOSTIC_NOTIFICATION_DIALOG_COUNT below holds 2 as the default for this
     * count.
     */
    String SHOW_DIAGNOSTIC_NOTIFICATION_DIALOG_COUNT = "show_diagnostic_notification_dialog_count";
    String SHOW_DIAGNOSTIC_NOTIFICATION_DIALOG_SHOW_TIMES = "show_diagnostic_notification_dialog_show_times";
    // Directly
    String DIRECTLY_SESSION_ID = "directly_session_id";
    String DIRECTLY_SERVICE_URL = "directly_service_url";
    String DIRECTLY_AUTH_TOKEN = "directly_auth_token";
    String DIRECTLY_NOTIFY_VISIBLE = "directly_notify_visible";
    // LITHIUM
    String LITHIUM_SHOW_SSO_TOKEN = "lithium.show_token";
    String LITHIUM_BASE_URL = "lithium.base_url";
    // PREMIUM CARE
    String PREMIUM_CARE_PAYLOAD = "pc_payload";
    String SUPPORT_INFO = "splus_support_info";
    String PC_SUPPORTED_MODELS = "pc_supported_models";
    String PLATFORM_KEY = "platform_key";
    String PLATFORM_SECRET = "platform_secret";
    String WARRANTY_RESULTS = "warranty_results";
    String SELECTED_DEVICE_ID = "selectedDeviceId";
    // Others
    String SHOW_SEND_FEEDBACK_IN_ACTIVE_HELP_SUPPORTED_MODELS = "show_send_feedback_in_active_help_supported_models";
    String SHOW_SEND_FEEDBACK_IN_GET_HELP_SUPPORTED_MODELS = "show_send_feedback_in_get_help_supported_models";
    String SHOP_PROMOTION_SUPPORTED_MODELS = "shop_promotion_supported_models";
    String IGNORE_ALERT_NOTIFICATION_UNSUPPORTED_MODELS = "ignore_alert_notification_unsupported_models";

    String UNSUPPORTED_TOOLS_JSON = "unsupported_tools";
    /**
     * A different key from UNSUPPORTED_TOOLS_JSON above, so a value written under one is not
     * visible under the other.
     */
    String UNSUPPORTED_TOOLS = "OHSessionManager_unsupported_tool_info";
    String LAST_SCAN_REPORT_TIME_MS = "last_scan_report_time_in_ms";

    String CSS_FILES = "css_files";
    String JS_FILES = "js_files";
    String VEE_SESSION = "vee_in_session";
    String PROFILE_TTL = "profile_ttl";
    String TEXT_CHAT_WSS_ROOT_URL = "text_chat_wss_root_url";
    // chatBotSdk uUID
    String CHAT_BOT_UUID = "chat_bot_uuid";
    String STAR_RATINGS_THRESHOLD = "star_ratings_threshold";
    String NUMBER_OF_TIMES_CONTENT_MUST_RATED = "number_of_times_content_must_rated";
    String CONTENT_RATED_TIMES = "content_rated_times";
    /**
     * This key has a hyphen inside it, unlike the underscore-only key on the next line, so the two
     * strings must not be swapped.
     */
    String ASK_TO_RATE_SAMSUNG_PLUS_COUNT = "ask_to_rate_samsung-plus_count";
    String SHOULD_ASK_TO_RATE_SAMSUNG_PLUS = "should_ask_to_rate_samsung_plus";
    // Surveys
    String SURVEY_APP_URL = "survey_app_url";
    String SURVEY_PHONE_CALL_URL = "survey_phone_call_url";
    String SURVEY_VIDEO_URL = "survey_video_url";
    String SURVEY_INTERVAL = "survey_interval";
    // Deeplinking
    String REFERRER_DEEP_LINK = "referrer_deep_link";
    // Tracking
    String ALREADY_PAST_SENT_INSTALL_MIX_EVENT = "already_went_past_send_install_event";
    String RECEIVED_INSTALL_REFERRER = "already_received_install_referrer";
    String SENT_INSTALL_MIX_EVENT = "sent_install_mixpannel_event";
    String LAST_SEQUENCE_ID = "last_sequence_id";
    // HTTP Headers
    String OEP_HTTP_HEADERS_KEY = "oepHttpHeaders";
    String PRIZELOGIC_ACCESS_TOKEN = "prizelogic_access_token";
    String PRIZELOGIC_EXPIRES_AT = "prizelogic_expires_at";
    String PRIZELOGIC_TOKEN_TYPE = "prizelogic_token_type";
    String PRE_CHAT_URL = "pre_chat_url";
    String HEALTH_CHECK_URL = "health_check_url";
    String SHOP_SERVICE_URL = "shop_service_url";

    String FMM_HELP_CONTENT_ID = "fmm_help_content_id";

    /**
     * Interface fields are implicitly public static final, so these defaults are compile-time
     * constants that callers copy in; changing one needs those callers recompiled.
     */
    boolean DEFAULT_FEATURE_SETTINGS = false;
    boolean DEFAULT_FEATURE_COMMUNITY_NOTI = true;
    boolean DEFAULT_MOCK_SETTINGS = false;
    /**
     * Default count for the tips autoplay key, used where no value is stored.
     */
    int DEFAULT_TIPS_AUTOPLAY_COUNT = 5;
    int DEFAULT_SHOW_DIAGNOSTIC_NOTIFICATION_DIALOG_COUNT = 2;

    boolean isExpertChatSupported();

    boolean isTextChatSupported();

    int getUnreadNotificationCount();

    void setUnreadNotificationCount(int count);

    void clearDirectlySessionIds();

    String getDirectlyToken();

    String getDirectlyServiceUrl();

    boolean getDirectlyNotifyVisibleStatus();

    /**
     * This Directly chat counter is kept apart from the general count read by
     * getUnreadNotificationCount().
     */
    int getDirectlyChatUnreadNotificationCount();

    void setDirectlyChatUnreadNotificationCount(int count);

    void setDirectlyServiceUrl(String serviceUrl);

    void setDirectlyToken(String key);

    /**
     * Read back through getDirectlyNotifyVisibleStatus().
     */
    void setDirectlyNotifyVisible(boolean persist);

    void setDirectlySessionId(String sessionId);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    /**
     * Its set can be read back through getStringSet(String); the other put methods have no generic
     * getter here.
     */
    void putStringSet(String key, Set<String> set);

    void putFloat(String key, float value);

    Set<String> getStringSet(String key);

    /**
     * Returns a set rather than one id, so more than one session can be reported at once.
     */
    Set<String> sessionsInProgress();

    /**
     * Shares its name with EnvironmentConfig's getter, but this interface is not tied to that
     * class, so each implementation supplies its own.
     */
    String getLiveEngageAccountNumber();
}
