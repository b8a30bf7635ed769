package com.samsung.chatbot.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A network image shown as a tile in a chat item; fitToWidth keeps the image's aspect ratio at
 * the tile's width.
 */
public class NetworkImageTile extends NetworkImageView {
    public NetworkImageTile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url, boolean fitToWidth) {
        setAdjustViewBounds(fitToWidth);
        setScaleType(fitToWidth ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
        setImageUrl(url);
    }
}
