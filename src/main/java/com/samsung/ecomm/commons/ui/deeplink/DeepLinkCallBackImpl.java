/*
 * Routes deep-link actions to app screens through an injected router and a navigation host, and
 * records campaign and intent-open analytics around most routes. It also handles the asynchronous
 * results of auth, SSO and user-preference requests. Each async flow registers this object as a
 * callback before it starts a request, and unregisters on a terminal result. Preference and
 * private-store requests store their returned transaction ids in a shared list, and the matching
 * callbacks act only on ids found there. The segment flow chains four steps: read the stored
 * segment preference, merge in the new segment name, write it back, then re-read all preferences
 * before unregistering.
 */
package com.samsung.ecomm.commons.ui.deeplink;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.Toast;

import com.samsung.ecom.net.ssoapi.model.SSOAuthReferralPayload;
import com.samsung.ecom.net.ssoapi.model.SSOAuthResponsePayload;
import com.samsung.ecom.net.ssoapi.model.SSOAuthStoreInfo;
import com.samsung.ecomm.commons.ui.AppComponentProvider;
import com.samsung.ecomm.commons.ui.AppRouter;
import com.samsung.ecomm.commons.ui.NavigationHost;
import com.samsung.ecomm.commons.ui.StringIds;
import com.samsung.ecomm.commons.ui.fragment.FragmentArgKeys;
import com.samsung.ecomm.commons.ui.fragment.FragmentTags;
import com.samsung.ecomm.commons.ui.fragment.WebViewArgKeys;
import com.samsung.ecomm.commons.ui.util.CloneCartUtils;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.commons.ui.util.ProductUtils;
import com.sec.android.milksdk.core.Mediators.EcomAuthMediator;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.Mediators.PreferenceValues;
import com.sec.android.milksdk.core.Mediators.SsoApiMediator;
import com.sec.android.milksdk.core.Mediators.UserPreferenceMediator;
import com.sec.android.milksdk.core.db.helpers.HelperProductDAO;
import com.sec.android.milksdk.core.db.helpers.HelperRecentlyViewedDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RecentlyViewed;
import com.sec.android.milksdk.core.models.AccountDetails;
import com.sec.android.milksdk.core.models.AppMode;
import com.sec.android.milksdk.core.util.AccountUtils;
import com.sec.android.milksdk.core.util.AppVersionUtil;
import com.sec.android.milksdk.core.util.BundleFactory;
import com.sec.android.milksdk.core.util.DeviceChecks;
import com.sec.android.milksdk.core.util.FeatureFlags;

import rewards.RewardsNavigator;

import json.JsonBuilder;
import json.JsonException;
import json.JsonNode;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import logging.Beacons;
import logging.Logger2;

import auth.AuthToken;

import sc.EcomApiVersion;

import category.CategoryNavigator;

import analytics.Analytics;
import analytics.CampaignInfo;

import res.AppResources;

import util.StringUtils2;

import offer.ProductOffer;

/**
 * One instance listens to several mediators at once and adds or removes itself per flow, so
 * results for requests it did not start can reach it. setPanelHost must be called before any
 * routing method, because every route passes host to the router as it stands.
 */
