/*
 * Builds the app's custom widgets from attribute sets made by Robolectric, as a layout would
 * inflate them, and checks the behaviour those attributes switch on. For the count-down, that is
 * its text, its colour and the listener calls as the main looper's clock advances. For the styled
 * text view, it is a locked typeface and links without underline; for the edit field, it is the
 * calls made for editor actions and the back key. Every test uses one activity, built with its
 * test instance, as the views' context.
 */
package com.samsung.ecomm.commons.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.samsung.ecomm.R;
import com.samsung.ecomm.commons.ui.util.DealUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's styled views as their layouts configure them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StyledViewsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity and no views
     * carry over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void countDownShowsTheTimeLeftCallsEachIntervalAndTheEnd() {
        CountDownView view = new CountDownView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.countDownTime, "59")
                .addAttribute(R.attr.countDownTextColor, "#FF00FF00")
                .build());
        List<String> calls = new ArrayList<>();
        view.setRemainingCount(3);
        view.setCountDownListener(new CountDownView.CountDownListener() {
            @Override
            public void onInterval() {
                calls.add("interval");
            }

            @Override
            public void onCountDownFinished() {
                calls.add("finished");
            }
        });
        // Idling runs the view's first queued update, so the text fields are filled before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        // 59 s and the two the view adds: no days or hours, 1 minute 1 second
        TextView minutes = view.findViewById(R.id.count_down_minute_value);
        assertEquals("01", minutes.getText().toString());
        assertEquals("01", ((TextView) view.findViewById(R.id.count_down_second_value)).getText().toString());
        // Units with nothing to show are hidden with GONE rather than shown as zero.
        assertEquals(View.GONE, view.findViewById(R.id.count_down_day_value).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.count_down_hour_label).getVisibility());
        // The countDownTextColor attribute is applied to the value text views.
        assertEquals(0xFF00FF00, minutes.getCurrentTextColor());

        // one interval call after 31 ticks, then the end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(List.of("interval"), calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals(List.of("interval", "finished"), calls);
    }

    @Test
    public void styledTextKeepsALockedTypefaceAndDrawsLinksWithoutUnderline() {
        // With lockTypeface set, later setTypeface calls leave in place the face taken from the
        // typeface attribute.
        StyledTextView view = new StyledTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.typeface, "one700")
                .addAttribute(R.attr.lockTypeface, "true")
                .addAttribute(R.attr.urlsNoUnderline, "true")
                .build());
        Typeface face = view.getTypeface();
        // Compared by weight, the property the one700 attribute has to yield.
        assertEquals(DealUtils.getOne700Typeface().getWeight(), face.getWeight());
        view.setTypeface(Typeface.MONOSPACE);
        // assertSame shows that setTypeface(MONOSPACE) left the very same Typeface object in
        // place.
        assertSame(face, view.getTypeface());

        SpannableString text = new SpannableString("see the offer");
        // The span covers indexes 4 to 13, the words "the offer". The checks below go by URL and
        // start position rather than by span identity.
        text.setSpan(new URLSpan("https://shop.example/offer"), 4, 13, 0);
        view.setText(text);
        URLSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), URLSpan.class);
        assertEquals(1, spans.length);
        assertEquals("https://shop.example/offer", spans[0].getURL());
        assertEquals(4, ((Spanned) view.getText()).getSpanStart(spans[0]));
        TextPaint paint = new TextPaint();
        // A plain URLSpan turns underlining on in updateDrawState, so a false here shows that the
        // span read back from the view draws links without underline.
        spans[0].updateDrawState(paint);
        assertFalse(paint.isUnderlineText());
    }

    @Test
    public void editFieldTellsItsListenerOfNextDoneAndTheBackKey() {
        // A null attribute set gives the field its default configuration.
        StyledEditText field = new StyledEditText(activity, null);
        List<String> calls = new ArrayList<>();
        field.setStyledEditListener(new StyledEditListener() {
            @Override
            public void onEditorDone(View v) {
                calls.add("done");
            }

            @Override
            public void onTextCommitted(View v) {
                calls.add("committed");
            }
        });
        // NEXT, SEND and SEARCH actions, then a back-key press and release, are fed in that order;
        // together the five inputs produce the three recorded calls.
        field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of("committed", "done", "done"), calls);
    }
}
