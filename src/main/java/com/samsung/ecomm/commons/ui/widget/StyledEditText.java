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

import com.samsung.ecomm.commons.ui.StyleAttributes;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.text.style.CustomTypefaceSpan;

/**
 * EditText that loads a custom typeface from its layout attributes and can lock it,
 * so that later calls to setTypeface have no effect.
 * 
 * @see StyledTextView
 */
@SuppressLint ("AppCompatCustomView")
public class StyledEditText extends androidx.appcompat.widget.AppCompatEditText
{

	// Starts false, so a setTypeface call made before initAttributes reads the lock is never
	// blocked.
	private boolean typefaceLocked = false;
	private Typeface customTypeface;
	private StyledEditListener listener;

	public StyledEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttributes(context, attrs);
	}

	// Applies the custom typeface first, then reads the lock, then routes editor actions to the
	// listener.
	private void initAttributes(Context context, AttributeSet attrs)
	{
		// Load the custom typeface before the other attributes
		customTypeface = DealUtils.getStyledTypeface(context, StyleAttributes.StyledEditText, StyleAttributes.StyledEditText_typeface, attrs);

		if (customTypeface != null)
		{
			// Call super so the lock does not apply while styling the view
			super.setTypeface(customTypeface);
		}

		// Load the typeface lock
		typefaceLocked = DealUtils.getBooleanAttribute(context, StyleAttributes.StyledEditText, StyleAttributes.StyledEditText_lockTypeface, attrs);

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
					listener.onEditorDone(this);
					break;
				case EditorInfo.IME_ACTION_NEXT:
					listener.onTextCommitted(this);
					break;
				default:
					// do nothing!
					break;
			}
		}

		// Returning false leaves the action unconsumed, so the default editor behaviour still
		// runs.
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

		// The back key is still passed on, so the normal back handling happens as well.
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
	public void setError(CharSequence errorText)
	{
		// Null or empty error text goes straight through, so clearing an error still works.
		if ((customTypeface == null) || TextUtils.isEmpty(errorText))
		{
			super.setError(errorText);
			return;
		}

		// Apply the custom typeface to the error text
		SpannableString customTypefaceSpannableStringErrorText = new SpannableString(errorText);
		// The span covers the whole error text, so all of it is drawn in the custom typeface.
		customTypefaceSpannableStringErrorText.setSpan(new CustomTypefaceSpan("", customTypeface), 0, customTypefaceSpannableStringErrorText.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		super.setError(customTypefaceSpannableStringErrorText);
	}

	public void setStyledEditListener(StyledEditListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void setTypeface(Typeface tf)
	{
		// When locked, the whole call is dropped, including any style argument.
		if (typefaceLocked)
		{
			return;
		}
		else
		{
			super.setTypeface(tf);
		}
	}

	@Override
	public void setTypeface(Typeface tf, int style)
	{
		if (typefaceLocked)
		{
			return;
		}
		else
		{
			super.setTypeface(tf, style);
		}
	}
}
