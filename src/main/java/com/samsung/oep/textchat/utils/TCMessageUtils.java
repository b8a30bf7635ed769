/*
 * Every chat item is built by the base addMessage. It sets the type, text, image and times, and it
 * marks only items that are not old for animation. The other builders add an originator, agent,
 * options, cards, step or rating on top. The agent, options, cards and step builders replace the
 * animation flag with their own. Separate helpers mark the bot icon per run of items, decide from
 * history whether an agent-connecting notice still shows, and build event metadata JSON.
 */
package com.samsung.oep.textchat.utils;

import com.samsung.oep.rest.textchat.models.ChatbotResponse;
import com.samsung.oep.rest.textchat.models.Data;
import com.samsung.oep.rest.textchat.models.OriginatorInfo;
import com.samsung.oep.rest.textchat.models.StepDetail;
import com.samsung.oep.rest.textchat.server.model.TextchatMessage;
import com.samsung.oep.textchat.TCMessageType;

import java.util.List;

import json.JsonBuilder;
import json.JsonException;

/** Builds the chat items the chat screen shows. isOldItem marks items restored from history. */
public final class TCMessageUtils {
    private TCMessageUtils() {
    }

    public static TextchatMessage addMessage(boolean isOldItem, int type, String text, String imageUrl, long time) {
        TextchatMessage message = new TextchatMessage();
        message.mIsOldItem = isOldItem;
        message.setMessageType(type);
        message.msgDescription = text;
        message.imageUrl = imageUrl;
        message.createdAt = time;
        // The single time given is used for both the creation time and the sent time.
        message.mSentAt = time;
        // Items restored from history appear without animation, and only new items animate.
        message.mAnimateDataView = !isOldItem;
        return message;
    }

    public static TextchatMessage addMessage(boolean isOldItem, int type, String text, String imageUrl, String originator,
                                             long time) {
        // This chains to the base builder and then records who sent the item.
        TextchatMessage message = addMessage(isOldItem, type, text, imageUrl, time);
        message.mOriginator = originator;
        return message;
    }

    public static TextchatMessage addMessage(boolean isOldItem, int type, String text, String imageUrl, String originator,
                                             boolean showIcon, int rate, long time) {
        TextchatMessage message = addMessage(isOldItem, type, text, imageUrl, originator, time);
        message.mShowIcon = showIcon;
        // The bot icon animates only when it is shown on a new item, so showIcon true with
        // isOldItem true gives no animation.
        message.mAnimateBotIcon = showIcon && !isOldItem;
        message.mRate = rate;
        return message;
    }

    public static TextchatMessage addAgentMessage(boolean isOldItem, int type, String text, String originator,
                                                  OriginatorInfo agent, long time, boolean animate, int rate) {
        // Agent items never carry an image. The caller's animate flag replaces the base value of
        // !isOldItem.
        TextchatMessage message = addMessage(isOldItem, type, text, null, originator, time);
        message.mAgentInfo = agent;
        message.mAnimateDataView = animate;
        message.mRate = rate;
        return message;
    }

    public static TextchatMessage addOptionsMessage(boolean isOldItem, int type, List<Data.Option> options, long time,
                                                    boolean animate, int rate) {
        // Options items have no text or image of their own; the options list is their content.
        TextchatMessage message = addMessage(isOldItem, type, null, null, time);
        message.mOptions = options;
        message.mAnimateDataView = animate;
        message.mRate = rate;
        return message;
    }

    public static TextchatMessage addCardsMessage(boolean isOldItem, int type, List<Data.Card> cards, long time,
                                                  boolean animate, int rate) {
        // Like options items, card items have no text or image of their own and use the caller's
        // animation flag.
        TextchatMessage message = addMessage(isOldItem, type, null, null, time);
        message.mCards = cards;
        message.mAnimateDataView = animate;
        message.mRate = rate;
        return message;
    }

    public static TextchatMessage addStepMessage(boolean isOldItem, int type, StepDetail step, int rate, boolean animate,
                                                 long time) {
        // The text and image come from the step, so step must not be null.
        TextchatMessage message = addMessage(isOldItem, type, step.text, step.imageUrl, time);
        message.mStepDetail = step;
        message.mAnimateDataView = animate;
        message.mRate = rate;
        return message;
    }

    /** The user's rating, shown as a rating item. */
    public static TextchatMessage addRatingMessage(int rate, long time) {
        // Rating items are always new (isOldItem false), so the base builder marks them for
        // animation.
        TextchatMessage message = addMessage(false, TCMessageType.TYPE_RATING_DISPLAY, null, null, time);
        message.mRate = rate;
        return message;
    }

    /** The client metadata sent with an event: {"key":key,"value":value}. */
    public static String getMetaData(String key, int value) {
        try {
            // The value is written as a string, so 5 is stored as "5", not as a number.
            return new JsonBuilder().put("key", key).put("value", String.valueOf(value)).toString();
        } catch (JsonException e) {
            // A JSON failure produces null metadata instead of throwing.
            return null;
        }
    }

    /** Within each run of bot items only the first shows the bot icon. */
    public static void groupBotIconVisibility(List<TextchatMessage> messages) {
        // inRun records whether the previous item came from anyone other than the user.
        boolean inRun = false;
        for (TextchatMessage message : messages) {
            boolean fromUser = message.getMessageType() == TCMessageType.TYPE_OUTGOING_MSG;
            // For the sequence bot, bot, user, bot, the icons come out true, false, false, true.
            message.mShowIcon = !fromUser && !inRun;
            inRun = !fromUser;
        }
    }

    /**
     * Whether the "connecting to an agent" notice of history entry index is still to be shown:
     * true unless a newer entry (a lower index) reports the escalation's status again.
     */
    public static boolean shallIIgnoreAgentConnectingMessage(int index, List<ChatbotResponse> history) {
        // The loop walks from index minus 1 down to 0. An index of 0 has no newer entries, so it
        // returns true at once.
        for (int i = index - 1; i >= 0; i--) {
            ChatbotResponse response = history.get(i);
            // Responses without params, data or actions are skipped rather than dereferenced.
            if (response.params == null || response.params.getData() == null || response.params.getData().action == null) {
                continue;
            }
            for (Data.Action action : response.params.getData().action) {
                // The command is matched without regard to case, and a single escalation_status in
                // any newer response is enough to hide the notice.
                if ("escalation_status".equalsIgnoreCase(action.command)) {
                    return false;
                }
            }
        }
        return true;
    }
}
