/*
 * ImageView that acts as a Checkable by storing its checked state in the view's selected state, so
 * selector drawables using state_selected show it. A click flips the state before the normal click
 * handling runs. Every setChecked call notifies the listener, even one that does not change the
 * state.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import com.samsung.ecomm.R;
import com.samsung.ecomm.commons.ui.widget.CheckableView.OnCheckedChangeListener;

public class ToggleImageView extends ImageView implements Checkable
{
    
    /**
     * Null by default, in which case state changes notify no one.
     */
    private OnCheckedChangeListener listener;

    public ToggleImageView(Context context)
    {
        super(context);
    }
    public ToggleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(attrs);
    }

    public ToggleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setChecked(attrs);
    }
    
    /**
     * Reads the first attribute of the ToggleImageView styleable as the initial state, defaulting
     * to false. It runs inside a constructor, before any listener can be set, so no callback fires
     * for it.
     */
    private void setChecked(AttributeSet attrs)
    {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ToggleImageView);
        try
        {
            boolean checked = typedArray.getBoolean(0, false);
            setChecked(checked);
        }
        finally
        {
            // Recycling in finally returns the TypedArray even if reading from it throws.
            typedArray.recycle();
        }
    }
 
    
    @Override
    public boolean isChecked()
    {
        return isSelected();
    }

    @Override
    public void setChecked(boolean checked)
    {
        setSelected(checked);
        if (listener != null)
        {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle()
    {
        setChecked(!isChecked());
    }
    
    @Override
    public boolean performClick()
    {
        // Toggling before super means click listeners already see the new state.
        toggle();
        return super.performClick();
    }

    public OnCheckedChangeListener getOnCheckedChangeListener()
    {
        return listener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener)
    {
        this.listener = listener;
    }

}
