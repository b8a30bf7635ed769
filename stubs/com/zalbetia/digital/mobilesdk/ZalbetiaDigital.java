// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// the SDK's entry point. It keeps the SDK's settings (token, log level, locale, appearance, user id,
// custom parameters, intercepts on or off, stopped or not), shows a form as a plain dialog over the
// activity (Submit / Close), reports forms, intercepts, targeting and feedback to the listeners, and
// reports each touch on the activity's window to the touch listener. It talks to no server.
package com.zalbetia.digital.mobilesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class ZalbetiaDigital {
    private static final String TAG = "ZalbetiaDigital";

    private static MDSdkFrameworkType sdkFramework = MDSdkFrameworkType.Native;
    private static Application application;
    private static String token;
    private static boolean debugForm;
    private static boolean interceptEnabled = true;
    private static boolean stopped;
    private static MDLogLevel logLevel = MDLogLevel.OFF;
    private static String customLocale;
    private static MDAppearanceMode appearance = MDAppearanceMode.SYSTEM;
    private static String userId;
    private static final Map<Object, Object> customParameters = new LinkedHashMap<>();
    private static MDTouchListener touchListener;
    private static MDCustomInterceptListener customInterceptListener;
    private static MDInterceptListener interceptListener;
    private static MDFormListener formListener;
    private static MDFeedbackListener feedbackListener;
    private static Activity activity;
    private static AlertDialog shownForm;
    private static String shownEngagement;
    private static MDFormTriggerType shownTrigger;

    private ZalbetiaDigital() {
    }

    public static void setSdkFramework(MDSdkFrameworkType framework) {
        sdkFramework = framework;
    }

    /** Starts the SDK with the app's token; an empty token is refused. */
    public static void init(Application app, String apiToken, MDResultCallback callback) {
        if (apiToken == null || apiToken.trim().isEmpty()) {
            callback.onError(new MDExternalError(MDExternalError.INVALID_ARGUMENT, "The API token is empty"));
            return;
        }
        application = app;
        token = apiToken;
        log(MDLogLevel.INFO, "initialized for " + sdkFramework);
        callback.onSuccess();
    }

    public static void setDebugForm(Boolean debug) {
        debugForm = Boolean.TRUE.equals(debug);
    }

    /**
     * Opens the engagement that a notification names: with intercepts on and a custom intercept
     * listener set, its targeting passes to the listener (the app shows its own intercept, then
     * reports the user's action with customInterceptTrigger); else its form is shown.
     */
    public static void handleNotification(String engagementId, MDResultCallback callback) {
        MDExternalError error = checkReady();
        if (error == null && interceptEnabled && customInterceptListener != null && engagementId != null) {
            long now = System.currentTimeMillis();
            customInterceptListener.onTargetEvaluationSuccess(new MDCustomInterceptListenerData(engagementId, now,
                    MDEngagementType.CustomIntercept, new MDCustomInterceptPayload("We'd love your feedback",
                    "It takes a minute", "Provide feedback", "No thanks", "Later"), now));
        } else if (error == null) {
            error = showFormInternal(engagementId, MDFormTriggerType.Notification);
        }
        answer(callback, error);
    }

    public static void showForm(String engagementId, MDResultCallback callback) {
        MDExternalError error = checkReady();
        if (error == null) {
            error = showFormInternal(engagementId, MDFormTriggerType.Code);
        }
        answer(callback, error);
    }

    public static void enableIntercept() {
        interceptEnabled = true;
    }

    public static void disableIntercept() {
        interceptEnabled = false;
    }

    public static void revertStopSDK() {
        stopped = false;
    }

    /** Stops the SDK; with clearData the user id and the custom parameters are forgotten too. */
    public static void stopSDK(Boolean clearData) {
        stopped = true;
        dismissForm();
        if (Boolean.TRUE.equals(clearData)) {
            userId = null;
            customParameters.clear();
            customLocale = null;
        }
    }

    public static void setLogLevel(MDLogLevel level) {
        logLevel = level;
    }

    /** A locale set before init is kept for it ("PreInit"); a locale that names no language is refused. */
    public static void updateCustomLocale(String locale, MDCallback callback) {
        if (locale != null && Locale.forLanguageTag(locale).getLanguage().isEmpty()) {
            callback.onError(new MDExternalError(MDExternalError.INVALID_ARGUMENT, "Invalid locale " + locale));
            return;
        }
        customLocale = locale;
        callback.onSuccess(application == null ? "PreInit: locale " + locale + " stored" : "Locale updated to " + locale);
    }

    public static void setCustomParameters(Map<?, ?> parameters) {
        customParameters.clear();
        if (parameters != null) {
            customParameters.putAll(parameters);
        }
    }

    public static void setCustomParameter(String name, Object value) {
        if (name != null) {
            customParameters.put(name, value);
        }
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /** The app's own intercept was acted on: the intercept listener hears it; accepting opens the form. */
    public static void customInterceptTrigger(String engagementId, MDInterceptActionType actionType,
            MDFailureCallback callback) {
        MDExternalError error = checkReady();
        if (error == null && !interceptEnabled) {
            error = new MDExternalError(MDExternalError.INTERCEPT_DISABLED, "Intercepts are disabled");
        }
        if (error == null && (engagementId == null || actionType == null)) {
            error = new MDExternalError(MDExternalError.INVALID_ARGUMENT, "An engagement id and an action are needed");
        }
        if (error != null) {
            callback.onError(error);
            return;
        }
        if (interceptListener != null) {
            MDInterceptListenerData data = new MDInterceptListenerData(System.currentTimeMillis(), engagementId,
                    MDEngagementType.CustomIntercept, actionType.name().toLowerCase(Locale.ROOT), appearance,
                    displayedAppearance());
            switch (actionType) {
                case DISPLAYED:
                    interceptListener.onInterceptDisplayed(data);
                    break;
                case ACCEPTED:
                    interceptListener.onInterceptAccepted(data);
                    break;
                case DECLINED:
                    interceptListener.onInterceptDeclined(data);
                    break;
                case DEFERRED:
                    interceptListener.onInterceptDeferred(data);
                    break;
                case CLOSED:
                    interceptListener.onInterceptClosed(data);
                    break;
                case TRIGGER_IN_APP_REVIEW:
                    interceptListener.onInterceptTriggerInAppReview(data);
                    break;
            }
        }
        if (actionType == MDInterceptActionType.ACCEPTED) {
            error = showFormInternal(engagementId, MDFormTriggerType.Intercept);
            if (error != null) {
                callback.onError(error);
            }
        }
    }

    public static void setCustomAppearance(MDAppearanceMode mode) {
        appearance = mode == null ? MDAppearanceMode.SYSTEM : mode;
    }

    public static void setTouchEventListener(MDTouchListener listener) {
        touchListener = listener;
    }

    public static void setCustomInterceptListener(MDCustomInterceptListener listener) {
        customInterceptListener = listener;
    }

    public static void setInterceptListener(MDInterceptListener listener) {
        interceptListener = listener;
    }

    public static void setFormListener(MDFormListener listener) {
        formListener = listener;
    }

    public static void setFeedbackListener(MDFeedbackListener listener) {
        feedbackListener = listener;
    }

    /** Closes the form on screen. */
    public static void closeEngagement(MDResultCallback callback) {
        if (shownForm == null) {
            callback.onError(new MDExternalError(MDExternalError.NO_ENGAGEMENT, "No engagement is shown"));
            return;
        }
        MDFormListenerData data = formData();
        dismissForm();
        if (formListener != null) {
            formListener.onFormDismissed(data);
        }
        callback.onSuccess();
    }

    /** The activity that forms are shown over; its window's touches go to the touch listener. */
    public static void setActivity(Activity current) {
        activity = current;
        Window window = current.getWindow();
        Window.Callback wrapped = window.getCallback();
        if (wrapped instanceof TouchReporter) {
            return;
        }
        window.setCallback(new TouchReporter(wrapped));
    }

    private static MDExternalError checkReady() {
        if (application == null) {
            return new MDExternalError(MDExternalError.NOT_INITIALIZED, "The SDK is not initialized");
        }
        if (stopped) {
            return new MDExternalError(MDExternalError.SDK_STOPPED, "The SDK is stopped");
        }
        return null;
    }

    private static void answer(MDResultCallback callback, MDExternalError error) {
        if (error == null) {
            callback.onSuccess();
        } else {
            callback.onError(error);
        }
    }

    private static MDExternalError showFormInternal(String engagementId, MDFormTriggerType trigger) {
        if (engagementId == null || engagementId.isEmpty()) {
            return new MDExternalError(MDExternalError.INVALID_ARGUMENT, "No engagement id");
        }
        if (activity == null || activity.isFinishing()) {
            return new MDExternalError(MDExternalError.NO_ACTIVITY, "No activity to show the form over");
        }
        dismissForm();
        shownEngagement = engagementId;
        shownTrigger = trigger;
        String message = "Form " + engagementId;
        if (debugForm) {
            message += "\nuser: " + userId + "\nparameters: " + customParameters + "\nlocale: " + displayedLocale();
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Feedback")
                .setMessage(message)
                .setPositiveButton("Submit", (d, which) -> submit())
                .setNegativeButton("Close", (d, which) -> {
                    MDFormListenerData data = formData();
                    shownForm = null;
                    if (formListener != null) {
                        formListener.onFormClosed(data);
                    }
                })
                .create();
        shownForm = dialog;
        dialog.show();
        if (formListener != null) {
            formListener.onFormDisplayed(formData());
        }
        return null;
    }

    private static void submit() {
        MDFormListenerData data = formData();
        shownForm = null;
        if (formListener != null) {
            formListener.onFormSubmitted(data);
        }
        if (feedbackListener != null) {
            String payload;
            try {
                payload = new JSONObject().put("engagementId", shownEngagement).put("userId", userId)
                        .put("customParameters", new JSONObject(customParameters)).toString();
            } catch (Exception e) {
                payload = null;
            }
            feedbackListener.onFeedbackSubmitted(new MDFeedbackListenerData(System.currentTimeMillis(),
                    shownEngagement, UUID.randomUUID().toString(), payload));
        }
    }

    private static void dismissForm() {
        AlertDialog dialog = shownForm;
        shownForm = null;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }

    private static MDFormListenerData formData() {
        return new MDFormListenerData(System.currentTimeMillis(), shownEngagement, shownTrigger, null, stopped,
                customLocale, displayedLocale(), appearance, displayedAppearance());
    }

    private static String displayedLocale() {
        return customLocale != null ? customLocale : Locale.getDefault().toLanguageTag();
    }

    private static MDAppearanceMode displayedAppearance() {
        if (appearance != MDAppearanceMode.SYSTEM) {
            return appearance;
        }
        if (application == null) {
            return MDAppearanceMode.LIGHT;
        }
        int night = application.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? MDAppearanceMode.DARK : MDAppearanceMode.LIGHT;
    }

    private static void log(MDLogLevel level, String message) {
        if (logLevel != MDLogLevel.OFF && level.ordinal() <= logLevel.ordinal()) {
            Log.i(TAG, message);
        }
    }

    /** The activity window's callback, reporting each touch before handing it on. */
    private static final class TouchReporter implements Window.Callback {
        private final Window.Callback wrapped;

        TouchReporter(Window.Callback wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (touchListener != null && !stopped) {
                touchListener.onMDTouchEvent(new MDTouchListenerData(event.getActionMasked()));
            }
            return wrapped.dispatchTouchEvent(event);
        }

        @Override
        public boolean dispatchKeyEvent(android.view.KeyEvent event) {
            return wrapped.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(android.view.KeyEvent event) {
            return wrapped.dispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return wrapped.dispatchTrackballEvent(event);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            return wrapped.dispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(android.view.accessibility.AccessibilityEvent event) {
            return wrapped.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public android.view.View onCreatePanelView(int featureId) {
            return wrapped.onCreatePanelView(featureId);
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, android.view.Menu menu) {
            return wrapped.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, android.view.View view, android.view.Menu menu) {
            return wrapped.onPreparePanel(featureId, view, menu);
        }

        @Override
        public boolean onMenuOpened(int featureId, android.view.Menu menu) {
            return wrapped.onMenuOpened(featureId, menu);
        }

        @Override
        public boolean onMenuItemSelected(int featureId, android.view.MenuItem item) {
            return wrapped.onMenuItemSelected(featureId, item);
        }

        @Override
        public void onWindowAttributesChanged(android.view.WindowManager.LayoutParams attrs) {
            wrapped.onWindowAttributesChanged(attrs);
        }

        @Override
        public void onContentChanged() {
            wrapped.onContentChanged();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            wrapped.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onAttachedToWindow() {
            wrapped.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow() {
            wrapped.onDetachedFromWindow();
        }

        @Override
        public void onPanelClosed(int featureId, android.view.Menu menu) {
            wrapped.onPanelClosed(featureId, menu);
        }

        @Override
        public boolean onSearchRequested() {
            return wrapped.onSearchRequested();
        }

        @Override
        public boolean onSearchRequested(android.view.SearchEvent searchEvent) {
            return wrapped.onSearchRequested(searchEvent);
        }

        @Override
        public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback) {
            return wrapped.onWindowStartingActionMode(callback);
        }

        @Override
        public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback,
                int type) {
            return wrapped.onWindowStartingActionMode(callback, type);
        }

        @Override
        public void onActionModeStarted(android.view.ActionMode mode) {
            wrapped.onActionModeStarted(mode);
        }

        @Override
        public void onActionModeFinished(android.view.ActionMode mode) {
            wrapped.onActionModeFinished(mode);
        }
    }
}
