/*
 * Holds one chat message as shown in the chat list: its text, sender, options, cards, step details
 * and a set of display and animation flags with preset defaults. Only the type is reached through
 * methods; the other fields are read and written directly.
 */
package com.samsung.oep.rest.textchat.server.model;

import com.samsung.oep.rest.textchat.models.Data;
import com.samsung.oep.rest.textchat.models.OriginatorInfo;
import com.samsung.oep.rest.textchat.models.StepDetail;

import java.io.Serializable;
import java.util.List;

public class TextchatMessage implements Serializable {

    public String msgDescription;
    /**
     * Private, so the type is read and set only through getMessageType and setMessageType; it
     * stays 0 until set.
     */
    private int mType;
    public OriginatorInfo mAgentInfo;
    public String mOriginator;
    public int mRate;
    public long mAnimDuration = 500;
    public boolean mHideFeedback = false;
    public boolean mHideOptions = false;
    public boolean mReadMore = true;
    public boolean mShowTypingIndicator = true;
    public boolean mShowIcon = false;
    public boolean mIsOldItem = false;
    public boolean mIsDotAnimationEnded = false;

    public List<Data.Option> mOptions;
    public List<Data.Card> mCards;

    public boolean mAnimateDataView = true;
    public boolean mAnimateBotIcon = false;

    public boolean mScrollToTop = false;

    public String imageUrl;
    // Flag to send bus event.
    // Default set to true.
    public boolean mSendBusEvent = true;
    // Sent at time
    public long mSentAt;
    // Step details
    public StepDetail mStepDetail;

    public List<StepDetail> steps;
    public long createdAt;

    public int getMessageType() {
        return mType;
    }

    public void setMessageType( int mType) {
        this.mType = mType;
    }
}
