package com.samsung.ecomm.commons.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * What a page asks of the screen it is shown on: pages shown and removed by tag, and the screen's
 * toolbar. The main screen (a NavigationHost) answers them.
 */
public interface HostCallbacks {

    /** Shows the page under the tag, on the back stack. */
    void add(Fragment fragment, String tag);

    /** Removes the page shown under the tag; false when none is. */
    boolean remove(String tag);

    /** the screen's toolbar */
    ViewGroup getToolbar();

    /** Raises the toolbar above the page by the elevation (pixels). */
    void setToolbarElevation(float elevation);
}
