/*
 * WebView that forwards each scroll-position change to one optional listener after the platform
 * has handled it. The four constructors pass straight through to WebView's matching ones.
 */
package com.samsung.ecomm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ECommWebView extends WebView
{
    private static final String TAG = ECommWebView.class.getSimpleName();

    public interface OnScrollListener
    {
        /**
         * Receives the new and old horizontal and vertical scroll offsets, in the order WebView's
         * onScrollChanged supplies them.
         */
        public void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollListener scrollListener = null;

    public ECommWebView(Context context)
    {
        super(context);
    }

    public ECommWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ECommWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public ECommWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing)
    {
        super(context, attrs, defStyle, privateBrowsing);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        // The super call runs first, so the view's own scroll handling is done before the listener
        // sees the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null)
        {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops the forwarding.
     */
    public void setOnScrollListener(OnScrollListener l)
    {
        scrollListener = l;
    }
}
