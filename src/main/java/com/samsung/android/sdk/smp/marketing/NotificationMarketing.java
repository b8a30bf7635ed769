/*
 * Holds the parsed content of a notification-style marketing message and decides whether it may be
 * downloaded and shown. The parser fills the public fields. isSupportType and the two filter
 * methods add notification-specific conditions on top of the base checks. clearDisplayedMarketing
 * records a feedback event before the base cleanup runs. getDisplayMeta packs the fields into a
 * Bundle under fixed keys for display.
 */
package com.samsung.android.sdk.smp.marketing;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;


import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.constants.MarketingState;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;

import java.util.ArrayList;

public final class NotificationMarketing extends Marketing {
    /**
     * Folded layout code. isSupportType accepts 1 to 3, and the parser subtracts one from it to
     * index its per-type resource tables.
     */
    public int mFoldedType;
    /**
     * Expanded layout code. isSupportType accepts 1, 2, 4 or 5, and the parser uses it minus one
     * as a table index.
     */
    public int mExpandedType;
    public String mTicker;
    public String mContentTitle;
    public String mContentText;
    public String mSubContentText;
    public String mLargeIconPath;
    public String mSmallIconPath;
    public String mBigPicturePath;
    public String mBannerPicturePath;
    public int mFoldedFlipPeriod;
    public int mFoldedFlipAnim;
    public int mExpandedFlipPeriod;
    public int mExpandedFlipAnim;

    /**
     * Both flipper lists are final, so they are never null. The image step fills them with up to
     * ten frame paths each, in frame-number order.
     */
    public final ArrayList<String> mFoldedFlipperPaths = new ArrayList<>();
    public final ArrayList<String> mExpandedFlipperPaths = new ArrayList<>();
    public boolean mIcon;
    /**
     * May stay null, and getDisplayMeta skips the link keys in that case.
     */
    public ArrayList<MarketingLink> mMarketingLinks;
    public ArrayList<MarketingButton> mButtonLinks;

    public NotificationMarketing(String mid, String displayId, String promotionId, int channelType) {
        super(mid, displayId, promotionId, channelType);
    }

    @Override
    public final boolean isSupportType() {
        if (super.isSupportType()) {
            // Evaluated only after the base check passes. For example, f=2 with e=4 returns true,
            // while f=2 with e=3 or f=4 returns false.
            return mFoldedType > 0 && mFoldedType <= 3 &&
                    (mExpandedType == 1 ||
                            mExpandedType == 2 ||
                            mExpandedType == 4 ||
                            mExpandedType == 5);
        }

        return false;
    }

    @Override
    public final boolean filterBeforeResourceDownload(Context context) {
        // Short-circuits, so the notification setting check runs only when the base filter has
        // already passed.
        return super.filterBeforeResourceDownload(context) && checkNotificationSettingOption(mChannelType, context);
    }

    @Override
    public final boolean filterBeforeDisplay(Context context) {
        // Also returns false when a notification with this display id is already visible to the
        // user.
        return super.filterBeforeDisplay(context) && checkNotificationSettingOption(mChannelType, context) &&
                !DeviceInfoUtil.isNotificationVisible(mDisplayId, context);
    }

    @Override
    public final void clearDisplayedMarketing(Context context) {
        // If the database cannot be opened, the method returns early and the base cleanup at the
        // end is skipped as well.
        DBHandler db = DBHandler.open(context);
        if (db == null) {
            SmpLog.e("NotificationManager", "fail to clear. db open fail");
            return;
        }

        // Feedback is generated only when the stored state is DISPLAYED; any other state goes
        // straight to cleanup.
        if (MarketingState.DISPLAYED.equals(db.getMarketingState(mMid))) {
            // The visibility-based decision is used only when both the app's target SDK and the
            // device are S or later. Otherwise the else branch always reports NONE_REACTION.
            if (DeviceInfoUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                boolean isVisibleToUser =
                        DeviceInfoUtil.isNotificationVisible(mDisplayId, context);
                SmpLog.i("NotificationManager", mMid, "clearDisplayedMarketing. visible to user:" +
                        isVisibleToUser + ", isRedirected:" + db.isMarketingLandingRedirected(mMid));
                // Still visible means NONE_REACTION, and gone without a redirect means CLICKED.
                // Gone with a landing redirect adds no feedback here.
                if (isVisibleToUser) {
                    FeedbackManager.addFeedback(context, mMid, FeedbackEvent.NONE_REACTION, null);
                } else if (!db.isMarketingLandingRedirected(mMid)) {
                    /* notification is gone without a landing redirect: counted as clicked */
                    FeedbackManager.addFeedback(context, mMid, FeedbackEvent.CLICKED, null);
                }
            } else {
                SmpLog.i("NotificationManager", mMid, "clearDisplayedMarketing. generate none_reaction feedback");
                FeedbackManager.addFeedback(context, mMid, FeedbackEvent.NONE_REACTION, null);
            }
        }

        super.clearDisplayedMarketing(context);
        // Closed only after the base cleanup, so the database stays open for the whole state check
        // and feedback step.
        db.close();
    }

