/*
 * A vertical LinearLayout that setOptions rebuilds from scratch on every call. Each option becomes
 * a full-width button whose click posts to the default EventBus with the given position and the
 * option itself.
 */
package com.samsung.chatbot.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.samsung.oep.busEvents.textchat.OnClickOptionEvent;
import com.samsung.oep.rest.textchat.models.Data;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The reply options of a chat item, one button each; a tap posts OnClickOptionEvent with the
 * item's adapter position.
 */
public class OptionsView extends LinearLayout {
    public OptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOptions(final int position, List<Data.Option> options) {
        // Old buttons are removed first, so a null list leaves the view empty rather than stale.
        removeAllViews();
        if (options == null) {
            return;
        }
        for (final Data.Option option : options) {
            Button button = new Button(getContext());
            // Shows the label, or the option's text when the label is null.
            button.setText(option.label != null ? option.label : option.text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new OnClickOptionEvent(position, option));
                }
            });
            addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
