/*
 * Shared string and number constants for the text chat: key names, several matching
 * ChatbotResponse fields such as method, params, session and reference_msg_id, plus command and
 * status names, page names, HTML tag names and fragments for response parsing, and a few timing,
 * length and resource values. Most fields are public; the tag-name and attribute constants used by
 * ResponseParser are package-private, so only classes in com.samsung.oep.textchat can use them.
 */
package com.samsung.oep.textchat;

import com.samsung.chatbot.R;

public class TCConstants {

    public static final String IMEI = "imei";
    public static final String TYPE = "type";
    public static final String GCM_ID = "gcm_id";
    public static final String TYPE_ACK = "ack";
    public static final String GET_MESSAGE = "get_message";

    public static final String MSG_ID = "msg_id";
    //Constants for CHATBOT
    public static final String METHOD = "method";
    public static final String PARAMS = "params";

    /**
     * This value is repeated by a later constant, and ORIGINATOR_EXPERT's value by EXPERT_AGENT,
     * so either name of a pair matches the same strings.
     */
    public static final String ORIGINATOR_AGENT = "samsung_agent";
    public static final String ORIGINATOR_EXPERT = "expert_agent";
    public static final String ID = "id";
    public static final String GUID = "guid";
    /**
     * USERDEVICE, SSOOAUTH, GIVENNAME and APPTYPE hold camel-case keys, while USER_DEVICE,
     * SSO_OAUTH, GIVEN_NAME and APP_TYPE hold hyphenated ones; the two sets are different strings
     * and not interchangeable.
     */
    public static final String USERDEVICE = "userDevice";
    public static final String SPLUS = "splus";
    public static final String UUID = "uuid";
    public static final String CHAT = "chat";
    public static final String EVENT = "event";
    public static final String LOGIN_STATE = "loginState";
    public static final String SSOOAUTH = "ssoOauth";
    public static final String COUNT = "count";
    public static final String MSG = "msg";
    public static final String TIMESTAMP="timestamp";
    public static final String ORIGINATOR="originator";

    public static final String REPORTING = "reporting";
    public static final String PRODUCT_DIMENSION = "product_dimension";
    public static final String ORIGIN_PAGE = "originating_page";
    public static final String APK_VERSION = "apk_version";

    public static final String USER = "user";
    public static final String PRODUCT_CATEGORY = "product_category";
    public static final String APPTYPE = "appType";
    public static final String ShopApp = "shopsamsung";
    public static final String PRODUCT_CATEGORY_ID = "product_category_id";
    public static final String GIVENNAME = "givenName";
    public static final String GIVEN_NAME = "given-name";
    public static final String PRODUCT_SKU = "product_sku";
    public static final String PRODUCT_DISPLAY_NAME = "product_display_name";
    public static final String BRAND_ID = "brandId";


    public static final String REPORTING_ORIGIN_UI_BUTTON = "originating_ui_button";
    public static final String REPORTING_OS = "os";
    public static final String EXPERT_AGENT = "expert_agent";
    public static final String SESSION = "session";
    public static final String MESSAGE = "message";
    public static final String REFERENCE_ID = "reference_msg_id";
    /**
     * The COMMAND_ names do not always match their values, e.g. COMMAND_STATUS_MSG holds
     * status_text and COMMAND_ESCALATE holds escalation_status, so compare server data against the
     * values.
     */
    public static final String COMMAND_STATUS_MSG = "status_text";
    public static final String COMMAND_ESCALATE = "escalation_status";
    public static final String COMMAND_RATING = "rating";
    public static final String COMMAND_END_SESSION = "end_session";


    public static final String COMMAND_SHOW_KEYBOARD ="show_keyboard";
    public static final String STATUS_INITIATED = "initiated";
    public static final String STATUS_CONVERSATION_RESUMED = "conversation_resumed";
    public static final String STATUS_RESUMED = "resumed";
    public static final String STATUS_REROUTED = "rerouted";
    public static final String STATUS_AGENT_CONNECTED = "connected";
    public static final String STATUS_CLOSED = "closed";
    public static final String STATUS_CLOSED_CONVERSATION = "agent_closed_conversation";
    public static final String STATUS_AGENT_SCORE = "show_agent_helpful";

    public static final String CARD_ORDERSTATUS = "orderstatus";
    public static final String TC_RECEIVER_ACTION = "com.samsung.oep.textchat.TC_ACTIONS.action";

