/*
 * URL span that keeps URLSpan's link colour and click handling but draws no underline.
 */
package com.samsung.ecomm.text.style;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.URLSpan;

@SuppressLint({"ParcelCreator"})
public class NoUnderlineURLSpan
        extends URLSpan
{
    public NoUnderlineURLSpan(String url)
    {
        super(url);
    }

    public void updateDrawState(TextPaint ds)
    {
        // The super call turns the underline on, so it has to be cleared afterwards.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
