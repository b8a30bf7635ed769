/*
 * Builds a notification view that shows a large bitmap and fires the given PendingIntent when the
 * image is tapped.
 */
package com.samsung.ecomm.global.shop_app.view;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.samsung.ecomm.R;

public final class BigImageNotifyView {

    public static RemoteViews createRemoteView(Context context, Bitmap bitmap, PendingIntent pIntent) {
        // A missing or recycled bitmap cannot be drawn, so this returns null and callers must
        // handle a null view.
        if (bitmap == null || bitmap.isRecycled()) return null;

        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.notification_big_img);
        view.setImageViewBitmap(R.id.iv_notify_big_img, bitmap);
        view.setOnClickPendingIntent(R.id.iv_notify_big_img, pIntent);
        return view;
    }
}
