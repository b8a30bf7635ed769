/*
 * Provides the shared toolbar chrome for the app's screens: a floating search box with history,
 * typed suggestions and voice input, a cart badge that animates as the item count changes, chat
 * entry points with tooltips, a loading indicator and fragment overlay navigation. Subclasses
 * supply the layout and the container id that fragments are placed into. onCreate wires the views
 * and listeners and registers two broadcast receivers, which onDestroy removes. The
 * search-history, cart and push listeners and the event bus subscription are attached only between
 * onResume and onPause. Search results arrive through listener callbacks and are turned into
 * header and row items. These are swapped into one adapter whose displayed list points either at
 * the history list or at the suggestion list.
 */
package com.samsung.ecomm;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.mypopsy.widget.FloatingSearchView;
import com.ryanharter.android.tooltips.ToolTipLayout;
import com.samsung.chatbot.ChatBotLoginFailureEvent;
import com.samsung.chatbot.ChatBotLoginRequestEvent;
import com.samsung.chatbot.ChatBotLoginSuccessEvent;
import com.samsung.ecom.net.ecom.api.model.EcomBaseAddress;
import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCartBillingRecord;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartStoreInfoResponse;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartLineItem;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartPaymentOptions;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartRecommendedProducts;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem;
import com.samsung.ecom.net.ecom.api.model.v4.EcomGetShoppingCartsDeliveryModesResponsePayload;
import com.samsung.ecom.net.radon.api.model.RadonCartProviderInfo2;
import com.samsung.ecomm.commons.ui.BaseActivity;
import com.samsung.ecomm.commons.ui.NavigationHost;
import com.samsung.ecomm.commons.ui.ProductListArgs;
import com.samsung.ecomm.commons.ui.fragment.CartFragment;
import com.samsung.ecomm.commons.ui.fragment.ProductListFragment;
import com.samsung.ecomm.commons.ui.fragment.WebViewFragment;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.commons.ui.util.ProductClickUtils;
import com.samsung.ecomm.fragment.OrderItemFragment;
import com.sec.android.milksdk.core.Mediators.CartAccess;
import com.sec.android.milksdk.core.Mediators.CartMediator;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.Mediators.PushMediator;
import com.sec.android.milksdk.core.db.helpers.HelperProductDAO;
import com.sec.android.milksdk.core.db.helpers.HelperSearchHistoryDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SearchHistory;
import com.sec.android.milksdk.core.net.krypton.event.KryptonSuggestRequestEvent;
import com.sec.android.milksdk.core.platform.EventBus2;
import com.sec.android.milksdk.core.util.CartHelper;
import com.sec.android.milksdk.core.util.FeatureFlags;
import com.sec.android.milksdk.core.util.InstoreUtil;

