/*
 * LinearLayout that coordinates the checked state of RadioButtons in its subtree, including
 * buttons nested inside child layouts, and records one checked view. A hierarchy forwarder
 * installed in init attaches a shared checked-change forwarder to each RadioButton found in an
 * added subtree. When a bound button changes state, that forwarder unchecks the previously
 * recorded view if it differs and records the changed button. The ignoreChecked flag mutes the
 * forwarder while the group changes button states itself, and every recorded change is reported
 * through OnCheckedViewListener.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class RadioGroupPlus extends LinearLayout
{
	/**
	 * The view last recorded as checked, or null, kept up to date by addView, checkView,
	 * onFinishInflate and the checked-change forwarder.
	 */
	private View 										checkedView = null;
	/**
	 * While true, the forwarder ignores state changes, so the group's own setChecked calls are not
	 * treated as new choices.
	 */
	private boolean 									ignoreChecked = false;
	private OnCheckedViewListener 						checkedCallback;
	/**
	 * Installed as the real hierarchy listener in init, while an outside listener set later is
	 * stored as its delegate instead of replacing it.
	 */
	private HierarchyChangeForwarder 					hierarchyListener;
	private CompoundButton.OnCheckedChangeListener 		checkedChangeListener;

	/*
	 * Constructor
	 */
	public RadioGroupPlus(Context context)
	{
		super(context);

		// Only this constructor forces vertical orientation, and the XML constructor takes
		// orientation from the attributes.
		this.setOrientation(LinearLayout.VERTICAL);
		this.init();
	}

	public RadioGroupPlus(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		init();
	}

	private void init()
	{
		this.checkedChangeListener = new CheckedChangeForwarder();
		this.hierarchyListener = new HierarchyChangeForwarder();

		// super is called because this class's override only stores a delegate and would never
		// install the forwarder.
		super.setOnHierarchyChangeListener(hierarchyListener);
	}

	@Override
	public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener)
	{
		// The caller's listener is chained behind the forwarder, so it still gets add and remove
		// events after the buttons are bound.
		this.hierarchyListener.delegate = listener;
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();

		// A button recorded as checked during inflation has its state reapplied with the forwarder
		// muted, then is recorded again through setCheckedView, which notifies any callback.
		if (this.checkedView != null)
		{
			this.ignoreChecked = true;
			this.setViewChecked(this.checkedView, true);
			this.ignoreChecked = false;
			this.setCheckedView(this.checkedView);
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params)
	{
		// Only direct RadioButton children are examined here. A pre-checked one unchecks the
		// current choice while muted and becomes the new one, so inflating two buttons both marked
		// checked leaves only the second checked.
		if (child instanceof RadioButton)
		{
			RadioButton button = (RadioButton)child;
			if (button.isChecked())
			{
				this.ignoreChecked = true;
				if (this.checkedView != null)
				{
					this.setViewChecked(this.checkedView, false);
				}

				this.ignoreChecked = false;
				this.setCheckedView(button);
			}

		}

		// Runs after the bookkeeping, so the hierarchy forwarder binds the listener only once the
		// button's initial state is settled.
		super.addView(child, index, params);
	}

	public void checkView(View child)
	{
		// Passing null unchecks the old view and records null, and passing the view already
		// recorded does nothing. ignoreChecked stays false here, so the forwarder also runs for
		// each state change these calls cause, and each such run calls setCheckedView.
		if (child == null || child != this.checkedView)
		{
			if (this.checkedView != null)
			{
				this.setViewChecked(this.checkedView, false);
			}

			if (child != null)
			{
				this.setViewChecked(child, true);
			}

			this.setCheckedView(child);
		}
	}

	/**
	 * This is the only place checkedView is assigned, so the callback sees every update, including
	 * null.
	 */
	private void setCheckedView(View view)
	{
		this.checkedView = view;
		if(this.checkedCallback != null)
		{
			this.checkedCallback.onCheckedViewChanged(this, this.checkedView);
		}
	}

	/**
	 * Null and non-RadioButton views are skipped without error, so checkView accepts any View but
	 * only RadioButtons change state.
	 */
	private void setViewChecked(View child, boolean value)
	{
		if (child != null)
		{
			if (child instanceof RadioButton)
			{
				RadioButton button = (RadioButton)child;
				button.setChecked(value);
			}
		}
	}

	public View getCheckedRadioButtonView()
	{
		return this.checkedView;
	}

	public void setOnCheckedChangeListener(OnCheckedViewListener listener)
	{
		this.checkedCallback = listener;
	}

	public interface OnCheckedViewListener
	{
		void onCheckedViewChanged(RadioGroupPlus group, View checkedView);
	}

	@Override
	public RadioLayoutParams generateLayoutParams(AttributeSet attrs)
	{
		// Each inflated child gets RadioLayoutParams, so a child without layout_width or
		// layout_height still gets WRAP_CONTENT for the missing size.
		return new RadioLayoutParams(getContext(), attrs);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p)
	{
		// Only RadioLayoutParams count as valid layout params for children of this group.
		return p instanceof RadioLayoutParams;
	}

	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams()
	{
		return new RadioLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public CharSequence getAccessibilityClassName()
	{
		// Reports the RadioGroup class name so accessibility services describe this layout as a
		// radio group.
		return RadioGroup.class.getName();
	}

	public static class RadioLayoutParams extends LinearLayout.LayoutParams
	{
		public RadioLayoutParams(Context c, AttributeSet attrs)
		{
			super(c, attrs);
		}

		public RadioLayoutParams(int w, int h)
		{
			super(w, h);
		}

		@Override
		protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr)
		{
			// For example, an item with only layout_height="48dp" gets width WRAP_CONTENT and a
			// height of 48dp converted to pixels.
			if (a.hasValue(widthAttr))
			{
				width = a.getLayoutDimension(widthAttr, "layout_width");
			}
			else
			{
				width = WRAP_CONTENT;
			}

			if (a.hasValue(heightAttr))
			{
				height = a.getLayoutDimension(heightAttr, "layout_height");
			}
			else
			{
				height = WRAP_CONTENT;
			}
		}
	}

	private class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener
	{
		private ViewGroup.OnHierarchyChangeListener delegate;

		/**
		 * Walks the added subtree depth first, gives each RadioButton an id if it has none, and
		 * attaches the shared forwarder so nested buttons join the group. Only the subtree present
		 * when a child is added to this group is walked.
		 */
		public void bindRadioButtons(View view)
		{
			if (view instanceof RadioButton)
			{
				if (view.getId() == View.NO_ID)
				{
					view.setId(View.generateViewId());
				}

				RadioButton button = (RadioButton)view;
				button.setOnCheckedChangeListener(RadioGroupPlus.this.checkedChangeListener);
			}

			if (view instanceof ViewGroup)
			{
				ViewGroup group = (ViewGroup)view;
				if (group.getChildCount() != 0)
				{
					for (int i = 0; i < group.getChildCount(); i++)
					{
						bindRadioButtons(group.getChildAt(i));
					}
				}
			}
		}

		public void onChildViewAdded(View parent, View child)
		{
			bindRadioButtons(child);

			// For a direct RadioButton child this repeats what bindRadioButtons already did, and
			// the id and listener end up the same.
			if (parent == RadioGroupPlus.this && child instanceof RadioButton)
			{
				if (child.getId() == View.NO_ID)
				{
					child.setId(View.generateViewId());
				}

				RadioButton button = (RadioButton)child;
				button.setOnCheckedChangeListener(RadioGroupPlus.this.checkedChangeListener);
			}

			// The outside listener is notified after binding, so it sees the child already wired
			// to the group.
			if (this.delegate != null)
			{
				this.delegate.onChildViewAdded(parent, child);
			}
		}

		public void onChildViewRemoved(View parent, View child)
		{
			// Only direct RadioButton children are unbound, and buttons nested in a removed layout
			// keep the forwarder.
			if (parent == RadioGroupPlus.this && child instanceof RadioButton)
			{
				RadioButton button = (RadioButton)child;
				button.setOnCheckedChangeListener(null);
			}

			if (this.delegate != null)
			{
				this.delegate.onChildViewRemoved(parent, child);
			}
		}
	}

	private class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener
	{
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			// ignoreChecked is raised before the old view is unchecked so that change does not
			// re-enter here, then lowered before recording. For example, with A recorded, tapping
			// B checks B, this call unchecks A while muted, and records B.
			if (!RadioGroupPlus.this.ignoreChecked)
			{
				RadioGroupPlus.this.ignoreChecked = true;
				if (RadioGroupPlus.this.checkedView != null && RadioGroupPlus.this.checkedView != buttonView)
				{
					RadioGroupPlus.this.setViewChecked(RadioGroupPlus.this.checkedView, false);
				}

				RadioGroupPlus.this.ignoreChecked = false;
				// The changed button is recorded whether it became checked or unchecked.
				RadioGroupPlus.this.setCheckedView(buttonView);
			}
		}
	}


}
