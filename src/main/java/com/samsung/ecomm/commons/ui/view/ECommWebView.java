package com.samsung.ecomm.commons.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

/**
 * Custom WebView which expose some of the internal fields which otherwise are not accessible via the android.webkit.WebView.
 */
public class ECommWebView extends WebView
{
	private OnScrollListener scrollListener = null;
	private int imeOptions = -1;
	private int inputType = -1;
	
	public interface OnScrollListener
	{
		public void onScroll(int left, int top, int oldLeft, int oldTop);
	}

	public ECommWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs)
	{
		// Super fills outAttrs first, so the values below overwrite the WebView's own choices. A
		// field still at -1 leaves WebView's value in place.
		InputConnection conn = super.onCreateInputConnection(outAttrs);
		if (imeOptions != -1){
			outAttrs.imeOptions = imeOptions;
		}
		if (inputType != -1){
			outAttrs.inputType = inputType;
		}
		return conn;
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		// Receives the new and previous scroll offsets in pixels.
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScroll(l, t, oldl, oldt);
		}
	}

	/**
	 * Set the scroll listener for the page.
	 * @param scrollListener
	 */
	public void setOnScrollListener(OnScrollListener scrollListener)
	{
		this.scrollListener = scrollListener;
	}

	/**
	 * Set the imeOptions for the next InputConnection on the page.
	 * @param imeOptions
	 */
	public void setImeOptions(int imeOptions){
		// Read only in onCreateInputConnection, so a new value reaches the keyboard when the next
		// input connection is created. Pass -1 to return to WebView's own value.
		this.imeOptions = imeOptions;
	}
	
	/**
	 * Set the inputType for the next InputConnection on the page.
	 * @param inputType
	 */
	public void setInputType(int inputType){
		// Same rule as imeOptions: applies from the next input connection, and -1 restores
		// WebView's value.
		this.inputType = inputType;
	}
}
