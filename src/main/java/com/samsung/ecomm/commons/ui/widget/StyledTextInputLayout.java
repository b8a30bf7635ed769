/*
 * Material text input layout that reads an optional custom typeface from its layout attributes and
 * passes it to TextInputLayout.setTypeface. It also applies that typeface as a span to error
 * messages. Without the attribute, both the typeface and the errors keep the superclass behaviour.
 */
package com.samsung.ecomm.commons.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;
import com.samsung.ecomm.commons.ui.StyleAttributes;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.text.style.CustomTypefaceSpan;

@SuppressLint("AppCompatCustomView")
public class StyledTextInputLayout extends TextInputLayout
{

	private Typeface customTypeface;

	public StyledTextInputLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs)
	{
		// Load the custom typeface before the other attributes
		customTypeface = DealUtils.getStyledTypeface(context, StyleAttributes.StyledTextInputLayout, StyleAttributes.StyledTextInputLayout_typeface, attrs);
		// With no typeface the inherited one stays, and because customTypeface is null, every
		// setError call goes straight to the superclass.
		if (customTypeface == null)
		{
			return;
		}

		setTypeface(customTypeface);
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
		// One span covers the full message, from 0 to its length; only non-empty messages with a
		// custom typeface get here.
		customTypefaceSpannableStringErrorText.setSpan(new CustomTypefaceSpan("", customTypeface), 0, customTypefaceSpannableStringErrorText.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		super.setError(customTypefaceSpannableStringErrorText);
	}
}