public class DeepLinkCallBackImpl implements CloneCartUtils.CloneCartCallback, SsoApiMediator.SsoApiCallback,
        EcomAuthMediator.EcomAuthCallback, UserPreferenceMediator.UserPreferenceCallback {
    private String LOG_TAG = "DeepLinkCallbackImpl";
    /**
     * Stays null until setPanelHost sets it.
     */
    NavigationHost host;
    @Inject
    AppRouter mRouter;
    @Inject
    UserPreferenceMediator mUserPreferenceMediator;
    @Inject
    Beacons mBeacons;
    @Inject
    Analytics mAnalytics;
    @Inject
    public EcomAuthMediator ecomAuthMediator;
    Context mContext;
    @Inject
    SsoApiMediator ssoApiMediator;

    /**
     * Set when EPP validation succeeds, and compared with the login id in onAuthTokenSuccess to
     * confirm the join; cleared once the join is confirmed.
     */
    private String eppVerificationEmail;
    /**
     * Segment name that addPricingOfferTo360SegmentId merges into the stored payload; set by
     * handleUserSegment.
     */
    private String mSegmentName;
    /**
     * Program type from verifyEPP, reported to analytics once the EPP join is confirmed and then
     * cleared.
     */
    private String mEppProgType;
    /**
     * Pending transaction ids. putTxId adds them and validateEvent removes them one at a time; an
     * id that never gets a callback stays in the list.
     */
    private List<Long> mTransactionList = new CopyOnWriteArrayList<Long>();
    /**
     * The abandoned-cart sign-in state is static, so it is shared by every instance. openCloneCart
     * sets it, and onAuthTokenSuccess or cancelCloneCart consumes it.
     */
    private static boolean mAbandonedCartLogin;
    private static String mAbandonedCartId;
    private static CampaignInfo mCampaignInfo;

    public DeepLinkCallBackImpl(Context context) {
        // Fills the @Inject fields from the app component; the router and mediators are usable
        // only after this call.
        AppComponentProvider.getInstance().getComponent().inject(this);
        mContext = context;
    }

    @Override
    public void addToCart(CampaignInfo campaignInfo, ProductOffer offer) {
        handleCampaign(campaignInfo);
        Logger2.debug(LOG_TAG, "addToCart");        
        // The offer travels in the bundle under ADD_TO_CART_ITEM so the cart screen can add it.
        Bundle args = BundleFactory.putValue(FragmentArgKeys.ADD_TO_CART_ITEM, offer, new Bundle());
        mRouter.openCart(host, args);
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    @Override
    public void applyPromo(CampaignInfo campaignInfo, List<String> skus, List<String> promos) {
        Logger2.debug(LOG_TAG, "applyPromo: skus = " + skus + ", promos = " + promos);
        Bundle args = new Bundle();
        if (null != skus && !skus.isEmpty()) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(skus);
            args.putStringArrayList(FragmentArgKeys.SKUS, arrayList);
        }
        if (null != promos && !promos.isEmpty()) {
            ArrayList<String> promoList = new ArrayList<>();
            promoList.addAll(promos);
            args.putStringArrayList(FragmentArgKeys.PROMOS, promoList);
        }
        mRouter.openCart(host, args);
    }

    @Override
    public void cancelCloneCart() {
        // Acts only while a sign-in-gated clone cart is pending. Resetting the static state and
        // unregistering stops a later token success from starting the clone cart.
        if (mAbandonedCartLogin) {
            mAbandonedCartLogin = false;
            mAbandonedCartId = null;
            mCampaignInfo = null;
            ecomAuthMediator.removeCallback(this);
        }
    }

    @Override
    public void gotoTab(int tabId, String tabTag, CampaignInfo campaignInfo, String parentTab) {
        handleCampaign(campaignInfo);
        mAnalytics.trackEntry("deep_link");
        // Only the new home layout receives the parent tab; the old layout always gets null.
        if (FeatureFlags.isNewHomeEnabled()) {
            host.gotoHomeTab(tabId, tabTag, parentTab);
        } else {
            host.gotoHomeTab(tabId, tabTag, null);
        }
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    /**
     * Records the campaign id under the "Campaign" attribute. It dereferences campaignInfo
     * directly.
     */
    void handleCampaign(CampaignInfo campaignInfo) {
        mAnalytics.trackCampaignAttribute("Campaign", campaignInfo.getCampaignId());
    }

    @Override
    public void handleStoreId(String storeId) {
        // Registers before making the request so the result reaches onSetPrivateStoreSuccess or
        // onSetPrivateStoreError. The returned id is stored so validateEvent accepts that result.
        ecomAuthMediator.addCallback(this);
        putTxId(ecomAuthMediator.setPrivateStore(storeId));
    }

    @Override
    public void handleUserSegment(String segment) {
        mUserPreferenceMediator.addUserPreferenceCallback(this);
        mSegmentName = segment;
        if (MediatorAccess.getInstance().isLoggedIn()) {
            putTxId(mUserPreferenceMediator.getAppPreference(
                    "c360_segmentID", true));
        } else {
            putTxId(mUserPreferenceMediator.getDevicePreference(
                    "c360_segmentID", true));
        }
    }

    @Override
    public void initReferralUrl(SSOAuthReferralPayload authReferralPayload) {
        // The result arrives in onReferralSuccess or onReferralError, and both of them unregister.
        ecomAuthMediator.addCallback(this);
        ecomAuthMediator.initReferralUrl(authReferralPayload);
    }

    @Override
    public void launchIntent(String intent, CampaignInfo campaignInfo) {
        handleCampaign(campaignInfo);
        try {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(intent));
            mContext.startActivity(view);
        } catch (ActivityNotFoundException e) {
            Logger2.error(LOG_TAG, "No activity found for launchIntent, URL = " + intent, e);
        }
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    /**
     * Only the debug log is guarded against null; trackIntentOpen always receives the value as
     * passed.
     */
    void logIntentOpen(CampaignInfo campaignInfo) {
        if(campaignInfo != null) {
            Logger2.debug(LOG_TAG, "utm campaign param:" + campaignInfo.utmCampaign);
        }
        mAnalytics.trackIntentOpen(campaignInfo);
    }

    @Override
    public void onAuthTokenError(String errorMessage, Long txId) {
        
    }

    @Override
    public void onAuthTokenSuccess(AuthToken authToken, Long txId) {
        if (mAbandonedCartLogin) {
            mAbandonedCartLogin = false;
            CloneCartUtils.startCloneCart(mAbandonedCartId, mCampaignInfo);
            ecomAuthMediator.removeCallback(this);
        }

        if (MediatorAccess.getInstance().isLoggedIn()) {
            if (eppVerificationEmail != null
                    && eppVerificationEmail.equals(MediatorAccess.getInstance().getLoginId())) {
                Toast.makeText(mContext, StringIds.EPP_STORE_JOINED, Toast.LENGTH_LONG).show();
                ecomAuthMediator.removeCallback(this);
                eppVerificationEmail = null;
                mAnalytics.trackEppProgram(mEppProgType);
                mEppProgType = null;
            }
        }
    }

    @Override
    public void onBackHeader(String backHeader) {
        host.handleBackHeader(backHeader);

    }

    @Override
    public void onError(String message, String details, CampaignInfo campaignInfo) {
        handleCampaign(campaignInfo);
        Logger2.logError(LOG_TAG,"ERROR: "+message+", DETAILS: "+details);
        if(!StringUtils2.isBlank(message)) {
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
        } else {
            Logger2.warn(LOG_TAG,"No toast string sent to onError.");
        }
        mAnalytics.trackError();
    }

    @Override
    public void onError(String message, CampaignInfo campaignInfo) {
        onError(message, null, campaignInfo);
    }

    @Override
    public void openCategory(String categoryId, CampaignInfo campaignInfo) {
        openCategory(categoryId, null, campaignInfo);
    }

    @Override
    public void onGetAppPreferenceError(long txId, int errCode, String errMsg,
                                        String beaconPayload) {
        if (validateEvent(txId)) {
            handleGetPreferenceError(errCode);
        }
    }

    @Override
    public void onGetAppPreferenceSuccess(long txId, String value, String beaconPayload) {
        if (validateEvent(txId)) {
            handleGetPreferenceSuccess(beaconPayload);
        }
    }

    @Override
    public void onGetAppPreferencesError(long txId, int errCode, String errMsg,
                                         String beaconPayload) {
        if (validateEvent(txId)) {
            Toast.makeText(mContext, mContext.getString(StringIds.PREFERENCE_UPDATE_ERROR), Toast.LENGTH_SHORT).show();
            removeUserPreferenceListener();
        }
    }

    @Override
    public void onGetAppPreferencesSuccess(long txId, Map<String, String> preferences) {
        if (validateEvent(txId)) {
            removeUserPreferenceListener();
        }
    }

    @Override
    public void onGetDevicePreferenceError(long txId, int errCode, String errMsg,
                                           String beaconPayload) {
        if (validateEvent(txId)) {
            handleGetPreferenceError(errCode);
        }
    }

    @Override
    public void onGetDevicePreferenceSuccess(long txId, String value, String beaconPayload) {
        if (validateEvent(txId)) {
            handleGetPreferenceSuccess(beaconPayload);
        }
    }

    @Override
    public void onGetDevicePreferencesError(long txId, int errCode, String errMsg,
                                            String beaconPayload) {
        if (validateEvent(txId)) {
            Toast.makeText(mContext, mContext.getString(StringIds.PREFERENCE_UPDATE_ERROR), Toast.LENGTH_SHORT).show();
            removeUserPreferenceListener();
        }
    }

    @Override
    public void onGetDevicePreferencesSuccess(long txId, Map<String, String> preferences) {
        if (validateEvent(txId)) {
            removeUserPreferenceListener();
        }
    }

    @Override
    public void onReferralError() {
        ecomAuthMediator.removeCallback(this);
        Logger2.debug(LOG_TAG, "referral URL failed");
        Toast.makeText(mContext, mContext.getText(AppResources.REFERRAL_FAILED_MSG),
                Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onReferralSuccess(SSOAuthStoreInfo storeInfo, boolean isAlreadyEpp) {
        ecomAuthMediator.removeCallback(this);
        Logger2.debug(LOG_TAG, "referral URL was a success & isAlreadyEpp : " + isAlreadyEpp);

        if (isAlreadyEpp && (AppMode.getCurrent() == AppMode.B2C)) {
            Toast.makeText(mContext, mContext.getText(AppResources.ALREADY_EPP_MSG),
                    Toast.LENGTH_LONG).show();
        } else if (storeInfo != null && !StringUtils2.isBlank(storeInfo.storeDisplayName)) {
            String format = mContext.getString(AppResources.STORE_JOINED_FORMAT);
            Toast.makeText(mContext, MessageFormat.format(format, storeInfo.storeDisplayName),
                    Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(mContext, mContext.getText(AppResources.REFERRAL_SUCCESS_MSG),
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onExitStoreDetailsError(String error, String reason, int statusCode, Long txId) {

    }

    @Override
    public void onExitStoreSuccess(Long txId, SSOAuthResponsePayload ssoAuthResponsePayload) {

    }

    @Override
    public void onLoginError(String error, String reason, int statusCode, Long txId) {

    }

    @Override
    public void onLoginSuccess(Long txId) {

    }

    @Override
    public void onOtpInitError(String error, String reason, int statusCode, Long txId) {

    }

    @Override
    public void onOtpInitSuccess(Long txId) {

    }

    @Override
    public void onOtpInitSuccessDebug(Long txId, String authID) {

    }

    @Override
    public void onOtpLoginError(String error, String reason, int statusCode, Long txId) {

    }

    @Override
    public void onOtpLoginSuccess(Long txId, SSOAuthResponsePayload ssoAuthResponsePayload) {

    }

    @Override
    public void onRegisterStoreError(String error, String reason, int statusCode, Long txId) {

    }

    @Override
    public void onRegisterStoreSuccess(Long txId) {

    }

    @Override
    public void onSetAppPreferenceError(long txId, int errCode, String errMsg,
                                        String beaconPayload) {
        if (validateEvent(txId)) {
            Toast.makeText(mContext, mContext.getString(StringIds.PREFERENCE_UPDATE_ERROR), Toast.LENGTH_SHORT).show();
            removeUserPreferenceListener();
        }
    }

    @Override
    public void onSetAppPreferenceSuccess(long txId) {
        if (validateEvent(txId)) {
            putTxId(mUserPreferenceMediator.getAppPreferencesTxId());
        }
    }

    @Override
    public void onSetDevicePreferenceError(long txId, int errCode, String errMsg,
                                           String beaconPayload) {
        if (validateEvent(txId)) {
            Toast.makeText(mContext, mContext.getString(StringIds.PREFERENCE_UPDATE_ERROR), Toast.LENGTH_SHORT).show();
            removeUserPreferenceListener();
        }
    }

    @Override
    public void onSetDevicePreferenceSuccess(long txId) {
        if (validateEvent(txId)) {
            putTxId(mUserPreferenceMediator.getDevicePreferencesTxId());
        }
    }

    @Override
    public void onSetPrivateStoreError(String error, String reason, int statusCode, Long txId) {
        if (validateEvent(txId)) {
            ecomAuthMediator.removeCallback(this);
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSetPrivateStoreSuccess(Long txId, SSOAuthResponsePayload ssoAuthResponsePayload) {
        if (validateEvent(txId)) {
            ecomAuthMediator.removeCallback(this);
            if (ssoAuthResponsePayload != null && ssoAuthResponsePayload.storeInfo != null
                    && ssoAuthResponsePayload.storeInfo.storeSegment != null) {
                String format = mContext.getString(StringIds.PRIVATE_STORE_JOINED_FORMAT);
                Toast.makeText(mContext,
                        MessageFormat.format(format, ssoAuthResponsePayload.storeInfo.storeSegment),
                        Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onValidateEPPError(String eppProgType, String message, String errorCode) {
        Toast.makeText(mContext, StringIds.EPP_VALIDATION_ERROR, Toast.LENGTH_LONG).show();
        ssoApiMediator.removeSsoApiCallback(this);
    }

    @Override
    public void onValidateEPPSuccess(String email) {
        ssoApiMediator.removeSsoApiCallback(this);
        if (email != null) {
            // On success, post toast (valid email)
            Toast.makeText(mContext, StringIds.EPP_VALIDATION_SUCCESS, Toast.LENGTH_LONG).show();
            eppVerificationEmail = email;
            ecomAuthMediator.addCallback(this);
            if (MediatorAccess.getInstance().isLoggedIn()) {
                AccountDetails accountDetails = AccountUtils.getAccountDetails(mContext, email);
                if (accountDetails != null) {
                    if (accountDetails.getIsActive()) {
                        ecomAuthMediator.continueEpp();
                    } else {
                        // The navigation is posted to the main looper so the router runs on the UI
                        // thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Bundle args = new Bundle();
                                args.putBoolean("ARGS_OPEN_ACCOUNT_MENU", true);
                                mRouter.openAccountMenu(host, args);
                            }
                        });
                    }
                } else {
                    AccountUtils.addAccount(mContext);
                }
            } else {
                AccountUtils.addAccount(mContext);
            }
        }
    }


    @Override
    public void openDealCategory(String categoryId, CampaignInfo campaignInfo) {
        handleCampaign(campaignInfo);
        String dealPrefix = DealUtils.getDealPrefix();
        Product product = HelperProductDAO.getInstance().getProductFromExclusives(categoryId);
        if (product != null && "Category".equalsIgnoreCase(product.getProductType())) {
            List<Product> products;
            products = HelperProductDAO.getInstance().getLimitedProductChildrenByProductCategory(
                    categoryId, null, 2, null);

            if ((products != null) && (products.size() != 0)) {
                mRouter.openDealCategory(host, categoryId, product.getProductName(),
                        2);
                reportSuccess(campaignInfo);
                logIntentOpen(campaignInfo);
            } else {
                onError(dealPrefix + mContext.getString(StringIds.DEAL_CATEGORY_EMPTY), "categoryId=" + categoryId,
                        campaignInfo);
            }
        } else {
            onError(dealPrefix + mContext.getString(StringIds.DEAL_CATEGORY_NOT_FOUND), "categoryId=" + categoryId,
                    campaignInfo);
        }
    }

    @Override
    public void openEmailSupport(CampaignInfo campaignInfo) {
        handleCampaign(campaignInfo);
        mRouter.openEmailSupport(host, null);
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    @Override
    public void openEppPage(CampaignInfo campaignInfo, Map<String, String> parameters) {
        handleCampaign(campaignInfo);
        if (!DeviceChecks.isSamsungDevice()) {
            onError(null, "Other Android devices are not supported.", campaignInfo);
        } else {
            String encryptedEmail = parameters.get("email");
            if (StringUtils2.isBlank(encryptedEmail)) {
                onError(mContext.getString(StringIds.EPP_EMAIL_MISSING), campaignInfo);
            } else {
                Bundle args = new Bundle();
                args.putString("encyrpted_email", encryptedEmail);
                mRouter.openEppPage(host, args);
                reportSuccess(campaignInfo);
                logIntentOpen(campaignInfo);
            }
        }
    }

    @Override
    public void openLiveCommerce(String videoId, CampaignInfo campaignInfo) {
        if (!FeatureFlags.isLiveCommerceEnabled()) {
            Logger2.warn(LOG_TAG, "Live commerce not enabled. Video Id: " + videoId);
            return;
        }
        handleCampaign(campaignInfo);
        host.launchLiveCommerce(host, videoId);
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    @Override
    public void openMyOrders(CampaignInfo campaignInfo) {
        handleCampaign(campaignInfo);
        Logger2.debug(LOG_TAG, "openMyOrders: " + campaignInfo.sourceLabel);
        mRouter.openMyOrders(host);
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);

    }

    @Override
    public void openMyReferralPage(CampaignInfo campaignInfo) {
        handleCampaign(campaignInfo);
        mRouter.openMyReferral(host);
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    @Override
    public void openOrder(String orderId, String lineId, CampaignInfo campaignInfo,
                          String intentReferrer) {
        Logger2.debug(LOG_TAG, "openOrder: orderId=" + orderId + ", lineId=" + lineId);
        if (StringUtils2.isBlank(orderId)) {
            Logger2.warn(LOG_TAG,
                    "DEEP LINK WARNING: Order id or line id not provided. Opening order list...");
            openMyOrders(campaignInfo);
            return;
        }

        String src = "deeplink";
        if (campaignInfo != null && !StringUtils2.isBlank(campaignInfo.getCampaignId())) {
            src = src + "campaign" + campaignInfo.getCampaignId();
        }

        if (!StringUtils2.isBlank(intentReferrer)) {
            src = src + "referrer" + intentReferrer;
        }
        handleCampaign(campaignInfo);
        mRouter.openOrderDetails(host, orderId, lineId, EcomApiVersion.API_VERSION_4_1.toString(),
                false, src);
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    @Override
    public void openPdp(String itemId, boolean launchProductOptions, CampaignInfo campaignInfo,
                        String utmCampaign, String productOptionTag) {
        handleCampaign(campaignInfo);
        Product product = HelperProductDAO.getInstance().getProduct(itemId);
        if (product != null) {
            String sku;
            switch (product.getProductType()) {
                case "ProductGroup":
                    sku = product.getKeyProductSku();
                    break;
                case "Product":
                    sku = itemId;
                    break;
                default:
                    onError(mContext.getString(StringIds.PRODUCT_TYPE_NOT_SUPPORTED), "productId=" + itemId, campaignInfo);
                    return;
            }
            String categoryId = product.getFirstTaxonomyPath();

            Uri intentData = Uri.parse(utmCampaign);
            if (intentData != null && intentData.getQueryParameter("ORIGIN") != null
                    && intentData.getQueryParameter("ORIGIN").equals("NOTIFICATIONS_LIST")) {
                mAnalytics.trackProductView(sku, "NOTIFICATIONS_LIST", "NOTIFICATIONS_LIST",
                        "NOTIFICATIONS_LIST", campaignInfo.getOrigin(), false, categoryId);
            } else {
                mAnalytics.trackProductView(sku, "INTENT", "INTENT", "INTENT",
                        campaignInfo.getOrigin(), false, categoryId);
            }
            // A limited product stops here after the view is tracked, without opening the page or
            // reporting success.
            if (ProductUtils.isLimited(host, product)) {
                return;
            }

            intentData.getEncodedFragment();
            // A non-null configurator id sets the configurator flag.
            mRouter.openProductDetail(host, product.getProductDisplayName(), sku,
                    launchProductOptions, product.getConfiguratorId() != null, productOptionTag);
            reportSuccess(campaignInfo);
            logIntentOpen(campaignInfo);

        } else {
            onError(mContext.getString(StringIds.PRODUCT_NOT_FOUND), "productId=" + itemId, campaignInfo);
        }
    }

    @Override
    public void openPlp(List<String> skuList, String title, CampaignInfo campaignInfo) {
        handleCampaign(campaignInfo);
        mRouter.openProductListPage(host, mContext.getString(StringIds.PRODUCT_LIST_TITLE), (ArrayList) skuList,
                title);
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    @Override
    public void openCategory(String categoryId, String categoryName, CampaignInfo campaignInfo) {
        handleCampaign(campaignInfo);
        Product product = HelperProductDAO.getInstance().getProduct(categoryId);
        if (product != null && "Category".equalsIgnoreCase(product.getProductType())) {
            List<Product> products = product.getChildren();
            if (products == null || products.size() == 0) {
                onError(mContext.getString(StringIds.CATEGORY_EMPTY), "categoryId=" + categoryId, campaignInfo);
            } else {
                if ("Category".equalsIgnoreCase(products.get(0).getProductType())) {
                    CategoryNavigator.openCategoryPage(host, categoryId);
                } else {
                    mRouter.openProductList(host, categoryId, categoryName);
                }
                reportSuccess(campaignInfo);
                logIntentOpen(campaignInfo);
            }
        } else {
            onError(mContext.getString(StringIds.CATEGORY_NOT_FOUND), "categoryId=" + categoryId, campaignInfo);
        }
    }

    @Override
    public void openCloneCart(String quoteId, CampaignInfo campaignInfo, Boolean isSignIn) {
        if (isSignIn != null && isSignIn) {
            mAbandonedCartLogin = true;
            ecomAuthMediator.addCallback(this);
            MediatorAccess.getInstance().setLoginSource("deeplink");
            mAbandonedCartId = quoteId;
            mCampaignInfo = campaignInfo;
        } else {
            mAbandonedCartLogin = false;
            CloneCartUtils.startCloneCart(quoteId, campaignInfo);
        }
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    @Override
    public void openPromoList(CampaignInfo campaignInfo, String promoId) {
        handleCampaign(campaignInfo);
        Bundle args = new Bundle();
        if (promoId != null) {
            args.putString("promo_id", promoId);
        }
        mRouter.openPromoList(host, args);
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    @Override
    public void openRewards(CampaignInfo campaignInfo) {
        handleCampaign(campaignInfo);
        RewardsNavigator.openRewardsPage(host);
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    @Override
    public void openRecentlyViewed(CampaignInfo campaignInfo) {
        handleCampaign(campaignInfo);
        List<RecentlyViewed> recentlyViewedArrayList =
                HelperRecentlyViewedDAO.getInstance().getRecentlyViewedByNewest();
        if (recentlyViewedArrayList == null || recentlyViewedArrayList.size() == 0) {
            Toast.makeText(mContext, mContext.getString(StringIds.RECENTLY_VIEWED_EMPTY), Toast.LENGTH_LONG).show();
        } else {
            mRouter.openRecentlyViewed(host, mContext);
            reportSuccess(campaignInfo);
            logIntentOpen(campaignInfo);
        }
    }

    @Override
    public void openRT(CampaignInfo campaignInfo) {
        if (FeatureFlags.isResidualTradeInEnabled() && AppVersionUtil.isRtAvailable()) {
            handleCampaign(campaignInfo);
            mRouter.openResidualTradeIn(host,null);
            reportSuccess(campaignInfo);
            logIntentOpen(campaignInfo);
        } else {
            Logger2.warn(LOG_TAG, "Residual TradeIn not allowed");
        }
    }

    @Override
    public void openUrlFallback(String url, CampaignInfo campaignInfo) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<Intent> targets = new ArrayList<>();
        List<ResolveInfo> resolveInfos =
                mContext.getPackageManager().queryIntentActivities(viewIntent, 0);
        if (!resolveInfos.isEmpty()) {
            // Offer every handler except this app itself
            for (ResolveInfo info : resolveInfos) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo != null
                        && !activityInfo.packageName.equals(mContext.getPackageName())) {
                    // Each target is a separate clone, so setting its package and class leaves
                    // viewIntent and the other targets unchanged.
                    Intent target = (Intent) viewIntent.clone();
                    target.setPackage(info.activityInfo.packageName);
                    ActivityInfo targetInfo = info.activityInfo;
                    target.setClassName(targetInfo.packageName, targetInfo.name);
                    targets.add(target);
                }
            }
            if (targets.size() == 1) {
                Intent target = targets.get(0);
                target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(target);
            } else if (!targets.isEmpty()) {
                Intent chooser = Intent.createChooser(targets.get(0),
                        mContext.getString(StringIds.CHOOSER_TITLE));
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The first target already backs the chooser, so it is removed to keep it from
                // appearing twice.
                targets.remove(0);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        targets.toArray(new Parcelable[targets.size()]));
                mContext.startActivity(chooser);
            }
        }
    }

    @Override
    public void openWishList(CampaignInfo campaignInfo) {
        // Logs an extra INTENT_OPEN event on top of the usual intent-open tracking.
        handleCampaign(campaignInfo);
        mAnalytics.trackEvent("INTENT_OPEN");
        mRouter.openWishList(host);
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    @Override
    public void openWebView(String url, CampaignInfo campaignInfo) {
        openWebView(url, campaignInfo, false, false, false, null);
    }

    public void setPanelHost(NavigationHost host) {
        this.host = host;
    }

    @Override
    public void shoppingCart(CampaignInfo campaignInfo) {
        mRouter.openCart(host, null);
    }

    @Override
    public void verifyEPP(String eppProgType, String encryptedEmail) {
        ssoApiMediator.addSsoApiCallback(this);
        ssoApiMediator.validateEpp(encryptedEmail);
        mEppProgType = eppProgType;
    }

    @Override
    public void openWebView(String url, CampaignInfo campaignInfo, Uri origIntent) {
        handleCampaign(campaignInfo);
        String intentURI = url;
        if (origIntent != null && !StringUtils2.isBlank(origIntent.getQuery())) {
            intentURI = intentURI + "?" + origIntent.getQuery();
        }
        Bundle args = new Bundle();
        args.putString(WebViewArgKeys.URL, intentURI);
        mRouter.openWebView(host, intentURI, args, FragmentTags.WEB_VIEW, false);
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    @Override
    public void openWebView(String url, CampaignInfo campaignInfo, boolean isModal,
                            boolean isFullScreen, boolean hideHeader, String tag) {
        handleCampaign(campaignInfo);
        String fragmentTag = tag == null ? FragmentTags.WEB_VIEW : tag;
        Bundle args = new Bundle();
        args.putString(WebViewArgKeys.URL, url);
        args.putBoolean(WebViewArgKeys.HIDE_HEADER, hideHeader);
        mRouter.openWebViewPage(host, url, args, fragmentTag, isFullScreen, isModal);
        reportSuccess(campaignInfo);
        logIntentOpen(campaignInfo);
    }

    void reportSuccess(CampaignInfo campaignInfo) {
    }

    /**
     * Checks membership without removing the id; a null id is never pending.
     */
    private boolean peekTxId(Long txId) {
        return txId != null && mTransactionList.contains(txId);
    }

    /**
     * Only error code -1 builds a payload from the segment name alone and writes it, and the toast
     * is suppressed. Any other code, or a blank segment name, ends the flow with a toast and
     * unregistering.
     */
    private void handleGetPreferenceError(int errCode) {
        boolean showToast = true;
        if (errCode == -1) {
            String segmentId = addPricingOfferTo360SegmentId(null);
            if (!StringUtils2.isBlank(segmentId)) {
                if (MediatorAccess.getInstance().isLoggedIn()) {
                    putTxId(mUserPreferenceMediator.setAppPreference(
                            "c360_segmentID", segmentId));
                } else {
                    putTxId(mUserPreferenceMediator.setDevicePreference(
                            "c360_segmentID", segmentId));
                }
                showToast = false;
            }
        }
        if (showToast) {
            Toast.makeText(mContext, mContext.getString(StringIds.PREFERENCE_UPDATE_ERROR), Toast.LENGTH_SHORT).show();
            removeUserPreferenceListener();
        }
    }

    /**
     * A payload that PreferenceValues treats as empty ends the flow quietly without writing. A
     * non-empty payload is merged and written to the store that matches the login state. If the
     * merge yields nothing, the flow ends with a toast.
     */
    private void handleGetPreferenceSuccess(String beaconPayload) {
        if (!PreferenceValues.isEmpty(beaconPayload)) {
            String segmentId = addPricingOfferTo360SegmentId(beaconPayload);
            if (!StringUtils2.isBlank(segmentId)) {
                if (MediatorAccess.getInstance().isLoggedIn()) {
                    putTxId(mUserPreferenceMediator.setAppPreference(
                            "c360_segmentID", segmentId));
                } else {
                    putTxId(mUserPreferenceMediator.setDevicePreference(
                            "c360_segmentID", segmentId));
                }
            } else {
                Toast.makeText(mContext, mContext.getString(StringIds.PREFERENCE_UPDATE_ERROR), Toast.LENGTH_SHORT)
                        .show();
                removeUserPreferenceListener();
            }
        } else {
            removeUserPreferenceListener();
        }
    }

    /**
     * Accepts null; a null id can never pass validateEvent.
     */
    private void putTxId(Long txId) {
        mTransactionList.add(txId);
    }

    private void removeUserPreferenceListener() {
        mUserPreferenceMediator.removeUserPreferenceCallback(this);
    }

    /**
     * Removes the id it accepts, so each transaction id is honored once and a duplicate callback
     * is ignored.
     */
    private boolean validateEvent(Long txId) {
        boolean ok = txId != null && peekTxId(txId);
        if (ok) {
            mTransactionList.remove(txId);
        }
        return ok;
    }

    // Merges the segment name into the stored C360 segment payload; null when no segment
    // is set or the payload cannot be parsed.
    private String addPricingOfferTo360SegmentId(String beaconPayload) {
        JsonNode node = null;
        try {
            // A blank segment name leaves node null, so the method returns null.
            if (!StringUtils2.isBlank(mSegmentName)) {
                if (!StringUtils2.isBlank(beaconPayload)) {
                    // If parsing the existing payload throws, node stays null and null is
                    // returned. If the later merge throws instead, the unmerged payload is
                    // returned.
                    node = new JsonNode(beaconPayload);
                } else {
                    node = new JsonNode();
                }

                // Builds an object keyed by mSegmentName at two levels, with an empty builder
                // inside, and merges it into the payload.
                JsonBuilder builder = new JsonBuilder();
                JsonBuilder segment = new JsonBuilder();
                segment.put(mSegmentName, new JsonBuilder());
                builder.put(mSegmentName, segment);
                node.merge(builder.toString());
            }
        } catch (JsonException ignore) {
        }

        return node != null ? node.toString() : null;
    }

}
