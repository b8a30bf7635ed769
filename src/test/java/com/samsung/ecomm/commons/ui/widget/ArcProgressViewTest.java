package com.samsung.ecomm.commons.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The arc progress view draws its track and, over it, the part done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ArcProgressViewTest {

    @Test
    public void theDonePartIsDrawnInTheFinishedColor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArcProgressView view = new ArcProgressView(activity, Robolectric.buildAttributeSet().build());
        view.setFinishedStrokeColor(0xFF1428A0);
        view.setProgress(50);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));

        view.draw(canvas);

        // the last arc is the done part: a shader on its paint would draw in place of its color
        Paint done = shadowOf(canvas).getDrawnArc(shadowOf(canvas).getArcPaintHistoryCount() - 1).paint;
        assertNull(done.getShader());
        assertEquals(0xFF1428A0, done.getColor());
    }
}
