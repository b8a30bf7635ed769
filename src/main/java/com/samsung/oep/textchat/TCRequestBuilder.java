/*
 * Builds the JSON request strings that a text chat client sends to a bot service. Each public
 * entry point creates an envelope with a method name ("chat", "event" or "get_message") and a
 * request id. It then nests a params object from prepareParams or prepareParamsWithMsgId, which in
 * turn nests a user object from prepareUser carrying identity, device, app version and product
 * fields. JSON errors are caught and logged, so the caller still gets a string even when some
 * fields were not set. sendMessage and sendEvent also keep their envelope in the static
 * lastRequest, which getLastRequest returns.
 */
package com.samsung.oep.textchat;

import android.os.Build;

import com.samsung.oep.util.StringUtils;
import com.sec.android.milksdk.core.Mediators.ServiceMediator;
import com.sec.android.milksdk.core.util.AppVersionUtil;

import json.JsonBuilder;
import json.JsonException;

import logging.Logger2;

public class TCRequestBuilder {

    static String LOG_TAG = "TCRequestBuilder";

    /**
     * Builds a "chat" request carrying the user's text. It passes empty strings for both button
     * arguments; StringUtils.isNotEmpty checks these before text, client_metadata or reporting can
     * be added.
     */
    public static String sendMessage(String sessionId, int messageId, String msg, String user, String emailAddress, String UUID, String userGUID, String jwt, JsonBuilder destination,String productCategory,String productCategoryID,String productSKU,String productDisplayName,String productDimension) {

        JsonBuilder jsonBuilder = new JsonBuilder();

        try {
            jsonBuilder.put("session", sessionId);
            jsonBuilder.put("method", "chat");
            jsonBuilder.putInt("id", messageId);
            jsonBuilder.put("params", prepareParams(msg, user, emailAddress, UUID, userGUID, jwt, destination,"","", false,productCategory,productCategoryID,productSKU,productDisplayName,productDimension));
        } catch (JsonException e) {
            Logger2.error(LOG_TAG, e);
        }

        // Set after the try block, so even a partly built envelope becomes lastRequest.
        lastRequest = jsonBuilder;
        return jsonBuilder.toString();
    }

    /**
     * Like the other conversation events below, hands sendEvent a fixed bot event address as the
     * message text, with an empty reference message id and no row id.
     */
    public static String escalateToAgent(String sessionId, int messageId, String user, String emailAddress, String UUID, String userGUID, String jwt, JsonBuilder destination,String productCategory,String productCategoryID,String productSKU,String productDisplayName,String productDimension) {
        return sendEvent(sessionId, messageId, "bot://store.example/shop_custom/escalation",user, emailAddress, UUID, userGUID, jwt, destination,"","",productCategory,productCategoryID,productSKU,productDisplayName,productDimension);
    }

    /**
     * The only one of these events that forwards a row id; sendEvent passes it on as the reporting
     * button value inside the user object.
     */
    public static String newConversation(String sessionId, int messageId, String user, String emailAddress, String UUID, String userGUID, String jwt, JsonBuilder destination, String listViewRowId,String productCategory,String productCategoryID,String productSKU,String productDisplayName,String productDimension) {
        return sendEvent(sessionId, messageId, "bot://store.example/shop_custom/initiate_chat" ,user, emailAddress, UUID, userGUID, jwt, destination,"", listViewRowId,productCategory,productCategoryID,productSKU,productDisplayName,productDimension);
    }

    public static String endConversation(String sessionId, int messageId, String user, String emailAddress, String UUID, String userGUID, String jwt, JsonBuilder destination,String productCategory,String productCategoryID,String productSKU,String productDisplayName,String productDimension) {
        return sendEvent(sessionId, messageId, "bot://store.example/shop_custom/end_chat", user, emailAddress, UUID, userGUID, jwt, destination,"","",productCategory,productCategoryID,productSKU,productDisplayName,productDimension);
    }

