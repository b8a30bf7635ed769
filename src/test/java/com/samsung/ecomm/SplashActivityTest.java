/*
 * Runs SplashActivity under the real application and walks its tour pager. It checks the flag
 * written by the first start, moves the pager to index 1 and reads that page's views. It then
 * clicks the page's button and checks the stored completion flag. The first assertion requires
 * that nothing set the tutorial flag before the activity is built.
 */
package com.samsung.ecomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import util.PreferenceStore;

/**
 * The first-run tour: its pager holds the tour's pages, the first start marks the tour seen, and
 * the second page's button ends the tour, which is then recorded as complete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ECommApp.class)
public class SplashActivityTest {

    @Test
    public void tourPagesEndWithTheGetStartedButton() {
        // Read before the activity exists, so the true read afterwards can only come from the
        // activity's own start.
        assertFalse(PreferenceStore.getFlag("com.samsung.ecomm.content.Pref.KEY_FIRST_TUTORIAL"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue("the first start marks the tour seen",
                PreferenceStore.getFlag("com.samsung.ecomm.content.Pref.KEY_FIRST_TUTORIAL"));

        ViewPager pager = splash.findViewById(R.id.view_pager);
        // The adapter holds 3 pages; the button is checked on index 1, the second of them.
        assertEquals(3, pager.getAdapter().getCount());

        // Passing false turns off the scroll animation, and idling the main looper lets the pager
        // attach that page's fragment so its getView is non-null.
        pager.setCurrentItem(1, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment second = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        TextView button = second.getView().findViewById(R.id.oobe_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(splash.getString(R.string.oobe_get_started), button.getText().toString());
        assertEquals(splash.getString(R.string.oobe_title_2),
                ((TextView) second.getView().findViewById(R.id.text1)).getText().toString());

        // The click must both finish the activity and store the completion flag; reading with a
        // default of false makes a missing key fail the test.
        button.performClick();
        assertTrue(splash.isFinishing());
        assertTrue(PreferenceStore.getBoolean("com.samsung.ecomm.content.Pref.KEY_OOBE_COMPLETE", false));
    }
}
