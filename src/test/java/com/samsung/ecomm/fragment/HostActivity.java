/*
 * Stands in for the app's main screen in tests that need a NavigationHost. openPage appends the
 * tag and its arguments to two lists, and add commits the fragment into the activity's content
 * view. remove takes a fragment out by tag, and the toolbar is a FrameLayout made in onCreate that
 * is never attached to the screen. The other navigation calls do nothing.
 */
package com.samsung.ecomm.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.samsung.ecomm.commons.ui.NavigationHost;

import java.util.ArrayList;
import java.util.List;

/**
 * A main screen for the pages under test: it shows the pages added to it by tag and notes the
 * pages it is asked to open.
 */
public class HostActivity extends FragmentActivity implements NavigationHost {

    /**
     * The two lists grow together, so index i of each belongs to the same openPage call. The
     * arguments are kept exactly as passed, null included.
     */
    final List<String> openedPages = new ArrayList<>();
    final List<Bundle> openedArgs = new ArrayList<>();
    private FrameLayout toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made here so that getToolbar and setToolbarElevation have a view once the activity is
        // created. Calling setToolbarElevation before onCreate would meet a null toolbar.
        toolbar = new FrameLayout(this);
    }

    @Override
    public void gotoHomeTab(int tabId, String tabTag, String parentTab) {
    }

    @Override
    public void handleBackHeader(String backHeader) {
    }

    @Override
    public void launchLiveCommerce(NavigationHost host, String videoId) {
    }

    @Override
    public void openPage(String tag, Bundle args) {
        openedPages.add(tag);
        openedArgs.add(args);
    }

    @Override
    public void add(Fragment fragment, String tag, boolean addToBackStack, boolean animate) {
        // The animate flag is ignored. The fragment always goes into android.R.id.content under
        // the given tag.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit() is asynchronous, so callers idle the main looper before they look the fragment
        // up by tag.
        transaction.commit();
    }

    @Override
    public void returnToHome(String tab) {
    }

    @Override
    public void closeNavigation() {
    }

    @Override
    public boolean remove(String tag) {
        // Returns false and changes nothing when no fragment holds the tag.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            return false;
        }
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        return true;
    }

    @Override
    public ViewGroup getToolbar() {
        return toolbar;
    }

    @Override
    public void setToolbarElevation(float elevation) {
        toolbar.setElevation(elevation);
    }
}
