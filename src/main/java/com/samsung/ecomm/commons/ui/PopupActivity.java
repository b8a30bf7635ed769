/*
 * Shows a portrait in-app notification popup whose image can open a link, animating the card in
 * after layout and out on dismissal. onCreate finds the views, reads the intent extras, wires the
 * listeners and logs a display event. Close, dismiss and a successful image tap all go through
 * onBackPressed, which logs a dismiss event and closes once the exit animation ends. onStart and
 * onStop keep isStopped current so the exit path can choose how to finish.
 */
package com.samsung.ecomm.commons.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.samsung.ecomm.commons.ui.util.EcommPicasso;

import logging.Logger2;
import res.AppResources;
import org.apache.commons.lang3.StringUtils;
import util.TimeUtil;

public class PopupActivity extends BaseActivity {

    private static final String LOG_TAG = "PopupActivity";

    private View closeButton;
    private View contentView;
    private View dismissButton;
    private ImageView imageView;

    /**
     * Filled from the intent extras and left null when the activity starts without extras; every
     * tracked event passes the two ids as they are.
     */
    private String ctaUri;
    private String notificationId;
    private String messageId;
    /**
     * True between onStop and the next onStart; read when the exit animation ends.
     */
    private boolean isStopped;

    @Override
    protected int getOrientationForInit() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    // -1 when notification channels are not available
    private int getChannelImportance() {
        int importance = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The importance comes from the channel registered under the app's notification
            // channel id, and it is sent with every tracked event.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            NotificationChannel channel = notificationManager
                .getNotificationChannel(getString(AppResources.NOTIFICATION_CHANNEL_ID));
            importance = channel.getImportance();
        }
        return importance;
    }

    /**
     * imageView must already be found. A missing or empty image URL shows the placeholder at once,
     * and a URL that fails to load falls back to the same placeholder through error.
     */
    private void bindIntentExtras(Bundle bundle) {
        if (bundle != null) {
            String imageUrl = bundle.getString("inappImageUrl");
            ctaUri = bundle.getString("inappCTAUri");
            notificationId = bundle.getString("notification_id");
            messageId = bundle.getString("id");
            if (StringUtils.isNotEmpty(imageUrl)) {
                EcommPicasso.load2(this, imageUrl).error(DrawableIds.POPUP_IMAGE_PLACEHOLDER).into(imageView);
            } else {
                imageView.setImageResource(DrawableIds.POPUP_IMAGE_PLACEHOLDER);
            }
        }
    }

    private void setupListeners() {
        // The entrance waits for the first layout because getY only holds the placed position
        // after it; the listener removes itself so the animation runs once.
        contentView.getViewTreeObserver()
            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    TypedArray attributes = getTheme()
                        .obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
                    int actionBarSize = (int) attributes.getDimension(0, 0);
                    attributes.recycle();
                    // Starts the card just under the action bar: with a 56 px action bar and a
                    // laid-out y of 300, it begins at -244 and slides to +50, ending 50 px below
                    // its layout spot.
                    float initialTranslation = actionBarSize - contentView.getY();
                    float finalTranslation = 50;
                    ObjectAnimator slideIn = ObjectAnimator
                        .ofFloat(contentView, View.TRANSLATION_Y, initialTranslation,
                            finalTranslation);
                    ObjectAnimator fadeIn = ObjectAnimator
                        .ofFloat(contentView, View.ALPHA, 0.0f, 1.0f);
                    // With the pivot on the top edge, the -3 to 0 degree rotation tips the card in
                    // from its top.
                    contentView.setPivotY(0);
                    ObjectAnimator rotateIn = ObjectAnimator
                        .ofFloat(contentView, View.ROTATION_X, -3.0f, 0.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(
                        getResources().getInteger(android.R.integer.config_longAnimTime));
                    animatorSet.setInterpolator(new DecelerateInterpolator());
                    // The entrance begins one long-animation period after layout and then runs for
                    // that same length.
                    animatorSet.setStartDelay(
                        getResources().getInteger(android.R.integer.config_longAnimTime));
                    animatorSet.playTogether(slideIn, fadeIn, rotateIn);
                    animatorSet.start();
                }
            });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty link makes the image tap do nothing.
                if (StringUtils.isNotEmpty(ctaUri)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ctaUri));
                        startActivity(intent);
                        // The popup is dismissed after the link's activity starts; because
                        // onBackPressed logs its own dismiss event, that event is logged before
                        // the open event.
                        onBackPressed();
                        analytics.Analytics.getInstance()
                            .trackNotificationEvent("FCM_NOTIFICATION_OPEN", "inapp",
                                notificationId, messageId, String.valueOf(TimeUtil.currentTime()), getChannelImportance());
                    } catch (Exception e) {
                        // If any step in the try throws, the error is logged and a toast shows the
                        // error text followed by the raw link.
                        Logger2.error(LOG_TAG, "Error in uri: " + ctaUri, e);
                        Toast.makeText(PopupActivity.this,
                            getString(StringIds.OPEN_LINK_ERROR) + ctaUri, Toast.LENGTH_LONG)
                            .show();
                    }
                }
            }
        });
    }

    /**
     * Left empty, so requests to expand an app bar have no effect on this screen.
     */
    @Override
    public void expandAppBar() {
    }

    @Override
    public void onBackPressed() {
        // Translation runs from its current value (50 after a finished entrance) back to 0, and
        // the pivot moves to the bottom edge so the card tips away from there.
        ObjectAnimator slideOut = ObjectAnimator
            .ofFloat(contentView, View.TRANSLATION_Y, 0);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(contentView, View.ALPHA, 1.0f, 0.0f);
        contentView.setPivotY(contentView.getHeight());
        ObjectAnimator rotateOut = ObjectAnimator
            .ofFloat(contentView, View.ROTATION_X, 0, 3.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(slideOut, fadeOut, rotateOut);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // An activity that stopped while animating out finishes without the back
                // handling and the fade.
                if (!isStopped) {
                    PopupActivity.super.onBackPressed();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    finish();
                }
            }
        });
        animatorSet.start();
        // Logged as soon as the exit starts, so each call logs once, including repeated presses
        // during the animation.
        analytics.Analytics.getInstance()
            .trackNotificationEvent("FCM_NOTIFICATION_DISMISS", "inapp",
                notificationId, messageId, String.valueOf(TimeUtil.currentTime()), getChannelImportance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.POPUP_ACTIVITY);
        closeButton = findViewById(ViewIds.CLOSE_BUTTON);
        contentView = findViewById(ViewIds.CONTENT_VIEW);
        dismissButton = findViewById(ViewIds.DISMISS_BUTTON);
        imageView = (ImageView) findViewById(ViewIds.IMAGE_VIEW);
        // Views must be found before binding sets the image and before listeners attach, and the
        // ids must be bound before the display event reads them.
        bindIntentExtras(getIntent().getExtras());
        setupListeners();
        analytics.Analytics.getInstance().trackNotificationEvent("FCM_NOTIFICAITON_DISPLAY", "inapp", notificationId, messageId, String.valueOf(TimeUtil.currentTime()), getChannelImportance());
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

}
