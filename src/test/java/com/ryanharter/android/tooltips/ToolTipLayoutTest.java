/*
 * Places a 200 by 100 anchor at (100, 200) inside a FrameLayout beside a full-size ToolTipLayout.
 * Each test then adds tooltips and advances the main looper by a second so that layout and any
 * show or hide animation finish. Vertical positions are converted into the layout's coordinates by
 * subtracting the layout's screen location, and the checks allow half a pixel or one pixel for
 * rounding.
 */
package com.ryanharter.android.tooltips;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tooltips: shown below their anchor with the arrow under its centre, and dismissed by a tap when asked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolTipLayoutTest {
    private Activity activity;
    private ToolTipLayout layout;
    private View anchor;

    @Before
    public void setUp() {
        // setup() drives the activity through its lifecycle to resumed, so the content view can be
        // laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        anchor = new View(activity);
        // TOP|START gravity makes the margins alone fix the anchor at left 100, top 200.
        FrameLayout.LayoutParams anchorParams = new FrameLayout.LayoutParams(200, 100, Gravity.TOP | Gravity.START);
        anchorParams.leftMargin = 100;
        anchorParams.topMargin = 200;
        root.addView(anchor, anchorParams);
        layout = new ToolTipLayout(activity, null);
        root.addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        // Lets the first layout pass run, so the anchor has a position before any tooltip is
        // added.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Builds a tooltip below the anchor with size 36 and offset 30. Only the dismissOnTouch flag
     * changes between tests.
     */
    private ToolTip tooltip(boolean dismissOnTouch) {
        TextView text = new TextView(activity);
        text.setText("Chat with us");
        return new ToolTip.Builder(activity).anchor(anchor).gravity(Gravity.BOTTOM)
                .color(Color.WHITE).borderColor(Color.GRAY).size(36).offset(30)
                .content(text).dismissOnTouch(dismissOnTouch).build();
    }

    @Test
    public void showsToolTipBelowTheAnchorWithTheArrowUnderItsCentre() {
        ToolTip tip = tooltip(false);
        layout.addToolTip(tip);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(layout.hasToolTips());
        assertSame(layout, tip.getView().getParent());
        int[] anchorOnScreen = new int[2];
        anchor.getLocationOnScreen(anchorOnScreen);
        int[] layoutOnScreen = new int[2];
        layout.getLocationOnScreen(layoutOnScreen);
        // The tooltip's top is the anchor's top plus its height of 100 plus the offset of 30. With
        // the anchor at 200 in layout coordinates, that is 330.
        assertEquals(anchorOnScreen[1] - layoutOnScreen[1] + 100 + 30, tip.getView().getY(), 0.5f);
        // The arrow's x is expected at the anchor's left minus 18, which is half of the size 36.
        assertEquals(anchorOnScreen[0] - 18, tip.getArrowView().getX(), 0.5f);
        View label = tip.getLabelView();
        // The label's centre is expected at the anchor's left plus 100, half of the anchor's
        // 200-pixel width.
        assertEquals(anchorOnScreen[0] + 100, label.getX() + label.getWidth() / 2f, 1f);
        assertEquals(1f, tip.getView().getAlpha(), 0f);
    }

    @Test
    public void showsTopToolTipItsOffsetAboveTheAnchor() {
        TextView text = new TextView(activity);
        text.setText("Chat with us");
        ToolTip tip = new ToolTip.Builder(activity).anchor(anchor).gravity(Gravity.TOP).offset(30).content(text).build();
        layout.addToolTip(tip);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        int[] anchorOnScreen = new int[2];
        anchor.getLocationOnScreen(anchorOnScreen);
        int[] layoutOnScreen = new int[2];
        layout.getLocationOnScreen(layoutOnScreen);
        // For TOP gravity the tooltip's bottom edge is expected 30 pixels above the anchor's top.
        assertEquals(anchorOnScreen[1] - layoutOnScreen[1] - 30, tip.getView().getY() + tip.getView().getHeight(), 0.5f);
    }

    @Test
    public void tapDismissesOnlyAToolTipThatAsksForIt() {
        ToolTip kept = tooltip(false);
        layout.addToolTip(kept);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        kept.getView().performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(layout.hasToolTips());
        assertEquals(1, layout.getChildCount());

        // Clears the kept tooltip so the next one starts from an empty layout.
        layout.removeToolTips(false);
        ToolTip dismissed = tooltip(true);
        layout.addToolTip(dismissed);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        dismissed.getView().performClick();
        // hasToolTips turns false right after the click, but the view is only removed once the
        // looper has been advanced.
        assertFalse(layout.hasToolTips());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, layout.getChildCount());
    }
}
