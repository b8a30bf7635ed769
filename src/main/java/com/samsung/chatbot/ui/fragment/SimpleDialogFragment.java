/*
 * A reusable dialog fragment with a title, subtitle, message, an optional "don't show again"
 * checkbox, an optional radio group of options, and up to three buttons. The Builder collects
 * texts and listeners; create() stores only the non-empty texts in the argument Bundle and passes
 * listeners through the fragment's setters. onCreateView inflates the layout and caches the views.
 * onViewCreated then shows or hides each view depending on whether its argument key is present.
 * All three buttons go to onClick, and each button path calls its listeners before dismissing the
 * dialog.
 */
package com.samsung.chatbot.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.samsung.chatbot.R;
import com.samsung.oep.util.StringUtils;

import logging.Logger2;

public class SimpleDialogFragment extends DialogFragment implements OnClickListener {

    /**
     * Argument Bundle keys. create() writes a key only for a non-empty value, and onViewCreated
     * treats a missing key as "hide this view".
     */
    private static final String MESSAGE = "com.samsung.oep.dialog_message";
    private static final String NOT_SHOW_AGAIN_FOR = "com.samsung.oep.not_show_again_for";
    private static final String NEGATIVE = "com.samsung.oep.dialog_negative_button";
    private static final String NEUTRAL = "com.samsung.oep.dialog_neutral_button";
    private static final String POSITIVE = "com.samsung.oep.dialog_positive_button";
    private static final String SUB_TITLE = "com.samsung.oep.dialog_sub_title";
    private static final String TITLE = "com.samsung.oep.dialog_title";

    /**
     * Option codes passed to OnSelectOptionListener.onSelect, mapped in onClickPositive from
     * whichever radio button is checked.
     */
    public static final int NOT_THIS_TIME = 0;
    public static final int THIS_TIME = 1;
    public static final int ALWAYS = 2;

    /**
     * These views stay null until onCreateView assigns them, so onViewCreated and the click
     * handlers depend on that call coming first.
     */
    protected TextView titleView;
    protected TextView subTitleView;
    protected TextView messageView;

    protected CheckBox mNotShowAgain;

    protected View mDivider;
    protected RadioGroup mDialogOptions;
    protected TextView btnNegative;
    protected TextView btnNeutral;
    protected TextView btnPositive;

    /**
     * Listeners live only in these fields, set by create() or the public setters, and are never
     * written to the argument Bundle.
     */
    private OnCheckListener mOnCheckListener;
    private OnDismissListener mOnDismissListener;
    private OnSelectOptionListener mOnSelectOptionListener;
    private OnClickListener mNegativeListener;
    private OnClickListener mNeutralListener;
    private OnClickListener mPositiveListener;

    public interface OnCheckListener {

        /**
         * Called only from the positive-button path, with the key given to askNotShowAgainFor and
         * the checkbox's current state.
         */
        void onCheck(String notAskAgainFor, boolean checked);
    }

    public interface OnSelectOptionListener {

        void onSelect(int option);
    }

    /**
     * Gathers dialog content. Resource-id overloads resolve the string at once through the
     * builder's Context, and calling a setter again replaces the earlier value.
     */
    public static class Builder {

        private Context mContext;

        private CharSequence mTitle;
        private CharSequence mSubTitle;
        private CharSequence mMessage;
        private String mNotAskAgainFor;
        private CharSequence mNegative;
        private CharSequence mNeutral;
        private CharSequence mPositive;

        private OnClickListener mNegativeListener;
        private OnClickListener mNeutralListener;
        private OnClickListener mPositiveListener;
        private OnCheckListener mOnCheckListener;
        private OnDismissListener mOnDismissListener;
        private OnSelectOptionListener mOnSelectOptionListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * A non-empty key makes the checkbox visible. If the key is empty, no NOT_SHOW_AGAIN_FOR
         * argument is stored, but a non-null listener is still attached and receives null as the
         * key, because Bundle.getString finds no entry.
         */
        public Builder askNotShowAgainFor(String notShowAgainFor, OnCheckListener listener) {
            this.mNotAskAgainFor = notShowAgainFor;
            this.mOnCheckListener = listener;
            return this;
        }

