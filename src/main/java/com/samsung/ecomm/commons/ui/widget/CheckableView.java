package com.samsung.ecomm.commons.ui.widget;

import android.widget.Checkable;

/**
 * A view with a checked state that tells a listener when the state is set.
 */
public interface CheckableView extends Checkable {

    interface OnCheckedChangeListener {
        void onCheckedChanged(Checkable buttonView, boolean isChecked);
    }

    OnCheckedChangeListener getOnCheckedChangeListener();

    void setOnCheckedChangeListener(OnCheckedChangeListener listener);
}
