/*
 * Assigns each feedback outcome a fixed integer code. Positive codes mark delivery and engagement
 * steps, negative codes give failure or suppression reasons, and 998 and 999 cover debug and
 * custom feedback. fromInt maps a code back to its constant.
 */
package com.samsung.android.sdk.smp.common.constants;

import java.util.EnumSet;

public enum FeedbackEvent {
    DELIVER(20),
    DOWNLOADED(40),
    CONSUMED(60),
    CLICKED(80),
    CLICKED_BUTTON_1(81),
    CLICKED_BUTTON_2(82),
    CLICKED_BUTTON_3(83),

    WRONG_META_DATA(-24),
    PUSH_CHANNEL_NOT_CREATED(-26),
    DISAGREE(-32),
    UNSUPPORTED_TYPE(-36),
    USER_CHANGE_DATE_AND_TIME_ERROR(-38),
    GET_MARKETING_STATUS_FAIL(-39),
    DOWNLOAD_FAIL(-40),

    POWER_SAVING_MODE(-41),
    CONTENTS_FILE_ERROR(-42),
    LOCALE_NOT_MATCHED(-43),

    DATA_SAVER_MODE(-44),
    REFERRER_VALIDATION_FAIL(-45),

    MARKETING_CANCELED(-55),
    CONSUME_FAIL(-60),
    BUSY(-61),
    DISABLE_NOTI_OPTION(-65),
    DISABLE_POPUP_OPTION(-66),
    INSTALL_CHECK_FAIL(-67),
    NOT_INSTALL_CHECK_FAIL(-68),
    NONE_REACTION(-70),
    SYSTEM_EVENT_RECEIVED(-75),
    IGNORED(-80),
    FC_LIMIT_OVER(-110),
    CLIENT_INTERNAL_ERROR(-120),

    CLIENT_DEBUG(998),
    CUSTOM_FEEDBACK(999);

    public final int value;

    FeedbackEvent(int value) {
        this.value = value;
    }

    /**
     * Scans every constant in order; no two constants share a code, so at most one matches. An
     * unknown code such as -25 returns null, which callers must check.
     */
    public static FeedbackEvent fromInt(int type) {
        for (FeedbackEvent feedbackEvent : EnumSet.allOf(FeedbackEvent.class)) {
            if (feedbackEvent.value == type) {
                return feedbackEvent;
            }
        }
        return null;
    }
}
