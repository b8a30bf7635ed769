/*
 * Reports soft-keyboard state to a listener from two signals: gaining focus counts as opened, and
 * a back-key release seen before the input method handles it counts as closed.
 */
package com.samsung.ecomm.commons.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 
 * Custom widget to detect when the soft keyboard is shown or dismissed.
 * 
 */
public class KeyboardEditText extends AppCompatEditText
{
    KeyboardListener listener;

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // Losing focus sends nothing, so only a focus gain reports open.
        if (listener != null && focused) {
            listener.onKeyboardStateChanged(this, true);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (listener != null) {
                listener.onKeyboardStateChanged(this, false);
            }
        }

        // The event is never consumed here; it always goes on to the default handling.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardStateChanged(KeyboardEditText editText, boolean open);
    }

}
