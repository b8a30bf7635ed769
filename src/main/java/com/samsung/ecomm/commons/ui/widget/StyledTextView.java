/*
 * Text view that styles itself from layout attributes and rewrites text on its way into setText.
 * The constructor reads the typeface, text style, lock, strike-through and underline flags. It
 * applies the typeface and strike-through, then reads the lock last so that its own styling is not
 * blocked. Each later setText passes non-empty text through either the URL rewrite or the
 * whole-text underline, and setError wraps messages in the typeface.
 */
package com.samsung.ecomm.commons.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.samsung.ecomm.commons.ui.StyleAttributes;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import logging.Logger2;
import com.samsung.ecomm.text.style.CustomTypefaceSpan;

/**
 * TextView that loads a custom typeface and text style from its layout attributes and can lock the typeface,
 * so that later calls to setTypeface have no effect.<br/>
 * It can also draw its text struck through, remove the underline from URL spans or underline the whole text.
 * 
 * @see StyledEditText
 */

public class StyledTextView extends AppCompatTextView
{
	private Typeface customTypeface;
	private int textStyle = Typeface.NORMAL;
	/**
	 * Once true, both setTypeface overloads return without changing anything; nothing in this
	 * class resets it after construction.
	 */
	private boolean typefaceLocked = false;
	private boolean strikeThrough;
	private boolean urlsNoUnderline;
	private boolean underlineAll;

	public StyledTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttributes(context, attrs);
	}

	private CharSequence removeUrlUnderline(CharSequence charSequence)
	{
		try
		{
			// Copying into a SpannableString gives spans that can be changed. Each URL span is
			// then swapped for a NoUnderlineUrlSpan over the same start and end, so the link
			// targets are kept.
			Spannable spannable = new SpannableString(charSequence);
			URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);

			if (spans != null && spans.length != 0)
			{
				for (URLSpan span : spans)
				{
					int start = spannable.getSpanStart(span);
					int end = spannable.getSpanEnd(span);

					spannable.removeSpan(span);

					span = new NoUnderlineUrlSpan(span.getURL());
					spannable.setSpan(span, start, end, 0);
				}

				return spannable;
			}
		}
		catch (Exception ex)
		{
			Logger2.log("StyledTextView", "Error removing underline");
		}

		// Text with no URL spans, or a rewrite that threw, comes back as the original object, not
		// the copy.
		return charSequence;
	}

	private void initAttributes(Context context, AttributeSet attrs)
	{
		// Load the custom typeface before the other attributes

		customTypeface = DealUtils.getStyledTypeface(
				context, StyleAttributes.StyledTextView, StyleAttributes.StyledTextView_typeface, attrs);

		strikeThrough = DealUtils.getBooleanAttribute(
				context, StyleAttributes.StyledTextView, StyleAttributes.StyledTextView_strikeThrough, attrs);

		urlsNoUnderline = DealUtils.getBooleanAttribute(
				context, StyleAttributes.StyledTextView, StyleAttributes.StyledTextView_urlsNoUnderline, attrs);

		underlineAll = DealUtils.getBooleanAttribute(
				context, StyleAttributes.StyledTextView, StyleAttributes.StyledTextView_underlineAll, attrs);

		textStyle = DealUtils.getIntAttribute(
				context, StyleAttributes.StyledTextView, StyleAttributes.StyledTextView_textStyle, attrs, Typeface.NORMAL);

		if (strikeThrough)
		{
			int flags = getPaintFlags();
			// OR-ing the flag keeps any paint flags that were already set.
			flags |= Paint.STRIKE_THRU_TEXT_FLAG;

			setPaintFlags(flags);
		}

		if (customTypeface != null)
		{
			// Calling super skips this class's lock check on setTypeface.
			super.setTypeface(customTypeface, textStyle);
		}

		// Load the typeface lock
		typefaceLocked = DealUtils.getBooleanAttribute(context, StyleAttributes.StyledTextView, StyleAttributes.StyledTextView_lockTypeface, attrs);
	}

	public SpannableString underlineText(CharSequence text)
	{
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
		return spannableString;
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
		customTypefaceSpannableStringErrorText.setSpan(new CustomTypefaceSpan("", customTypeface), 0, customTypefaceSpannableStringErrorText.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		super.setError(customTypefaceSpannableStringErrorText);
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type)
	{
		// Null or empty text passes through unchanged, and urlsNoUnderline wins over underlineAll
		// when both are set. Text set while the superclass constructor runs is not rewritten,
		// since the flags stay false until initAttributes runs.
		if (!TextUtils.isEmpty(text))
		{
			if (urlsNoUnderline)
			{
				text = removeUrlUnderline(text);
			}
			else if (underlineAll)
			{
				text = underlineText(text);
			}
		}

		super.setText(text, type);
	}

	@Override
	public void setTypeface(Typeface tf)
	{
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

	private class NoUnderlineUrlSpan extends URLSpan
	{
		public NoUnderlineUrlSpan(String url)
		{
			super(url);
		}

		@Override
		public void updateDrawState(TextPaint ds)
		{
			super.updateDrawState(ds);
			// The underline is cleared after super, so the link keeps the styling super applies
			// and loses only its underline.
			ds.setUnderlineText(false);
		}
	}
}