    public static String startOver(String sessionId, int messageId, String user, String emailAddress, String UUID, String userGUID, String jwt, JsonBuilder destination,String productCategory,String productCategoryID,String productSKU,String productDisplayName,String productDimension) {
        return sendEvent(sessionId, messageId, "bot://store.example/shop_custom/startover", user, emailAddress, UUID, userGUID, jwt, destination,"","",productCategory,productCategoryID,productSKU,productDisplayName,productDimension);
    }

    /**
     * Unlike the event methods, it sets no session and does not update lastRequest. messageGroupId
     * becomes params.msg_id, msg is null and size is written as params.count.
     */
    public static String getHistory(int messageId, String user, String emailAddress, String UUID, String userGUID, String jwt, JsonBuilder destination, String messageGroupId, int size,String productCategory,String productCategoryID,String productSKU,String productDisplayName,String productDimension) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        try {
            jsonBuilder.put("method", "get_message");
            jsonBuilder.putInt("id", messageId);
            JsonBuilder params = prepareParamsWithMsgId(null, user, emailAddress, UUID, userGUID, jwt, destination, messageGroupId,"",productCategory,productCategoryID,productSKU,productDisplayName,productDimension);
            params.putInt("count", size);

            jsonBuilder.put("params", params);
        } catch (JsonException e) {
            Logger2.error(LOG_TAG, e);
        }

