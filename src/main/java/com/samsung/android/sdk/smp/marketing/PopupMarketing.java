/*
 * Holds the parsed content of a popup marketing message and gates it on the overlay setting, the
 * foreground-service permission and the notification setting. The same check runs before resources
 * are downloaded and again before display. getDisplayMeta packs the template, layout, color, text
 * and button fields into a Bundle for the popup view.
 */
package com.samsung.android.sdk.smp.marketing;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spanned;
import android.text.TextUtils;


import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;

import java.util.ArrayList;

public final class PopupMarketing extends Marketing {
    public int mTemplateType;
    public boolean mIsBottomVisible;
    public boolean mIsCloseButtonVisible;
    public int mButtonAlign;
    public boolean mIsDisturbOn;

    /**
     * Colors are kept as ints and are passed to the Bundle unchanged.
     */
    public int mBackgroudColor;
    public int mBottomColor;
    public int mButtonTextColor;
    public int mTextColor;
    public int mLineColor;

    public String mWebUrl;
    /**
     * Styled body text, which is stored with putCharSequence so its spans are kept.
     */
    public Spanned mBodyText;
    public String mButton1Text;
    public ArrayList<MarketingLink> mButton1Links;
    public String mButton2Text;
    public ArrayList<MarketingLink> mButton2Links;

    public String mMainImagePath;

    public PopupMarketing(String mid, String displayId, String promotionId, int channelType) {
        super(mid, displayId, promotionId,channelType);
    }

    @Override
    public final boolean isSupportType() {
        if (super.isSupportType()) {
            // Only template types 1 to 4 are accepted, and only after the base check passes.
            return (mTemplateType >= 1 &&
                    mTemplateType <= 4);
        }

        return false;
    }

    @Override
    public final boolean filterBeforeResourceDownload(Context context) {
        return super.filterBeforeResourceDownload(context) && isPopupOverlayAvailable(context);
    }

    @Override
    public final boolean filterBeforeDisplay(Context context) {
        return super.filterBeforeDisplay(context) && isPopupOverlayAvailable(context);
    }

    /**
     * Both failing permission checks mark the marketing failed with DISABLE_POPUP_OPTION and
     * return false. When they pass, the result comes from the notification setting check.
     */
    public final boolean isPopupOverlayAvailable(Context context) {
        if (!Settings.canDrawOverlays(context)) {
            SmpLog.e("PopupMarketing", mMid, "cannot show popup : disabled window overlay option");
            setToFail(context, FeedbackEvent.DISABLE_POPUP_OPTION, null);
            return false;
        } else if (DeviceInfoUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.P) {
            int fourGroundState =
                context.getPackageManager().checkPermission(permission.FOREGROUND_SERVICE, context.getPackageName());
            if (fourGroundState != PackageManager.PERMISSION_GRANTED) {
                SmpLog.e("PopupMarketing", mMid, "cannot show popup : disabled fourground service");
                setToFail(context, FeedbackEvent.DISABLE_POPUP_OPTION, null);
                return false;
            }
        }

        return checkNotificationSettingOption(mChannelType, context);
    }

    @Override
    public final Bundle getDisplayMeta() {
        Bundle bundle = super.getDisplayMeta();
        bundle.putInt("template_type", mTemplateType);
        bundle.putBoolean("bottom_visible", mIsBottomVisible);
        bundle.putBoolean("close_visible", mIsCloseButtonVisible);
        bundle.putInt("btn_align", mButtonAlign);
        bundle.putInt("color_bg", mBackgroudColor);
        bundle.putInt("color_bottom", mBottomColor);
        bundle.putInt("color_btn_text", mButtonTextColor);
        bundle.putInt("color_body", mTextColor);
        bundle.putInt("color_line", mLineColor);
        bundle.putCharSequence("body_text", mBodyText);
        bundle.putString("web", mWebUrl);
        bundle.putString("btn1_text", mButton1Text);
        bundle.putString("btn2_text", mButton2Text);
        bundle.putString("img_main", mMainImagePath);

        // Both buttons share one link_uris array, with button 1's URIs first.
        ArrayList<String> linkArray = new ArrayList<>();
        if (mButton1Links != null) {
            // Each button stores at most five links. For example, 2 links on button 1 and 3 on
            // button 2 give btn1_link0 to btn1_link1, btn2_link0 to btn2_link2, and up to five
            // URIs.
            for (int i = 0; i < 5; i++) {
                if (i < mButton1Links.size()) {
                    MarketingLink link = mButton1Links.get(i);
                    bundle.putBundle("btn1_link" + i, link.toBundle());
                    String uri = link.getLinkUri();
                    if (!TextUtils.isEmpty(uri)) {
                        linkArray.add(uri);
                    }
                }
            }
        }

        if (mButton2Links != null) {
            for (int i = 0; i < 5; i++) {
                if (i < mButton2Links.size()) {
                    MarketingLink link = mButton2Links.get(i);
                    bundle.putBundle("btn2_link" + i, link.toBundle());
                    String uri = link.getLinkUri();
                    if (!TextUtils.isEmpty(uri)) {
                        linkArray.add(uri);
                    }
                }
            }
        }

        // link_uris is written only when at least one link has a non-empty URI.
        if (!linkArray.isEmpty()) {
            bundle.putStringArray("link_uris", linkArray.toArray(new String[0]));
        }

        bundle.putBoolean("disturb", mIsDisturbOn);

        return bundle;
    }
}
