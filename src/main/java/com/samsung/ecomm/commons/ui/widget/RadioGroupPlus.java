package com.samsung.ecomm.commons.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.ecomm.commons.ui.DrawableIds;

/**
 *
 * A widget similar to {@link RadioGroup} which keeps RadioButtons mutually exclusive, also when they are nested
 * inside child layouts.
 *
 */
public class RadioGroupPlus extends LinearLayout
{
    private CompoundButton.OnCheckedChangeListener internalCheckListener;

    private HierarchyListener hierarchyListener;

    private CheckedViewListener checkedChangeListener;

    /**
     * The view which is currently checked, or null if none is.
     */
    private View checkedView = null;

    /**
     * Set while this class unchecks the previous button, so the internal check listener does not
     * treat that change as a new selection.
     */
    private boolean suppressCheckCallback = false;

    public RadioGroupPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    /**
     * Installed through super because the overridden setOnHierarchyChangeListener only stores a
     * listener to forward to.
     */
    private void initListeners() {
        internalCheckListener = new CheckChangeListener();
        hierarchyListener = new HierarchyListener();
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    /**
     * Null and non-RadioButton views are ignored.
     */
    private void setButtonChecked(View v, boolean checked) {
        if (v != null && v instanceof RadioButton) {
            ((RadioButton) v).setChecked(checked);
        }
    }

    /**
     * notify is false for checkView, so those changes are only recorded.
     */
    private void dispatchCheckedView(View checkedView, boolean notify) {
        this.checkedView = checkedView;
        if (this.checkedChangeListener != null && notify) {
            this.checkedChangeListener.onCheckedViewChanged(this, checkedView);
        }
    }

    private void setCheckedView(View checkedView) {
        this.dispatchCheckedView(checkedView, true);
    }

    /**
     * A direct RadioButton child that is already checked becomes the checked view, and the
     * previous one is unchecked. The listener hears about it before the child is actually added.
     * Checked buttons nested in an added layout are not looked at here.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            RadioButton checkedRadioButton = (RadioButton) child;
            if (checkedRadioButton.isChecked()) {
                this.suppressCheckCallback = true;
                if (this.checkedView != null) {
                    this.setButtonChecked(this.checkedView, false);
                }
                this.suppressCheckCallback = false;
                this.setCheckedView(checkedRadioButton);
            }
        }

        super.addView(child, index, params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof RadioLayoutParams;
    }

    /**
     * <p>Checks the radio button view in the group. If the radio button view is already checked, this method
     * will not change anything. If the view is null, the checked radio button view will be unchecked.
     * The checked view listener is not notified.</p>
     *
     * @param view Optional. Specifies the radio button view to check.
     *
     */
    public void checkView(View view)
    {
        if (view != null && view == checkedView) {
            return;
        }

        suppressCheckCallback = true;
        if (checkedView != null) {
            setButtonChecked(checkedView, false);
        }

        if (view != null) {
            setButtonChecked(view, true);
        }
        suppressCheckCallback = false;

        dispatchCheckedView(view, false);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return RadioGroup.class.getName();
    }

    /**
     * @return the currently checked radio button view
     */
    public View getCheckedRadioButtonView() {
        return this.checkedView;
    }

    /**
     * Clears the currently checked radio button in the group
     */
    public void clearChecked() {
        this.checkView(null);
    }

    @Override
    public RadioLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RadioLayoutParams(getContext(), attrs);
    }

    /**
     * Re-applies the selection recorded during inflation; with none, nothing is done.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (this.checkedView != null) {
            this.suppressCheckCallback = true;
            this.setButtonChecked(checkedView, true);
            this.suppressCheckCallback = false;
            this.setCheckedView(checkedView);
        }
    }

    /**
     * Passing false removes the background entirely, including any background set before.
     */
    public void setError(boolean hasError) {
        if (hasError) {
            this.setBackground(getResources().getDrawable(DrawableIds.radioGroupErrorBackground));
        } else {
            this.setBackground(null);
        }
    }

    public void setOnCheckedChangeListener(CheckedViewListener listener)
    {
        this.checkedChangeListener = listener;
    }

    /**
     * The caller's listener is kept inside HierarchyListener, which calls it after wiring up the
     * group's own check listener.
     */
    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener)
    {
        hierarchyListener.wrappedListener = listener;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new RadioLayoutParams(RadioLayoutParams.WRAP_CONTENT, RadioLayoutParams.WRAP_CONTENT);
    }

    /**
     * Layout parameters that default the width and the height of the children to
     * {@link #WRAP_CONTENT} when they are not specified in the XML file.
     */
    public static class RadioLayoutParams extends LinearLayout.LayoutParams
    {

        public RadioLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        /**
         * A missing width or height falls back to WRAP_CONTENT instead of failing as the base
         * getLayoutDimension lookup would.
         */
        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {

            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }

        /**
         * {@inheritDoc}
         */
        public RadioLayoutParams(int width, int height)
        {
            super(width, height);
        }
    }

    /**
     * Unchecks any other checked button with callbacks suppressed, then records buttonView and
     * notifies the listener.
     */
    private class CheckChangeListener implements CompoundButton.OnCheckedChangeListener
    {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (suppressCheckCallback) {
                return;
            }

            suppressCheckCallback = true;
            if (checkedView != null && checkedView != buttonView) {
                setButtonChecked(checkedView, false);
            }

            suppressCheckCallback = false;
            setCheckedView(buttonView);
        }
    }

    /**
     * Interface definition for a callback to be invoked when the checked radio button
     * changed in this group.
     */
    public static interface CheckedViewListener
    {
        /**
         * <p>Called when the checked radio button has changed.</p>
         *
         * @param group the group in which the checked radio button has changed
         * @param checkedView the newly checked radio button view, may be null
         */
        public void onCheckedViewChanged(RadioGroupPlus group, View checkedView);
    }

    private class HierarchyListener implements ViewGroup.OnHierarchyChangeListener
    {

        private OnHierarchyChangeListener wrappedListener;

        /**
         * Recurses into nested layouts, so buttons inside child layouts join the group, and gives
         * id-less buttons a generated id. Only buttons present when their layout is added get
         * wired, because this listener watches only the group itself.
         */
        public void attachCheckListener(View child) {
            if (child instanceof RadioButton) {
                if (child.getId() == View.NO_ID) {
                    child.setId(View.generateViewId());
                }
                ((RadioButton) child).setOnCheckedChangeListener(internalCheckListener);
            }

            if (!(child instanceof ViewGroup)) {
                return;
            }

            ViewGroup pg = (ViewGroup) child;
            if (pg.getChildCount() == 0) {
                return;
            }

            for (int i = 0; i < pg.getChildCount(); i++) {
                attachCheckListener(pg.getChildAt(i));
            }
        }

        public void onChildViewAdded(View parent, View child) {

            this.attachCheckListener(child);

            if (parent == RadioGroupPlus.this && child instanceof RadioButton) {
                if (child.getId() == View.NO_ID) {
                    child.setId(View.generateViewId());
                }
                ((RadioButton) child).setOnCheckedChangeListener(internalCheckListener);
            }

            if (wrappedListener != null) {
                wrappedListener.onChildViewAdded(parent, child);
            }
        }

        /**
         * Only direct RadioButton children lose the check listener. Nested buttons keep it.
         */
        public void onChildViewRemoved(View parent, View child) {
            if (parent == RadioGroupPlus.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if (wrappedListener != null) {
                wrappedListener.onChildViewRemoved(parent, child);
            }
        }
    }
}
