/*
 * Checks the navigation drawer against sign-in, store and app-mode state held in shared singletons
 * and on the default EventBus. Tests set that state before or during the run. signOut resets all
 * of it afterwards, sticky events included, because it outlives each test. The nested host writes
 * openPage tags, add calls as "tag:SimpleClassName" and returnToHome calls as "home:tab" into one
 * list, so tests can assert the order in which the drawer navigates.
 */
package com.samsung.ecomm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.samsung.ecomm.ECommApp;
import com.samsung.ecomm.R;
import com.samsung.ecomm.commons.ui.NavigationHost;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.models.AccountDetails;
import com.sec.android.milksdk.core.models.AppMode;
import com.sec.android.milksdk.core.util.FeatureFlags;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import nf.SamsungLoginEvent;
import ve.OrderHistoryFragment;
import ve.OrderSubscriptionFragment;

/**
 * The navigation drawer's menu on the main screen: signed out its header asks the guest to sign
 * in and the orders entry opens the order history; once a Samsung account signs in, the header
 * shows the account and opens My Account, and the orders entry opens orders with subscriptions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ECommApp.class)
public class NavigationFragmentTest {

    /** The main screen: it records the pages the drawer opens. */
    public static class HostActivity extends FragmentActivity implements NavigationHost {
        /**
         * One list for all three kinds of navigation, in call order.
         */
        final List<String> pages = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so later inflation uses it. NavigationView
            // needs a Material Components theme.
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override public void gotoHomeTab(int tabId, String tabTag, String parentTab) { }

        @Override public void handleBackHeader(String backHeader) { }

        @Override public void launchLiveCommerce(NavigationHost host, String videoId) { }

        @Override public void openPage(String tag, Bundle args) {
            pages.add(tag);
        }

        @Override public void add(Fragment fragment, String tag, boolean addToBackStack, boolean animate) {
            // Records the tag together with the fragment's class name, so the tests can check
            // which screen was added.
            pages.add(tag + ":" + fragment.getClass().getSimpleName());
        }

        @Override public void returnToHome(String tab) {
            pages.add("home:" + tab);
        }

        @Override public void closeNavigation() { }

        @Override public boolean remove(String tag) {
            // The host holds no fragments and no toolbar: remove always reports nothing removed,
            // and getToolbar returns null.
            return false;
        }

        @Override public android.view.ViewGroup getToolbar() {
            return null;
        }

        @Override public void setToolbarElevation(float elevation) { }
    }

    @After
    public void signOut() {
        // Resets the account, the store and the mode to signed out and consumer.
        MediatorAccess.getInstance().setUserData(null);
        MediatorAccess.getInstance().setAccountDetails(null);
        MediatorAccess.getInstance().setEppStore(null, null);
        // A sticky login event left on the default bus would be handed to the next subscriber that
        // registers.
        EventBus.getDefault().removeAllStickyEvents();
        AppMode.B2C.setCurrent();
        FeatureFlags.set(FeatureFlags.APP_SWITCH, false);
    }

    @Test
    public void theMenuFollowsTheSignIn() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        NavigationFragment fragment = new NavigationFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        NavigationView drawer = fragment.getView().findViewById(R.id.drawer);
        TextView name = drawer.getHeaderView(0).findViewById(R.id.name);
        TextView email = drawer.getHeaderView(0).findViewById(R.id.email);
        Menu menu = drawer.getMenu();

        // Signed out, the header shows a guest asking to sign in.
        assertEquals("Guest", name.getText().toString());
        assertEquals("Sign in", email.getText().toString());
        assertTrue(menu.findItem(R.id.nav_wishlist).isVisible());
        // Clicking the name broadcasts a login request tagged with the global_menu source. Index 0
        // is the first broadcast of this test.
        name.performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("samsung_account_login_request", login.getAction());
        assertEquals("global_menu", login.getStringExtra("source"));
        // performIdentifierAction runs the drawer's item selection. Signed out, the orders entry
        // adds the plain order history.
        menu.performIdentifierAction(R.id.nav_history, 0);
        assertEquals(OrderHistoryFragment.TAG + ":OrderHistoryFragment", activity.pages.get(0));

        // Gson fills the account's fields straight from the JSON keys mName and mEmail.
        AccountDetails account = new Gson().fromJson("{\"mName\":\"Ada Lovelace\",\"mEmail\":\"ada@example.com\"}",
                AccountDetails.class);
        // Signs in by every route the drawer may read: user data, account details, a sticky login
        // event and the success broadcast. Idling delivers the broadcast to its receivers.
        MediatorAccess.getInstance().setUserData("{\"guid\":\"g1\"}");
        MediatorAccess.getInstance().setAccountDetails(account);
        EventBus.getDefault().postSticky(new SamsungLoginEvent(new SamsungLoginEvent.SamsungAccount(account)));
        activity.sendBroadcast(new Intent("samsung_account_login_success"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ada Lovelace", name.getText().toString());
        assertEquals("ada@example.com", email.getText().toString());
        drawer.getHeaderView(0).performClick();
        // Signed in, the header opens My Account as the second recorded page.
        assertEquals("MyAccountFragment:MyAccountFragment", activity.pages.get(1));
        menu.performIdentifierAction(R.id.nav_history, 0);
        // The same menu entry now adds orders with subscriptions.
        assertEquals(OrderSubscriptionFragment.TAG + ":OrderSubscriptionFragment", activity.pages.get(2));
    }

    @Test
    public void aSamsungAccountWithoutItsLoginEventShowsTheDefaultName() {
        // signed in, as after a process restart: no sticky login event is held
        AccountDetails account = new Gson().fromJson("{\"mName\":\"Ada Lovelace\",\"mEmail\":\"ada@example.com\"}",
                AccountDetails.class);
        // Account data is set but no sticky login event exists. The header is expected to show
        // "Samsung member" rather than the account's name.
        MediatorAccess.getInstance().setUserData("{\"guid\":\"g1\"}");
        MediatorAccess.getInstance().setAccountDetails(account);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        NavigationFragment fragment = new NavigationFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        NavigationView drawer = fragment.getView().findViewById(R.id.drawer);

        assertEquals("Samsung member",
                ((TextView) drawer.getHeaderView(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void exitingTheStoreAsksToExitIt() {
        // An employee store is set, so the header shows the exit-store entry.
        MediatorAccess.getInstance().setEppStore("Acme Employee Store", false);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        NavigationFragment fragment = new NavigationFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView exitStore = ((NavigationView) fragment.getView().findViewById(R.id.drawer)).getHeaderView(0)
                .findViewById(R.id.exit_store);

        assertEquals(View.VISIBLE, exitStore.getVisibility());
        exitStore.performClick();
        // In this test, exiting is expected to end in the retry toast.
        assertEquals("Could not exit the store. Try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBusinessShopHidesTheConsumerEntries() {
        // Business mode with the app switch flag on.
        AppMode.B2B.setCurrent();
        FeatureFlags.set(FeatureFlags.APP_SWITCH, true);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        NavigationFragment fragment = new NavigationFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Menu menu = ((NavigationView) fragment.getView().findViewById(R.id.drawer)).getMenu();

        assertFalse(menu.findItem(R.id.nav_wishlist).isVisible());
        assertFalse(menu.findItem(R.id.nav_order_lookup).isVisible());
        assertTrue(menu.findItem(R.id.nav_history).isVisible());
        // The footer's switch offers the way back to the consumer shop.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.footer).getVisibility());
        assertEquals("Switch to Consumer",
                ((TextView) fragment.getView().findViewById(R.id.app_switch)).getText().toString());
    }
}
