/*
 * Onboarding screen that shows three SplashPageFragment pages in a ViewPager, set up from the
 * static PAGES table. A FinanceMediator listener can deliver splash content that overrides the
 * first two pages, either as they are created or later on pages already built. Scrolling off the
 * second page fades the content out, and reaching the third page calls finishOobe, which records
 * completion once and closes the activity. The window is kept full screen, and the pager's
 * scroller is swapped by reflection for one with a fixed 1300 ms duration.
 */
package com.samsung.ecomm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.samsung.ecomm.commons.ui.BaseActivity;
import com.sec.android.milksdk.core.Mediators.FinanceMediator;
import com.sec.android.milksdk.core.net.finance.model.SplashContent;

import java.lang.reflect.Field;

import finance.FinanceContentEvent;
import onboarding.SplashPageFragment;
import transform.ParallaxPageTransformer;
import util.PreferenceStore;

public class SplashActivity extends BaseActivity implements SplashPageFragment.OobeListener, FinanceMediator.FinanceListener {
    private static final String TAG = SplashActivity.class.getSimpleName();

    private SplashPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    private View contentView;

    /**
     * setupListeners registers this activity as a finance listener only if the field is non-null
     * after injectSplashActivity(this) has run.
     */
    public FinanceMediator mediator;

    /**
     * Per-page image, title, icon and button resources, copied one-to-one into the fragment's
     * argument bundle.
     */
    private static class PageConfig {
        int imageRes, cutoffSide, cutoffTop, secondaryImageRes, secondaryCutoffSide;
        boolean flipImage, mirrored;
        int titleRes, title2Res, title3Res, title4Res;
        int iconRes1, iconRes2, iconRes3, iconRes4;
        int buttonTextRes;

        /**
         * The arguments follow a different order from the field declarations: image, flip, cutoff
         * side, cutoff top, secondary image, mirrored, secondary cutoff side, four titles, four
         * icons, button text.
         */
        PageConfig(int imageRes, boolean flipImage, int cutoffSide, int cutoffTop,
                int secondaryImageRes, boolean mirrored, int secondaryCutoffSide,
                int titleRes, int title2Res, int title3Res, int title4Res,
                int iconRes1, int iconRes2, int iconRes3, int iconRes4,
                int buttonTextRes) {
            this.imageRes = imageRes;
            this.secondaryImageRes = secondaryImageRes;
            this.flipImage = flipImage;
            this.mirrored = mirrored;
            this.cutoffSide = cutoffSide;
            this.cutoffTop = cutoffTop;
            this.secondaryCutoffSide = secondaryCutoffSide;
            this.titleRes = titleRes;
            this.title2Res = title2Res;
            this.title3Res = title3Res;
            this.title4Res = title4Res;
            this.iconRes1 = iconRes1;
            this.iconRes2 = iconRes2;
            this.iconRes3 = iconRes3;
            this.iconRes4 = iconRes4;
            this.buttonTextRes = buttonTextRes;
        }
    }

    /**
     * Integer.MIN_VALUE fills every resource a page does not use, and the third page uses it for
     * all of them. The pixel sizes are read through ECommApp.getInstance() when the class loads,
     * so the application instance must already exist by then.
     */
    private static final PageConfig[] PAGES =  {
        new PageConfig(
            R.drawable.oobe_phone, false,
                ECommApp.getInstance().getResources().getDimensionPixelSize(R.dimen.oobe_phone_cutoff_side),
                ECommApp.getInstance().getResources().getDimensionPixelSize(R.dimen.oobe_phone_cutoff_top),
            R.drawable.oobe_galaxy_watch, true,
                ECommApp.getInstance().getResources().getDimensionPixelSize(R.dimen.oobe_watch_cutoff_side),
            R.string.oobe_title_1,
            Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE,
            Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE,
            Integer.MIN_VALUE, Integer.MIN_VALUE
        ),
        new PageConfig(
            R.drawable.oobe_akg, true,
                ECommApp.getInstance().getResources().getDimensionPixelSize(R.dimen.oobe_gear360_cutoff_side),
                ECommApp.getInstance().getResources().getDimensionPixelSize(R.dimen.oobe_gear360_cutoff_top),
            Integer.MIN_VALUE, false, 0,
            R.string.oobe_title_2, R.string.oobe_title_3, R.string.oobe_title_4, R.string.oobe_title_5,
            R.drawable.icn_vp_trackorders, R.drawable.icn_vp_offers,
            R.drawable.icn_vp_recommendations, R.drawable.icn_vp_free_shipping,
            R.string.oobe_get_started
        ),
        new PageConfig(
            Integer.MIN_VALUE, false, 0, 0,
            Integer.MIN_VALUE, false, 0,
            Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE,
            Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE,
            Integer.MIN_VALUE
        )
    };

