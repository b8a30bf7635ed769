/*
 * Text input field that styles itself from layout attributes and passes editing events to two
 * optional callbacks. The constructor loads a typeface and a text style, applies them, and
 * installs an editor-action handler. After that, focus changes, text changes, IME actions and the
 * back key go to the StyledEditListener. Cut, copy and paste go to the TextContextActionCallback.
 * Either callback may be null at any time, and each event checks before calling it. A non-null
 * typeface also restyles the error messages passed to setError.
 */
package com.samsung.ecomm.commons.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.samsung.ecomm.commons.ui.StyleAttributes;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.text.style.CustomTypefaceSpan;

/**
 * TextInputEditText that loads a custom typeface and text style from its layout attributes.
 */
@SuppressLint ("AppCompatCustomView")
public class StyledInputEditText extends TextInputEditText
{

	private StyledEditListener listener;
	private TextContextActionCallback contextActionCallback;

	private Typeface customTypeface;
	// Used only together with a custom typeface; with no typeface this value is never applied.
	private int textStyle = Typeface.NORMAL;

	public StyledInputEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs)
	{
		// Load the custom typeface before the other attributes
		customTypeface = DealUtils.getStyledTypeface(
				context, StyleAttributes.StyledInputEditText, StyleAttributes.StyledInputEditText_typeface, attrs);

		// The style is read from the StyledTextView attribute set, not from StyledInputEditText's,
		// and defaults to Typeface.NORMAL when it is absent.
		textStyle = DealUtils.getIntAttribute(
				context, StyleAttributes.StyledTextView, StyleAttributes.StyledTextView_textStyle, attrs, Typeface.NORMAL);

		if (customTypeface != null)
		{
			// This goes through this class's setTypeface, which has no lock here, so later
			// setTypeface calls from code can replace this styling.
			setTypeface(customTypeface, textStyle);
		}

		setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
	}

	// SEND and DONE both map to onEditorDone and NEXT maps to onTextCommitted. Other actions, and a null
	// listener, do nothing.
	private boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		if (listener != null)
		{
			switch (actionId)
			{
				case EditorInfo.IME_ACTION_SEND:
				case EditorInfo.IME_ACTION_DONE:
				{
					listener.onEditorDone(this);
					break;
				}

				case EditorInfo.IME_ACTION_NEXT:
				{
					listener.onTextCommitted(this);
					break;
				}

				default:
				{
					// do nothing!
					break;
				}
			}
		}

		// Returning false leaves the action unconsumed, so the platform's default handling, such
		// as moving focus on NEXT, still runs after the listener.
		return false;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
	{
		super.onFocusChanged(focused, direction, previouslyFocusedRect);

		if (listener != null)
		{
			listener.onFocusChanged(focused, this);
		}
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event)
	{
		// Only the key release is reported, so one back press gives one onEditorDone call.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
		{
			if (listener != null)
			{
				listener.onEditorDone(this);
			}
		}

		// The event is always passed on, so the back key keeps its normal effect on the keyboard.
		return super.onKeyPreIme(keyCode, event);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
	{
		super.onTextChanged(text, start, lengthBefore, lengthAfter);

		if (listener != null)
		{
			listener.onTextChanged(this);
		}
	}

	@Override
	public boolean onTextContextMenuItem(int id)
	{
		// The superclass runs first, so the callbacks fire after the clipboard and text have
		// changed. They fire whether or not the item was consumed, and other menu ids reach no
		// callback.
		boolean consumed = super.onTextContextMenuItem(id);
		switch (id)
		{
			case android.R.id.cut:
			{
				if (contextActionCallback != null)
				{
					contextActionCallback.onCut();
				}
				break;
			}

			case android.R.id.copy:
			{
				if (contextActionCallback != null)
				{
					contextActionCallback.onCopy();
				}
				break;
			}

			case android.R.id.paste:
			{
				if (contextActionCallback != null)
				{
					contextActionCallback.onPaste();
				}
				break;
			}
		}

		return consumed;
	}

	@Override
	public void setError(CharSequence errorText)
	{
		if ((customTypeface == null) || TextUtils.isEmpty(errorText))
		{
			super.setError(errorText);
			return;
		}

		// Apply the custom typeface to the error text
		SpannableString customTypefaceSpannableStringErrorText = new SpannableString(errorText);
		// The span covers the whole message, from 0 to its length; null or empty messages took the
		// plain path above.
		customTypefaceSpannableStringErrorText.setSpan(new CustomTypefaceSpan("", customTypeface), 0, customTypefaceSpannableStringErrorText.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		super.setError(customTypefaceSpannableStringErrorText);
	}

	public void setStyledEditListener(StyledEditListener listener)
	{
		this.listener = listener;
	}

	/**
	 * @param contextActionCallback the contextActionCallback to set
	 */
	public void setTextContextActionCallback(TextContextActionCallback contextActionCallback)
	{
		this.contextActionCallback = contextActionCallback;
	}
}
