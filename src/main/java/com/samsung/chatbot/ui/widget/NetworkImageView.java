/*
 * Loads images into an ImageView through Glide. setImageUrl records the URL. An empty or null URL
 * clears any Glide request and shows the default image; any other URL starts a request that uses
 * the default image as placeholder and the error image on failure. A resource id of 0 means unset
 * for both, and the ids affect only later setImageUrl calls.
 */
package com.samsung.chatbot.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/**
 * An ImageView showing the image at a URL (loaded with Glide); without a URL it shows the default
 * image, and the error image when loading fails.
 */
public class NetworkImageView extends AppCompatImageView {
    private int defaultImageResId;
    private int errorImageResId;
    private String url;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultImageResId(int resId) {
        defaultImageResId = resId;
    }

    public void setErrorImageResId(int resId) {
        errorImageResId = resId;
    }

    public String getImageUrl() {
        return url;
    }

    public void setImageUrl(String url) {
        this.url = url;
        if (url == null || url.isEmpty()) {
            // Clearing first stops an earlier request that finishes late from replacing the
            // default image.
            Glide.with(getContext()).clear(this);
            if (defaultImageResId != 0) {
                setImageResource(defaultImageResId);
            } else {
                setImageDrawable(null);
            }
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(url);
        if (defaultImageResId != 0) {
            request = request.placeholder(defaultImageResId);
        }
        if (errorImageResId != 0) {
            request = request.error(errorImageResId);
        }
        request.into(this);
    }
}
