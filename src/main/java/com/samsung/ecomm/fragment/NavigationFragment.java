/*
 * Builds and keeps current the app's side navigation drawer: a profile header, a menu whose items
 * are shown, hidden and retitled from feature flags, app mode and in-store mode, a footer for
 * switching app mode, and a panel that offers EPP registration. Menu clicks are turned into calls
 * on the hosting activity, which must implement NavigationHost, to open screens or close the
 * drawer. Login, EPP, store, config and app-mode changes reach the fragment through listeners,
 * mediator callbacks and broadcasts, and each one leads back to refreshMenu, updateProfile or
 * refreshEppLayout. The EPP panel depends on company info fetched for the signed-in email and
 * cached in companyInfoData. Each listener is added and removed in paired lifecycle methods:
 * create/destroy, createView/destroyView and resume/pause.
 */
package com.samsung.ecomm.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.samsung.ecom.net.referralapi.model.ReferralAdvocateDetails;
import com.samsung.ecom.net.referralapi.model.ReferralEnrollmentData;
import com.samsung.ecom.net.referralapi.model.ReferralInviteFriendsData;
import com.samsung.ecom.net.ssoapi.model.SSOAuthResponsePayload;
import com.samsung.ecom.net.ssoapi.model.SSOAuthStoreInfo;
import com.samsung.ecomm.ECommApp;
import com.samsung.ecomm.R;
import com.samsung.ecomm.api.krypton.event.KryptonError;
import com.samsung.ecomm.api.krypton.model.KryptonGetCompanyInfoResponseResult;
import com.samsung.ecomm.api.krypton.model.KryptonGetCompanyInfoResponseResultData;
import com.samsung.ecomm.commons.ui.NavigationHost;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.commons.ui.util.SupportUtils;
import com.samsung.ecomm.widget.ScrimInsetsFrameLayout;
import com.sec.android.milksdk.core.Mediators.EcomAuthMediator;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.Mediators.StoreMediator;
import com.sec.android.milksdk.core.models.AppMode;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetCompanyInfoResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonInviteFriendResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonRegisterEppUserResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonResetCodeResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonUnInviteFriendResponseEvent;
import com.sec.android.milksdk.core.util.AppVersionUtil;
import com.sec.android.milksdk.core.util.DeviceChecks;
import com.sec.android.milksdk.core.util.FeatureFlags;
import com.sec.android.milksdk.core.util.InstoreUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rewards.RewardsNavigator;

import logging.Logger2;

import auth.AuthToken;

import com.samsung.ecomm.text.style.CustomTypefaceSpan;

import account.LoginEvent;
import nf.ProfileEvent;
import nf.SamsungLoginEvent;

import org.greenrobot.eventbus.EventBus;

import util.StringUtils2;

import com.google.android.material.navigation.NavigationView;

import ue.AccountManager;

import ve.WishlistFragment;
import ve.InboxFragment;
import ve.MyAccountFragment;
import ve.ReferralFragment;
import ve.LiveCommerceFragment;
import ve.ResidualTradeInFragment;
import ve.OrderSubscriptionFragment;
import ve.OrderHistoryFragment;
import ve.OrderLookupFragment;
import ve.StoreSettingsFragment;
import ve.SupportFragment;

import analytics.Analytics;

import config.ConfigStore;

import appmode.AppModeSwitchResultEvent;

import ze.AppModeManager;
import ze.AppModeMediator;
import ze.AppModeUtil;

