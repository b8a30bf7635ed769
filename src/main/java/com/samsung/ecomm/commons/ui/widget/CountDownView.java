/*
 * Shows a count-down of whole seconds as days, hours, minutes and seconds, driven by an Android
 * CountDownTimer that ticks once a second. The child text views are found once by a breadth-first
 * walk of the inflated layout, and each tick updates them through updateTimeDisplay.
 * setCountDownTime starts or restarts the timer and records an elapsed-realtime end time.
 * onDetachedFromWindow cancels a running timer and flags it as paused, and onAttachedToWindow uses
 * the stored end time to restart with the time left. The listener gets onInterval every few ticks
 * while remainingCount is positive, and gets onCountDownFinished when time runs out.
 */
package com.samsung.ecomm.commons.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.samsung.ecomm.commons.ui.LayoutIds;
import com.samsung.ecomm.commons.ui.StyleAttributes;
import com.samsung.ecomm.commons.ui.ViewIds;
import com.sec.android.milksdk.core.util.FeatureFlags;
import util.StringUtils2;

import java.util.LinkedList;
import java.util.List;

/**
 * Custom widget that shows a day/hour/minute/second count-down and notifies a listener
 * on regular ticks and when the count-down finishes.
 */
public class CountDownView extends FrameLayout
{
    /**
     * Length of the current count-down in seconds, including the two seconds setCountDownTime
     * adds. After inflation, Long.MIN_VALUE means the XML gave no time.
     */
    private long countDownTime;
    private ViewGroup container;
    private int textColor;

    /**
     * Null when no timer is running; onFinish and onDetachedFromWindow both clear it, and a
     * non-null value at detach is what marks the count-down for resume.
     */
    private CountDownTimer timer;
    private CountDownListener listener;

    // Elapsed-realtime at which the current count-down ends, used to resume after re-attach.
    private long countDownEndTime;
    /**
     * Set only when detaching cancelled a running timer; onAttachedToWindow consumes it and
     * setCountDownTime clears it.
     */
    private boolean timerPausedOnDetach;

    private TextView timerTitle;

    private TextView dayLabel;
    private TextView hourLabel;

    private TextView dayValue;
    private TextView hourValue;
    private TextView minuteValue;
    private TextView secondValue;

    private TextView dayUnit;
    private TextView hourUnit;

    private TextView remainingLabel; 
    private TextView remainingCountView; 
    private TextView leftText;

    /**
     * Last known remaining count.
     */
    int remainingCount;