        /**
         * Texts are filtered with StringUtils.isNotEmpty, so setTitle("") leaves no TITLE key and
         * the title view ends up GONE. Null listeners are skipped, so the fragment's fields stay
         * null.
         */
        public SimpleDialogFragment create() {
            SimpleDialogFragment dialog = new SimpleDialogFragment();

            Bundle args = new Bundle();
            // Title
            if (StringUtils.isNotEmpty(mTitle)) {
                args.putCharSequence(TITLE, mTitle);
            }
            // Sub title
            if (StringUtils.isNotEmpty(mSubTitle)) {
                args.putCharSequence(SUB_TITLE, mSubTitle);
            }
            // Message
            if (StringUtils.isNotEmpty(mMessage)) {
                args.putCharSequence(MESSAGE, mMessage);
            }
            // Not ask again for
            if (StringUtils.isNotEmpty(mNotAskAgainFor)) {
                args.putString(NOT_SHOW_AGAIN_FOR, mNotAskAgainFor);
            }
            // Negative
            if (StringUtils.isNotEmpty(mNegative)) {
                args.putCharSequence(NEGATIVE, mNegative);
            }
            // Neutral
            if (StringUtils.isNotEmpty(mNeutral)) {
                args.putCharSequence(NEUTRAL, mNeutral);
            }
            // Positive
            if (StringUtils.isNotEmpty(mPositive)) {
                args.putCharSequence(POSITIVE, mPositive);
            }
            // The arguments are attached to the freshly constructed fragment, before it is added
            // to any FragmentManager.
            dialog.setArguments(args);

            if (mNegativeListener != null) {
                dialog.setNegativeListener(mNegativeListener);
            }
            if (mNeutralListener != null) {
                dialog.setNeutralListener(mNeutralListener);
            }
            if (mPositiveListener != null) {
                dialog.setPositiveListener(mPositiveListener);
            }
            if (mOnSelectOptionListener != null) {
                dialog.setOnSelectOptionListener(mOnSelectOptionListener);
            }
            if (mOnCheckListener != null) {
                dialog.setOnCheckListener(mOnCheckListener);
            }
            if (mOnDismissListener != null) {
                dialog.setOnDismissListener(mOnDismissListener);
            }
            return dialog;
        }

