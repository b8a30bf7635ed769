/*
 * Fills a popup view from a message bundle on behalf of SmpPopupService. inflateView sets the
 * background color and the top and bottom margin rows, the close button and up to two bottom
 * buttons, then the body chosen by template type: 1 is text, 2 is a main image, 3 is both, and 4
 * is a web page. For types 1 to 3 success is reported at once. For type 4 the popup stays hidden
 * until the page finishes, and a load error is reported either as a failure or as a retry. Button
 * clicks broadcast intents through the service and then stop it, and missing required content
 * throws InvalidArgumentException to the caller.
 */
package com.samsung.android.sdk.smp.display;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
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

public final class PopupViewInflater {
    public final SmpPopupService mBackgroundHandler;
    public final SmpPopupService mButtonListener;
    public final String mMid;
    /**
     * inflateView sets this field, and the web client later shows it, so inflateView must run
     * before any page callback.
     */
    public FrameLayout mPopupLayout;
    public View mPopupMarginBottom;
    public View mPopupMarginTop;
    public final SmpPopupService mResultHandler;
    /**
     * Template type given at construction; it selects both the margin height and the body content.
     */
    public final int mType;
    public final WindowManager mWindowManager;

    public PopupViewInflater(int type, String mid, WindowManager windowManager, SmpPopupService buttonListener, SmpPopupService resultHandler, SmpPopupService backgroundHandler) {
        this.mType = type;
        this.mMid = mid;
        this.mWindowManager = windowManager;
        this.mButtonListener = buttonListener;
        this.mResultHandler = resultHandler;
        this.mBackgroundHandler = backgroundHandler;
    }