    // Number of ticks between interval callbacks to the listener.
    private final static int callbackTickInterval = FeatureFlags.getCountDownCallbackInterval();

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleAttributes.countDownView);
            try {
                textColor = ta.getColor(StyleAttributes.countDownViewTextColor, -1);
                // Long.MIN_VALUE marks that no count-down time was given
                countDownTime = Math.round((double) ta.getFloat(StyleAttributes.countDownViewTime, (float) Long.MIN_VALUE));
            } finally {
                ta.recycle();
            }
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, inflate returns this view, so container is the widget itself and
        // the layout's views become its children.
        container = (ViewGroup) inflater.inflate(LayoutIds.countDownView, this, true);

        timerTitle = (TextView) container.findViewById(ViewIds.countDownTitle);

        // The list doubles as a queue: the index loop below reads it while ViewGroups append their
        // children, so every descendant is visited level by level without recursion.
        List<View> params = new LinkedList<View>();
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {// initial population
            params.add(container.getChildAt(i));
        }
        for (int i = 0; i < params.size(); i++) {
            View view = params.get(i);
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setTextColor(this.textColor);

                // A TextView whose id is not listed here only gets the colour. A view missing from
                // the layout leaves its field null, and updateTimeDisplay needs the day, hour,
                // minute and second views.
                if (view.getId() == ViewIds.countDownDayValue) dayValue = tv;
                else if (view.getId() == ViewIds.countDownDayLabel) dayLabel = tv;
                else if (view.getId() == ViewIds.countDownDayUnit) dayUnit = tv;
                else if (view.getId() == ViewIds.countDownHourValue) hourValue = tv;
                else if (view.getId() == ViewIds.countDownHourLabel) hourLabel = tv;
                else if (view.getId() == ViewIds.countDownHourUnit) hourUnit = tv;
                else if (view.getId() == ViewIds.countDownMinuteValue) minuteValue = tv;
                else if (view.getId() == ViewIds.countDownSecondValue) secondValue = tv;
                else if (view.getId() == ViewIds.countDownRemainingCount) remainingCountView = tv;
                else if (view.getId() == ViewIds.countDownRemainingLabel) remainingLabel = tv;
                else if (view.getId() == ViewIds.countDownLeftText) leftText = tv;

            } else if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                int cc = vg.getChildCount();
                for (int j = 0; j < cc; j++) {
                    params.add(vg.getChildAt(j));
                }
            }
        }

        // Starts the timer straight from the XML attribute; the float is rounded, e.g. 90.6
        // becomes 91 seconds.
        if (countDownTime != Long.MIN_VALUE) {
            setCountDownTime(countDownTime);
        }
    }

    /**
     * Splits seconds into units and pads each one below 10 to two digits. For example, 90061 gives
     * 1 day, 1 hour, 1 minute and 1 second, shown as 01, 01, 01, 01, while 59 shows 00 and 59 with
     * the day and hour groups hidden.
     */
    private void updateTimeDisplay(long seconds) {
        long day = seconds / 60 / 60 / 24;
        seconds -= day * 24 * 60 * 60;
        long hour = seconds / 60 / 60;
        seconds -= hour * 60 * 60;
        long minute = seconds / 60;
        seconds -= minute * 60;

        String dayVal = Long.toString(day);
        String hourVal = Long.toString(hour);
        String minuteVal = Long.toString(minute);
        String secondVal = Long.toString(seconds);

        if (day < 10) dayVal = "0" + dayVal;
        if (hour < 10) hourVal = "0" + hourVal;
        if (minute < 10) minuteVal = "0" + minuteVal;
        if (seconds < 10) secondVal = "0" + secondVal;

        // Day and hour groups (value, label, unit) are hidden when zero instead of showing 00;
        // minutes and seconds always show.
        if (day > 0) {
            dayValue.setText(dayVal);
            dayValue.setVisibility(View.VISIBLE);
            dayLabel.setVisibility(View.VISIBLE);
            dayUnit.setVisibility(View.VISIBLE);
        } else {
            dayValue.setVisibility(View.GONE);
            dayLabel.setVisibility(View.GONE);
            dayUnit.setVisibility(View.GONE);
        }

        if (hour > 0) {
            hourValue.setText(hourVal);
            hourValue.setVisibility(View.VISIBLE);
            hourLabel.setVisibility(View.VISIBLE);
            hourUnit.setVisibility(View.VISIBLE);
        } else {
            hourValue.setVisibility(View.GONE);
            hourLabel.setVisibility(View.GONE);
            hourUnit.setVisibility(View.GONE);
        }

        minuteValue.setText(minuteVal);
        secondValue.setText(secondVal);
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    /**
     * Stores the colour and applies it to every TextView under the container, using the same queue
     * walk as initViews.
     */
    public void setAllTextColor(int color) {
        textColor = color;

        List<View> params = new LinkedList<View>();
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {// initial population
            params.add(container.getChildAt(i));
        }
        for (int i = 0; i < params.size(); i++) {
            View view = params.get(i);
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setTextColor(this.textColor);
            } else if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                int cc = vg.getChildCount();
                for (int j = 0; j < cc; j++) {
                    params.add(vg.getChildAt(j));
                }
            }
        }
    }

    /**
     * Recolours only the TextViews below the view with id countDownTimeContainer, which must be a
     * ViewGroup; the title and other text keep their colour.
     */
    public void setCountDownColor(int color) {
        List<View> params = new LinkedList<View>();
        ViewGroup vg = (ViewGroup) container.findViewById(ViewIds.countDownTimeContainer);
        int cc = vg.getChildCount();
        for (int i = 0; i < cc; i++) {
            params.add(vg.getChildAt(i));
        }

        for (int i = 0; i < params.size(); i++) {
            View v = params.get(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setTextColor(color);
            } else if (v instanceof ViewGroup) {
                ViewGroup pvg = (ViewGroup) v;
                int pcc = pvg.getChildCount();
                for (int j = 0; j < pcc; j++) {
                    params.add(pvg.getChildAt(j));
                }
            }
        }
    }

    public void setCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a timer that onDetachedFromWindow cancelled; a finished or never-started
        // count-down is left alone.
        if (timerPausedOnDetach) {
            timerPausedOnDetach = false;
            // Whole seconds left to the recorded end, rounded down; e.g. an end of 100000 ms with
            // a clock of 95500 ms gives 4.
            long remaining = (countDownEndTime - SystemClock.elapsedRealtime()) / 1000;
            // setCountDownTime adds two seconds back, so passing remaining - 2 restarts with
            // exactly remaining. With 2 or fewer seconds left, that value would be zero or
            // negative and would be ignored, so the listener is told at once that the count-down
            // finished.
            if (remaining > 2) {
                // setCountDownTime resets countDownEndTime from the current clock, so the earlier
                // end time is saved and put back to keep aiming at the same moment.
                long endTime = countDownEndTime;
                setCountDownTime(remaining - 2);
                countDownEndTime = endTime;
            } else if (listener != null) {
                listener.onCountDownFinished();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerPausedOnDetach = true;
        }
        super.onDetachedFromWindow();
    }

    public void setCountDownRemainingColor(int color) {
        View remainingCountLabel = container.findViewById(ViewIds.countDownRemainingCount);
        if (remainingCountLabel instanceof TextView) {
            ((TextView) remainingCountLabel).setTextColor(color);
        }
        View remainingLabel = container.findViewById(ViewIds.countDownRemainingLabel);
        if (remainingLabel instanceof TextView) {
            ((TextView) remainingLabel).setTextColor(color);
        }
    }

    /**
     * time is in seconds; zero or negative input returns early and leaves any running timer going.
     */
    public void setCountDownTime(long time) {
        if (time <= 0) {
            return;
        }

        // Two seconds are added to the request; e.g. 60 gives a 62-second timer and an end time
        // 62000 ms from now.
        this.countDownTime = time + 2;
        this.countDownEndTime = SystemClock.elapsedRealtime() + countDownTime * 1000L;
        this.timerPausedOnDetach = false;

        if (this.timer != null) {
            this.timer.cancel();
        }

        // CountDownTimer passes the milliseconds left, and onTick floors them to whole seconds.
        this.timer = new CountDownTimer(countDownTime * 1000L, 1000) {

            // Ticks since the last onInterval, kept per timer instance, so each new count-down
            // starts from zero.
            int tick = 0;

            public void onTick(long millis) {
                long seconds = millis / 1000;
                updateTimeDisplay(seconds);
                // Only notify the listener while there are still items counting down.
                if (getRemainingCount() > 0) {
                    // The test uses the count from before the increment, so onInterval fires on
                    // every (callbackTickInterval + 1)th counted tick. With an interval of 3,
                    // ticks 1 to 3 only count, and tick 4 calls back and resets. Ticks while
                    // remainingCount is not positive are not counted.
                    if ((tick++ < callbackTickInterval) == false){
                        tick = 0;
                        if (listener != null) {
                            listener.onInterval();
                        }
                    }
                }
            }

            public void onFinish() {
                // Cleared so that a later detach does not mark a finished count-down for resume.
                timer = null;
                if (listener != null) {
                    listener.onCountDownFinished();
                }
            }
        };
        this.timer.start();
    }

    public void setLeftText(String text) {
        if (StringUtils2.isNullOrEmpty(text) == false) {
            leftText.setText(text);
        }
    }

    /**
     * The stored count gates onInterval; the count and label views are set to GONE while the count
     * text is updated.
     */
    public void setRemainingCount(int count) {
        remainingCount = count;
        if (remainingCountView != null) {
            remainingCountView.setVisibility(View.GONE);
            if (remainingLabel != null) {
                remainingLabel.setVisibility(View.GONE);
            }
            remainingCountView.setText(String.valueOf(count));
        }
    }

    /**
     * A non-empty title sets the text without changing visibility; a null or empty title hides the
     * view.
     */
    public void setTimerTitle(String title) {
        if (StringUtils2.isNullOrEmpty(title) == false) {
            timerTitle.setText(title);
        } else {
            timerTitle.setVisibility(View.GONE);
        }
    }

    public interface CountDownListener {
        public void onInterval();
        public void onCountDownFinished();
    }

}
