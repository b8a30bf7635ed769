/*
 * Fills a PopupMarketing from marketing JSON and from an image directory, by overriding three
 * MarketingParser hooks. parseUserData reads the style object and sets mTemplateType. That
 * template type selects the row of PopupConst.TXT_RES and IMG_RES that parseTextContents and
 * parseImageContents walk, so both of those depend on it being set first. mIsBottomVisible, also
 * set there, decides whether button data is read at all. Text tags go through setTxtData and
 * colors go through parseColor. JSON and lookup failures come out as WrongMarketingDataException.
 */
package com.samsung.android.sdk.smp.marketing;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;


import com.samsung.android.sdk.smp.common.constants.MarketingConstants;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidArgumentException;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidReferrerException;
import com.samsung.android.sdk.smp.common.exception.InternalException$WrongMarketingDataException;
import com.samsung.android.sdk.smp.common.util.FileIOUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class PopupMarketingParser extends MarketingParser {
    /**
     * Returns defaultColor when colorStr is null or empty, or when Color.parseColor throws, for
     * example on an unknown name or a malformed hex string. An invalid color therefore never
     * escapes as an exception.
     */
    public static int parseColor(int defaultColor, String colorStr) {
        int parsedColor;
        if (TextUtils.isEmpty(colorStr)) {
            parsedColor = defaultColor;
        } else {
            try {
                parsedColor = Color.parseColor(colorStr);
            } catch (Exception e) {
                parsedColor = defaultColor;
            }
        }
        return parsedColor;
    }

    /**
     * Copies the text resource named by tag into popupMarketing. For "body", the value goes
     * through applyLRMUnicode and is converted from HTML into mBodyText. For "web", the value is
     * stored raw as mWebUrl. Any other tag is ignored. A missing key makes getString throw
     * JSONException, which parseTextContents turns into WrongMarketingDataException.
     */
    public static void setTxtData(PopupMarketing popupMarketing, JSONObject jsonRoot, String tag)
            throws JSONException, InternalException$InvalidArgumentException, InternalException$WrongMarketingDataException {
        if (jsonRoot == null || TextUtils.isEmpty(tag)) {
            throw new InternalException$InvalidArgumentException();
        }
        if ("body".equals(tag)) {
            String jsonBody = jsonRoot.getString("body");
            String processedBody = MarketingParser.applyLRMUnicode(jsonBody, true);
            try {
                // A failure inside Html.fromHtml becomes WrongMarketingDataException. Returning
                // here skips the "web" check, which could not match a "body" tag anyway.
                popupMarketing.mBodyText = Html.fromHtml(processedBody);
                return;
            } catch (Exception e) {
                throw new InternalException$WrongMarketingDataException();
            }
        }
        if ("web".equals(tag)) {
            popupMarketing.mWebUrl = jsonRoot.getString(tag);
        }
    }

    /**
     * Resolves the image files the template needs inside the message's image directory. Only the
     * "popupmain" tag is looked up; other tags in the row are only checked to be non-empty. An
     * empty directory or tag throws InvalidArgumentException. A main image with none of the
     * IMAGE_FILE_EXTENSIONS throws WrongMarketingDataException.
     */
    @Override
    public final void parseImageContents(Context context, Marketing marketing) throws InternalException$WrongMarketingDataException, InternalException$InvalidArgumentException {
        if (context == null) {
            throw new InternalException$InvalidArgumentException();
        }
        String mUid = marketing.mMid;
        String dir = MarketingManager.getImgDirectory(context, mUid);
        PopupMarketing popupMarketing = (PopupMarketing) marketing;
        // Template types start at 1, so template 1 reads row 0. A type outside the table's range
        // throws ArrayIndexOutOfBoundsException, which is not caught here.
        int typeIndex = popupMarketing.mTemplateType - 1;
        for (String tag : MarketingConstants.PopupConst.IMG_RES[typeIndex]) {
            if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(tag)) {
                if ("popupmain".equals(tag)) {
                    String path = FileIOUtil.findCertainExtension(dir, tag, MarketingConstants.IMAGE_FILE_EXTENSIONS);
                    if (path == null) {
                        throw new InternalException$WrongMarketingDataException();
                    }
                    popupMarketing.mMainImagePath = path;
                }
            } else {
                throw new InternalException$InvalidArgumentException();
            }
        }
    }

    /**
     * Reads the "pop" object and applies each text tag of the template through setTxtData. When
     * the bottom area is visible, it also reads the button texts and links. btn1 is required and
     * btn2 is optional. Each button's links must pass MarketingLink.isValid with "2", or the
     * message is rejected. Every JSONException, including a missing "pop" or "btn1", is logged and
     * rethrown as WrongMarketingDataException.
     */
    @Override
    public final void parseTextContents(Context context, Marketing marketing, JSONObject jsonRoot) throws InternalException$WrongMarketingDataException, InternalException$InvalidArgumentException, InternalException$InvalidReferrerException {
        String mUid = marketing.mMid;
        if (jsonRoot == null) {
            throw new InternalException$InvalidArgumentException();
        }
        PopupMarketing popupMarketing = (PopupMarketing) marketing;
        try {
            JSONObject json = jsonRoot.getJSONObject("pop");
            int typeIndex = popupMarketing.mTemplateType - 1;
            for (String tag : MarketingConstants.PopupConst.TXT_RES[typeIndex]) {
                setTxtData(popupMarketing, json, tag);
            }
            if (popupMarketing.mIsBottomVisible) {
                JSONObject jsonBtn1 = json.getJSONObject("btn1");
                String mBtnText1 = jsonBtn1.getString("text");
                // Button labels are cut to their first 10 characters: a 14-character label keeps
                // characters 0 to 9, while a 7-character label is kept whole.
                int mBtnMaxTextLength = 10;
                popupMarketing.mButton1Text = mBtnText1.length() > mBtnMaxTextLength
                        ? mBtnText1.substring(0, mBtnMaxTextLength) : mBtnText1;
                popupMarketing.mButton1Links = MarketingLink.parse(context, mUid, jsonBtn1);
                if (!MarketingLink.isValid("2", popupMarketing.mButton1Links)) {
                    SmpLog.e("MarketingParser", mUid, "fail to parse resource. invalid landing page");
                    throw new InternalException$WrongMarketingDataException();
                }
                // optJSONObject returns null when "btn2" is absent, so a one-button popup leaves
                // mButton2Text and mButton2Links unset.
                JSONObject jsonBtn2 = json.optJSONObject("btn2");
                if (jsonBtn2 != null) {
                    String mBtnText2 = jsonBtn2.getString("text");
                    int mBtnMaxTextLength2 = 10;
                    popupMarketing.mButton2Text = mBtnText2.length() > mBtnMaxTextLength2
                            ? mBtnText2.substring(0, mBtnMaxTextLength2) : mBtnText2;
                    popupMarketing.mButton2Links = MarketingLink.parse(context, mUid, jsonBtn2);
                    if (!MarketingLink.isValid("2", popupMarketing.mButton2Links)) {
                        SmpLog.e("MarketingParser", mUid, "fail to parse resource. invalid landing page");
                        throw new InternalException$WrongMarketingDataException();
                    }
                }
            }
        } catch (JSONException e) {
            SmpLog.e("MarketingParser", mUid, "invalid resource file. " + e.toString());
            throw new InternalException$WrongMarketingDataException();
        }
    }

    /**
     * Runs the base parsing first, then reads the popup flags and colors from mStyle. "pop" is
     * required through getInt. "bottom" and "close" default to 1, so a missing key leaves the
     * bottom area or close button visible, and "btnalign" defaults to 1. Any exception, including
     * a null mStyle, is logged and becomes WrongMarketingDataException.
     */
    @Override
    public final void parseUserData(Context context, Marketing marketing, JSONObject jsonRoot) throws InternalException$WrongMarketingDataException {
        super.parseUserData(context, marketing, jsonRoot);
        PopupMarketing popupMarketing = (PopupMarketing) marketing;
        try {
            popupMarketing.mIsDisturbOn = 1 == jsonRoot.optInt("disturb", 0);
            String mMid = popupMarketing.mMid;
            // A message counts as a test message when its type is "test" or its mid ends in "test"
            // in any letter case, for example "A1_Test". Test messages get mIsDisturbOn true
            // whatever "disturb" holds.
            boolean isTestMessage = "test".equals(popupMarketing.mMsgType)
                    || (mMid != null && mMid.toLowerCase().endsWith("test"));
            if (isTestMessage) {
                popupMarketing.mIsDisturbOn = true;
            }
            JSONObject popupStyle = popupMarketing.mStyle;
            popupMarketing.mTemplateType = popupStyle.getInt("pop");
            popupMarketing.mIsBottomVisible = 1 == popupStyle.optInt("bottom", 1);
            boolean closeButtonVisible = true;
            if (1 != popupStyle.optInt("close", 1)) {
                closeButtonVisible = false;
            }
            popupMarketing.mIsCloseButtonVisible = closeButtonVisible;
            popupMarketing.mButtonAlign = popupStyle.optInt("btnalign", 1);
            JSONObject popupColor = popupStyle.optJSONObject("color");
            // default colors: background, bottom, text, button text, line
            if (popupColor == null) {
                // With no color object, each field takes the same default that parseColor falls
                // back on below.
                popupMarketing.mBackgroudColor = -328966;
                popupMarketing.mBottomColor = -657931;
                popupMarketing.mTextColor = -570425344;
                popupMarketing.mButtonTextColor = -570425344;
                popupMarketing.mLineColor = -1644826;
            } else {
                // Each color falls back on its own default when its key is missing, empty or
                // unparsable. A color object holding only "bg" therefore still yields the other
                // four defaults.
                popupMarketing.mBackgroudColor = parseColor(-328966, popupColor.optString("bg"));
                popupMarketing.mBottomColor = parseColor(-657931, popupColor.optString("bottom"));
                popupMarketing.mTextColor = parseColor(-570425344, popupColor.optString("text"));
                popupMarketing.mButtonTextColor = parseColor(-570425344, popupColor.optString("btntext"));
                popupMarketing.mLineColor = parseColor(-1644826, popupColor.optString("line"));
            }
        } catch (Exception e) {
            SmpLog.w("MarketingParser", marketing.mMid, "invalid userdata. " + e.toString());
            throw new InternalException$WrongMarketingDataException();
        }
    }
}
