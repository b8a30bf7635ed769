/*
 * Draws one step marker of a vertical track-progress timeline: a square view, sized by the
 * progress-line-length dimension, with vertical segments from its centre to the top and/or bottom
 * edge and a circle at the centre. The value set through setHand decides which segments appear and
 * the circle's colour, so stacked views form a continuous line.
 */
package com.samsung.ecomm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.samsung.ecomm.R;

public class TrackProgressLine extends View {
    /**
     * Hand
     * TOP : top line
     * BOTTOM : bottom line
     * MIDDLE : top line and bottom line
     * ACTIVE : top line and circle in the line color
     * DONE : transparent circle
     */
    public static int HAND_TOP    = 1;
    public static int HAND_BOTTOM = 2;
    public static int HAND_MIDDLE = 0;
    public static int HAND_ACTIVE = 3;
    public static int HAND_DONE   = 4;

    private final int lineColor = Color.parseColor("#969696");

    /**
     * Defaults to HAND_MIDDLE, which draws both segments and a black circle.
     */
    private int hand = HAND_MIDDLE;
    private Paint paint;

    public TrackProgressLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setFocusable(true);
        setFocusableInTouchMode(true);

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setAntiAlias(true);
        // Stroke width is in raw pixels and is not scaled by dpToPx.
        paint.setStrokeWidth(5f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Scales by the logical display density. For example, 20 dp at density 3.0 gives 60 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int trackProgressLineLength = getResources().getDimensionPixelSize(R.dimen.track_history_progress_line_length);
        int trackProgressCircleRadius = getResources().getDimensionPixelSize(R.dimen.track_history_progress_circle_radius);

        // FILL makes the circle solid; drawLine ignores the paint style, so the segments still
        // render at the stroke width.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(lineColor);
        if (hand == HAND_TOP || hand == HAND_MIDDLE || hand == HAND_ACTIVE) { // top vertical line exists
            // Runs from the centre up to the top edge; with a line length of 40 px, from (20,20)
            // to (20,0).
            canvas.drawLine(trackProgressLineLength/2, trackProgressLineLength/2, trackProgressLineLength/2, 0, paint);
        }
        if (hand == HAND_BOTTOM || hand == HAND_MIDDLE) { // bottom vertical line exists
            canvas.drawLine(trackProgressLineLength/2, trackProgressLineLength/2, trackProgressLineLength/2, trackProgressLineLength, paint);
        }

        // For HAND_DONE no segment is drawn and the circle is transparent, so the view shows
        // nothing; HAND_ACTIVE gets a grey circle and the other values a black one.
        if (hand == HAND_DONE) {
            paint.setColor(Color.TRANSPARENT);
        } else if (hand == HAND_ACTIVE) {
            paint.setColor(lineColor);
        } else {
            paint.setColor(Color.BLACK);
        }
        canvas.drawCircle(trackProgressLineLength / 2, trackProgressLineLength / 2, trackProgressCircleRadius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int trackProgressLineLength = getResources().getDimensionPixelSize(R.dimen.track_history_progress_line_length);

        // The measure specs are ignored; the view always asks for a square with the line length on
        // each side.
        setMeasuredDimension(trackProgressLineLength, trackProgressLineLength);
    }

    public void setHand(int hand) {
        // The new value shows at the next onDraw.
        this.hand = hand;
    }
}
