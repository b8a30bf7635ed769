package com.samsung.ecomm.commons.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The screen that shows the app's pages (the main screen): its home tabs, the pages the router
 * opens by tag, the back header of a page opened from another app and the live commerce player.
 */
public interface NavigationHost extends HostCallbacks {

    /** Shows the home tab (by id and tag), under its parent tab when one is given. */
    void gotoHomeTab(int tabId, String tabTag, String parentTab);

    /** Shows the header that leads back to the app the link came from. */
    void handleBackHeader(String backHeader);

    /** Opens the live commerce player on the video. */
    void launchLiveCommerce(NavigationHost host, String videoId);

    /** Shows the page the tag names (FragmentTags) with its arguments (FragmentArgKeys). */
    void openPage(String tag, Bundle args);

    /** Shows the page under the tag, on the back stack when asked, with the page animations when asked. */
    void add(Fragment fragment, String tag, boolean addToBackStack, boolean animate);

    /** Shows the page under the tag on the back stack, without the page animations. */
    @Override
    default void add(Fragment fragment, String tag) {
        add(fragment, tag, true, false);
    }

    /** Goes back to the home screen on the tab of that title. */
    void returnToHome(String tab);

    /** Closes the navigation drawer. */
    void closeNavigation();
}
