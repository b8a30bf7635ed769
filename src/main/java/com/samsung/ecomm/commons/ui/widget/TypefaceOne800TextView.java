/*
 * Text view that, right after the superclass constructor, sets the typeface returned by
 * DealUtils.getOne800Typeface, overriding whatever the layout attributes chose.
 */
package com.samsung.ecomm.commons.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.samsung.ecomm.commons.ui.util.DealUtils;

public class TypefaceOne800TextView extends AppCompatTextView
{

	public TypefaceOne800TextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		setTypeface(DealUtils.getOne800Typeface());
	}
}
