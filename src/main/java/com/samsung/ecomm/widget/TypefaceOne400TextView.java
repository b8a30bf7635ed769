/*
 * TextView that uses FontProvider's TypefaceOne400 typeface. Each constructor sets it after the
 * superclass has applied XML attributes and styles, so it replaces any typeface they chose.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.samsung.ecomm.util.FontProvider;

public class TypefaceOne400TextView extends TextView {

	public TypefaceOne400TextView(Context context) {
		super(context);
		setTypeface(FontProvider.getTypefaceOne400());
	}

	public TypefaceOne400TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(FontProvider.getTypefaceOne400());
	}
	
	/**
	 * defaultStyle lets a theme attribute supply default attribute values, but the typeface is
	 * still replaced afterwards.
	 */
	public TypefaceOne400TextView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		setTypeface(FontProvider.getTypefaceOne400());
	}

}
