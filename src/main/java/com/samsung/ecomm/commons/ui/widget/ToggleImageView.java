/*
 * Image view that acts as a checkbox and keeps its checked state in the view's selected state. A
 * click toggles the state before the normal click handling runs, and each setChecked call reports
 * to the optional listener.
 */
package com.samsung.ecomm.commons.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.samsung.ecomm.commons.ui.StyleAttributes;

/**
 * Image view allows toggling the checked state when clicked on.
 */
public class ToggleImageView extends AppCompatImageView implements CheckableView
{
	private OnCheckedChangeListener onCheckedChangeListener;
	/**
	 * When false, a click can only turn the view on, so a checked view stays checked.
	 */
	private boolean canToggleFalse = true;

	public ToggleImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setChecked(attrs);
	}

	private void setChecked(AttributeSet attrs)
	{
		TypedArray a = getContext().obtainStyledAttributes(attrs, StyleAttributes.ToggleImageView);
		try
		{
			setChecked(a.getBoolean(StyleAttributes.ToggleImageView_checked, false));
			setCanToggleFalse(a.getBoolean(StyleAttributes.ToggleImageView_canToggleFalse, true));
		}
		finally
		{
			// Recycling in finally releases the TypedArray even if reading it fails.
			a.recycle();
		}
	}

	public OnCheckedChangeListener getOnCheckedChangeListener()
	{
		return this.onCheckedChangeListener;
	}

	@Override
	public boolean isChecked()
	{
		return this.isSelected();
	}

	@Override
	public boolean performClick()
	{
		this.toggle();

		return super.performClick();
	}

	public void setCanToggleFalse(boolean canToggleFalse)
	{
		this.canToggleFalse = canToggleFalse;
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener)
	{
		this.onCheckedChangeListener = onCheckedChangeListener;
	}

	@Override
	public void toggle()
	{
		if (canToggleFalse)
			this.setChecked(!this.isChecked());
		else
			this.setChecked(true);
	}

	@Override
	public void setChecked(boolean checked)
	{
		this.setSelected(checked);

		// The listener fires on every call, even when the state is unchanged. During construction
		// it is still null, so the initial value is not reported.
		if (this.onCheckedChangeListener != null)
		{
			this.onCheckedChangeListener.onCheckedChanged(this, checked);
		}
	}
}
