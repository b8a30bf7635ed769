/*
 * Cached trade-in evaluation that keeps the device model, the submitted answers, the evaluation
 * details and a message, and tracks an order id and a state. isValid combines three checks: model,
 * details and trade-in SKU all present, not past the expiration date, and the state still
 * STATE_GOOD.
 */
package com.samsung.ecom.net.residualtradein.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RTCacheData {
    /**
     * STATE_GOOD is 0, the int default, so cached data read without a state value also counts as
     * good.
     */
    public static final int STATE_GOOD = 0;
    public static final int STATE_SUBMITTED = 1;
    public static final int STATE_BAD = 2;

    @SerializedName("model")
    private String mModel;

    @SerializedName("answers")
    private List<RTAnswer> mAnswers;

    @SerializedName("details")
    private RTEvaluationDetails mDetails;

    @SerializedName("msg")
    private String message;

    @SerializedName("order_id")
    private String mOrderId;

    @SerializedName("state")
    private int mState = STATE_GOOD;

    public RTCacheData(String model, List<RTAnswer> answers, RTEvaluationDetails details, String message) {
        this.mDetails = details;
        this.mAnswers = answers;
        this.mModel = model;
        this.mOrderId = null;
        this.message = message;
    }

    public List<RTAnswer> getAnswers() {
        return mAnswers;
    }

    public RTEvaluationDetails getDetails() {
        return mDetails;
    }


    public String getMessage() {
        return message;
    }

    public String getModel() {
        return mModel;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public int getState() {
        return mState;
    }

    public boolean isEmpty() {
        return mModel == null || mDetails == null || mDetails.tradeInSku == null;
    }

    /**
     * Missing details count as expired; an expDate of zero or below never expires; otherwise
     * expDate is compared with System.currentTimeMillis, so an expDate of 1000 is expired once the
     * clock passes 1000 ms.
     */
    public boolean isExpired() {
        if (mDetails != null)
            return mDetails.expDate > 0 && System.currentTimeMillis() > mDetails.expDate;
        else
            return true;
    }

    public boolean isValid() {
        return !isEmpty() && !isExpired() && mState == STATE_GOOD;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public void setState(int state) {
        this.mState = state;
    }
}
