package com.samsung.sdkcontentservices.ui.framework;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.samsung.sdkcontentservices.R;
import com.samsung.chatbot.ui.widget.CustomFontButton;
import com.samsung.chatbot.ui.widget.CustomFontTextView;

/**
 * Base dialog that contains a title, message and up to 3 buttons.
 * Inheriting from this class will allow adding custom views to the dialog
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * Keys written by createArguments and read back in onCreateView; both sides must use the same
     * constants.
     */
    public static final String EXTRA_TITLE = "extraTitle";
    public static final String EXTRA_MESSAGE = "extraMessage";
    public static final String EXTRA_POSITIVE_BUTTON = "extraPositiveButton";
    public static final String EXTRA_NEGATIVE_BUTTON = "extraNegativeButton";
    public static final String EXTRA_NEUTRAL_BUTTON = "extraNeutralButton";
    public static final String EXTRA_CONTENT_VIEW = "extraContentView";
    protected View contentContainer;
    protected DialogButtonClickedObserver buttonClickedObserver;
    protected int dialogId;
    /**
     * Button clicks clear this so the dismiss listener does not report a second, negative click
     * after the button's own callback.
     */
    protected boolean sendDismissCallback = true;

    /**
     * Helper to create dialog fragment arguments
     * @param title Dialog title, can be null
     * @param message Dialog message, can be null
     * @param positiveButton Positive button text, can be null
     * @param negativeButton Negative button text, can be null
     * @param neutralButton Neutral button text, can be null
     * @param contentView If content view is set, the message won't be visible
     * @return Dialog fragment arguments bundle
     */
    public static Bundle createArguments(String title, String message,
                                         String positiveButton, String negativeButton,
                                         String neutralButton, boolean contentView) {
        // Null strings are stored as they are; onCreateView treats null and empty alike and hides
        // that view.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_MESSAGE, message);
        bundle.putString(EXTRA_POSITIVE_BUTTON, positiveButton);
        bundle.putString(EXTRA_NEGATIVE_BUTTON, negativeButton);
        bundle.putString(EXTRA_NEUTRAL_BUTTON, neutralButton);
        bundle.putBoolean(EXTRA_CONTENT_VIEW, contentView);
        return bundle;
    }

    /**
     * Overridable so subclasses can change or drop the dim behind the dialog.
     */
    protected void addDimBackground(Dialog dialog) {
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Also used for the inflater in onCreateView, so the window and its content share one theme.
     */
    protected int getCustomTheme() {
        return R.style.DefaultSDKDialogStyle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getCustomTheme());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addDimBackground(dialog);
        // A dismiss not caused by a button, such as back press or an outside touch, is reported as
        // a negative click. This is skipped once a button has cleared sendDismissCallback.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (sendDismissCallback && buttonClickedObserver != null) {
                    buttonClickedObserver.onDialogButtonClicked(dialogId,
                            DialogButtonClickedObserver.BUTTON_NEGATIVE);
                }
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Missing arguments act like an empty bundle: every text view and button is hidden and no
        // custom content is added.
        Bundle extras = getArguments() == null ? new Bundle() : getArguments();

        final String title = extras.getString(EXTRA_TITLE);
        final String message = extras.getString(EXTRA_MESSAGE);
        final String positiveButtonTitle = extras.getString(EXTRA_POSITIVE_BUTTON);
        final String negativeButtonTitle = extras.getString(EXTRA_NEGATIVE_BUTTON);
        final String neutralButtonTitle = extras.getString(EXTRA_NEUTRAL_BUTTON);
        boolean hasCustomContentView = extras.getBoolean(EXTRA_CONTENT_VIEW, false);

        // Inflating through the themed context resolves the layout's styled attributes against
        // getCustomTheme, not the host activity's theme.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), getCustomTheme()));

        // Inflated without a parent, so layout params on the root element are ignored.
        ViewGroup rootView = (ViewGroup) localInflater.inflate(R.layout.base_dialog_fragment, null, false);

        // Set a title
        CustomFontTextView dialogTitle = (CustomFontTextView) rootView.findViewById(R.id.dialog_title);

        if (null == title || title.isEmpty()) {
            dialogTitle.setVisibility(View.GONE);
        }
        else {
            dialogTitle.setText(title);
        }

        // Set a message
        CustomFontTextView dialogMessage = (CustomFontTextView) rootView.findViewById(R.id.dialog_message);
        if (null == message || message.isEmpty()) {
            dialogMessage.setVisibility(View.GONE);
        }
        else {
            dialogMessage.setText(message);
        }

        // The custom content flag wins over a message: the message is hidden even if one was
        // supplied.
        if (hasCustomContentView) {
            // Hide the message line
            dialogMessage.setVisibility(View.GONE);

            RelativeLayout contentView = (RelativeLayout) rootView.findViewById(R.id.content_container);
            // With attachToRoot true, the returned view is the container itself, not the inflated
            // child; subclasses find their views through it.
            contentContainer = localInflater.inflate(getContentLayout(), contentView, true);
        }

        // Set up the positive button
        Button positiveButton = (CustomFontButton) rootView.findViewById(R.id.positive_button);
        if (positiveButtonTitle == null || positiveButtonTitle.isEmpty()) {
            positiveButton.setVisibility(View.GONE);
        }
        else {
            positiveButton.setText(positiveButtonTitle);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared before dismiss so the dismiss listener stays silent and the observer
                    // gets exactly one positive callback.
                    sendDismissCallback = false;
                    dismiss();
                    if (buttonClickedObserver != null) {
                        buttonClickedObserver.onDialogButtonClicked(dialogId,
                                DialogButtonClickedObserver.BUTTON_POSITIVE);
                    }
                }
            });
        }

        // Set up the negative button
        Button negativeButton = (CustomFontButton) rootView.findViewById(R.id.negative_button);
        if (negativeButtonTitle == null || negativeButtonTitle.isEmpty()) {
            negativeButton.setVisibility(View.GONE);
        }
        else {
            negativeButton.setText(negativeButtonTitle);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as the positive button, so the observer gets one negative
                    // callback, not two.
                    sendDismissCallback = false;
                    dismiss();
                    if (null != buttonClickedObserver) {
                        buttonClickedObserver.onDialogButtonClicked(dialogId,
                                DialogButtonClickedObserver.BUTTON_NEGATIVE);
                    }
                }
            });
        }

        // Set up and manage the neutral button
        Button neutralButton = (CustomFontButton) rootView.findViewById(R.id.neutral_button);
        if (null == neutralButtonTitle || neutralButtonTitle.isEmpty()) {
            neutralButton.setVisibility(View.GONE);
        }
        else {
            neutralButton.setText(neutralButtonTitle);
            neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonClickedObserver != null) {
                        sendDismissCallback = false;
                        buttonClickedObserver.onDialogButtonClicked(dialogId, DialogButtonClickedObserver.BUTTON_NEUTRAL);
                        dismiss();
                    }
                }
            });
        }

        return rootView;
    }

    /**
     * Override this method to supply the inheriting dialog fragment's custom layout to this dialog
     * @return Custom layout resource id to display inside of this Base dialog
     */
    protected abstract int getContentLayout();

    /**
     * Needs to be called before calling show dialog
     * @param dialogId Identifier passed back to the observer
     * @param bundle Extras bundle to be used for the dialog
     * @param callback Callback for dialog buttons pressed events
     */
    public void setParams(int dialogId, Bundle bundle, DialogButtonClickedObserver callback) {
        // The observer and id are plain fields and are not kept in the arguments. They are lost if
        // the system recreates the fragment.
        this.setArguments(bundle);
        this.buttonClickedObserver = callback;
        this.dialogId = dialogId;
    }

    /**
     * Interface for setting callbacks for when the dialog buttons are pressed
     */
    public interface DialogButtonClickedObserver {
        /**
         * Values passed as which; a dismiss without a button press reports BUTTON_NEGATIVE.
         */
        int BUTTON_POSITIVE = 1;
        int BUTTON_NEGATIVE = 2;
        int BUTTON_NEUTRAL = 3;
        void onDialogButtonClicked(int dialogId, int which);

        void onDismissed();
    }
}
