/*
 * TextView that acts as a two-state checkable control, keeping its state in the view's selected
 * flag and swapping text and colour for each state. Styled attributes supply the checked and
 * unchecked text, optional colours and the starting state. Each setChecked call first runs an
 * internal handler that applies the matching text and colour, then the outside listener. A click
 * toggles the state before the normal click handling runs.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import com.samsung.ecomm.R;
import com.samsung.ecomm.commons.ui.widget.CheckableView;

public class ToggleTextView extends TextView implements CheckableView
{
    private String checkedText;
    private String uncheckedText;
    /**
     * -1 stands for no colour, so the text colour is left unchanged for that state, and an
     * attribute whose value equals -1 is treated the same way.
     */
    private int checkedColor = -1;
    private int uncheckedColor = -1;

    private CheckableView.OnCheckedChangeListener checkedChangeListener;
    /**
     * Created only in applyAttributes, so a view built with the context-only constructor has no
     * handler and does not change its text or colour when toggled.
     */
    private CheckableView.OnCheckedChangeListener stateHandler;

    public ToggleTextView(Context context)
    {
        super(context);
    }

    public ToggleTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.applyAttributes(attrs);
    }

    public ToggleTextView(Context context, AttributeSet attrs, int style)
    {
        super(context, attrs, style);

        this.applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs)
    {
        // The TypedArray is recycled in the finally block even if reading an attribute fails.
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.ToggleTextView);

        try
        {
            // A missing whenChecked or whenUnchecked attribute gives null text, which setText
            // shows as empty.
            this.checkedText = ta.getString(R.styleable.ToggleTextView_whenChecked);
            this.uncheckedText = ta.getString(R.styleable.ToggleTextView_whenUnchecked);
            this.checkedColor = ta.getColor(R.styleable.ToggleTextView_checkedColor, -1);
            this.uncheckedColor = ta.getColor(R.styleable.ToggleTextView_uncheckedColor, -1);
            this.stateHandler = new CheckableView.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(Checkable buttonView, boolean isChecked)
                {
                    if (isChecked)
				    {
					    ToggleTextView.this.setText(ToggleTextView.this.checkedText);

					    if (ToggleTextView.this.checkedColor != -1)
				        {
					        ToggleTextView.this.setTextColor(ToggleTextView.this.checkedColor);
				        }
				    }
				    else
                    {
					    ToggleTextView.this.setText(ToggleTextView.this.uncheckedText);

					    if (ToggleTextView.this.uncheckedColor != -1)
				        {
					        ToggleTextView.this.setTextColor(ToggleTextView.this.uncheckedColor);
				        }
				    }
                }
            };

            // Called after stateHandler is set so the initial text and colour apply at once, and
            // when called from a constructor the outside listener is still null.
            this.setChecked(ta.getBoolean(R.styleable.ToggleTextView_checked, false));
        }
        finally
        {
            ta.recycle();
        }
    }

    @Override
    public boolean isChecked()
    {
        // Storing the state as selected keeps drawables keyed on state_selected in step with the
        // checked state.
        return this.isSelected();
    }

    @Override
    public void setChecked(boolean checked)
    {
        // The selected flag is set before both listeners run, so isChecked already returns the new
        // state inside them. There is no change check, so setting the same value still runs both
        // listeners.
        this.setSelected(checked);
        if (stateHandler != null)
        {
            stateHandler.onCheckedChanged(this, checked);
        }

        if (this.checkedChangeListener != null)
        {
            this.checkedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle()
    {
        // For example, when unchecked this calls setChecked(true), which shows checkedText and, if
        // one is set, checkedColor.
        this.setChecked(!isChecked());
    }

    @Override
    public boolean performClick()
    {
        this.toggle();
        // Toggling first means click listeners registered on the view see the new state.
        return super.performClick();
    }

    public CheckableView.OnCheckedChangeListener getOnCheckedChangeListener()
    {
        return this.checkedChangeListener;
    }

    public void setOnCheckedChangeListener(CheckableView.OnCheckedChangeListener listener)
    {
        this.checkedChangeListener = listener;
    }
}
