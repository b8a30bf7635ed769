package com.samsung.android.sdk.smp.display;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.samsung.android.sdk.smp.SmpPopupService;
import com.samsung.android.sdk.smp.SmpReceiver;
import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.exception.InternalException$ImageDecodingException;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidArgumentException;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.ecomm.R;

import java.util.ArrayList;

/**
 * Fills an inflated popup view from the message bundle. Types 1 to 3 are native layouts: 1 is body
 * text, 2 is the main image, 3 is both. Type 4 loads a web page. The three SmpPopupService
 * references serve separate roles: button clicks, display results, and the dimmed background view.
 */
public final class PopupViewInflater {
    public final SmpPopupService mBackgroundHandler;
    public final SmpPopupService mButtonListener;
    public final String mMid;
    public FrameLayout mPopupLayout;
    public View mPopupMarginBottom;
    public View mPopupMarginTop;
    public final SmpPopupService mResultHandler;
    public final int mType;
    public final WindowManager mWindowManager;

    public PopupViewInflater(int i, String str, WindowManager windowManager, SmpPopupService smpPopupService, SmpPopupService smpPopupService2, SmpPopupService smpPopupService3) {
        this.mType = i;
        this.mMid = str;
        this.mWindowManager = windowManager;
        this.mButtonListener = smpPopupService;
        this.mResultHandler = smpPopupService2;
        this.mBackgroundHandler = smpPopupService3;
    }

