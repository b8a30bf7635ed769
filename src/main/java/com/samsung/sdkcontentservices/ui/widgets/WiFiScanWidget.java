/*
 * Draws three expanding circles in a loop while scanning is on. onDraw derives a phase from the
 * time since the first frame and spaces the rings a third of a cycle apart. It then asks for the
 * next animation frame, so frames keep coming until stopScanning makes onDraw return early.
 */
package com.samsung.sdkcontentservices.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The Wi-Fi scan animation: rings that grow from the centre while scanning.
 */
public class WiFiScanWidget extends View {
    private static final long PERIOD_MS = 1500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scanning = true;
    private long startTime;

    public WiFiScanWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(0xFF1428A0);
    }

    public boolean isScanning() {
        return scanning;
    }

    public void startScanning() {
        scanning = true;
        // Zero marks the start as unset, so the next frame restarts the cycle from its own time.
        startTime = 0;
        invalidate();
    }

    public void stopScanning() {
        scanning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!scanning) {
            return;
        }
        long now = System.currentTimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        // The phase runs from 0 to just under 1 each PERIOD_MS. At 500 ms it is one third, putting
        // the rings at 1/3, 2/3 and 0 of max.
        float phase = ((now - startTime) % PERIOD_MS) / (float) PERIOD_MS;
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int ring = 0; ring < 3; ring++) {
            float r = ((phase + ring / 3f) % 1f) * max;
            // Alpha fades from opaque at the centre to clear at the edge. The max with 1 avoids
            // dividing by zero before the view has a size.
            paint.setAlpha((int) (255 * (1f - r / Math.max(max, 1f))));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        }
        postInvalidateOnAnimation();
    }
}