    @Override
    public final Bundle getDisplayMeta() {
        // Starts from the base Bundle and adds the notification keys on top of it.
        Bundle bundle = super.getDisplayMeta();
        bundle.putString("ticker", mTicker);
        bundle.putInt("f_type", mFoldedType);
        bundle.putInt("e_type", mExpandedType);
        bundle.putString("content_title", mContentTitle);
        bundle.putString("content_text", mContentText);
        bundle.putString("sub_content_text", mSubContentText);
        bundle.putString("small_icon", mSmallIconPath);
        bundle.putString("large_icon", mLargeIconPath);
        bundle.putString("big_picture", mBigPicturePath);
        bundle.putString("banner", mBannerPicturePath);
        bundle.putBoolean("noti_big_icon", mIcon);

        // The flip keys are written only when frames exist, so an absent f_flip_path or
        // e_flip_path means that layout has no flipper.
        if(!mFoldedFlipperPaths.isEmpty()) {
            bundle.putStringArrayList("f_flip_path", mFoldedFlipperPaths);
            bundle.putInt("f_flip_period", mFoldedFlipPeriod);
            bundle.putInt("f_flip_anim", mFoldedFlipAnim);
        }
        if(!mExpandedFlipperPaths.isEmpty()) {
            bundle.putStringArrayList("e_flip_path", mExpandedFlipperPaths);
            bundle.putInt("e_flip_period", mExpandedFlipPeriod);
            bundle.putInt("e_flip_anim", mExpandedFlipAnim);
        }

        if (mMarketingLinks != null) {
            ArrayList<String> linkArray = new ArrayList<>();
            // Only the first five links are stored, as click_link0 to click_link4. For example,
            // seven links yield click_link0 to click_link4, and link_uris holds those five links'
            // non-empty URIs.
            for (int i = 0; i < 5; i++) {
                if (i < mMarketingLinks.size()) {
                    MarketingLink link = mMarketingLinks.get(i);
                    bundle.putBundle("click_link" + i, link.toBundle());
                    String uri = link.getLinkUri();
                    if (!TextUtils.isEmpty(uri)) {
                        linkArray.add(uri);
                    }
                }
            }

            if (!linkArray.isEmpty()) {
                bundle.putStringArray("link_uris", linkArray.toArray(new String[0]));
            }
        }
        if (mButtonLinks != null) {
            ArrayList<String> buttonArray = new ArrayList<>();
            // Only the first three buttons are written, as noti_button0 to noti_button2. Each
            // holds its title plus at most five click_linkN bundles.
            for (int i = 0; i < 3; i++) {
                if (i < mButtonLinks.size()) {
                    MarketingButton button = mButtonLinks.get(i);
                    Bundle buttonBundle = new Bundle();
                    buttonBundle.putString("title", button.mTitle);
                    for (int j = 0; j < 5 && j < button.mMarketingLinks.size(); j++) {
                        MarketingLink link = button.mMarketingLinks.get(j);
                        buttonBundle.putBundle("click_link" + j, link.toBundle());
                    }
                    bundle.putBundle("noti_button" + i, buttonBundle);

                    for (int j = 0; j < button.mMarketingLinks.size(); j++) {
                        String uri = button.mMarketingLinks.get(j).getLinkUri();
                        if (!TextUtils.isEmpty(uri)) {
                            buttonArray.add(uri);
                        }
                    }
                }
            }
        }
        return bundle;
    }

}
