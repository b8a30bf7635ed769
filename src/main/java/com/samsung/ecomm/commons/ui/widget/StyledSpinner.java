/*
 * Spinner that reports when its selection popup opens and when it closes, and stores a typeface
 * read from layout attributes for callers to fetch. A click sets the opened flag and notifies the
 * listener. The next regain of window focus clears the flag and reports the dismissal.
 */
package com.samsung.ecomm.commons.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import com.samsung.ecomm.commons.ui.StyleAttributes;
import com.samsung.ecomm.commons.ui.util.DealUtils;

public class StyledSpinner extends AppCompatSpinner
{
	public interface SpinnerEventListener
	{
		public void onDismissed(Spinner spinner);

		public void onOpened(Spinner spinner);
	}

	private Typeface customTypeface;
	private boolean opened = false;
	private SpinnerEventListener eventListener;

	public StyledSpinner(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs)
	{
		// This typeface is read from the StyledTextView attribute set and only stored; the spinner
		// never applies it itself.
		customTypeface = DealUtils.getStyledTypeface(
				context, StyleAttributes.StyledTextView, StyleAttributes.StyledTextView_typeface, attrs);
	}

	public Typeface getCustomTypeface()
	{
		return customTypeface;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus)
	{
		// Focus gains without a preceding click are ignored, and the flag gives one onDismissed
		// per open.
		if (opened && hasWindowFocus)
		{
			opened = false;

			if (eventListener != null)
			{
				eventListener.onDismissed(this);
			}
		}
	}

	@Override
	public boolean performClick()
	{
		opened = true;

		if (eventListener != null)
		{
			eventListener.onOpened(this);
		}
		return super.performClick();
	}

	public void setEventListener(SpinnerEventListener listener)
	{
		this.eventListener = listener;
	}
}
