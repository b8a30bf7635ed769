/*
 * Defines the integer codes for kinds of chat rows, which TCMessageDB compares with
 * getMessageType() to find, update or remove messages. The codes are not in declaration order, and
 * 7 is unused.
 */
package com.samsung.oep.textchat;

public class TCMessageType {


    /**
     * Marker annotation with no members, placed on the constructor parameter to flag that it takes
     * one of the codes below.
     */
    public @interface ItemTypeDef {
    }


    public final int mChatTMessageype;
    public TCMessageType(@ItemTypeDef int type) {
        mChatTMessageype = type;
    }

    public static final int TYPE_DATE = 0;
    public static final int TYPE_INCOMING_MSG = 1;
    public static final int TYPE_OUTGOING_MSG = 2;
    public static final int TYPE_AGENT_CONNECTED = 3;
    public static final int TYPE_AGENT_SCORE = 4;
    public static final int TYPE_RATING_ASK = 5;
    public static final int TYPE_RATING_DISPLAY = 6;
    public static final int TYPE_DATA_OPTIONS = 8;
    public static final int TYPE_DATA_CARDS = 9;
    public static final int TYPE_STEPS = 12;
    public static final int TYPE_STEP = 13;
    public static final int TYPE_MENU_OPTIONS = 10;
    public static final int TYPE_MENU_CARDS = 11;
    public static final int TYPE_RATE_APP = 19;
    public static final int TYPE_SHOW_LESS_MSG = 17;
    public static final int TYPE_CONNECT_WITH_AGENT = 15;
    public static final int TYPE_SAMSUNG_AGENT_SESSION_IS_ENDED = 16;
    public static final int TYPE_CHAT_BOT_SESSION_IS_ENDED = 14;
    public static final int TYPE_IMAGE_ONLY = 20;
    public static final int TYPE_STATUS_MSG = 18;
}