    /**
     * The first launch is any launch on which the tutorial flag is not yet set; onCreate sets it
     * on that first launch.
     */
    private boolean isFirstLaunch() {
        return !PreferenceStore.
                getFlag("com.samsung.ecomm.content.Pref.KEY_FIRST_TUTORIAL");
    }

    private void markTutorialSeen() {
        PreferenceStore.
                putBoolean("com.samsung.ecomm.content.Pref.KEY_FIRST_TUTORIAL", true);
    }

    private class SplashPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * Stays null until onFinanceLoaded supplies splash content.
         */
        SplashContent content = null;

        /**
         * References to the live first and second page fragments, captured in instantiateItem, so
         * setContent can update pages that already exist.
         */
        private SplashPageFragment firstPage;
        private SplashPageFragment secondPage;

        SplashPagerAdapter(FragmentManager pFm) {
            super(pFm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position indexes PAGES directly, so it must stay below getCount, which is
            // PAGES.length (three).
            PageConfig config = PAGES[position];

            final Bundle b = new Bundle();

            b.putInt(SplashPageFragment.ARG_IMAGE_RES, config.imageRes);
            b.putBoolean(SplashPageFragment.ARG_FLIP_IMAGE, config.flipImage);
            b.putInt(SplashPageFragment.ARG_CUTOFF_SIDE, config.cutoffSide);
            b.putInt(SplashPageFragment.ARG_CUTOFF_TOP, config.cutoffTop);

            b.putInt(SplashPageFragment.ARG_SECONDARY_IMAGE_RES, config.secondaryImageRes);
            b.putBoolean(SplashPageFragment.ARG_MIRRORED, config.mirrored);
            b.putInt(SplashPageFragment.ARG_SECONDARY_CUTOFF_SIDE, config.secondaryCutoffSide);

            b.putInt(SplashPageFragment.ARG_TITLE_RES, config.titleRes);
            b.putInt(SplashPageFragment.ARG_TITLE2_RES, config.title2Res);
            b.putInt(SplashPageFragment.ARG_TITLE3_RES, config.title3Res);
            b.putInt(SplashPageFragment.ARG_TITLE4_RES, config.title4Res);

            b.putInt(SplashPageFragment.ARG_ICON1_RES, config.iconRes1);
            b.putInt(SplashPageFragment.ARG_ICON2_RES, config.iconRes2);
            b.putInt(SplashPageFragment.ARG_ICON3_RES, config.iconRes3);
            b.putInt(SplashPageFragment.ARG_ICON4_RES, config.iconRes4);

            b.putInt(SplashPageFragment.ARG_BUTTON_TEXT_RES, config.buttonTextRes);

            SplashPageFragment fragment = new SplashPageFragment();
            fragment.setArguments(b);

            // Only positions 0 and 1 take content overrides, each only when its page data is
            // non-null. The third page always keeps its plain arguments.
            if (content != null) {
                if (position == 0 && content.page1 != null) {
                    fragment.setPageParameters(content.page1);
                }

                if (position == 1 && content.page2 != null) {
                    fragment.setPageParameters(content.page2);
                }
            }

            return fragment;
        }

        /**
         * Stores the content for pages created later and pushes it straight into any page fragment
         * already captured.
         */
        public void setContent(SplashContent content) {
            this.content = content;

            if (content != null) {
                if (firstPage != null) {
                    firstPage.setPageParameters(this.content.page1);
                }
                if (secondPage != null) {
                    secondPage.setPageParameters(this.content.page2);
                }
            }


        }

        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may hand back a fragment the FragmentManager already holds
            // instead of calling getItem. Capturing here therefore catches both new and restored
            // pages.
            final Fragment fragment = (Fragment) super.instantiateItem(container, position);

            switch (position) {
                case 0:
                    this.firstPage = (SplashPageFragment) fragment;
                    break;
                case 1:
                    this.secondPage = (SplashPageFragment) fragment;
                    break;
                default:
            }

            return fragment;
        }
    }

    private void setupListeners() {
        // Injection comes first, because the mediator check at the end of this method reads the
        // field injection may fill.
        ECommApp.getAppComponent().injectSplashActivity(this);

        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // If system ui has become visible, hide it again, no nav bar on this page
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    // Any change that clears the fullscreen flag is answered by setting it again,
                    // on both the decor view and the window flags.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        });

        // Example: on page index 1 with offset 0.5, alpha is 1 - 0.5^4 = 0.9375, and at offset 0.9
        // it is 1 - 0.6561 = 0.3439. The fourth power keeps the content nearly opaque until late
        // in the swipe.
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 1) {
                    contentView.setAlpha(1.0f - (float) Math.pow(positionOffset, 4.0));
                } else if (position == pagerAdapter.getCount() - 1) {
                    // Scroll callbacks keep arriving while the pager sits at the last index, so
                    // finishOobe can run more than once. Its preference check limits the analytics
                    // event to one.
                    finishOobe();
                }
            }
        });

        if (mediator != null) {
            mediator.addListener(this);
        }
    }

    @Override
    public void onFinanceLoaded(FinanceContentEvent pContentEvent) {
        // Any null along the event, its content or its splash content ignores the event.
        if (pContentEvent != null && pContentEvent.content != null && pContentEvent.content.splashContent != null) {
            pagerAdapter.setContent(pContentEvent.content.splashContent);
        }
    }

    @Override
    public void finishOobe() {
        // The completion event is sent and the preference set only while KEY_OOBE_COMPLETE is
        // still false. The activity finishes with a fade on every call.
        if (!PreferenceStore.
                getBoolean(
                "com.samsung.ecomm.content.Pref.KEY_OOBE_COMPLETE", false)) {
            mAnalytics.onOobeCompleted();
            PreferenceStore.
                    putBoolean("com.samsung.ecomm.content.Pref.KEY_OOBE_COMPLETE", true);
        }

        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Broadcast a request to close all activities
        Intent intent = new Intent(BaseActivity.CLOSE_ALL_ACTION);
        sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen is requested before the layout is set, and the visibility listener in
        // setupListeners keeps it that way.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        this.setContentView(R.layout.activity_splash);

        contentView = findViewById(android.R.id.content);

        pagerAdapter = new SplashPagerAdapter(getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);

        ParallaxPageTransformer pageTransformer = new ParallaxPageTransformer()
                .add(new ParallaxPageTransformer.ParallaxView(R.id.text1, -3f, -0.25f))
                .add(new ParallaxPageTransformer.ParallaxView(R.id.text2, -1f, -0.4f))
                .add(new ParallaxPageTransformer.ParallaxView(R.id.text3, -0.5f, -0.75f))
                .add(new ParallaxPageTransformer.ParallaxView(R.id.text4, -0.25f, -2f))
                .add(new ParallaxPageTransformer.ParallaxView(R.id.graphic_top, -0.25f, -0.75f))
                .add(new ParallaxPageTransformer.ParallaxView(R.id.graphic_bottom, -3.5f, 3f));

        viewPager.setPageTransformer(true, pageTransformer);
        // With three pages, a limit of two keeps every page alive. firstPage and secondPage
        // therefore remain valid targets for setContent.
        viewPager.setOffscreenPageLimit(2);

        // Swap the pager's scroller for a slower one
        try {
            // Relies on ViewPager's private "mScroller" field. If the field is missing or
            // inaccessible, the error is only logged and the default scroller stays.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);

            SlowScroller slowScroller = new SlowScroller(this);
            scroller.set(viewPager, slowScroller);

        } catch (IllegalAccessException e) {
            Log.e(TAG, e.getMessage(), e);
        } catch (NoSuchFieldException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        // The tab strip is bound after the pager has its adapter, and setupListeners attaches the
        // page-change listener through it.
        tabLayout = (SmartTabLayout) findViewById(R.id.view_pager_tab);
        tabLayout.setViewPager(viewPager);

        // Needs contentView, pagerAdapter and tabLayout to be set already, since its listeners use
        // all three.
        setupListeners();

        // The flag is written before the analytics call, so the tutorial event fires only once per
        // install, even if the activity is recreated.
        if (isFirstLaunch()) {
            markTutorialSeen();
            mAnalytics.onTutorialShown();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both startScroll overloads ignore any requested duration and always scroll over 1300 ms.
     */
    private class SlowScroller extends Scroller {
        SlowScroller(Context pContext) {
            super(pContext);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, 1300);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, 1300);
        }
    }

    @Override
    public void expandAppBar() {
        // Do nothing
    }

    @Override
    protected int getOrientationForInit() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
