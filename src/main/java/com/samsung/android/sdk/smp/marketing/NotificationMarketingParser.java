/*
 * Fills a NotificationMarketing from server JSON in three steps. parseUserData reads the folded
 * and expanded type codes and the flip timing. parseTextContents reads the ticker, the text fields
 * and the links. parseImageContents resolves the downloaded image files. The type codes set in the
 * first step are used minus one as indexes into the MarketingConstants tables, so the text and
 * image steps depend on it. Malformed data is logged and reported as WrongMarketingDataException.
 */
package com.samsung.android.sdk.smp.marketing;

import android.content.Context;
import android.text.TextUtils;


import com.samsung.android.sdk.smp.common.constants.MarketingConstants;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidArgumentException;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidReferrerException;
import com.samsung.android.sdk.smp.common.exception.InternalException$WrongMarketingDataException;
import com.samsung.android.sdk.smp.common.util.FileIOUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationMarketingParser extends MarketingParser {

    @Override
    public final void parseUserData(Context context, Marketing marketing, JSONObject userdata) throws InternalException$WrongMarketingDataException {
        // The base fields are parsed first. The style object read below comes from the marketing
        // object, not from userdata.
        super.parseUserData(context, marketing, userdata);

        String mid = marketing.mMid;
        NotificationMarketing notimarketing = (NotificationMarketing) marketing;

        try {
            // A null style, or a missing or non-integer "f" or "e", is caught by the catch-all
            // below and becomes WrongMarketingDataException.
            JSONObject style = notimarketing.mStyle;

            notimarketing.mFoldedType = style.getInt("f");
            notimarketing.mExpandedType = style.getInt("e");
            // The icon flag defaults to true when the key is absent.
            notimarketing.mIcon = userdata.optBoolean("icon", true);

            JSONObject flipAnim = userdata.optJSONObject("fa");

            // Expanded type 5 requires "fp" with a positive "e". For example, {"fp":{"e":0}} is
            // rejected. The animation is optional, and if "fa" is missing the field keeps its
            // default of 0.
            if (notimarketing.mExpandedType == 5) {
                notimarketing.mExpandedFlipPeriod = userdata.getJSONObject("fp").getInt("e");
                if(notimarketing.mExpandedFlipPeriod <= 0) {
                    SmpLog.e("MarketingParser", mid, "invalid flipping period");
                    throw new InternalException$WrongMarketingDataException();
                }

                if (flipAnim != null) {
                    notimarketing.mExpandedFlipAnim = flipAnim.optInt("e");
                }
            }
            // Folded type 3 requires a positive "fp"."f" in the same way, and its animation is
            // read from "fa"."f".
            if (notimarketing.mFoldedType == 3) {
                notimarketing.mFoldedFlipPeriod = userdata.getJSONObject("fp").getInt("f");
                if(notimarketing.mFoldedFlipPeriod <= 0) {
                    SmpLog.e("MarketingParser", mid, "invalid flipping period");
                    throw new InternalException$WrongMarketingDataException();
                }

                if (flipAnim != null ) {
                    notimarketing.mFoldedFlipAnim = flipAnim.optInt("f");
                }
            }
        } catch (Exception e) {
            SmpLog.e("MarketingParser", mid, "invalid userdata. " + e.toString());
            throw new InternalException$WrongMarketingDataException();
        }
    }

    @Override
    public final void parseTextContents(Context context, Marketing marketing, JSONObject resource) throws InternalException$WrongMarketingDataException, InternalException$InvalidArgumentException, InternalException$InvalidReferrerException {
        String mid = marketing.mMid;

        // A null resource is reported as InvalidArgumentException, not as bad marketing data.
        if (resource == null) {
            throw new InternalException$InvalidArgumentException();
        }

        try {
            NotificationMarketing notimarketing = (NotificationMarketing) marketing;

            // The ticker is required, and any newlines in it are replaced by spaces.
            notimarketing.mTicker = resource.getString("ticker").replaceAll("\n"," ");

            // The type code is used minus one as the index. For example, folded type 2 reads
            // FOLDED_TXT_RES[1].
            for (String res : MarketingConstants.NotificationConst.FOLDED_TXT_RES[notimarketing.mFoldedType - 1]) {
                setTxtData(notimarketing, resource, res);
            }

            for (String res : MarketingConstants.NotificationConst.EXPANDED_TXT_RES[notimarketing.mExpandedType - 1]) {
                setTxtData(notimarketing, resource, res);
            }

            ArrayList<MarketingLink> links = MarketingLink.parse(context, mid, resource);
            // The parsed links must pass MarketingLink.isValid with "1", otherwise parsing fails.
            if (MarketingLink.isValid("1", links)) {
                notimarketing.mMarketingLinks = links;
            } else {
                SmpLog.e("MarketingParser", mid, "fail to parse resource. invalid landing page");
                throw new InternalException$WrongMarketingDataException();
            }

            // Button links are stored without a validity check here.
            notimarketing.mButtonLinks = MarketingButton.parse(context, mid, resource);
        } catch (JSONException e) {
            SmpLog.e("MarketingParser", mid, "fail to parse resource. " + e.toString());
            throw new InternalException$WrongMarketingDataException();
        }
    }

    /**
     * Maps one resource key to its text field, and unknown keys are ignored. contentTitle and
     * contentText are required because getString throws when they are missing. subContentText is
     * optional and passes null to applyLRMUnicode when absent.
     */
    public static void setTxtData(NotificationMarketing marketing, JSONObject txt, String key) throws JSONException, InternalException$InvalidArgumentException {
        if (txt == null || TextUtils.isEmpty(key)) {
            throw new InternalException$InvalidArgumentException();
        }

        switch (key) {
            case "contentTitle":
                marketing.mContentTitle = applyLRMUnicode(txt.getString(key), false);
                break;

            case "contentText":
                marketing.mContentText = applyLRMUnicode(txt.getString(key), false);
                break;

            case "subContentText":
                marketing.mSubContentText = applyLRMUnicode(txt.optString(key, null), false);
                break;

            default:
                break;
        }
    }

    @Override
    public final void parseImageContents(Context context, Marketing marketing) throws InternalException$WrongMarketingDataException, InternalException$InvalidArgumentException {
        if (context == null) {
            throw new InternalException$InvalidArgumentException();
        }

        // Images are looked up in this marketing's own directory.
        String imgDir = MarketingManager.getImgDirectory(context, marketing.mMid);
        NotificationMarketing notimarketing = (NotificationMarketing) marketing;

        // Uses the same minus-one indexing as the text step, over the image resource tables.
        for (String res : MarketingConstants.NotificationConst.FOLDED_IMG_RES[notimarketing.mFoldedType - 1]) {
            setImgData(imgDir, notimarketing, res);
        }

        for (String res : MarketingConstants.NotificationConst.EXPANDED_IMG_RES[notimarketing.mExpandedType - 1]) {
            setImgData(imgDir, notimarketing, res);
        }
    }

    /**
     * Resolves one image key to a file path with any of the accepted image extensions. An empty
     * directory or key is rejected as InvalidArgumentException.
     */
    public static void setImgData(String imgDir, NotificationMarketing marketing, String key) throws InternalException$WrongMarketingDataException, InternalException$InvalidArgumentException {
        if (TextUtils.isEmpty(imgDir) || TextUtils.isEmpty(key)) {
            throw new InternalException$InvalidArgumentException();
        }

        if ("flip_f".equals(key) || "flip_e".equals(key)) {
            // Flip keys look for numbered files key1 to key10 and stop at the first gap. For
            // example, with flip_f1 and flip_f2 present and flip_f3 missing, two paths are stored
            // and flip_f4 is never checked. A missing first frame is an error.
            for(int i = 1 ; i <= 10 ; i++) {
                String path = FileIOUtil.findCertainExtension(imgDir, key + i, MarketingConstants.IMAGE_FILE_EXTENSIONS);

                if (path == null) {
                    if (i == 1) {
                        throw new InternalException$WrongMarketingDataException();
                    }
                    break;
                }

                if ("flip_f".equals(key)) {
                    marketing.mFoldedFlipperPaths.add(path);
                } else {
                    marketing.mExpandedFlipperPaths.add(path);
                }
            }

        } else {
            String path = FileIOUtil.findCertainExtension(imgDir, key, MarketingConstants.IMAGE_FILE_EXTENSIONS);
            // largeIcon and smallIcon may be stored as null. For every other key a missing file
            // fails. A found file for a key other than bigPicture or banner is not stored.
            if ("largeIcon".equals(key)) {
                marketing.mLargeIconPath = path;
            } else if ("smallIcon".equals(key)) {
                marketing.mSmallIconPath = path;
            } else if(path == null) {
                throw new InternalException$WrongMarketingDataException();
            } else if ("bigPicture".equals(key)) {
                marketing.mBigPicturePath = path;
            } else if ("banner".equals(key)) {
                marketing.mBannerPicturePath = path;
            }
        }
    }
}