    /**
     * The result becomes the height of the top and bottom margin rows in inflateView. Types 1 and
     * 3 get 15% of the display height, type 3 gets 0 in landscape, and other types get 0. For
     * example, a display 2000 px tall gives 300.
     */
    public final int getPopupHorizontalMarginByType(int type) {
        WindowManager windowManager = this.mWindowManager;
        if (type == 1) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            return (displayMetrics.heightPixels * 15) / 100;
        } else if (type != 3) {
            return 0;
        } else {
            // Orientation is read from the system resources configuration, not from the popup's
            // own context.
            if (Configuration.ORIENTATION_LANDSCAPE == Resources.getSystem().getConfiguration().orientation) {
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
        // A missing color_bg falls back to the built-in default color.
        frameLayout.setBackgroundColor(bundle.getInt("color_bg", -328966));
        int type = this.mType;
        int popupHorizontalMarginByType = getPopupHorizontalMarginByType(type);
        this.mPopupMarginTop = view.findViewById(R.id.ppmt_pop_layout_margin_top);
        this.mPopupMarginBottom = view.findViewById(R.id.ppmt_pop_layout_margin_bottom);
        // Both margin rows share the width setting -1 and take the computed height.
        this.mPopupMarginTop.setLayoutParams(new TableRow.LayoutParams(-1, popupHorizontalMarginByType));
        this.mPopupMarginBottom.setLayoutParams(new TableRow.LayoutParams(-1, popupHorizontalMarginByType));
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.ppmt_pop_close_btn);
        // For right-to-left languages the close button moves to the top-left corner, since gravity
        // 51 is TOP | LEFT.
        if (bundle.getBoolean("close_visible")) {
            if (DeviceInfoUtil.isArabicStyleLanguage()) {
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) imageButton.getLayoutParams();
                layoutParams2.gravity = 51;
                imageButton.setLayoutParams(layoutParams2);
            }
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new View.OnClickListener() { // from class: com.samsung.android.sdk.smp.display.PopupViewInflater.1
                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    SmpPopupService smpPopupService = PopupViewInflater.this.mButtonListener;
                    // A close sends the service's delete intent with code "2", then stops the
                    // service by its start id.
                    smpPopupService.sendBroadcast(DisplayManager.getDeleteIntent(smpPopupService, smpPopupService.mMid, "2", smpPopupService.mDisplayId));
                    smpPopupService.stopSelf(smpPopupService.mStartId);
                }
            });
        } else {
            imageButton.setVisibility(View.GONE);
        }
        if (bundle.getBoolean("bottom_visible")) {
            String btn1Text = bundle.getString("btn1_text");
            final ArrayList<Bundle> btn1Links = DisplayManager.getLinkList(bundle, "btn1_link");
            String btn2Text = bundle.getString("btn2_text");
            final ArrayList<Bundle> btn2Links = DisplayManager.getLinkList(bundle, "btn2_link");
            int buttonAlign = bundle.getInt("btn_align", 1);
            // Button 1 needs text and at least one link. Button 2 is optional, but if it has text
            // it must have a link. Button 2 links without text pass and are ignored.
            if (TextUtils.isEmpty(btn1Text) || btn1Links.size() <= 0 || (!TextUtils.isEmpty(btn2Text) && btn2Links.size() <= 0)) {
                SmpLog.e("PopupViewInflater", "fail to display. invalid links");
                throw new InternalException$InvalidArgumentException();
            }
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ppmt_pop_bottom1);
            // Align 4 with two buttons puts each button on its own row, in bottom1 and bottom2.
            // Otherwise both share bottom1, and a lone button is forced to align 2 so it fills the
            // row.
            if (buttonAlign != 4 || TextUtils.isEmpty(btn2Text)) {
                if (TextUtils.isEmpty(btn2Text)) {
                    buttonAlign = 2;
                }
                initBottomLayout(linearLayout, bundle, btn1Text, btn1Links, btn2Text, btn2Links, buttonAlign);
            } else {
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ppmt_pop_bottom2);
                initBottomLayout(linearLayout, bundle, btn1Text, btn1Links, null, null, buttonAlign);
                initBottomLayout(linearLayout2, bundle, btn2Text, btn2Links, null, null, buttonAlign);
            }
        }
        SmpPopupService backgroundHandler = this.mBackgroundHandler;
        // For a web popup the background stays transparent and the popup hidden until the page
        // loads.
        if (4 == type) {
            View backgroundView = backgroundHandler.mView;
            if (backgroundView != null) {
                backgroundView.setBackgroundColor(0);
            }
            this.mPopupLayout.setVisibility(View.GONE);
            final String webUrl = bundle.getString("web");
            if (!TextUtils.isEmpty(webUrl)) {
                WebView webView = (WebView) view.findViewById(R.id.ppmt_pop_webview);
                webView.setWebViewClient(new WebViewClient() { // from class: com.samsung.android.sdk.smp.display.PopupViewInflater.2
                    // Once set, no further error is reported, and onPageFinished no longer shows
                    // the popup or reports success.
                    private boolean mErrorReceived = false;

                    private void handleError(int errorCode, CharSequence description) {
                        SmpPopupService resultHandler = PopupViewInflater.this.mResultHandler;
                        SmpLog.w("PopupViewInflater", PopupViewInflater.this.mMid, "fail to display. error code:" + errorCode + " " + description);
                        if (!this.mErrorReceived) {
                            // Codes -14, -3 and -12 to -9 end in displayFail with CONSUME_FAIL and
                            // the detail "C" plus the code. Any other code sends fail_but_retry.
                            // For example, -11 gives "C-11", while -2 triggers a retry broadcast.
                            if (errorCode != -14 && errorCode != -3) {
                                switch (errorCode) {
                                    case -12:
                                    case -11:
                                    case -10:
                                    case -9:
                                        break;
                                    default: {
                                        // Other errors are reported as retryable instead of failing the display
                                        Context applicationContext = resultHandler.getApplicationContext();
                                        Intent intent = new Intent(applicationContext, SmpReceiver.class);
                                        intent.setAction("com.samsung.android.sdk.smp.HANDLE_DISPLAY_RESULT");
                                        // The broadcast tells SmpReceiver to retry, passing the
                                        // message id and first-display flag so it can schedule the
                                        // display again.
                                        intent.putExtra("display_result", "fail_but_retry");
                                        intent.putExtra("mid", resultHandler.mMid);
                                        intent.putExtra("is_first_display", resultHandler.mIsFirstDisplay);
                                        applicationContext.sendBroadcast(intent);
                                        resultHandler.stopSelf(resultHandler.mStartId);
                                        this.mErrorReceived = true;
                                        return;
                                    }
                                }
                            }
                            resultHandler.displayFail(FeedbackEvent.CONSUME_FAIL, "C" + errorCode);
                            this.mErrorReceived = true;
                        }
                    }

                    @Override // android.webkit.WebViewClient
                    public final void onPageFinished(WebView webView2, String url) {
                        super.onPageFinished(webView2, url);
                        // Success is reported only when no error came first; the dim background
                        // and the popup are shown together.
                        if (!this.mErrorReceived) {
                            SmpPopupService smpPopupService2 = PopupViewInflater.this.mBackgroundHandler;
                            View view3 = smpPopupService2.mView;
                            if (view3 != null) {
                                // Alpha 99 of 255 gives a partly transparent black dim behind the
                                // popup.
                                view3.setBackgroundColor(Color.argb(99, 0, 0, 0));
                            }
                            PopupViewInflater.this.mPopupLayout.setVisibility(View.VISIBLE);
                            PopupViewInflater.this.mResultHandler.displaySuccess(bundle);
                        }
                    }

                    @Override // android.webkit.WebViewClient
                    @TargetApi(23)
                    public final void onReceivedError(WebView webView2, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                        super.onReceivedError(webView2, webResourceRequest, webResourceError);
                        handleError(webResourceError.getErrorCode(), webResourceError.getDescription());
                    }

                    @Override // android.webkit.WebViewClient
                    public final void onReceivedError(WebView webView2, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(webView2, errorCode, description, failingUrl);
                        handleError(errorCode, description);
                    }
                });
                // The method returns here without reporting success; the client's callbacks report
                // the result later.
                webView.loadUrl(webUrl);
                webView.getSettings().setJavaScriptEnabled(true);
                return;
            }
            SmpLog.e("PopupViewInflater", this.mMid, "fail to display. url not found");
            // A type 4 message without a URL cannot be shown and fails at once.
            throw new InternalException$InvalidArgumentException();
        }
        // Body content by type: 1 is text, 2 is image, 3 is both. Type 4 has already returned or
        // thrown above.
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    initializeBodyText(view, bundle);
                    initializeMainImage(view, bundle);
                }
            } else {
                initializeMainImage(view, bundle);
            }
        } else {
            initializeBodyText(view, bundle);
        }
        View backgroundView = backgroundHandler.mView;
        if (backgroundView != null) {
            backgroundView.setBackgroundColor(Color.argb(99, 0, 0, 0));
        }
        // For types 1 to 3, success is reported as soon as the view is filled, since nothing loads
        // later.
        this.mResultHandler.displaySuccess(bundle);
    }

    /**
     * Builds one bottom button row. In right-to-left languages the first button goes in the
     * button2 slot and the second in button1, which mirrors their order. Alignment 4 only arrives
     * here with btn2Text null.
     */
    public final void initBottomLayout(LinearLayout linearLayout, Bundle bundle, String btn1Text, final ArrayList<Bundle> btn1Links, String btn2Text, final ArrayList<Bundle> btn2Links, int align) {
        // Colors missing from the bundle fall back to fixed defaults.
        int bottomColor = bundle.getInt("color_bottom", -657931);
        int lineColor = bundle.getInt("color_line", -1644826);
        int buttonTextColor = bundle.getInt("color_btn_text", -570425344);
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.setBackgroundColor(bottomColor);
        linearLayout.findViewById(R.id.ppmt_pop_line).setBackgroundColor(lineColor);
        TextView firstButtonText = DeviceInfoUtil.isArabicStyleLanguage() ? (TextView) linearLayout.findViewById(R.id.ppmt_pop_button2_text) : (TextView) linearLayout.findViewById(R.id.ppmt_pop_button1_text);
        View firstButton = DeviceInfoUtil.isArabicStyleLanguage() ? (LinearLayout) linearLayout.findViewById(R.id.ppmt_pop_button2) : (LinearLayout) linearLayout.findViewById(R.id.ppmt_pop_button1);
        firstButtonText.setText(btn1Text);
        firstButtonText.setTextColor(buttonTextColor);
        firstButton.setVisibility(View.VISIBLE);
        // The click sends the service's click intent with button 1's links and the service's plink
        // flag, then stops the service.
        firstButton.setOnClickListener(new View.OnClickListener() { // from class: com.samsung.android.sdk.smp.display.PopupViewInflater.3
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SmpPopupService smpPopupService = PopupViewInflater.this.mButtonListener;
                smpPopupService.sendBroadcast(DisplayManager.getClickIntent(smpPopupService, smpPopupService.mMid, smpPopupService.mIsPLink, btn1Links));
                smpPopupService.stopSelf(smpPopupService.mStartId);
            }
        });
        // Align 2 or 4 stretches the first button with weight 1. In align 2 with two buttons, both
        // get weight 1 and split the row evenly.
        if (align == 2 || align == 4) {
            firstButton.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
        }
        if (!TextUtils.isEmpty(btn2Text)) {
            TextView secondButtonText = DeviceInfoUtil.isArabicStyleLanguage() ? (TextView) linearLayout.findViewById(R.id.ppmt_pop_button1_text) : (TextView) linearLayout.findViewById(R.id.ppmt_pop_button2_text);
            View secondButton = DeviceInfoUtil.isArabicStyleLanguage() ? (LinearLayout) linearLayout.findViewById(R.id.ppmt_pop_button1) : (LinearLayout) linearLayout.findViewById(R.id.ppmt_pop_button2);
            // The text comes from the bundle, not from btn2Text. This branch runs only in the
            // shared-row layout, where btn2Text holds that same bundle value.
            secondButtonText.setText(bundle.getString("btn2_text"));
            secondButtonText.setTextColor(buttonTextColor);
            secondButton.setVisibility(View.VISIBLE);
            secondButton.setOnClickListener(new View.OnClickListener() { // from class: com.samsung.android.sdk.smp.display.PopupViewInflater.4
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    SmpPopupService smpPopupService = PopupViewInflater.this.mButtonListener;
                    smpPopupService.sendBroadcast(DisplayManager.getClickIntent(smpPopupService, smpPopupService.mMid, smpPopupService.mIsPLink, btn2Links));
                    smpPopupService.stopSelf(smpPopupService.mStartId);
                }
            });
            LinearLayout buttonLayout = (LinearLayout) linearLayout.findViewById(R.id.ppmt_pop_button_layout);
            // Align 1 pushes the buttons right and align 3 pushes them left, and both show three
            // margin views. Align 2 adds the center divider, and any other value leaves the
            // default layout.
            if (align != 1) {
                if (align == 2) {
                    secondButton.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
                    View centerLine = linearLayout.findViewById(R.id.ppmt_pop_line_for_centeralign);
                    centerLine.setVisibility(View.VISIBLE);
                    centerLine.setBackgroundColor(lineColor);
                    return;
                } else if (align != 3) {
                    return;
                } else {
                    buttonLayout.setGravity(Gravity.LEFT);
                    linearLayout.findViewById(R.id.ppmt_pop_button_margin1).setVisibility(View.VISIBLE);
                    linearLayout.findViewById(R.id.ppmt_pop_button_margin2).setVisibility(View.VISIBLE);
                    linearLayout.findViewById(R.id.ppmt_pop_button_margin3).setVisibility(View.VISIBLE);
                    return;
                }
            }
            buttonLayout.setGravity(Gravity.RIGHT);
            linearLayout.findViewById(R.id.ppmt_pop_button_margin1).setVisibility(View.VISIBLE);
            linearLayout.findViewById(R.id.ppmt_pop_button_margin2).setVisibility(View.VISIBLE);
            linearLayout.findViewById(R.id.ppmt_pop_button_margin3).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Body text is required for this type, and an empty value throws. Right-to-left languages use
     * a separate text view.
     */
    public final void initializeBodyText(View view, Bundle bundle) throws InternalException$InvalidArgumentException {
        CharSequence charSequence = bundle.getCharSequence("body_text");
        if (!TextUtils.isEmpty(charSequence)) {
            int bodyColor = bundle.getInt("color_body", -570425344);
            // Only the chosen text view is filled, so the other body view keeps its layout
            // contents.
            TextView textView = DeviceInfoUtil.isArabicStyleLanguage() ? (TextView) view.findViewById(R.id.ppmt_pop_body_message_for_rtl) : (TextView) view.findViewById(R.id.ppmt_pop_body_message);
            textView.setText(charSequence);
            textView.setTextColor(bodyColor);
            return;
        }
        SmpLog.e("PopupViewInflater", this.mMid, "fail to display. body text not found");
        throw new InternalException$InvalidArgumentException();
    }

    /**
     * The main image is required for this type, and an empty value throws. The string is passed to
     * DisplayManager.decodeFile, and decoding failures leave through the declared
     * ImageDecodingException.
     */
    public final void initializeMainImage(View view, Bundle bundle) throws InternalException$InvalidArgumentException, InternalException$ImageDecodingException {
        String string = bundle.getString("img_main");
        if (!TextUtils.isEmpty(string)) {
            Bitmap mainImage = DisplayManager.decodeFile(string);
            ((ImageView) view.findViewById(R.id.ppmt_pop_main_image)).setImageBitmap(mainImage);
            return;
        }
        SmpLog.e("PopupViewInflater", this.mMid, "fail to display. main image not found");
        throw new InternalException$InvalidArgumentException();
    }
}
