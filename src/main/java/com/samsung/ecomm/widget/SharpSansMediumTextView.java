/*
 * TextView that sets FontProvider's medium typeface after the superclass constructor, replacing
 * any typeface that came from XML attributes.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.samsung.ecomm.util.FontProvider;

public class SharpSansMediumTextView extends TextView {

	public SharpSansMediumTextView(Context context) {
		super(context);
		setTypeface(FontProvider.getSharpSansMedium());
	}

	public SharpSansMediumTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(FontProvider.getSharpSansMedium());
	}

}