    public static final String EXTRA_ON_WSS_ERROR = "tc_websocket_error";
    public static final String EXTRA_REFRESH_COMPLETE = "tc_refresh_complete";
    public static final String EXTRA_RATE_THE_APP = "tc_rate_the_app";
    public static final String EXTRA_RATE_APP_DESC = "tc_rate_app_desc";
    public static final String EXTRA_SHOW_EDIT_BOX = "tc_show_edit_box";
    public static final String EXTRA_HIDE_EDIT_BOX = "tc_hide_edit_box";
    public static final String EXTRA_SHOW_KEYBOARD = "tc_show_keyboard";
    public static final String EXTRA_HIDE_KEYBOARD = "tc_hide_keyboard";
    public static final String EXTRA_HIDE_CHAT = "tc_hide_chat";
    public static final String EXTRA_EDIT_BOX_HINT = "tc_edit_box_hint";
    public static final String EXTRA_SHOW_PROGRESS = "tc_show_history_progress";
    public static final String EXTRA_SHOW_END_CHAT_MENU = "tc_show_end_chat_menu";
    public static final String EXTRA_HIDE_END_CHAT_MENU = "tc_hide_end_chat_menu";
    public static final String EXTRA_SHOW_START_OVER = "tc_show_start_over";

    public static final String COMMAND_DELAY = "delay";
    public static final String COMMAND_RATE_THE_APP = "rate_our_app";

    /**
     * The four URL_CHATBOT_ values use a bot scheme and share one host and path prefix, differing
     * only in the last segment; changing the host means changing all four.
     */
    public static final String URL_CHATBOT_INIT = "bot://shop.company.example/shop_custom/initiate_chat";
    public static final String URL_CHATBOT_end = "bot://shop.company.example/shop_custom/end_chat";
    public static final String URL_CHATBOT_START_OVER = "bot://shop.company.example/shop_custom/startover";
    public static final String URL_CHATBOT_ESCALATE = "bot://shop.company.example/shop_custom/escalation";

    public static final String COMMAND_EXTERNAL_REDIRECT = "external_redirect";
    public static final String COMMAND_REQUIRE_LOGIN = "require_login";
    public static final String BOT = "bot";
    public static final String BOT_AGENT = "";
    /**
     * Holds the domain that ends the URL_CHATBOT_ host, but those URLs spell it out rather than
     * using this constant.
     */
    public static final String dotCom = "company.example";

    public static final String JWTOKEN = "x-ecom-jwt";
    public static final String LP_ACCOUNT = "YOUR_LP_ACCOUNT";
    public static final String STATUS_USER_KEEP_CHATTING = "user_keep_chatting";
    public static final String STATUS_MARK_AS_RESOLVED = "expert_markasresolved";

    public static final String APP_TYPE = "app-type";
    public static final String ZIP = "zip";
    public static final String EMAIL = "email";
    public static final String SAMSUNG_AGENT = "samsung_agent";
    public static final String ATTRIBUTE_CLIENT_META_DATA = "client_metadata";
    public static final String USER_DEVICE = "user-device";
    public static final String SSO_OAUTH = "sso-oauth";

    public static final String PAGE_MY_ORDER = "my_orders";
    public static final String PAGE_CANCEL_ORDER = "cancel_order";
    public static final String PAGE_REFUND_ORDER = "refund_order";
    public static final String PAGE_RESCHEDULE_ORDER = "reschedule_order";
    public static final String PAGE_SUPPORT = "support";

    public static final String ATTRIBUTE_TEXT = "text";
    public static final String ATTRIBUTE_COLLAPSIBLE = "collapsible";
    /**
     * CARD_START_TAG and CARD_END_TAG are complete tags with angle brackets, unlike the bare tag
     * names used for parsing.
     */
    public static final String CARD_START_TAG = "<card>";
    public static final String CARD_END_TAG = "</card>";
    public static final String METADATA_RATE = "rate";

    /**
     * Has no closing bracket, so as a prefix it matches both <p> and a paragraph with attributes
     * such as collapsible.
     */
    public static final String P_START_TAG = "<p";
    public static final String P_END_TAG = "</p>";
    public static final String OL_START_TAG = "<ol>";
    public static final String OL_END_TAG = "</ol>";
    static final String ATTR_HREF = "href";
    static final String ATTR_SRC = "src";
    static final String UL_TAG = "ul";
    /**
     * LI_TAG, OL_TAG, P_TAG and IMG_TAG serve as case labels in ResponseParser's switch, which
     * Java allows only for compile-time constants, so they must stay static final and set from
     * literals; they are lowercase to match jsoup node names.
     */
    static final String LI_TAG = "li";
    static final String OL_TAG = "ol";
    static final String P_TAG = "p";
    static final String IMG_TAG = "img";
    /**
     * ResponseParser matches bold, anchor and line-break tags by literal strings, so changing
     * B_TAG does not affect parsing.
     */
    public static final String B_TAG = "b";
    public static final int SHOW_MORE_TEXT_COUNT = 225;

    /**
     * Evaluates to 55000; the multiplication is done in int and then widened to long.
     */
    public static final long WS_PING_INTERVAL = 55 * 1000;
    public static final int WS_TIMEOUT = 5000;

    /**
     * Holds an Android drawable resource id from the R class of com.samsung.chatbot, an int that
     * identifies the image rather than the image itself.
     */
    public static final int AVATAR_RES_ID = R.drawable.samsung_agent_avatar;

    public static final String UNKNOWN = "UNKNOWN";
}