public class NavigationFragment extends Fragment
    implements AppModeMediator.AppModeCallback, AccountManager.AccountCallback, StoreMediator.StoreCallback,
    AppModeUtil.SwitchCallback, EcomAuthMediator.EcomAuthCallback {
  private static final String TAG = NavigationFragment.class.getSimpleName();

  static {
    ECommApp.getInstance()
        .getResources()
        .getInteger(android.R.integer.config_longAnimTime);
  }

  /**
   * Image behind the drawer header; its top margin is moved down by the status bar inset, and the
   * host can replace its bitmap or alpha through the public setters.
   */
  private ImageView drawerBackground;
  private ScrimInsetsFrameLayout drawerContent;

  @Inject
  public AppModeMediator appModeMediator;
  /**
   * The attached activity, cast in onAttach; every navigation action and drawer close goes through
   * it, so it is never null between onAttach and detach.
   */
  private NavigationHost navigationHost;
  private TextView nameView, emailView, employeeLabel;
  private TextView storeNameView, exitStoreView;
  @Inject
  public StoreMediator storeMediator;
  /**
   * Kept as a field so that onDestroy can unregister the same observer instance from ConfigStore
   * that onCreate registered.
   */
  private DataSetObserver configObserver;
  private View footer;
  private TextView appSwitchText;
  private View appSwitchContainer;

  private View menuOverlay;
  private NavigationView navigationView;
  private View registerEppLayout;
  private View registerEppButton;
  private MenuItem promotionsMenuItem;
  private TextView newPromoBadge;
  private View animatedLayout;

  /**
   * True on tablets or when the EPP layout feature flag is on; when false the whole animated
   * header block is hidden once in onCreateView.
   */
  private boolean eppLayoutEnabled = false;
  /**
   * Company info for the current user's email, or null while unknown or after a failed or
   * mismatched response; refreshEppLayout shows the register panel only when this email equals the
   * signed-in email.
   */
  private KryptonGetCompanyInfoResponseResultData companyInfoData;

  private BroadcastReceiver receiver;
  /**
   * Request ids returned by exitStore for exits started from this drawer, so that
   * onExitStoreSuccess can tell its own requests apart from others.
   */
  private List<Long> exitedStoreIds = new ArrayList<>();

  @Inject
  public Analytics analytics;
  @Inject
  public EcomAuthMediator ecomAuthMediator;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Views are looked up before any listener or refresh call, because refreshMenu,
    // setupProfileViews and setupNavigation dereference these fields directly.
    View rootView = inflater.inflate(R.layout.fragment_navigation, container, false);

    drawerContent = rootView.findViewById(R.id.drawer_content);
    drawerBackground = rootView.findViewById(R.id.drawer_bg);
    menuOverlay = rootView.findViewById(R.id.nav_menu_overlay);
    navigationView = rootView.findViewById(R.id.drawer);
    navigationView.setVerticalScrollBarEnabled(false);

    promotionsMenuItem = navigationView.getMenu().findItem(R.id.nav_promotions);

    animatedLayout = navigationView.getHeaderView(0).findViewById(R.id.animated_layout);
    registerEppLayout = animatedLayout.findViewById(R.id.register_epp_layout);
    registerEppButton = registerEppLayout.findViewById(R.id.register_epp_button);
    footer = rootView.findViewById(R.id.footer);
    appSwitchText = rootView.findViewById(R.id.app_switch);
    appSwitchContainer = rootView.findViewById(R.id.app_switch_container);
    // One listener is shared by the switch text and its container. It flips between B2B and B2C
    // and then returns to the discover tab, and the menu is rebuilt later in onSwitchComplete.
    // While a switch is still running, the mode is left alone and a toast is shown instead.
    View.OnClickListener switchListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        analytics.trackEvent("global_menu", "switch_mode_click", null, null, null, null);
        if (!AppModeManager.getInstance().isSwitchInProgress()) {
          if (AppModeUtil.isB2B()) {
            AppModeManager.getInstance().setAppMode(AppMode.B2C);
          } else {
            AppModeManager.getInstance().setAppMode(AppMode.B2B);
          }
          // Return the user to Home
          navigationHost.returnToHome(getString(R.string.discover_tab));
        } else {
          Toast.makeText(getActivity(),"App mode change is already in progress. Try later.",Toast.LENGTH_SHORT).show();
        }
      }
    };

    appSwitchText.setOnClickListener(switchListener);
    appSwitchContainer.setOnClickListener(switchListener);
    // Closes the drawer and starts EPP registration using the cached company info and its email,
    // so it relies on refreshEppLayout having shown this button only after companyInfoData was
    // filled.
    registerEppButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        /* enable the Register for EPP button code */
        navigationHost.closeNavigation();
        AccountManager.getInstance()
            .registerEpp(companyInfoData, companyInfoData.email);
      }
    });

    // An empty listener makes the panel clickable, so taps on its background stop here and do not
    // reach the header's profile click listener set in setupNavigation.
    registerEppLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Consume clicks on the layout itself.
      }
    });

    eppLayoutEnabled = DeviceChecks.isTablet() || FeatureFlags
        .isEppLayoutEnabled();
    if (!eppLayoutEnabled) {
      animatedLayout.setVisibility(View.GONE);
    }

    // Order matters here: the menu is built first, then setupProfileViews binds the header text
    // views that updateProfile writes to, and setupNavigation adds listeners that use those same
    // views.
    refreshMenu();

    setupProfileViews();
    updateProfile();
    setupNavigation();

    // The EPP or store name known at creation is applied now, so the header is correct before any
    // samsung_epp_updated broadcast arrives; eppVerified may be null, and
    // updateExitStoreVisibility handles that.
    String marketingName = MediatorAccess.getInstance().getEppMarketingName();
    Boolean eppVerified = MediatorAccess.getInstance().isEppVerified();

    if (marketingName != null) {
      updateProfileName(marketingName, eppVerified);
      positionEppLayout();
    }

    // The badge lives inside the promotions item's action view; until this line runs,
    // onNewPromotionsCount skips its update because newPromoBadge is null.
    newPromoBadge = promotionsMenuItem.getActionView().findViewById(R.id.new_promo_items);
    newPromoBadge.setTypeface(DealUtils.getPromoTypeface());
    return rootView;
  }

  /**
   * A null or empty sub line hides the email view completely instead of leaving an empty gap.
   * refresh is false only on the guest path of the EPP broadcast, which skips the company info
   * request.
   */
  private void setProfileText(String title, String sub, boolean refresh) {
    nameView.setText(title);

    if (sub == null || sub.isEmpty()) {
      emailView.setVisibility(View.GONE);
    }
    else {
      emailView.setVisibility(View.VISIBLE);
      emailView.setText(sub);
    }

    if (refresh) {
      refreshEppLayout();
    }
  }

  /**
   * Wraps the whole title in one span, from index 0 to its length, so the typeface overrides the
   * menu's default font. The inclusive flags also extend it to text inserted at either end.
   */
  private void setMenuTypeface(Typeface typeface, MenuItem item) {
    SpannableString title = new SpannableString(item.getTitle());
    title.setSpan(new CustomTypefaceSpan("", typeface), 0, title.length(),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    item.setTitle(title);
  }

  private void unregisterListeners() {
    AccountManager.getInstance().removeListener(this);
    AppModeManager.getInstance().removeListener(this);
  }

  /**
   * Rebuilt from scratch on every call from config changes, login changes and app-mode switches.
   * Each visibility is recomputed from flags, in-store mode and B2B mode, so calling this
   * repeatedly gives the same result for the same state.
   */
  private void refreshMenu() {
    // The label names the mode the user would switch to: in B2B it reads "Switch to " plus the B2C
    // display name, and the reverse otherwise.
    appSwitchText.setText("Switch to " + (AppModeUtil.isB2B() ? AppMode.B2C : AppMode.B2B).getDisplayName());
    if (!FeatureFlags.isAppSwitchEnabled()) {
      footer.setVisibility(View.GONE);
    } else {
      footer.setVisibility(View.VISIBLE);
    }
    if (navigationView != null) {
      Menu navMenu = navigationView.getMenu();
      // Hide menu items based on app mode
      for (int i = 0, l = navMenu.size(); i < l; i++) {
        MenuItem menuItem = navMenu.getItem(i);
        switch (menuItem.getItemId()) {
          case R.id.nav_for_you:
            menuItem.setVisible(FeatureFlags.isForYouEnabled());
            menuItem.setTitle(DealUtils.getForYouTitle());
            break;
          case R.id.nav_rewards:
            menuItem.setVisible(!InstoreUtil.isInstoreMode() && FeatureFlags.isRewardsEnabled() && !AppModeUtil.isB2B());
            break;
          case R.id.nav_promotions:
            menuItem.setVisible(!InstoreUtil.isInstoreMode() && FeatureFlags.isPromotionsEnabled());
            break;
          case R.id.nav_collection:
            menuItem.setTitle(DealUtils.getCollectionTitle());
            break;
          case R.id.nav_category:
            menuItem.setTitle(DealUtils.getCategoryTitle());
            break;
          case R.id.nav_discount_programs:
            menuItem.setVisible(
                !StringUtils2.isEmpty(FeatureFlags
                    .getDiscountProgramsUrl()) && !AppModeUtil
                    .isB2B());
            break;
          case R.id.nav_wishlist:
            menuItem.setVisible(!InstoreUtil.isInstoreMode() && !AppModeUtil
                .isB2B());
            break;
          case R.id.nav_order_lookup:
            menuItem.setVisible(
                FeatureFlags.isOrderLookupEnabled() && !AppModeUtil
                    .isB2B());
            break;
          case R.id.nav_tailor_for_industry:
            menuItem.setVisible(false);
            break;
          case R.id.nav_my_referral:
            menuItem.setVisible(!InstoreUtil.isInstoreMode() && FeatureFlags
                .isReferralEnabled() && !AppModeUtil.isB2B());
            break;
          case R.id.nav_my_tradein:
            menuItem.setVisible(
                FeatureFlags.isTradeInEnabled() && AppVersionUtil
                    .isRtAvailable() && !AppModeUtil
                    .isB2B());
            break;
          case R.id.nav_featured:
            menuItem.setTitle(DealUtils.getFeaturedTitle());
            break;
          case R.id.debug_db_dump:
            menuItem.setVisible(false);
            break;
          case R.id.nav_video_shopping:
            menuItem
                .setVisible(FeatureFlags.isVideoShoppingEnabled() && !AppModeUtil
                    .isB2B());
            break;
          case R.id.nav_store_settings:
            menuItem.setVisible(InstoreUtil.isInstoreMode());
            break;
          case R.id.nav_history:
            menuItem.setVisible(!InstoreUtil.isInstoreMode());
            break;
          case R.id.nav_studio_return:
            menuItem.setVisible(InstoreUtil.isInstoreMode());
            break;
        }
        //Skip promotions menu item for content description
        if (menuItem.getItemId() != R.id.nav_promotions && !StringUtils2.isEmpty(menuItem.getTitle())) {
          MenuItemCompat.setContentDescription(menuItem, menuItem.getTitle() + getString(R.string.button));
        }

        setMenuTypeface(DealUtils.getRegularTypeface(), menuItem);
      }
    }
  }

  private void reloadMenu() {
    refreshMenu();
  }

  /**
   * Moves the overlay to just below the header: a header at y 0 with height 300 puts the overlay
   * at y 300. It is called again after each profile or EPP change, because those changes alter the
   * header's height.
   */
  private void positionEppLayout() {
    View headerView = navigationView.getHeaderView(0);
    menuOverlay.setY(headerView.getY() + headerView.getHeight());
  }

  /**
   * The company info request is made before the visibility check, so data is fetched even while
   * the drawer is hidden, and the next refresh after onGetCompanyInfoResponse can use it.
   */
  private void refreshEppLayout() {
    Logger2.debug(TAG, "refresh EPP Layout");
    requestCompanyInfo();
    if (!isVisible()) {
      Logger2.debug(TAG, "... fragment not visible. Skip EPP layout.");
      return;
    }

    // The panel is hidden when the user already has an EPP marketing name, when there is no email,
    // or when cached company info is missing or belongs to another email. It is shown only when
    // the data matches and reports EPP eligibility.
    Runnable action = new Runnable() {
      @Override
      public void run() {
        /* Check if a user has epp */
        if (!StringUtils2.isEmpty(MediatorAccess.getInstance().getEppMarketingName())) {
          Logger2.debug(TAG, "Already EPP user. EPP layout gone.");
          registerEppLayout.setVisibility(View.GONE);
          return;
        }

        // Check for email.
        String userEmail = AccountManager.getInstance().getUserEmail();
        if (StringUtils2.isEmpty(userEmail)) {
          Logger2.debug(TAG, "No email for current user. EPP layout gone.");
          registerEppLayout.setVisibility(View.GONE);
          return;
        }

        if (companyInfoData != null && userEmail.equals(companyInfoData.email)) {
          boolean isEppEligible = companyInfoData.isEppEligible();
          Logger2.debug(TAG, "is EPP eligible: " + isEppEligible);

          registerEppLayout.setVisibility(isEppEligible ? View.VISIBLE : View.GONE);
        } else {
          registerEppLayout.setVisibility(View.GONE);
        }
      }
    };
    // Runs on the UI thread because this method is also reached from network callbacks such as
    // onGetCompanyInfoResponse.
    getActivity().runOnUiThread(action);
  }

  /**
   * A request is sent only when nothing is cached or the cached email differs from the current
   * one. This stops a loop: onGetCompanyInfoResponse stores matching data and calls
   * refreshEppLayout, which then finds a match here and does not request again.
   */
  private void requestCompanyInfo() {
    String userEmail = AccountManager.getInstance().getUserEmail();
    if (StringUtils2.isEmpty(userEmail)) {
      return;
    }

    if (companyInfoData == null || !userEmail
        .equals(companyInfoData.email)) {
      // The old data is cleared before sending, so a previous user's eligibility cannot show the
      // panel while the new response is pending.
      companyInfoData = null;
      Logger2.debug(TAG, "Sending get company info request for EPP layout...");
      AccountManager.getInstance().requestCompanyInfo();
    }
  }

  private void setupNavigation() {
    // These registrations are undone by unregisterListeners in onDestroyView, matching the fact
    // that this method runs from onCreateView.
    AppModeManager.getInstance().addListener(this);
    AccountManager.getInstance().addListener(this);

    navigationView
        .setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
          @Override
          public boolean onNavigationItemSelected(MenuItem item) {
            // Feed-type items return the host to home, using the item title as the tab name. Other
            // items close the drawer and push a fragment, open an external URL, or open the
            // rewards page.
            switch (item.getItemId()) {
              case R.id.nav_tailor_for_industry:
              case R.id.nav_featured:
              case R.id.nav_for_you:
              case R.id.nav_category:
              case R.id.nav_collection:
                analytics.trackNavigationClick("GNB");
                navigationHost.returnToHome(item.getTitle().toString());
                break;
              case R.id.nav_promotions:
                navigationHost.closeNavigation();
                navigationHost.add(new InboxFragment()
                    , "InboxFragment", true, true);

                analytics.trackPromotionsOpen();
                break;
              case R.id.nav_rewards:
                navigationHost.closeNavigation();
                RewardsNavigator.openRewardsPage(navigationHost);
                break;

              case R.id.nav_my_tradein:
                navigationHost.closeNavigation();
                navigationHost
                    .add(new ResidualTradeInFragment(),
                        "ResidualTradeInFragment.FRAGMENT_NAME");
                break;
              case R.id.nav_order_lookup:
                navigationHost.closeNavigation();
                navigationHost.add(
                    new OrderLookupFragment(),
                    OrderLookupFragment.TAG);
                break;
              case R.id.nav_discount_programs:
                analytics.trackEvent("my_account",
                    "myaccount_discount_programs_click", null, null, null, null);

                openUri(FeatureFlags.getDiscountProgramsUrl());
                break;
              case R.id.nav_history:
                navigationHost.closeNavigation();
                // Signed-in users get the subscription-aware order screen unless the
                // order_subscription_enabled config value is false; the value counts as true when
                // it is absent. Guests always get plain order history.
                if (ConfigStore.getInstance().getBoolean(
                    "order_subscription_enabled", true)
                    && MediatorAccess.getInstance().isLoggedIn()) {
                  navigationHost.add(
                      new OrderSubscriptionFragment(),
                      OrderSubscriptionFragment.TAG);
                } else {
                  navigationHost.add(
                      new OrderHistoryFragment(),
                      OrderHistoryFragment.TAG);
                }
                break;
              case R.id.nav_wishlist:
                analytics.trackWishlistClick("GNB");
                navigationHost.closeNavigation();
                navigationHost.add(new WishlistFragment(),
                    WishlistFragment.TAG);
                break;
              case R.id.nav_my_referral:
                navigationHost.closeNavigation();
                navigationHost.add(new ReferralFragment(),
                    ReferralFragment.TAG, true, true);
                break;
              case R.id.nav_support:
                navigationHost.closeNavigation();
                navigationHost.add(new SupportFragment(),
                    SupportFragment.TAG);
                break;
              case R.id.nav_video_shopping:
                // The flag is checked again at click time, because config may have changed since
                // refreshMenu last hid or showed this item.
                if (FeatureFlags.isVideoShoppingEnabled()) {
                  navigationHost
                      .add(new LiveCommerceFragment(),
                          "LiveCommerceFragment");
                }
                break;
              case R.id.nav_store_settings:
                navigationHost.closeNavigation();
                navigationHost.add(new StoreSettingsFragment(),
                    StoreSettingsFragment.TAG, true, true);
                break;
              case R.id.nav_studio_return:
                String studioReturnURL = FeatureFlags.getGalaxyStudioReturnUrl();
                if (studioReturnURL == null) {
                  Logger2.warn(TAG, "Could not load URL for Galaxy Studio return");
                }
                else {
                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(studioReturnURL)));
                }
                break;

              case R.id.debug_db_dump:
                SupportUtils.open(getActivity());
                break;
            }

            // Close the navigation drawer when an item is selected.
            navigationHost.closeNavigation();
            return true;
          }
        });

    // Window inset callbacks are only set up on API 21 and above.
    if (Build.VERSION.SDK_INT >= 21) {
      drawerContent.setOnInsetsCallback(new ScrimInsetsFrameLayout
          .InsetsCallback() {
        private Integer headerBaseMargin, navBaseMargin;

        @Override
        public void onInsetsChanged(WindowInsetsCompat insets) {
          ViewGroup.MarginLayoutParams drawerMargin =
              (ViewGroup.MarginLayoutParams) drawerBackground
                  .getLayoutParams();

          // The base margins are captured on the first callback only, so each later call starts
          // again from the layout's own margin and adds the current value of insets.getSystemWindowInsetTop() instead of
          // stacking on the previous result. With a base of 16 and a value of 24 the margin is 40,
          // and a second callback with 24 still gives 40, not 64.
          if (headerBaseMargin == null) {
            headerBaseMargin = drawerMargin.topMargin;
          }
          drawerMargin.topMargin = headerBaseMargin;
          drawerMargin.topMargin += insets.getSystemWindowInsetTop();

          drawerBackground.setLayoutParams(drawerMargin);

          ViewGroup.MarginLayoutParams navMargin = (ViewGroup
              .MarginLayoutParams) navigationView.getHeaderView(0)
              .getLayoutParams();

          if (navBaseMargin == null) {
            navBaseMargin = navMargin.topMargin;
          }
          navMargin.topMargin = navBaseMargin;
          navMargin.topMargin += insets.getSystemWindowInsetTop();

          navigationView.getHeaderView(0).setLayoutParams(navMargin);
        }
      });
    }

    // Account broadcasts rebuild the whole profile header. The EPP broadcast updates only the EPP
    // or store name, and first resets a guest's header without starting a company info request.
    receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if (intent.getAction()
            .equalsIgnoreCase("userprofile_login_success")
            || intent.getAction().equalsIgnoreCase(
              "samsung_account_login_success")
            || intent.getAction().equalsIgnoreCase(
              "samsung_account_logout")
            || intent.getAction().equalsIgnoreCase(
              "samsung_account_details_updated")) {
          updateProfile();
          positionEppLayout();
        } else if (intent.getAction().equalsIgnoreCase(
            "samsung_epp_updated")) {
          if (!MediatorAccess.getInstance().isLoggedIn()) {
            setProfileText(getResources().getString(R.string.profile_samsung_guest),
                getResources().getString(R.string.nav_sign_in), false);
          }
          String eppMarketing = intent.getStringExtra("target_marketing_name");
          // eppVerified has three states: null when the extra is missing, otherwise its boolean
          // value. In employee mode only false shows the exit-store link; null and true both keep
          // it hidden.
          Boolean eppVerified = (intent.getExtras() != null &&
              intent.getExtras().containsKey("target_epp_verified")) ?
              intent.getBooleanExtra("target_epp_verified", false) : null;
          updateProfileName(eppMarketing, eppVerified);
          positionEppLayout();
        }
      }
    };

    // Open login/registration or My Account
    View.OnClickListener profileClick = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (MediatorAccess.getInstance().isLoggedIn()) {
          analytics.trackEvent("global_menu",
              "cta_sign_in_up", "true", null, null, null);
          navigationHost.closeNavigation();
          navigationHost.add(new MyAccountFragment(), "MyAccountFragment");
        } else {
          analytics.trackEvent("global_menu",
              "cta_sign_in_up", "false", null, null, null);
          navigationHost.closeNavigation();
          MediatorAccess.getInstance().startLogin("global_menu");
        }
      }
    };

    nameView.setOnClickListener(profileClick);
    emailView.setOnClickListener(profileClick);

    navigationView.getHeaderView(0).setOnClickListener(profileClick);
    // A tap on the overlay reloads the profile text from the current login state.
    menuOverlay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        refreshProfile();
      }
    });

    IntentFilter registrationReceiverFilter = new IntentFilter(
        "userprofile_login_success");
    registrationReceiverFilter
        .addAction("samsung_account_login_success");
    registrationReceiverFilter.addAction("samsung_account_logout");
    registrationReceiverFilter
        .addAction("samsung_account_details_updated");
    registrationReceiverFilter.addAction("samsung_epp_updated");
    // Registered on the activity, not the fragment, so onDestroyView has to unregister it through
    // getActivity before the view is gone.
    getActivity().registerReceiver(receiver, registrationReceiverFilter);
  }

  private void setupProfileViews() {

    View headerView = navigationView.getHeaderView(0);
    employeeLabel = (TextView) headerView.findViewById(R.id.employee_label);
    employeeLabel.setTypeface(DealUtils.getRegularTypeface());
    nameView = headerView.findViewById(R.id.name);
    nameView.setTypeface(DealUtils.getBoldTypeface());
    emailView = headerView.findViewById(R.id.email);
    emailView.setTypeface(DealUtils.getRegularTypeface());
    storeNameView = headerView.findViewById(R.id.store_name);
    storeNameView.setTypeface(DealUtils.getRegularTypeface());
    exitStoreView = headerView.findViewById(R.id.exit_store);
    exitStoreView.setTypeface(DealUtils.getBoldTypeface());
    exitStoreView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The id returned by exitStore is saved so that the later success callback can match it.
        exitedStoreIds.add(ecomAuthMediator.exitStore());
      }
    });
  }

  /**
   * In employee mode the name is shown as a store name with an optional exit link. Otherwise it is
   * shown in the employee label and the store views are hidden. A null or empty name hides both.
   * Every path ends by refreshing the EPP panel.
   */
  private void updateProfileName(String targetStoreName, Boolean eppVerified) {
    if (AppModeUtil.isEmployeeMode()) {
      employeeLabel.setVisibility(View.GONE);
      if (targetStoreName != null && !targetStoreName.isEmpty()) {
        storeNameView.setText(targetStoreName);
        storeNameView.setVisibility(View.VISIBLE);
        updateExitStoreVisibility(eppVerified);
      } else {
        storeNameView.setVisibility(View.GONE);
        exitStoreView.setVisibility(View.GONE);
      }
    }
    else {
      // Make sure store info is cleared out a user
      storeNameView.setVisibility(View.GONE);
      exitStoreView.setVisibility(View.GONE);

      if (targetStoreName != null && !targetStoreName.isEmpty()) {
        employeeLabel.setText(targetStoreName);
        employeeLabel.setVisibility(View.VISIBLE);
      } else {
        employeeLabel.setVisibility(View.GONE);
      }
    }
    refreshEppLayout(); // call refresh epp layout on epp or store update
  }

  /**
   * The link is hidden first and shown only for an explicit false, so a missing value is treated
   * the same as verified.
   */
  private void updateExitStoreVisibility(Boolean eppVerified) {
    exitStoreView.setVisibility(View.GONE);
    if (eppVerified != null) {
      if (!eppVerified) {
        exitStoreView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Signed in with a Samsung account, the name and email come from the sticky SamsungLoginEvent.
   * Signed in any other way, the LoginEvent email is used as the name with no sub line. Without an
   * event, the unknown-profile string is used. Guests see the in-store studio title, or a guest
   * name with a sign-in prompt.
   */
  private void updateProfile() {
    if (MediatorAccess.getInstance().isLoggedIn()) {
      final String samsungDefaultName = getString(R.string.unknown_profile_name);
      String name;
      String email;
      if (MediatorAccess.getInstance().isSamsungAccount()) {
        SamsungLoginEvent event = EventBus.getDefault().getStickyEvent(
            SamsungLoginEvent.class);
        name = event != null ? event.getAccount().getProfile().getName() : samsungDefaultName;
        email = event != null ? event.getAccount().getProfile().getEmail() : "";
      } else {
        LoginEvent event = EventBus.getDefault().getStickyEvent(
            LoginEvent.class);
        name = event != null ? event.getAccount().getAccountInfo().getEmail() : samsungDefaultName;
        email = "";
      }
      showProfile(name, email);
    } else {
      if (InstoreUtil.isInstoreMode()) {
        showProfile(getResources().getString(R.string.galaxy_studio), null);
      }
      else {
        showProfile(getResources().getString(R.string.profile_samsung_guest), getResources().getString
          (R.string.nav_sign_in));
      }
    }
  }

  private void showProfile(String name, String email) {
    setProfileText(name, email, true);
  }

  @Override
  public void onNewPromotionsCount(final int newPromoCount) {
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (newPromoBadge != null) {
          NavigationFragment.this.promoCount = newPromoCount;
          newPromoBadge.setVisibility(newPromoCount > 0 ? View.VISIBLE : View.GONE);
          if (navigationView.getMenu() != null &&
              getActivity() != null &&
              promotionsMenuItem != null) {
            if (newPromoCount > 0) {
              MenuItemCompat.setContentDescription(promotionsMenuItem, promotionsMenuItem.
                  getTitle() + getString(R.string.button) + newPromoCount + " items");
            }
            else {
              MenuItemCompat.setContentDescription(promotionsMenuItem, promotionsMenuItem.
                  getTitle() + getString(R.string.button));
            }
          }
          newPromoBadge.setText(String.valueOf(newPromoCount));
        }
      }
    });
  }

  //==============================================================================
  // incoming updates
  //==============================================================================

  @Override
  public void onLoginStateChanged(boolean isLoggedIn) {

    // Only the menu is rebuilt here; the header text is refreshed separately through the login
    // broadcasts handled in setupNavigation.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        refreshMenu();
      }
    });
  }

  //==============================================================================
  // class implementation
  //==============================================================================

  /**
   * Opens a uri.
   */
  public void openUri(String uri) {
    // Any failure, such as a malformed URI or no app able to handle the view intent, is logged and
    // shown to the user as a long toast ending with the bad URI.
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
      startActivity(intent);
    } catch (Exception e) {
      Logger2.error(TAG, "Error in uri: " + uri, e);
      Toast.makeText(getActivity(), getString(R.string.error_in_uri_colon) + uri,
          Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // The cast fails early with a clearer message when the host activity does not implement
      // NavigationHost.
      navigationHost = (NavigationHost) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement "
          + NavigationHost.class.getSimpleName());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must happen before the next lines, because appModeMediator and storeMediator are
    // injected fields and are null until this call.
    ECommApp.getAppComponent().inject(this);
    appModeMediator.addListener(this);
    storeMediator.addListener(this);
    // Both config change and invalidation rebuild the menu, since either can change the flags that
    // refreshMenu reads.
    configObserver = new DataSetObserver() {
      @Override public void onChanged() {
        refreshMenu();
      }

      @Override public void onInvalidated() {
        onChanged();
      }
    };
    ConfigStore.registerObserver(configObserver);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    appModeMediator.removeListener(this);
    storeMediator.removeListener(this);
    ConfigStore.unregisterObserver(configObserver);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unregisterListeners();
    // The field is cleared after unregistering so that a second onDestroyView does not unregister
    // the same receiver again.
    if(receiver != null) {
      getActivity().unregisterReceiver(receiver);
      receiver = null;
    }
  }

  public void clearDrawerImage() {
    drawerBackground.setImageDrawable(null);
  }

  public void refreshProfile() {
    updateProfile();
  }

  public void setDrawerImage(Bitmap bitmap) {
    drawerBackground.setImageBitmap(bitmap);
  }

  public void setDrawerAlpha(float alpha) {
    drawerBackground.setAlpha(alpha);
  }

  public void clearEppState() {
  }

  @Override
  public void onResume() {
    super.onResume();
    // Auth callbacks are received only between resume and pause, so exit-store results that arrive
    // while paused produce no toast.
    if(ecomAuthMediator != null) {
      ecomAuthMediator.addCallback(this);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if(ecomAuthMediator != null) {
      ecomAuthMediator.removeCallback(this);
    }
  }

  @Override
  public void onExitStoreDetailsError(String error, String errorDescr, int httpCode, Long requestId) {
    Toast.makeText(getActivity(), getString(R.string.error_exit_store), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onExitStoreSuccess(Long requestId, SSOAuthResponsePayload authResponse) {
    // The toast and drawer close happen only for exits started from this drawer; the list is then
    // emptied. The epp_store_exit broadcast is sent for every successful exit.
    if (exitedStoreIds.contains(requestId)) {
      Toast.makeText(getActivity(), getString(R.string.successfully_exit_store), Toast.LENGTH_SHORT).show();
      navigationHost.closeNavigation();
      exitedStoreIds.clear();
    }

    getActivity().sendBroadcast(new Intent("epp_store_exit"));
  }

  @Override public void onReferralInviteError(int errorType, String error, String mError) {

  }

  @Override public void onReferralAdvocateError(int errorType, String error, String mError) {

  }

  @Override
  public void onAccountReset() {

  }

  @Override
  public void onReferralEnrollment(ReferralEnrollmentData enrollmentData) {

  }

  @Override
  public void onInviteFriendsData(ReferralInviteFriendsData inviteFriendsData) {

  }

  /**
   * Last promotions count received, written on the UI thread in onNewPromotionsCount.
   */
  int promoCount;

  @Override
  public void onStop() {
    super.onStop();
    // Asks the account manager to refresh account data each time the fragment stops.
    AccountManager.getInstance().refreshAccount();
  }

  @Override public void onReferralEnrollmentError(int errorType, String error, String mError) {

  }

  @Override public void onSwitchInitiated(AppMode appMode) {
  }

  /**
   * The switch started from the footer ends here, and the menu and footer label are rebuilt for
   * the new mode. When the fragment is detached there is no activity to post to, so only a warning
   * is logged.
   */
  @Override public void onSwitchComplete(AppMode appMode, AppModeSwitchResultEvent.Result result) {
    if (getActivity() != null) {
      getActivity().runOnUiThread(() -> reloadMenu());
    } else {
      Logger2.warn(TAG,"Error in onSwitchComplete.  Activity was null");
    }
  }

  @Override public void onEppSuccess(Long eppId) {

  }

  @Override public void onEppError(Long eppID, int eppErrorCode, String errorKey,
      String errorMessage) {

  }

  @Override public void onResetCodeResponse(KryptonResetCodeResponseEvent requestID) {}

  @Override public void onResetCodeError(Long requestID, int eppErrorCode, String errorKey, String msg) {}

  @Override public void onSprinklrIdUpdated(Long sprinklrId) {

  }

  @Override public void onProfileEvent(ProfileEvent profileEvent) {}

  @Override public void onInviteFriendResponse(KryptonInviteFriendResponseEvent requestID) {

  }

  @Override public void onRegisterEppUserResponse(KryptonRegisterEppUserResponseEvent response) {

  }

  @Override public void onAdvocateDetails(ReferralAdvocateDetails referralAdvocateDetails) {

  }

  @Override public void onUnInviteFriendResponse(KryptonUnInviteFriendResponseEvent uninviteFriendResponseEvent) {

  }

  /**
   * Data is accepted only when the response email equals the current user's email, so a late reply
   * for a previous account is dropped. Any other outcome clears the cache, and the EPP panel then
   * stays hidden on its next refresh.
   */
  @Override public void onGetCompanyInfoResponse(KryptonGetCompanyInfoResponseEvent companyInfoResponseEvent) {
    Logger2.debug(TAG, "<-- onGetCompanyInfoResponse (EPP layout)");

    String userEmail = AccountManager.getInstance().getUserEmail();
    KryptonGetCompanyInfoResponseResult dataResponse = companyInfoResponseEvent.response.result;

    if (dataResponse != null && !StringUtils2.isEmpty(userEmail) && userEmail
        .equals(dataResponse.getEmail())) {
      companyInfoData = dataResponse.data;
      // This second refresh finds the email now cached and does not send another request, and then
      // it shows or hides the register panel.
      refreshEppLayout();
    } else {
      KryptonError error = companyInfoResponseEvent.response.error;
      if (error != null) {
        Logger2.warn(TAG, "    - (EPP layout) ERROR: " + error.code + ": " + error.message);
      } else {
        Logger2.warn(TAG,
            "    - (EPP layout) Response does not have matching email. Skipping refresh.");
      }
      companyInfoData = null;
    }
  }

  @Override public void onRegisterStoreSuccess(Long requestId) {

  }

  @Override public void onOtpInitSuccessDebug(Long requestId, String result) {

  }

  @Override public void onAuthTokenSuccess(AuthToken authToken, Long requestId) {

  }

  @Override public void onRegisterStoreError(String error, String errorDescr, int httpCode,
      Long requestId) {

  }

  @Override public void onLoginSuccess(Long requestId) {

  }

  @Override public void onLoginError(String error, String errorDescr, int httpCode, Long requestId) {

  }

  @Override public void onOtpInitSuccess(Long requestId) {

  }

  @Override public void onOtpInitError(String error, String errorDescr, int httpCode,
      Long requestId) {

  }

  @Override public void onOtpLoginSuccess(Long requestId, SSOAuthResponsePayload authResponse) {

  }

  @Override public void onOtpLoginError(String error, String errorDescr, int httpCode,
      Long requestId) {

  }

  @Override public void onSetPrivateStoreSuccess(Long requestId, SSOAuthResponsePayload authResponse) {

  }

  @Override public void onSetPrivateStoreError(String error, String errorDescr, int httpCode,
      Long requestId) {

  }

  @Override public void onAuthTokenError(String errorCode, Long requestId) {

  }

  @Override public void onReferralSuccess(SSOAuthStoreInfo ssoAuthStoreInfo, boolean isOwnStore) {

  }

  @Override public void onReferralError() {

  }
}
