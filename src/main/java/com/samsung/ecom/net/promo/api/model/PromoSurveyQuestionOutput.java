/*
 * Describes one survey question received from the server. It holds the question's text, id, type
 * and UI type, whether it is mandatory, its list of PromoSurveyAnswer choices and an optional
 * valid purchase period. It also holds display data: a header, a selection URL, two gift image
 * strings and a web page state. Every field except the purchase period is final and optional. The
 * getters return the stored references directly, including the answers list.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PromoSurveyQuestionOutput implements OptionalAttribute {

    @Optional
    @SerializedName("question")
    private final String mQuestion;

    // TODO enum
    @Optional
    @SerializedName("type")
    private final String mType;

    /**
     * Plain string constants with the TYPE_ prefix; no code in this class compares them with mType
     * or any other field.
     */
    public static final String TYPE_EXTERNAL_PAGE = "external_page";
    public static final String TYPE_OVERLAY = "overlay_popup";
    public static final String TYPE_DATE_PICKER_OVERLAY = "date_picker_overlay";
    public static final String TYPE_PURCHASE_DATE = "purchase_date";

    @Optional
    @SerializedName("qId")
    private final Integer mQuestionId;

    @Optional
    @SerializedName("mandatory")
    private final Boolean mIsMandatory;

    @Optional
    @SerializedName("answers")
    private final List<PromoSurveyAnswer> mAnswers;

    @SerializedName("validPurchasePeriod")
    private PromoPurchaseDatePeriod mPurchaseDatePeriod;

    public static final String TYPE_FULFILLMENT_CHOICE = "fulfillment_choice";

    @Optional
    @SerializedName("ui_type")
    private final String mUiType;

    @Optional
    @SerializedName("header")
    private final String mHeader;

    @Optional
    @SerializedName("selection_url")
    private final String mSelectionUrl;

    @Optional
    @SerializedName("giftimagepre")
    private final String mGiftImagePre;

    @Optional
    @SerializedName("giftimagepost")
    private final String mGiftImagePost;

    @Optional
    @SerializedName("webpage_state")
    private final String mWebpageState;

    /**
     * The purchase period is the last argument even though its field is declared before mUiType,
     * so positional calls must match this signature.
     */
    public PromoSurveyQuestionOutput(String question, String type, Integer questionId, Boolean isMandatory,
                              List<PromoSurveyAnswer> answers, String ui_type, String header,
                              String selectionUrl, String giftImagePre, String giftImagePost,
                              String webpageState, PromoPurchaseDatePeriod purchaseDatePeriod) {
        mQuestion = question;
        mType = type;
        mQuestionId = questionId;
        mIsMandatory = isMandatory;
        mAnswers = answers;
        mUiType = ui_type;
        mHeader = header;
        mSelectionUrl = selectionUrl;
        mGiftImagePre = giftImagePre;
        mGiftImagePost = giftImagePost;
        mWebpageState = webpageState;
        mPurchaseDatePeriod = purchaseDatePeriod;
    }

    public List<PromoSurveyAnswer> getAnswers() {
        return mAnswers;
    }

    public String getGiftImagePost() {
        return mGiftImagePost;
    }

    public String getGiftImagePre() {
        return mGiftImagePre;
    }

    public String getHeader() {
        return mHeader;
    }

    public PromoPurchaseDatePeriod getPurchaseDatePeriod() {
        return mPurchaseDatePeriod;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public Integer getQuestionId() {
        return mQuestionId;
    }

    public String getSelectionUrl() {
        return mSelectionUrl;
    }

    public String getType() {
        return mType;
    }

    public String getUiType() {
        return mUiType;
    }

    public String getWebpageState() {
        return mWebpageState;
    }

    /**
     * Returns the boxed Boolean, so a missing mandatory key yields null, and unboxing it in a
     * condition would throw.
     */
    public Boolean isMandatory() {
        return mIsMandatory;
    }

    @Override
    public String toString() {
        // Only the question, id, mandatory flag and answers appear; the answers print through the
        // list's own toString, which calls PromoSurveyAnswer.toString on each element.
        return "PromoSurveyQuestionOutput{" +
                "question='" + mQuestion + '\'' +
                ", qId=" + mQuestionId +
                ", isMandatory=" + mIsMandatory +
                ", answers=" + mAnswers +
                '}';
    }
}