import analytics.Analytics;
import broadcast.BroadcastActions;
import catalog.CatalogClickAware;
import logging.Logger2;
import common.Prefs;
import config.ConfigStore;
import events.OpenUrlEvent;
import events.ShowOrderItemEvent;
import events.ShowOrdersEvent;
import events.ShowSupportEvent;
import imei.ImeiCheckInfo;
import screens.CategoryNavigator;
import screens.ChatWebFragment;
import screens.HaPageFragment;
import screens.ImeiCheckFragment;
import screens.OrdersFragment;
import screens.ProductGroupFragment;
import screens.SearchResultsFragment;
import screens.SubscriptionOrdersFragment;
import search.SearchHistoryMediator;
import search.SuggestMediator;
import shop.ShopType;
import span.TypefaceSpan;
import taxonomy.TaxonomyUtils;
import textutils.SearchTextUtils;
import com.ryanharter.android.tooltips.ToolTip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DecoratorsActivity extends BaseActivity implements NavigationHost, SuggestMediator.SuggestListener, SearchHistoryMediator.SearchHistoryListener, CartMediator.CartListener, PushMediator.PushListener {
    private static final String LOG_TAG = DecoratorsActivity.class.getSimpleName();

    /**
     * Last count shown on the badge. A refresh compares it with the new count to decide whether
     * and how to animate, and overwrites it at the end of every refresh that runs while the badge
     * view exists.
     */
    private int mPrevCartItemNum = 0;
    private View mContentParent;
    private ContentLoadingProgressBar mProgress;
    private View mProgressContainer;
    private SuggestMediator mSuggestMediator;
    public SearchHistoryMediator mSearchHistory;
    protected Handler mUIHandler;
    private View mToastAlert;
    private TextView mToastAlertText;
    Toolbar mToolbar;
    FloatingSearchView mSearchView;
    private SearchAdapter mSearchAdapter;
    private ToolTipLayout mTooltipLayout;
    protected CatalogClickAware catalogClickAware;
    public CartMediator mCart;
    private ImageView mCartIcon;
    private TextView mCartItemNumView;
    /**
     * Raw JSON read from the config store and the map parsed from it. The map replaces a typed
     * query with its mapped value before suggestions are requested. The map stays null when the
     * config has no entry, and the text watcher's null check then falls back to the raw text.
     */
    private String mJSONString = null;
    private HashMap <String,String> mJSONDictionary ;
    /**
     * Set to this activity at the end of onCreate and passed as the navigation host to chat
     * routing and to product click handling.
     */
    private NavigationHost mCallback;
    protected List<Long> mTransactionList = new CopyOnWriteArrayList<>();


    /**
     * Matched in onActivityResult to pick out results from the speech recognizer started by
     * startVoiceRecognition.
     */
    private static final int REQUEST_CODE_VOICE = 1051;
    /**
     * Handles three actions registered in setupListeners: search-history changes, cart messages
     * and the tooltip "learn more" action. It is registered as not exported, so only broadcasts
     * from this app reach it.
     */
    private final BroadcastReceiver mDataChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (BroadcastActions.SEARCH_HISTORY_CHANGED.equalsIgnoreCase(intent.getAction())) {
                // The history is reloaded from the DAO, newest first, and run through the same
                // path as the mediator callback, so both sources rebuild the list the same way.
                List<SearchHistory> searchHistories = HelperSearchHistoryDAO.getInstance().getSearchHistoryByNewest();
                onSearchHistoryChanged(searchHistories);
            }else {
                final FragmentManager fm = getSupportFragmentManager();
                CartFragment cartFragmentInstance = (CartFragment) fm.findFragmentByTag("CartFragment.FRAGMENT_NAME");
                // True unless the cart is idle and a CartFragment with this tag exists and is
                // resumed. The cart message is toasted only in that case.
                boolean cartFragmentNotVisible = !(!CartHelper.isCartBusy() && cartFragmentInstance != null && cartFragmentInstance.isResumed());

                if (BroadcastActions.CART_MESSAGE.equalsIgnoreCase(intent.getAction())) {
                    if (cartFragmentNotVisible) {
                        String msg = CartHelper.getCartMessage();
                        if (!TextUtils.isEmpty(msg)) {
                            Toast.makeText(DecoratorsActivity.this.getBaseContext(), msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                // Every action except the tooltip one falls to the default branch, including
                // CART_MESSAGE. So a cart message both may show a toast and always refreshes the
                // badge with animation.
                switch (intent.getAction()) {
                    case "tooltip_learn_more": {
                        String url = intent.getStringExtra("url");
                        final Bundle bundle = new Bundle();
                        bundle.putString(WebViewFragment.ARG_URL, url);
                        Fragment webViewFragment = new WebViewFragment();
                        webViewFragment.setArguments(bundle);
                        DecoratorsActivity.this.add(webViewFragment, WebViewFragment.TAG);
                        break;
                    }
                    default: {
                        refreshCartItemNum(true);
                        break;
                    }
                }
            }

        }
    };

    /**
     * Recomputes the badge from the cart and either animates the change or sets it directly. A
     * null cart counts as zero items. The method does nothing when the menu has not yet supplied a
     * badge view.
     */
    private void onRefreshCartItemNum(EcomShoppingCart cart, boolean animation) {
        if (mCartItemNumView != null) {
            int numItem = 0;
            if (cart != null) {
                List<EcomCompositeCartLineItem> cartLineItemList = cart.getLineItems();
                // The count adds every line item's quantity and every child item's quantity. For
                // example, a line item with quantity 2 and two children of quantity 1 each gives
                // 4.
                for (EcomCompositeCartLineItem item : cartLineItemList) {
                    numItem += item.quantity;
                    List<EcomCartLineItem> childItems = item.getChildItems();
                    if (childItems != null && childItems.size() > 0) {
                        for (EcomCartLineItem childItem : childItems) {
                            numItem += childItem.quantity;
                        }
                    }
                }
            }

            if (animation) {
                // With animation, an unchanged count does nothing visible. Only mPrevCartItemNum
                // is rewritten.
                if (numItem != mPrevCartItemNum) {
                    if (numItem > 0) {
                        // The count is copied into a final local so that the listener can set the
                        // badge text once the scale-up ends. The text therefore changes at the
                        // peak of the 1.3x pop, and the badge then scales back to 1.0 over 250 ms.
                        final int numAnim = numItem;
                        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                             //Empty implementation
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (mCartItemNumView != null) {
                                    updateCartItemNum(numAnim);
                                    mCartItemNumView.animate().scaleX(1.0f).scaleY(1.0f).translationY(0.0f).setDuration(250).setListener(null).start();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                //Empty implementation
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                                //Empty implementation
                            }
                        };
                        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mCartItemNumView, "scaleX", 1.3f);
                        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mCartItemNumView, "scaleY", 1.3f);

                        AnimatorSet animSet = new AnimatorSet();
                        // Coming from zero, the badge was faded to alpha 0 when the cart emptied,
                        // so an alpha animation back to 1.0 is played alongside the scale-up.
                        if (mPrevCartItemNum == 0) {
                            ObjectAnimator anim0 = ObjectAnimator.ofFloat(mCartItemNumView, "alpha", 1.0f);
                            animSet.playTogether(anim1, anim2, anim0);
                        } else {
                            animSet.playTogether(anim1, anim2);
                        }
                        animSet.addListener(listener);
                        animSet.start();

                    } else {
                        // The count dropped to zero. The badge fades out over 500 ms, and only
                        // when the fade ends is it hidden and the icon switched to the empty-cart
                        // image.
                        final Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                    //Empty implementation
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (mCartItemNumView != null) {
                                    mCartItemNumView.setVisibility(View.GONE);
                                    mCartIcon.setImageResource(R.drawable.icn_cart_empty);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                //Empty implementation
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                                //Empty implementation
                            }
                        };

                        mCartItemNumView.animate().alpha(0.0f).setDuration(500).setListener(listener).start();

                    }
                }
            } else {
                // This non-animated path runs when the menu is prepared. It sets the final state
                // immediately, including the plain content description for an empty cart.
                if (numItem > 0) {
                    updateCartItemNum(numItem);
                } else {
                    mCartIcon.setImageResource(R.drawable.icn_cart_empty);
                    mCartItemNumView.setVisibility(View.GONE);
                    mCartIcon.setContentDescription(getString(R.string.nav_cart_description));
                }
            }
            mPrevCartItemNum = numItem;
        }
    }

    /**
     * Layout resource inflated by onCreate for the whole activity.
     */
    protected abstract int getLayout();

    /**
     * Id of the container that overlay places fragments into; onCreate also keeps this view as the
     * current full-screen view.
     */
    protected abstract int getTopLevelContentResource();

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public View getCurrentFullScreenView() {
        return mContentParent;
    }

    /**
     * The trimmed text serves as both the results screen title and its search term. The search
     * view is then deactivated so that the results are not covered.
     */
    private void openSearchResults(String terms) {
        terms = terms.trim();
        final Bundle bundle = new Bundle();
        bundle.putString(ProductListArgs.ARG_TITLE, terms);
        bundle.putString(SearchResultsFragment.ARG_SEARCH_TERM, terms);
        SearchResultsFragment searchResultsFragment= new SearchResultsFragment();
        searchResultsFragment.setArguments(bundle);
        DecoratorsActivity.this.add(searchResultsFragment, searchResultsFragment.TAG);
        mSearchView.setActivated(false);
    }

    @Override
    public void addImeiCheckFragment(ImeiCheckInfo imeiCheckInfo) {
        Fragment fragment = new ImeiCheckFragment();
        fragment.setArguments(ImeiCheckInfo.toBundle(imeiCheckInfo));
        add(fragment, "ImeiCheckFragment");

        final Bundle bundle = new Bundle();
        bundle.putString("PROMO_ID", imeiCheckInfo.getPromoId());
        mAnalytics.trackEvent("PROMO_IMEI_CHECK_SCREEN_VIEW", bundle);
    }

    /**
     * Reads the current cart from the shared CartAccess instance. Skipped until
     * onPrepareOptionsMenu has found the badge view, and skipped again after it clears that view.
     */
    private void refreshCartItemNum(boolean aniimate) {
        if (mCartItemNumView != null) {
            EcomShoppingCart cart = CartAccess.getInstance().getCart();
            onRefreshCartItemNum(cart, aniimate);
        }
    }

    /**
     * Parses the config JSON into a string-to-string map. Given no config entry, Gson receives a
     * null string and yields null, which the text watcher treats as "no mapping".
     */
    private void setJSONSearchDictonary(){
        mJSONString = ConfigStore.getInstance().getString("search_json_dictionary", null);
        final Type jsonType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        mJSONDictionary = (HashMap<String, String>) new Gson().fromJson(mJSONString, jsonType);

    }

    /**
     * Installs every search view callback and registers both broadcast receivers. onCreate calls
     * it after the search view and adapter exist, because the callbacks use both.
     */
    private void setupListeners() {
        catalogClickAware = new CatalogClickAware(this, this);
        // Both callbacks of the icon listener close the search view.
        mSearchView.setOnIconClickListener(new FloatingSearchView.OnIconClickListener() {
            @Override
            public void a() {
                setSearchViewVisible(false);
            }

            @Override
            public void b() {
                setSearchViewVisible(false);
            }
        });
        // Losing focus closes the search view, so tapping outside dismisses it.
        mSearchView.setOnSearchFocusChangedListener(new FloatingSearchView.OnSearchFocusChangedListener() {
            @Override
            public void a(boolean focused) {
                if (!focused) {
                    setSearchViewVisible(false);
                }
            }
        });
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Suggestions are requested only from two characters that contain text. For
                // example, "t" shows history again, while "tv" posts a request. The suggest
                // mediator is created on the first request that qualifies.
                if (text.length() >= 2 && SearchTextUtils.hasText(text)) {
                    if (mSuggestMediator == null) {
                        mSuggestMediator = SuggestMediator.getInstance(DecoratorsActivity.this);
                    }
                    // map the typed text through the search dictionary when it has an entry
                    String query = mJSONDictionary != null && !mJSONDictionary.isEmpty()
                            && mJSONDictionary.containsKey(text.toString())
                            ? mJSONDictionary.get(text.toString())
                            : text.toString();
                    // Each keystroke that passes the threshold posts a fresh request. Nothing here
                    // cancels earlier ones, so the adapter shows whichever result arrives last.
                    new EventBus2().post(new KryptonSuggestRequestEvent(query));
                } else {
                    // Below the threshold the adapter points back at the history list, and the
                    // header switches to the history title.
                    mSearchAdapter.items = mSearchAdapter.historyItems;
                    mSearchView.setHeaderTitleText(getString(R.string.search_history));
                    mSearchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }
        });
        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void a(CharSequence query) {
                // A submitted query that contains text is trimmed, tracked with the source "Text",
                // saved to history and opened as results, in that order.
                if (SearchTextUtils.hasText(query)) {
                    String term = query.toString().trim();
                    Analytics analytics = mAnalytics;
                    analytics.trackSearch(term, analytics.getScreenName(), "Text");
                    Log.d(LOG_TAG, "onSearchAction: " + query);
                    addToSearchHistory(term, null);
                    openSearchResults(term);
                }
            }
        });
        // The voice menu item works only when some activity can handle speech recognition.
        // Otherwise it is hidden and no click handler is set.
        if (getPackageManager().queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).size() > 0) {
            mSearchView.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() != R.id.action_voice) {
                        return false;
                    }
                    startVoiceRecognition();
                    return true;
                }
            });
        } else {
            mSearchView.getMenu().findItem(R.id.action_voice).setVisible(false);
        }
        // Registering as not exported limits both receivers to broadcasts from this app. onDestroy
        // unregisters both receivers.
        IntentFilter dataFilter = new IntentFilter(BroadcastActions.CART_MESSAGE);
        dataFilter.addAction("tooltip_learn_more");
        dataFilter.addAction(BroadcastActions.SEARCH_HISTORY_CHANGED);
        ContextCompat.registerReceiver(this, mDataChangedReceiver, dataFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // The login receiver acts only while a chatbot login request is pending (see
        // onShowLoginEvent).
        IntentFilter loginFilter = new IntentFilter("samsung_account_login_success");
        loginFilter.addAction("samsung_account_login_failure");
        ContextCompat.registerReceiver(this, mChatLoginReceiver, loginFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The recognizer is asked for a web-search language model with the hint text as its prompt.
     * The resolvability check is repeated on the full intent so that startActivityForResult is not
     * called when nothing can handle it.
     */
    private void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.voice_search_hint));
        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            startActivityForResult(intent, REQUEST_CODE_VOICE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ECommApp.getAppComponent().inject(this);
        setContentView(getLayout());

        mToastAlert = findViewById(R.id.toast_alert);
        mToastAlertText = (TextView) findViewById(R.id.alert_text);
        mContentParent = findViewById(getTopLevelContentResource());

        // The handler runs on the main looper, and only message code 5 is acted on, hiding the
        // toast alert. Subclasses can post that message to dismiss the alert later.
        mUIHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 5) {
                    hideAlert();
                }
            }
        };

        mProgress = (ContentLoadingProgressBar) findViewById(R.id.loading_progress);
        mProgressContainer = findViewById(R.id.loading_progress_container);
        // The loading overlay starts hidden and is toggled together with the progress bar by
        // setLoading.
        mProgressContainer.setVisibility(View.GONE);

        mSearchView = (FloatingSearchView) findViewById(R.id.search_view);
        mSearchView.setHeaderVisbility(View.GONE);
        mSearchView.setHeaderClearHistoryVisbility(View.GONE);
        mSearchView.setMenuVisibility(View.VISIBLE);
        mSearchView.n(false);
        mSearchAdapter = new SearchAdapter();
        mSearchView.setAdapter(mSearchAdapter);
        EditText et = mSearchView.getSearchInput();
        et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et.setTypeface(DealUtils.getFontRegular());
        et.setTextColor(getResources().getColor(R.color.search_text));
        et.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.search_text_size));
        // The input uses the search IME action and is capped at the length from resources, so
        // longer text is rejected as it is typed.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_search))});
        mTooltipLayout = (ToolTipLayout) findViewById(R.id.tooltip);

        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.u(false);
        actionBar.w(getString(R.string.nav_home_description));

        // History loading starts before setupListeners registers the history-changed receiver.
        initializeSearchHistory();
        setupListeners();
        setJSONSearchDictonary();
        mCallback = this;
    }

    /**
     * Both adapter lists start as the same empty list, so the adapter has a non-null list to count
     * before any history arrives. The load is started with this activity passed to the mediator.
     */
    public void initializeSearchHistory() {
        mSearchAdapter.historyItems = mSearchAdapter.items = new ArrayList<>();
        mSearchHistory.loadSearchHistory(DecoratorsActivity.this);
    }

    /**
     * Blank terms are ignored. A product id, when given, is stored with the term so that tapping
     * the entry later opens that product rather than a text search.
     */
    public void addToSearchHistory(String term, String productId) {
        if (SearchTextUtils.isBlank(term)) {
            return;
        }

        mSearchHistory.addSearchHistory(term, productId);

    }

    /**
     * Holds at most one chatbot login request while the account login runs. A later request
     * replaces an earlier one that has not been answered yet.
     */
    private class ChatLoginReceiver extends BroadcastReceiver {
        private ChatBotLoginRequestEvent pendingEvent = null;
        public void setPendingEvent(ChatBotLoginRequestEvent event) {
            pendingEvent = event;
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive with no request pending are ignored. After a success or
            // failure the request is cleared, so each request is answered at most once.
            if (pendingEvent != null) {
                if (intent.getAction().equals("samsung_account_login_success")) {
                    ChatBotLoginSuccessEvent event = new ChatBotLoginSuccessEvent(pendingEvent);
                    // The success event carries the account guid from the broadcast extras.
                    event.guid = intent.getStringExtra("guid");
                    EventBus.getDefault().post(event);
                    pendingEvent = null;
                } else if (intent.getAction().equals("samsung_account_login_failure")) {
                    EventBus.getDefault().post(new ChatBotLoginFailureEvent(pendingEvent));
                    pendingEvent = null;
                }
            }
        }
    }
    private ChatLoginReceiver mChatLoginReceiver = new ChatLoginReceiver();
    @Override
    protected void onResume() {
        super.onResume();
        mSearchHistory.addListener(this);
        mCart.addListener(this);
        registerEventBus();

        PushMediator.getInstance().addListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSearchHistory.removeListener(this);
        mCart.removeListener(this);
        unregisterEventBus();
        PushMediator.getInstance().removeListener(this);
    }

    @Override
    public void hideChatTooltip() {
        // Dismisses any tooltips shown. The layout's visibility is left as it is.
        if (mTooltipLayout != null) {
            mTooltipLayout.dismissToolTips();
        }
    }

    @Override
    public void showChatTooltip() {
        View anchor = findViewById(R.id.action_chat);
        if (anchor == null || mTooltipLayout == null || Prefs.getBoolean("com.samsung.ecomm.content.Pref.KEY_CHAT_TUTORIAL", false)) {
            if (mTooltipLayout != null && !mTooltipLayout.hasToolTips()) {
                mTooltipLayout.setVisibility(View.GONE);
            }
            return;
        }
        mTooltipLayout.setVisibility(View.VISIBLE);
        View tooltipContent = null;
        int[] anchorPosition = new int[2];
        anchor.getLocationOnScreen(anchorPosition);

        tooltipContent = LayoutInflater.from(this).inflate(R.layout.layout_for_you_tooltip, null);

        TextView text = (TextView) tooltipContent.findViewById(R.id.text);
        text.setTypeface(DealUtils.getFontRegular());
        text.setText(getText(R.string.chat_tutorial_text));

        TextView button = (TextView) tooltipContent.findViewById(R.id.button);
        button.setTypeface(DealUtils.getFontBold());

        // The tooltip is built with dismissOnTouch false, so only this button closes it.
        button.setOnClickListener((view) -> {
            mTooltipLayout.dismissToolTips();
            mTooltipLayout.setVisibility(View.GONE);
        });
        ToolTip tooltip = new ToolTip.Builder(this)
                .anchor(anchor)
                .gravity(Gravity.BOTTOM)
                .color(ContextCompat.getColor(this, R.color.tooltip_background))
                .borderColor(ContextCompat.getColor(this, R.color.tooltip_border))
                .size(36)
                .content(tooltipContent).dismissOnTouch(false).build()
                ;

        mTooltipLayout.addToolTip(tooltip);
        // The flag is set as soon as the tooltip is added, so the tutorial shows at most once,
        // even if the user never taps the button.
        Prefs.putBoolean("com.samsung.ecomm.content.Pref.KEY_CHAT_TUTORIAL", true);
    }

    /**
     * Acts as a toggle: when a tooltip is already showing, it is dismissed and nothing new is
     * shown. Otherwise the chat-options tooltip is built, with one option for each chat backend.
     */
    public void showChatOptionTooltip() {
        View anchor = findViewById(R.id.action_chat);
        if (anchor == null || mTooltipLayout == null || mTooltipLayout.hasToolTips()) {
            if (mTooltipLayout != null && mTooltipLayout.hasToolTips()) {
                mTooltipLayout.dismissToolTips();
            }
            return;
        }
        mTooltipLayout.setVisibility(View.VISIBLE);
        View tooltipContent = null;
        int[] anchorPosition = new int[2];
        anchor.getLocationOnScreen(anchorPosition);

        tooltipContent = LayoutInflater.from(this).inflate(R.layout.layout_chat_options_tooltip, null);

        // The tooltip background is stretched to the full display height in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;
        ViewGroup tooltipBg = (ViewGroup) tooltipContent.findViewById(R.id.tooltip_bg);
        if (tooltipBg != null) {
            ViewGroup.LayoutParams lp = tooltipBg.getLayoutParams();
            if (lp != null) {
                lp.height = screenHeight;
                tooltipBg.setLayoutParams(lp);
            }
        }

        ImageView optionAvailable = (ImageView)tooltipContent.findViewById(R.id.option_available);
        // The availability indicator reflects the push mediator at build time.
        // onTargetingAvailable updates it while the tooltip layout is visible.
        final boolean available = PushMediator.getInstance().isTargetingAvailable();
        if (available) {
            optionAvailable.setVisibility(View.VISIBLE);
        }else {
            optionAvailable.setVisibility(View.GONE);
        }
        TextView advizeBot = (TextView) tooltipContent.findViewById(R.id.option1);
        advizeBot.setTypeface(DealUtils.getFontMedium());
        // The first option opens chat with no arguments and logs the availability that was read
        // when the tooltip was built.
        advizeBot.setOnClickListener((view) -> {
            DecoratorsActivity.this.mRouter.openChat(mCallback, null, DecoratorsActivity.this);
            mTooltipLayout.dismissToolTips();
            mTooltipLayout.setVisibility(View.GONE);
            final Bundle bundle = new Bundle();
            bundle.putBoolean("target_availability", available);
            mAnalytics.trackEvent("CHAT_OPTION_QUAVITRO_NAV_BAR", bundle);
        });

        TextView sprinklrBot = (TextView) tooltipContent.findViewById(R.id.option2);
        sprinklrBot.setTypeface(DealUtils.getFontMedium());
        // The second option opens chat with support_chat set to true and logs its own event with
        // an empty bundle.
        sprinklrBot.setOnClickListener((view) -> {
            final Bundle bundle = new Bundle();
            bundle.putBoolean("support_chat", true);
            DecoratorsActivity.this.mRouter.openChat(mCallback, bundle, DecoratorsActivity.this);
            mTooltipLayout.dismissToolTips();
            mTooltipLayout.setVisibility(View.GONE);
            final Bundle bundle1 = new Bundle();
            mAnalytics.trackEvent("CHAT_OPTION_SPRINKLR_NAV_BAR", bundle1);
        });

        ToolTip tooltip = new ToolTip.Builder(this)
                .anchor(anchor)
                .gravity(Gravity.BOTTOM)
                .color(ContextCompat.getColor(this, R.color.tooltip_background))
                .borderColor(ContextCompat.getColor(this, R.color.tooltip_border))
                .size(36)
                .content(tooltipContent).dismissOnTouch(true).build()
                ;
        mTooltipLayout.addToolTip(tooltip);

        // Logged each time the options tooltip is shown, whichever option is chosen afterwards.
        Bundle bundle = new Bundle();
        mAnalytics.trackEvent("CHAT_OPTION_NAV_BAR", bundle);

    }

    @Override
    public void overlay(Fragment fragment, String tag) {
        overlay(fragment, tag, false, true);
    }

    @Override
    public void overlay(Fragment fragment, String tag, boolean allowStateLoss) {
        overlay(fragment, tag, allowStateLoss, true);
    }

    public void overlay(Fragment fragment, String tag, boolean allowStateLoss, boolean addToBackStack) {
        // The fragment is placed only when the activity is at least STARTED, or when the lifecycle
        // or its state is null. Otherwise the request is dropped without notice. Fade animations
        // are set for enter, exit and both pop directions.
        if (getLifecycle() == null || getLifecycle().getCurrentState() == null || getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            final FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.m();

            // Animations
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
            ft.c(getTopLevelContentResource(), fragment, tag);

            if (addToBackStack) {
                ft.g(null);
            }
            if (allowStateLoss) {
                ft.j();
            } else {
                ft.i();
            }

            fm.f0();
        }
    }

    @Override
    public boolean isMultiWindowMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return isInMultiWindowMode();
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only a successful voice result is used, and only its first match goes into the search
        // field. Every result is still passed to super.
        if (requestCode == REQUEST_CODE_VOICE && resultCode == RESULT_OK) {
            ArrayList<String> matches = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && !matches.isEmpty()) {
                mSearchView.setText(matches.get(0));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (mSearchView.getVisibility() == View.VISIBLE) {
            setSearchViewVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDataChangedReceiver != null) {
            unregisterReceiver(mDataChangedReceiver);
        }
        if (mChatLoginReceiver != null) {
            unregisterReceiver(mChatLoginReceiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_search:
                setSearchViewVisible(true);
                return true;
            case R.id.action_cart:
                mRouter.openCart(this, null);
                return true;
            // With no chat screen visible, the chat action opens one chat flow. If one of the
            // three chat fragments is visible, the action calls back to close it and then returns
            // super's result.
            case R.id.action_chat: {
                final FragmentManager fm = getSupportFragmentManager();
                final Fragment chatFragment = fm.findFragmentByTag(ChatWebFragment.FRAGMENT_TAG);
                final Fragment chatBotFragment = fm.findFragmentByTag("ChatbotFragment");

                final Fragment sprinklrChatFragment = fm.findFragmentByTag("SprinklerChatFragment");
                if (((chatFragment == null || !chatFragment.isVisible())) && (chatBotFragment == null || !chatBotFragment.isVisible()) && (sprinklrChatFragment == null || !sprinklrChatFragment.isVisible())) {
                    String url = ConfigStore.getInstance().getString("chat_webpage_url", null);
                    // Web chat wins when its feature flag is on and a URL is configured. The
                    // fragment is told whether the current screen in the fragment host is an HA
                    // page. Only HaPageFragment, ProductGroupFragment and CategoryNavigator can
                    // report true.
                    if(FeatureFlags.isWebChatEnabled() && !TextUtils.isEmpty(url)) {
                        boolean isHaPage = false;
                        final Fragment isCurrentHaPage = this.getSupportFragmentManager().findFragmentById(R.id.fragments_host);
                        if (isCurrentHaPage instanceof HaPageFragment) {
                            isHaPage = ((HaPageFragment) isCurrentHaPage).isHaPage();
                        } else if(isCurrentHaPage instanceof ProductGroupFragment) {
                            isHaPage = ((ProductGroupFragment) isCurrentHaPage).isHaPage();
                        } else if(isCurrentHaPage instanceof CategoryNavigator) {
                            isHaPage = ((CategoryNavigator) isCurrentHaPage).isHaPage();
                        }
                        final Bundle bundle = new Bundle();
                        bundle.putString(WebViewFragment.ARG_URL, url);
                        bundle.putBoolean("IS_HA_PAGE", isHaPage);
                        Fragment webChatFragment = new ChatWebFragment();
                        webChatFragment.setArguments(bundle);
                        DecoratorsActivity.this.add(webChatFragment, ChatWebFragment.FRAGMENT_TAG);
                    } else {
                        // With chatbot and login both available, the push mediator is reset and
                        // given its source before the options tooltip is shown, so that the
                        // tooltip's availability indicator starts from fresh state.
                        if (FeatureFlags.isChatBotEnabled() && FeatureFlags.isChatLoginAvailable()) {
                            PushMediator.getInstance().reset();
                            PushMediator.getInstance().setSource(PushMediator.getSource());
                            showChatOptionTooltip();
                        } else {

                            // Fallback: opens chat directly and sets support_chat only when its
                            // feature flag is on. It logs the same analytics event as the second
                            // tooltip option.
                            final Bundle bundle = new Bundle();
                            if(FeatureFlags.isSprinklrEnabled()) {
                                bundle.putBoolean("support_chat", true);
                            }
                            DecoratorsActivity.this.mRouter.openChat(mCallback, bundle, this);
                            final Bundle bundle1 = new Bundle();
                            mAnalytics.trackEvent("CHAT_OPTION_SPRINKLR_NAV_BAR", bundle1);
                        }
                    }
                    return true;
                } else {
                    onBackPressed();
                }
                return super.onOptionsItemSelected(item);
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        // Search is hidden only when no store id is set and in-store mode is disabled.
        if (InstoreUtil.getStoreId() == null && InstoreUtil.isInstoreDisabled()) {
            item.setVisible(false);
        }

        item = menu.findItem(R.id.action_cart);
        if (item != null) {
            MenuItem cartItem = item;
            View cartItemActionView = cartItem.getActionView();
            mCartItemNumView = cartItemActionView.findViewById(R.id.cart_item_num);
            mCartItemNumView.setTypeface(DealUtils.getFontBold());
            mCartIcon = (ImageView) cartItemActionView.findViewById(R.id.cart_icon);
            mCartIcon.setContentDescription(getString(R.string.nav_cart_description));
            refreshCartItemNum(false);
            // Tapping anywhere on the cart action view opens the cart.
            cartItemActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRouter.openCart(DecoratorsActivity.this, null);
                }
            });
        } else {
            // Without a cart item the badge references are cleared, which makes refreshCartItemNum
            // and onRefreshCartItemNum do nothing.
            mCartItemNumView = null;
            mCartIcon = null;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The reveal is posted to the search action view so that it runs after pending layout and can
     * read that view's position. Nothing happens when the action view cannot be found.
     */
    private void setSearchViewVisible(boolean show) {
        final View rootView = findViewById(R.id.action_search);
        if (rootView != null) {
            rootView.post(new SearchRevealRunnable(this, rootView, show));
        }
    }

    protected boolean isSearchActive() {
        return (mSearchView != null && mSearchView.getVisibility() == View.VISIBLE);
    }

    @Override
    public ImageView getHomeButton() {
        return null;
    }

    @Override
    public void hideTabDropDown() {
    }

    @Override
    public boolean isLoading() {
        return (mProgress != null && mProgress.getVisibility() == View.VISIBLE);
    }

    @Override
    public void OnAddExchangeOfferForLineItemError(Long requestId, String cartId, String message, int status) {

    }

    @Override
    public void OnAddExchangeOfferForLineItemSuccess(Long requestId, EcomShoppingCart cart) {

    }

    @Override
    public void onActivateResult(boolean result) {

    }

    @Override
    public void onAddBillingInfoError(Long requestId, String cartId, String causeMessage, int statusCode) {

    }

    @Override
    public void onAddBillingInfoSuccess(Long requestId) {

    }

    @Override
    public void onAddCompositeToCartError(Long requestId, String cartId, String causeMessage, String errorMessage, int status) {

    }

    @Override
    public void onAddCompositeToCartSuccess(Long requestId, String cartId) {

    }

    @Override
    public void onAddPaymentError(Long requestId, String cartId, String causeMessage, int statusCode) {

    }

    @Override
    public void onAddPaymentSuccess(Long requestId, EcomShoppingCart cart) {

    }

    @Override
    public void onAddPromoCodeError(Long requestId, String cartId, String causeMessage, String messageText, int statusCode) {

    }

    @Override
    public void onAddPromoCodeSuccess(Long requestId, String cartId) {

    }

    @Override
    public void onAddShippingMethodError(Long requestId, String cartId, String errorMessage, String errorCode, int status) {

    }

    @Override
    public void onAddShippingMethodSuccess(Long requestId, String cartId) {

    }

    @Override
    public void onAddToCartError(Long requestId, String cartId, String message, String message2, int errorCode) {

    }

    @Override
    public void onAddToCartSuccess(Long requestId, String cartId) {

    }

    @Override
    public void onApplyDiscountError(Long requestId, String cartId, String errorCode, String errorMessage, int statusCode) {

    }

    @Override
    public void onApplyDiscountSuccess(Long requestId, String cartId) {

    }

    @Override
    public void onBundleOfferFailure(Long requestId, String cartId, String causeMessage, String errorMessage, int statusCode) {

    }

    @Override
    public void onBundleOffserSuccess(Long requestId, String cartId) {

    }

    @Override
    public void onCartPreCheckoutError(Long requestId, String cartId, String message, String responseText, int errorCode) {

    }

    @Override
    public void onCartPreCheckoutSuccess(Long requestId, String cartId) {

    }

    @Override
    public void onCartSetDeliveryDateAndRemarksError(Long requestId, String cartId, String message, String statusMessage, int errorCode) {

    }

    @Override
    public void onCartSetDeliveryDateAndRemarksSuccess(Long requestId, EcomShoppingCart shoppingCart) {

    }

    @Override
    public void onCheckOutError(Long requestId, String cartId, String message, String message1, int errorCode) {

    }

    @Override
    public void onCheckOutSuccess(Long requestId, EcomShoppingCart shoppingCartOutDTO) {

    }

    @Override
    public void onDeleteMultipleLineItemsError(Long requestId, String cartId, String message, String details, int status) {

    }

    @Override
    public void onDeleteMultipleLineItemsSuccess(Long requestId, String cartId) {

    }

    @Override
    public void onGetAllApplicableBillingRecordsError(Long requestId, String cartId, String message, String details, int status) {

    }

    @Override
    public void onGetApplicableBillingRecordsSuccess(Long requestId, String cartId, List<EcomCartBillingRecord> billingRecords) {

    }

    @Override
    public void onGetCartPaymentOptionsError(Long requestId, String cartId, String message, int status) {

    }

    @Override
    public void onGetCartPaymentOptionsSuccess(EcomCartPaymentOptions paymentOptions) {

    }

    @Override
    public void onGetCartRecommendedProductsError(Long requestId, String cartId, String errorMsg, int errorCode) {

    }

    @Override
    public void onGetCartRecommendedProductsSuccess(Long requestId, List<EcomCartRecommendedProducts> products) {

    }

    @Override
    public void onGetProviderInfoError(Long requestId, String cartId, String message, String details, int status) {

    }

    @Override
    public void onGetProviderInfoSuccess(Long requestId, String cartId, RadonCartProviderInfo2 providerInfo) {

    }

    @Override
    public void onGetPurchaseFlowShippingAddressError(Long requestId, String cartId, String messageText, String errorMessage, int statusCode) {

    }

    @Override
    public void onGetPurchaseFlowShippingAddressSuccess(Long requestId, String cartId, EcomBaseAddress ecomBaseAddress) {

    }

    @Override
    public void onGetShoppingCartsDeliveryModesError(Long resultsCount, String causeMessage, String errorMessage, int errorCode) {

    }

    @Override
    public void onGetShoppingCartsDeliveryModesSuccess(Long network, EcomGetShoppingCartsDeliveryModesResponsePayload ecomGetShoppingCartsDeliveryModesResponsePayload) {

    }

    @Override
    public void onGetStoreInfoError(Long requestId, String cartId, String messageText, int statusCode) {

    }

    @Override
    public void onGetStoreInfoSuccess(Long requestId, EcomShoppingCartStoreInfoResponse ecomShoppingCartStoreInfoResponse) {

    }

    @Override
    public void onNewMsgReceived() {

    }

    @Override
    public void onOngoingConversation(boolean ongoingConversation) {

    }

    @Override
    public void onPaymentInfoReceived(String paymentType, String cardNumber, String expireDate, String byteBalance, String nonce, EcomBaseAddress shippingAddress, EcomBillingInfo billingAddresses, String transactionId, boolean instorePayment) {

    }

    @Override
    public void onRedeemRewardsError(Long requestId, String cartId, String causeMessage, String errorMessage, int statusCode) {

    }

    @Override
    public void onRedeemRewardsSuccess(Long requestId, EcomShoppingCart outDTO) {

    }

    @Override
    public void onRefreshCartError(Long requestId, String cartId, String errorMessage, String errorMessage2, int status) {

    }

    @Override
    public void onRefreshCartSuccess(Long network, String cartId) {

    }

    @Override
    public void onRemoveBillingRecordError(Long requestId, String cartId, String message, String details, int status) {

    }

    @Override
    public void onRemoveBillingRecordSuccess(Long requestId, String cartId, List<EcomCartBillingRecord> billingRecords) {

    }

    @Override
    public void onRemoveFromCartError(Long requestId, String cartId, String errorMessage, String errorMessage2, int status) {

    }

    @Override
    public void onRemoveFromCartSuccess(Long requestId, String cartId) {

    }

    @Override
    public void onSetChoosenPayloadError(Long requestId, String cartId, String errorMessage, int statusCode) {

    }

    @Override
    public void onSetChoosenPayloadSuccess(Long requestId, EcomShoppingCart shoppingCart) {

    }

    @Override
    public void onSetDeliveryModesError(Long requestId, String cartId, String message, int errorCode) {

    }

    @Override
    public void onSetDeliveryModesSuccess(Long requestId, EcomShoppingCart cart) {

    }

    @Override
    public void onSetFinancePlanError(Long requestId, String cartId, String causeMessage, String errorMessage, int status) {

    }

    @Override
    public void onSetFinancePlanSuccess(Long requestId, EcomShoppingCart ecomShoppingCart) {

    }

    @Override
    public void onSuggestResult(List<Product> suggestions) {
        if (suggestions != null && !suggestions.isEmpty()) {
            List<SearchItem> items = new ArrayList<>();
            Product prevProduct = null;
            long timeNow = System.currentTimeMillis();
            for (Product product: suggestions) {
                // prevProduct moves only when a header is added, so each product is compared with
                // the first product of its current group. The first product always gets a header.
                if (prevProduct == null || newHeader(product, prevProduct)) {
                    if (!"Category".equals(product.getProductType())) {
                        items.add(new HeaderItem(getString(R.string.suggested_items), false));
                    } else {
                        items.add(new HeaderItem(getString(R.string.categories), false));
                    }
                    prevProduct = product;
                }

                // Each suggestion is wrapped as a history entry sharing one timestamp. This lets
                // the suggestion row reuse the history binding, which shows the name and stores
                // the product id as the tag.
                SearchHistory term = new SearchHistory(timeNow, product.getProductName(), product.getProductId());
                items.add(new HistoryItem(term));
            }

            // the adapter is updated on the UI thread
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Both the displayed list and the suggestion list now point at the new items.
                    // The history list is left untouched for when the text drops below two
                    // characters.
                    mSearchAdapter.items = mSearchAdapter.suggestionItems = items;
                    mSearchAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Decides whether a new header goes between two products. It returns false when either product
     * or type is null, or when the types match ignoring case. Otherwise it returns true unless
     * both fall in the product family.
     */
    public boolean newHeader(Product currProduct, Product prevProduct) {
        if (currProduct == null || prevProduct == null || currProduct.getProductType() == null || prevProduct.getProductType() == null) {
            return false;
        }

        if (currProduct.getProductType().equalsIgnoreCase(prevProduct.getProductType())) {
            return false;
        }

        // The previous product counts as product family for ProductGroup, Product or Promo.
        boolean prev = false;
        if ("ProductGroup".equalsIgnoreCase(prevProduct.getProductType())) {
            prev = true;
        } else if ("Product".equalsIgnoreCase(prevProduct.getProductType())) {
            prev = true;
        } else if ("Promo".equalsIgnoreCase(prevProduct.getProductType())) {
            prev = true;
        }

        // The current product counts as product family only for ProductGroup or Product, not
        // Promo. So Promo followed by Product shares a header, while Product followed by Promo
        // starts a new one.
        boolean curr = false;
        if ("ProductGroup".equalsIgnoreCase(currProduct.getProductType())) {
            curr = true;
        } else if ("Product".equalsIgnoreCase(currProduct.getProductType())) {
            curr = true;
        }

        return !(prev && curr);
    }

    @Override
    public void onSearchHistoryChanged(List<SearchHistory> response) {
        if (response != null && !response.isEmpty()) {
            List<SearchItem> items = new ArrayList<>();
            items.add(new HeaderItem(getString(R.string.search_history), true));

            for (SearchHistory term : response) {
                items.add(new HistoryItem(term));
            }

            mSearchAdapter.historyItems = items;
            mSearchAdapter.items = items;
            mSearchAdapter.notifyDataSetChanged();
        } else {
            // An empty history clears the current lists in place and hides both the header and the
            // clear button of the search view.
            mSearchAdapter.historyItems.clear();
            mSearchAdapter.items.clear();

            mSearchAdapter.notifyDataSetChanged();

            mSearchView.setHeaderVisbility(View.GONE);
            mSearchView.setHeaderClearHistoryVisbility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOrdersEvent(ShowOrdersEvent event) {
        if (ConfigStore.getInstance().getBoolean("order_subscription_enabled", true) && MediatorAccess.getInstance().isSignedIn()) {
            add(new SubscriptionOrdersFragment(), SubscriptionOrdersFragment.TAG);
        } else {
            add(new OrdersFragment(), OrdersFragment.TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOrderItemEvent(ShowOrderItemEvent event) {
        OrderItemFragment.showOrderItem(this, event.orderId, event.itemId, event.productId, false, "chatbot");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSupportEvent(ShowSupportEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowWebViewEvent(OpenUrlEvent event) {
        String url = event.url;
        Intent localIntent =  new Intent("android.intent.action.VIEW", Uri.parse(url));
        startActivity(localIntent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoginEvent(ChatBotLoginRequestEvent event) {
        if (!MediatorAccess.getInstance().isSignedIn()) {
            mChatLoginReceiver.setPendingEvent(event);
            MediatorAccess.getInstance().requestLogin("chatbot");
        } else {
            EventBus.getDefault().post(new ChatBotLoginSuccessEvent(event));
        }
    }

    @Override
    public void onUpdateLineItemError(Long requestId, String cartId, String message, String details, int status, String productName) {

    }

    @Override
    public void onUpdateLineItemSuccess(Long requestId, String cartId) {

    }

    @Override
    public void onTargetingAvailable(boolean available) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTooltipLayout != null && mTooltipLayout.getVisibility() == View.VISIBLE) {
                    ImageView optionAvailable = (ImageView) mTooltipLayout.findViewById(R.id.option_available);
                    if (optionAvailable != null) {
                        final boolean available = PushMediator.getInstance().isTargetingAvailable();
                        if (available) {
                            optionAvailable.setVisibility(View.VISIBLE);
                        } else {
                            optionAvailable.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setLoading(boolean loading) {
        if (mProgress != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loading) {
                        mProgress.setVisibility(View.VISIBLE);
                        mProgressContainer.setVisibility(View.VISIBLE);
                    } else {
                        mProgress.setVisibility(View.GONE);
                        mProgressContainer.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void setToolbarElevation(float elevation) {
        if (Float.isNaN(elevation)) {
            elevation = getResources().getDimension(R.dimen.appbar_elevation);
        }

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setElevation(elevation);
        } else {
            if(mToolbar != null) {
                ViewCompat.C0(mToolbar, elevation);
            }
        }
        ViewCompat.C0(mSearchView, elevation);
    }

    @Override
    public void setToolbarTitle(CharSequence title) {
        if (title != null) {
            mToolbar.setLogo(null);
        } else {
            mToolbar.setLogo(R.drawable.img_samsung_logo_black);

            //Show business title if shop type is business
            if (ShopType.isBusiness()) {
                // The business title uses the regular font and returns early, so it skips the
                // upper-casing applied to normal titles.
                String titleVal = this.getString(R.string.business);
                SpannableString s = new SpannableString(titleVal.toString());
                s.setSpan(new TypefaceSpan("", DealUtils.getFontRegular()), 0, s.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mToolbar.setTitle(s);
                return;
            }
        }

        if (title != null) {
            SpannableString s = new SpannableString(title.toString().toUpperCase());
            s.setSpan(new TypefaceSpan("", DealUtils.getFontBold()), 0, s.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            title = s;
        }
        mToolbar.setTitle(title);
    }

    @Override
    public void setToolbarVisibility(boolean visible) {
        mToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTabDropDown() {
    }

    /**
     * Shows the filled cart icon and the count, and sets a content description such as "<cart
     * description> 3 items Button".
     */
    public void updateCartItemNum(int numItem) {
        mCartIcon.setImageResource(R.drawable.icn_cart);
        mCartItemNumView.setText(Integer.toString(numItem));
        mCartItemNumView.setVisibility(View.VISIBLE);
        if (mCartIcon != null) {
            mCartIcon.setContentDescription(getString(R.string.nav_cart_description) + " " + numItem + " items Button");
        }
    }

    /**
     * The alert fades to alpha 0 over 250 ms and becomes GONE only when the fade ends.
     */
    protected void hideAlert() {
        if (mToastAlert != null) {
            mToastAlert.animate().alpha(0).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    //Empty implementation
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mToastAlert.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    //Empty implementation
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    //Empty implementation
                }
            }).setDuration(250).start();
        }
    }

    /**
     * Common holder type, so that one adapter can return both row kinds.
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Row for a history entry or a suggestion. Its tag carries the product id bound by the
     * adapter, or null for a plain text entry.
     */
    class SuggestionViewHolder extends BaseViewHolder {
        TextView suggestionText;

        SuggestionViewHolder(View view) {
            super(view);
            suggestionText = (TextView) view.findViewById(R.id.suggestion_txt);
            suggestionText.setTypeface(DealUtils.getFontRegular());

            suggestionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String term = suggestionText.getText().toString().trim();
                    // A row without a product id runs a text search and records the term.
                    if (suggestionText.getTag() == null) {
                        addToSearchHistory(term, null);
                        openSearchResults(term);
                    } else {

                        String productId = (String) suggestionText.getTag();
                        // An id containing this literal is parsed as a URI and handed to
                        // onNewIntent as a VIEW intent instead of being looked up as a product.
                        if(productId.contains("samsungestore")){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(productId));
                            onNewIntent(intent);
                            mSearchView.setActivated(false);
                            return;
                        }
                        // A product that is not in the local DAO, or that has no type, only closes
                        // the search.
                        Product product = HelperProductDAO.getInstance().getProduct(productId);
                        if (product != null && product.getProductType() != null) {
                            switch (product.getProductType()) {
                                case "ProductGroup":
                                    // For a product group, the click helper gets the first chance,
                                    // and the group page opens only when the helper returns false.
                                    // History records the key SKU rather than the tapped id.
                                    if (!ProductClickUtils.handleClick(mCallback, product)) {
                                        ProductGroupFragment.openProductGroup(DecoratorsActivity.this, term, product.getKeyProductSku());
                                    }
                                    mSearchView.setActivated(false);
                                    addToSearchHistory(term, product.getKeyProductSku());
                                    break;
                                case "Category":
                                    ProductListArgs.ListType listType ;
                                    final Bundle bundle = new Bundle();
                                    bundle.putString(ProductListArgs.ARG_TITLE, product.getProductName());

                                    // A category whose first child is also a category opens as a
                                    // sub-category list. Otherwise it opens as a product list, and
                                    // both cases pass the same category id.
                                    if (product.getProductToProductList() != null && product.getProductToProductList().size() > 0 &&
                                            "Category".equals(product.getProductToProductList().get(0).getChild().getProductType())) {
                                        bundle.putString(ProductListFragment.ARG_CATEGORY_ID, productId);
                                        listType = ProductListArgs.ListType.SUB_CATEGORIES;
                                    } else {
                                        bundle.putString(ProductListFragment.ARG_CATEGORY_ID, productId);
                                        listType = ProductListArgs.ListType.PRODUCTS;
                                    }
                                    DecoratorsActivity.this.add(listType, bundle);
                                    mSearchView.setActivated(false);
                                    addToSearchHistory(term, productId);
                                    break;
                                case "Product":
                                    Long configuratorId = null;
                                    String searchTerm = term;
                                    // For a product, the helper again goes first. If it returns
                                    // false, a PDP configurator id is passed when present, and the
                                    // product name replaces the typed term when its taxonomy path
                                    // calls for it.
                                    boolean displaySearch = TaxonomyUtils.usesProductName(product.getFirstTaxonomyIdPath());
                                    if (!ProductClickUtils.handleClick(mCallback, product)) {
                                        if (product.getConfigurator() != null && product.getConfigurator().getPdpConfigurator()) {
                                            configuratorId = product.getConfigurator().getId();
                                        }
                                        if (displaySearch) {
                                            searchTerm = product.getProductName();
                                        }
                                        catalogClickAware.openProduct(productId, searchTerm, null, configuratorId, new Bundle());
                                    }
                                    mSearchView.setActivated(false);
                                    addToSearchHistory(term, productId);
                                    break;
                                // Unknown product types only close the search and are not added to
                                // history.
                                default:
                                    mSearchView.setActivated(false);
                                    break;
                            }
                        } else {
                            mSearchView.setActivated(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Header row. Its clear button wipes the stored history, and the adapter decides whether the
     * button is visible.
     */
    class HeaderViewHolder extends BaseViewHolder {
        TextView headerTitle;
        TextView clearHistoryButton;

        HeaderViewHolder(View view) {
            super(view);
            headerTitle = (TextView) view.findViewById(R.id.suggestions_header_title);
            clearHistoryButton = (TextView) view.findViewById(R.id.suggestions_clear_history);

            headerTitle.setTypeface(DealUtils.getFontRegular());
            clearHistoryButton.setTypeface(DealUtils.getFontMedium());
            clearHistoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSearchHistory.clearHistory();
                }
            });
        }
    }

    /**
     * An item shown in the search list. getType returns the adapter view type: 0 for a history or
     * suggestion row, 1 for a header.
     */
    private interface SearchItem <T> {
        T getValue();
        int getType();
    }

    /**
     * Header item. The header flag is true only for the history header, and it controls whether
     * the clear-history button shows.
     */
    private class HeaderItem implements SearchItem<String> {
        private boolean header = false;
        private String title;

        HeaderItem(String title, boolean header) {
            this.title = title;
            this.header = header;
        }

        boolean isHeader() {
            return header;
        }

        @Override
        public String getValue() {
            return title;
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    /**
     * Row item wrapping a stored history entry, or a suggestion converted into one.
     */
    private class HistoryItem implements SearchItem<SearchHistory> {
        private SearchHistory history;

        HistoryItem(SearchHistory history) {
            this.history = history;
        }

        @Override
        public SearchHistory getValue() {
            return history;
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    /**
     * items is the list on screen. It is reassigned to the history list or the suggestion list
     * rather than copied, so clearing one list in place can empty what is displayed.
     */
    private class SearchAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        List<SearchItem> items;
        List<SearchItem> historyItems;
        List<SearchItem> suggestionItems;

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Positions outside the list are skipped. The view type decides the holder class, so
            // the casts below match what onCreateViewHolder returned.
            if (position >= 0 && position < items.size()) {
                SearchItem item = items.get(position);

                switch (item.getType()) {
                    case 0: {
                        SuggestionViewHolder vh = (SuggestionViewHolder) holder;
                        SearchHistory history = (SearchHistory)item.getValue();
                        vh.suggestionText.setText(history.getSearchHistoryTerm());
                        vh.suggestionText.setTag(history.getSearchHistoryProductId());
                        break;
                    }

                    case 1: {
                        HeaderViewHolder vh = (HeaderViewHolder) holder;
                        HeaderItem headerItem = (HeaderItem) item;

                        vh.headerTitle.setText(item.getValue().toString());
                        vh.clearHistoryButton.setVisibility((headerItem.isHeader()) ? View.VISIBLE : View.GONE);

                        break;
                    }
                }
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;

            switch (viewType) {
                case 0: {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_suggestion_item, parent, false);
                    return new SuggestionViewHolder(view);
                }

                case 1: {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_search_header, parent, false);
                    return new HeaderViewHolder(view);
                }
            }

            return null;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return (items == null) ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Out-of-range positions report type 0.
            return (position >= 0 && position < items.size()) ? items.get(position).getType() : 0;
        }
    }

    /**
     * The registration check keeps repeated resumes from registering this activity twice.
     */
    public void registerEventBus() {

        Logger2.log("TCService", "register decorators eventbus");

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Called from onPause to pair with registerEventBus in onResume.
     */
    public void unregisterEventBus() {

        Logger2.log("TCService", "unregister decorators event bus");

        EventBus.getDefault().unregister(this);
    }
}