    /**
     * Despite the name, the result is used as the height of the top and bottom spacer rows. Type 1
     * always gets 15% of the screen height, so 2000 px gives 300 px for each row. Type 3 gets the
     * same only in portrait; orientation 2 is landscape and gives 0. All other types get 0.
     */
    public final int getPopupHorizontalMarginByType(int i) {
        WindowManager windowManager = this.mWindowManager;
        if (i == 1) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            return (displayMetrics.heightPixels * 15) / 100;
        } else if (i != 3) {
            return 0;
        } else {
            if (2 == Resources.getSystem().getConfiguration().orientation) {
                return 0;
            }
            DisplayMetrics displayMetrics2 = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics2);
            return (displayMetrics2.heightPixels * 15) / 100;
        }
    }

    public final void inflateView(View view, final Bundle bundle) throws InternalException$InvalidArgumentException, InternalException$ImageDecodingException {
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.ppmt_pop_layout);
        this.mPopupLayout = frameLayout;
        frameLayout.setBackgroundColor(bundle.getInt("color_bg", -328966));
        int i = this.mType;
        int popupHorizontalMarginByType = getPopupHorizontalMarginByType(i);
        this.mPopupMarginTop = view.findViewById(R.id.ppmt_pop_layout_margin_top);
        this.mPopupMarginBottom = view.findViewById(R.id.ppmt_pop_layout_margin_bottom);
        this.mPopupMarginTop.setLayoutParams(new TableRow.LayoutParams(-1, popupHorizontalMarginByType));
        this.mPopupMarginBottom.setLayoutParams(new TableRow.LayoutParams(-1, popupHorizontalMarginByType));
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.ppmt_pop_close_btn);
        // For right-to-left languages the close button moves to the top-left corner, since gravity
        // 51 is TOP | LEFT. Visibility 0 and 8 are VISIBLE and GONE.
        if (bundle.getBoolean("close_visible")) {
            if (DeviceInfoUtil.isArabicStyleLanguage()) {
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) imageButton.getLayoutParams();
                layoutParams2.gravity = 51;
                imageButton.setLayoutParams(layoutParams2);
            }
            imageButton.setVisibility(0);
            imageButton.setOnClickListener(new View.OnClickListener() { // from class: com.samsung.android.sdk.smp.display.PopupViewInflater.1
                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    SmpPopupService smpPopupService = PopupViewInflater.this.mButtonListener;
                    smpPopupService.sendBroadcast(DisplayManager.getDeleteIntent(smpPopupService, smpPopupService.mMid, "2", smpPopupService.mDisplayId));
                    smpPopupService.stopSelf(smpPopupService.mStartId);
                }
            });
        } else {
            imageButton.setVisibility(8);
        }
        if (bundle.getBoolean("bottom_visible")) {
            String string = bundle.getString("btn1_text");
            final ArrayList<Bundle> linkList = DisplayManager.getLinkList(bundle, "btn1_link");
            String string2 = bundle.getString("btn2_text");
            final ArrayList<Bundle> linkList2 = DisplayManager.getLinkList(bundle, "btn2_link");
            int i2 = bundle.getInt("btn_align", 1);
            // Button 1 needs both text and at least one link. Button 2 is optional, but if it has
            // text it must also have a link.
            if (TextUtils.isEmpty(string) || linkList.size() <= 0 || (!TextUtils.isEmpty(string2) && linkList2.size() <= 0)) {
                SmpLog.e("PopupViewInflater", "fail to display. invalid links");
                throw new InternalException$InvalidArgumentException();
            }
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ppmt_pop_bottom1);
            // Alignment 4 with two buttons puts each button in its own bottom row. Otherwise both
            // share one row, and a lone button is forced to alignment 2.
            if (i2 != 4 || TextUtils.isEmpty(string2)) {
                if (TextUtils.isEmpty(string2)) {
                    i2 = 2;
                }
                initBottomLayout(linearLayout, bundle, string, linkList, string2, linkList2, i2);
            } else {
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ppmt_pop_bottom2);
                initBottomLayout(linearLayout, bundle, string, linkList, null, null, i2);
                initBottomLayout(linearLayout2, bundle, string2, linkList2, null, null, i2);
            }
        }
        SmpPopupService smpPopupService = this.mBackgroundHandler;
        // The web template starts with a transparent background and a hidden popup. Both are shown
        // only once the page finishes loading without error, and success is reported from there
        // rather than at the end of this method.
        if (4 == i) {
            View view2 = smpPopupService.mView;
            if (view2 != null) {
                view2.setBackgroundColor(0);
            }
            this.mPopupLayout.setVisibility(8);
            final String string3 = bundle.getString("web");
            if (!TextUtils.isEmpty(string3)) {
                WebView webView = (WebView) view.findViewById(R.id.ppmt_pop_webview);
                webView.setWebViewClient(new WebViewClient() { // from class: com.samsung.android.sdk.smp.display.PopupViewInflater.2
                    // Set by the first error so only one failure is reported. It also stops a
                    // later onPageFinished from showing the popup or reporting success.
                    private boolean mErrorReceived = false;

                    private void handleError(int i3, CharSequence charSequence) {
                        SmpPopupService smpPopupService2 = PopupViewInflater.this.mResultHandler;
                        SmpLog.w("PopupViewInflater", PopupViewInflater.this.mMid, "fail to display. error code:" + i3 + " " + ((Object) charSequence));
                        if (!this.mErrorReceived) {
                            // Codes -3, -9, -10, -11, -12 and -14 are WebViewClient's unsupported
                            // auth scheme, redirect loop, unsupported scheme, SSL handshake, bad
                            // URL and file not found. They fail the display for good as
                            // CONSUME_FAIL with a "C" code, so -11 gives "C-11".
                            if (i3 != -14 && i3 != -3) {
                                switch (i3) {
                                    case -12:
                                    case -11:
                                    case -10:
                                    case -9:
                                        break;
                                    default: {
                                        // Other errors are reported as retryable instead of failing the display
                                        Context applicationContext = smpPopupService2.getApplicationContext();
                                        Intent intent = new Intent(applicationContext, SmpReceiver.class);
                                        intent.setAction("com.samsung.android.sdk.smp.HANDLE_DISPLAY_RESULT");
                                        intent.putExtra("display_result", "fail_but_retry");
                                        intent.putExtra("mid", smpPopupService2.mMid);
                                        intent.putExtra("is_first_display", smpPopupService2.mIsFirstDisplay);
                                        applicationContext.sendBroadcast(intent);
                                        smpPopupService2.stopSelf(smpPopupService2.mStartId);
                                        this.mErrorReceived = true;
                                        return;
                                    }
                                }
                            }
                            smpPopupService2.displayFail(FeedbackEvent.CONSUME_FAIL, "C" + i3);
                            this.mErrorReceived = true;
                        }
                    }

                    @Override // android.webkit.WebViewClient
                    public final void onPageFinished(WebView webView2, String str) {
                        super.onPageFinished(webView2, str);
                        if (!this.mErrorReceived) {
                            SmpPopupService smpPopupService2 = PopupViewInflater.this.mBackgroundHandler;
                            View view3 = smpPopupService2.mView;
                            if (view3 != null) {
                                // Alpha 99 of 255 dims the screen behind the popup to roughly 39%
                                // black.
                                view3.setBackgroundColor(Color.argb(99, 0, 0, 0));
                            }
                            PopupViewInflater.this.mPopupLayout.setVisibility(0);
                            PopupViewInflater.this.mResultHandler.displaySuccess(bundle);
                        }
                    }

                    @Override // android.webkit.WebViewClient
                    @TargetApi(23)
                    public final void onReceivedError(WebView webView2, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                        // This overload also fires for sub-resources, so one failed image or
                        // script fails the whole popup. The super call also forwards main-frame
                        // errors to the older overload, so a single failure can reach handleError
                        // twice; mErrorReceived keeps it to one report.
                        super.onReceivedError(webView2, webResourceRequest, webResourceError);
                        handleError(webResourceError.getErrorCode(), webResourceError.getDescription());
                    }

                    @Override // android.webkit.WebViewClient
                    public final void onReceivedError(WebView webView2, int i3, String str, String str2) {
                        super.onReceivedError(webView2, i3, str, str2);
                        handleError(i3, str);
                    }
                });
                webView.loadUrl(string3);
                webView.getSettings().setJavaScriptEnabled(true);
                return;
            }
            SmpLog.e("PopupViewInflater", this.mMid, "fail to display. url not found");
            throw new InternalException$InvalidArgumentException();
        }
        // Per-type content. A missing body text or image is logged by the helpers below.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    initializeBodyText(view, bundle);
                    initializeMainImage(view, bundle);
                }
            } else {
                initializeMainImage(view, bundle);
            }
        } else {
            initializeBodyText(view, bundle);
        }
        View view3 = smpPopupService.mView;
        if (view3 != null) {
            view3.setBackgroundColor(Color.argb(99, 0, 0, 0));
        }
        this.mResultHandler.displaySuccess(bundle);
    }

    /**
     * Builds one bottom button row. In right-to-left languages the first button goes in the
     * button2 slot and the second in button1, which mirrors their order. Alignment 4 only arrives
     * here with str2 null.
     */
    public final void initBottomLayout(LinearLayout linearLayout, Bundle bundle, String str, final ArrayList<Bundle> arrayList, String str2, final ArrayList<Bundle> arrayList2, int i) {
        int i2 = bundle.getInt("color_bottom", -657931);
        int i3 = bundle.getInt("color_line", -1644826);
        int i4 = bundle.getInt("color_btn_text", -570425344);
        linearLayout.setVisibility(0);
        linearLayout.setBackgroundColor(i2);
        linearLayout.findViewById(R.id.ppmt_pop_line).setBackgroundColor(i3);
        TextView textView = DeviceInfoUtil.isArabicStyleLanguage() ? (TextView) linearLayout.findViewById(R.id.ppmt_pop_button2_text) : (TextView) linearLayout.findViewById(R.id.ppmt_pop_button1_text);
        View linearLayout2 = DeviceInfoUtil.isArabicStyleLanguage() ? (LinearLayout) linearLayout.findViewById(R.id.ppmt_pop_button2) : (LinearLayout) linearLayout.findViewById(R.id.ppmt_pop_button1);
        textView.setText(str);
        textView.setTextColor(i4);
        linearLayout2.setVisibility(0);
        linearLayout2.setOnClickListener(new View.OnClickListener() { // from class: com.samsung.android.sdk.smp.display.PopupViewInflater.3
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SmpPopupService smpPopupService = PopupViewInflater.this.mButtonListener;
                smpPopupService.sendBroadcast(DisplayManager.getClickIntent(smpPopupService, smpPopupService.mMid, smpPopupService.mIsPLink, arrayList));
                smpPopupService.stopSelf(smpPopupService.mStartId);
            }
        });
        // Alignments 2 and 4 stretch the first button across the row, using MATCH_PARENT with
        // weight 1.
        if (i == 2 || i == 4) {
            linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
        }
        if (!TextUtils.isEmpty(str2)) {
            TextView textView2 = DeviceInfoUtil.isArabicStyleLanguage() ? (TextView) linearLayout.findViewById(R.id.ppmt_pop_button1_text) : (TextView) linearLayout.findViewById(R.id.ppmt_pop_button2_text);
            View linearLayout3 = DeviceInfoUtil.isArabicStyleLanguage() ? (LinearLayout) linearLayout.findViewById(R.id.ppmt_pop_button1) : (LinearLayout) linearLayout.findViewById(R.id.ppmt_pop_button2);
            // The text comes from the bundle, not from str2. This branch runs only in the
            // shared-row layout, where str2 holds that same bundle value.
            textView2.setText(bundle.getString("btn2_text"));
            textView2.setTextColor(i4);
            linearLayout3.setVisibility(0);
            linearLayout3.setOnClickListener(new View.OnClickListener() { // from class: com.samsung.android.sdk.smp.display.PopupViewInflater.4
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    SmpPopupService smpPopupService = PopupViewInflater.this.mButtonListener;
                    smpPopupService.sendBroadcast(DisplayManager.getClickIntent(smpPopupService, smpPopupService.mMid, smpPopupService.mIsPLink, arrayList2));
                    smpPopupService.stopSelf(smpPopupService.mStartId);
                }
            });
            LinearLayout linearLayout4 = (LinearLayout) linearLayout.findViewById(R.id.ppmt_pop_button_layout);
            // Alignment 1 packs both buttons to the right (gravity 5) and alignment 3 to the left
            // (gravity 3), each with the spacer margins shown. Alignment 2 stretches both halves
            // and shows a centre divider in the line colour.
            if (i != 1) {
                if (i == 2) {
                    linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
                    View findViewById = linearLayout.findViewById(R.id.ppmt_pop_line_for_centeralign);
                    findViewById.setVisibility(0);
                    findViewById.setBackgroundColor(i3);
                    return;
                } else if (i != 3) {
                    return;
                } else {
                    linearLayout4.setGravity(3);
                    linearLayout.findViewById(R.id.ppmt_pop_button_margin1).setVisibility(0);
                    linearLayout.findViewById(R.id.ppmt_pop_button_margin2).setVisibility(0);
                    linearLayout.findViewById(R.id.ppmt_pop_button_margin3).setVisibility(0);
                    return;
                }
            }
            linearLayout4.setGravity(5);
            linearLayout.findViewById(R.id.ppmt_pop_button_margin1).setVisibility(0);
            linearLayout.findViewById(R.id.ppmt_pop_button_margin2).setVisibility(0);
            linearLayout.findViewById(R.id.ppmt_pop_button_margin3).setVisibility(0);
        }
    }

    public final void initializeBodyText(View view, Bundle bundle) throws InternalException$InvalidArgumentException {
        CharSequence charSequence = bundle.getCharSequence("body_text");
        if (!TextUtils.isEmpty(charSequence)) {
            int i = bundle.getInt("color_body", -570425344);
            // Right-to-left languages use a separate body text view.
            TextView textView = DeviceInfoUtil.isArabicStyleLanguage() ? (TextView) view.findViewById(R.id.ppmt_pop_body_message_for_rtl) : (TextView) view.findViewById(R.id.ppmt_pop_body_message);
            textView.setText(charSequence);
            textView.setTextColor(i);
            return;
        }
        SmpLog.e("PopupViewInflater", this.mMid, "fail to display. body text not found");
        throw new InternalException$InvalidArgumentException();
    }

    public final void initializeMainImage(View view, Bundle bundle) throws InternalException$InvalidArgumentException, InternalException$ImageDecodingException {
        String string = bundle.getString("img_main");
        if (!TextUtils.isEmpty(string)) {
            Bitmap decodeFile = DisplayManager.decodeFile(string);
            ((ImageView) view.findViewById(R.id.ppmt_pop_main_image)).setImageBitmap(decodeFile);
            return;
        }
        SmpLog.e("PopupViewInflater", this.mMid, "fail to display. main image not found");
        throw new InternalException$InvalidArgumentException();
    }
}
