/*
 * The test fills the page's arguments and adds the page to a TourActivity, which implements the
 * listener interface the page calls. It then checks the views the page shows. Five slots get
 * Integer.MIN_VALUE; the first and second titles and the button get resources, and only the first
 * title gets an icon.
 */
package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.samsung.ecomm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A page of the first-run tour: the titles it is given with their icons, those given as
 * Integer.MIN_VALUE left out, and its button ending the tour in the screen that shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashPageFragmentTest {

    /**
     * Public and static with a no-argument constructor so Robolectric can create it. finished
     * counts finishOobe calls, so a doubled call fails the check for 1.
     */
    public static class TourActivity extends FragmentActivity implements SplashPageFragment.OobeListener {
        int finished;

        @Override
        public void finishOobe() {
            finished++;
        }
    }

    @Test
    public void showsWhatItIsGivenAndItsButtonEndsTheTour() {
        Bundle args = new Bundle();
        for (String key : new String[]{SplashPageFragment.ARG_IMAGE_RES, SplashPageFragment.ARG_SECONDARY_IMAGE_RES,
                SplashPageFragment.ARG_TITLE3_RES, SplashPageFragment.ARG_TITLE4_RES, SplashPageFragment.ARG_ICON2_RES}) {
            // Integer.MIN_VALUE marks a slot as not given, and the checks below expect the
            // matching views to be GONE.
            args.putInt(key, Integer.MIN_VALUE);
        }
        args.putInt(SplashPageFragment.ARG_TITLE_RES, R.string.oobe_title_2);
        args.putInt(SplashPageFragment.ARG_ICON1_RES, R.drawable.icn_vp_trackorders);
        args.putInt(SplashPageFragment.ARG_TITLE2_RES, R.string.oobe_title_3);
        args.putInt(SplashPageFragment.ARG_BUTTON_TEXT_RES, R.string.oobe_get_started);
        SplashPageFragment page = new SplashPageFragment();
        page.setArguments(args);

        TourActivity activity = Robolectric.buildActivity(TourActivity.class).setup().get();
        // commitNow adds the page at once, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View view = page.requireView();

        TextView title = view.findViewById(R.id.text1);
        assertEquals(activity.getString(R.string.oobe_title_2), title.getText().toString());
        assertNotNull("with its icon", title.getCompoundDrawablesRelative()[0]);
        TextView second = view.findViewById(R.id.text2);
        assertEquals(View.VISIBLE, second.getVisibility());
        // The second title stays visible even though no icon was given for it.
        assertEquals("no icon given", null, second.getCompoundDrawablesRelative()[0]);
        assertEquals(View.GONE, view.findViewById(R.id.text3).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.graphic_top).getVisibility());

        view.findViewById(R.id.oobe_button).performClick();
        assertEquals(1, activity.finished);
    }
}
