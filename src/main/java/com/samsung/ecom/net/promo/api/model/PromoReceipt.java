/*
 * Describes one receipt requirement from the "receipt_info" list of PromoGetPromotionInformation:
 * its id, whether it is required, display texts and an address-check flag. Values come from the
 * constructor or from Gson via the JSON keys, and the getters return them. isAddressCheckDisabled
 * is the exception, turning a missing flag into false.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

public class PromoReceipt implements OptionalAttribute {

    @Optional
    @SerializedName("receipt_id")
    private final String mReceiptId;

    @Optional
    @SerializedName("required")
    private final Boolean mIsRequired;

    @Optional
    @SerializedName("msg")
    private final String mMsg;

    @Optional
    @SerializedName("msg_after_select")
    private final String mMsgAfterSelect;

    @Optional
    @SerializedName("title")
    private final String mTitle;

    @Optional
    @SerializedName("header")
    private final String mHeader;

    @Optional
    @SerializedName("subheader")
    private final String mSubheader;

    @Optional
    @SerializedName("body")
    private final String mBody;

    @Optional
    @SerializedName("footer")
    private final String mFooter;

    /**
     * Boxed, so a JSON object without address_check_disabled leaves it null. Read it through
     * isAddressCheckDisabled rather than directly.
     */
    @Optional
    @SerializedName("address_check_disabled")
    private final Boolean mIsAddressCheckDisabled;

    /**
     * isAddressCheckDisabled is a primitive here and is boxed on assignment, so objects built
     * through this constructor never hold null in that field. isRequired stays boxed and may be
     * null.
     */
    public PromoReceipt(String receiptId, Boolean isRequired, String msg, String msgAfterSelect, String title, String header, String subheader, String body, String footer, boolean isAddressCheckDisabled) {
        mReceiptId = receiptId;
        mIsRequired = isRequired;
        mMsg = msg;
        mMsgAfterSelect = msgAfterSelect;
        mTitle = title;
        mHeader = header;
        mSubheader = subheader;
        mBody = body;
        mFooter = footer;
        mIsAddressCheckDisabled = isAddressCheckDisabled;
    }

    public String getBody() {
        return mBody;
    }

    public String getFooter() {
        return mFooter;
    }

    public String getHeader() {
        return mHeader;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getMsgAfter() {
        return mMsgAfterSelect;
    }

    public String getReceiptId() {
        return mReceiptId;
    }

    public String getSubheader() {
        return mSubheader;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Maps null to false, so an absent flag counts as the address check not being disabled.
     */
    public boolean isAddressCheckDisabled() {
        if (mIsAddressCheckDisabled != null) {
            return mIsAddressCheckDisabled;
        } else {
            return false;
        }
    }

    /**
     * Returns the boxed value unchanged, so the result can be null.
     */
    public Boolean isRequired() {
        return mIsRequired;
    }

    /**
     * Prints only the required flag.
     */
    @Override
    public String toString() {
        return "PromoReceipt{" +
                "isRequired=" + mIsRequired +
                '}';
    }
}
