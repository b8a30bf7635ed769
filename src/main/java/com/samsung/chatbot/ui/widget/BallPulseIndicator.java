/*
 * Draws three circles in a row whose sizes pulse in a loop, on top of the Indicator base class.
 * onCreateAnimators creates one repeating animator per circle that writes into scaleFloats and
 * asks for a redraw. draw reads those scales on each frame.
 */
package com.samsung.chatbot.ui.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class BallPulseIndicator extends Indicator {

    public static final float SCALE = 1.0f;

    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        // Example with width 100 and height 40: radius = (40 - 8) / 5 = 6.4 and x = 50 - 16.8 =
        // 33.2, so the centres fall at 33.2, 50 and 66.8 and the middle circle is centred.
        float radius = (Math.min(getWidth(), getHeight()) - circleSpacing * 2) / 5;
        float x = getWidth() / 2 - (radius * 2 + circleSpacing);
        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            // save and restore stop each circle's translate and scale from adding onto the next
            // circle.
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Staggered start delays make the circles pulse one after another; each shrinks to 0.3 and
        // grows back over 1200 ms, and a repeat count of -1 loops it without end.
        int[] delays = new int[]{360, 480, 600};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(1200);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