        return jsonBuilder.toString();
    }

    /**
     * Set by sendMessage and sendEvent to the envelope they built; getHistory leaves it unchanged.
     */
    public static JsonBuilder lastRequest;

    /**
     * The boolean chooses where splusButtonImageUrl goes: true stores it as client_metadata and
     * false as text, in both cases only when StringUtils.isNotEmpty accepts it.
     * splusButtonBackground is handed on to prepareUser for the reporting block.
     */
    private static JsonBuilder prepareParams(String msg, String user, String emailAddress, String UUID, String userGUID, String jwt, JsonBuilder destination,String splusButtonBackground,String splusButtonImageUrl, boolean addSplusButtonBackground,String productCategory,String productCategoryID,String productSKU,String productDisplayName,String productDimension) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        try {
            jsonBuilder.put("originator", "user");
            jsonBuilder.put("msg", msg);
            // Taken when the params are built, in epoch milliseconds.
            jsonBuilder.putLong("timestamp", System.currentTimeMillis());
            jsonBuilder.put("user", prepareUser(user, emailAddress, UUID, userGUID, jwt,splusButtonBackground,productCategory,productCategoryID,productSKU,productDisplayName,productDimension));
            jsonBuilder.put("bot", destination);
            if (StringUtils.isNotEmpty(splusButtonImageUrl)) {
                if (addSplusButtonBackground) {
                    jsonBuilder.put("client_metadata", splusButtonImageUrl);
                } else {
                    jsonBuilder.put("text", splusButtonImageUrl);
                }
            }

        } catch (JsonException e) {
            Logger2.error(LOG_TAG, e);
        }

        return jsonBuilder;
    }

    /**
     * Same fields as prepareParams without the text or client_metadata choice, plus msg_id.
     */
    private static JsonBuilder prepareParamsWithMsgId(String msg, String user, String emailAddress, String UUID, String userGUID, String jwt, JsonBuilder destination,String msgId,String splusButtonBackground,String productCategory,String productCategoryID,String productSKU,String productDisplayName,String productDimension) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        try {
            jsonBuilder.put("originator", "user");
            jsonBuilder.put("msg", msg);
            jsonBuilder.putLong("timestamp", System.currentTimeMillis());
            jsonBuilder.put("user", prepareUser(user, emailAddress, UUID, userGUID, jwt,splusButtonBackground,productCategory,productCategoryID,productSKU,productDisplayName,productDimension));
            jsonBuilder.put("bot", destination);
            jsonBuilder.put("msg_id", msgId);
        } catch (JsonException e) {
            Logger2.error(LOG_TAG, e);
        }

        return jsonBuilder;
    }

    /**
     * Build.MODEL is the Android device model string; the ecom token and the app version are read
     * at call time, not cached here.
     */
    public static JsonBuilder prepareUser(String user, String email, String UUID, String userGUID, String jwt,String splusButtonBackground,String productCategory,String productCategoryID,String productSKU,String productDisplayName,String productDimension) {
        JsonBuilder user_jsonBuilder = new JsonBuilder();
        try {
            user_jsonBuilder.put("given-name", user);
            user_jsonBuilder.put("email", email);
            user_jsonBuilder.put("uuid", UUID);
            user_jsonBuilder.put("guid", userGUID);
            user_jsonBuilder.put("sso-oauth", jwt);
            user_jsonBuilder.put("app-type", "storeapp");
            user_jsonBuilder.put("user-device", Build.MODEL);
            user_jsonBuilder.put("x-ecom-jwt",ServiceMediator.getEcomJwt());
            user_jsonBuilder.put("product_category",productCategory);
            user_jsonBuilder.put("product_category_id",productCategoryID);
            user_jsonBuilder.put("product_display_name",productDisplayName);
            user_jsonBuilder.put("product_sku",productSKU);
            user_jsonBuilder.put("apk_version",AppVersionUtil.getAppVersion());
            user_jsonBuilder.put("product_dimension",productDimension);
            // The reporting block is added only when a button value is present; through
            // newConversation that value is the row id.
            if (StringUtils.isNotEmpty(splusButtonBackground))
            {
                user_jsonBuilder.put("reporting", prepareReporting(splusButtonBackground));
            }


        } catch (JsonException e) {
            Logger2.error(LOG_TAG, e);
        }
        return user_jsonBuilder;
    }

    /**
     * Nests the value two levels deep: {"splus": {"originating_ui_button": value}}.
     */
    private static JsonBuilder prepareReporting(String splusButton) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        try {
            JsonBuilder child_jsonBuilder = new JsonBuilder();
            child_jsonBuilder.put("originating_ui_button", splusButton);
            jsonBuilder.put("splus", child_jsonBuilder);
        } catch (JsonException e) {
            Logger2.error(LOG_TAG, e);
        }
        return jsonBuilder;
    }

    /**
     * Short form that passes null metadata and false for is_background.
     */
    public static String sendEvent(String sessionId, int messageId, String msg, String user, String emailAddress, String UUID, String userGUID, String jwt, JsonBuilder destination, String msgId, String listViewRowID,String productCategory,String productCategoryID,String productSKU,String productDisplayName,String productDimension) {
        return sendEvent(sessionId, messageId, msg, user, emailAddress, UUID, userGUID, jwt, destination, msgId, listViewRowID, null, false,productCategory,productCategoryID,productSKU,productDisplayName,productDimension);
    }

    /**
     * Arguments shift on the way down: listViewRowID is passed as the splusButtonBackground of
     * prepareParams and metaData as its splusButtonImageUrl. So the row id ends up in
     * user.reporting, and metaData in params.text, or in params.client_metadata when is_background
     * is true. msgId goes on the envelope as reference_msg_id.
     */
    public static String sendEvent(String sessionId, int messageId, String msg, String user, String emailAddress, String UUID, String userGUID, String jwt, JsonBuilder destination, String msgId, String listViewRowID, String metaData, boolean is_background,String productCategory,String productCategoryID,String productSKU,String productDisplayName,String productDimension) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        try {
            jsonBuilder.put("session", sessionId);
            jsonBuilder.put("method", "event");
            jsonBuilder.putInt("id", messageId);
            jsonBuilder.put("reference_msg_id", msgId);
            jsonBuilder.put("params", prepareParams(msg, user, emailAddress, UUID, userGUID, jwt, destination, listViewRowID, metaData, is_background,productCategory,productCategoryID,productSKU,productDisplayName,productDimension));
        } catch (JsonException e) {
            Logger2.error(LOG_TAG, e);
        }

        lastRequest = jsonBuilder;
        return jsonBuilder.toString();
    }

    public static JsonBuilder getLastRequest() {
        return lastRequest;
    }


}
