/*
 * Extends the AppCompat edit text to apply a typeface named in XML and to report taps on its left
 * or right compound drawable. The constructor reads customFont from the CustomFontTextView
 * styleable and loads it through FontUtils. It keeps the default typeface when the attribute is
 * absent or no font comes back. onTouchEvent takes over finger-up events over a drawable only
 * while a listener is set; every other touch keeps the normal editing behaviour.
 */
package com.samsung.sdkcontentservices.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.samsung.chatbot.R;
import com.samsung.chatbot.ui.util.FontUtils;

/**
 * An EditText in the font its customFont attribute names; a tap on one of its compound drawables
 * goes to the DrawableClickListener.
 */
public class CustomFontEditText extends AppCompatEditText {
    private DrawableClickListener drawableClickListener;

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        String asset = array.getString(R.styleable.CustomFontTextView_customFont);
        // The array is recycled as soon as the string is read, and must not be touched after this.
        array.recycle();
        if (asset != null) {
            Typeface tf = FontUtils.getFontTypeFace(context, asset);
            if (tf != null) {
                setTypeface(tf);
            }
        }
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        drawableClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && drawableClickListener != null) {
            Drawable[] drawables = getCompoundDrawables();
            int x = (int) event.getX();
            Drawable right = drawables[2];
            // Right is checked first and wins where both areas overlap. Example: with width 300,
            // right padding 20 and a drawable 40 wide, a hit covers x from 240 upward. The left
            // area runs from 0 to the left padding plus the drawable's width.
            if (right != null && x >= getWidth() - getPaddingRight() - right.getBounds().width()) {
                drawableClickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
                return true;
            }
            Drawable left = drawables[0];
            if (left != null && x <= getPaddingLeft() + left.getBounds().width()) {
                drawableClickListener.onClick(DrawableClickListener.DrawablePosition.LEFT);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface DrawableClickListener {
        enum DrawablePosition {
            TOP, BOTTOM, LEFT, RIGHT
        }

        void onClick(DrawablePosition target);
    }
}
