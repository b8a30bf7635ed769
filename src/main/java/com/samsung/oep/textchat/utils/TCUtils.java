package com.samsung.oep.textchat.utils;

import com.samsung.chatbot.OHAccountManager;
import com.samsung.oep.rest.textchat.server.model.TextchatMessage;
import com.samsung.oep.textchat.TCMessageType;
import com.samsung.oep.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public final class TCUtils {
    private TCUtils() {
    }

    /** The signed-in user's given name, sent with each chat request. */
    public static String getUserName() {
        return OHAccountManager.getAccountManager().getOspUserGivenName();
    }

    /** The signed-in user's login id (an email address), sent with each chat request. */
    public static String getEmailId() {
        return OHAccountManager.getAccountManager().getSamsungLogInId();
    }

    /** The text without leading and trailing white space (HTML keeps its tags). */
    public static CharSequence getTrimmedText(String text) {
        return text == null ? "" : text.trim();
    }

    /** The messages with a date item before the first message of each day. */
    public static List<TextchatMessage> addDateInfo(List<TextchatMessage> messages) {
        List<TextchatMessage> dated = new ArrayList<>();
        TextchatMessage previous = null;
        for (TextchatMessage message : messages) {
            if (previous == null || !DateUtil.isDaySame(previous.createdAt, message.createdAt)) {
                TextchatMessage date = new TextchatMessage();
                date.setMessageType(TCMessageType.TYPE_DATE);
                date.createdAt = message.createdAt;
                date.mIsOldItem = message.mIsOldItem;
                dated.add(date);
            }
            dated.add(message);
            previous = message;
        }
        return dated;
    }
}