        public Builder setMessage(int messageId) {
            this.mMessage = this.mContext.getString(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.mMessage = message;
            return this;
        }

        /**
         * Text-only overloads pass a null listener. This clears any listener set by an earlier
         * call, and the button then only dismisses the dialog.
         */
        public Builder setNegativeButton(CharSequence text) {
            return setNegativeButton(text, null);
        }

        public Builder setNegativeButton(int textId) {
            return setNegativeButton(textId, null);
        }

        /**
         * The string is resolved here, so the builder's Context must be valid at call time, not
         * only when create() runs.
         */
        public Builder setNegativeButton(int textId, OnClickListener listener) {
            this.mNegative = this.mContext.getString(textId);
            this.mNegativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            this.mNegative = text;
            this.mNegativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text) {
            return setNeutralButton(text, null);
        }

        public Builder setNeutralButton(int textId) {
            return setNeutralButton(textId, null);
        }

        public Builder setNeutralButton(int textId, OnClickListener listener) {
            this.mNeutral = this.mContext.getString(textId);
            this.mNeutralListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, OnClickListener listener) {
            this.mNeutral = text;
            this.mNeutralListener = listener;
            return this;
        }

        /**
         * The listener is forwarded from DialogFragment.onDismiss, so it fires for every
         * dismissal, including those triggered by the buttons.
         */
        public Builder setOnDismissListener(OnDismissListener dismissListener) {
            this.mOnDismissListener = dismissListener;
            return this;
        }

        /**
         * A non-null listener also makes the divider and radio group visible, and makes the
         * positive button report the selected option.
         */
        public Builder setOnSelectOptionListener(OnSelectOptionListener listener) {
            this.mOnSelectOptionListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId) {
            return setPositiveButton(textId, null);
        }

        public Builder setPositiveButton(CharSequence text) {
            return setPositiveButton(text, null);
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            this.mPositive = this.mContext.getString(textId);
            this.mPositiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            this.mPositive = text;
            this.mPositiveListener = listener;
            return this;
        }

        public Builder setSubTitle(int titleId) {
            this.mSubTitle = this.mContext.getString(titleId);
            return this;
        }

        public Builder setSubTitle(CharSequence title) {
            this.mSubTitle = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            this.mTitle = this.mContext.getString(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        /**
         * Builds a fresh fragment on every call and shows it, tagged with the class's simple name.
         * It logs at error level each time and returns the fragment so the caller can keep a
         * reference.
         */
        public SimpleDialogFragment show(FragmentManager fragmentManager) {
            Logger2.e("TCService", "SimpleDialogFragment.show");
            SimpleDialogFragment dialog = create();
            dialog.show(fragmentManager, SimpleDialogFragment.class.getSimpleName());
            return dialog;
        }
    }

    /**
     * The listener receives the button view and runs before dismiss(), so the dialog is still
     * showing while it executes.
     */
    private void onClickNegative() {
        if (mNegativeListener != null) {
            mNegativeListener.onClick(btnNegative);
        }
        dismiss();
    }

    /**
     * Same as the negative path: the optional listener runs, then the dialog is dismissed.
     */
    private void onClickNeutral() {
        if (mNeutralListener != null) {
            mNeutralListener.onClick(btnNeutral);
        }
        dismiss();
    }

    /**
     * The order is fixed: the button listener, then the option report, then the checkbox report,
     * and dismiss() last. The initial NOT_THIS_TIME is only a placeholder and is always
     * overwritten before onSelect is called.
     */
    private void onClickPositive() {
        int option = NOT_THIS_TIME;

        if (mPositiveListener != null) {
            mPositiveListener.onClick(btnPositive);
        }

        if (mOnSelectOptionListener != null) {
            // Any checked id other than the two named buttons maps to ALWAYS. This includes the -1
            // a RadioGroup returns when nothing is checked, so an untouched group reports ALWAYS
            // (2).
            if (mDialogOptions.getCheckedRadioButtonId() == R.id.not_this_time) {
                option = NOT_THIS_TIME;
            } else if (mDialogOptions.getCheckedRadioButtonId() == R.id.this_time) {
                option = THIS_TIME;
            } else {
                option = ALWAYS;
            }
            mOnSelectOptionListener.onSelect(option);
        }

        if (mOnCheckListener != null) {
            // The checkbox state is read whether or not the checkbox was made visible. The key
            // comes from the arguments, not from a field.
            mOnCheckListener.onCheck(
                getArguments().getString(NOT_SHOW_AGAIN_FOR), mNotShowAgain.isChecked());
        }

        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Clicks from views with any other id are ignored, and the dialog
        // stays open.
        if (v.getId() == R.id.negative_button) {
            onClickNegative();
        } else if (v.getId() == R.id.neutral_button) {
            onClickNeutral();
        } else if (v.getId() == R.id.positive_button) {
            onClickPositive();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The default dialog is kept, and only the dim-behind window flag is added to it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is removed here because a window accepts feature requests only before
        // its content view is set, which DialogFragment does after onCreateView returns.
        View rootView = inflater.inflate(R.layout.dialog_simple, container);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        titleView = (TextView)rootView.findViewById(R.id.title);
        subTitleView = (TextView)rootView.findViewById(R.id.sub_title);
        messageView = (TextView)rootView.findViewById(R.id.message);
        mDivider = rootView.findViewById(R.id.divider);
        mDialogOptions = (RadioGroup)rootView.findViewById(R.id.options);
        mNotShowAgain = (CheckBox)rootView.findViewById(R.id.do_not_show_again);
        btnNegative = (TextView)rootView.findViewById(R.id.negative_button);
        btnNeutral = (TextView)rootView.findViewById(R.id.neutral_button);
        btnPositive = (TextView)rootView.findViewById(R.id.positive_button);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments are null only when the fragment was not built through create(). In that
        // case the views keep their layout defaults, but the button click wiring below still runs.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(TITLE)) {
                titleView.setText(args.getCharSequence(TITLE));
                // Passing a null typeface keeps the current font family and applies only the bold
                // style.
                titleView.setTypeface(null, Typeface.BOLD);
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (args.containsKey(SUB_TITLE)) {
                subTitleView.setText(args.getCharSequence(SUB_TITLE));
            } else {
                subTitleView.setVisibility(View.GONE);
            }

            if (args.containsKey(MESSAGE)) {
                messageView.setText(args.getCharSequence(MESSAGE));
            } else {
                messageView.setVisibility(View.GONE);
            }

            // The listener is checked once, when the view is created. A listener set afterwards
            // does not reveal the options, although onClickPositive would still read the group.
            if (mOnSelectOptionListener != null) {
                mDivider.setVisibility(View.VISIBLE);
                mDialogOptions.setVisibility(View.VISIBLE);
            }

            // The checkbox is only ever made visible here, never hidden, so when the key is absent
            // it keeps the visibility set in the layout.
            if (args.containsKey(NOT_SHOW_AGAIN_FOR)) {
                mNotShowAgain.setVisibility(View.VISIBLE);
            }

            // A button without text is GONE. For example, a dialog built with only
            // setPositiveButton shows a single button.
            if (args.containsKey(NEGATIVE)) {
                btnNegative.setText(args.getCharSequence(NEGATIVE));
            } else {
                btnNegative.setVisibility(View.GONE);
            }

            if (args.containsKey(NEUTRAL)) {
                btnNeutral.setText(args.getCharSequence(NEUTRAL));
            } else {
                btnNeutral.setVisibility(View.GONE);
            }

            if (args.containsKey(POSITIVE)) {
                btnPositive.setText(args.getCharSequence(POSITIVE));
            } else {
                btnPositive.setVisibility(View.GONE);
            }
        }

        // The click handlers are bound even on hidden buttons; a GONE view receives no taps.
        btnNegative.setOnClickListener(this);
        btnNeutral.setOnClickListener(this);
        btnPositive.setOnClickListener(this);

        // A tap outside the dialog does not close it, so the buttons (or other cancel paths) must
        // be used instead.
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * These setters only assign fields, and the button listeners are read at click time, so
     * setting them after show() still takes effect for clicks.
     */
    public void setNegativeListener(OnClickListener listener) {
        this.mNegativeListener = listener;
    }

    public void setNeutralListener(OnClickListener listener) {
        this.mNeutralListener = listener;
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.mOnCheckListener = listener;
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.mOnDismissListener = dismissListener;
    }

    public void setOnSelectOptionListener(OnSelectOptionListener listener) {
        this.mOnSelectOptionListener = listener;
    }

    public void setPositiveListener(OnClickListener listener) {
        this.mPositiveListener = listener;
    }

}
