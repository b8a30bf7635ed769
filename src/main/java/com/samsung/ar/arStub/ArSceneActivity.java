/*
 * Hosts an AR viewing session for one product. onCreate reads product, price and dimension extras
 * from the launching intent and merges them with family prices from the local product database
 * into a parcelable SKUInfo. It hands that to a MarkerBasedARFragment, which is created once under
 * a fixed tag. The fragment then calls back through the ARFragmentBridge methods. Most of these
 * send analytics tagged AR_HA or AR_TV according to the isHA and isTV flags; others share, save
 * screenshots, edit the wishlist or buy. Buy, close and AR-unavailable callbacks set a result for
 * the caller and end through finishAndExit. While resumed, the activity keeps the screen on and
 * listens to CartMediator for add-to-cart results.
 */
package com.samsung.ar.arStub;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.samsung.ar.arStub.fragments.ARFragmentBridge;
import com.samsung.ar.arStub.fragments.MarkerBasedARFragment;
import com.samsung.ar.arStub.model.DimensionInfo;
import com.samsung.ar.arStub.model.PriceInfo;
import com.samsung.ar.arStub.model.SKUInfo;
import com.samsung.ecom.net.ecom.api.model.EcomBaseAddress;
import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCartBillingRecord;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartStoreInfoResponse;
import com.samsung.ecom.net.ecom.api.model.EcomUserLocationResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartPaymentOptions;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartRecommendedProducts;
import com.samsung.ecom.net.ecom.api.model.v4.EcomGetShoppingCartsDeliveryModesResponsePayload;
import com.samsung.ecom.net.radon.api.model.RadonCartProviderInfo2;
import com.samsung.ecomm.commons.ui.BaseActivity;
import com.sec.android.milksdk.core.Mediators.CartMediator;
import com.sec.android.milksdk.core.db.helpers.HelperProductDAO;
import com.sec.android.milksdk.core.db.helpers.HelperWishlistDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.platform.EventBusHolder;
import com.sec.android.milksdk.core.util.PriceFormatter;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.List;

import logging.Logger2;

import com.samsung.ar.R;

import wishlist.WishlistManager;

@Keep
public class ArSceneActivity extends BaseActivity implements ARFragmentBridge, CartMediator.CartListener {

    public static final String TAG = ArSceneActivity.class.getSimpleName();

    /**
     * Tag under which the AR fragment is added, so onCreate can find a fragment the
     * FragmentManager restored after recreation instead of adding a second one.
     */
    private static final String AR_FRAGMENT_TAG = "arFragment";

    /**
     * The two surface-type values sent with trackArSurfaceDetected, chosen by the isVertical flag
     * the fragment reports.
     */
    public static final String AR_SURFACE_TYPE_HORIZONTAL = "horizontal";

    public static final String AR_SURFACE_TYPE_VERTICAL = "vertical";

    /**
     * Passed as the resultCode argument of every setResult call here, so the caller sees this code
     * whether the session ended with a buy, an error or a plain close, and must tell them apart by
     * the extras.
     */
    public static final int AR_VIEW_REQUEST_CODE = 1;

    public static final int AR_VIEW_PERMISSION_REQUEST_CODE = 3;

    /**
     * Result-intent key under which onBuyNow returns the SKU the user chose to buy.
     */
    public static final String AR_VIEW_EXTRA_SKU = "sku";

    /**
     * Used as the extra key for error results; the value stored under it is either "AR NOT
     * INSTALLED" or "AR NOT SUPPORTED", so the key text matches one of its own values.
     */
    public static final String AR_VIEW_EXTRA_ERROR = "AR NOT SUPPORTED";

    /**
     * The ARG_* keys name string extras the caller puts on the launch intent. onCreate reads all
     * of them as strings, including width, height and depth, which are passed unparsed to
     * DimensionInfo.
     */
    public static final String ARG_MSRP = "ARG_MSRP";

    public static final String ARG_CURPRICE = "ARG_CURPRICE";

    public static final String ARG_BASEURL = "ARG_BASEURL";

    public static final String ARG_WIDTH = "ARG_WIDTH";

    public static final String ARG_HEIGHT = "ARG_HEIGHT";

    public static final String ARG_DEPTH = "ARG_DEPTH";

    public static final String ARG_SKU = "ARG_SKU";

    /**
     * The ARG_DISPLAY string is handed directly to the SKUInfo constructor in onCreate.
     */
    public static final String ARG_DISPLAY = "ARG_DISPLAY";

    /**
     * Boolean launch extras that set isHA and isTV; the HA key is also reused as the
     * fragment-argument key carrying that flag.
     */
    public static final String AR_EXTRA_HA_PRODUCT = "ar_extra_ha_product";
    public static final String AR_EXTRA_TV_PRODUCT = "ar_extra_tv_product";

    /**
     * Starts empty and is replaced only by onSKUSelected, so analytics sent before the fragment
     * reports a selection carry an empty SKU.
     */
    private String currentSKU = "";

    /*
     * Product type shown in this AR session, read from the launch intent.
     * Analytics are only reported when one of them is set.
     */
    private boolean isHA = false;
    private boolean isTV = false;

    /**
     * Returns the "AR NOT INSTALLED" text under the error key, letting the caller tell this case
     * apart from theARisNotSupported, which uses the same key and result code.
     */
    @Override
    public void theARisSupportedNotInstalled() {
        Logger2.info(TAG, "ARCore is supported but wasn't installed");
        Intent returnIntent = new Intent();
        returnIntent.putExtra(AR_VIEW_EXTRA_ERROR, "AR NOT INSTALLED");
        setResult(AR_VIEW_REQUEST_CODE, returnIntent);
        finishAndExit();
    }

    @Override
    public void theARisNotSupported() {
        Logger2.info(TAG, "ARCore is not supported on this device");
        Intent returnIntent = new Intent();
        returnIntent.putExtra(AR_VIEW_EXTRA_ERROR, "AR NOT SUPPORTED");
        setResult(AR_VIEW_REQUEST_CODE, returnIntent);
        finishAndExit();
    }

    @Override
    public void arIsLaunched() {
    }

    @Override
    public void isARCapable(boolean capable) {
    }

    /**
     * Reports only when the session is HA or TV. isHA is tested first, so if both launch flags
     * were true the category is AR_HA. Example: isHA false, isTV true and isVertical true give
     * trackArSurfaceDetected("vertical", currentSKU, "AR_TV").
     */
    @Override
    public void onSurfaceDetected(boolean isVertical) {
        String category = "";
        boolean isARSurface = false;
        if (isHA) {
            category = "AR_HA";
            isARSurface = true;
        } else if (isTV) {
            category = "AR_TV";
            isARSurface = true;
        }

        if (isARSurface) {
            if (isVertical) {
                mAnalytics.trackArSurfaceDetected(AR_SURFACE_TYPE_VERTICAL, currentSKU, category);
            } else {
                mAnalytics.trackArSurfaceDetected(AR_SURFACE_TYPE_HORIZONTAL, currentSKU, category);
            }
        }
    }

    /**
     * Sends a reset action event; like onSurfaceDetected it tests isHA before isTV.
     */
    @Override
    public void arIsReset() {
        if (isHA) {
            mAnalytics.trackArAction("AR_HA", "ar_reset_cta", "Reset", null, null, null);
        } else if (isTV) {
            mAnalytics.trackArAction("AR_TV", "ar_reset_cta", "Reset", null, null, null);
        }
    }

    /**
     * The visible flag is not passed on, so showing and hiding the dimensions send the same event.
     */
    @Override
    public void dimensionsToggled(boolean visible) {
        if (isHA) {
            mAnalytics.trackArAction("AR_HA", "ar_dimensions_cta", "Dimensions", null, null, null);
        } else if (isTV) {
            mAnalytics.trackArAction("AR_TV", "ar_dimensions_cta", "Dimensions", null, null, null);
        }
    }

    @Override
    public void onSKUSelected(String sku) {
        currentSKU = sku;
    }

    /**
     * This method and several after it test isTV before isHA, the reverse of the methods above. If
     * the intent set both flags, these events are tagged AR_TV while the others are tagged AR_HA.
     */
    @Override
    public void onBackButtonPressed() {
        if (isTV) {
            mAnalytics.trackArClose(currentSKU, "AR_TV");
        } else if (isHA) {
            mAnalytics.trackArClose(currentSKU, "AR_HA");
        }
    }

    @Override
    public void onHelpPressed() {
        if (isTV) {
            mAnalytics.trackArHelp("AR_TV");
        } else if (isHA) {
            mAnalytics.trackArHelp("AR_HA");
        }
    }

    @Override
    public void onTappedToSeeTV() {
        if (isTV) {
            mAnalytics.trackArTappedToSeeTv("AR_TV", currentSKU);
        } else if (isHA) {
            mAnalytics.trackArTappedToSeeTv("AR_HA", currentSKU);
        }
    }

    /**
     * byTapping is passed through unchanged to analytics along with the category.
     */
    @Override
    public void onInstructionsDismissed(boolean byTapping) {
        if (isTV) {
            mAnalytics.trackArInstructionsDismissed(byTapping, "AR_TV");
        } else if (isHA) {
            mAnalytics.trackArInstructionsDismissed(byTapping, "AR_HA");
        }
    }

    @Override
    public void onHelpHintTapped() {
        if (isTV) {
            mAnalytics.trackArAction("AR_TV", "ar_dismiss_help_hint", "Need a little help", null, null, null);
        } else if (isHA) {
            mAnalytics.trackArAction("AR_HA", "ar_dismiss_help_hint", "Need a little help", null, null, null);
        }
    }

    /**
     * Builds an ACTION_SEND intent whose subject and body are made from the msrpPrice and
     * salePrice strings. Without an image it goes out as text/html text only.
     */
    @Override
    public void onShare(String activeSku, String msrpPrice, String salePrice, String imageLocation) {
        Intent shareIntent = new Intent();
        String shareBody = "Check out this Samsung " + msrpPrice + " I just viewed in AR!\n\n" + salePrice + "\n";

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/html");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Samsung " + msrpPrice);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        // See if the share image exists
        File file = new File(imageLocation);
        // When the image file exists, the type switches to image/png and a content URI is attached
        // with a read grant. getUriForFile uses the package name as the authority, so a
        // FileProvider with that authority and a path covering the file must be declared, or the
        // call throws IllegalArgumentException.
        if (file.exists()) {
            FileProvider fileProvider = new FileProvider();
            Uri uri = null;
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/png");
            uri = fileProvider.getUriForFile(
                    getApplicationContext(),
                    getApplicationContext().getPackageName(),
                    file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }

        startActivity(shareIntent);
    }

    /**
     * Returns the chosen SKU to the caller under AR_VIEW_EXTRA_SKU and closes the session. The
     * caller is left to handle the purchase.
     */
    @Override
    public void onBuyNow(String sku) {
        Logger2.info(TAG, "onBuyNow sku = " + sku);
        Intent returnIntent = new Intent();
        returnIntent.putExtra(AR_VIEW_EXTRA_SKU, sku);
        setResult(AR_VIEW_REQUEST_CODE, returnIntent);
        finishAndExit();
    }

    /**
     * isTovWishlisted true adds the product to the wishlist and false removes it. The product is
     * looked up in the local database first; an unknown SKU gives a null product, so nothing
     * changes and no toast is shown. Analytics fire only for HA or TV, but the wishlist change and
     * toast happen either way.
     */
    @Override
    public void onWishListClicked(String sku, boolean isTovWishlisted) {
        Logger2.info(TAG, "onWishListClicked sku = " + sku + " add = " + isTovWishlisted);
        Product product = HelperProductDAO.getInstance().getProduct(sku);
        if (null != product) {
            if (isTovWishlisted) {
                if (isHA) {
                    mAnalytics.trackAddToWishlist("AR_HA", product, "AR", mAnalytics.getCurrentPage());
                } else if (isTV) {
                    mAnalytics.trackAddToWishlist("AR_TV", product, "AR", mAnalytics.getCurrentPage());
                }
                WishlistManager.getInstance().addProducts(Collections.singletonList(product));
                Toast.makeText(getApplicationContext(), R.string.added_to_wishlist, Toast.LENGTH_LONG).show();
            } else {
                if (isHA) {
                    mAnalytics.trackRemoveFromWishlist("AR_HA", product, "AR", mAnalytics.getCurrentPage());
                } else if (isTV) {
                    mAnalytics.trackRemoveFromWishlist("AR_TV", product, "AR", mAnalytics.getCurrentPage());
                }
                WishlistManager.getInstance().removeProducts(Collections.singletonList(product));
                Toast.makeText(getApplicationContext(), R.string.remove_from_wishlist, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * insertImage copies the file at fileName into the shared image gallery under displayName. A
     * FileNotFoundException shows the failure toast instead. The screenshot analytics event is
     * sent in both cases.
     */
    @Override
    public void onScreeShotCaptured(String displayName, String fileName) {

        Logger2.info(TAG, "onScreeShotCaptured name = " + displayName + " path = " + fileName);

        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), fileName, displayName, "Saved Image");
            Toast.makeText(getApplicationContext(), getString(R.string.image_saved), Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getString(R.string.image_saved_fail), Toast.LENGTH_SHORT).show();
        }

        if (isHA) {
            mAnalytics.trackArAction("AR_HA", "ar_screenshot_cta", "Screenshot", null, null, null);
        } else if (isTV) {
            mAnalytics.trackArAction("AR_TV", "ar_screenshot_cta", "Screenshot", null, null, null);
        }
    }

    @Override
    public void expandAppBar() {

    }

    /**
     * Reads the product type first because it decides the orientation, which is requested before
     * the layout is inflated. Anything other than HA, including TV or neither flag, is shown in
     * landscape.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isHA = getIntent().getBooleanExtra(AR_EXTRA_HA_PRODUCT, false);
        isTV = getIntent().getBooleanExtra(AR_EXTRA_TV_PRODUCT, false);

        // Set the HA/TV product orientation
        Logger2.debug("ORIENTATION IS HA: " + isHA);
        if (isHA) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.setContentView(R.layout.activity_ar_scene);

        // Each getStringExtra returns null when the caller did not supply that key, and these
        // nulls flow into SKUInfo, PriceInfo and DimensionInfo unchanged.
        String priceListingUnparsed = getIntent().getStringExtra(ARG_DISPLAY);
        String skuListing = getIntent().getStringExtra(ARG_SKU);
        String priceMSRP = getIntent().getStringExtra(ARG_MSRP);
        String priceSale = getIntent().getStringExtra(ARG_CURPRICE);
        String baseURL = getIntent().getStringExtra(ARG_BASEURL);
        String widthSizeUnparsed = getIntent().getStringExtra(ARG_WIDTH);
        String heightSizeUnparsed = getIntent().getStringExtra(ARG_HEIGHT);
        String depthSizeUnparsed = getIntent().getStringExtra(ARG_DEPTH);

        // The bundle is created outside the try. If anything inside throws, the fragment still
        // receives a bundle holding only the HA flag, without the SKU, base URL or details.
        Bundle bund = new Bundle();
        Cursor c = null;

        try {
            SKUInfo skuInfo;
            skuInfo = new SKUInfo(priceListingUnparsed);
            Logger2.info(TAG, "_sku: " + skuListing);
            // Queries the sale and MSRP prices for the product family of the launching SKU. Each
            // row with both prices present becomes a PriceInfo keyed by that row's SKU, carrying
            // its wishlist state from the wishlist table.
            c = HelperProductDAO.getInstance().getSaleandMSRPPriceForFamilyProducts(skuListing);
            if (c != null && c.moveToFirst()) {
                Logger2.info(TAG, "CURSOR");
                do {
                    Logger2.debug("DID WE GET HERE????");
                    String sku = c.getString(c.getColumnIndex("sku"));
                    // Rows missing either price are only logged and skipped. For example, a row
                    // with msrp "999.99" and a null sale produces no price listing.
                    if (c.getString(c.getColumnIndex("msrp")) != null && c.getString(c.getColumnIndex("sale")) != null) {
                        // new Float parses the stored text before formatting. A non-numeric value
                        // throws NumberFormatException, which the outer catch handles, so the loop
                        // stops and the details parcel is never put in the bundle.
                        String msrp = PriceFormatter.format(new Float(c.getString(c.getColumnIndex("msrp"))));
                        String sale = PriceFormatter.format(new Float(c.getString(c.getColumnIndex("sale"))));
                        boolean inWishlist = HelperWishlistDAO.getInstance().getIsInWishlist(sku);
                        Logger2.info(TAG, "sku: " + sku + " msrp: " + msrp + " sale: " + sale + " inWishlist: " + inWishlist);
                        PriceInfo newPriceEntry = new PriceInfo(msrp, sale, inWishlist);
                        skuInfo.addPriceListing(sku, newPriceEntry);
                        Logger2.debug("IS HA: " + isHA);
                        if (isHA) {
                            // Dimensions always come from the launch extras and are stored under
                            // the launching SKU, not under the SKU of the current row.
                            DimensionInfo newDimensionEntry = new DimensionInfo(widthSizeUnparsed, heightSizeUnparsed, depthSizeUnparsed);
                            skuInfo.addDimensionListing(skuListing, newDimensionEntry);
                        }
                    } else {
                        Logger2.info(TAG, "skipping: " + sku);
                    }
                } while (c.moveToNext());
            } else {
                // With no cursor or an empty result, the session falls back to the prices from the
                // intent. The single listing uses the launching SKU and is marked as not in the
                // wishlist.
                Logger2.info(TAG, "NO CURSOR");
                PriceInfo newPriceEntry = new PriceInfo(priceMSRP, priceSale, false);
                skuInfo.addPriceListing(skuListing, newPriceEntry);
                if (isHA) {
                    DimensionInfo newDimensionEntry = new DimensionInfo(widthSizeUnparsed, heightSizeUnparsed, depthSizeUnparsed);
                    skuInfo.addDimensionListing(skuListing, newDimensionEntry);
                }
            }

            bund.putString("input-sku", skuListing);
            bund.putString("input-base-url", baseURL);
            bund.putParcelable("details", skuInfo);

        } catch (Exception e) {
            Logger2.logException(TAG, "ERROR: " + e.getMessage(), e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // Sets a default result with no data intent. Closing through back or onCloseSession
        // returns only this code, while later setResult calls in the buy and error paths replace
        // it.
        setResult(AR_VIEW_REQUEST_CODE, null);

        bund.putBoolean(AR_EXTRA_HA_PRODUCT, isHA);

        // After recreation the FragmentManager restores the tagged fragment on its own. In that
        // case the fragment is reused with its original arguments, and the bundle built above is
        // discarded.
        if (((MarkerBasedARFragment) getSupportFragmentManager().findFragmentByTag(AR_FRAGMENT_TAG)) == null) {
            Fragment arFragment = new MarkerBasedARFragment();
            arFragment.setArguments(bund);
            getSupportFragmentManager().beginTransaction().replace(R.id.ar_scene_activty_container, arFragment, AR_FRAGMENT_TAG).commit();
            Logger2.info(TAG, "creating new AR Fragment");
        } else {
            Logger2.info(TAG, "Re-using AR Fragment");
        }
    }

    /**
     * Uses the sku passed by the fragment rather than currentSKU, then ends the session with the
     * default result set in onCreate.
     */
    @Override
    public void onCloseSession(String sku) {
        if (isTV) {
            mAnalytics.trackArClose(sku, "AR_TV");
        } else if (isHA) {
            mAnalytics.trackArClose(sku, "AR_HA");
        }
        finishAndExit();
    }

    @Override
    public void onMarkerTrackingLost(String skuListing) {
        Logger2.error(TAG, "onMarkerTrackingLost");
    }

    /**
     * The cart listener and keep-screen-on flag are added here and removed in onPause. Add-to-cart
     * results therefore reach this activity only while it is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger2.error(TAG, "Keep screen on");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        CartMediator.getInstance().addListener(this);
    }

    /**
     * Unregisters before super.onPause, in the reverse order of onResume, so no cart callback
     * arrives after the activity has paused.
     */
    @Override
    protected void onPause() {
        CartMediator.getInstance().removeListener(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Logger2.error(TAG, "Keep screen off");
        super.onPause();
    }

    /**
     * runOnUiThread runs the block at once on the main thread, or posts it from any other thread.
     * This way the window flag is cleared and finish is called on the main thread whichever thread
     * the bridge callback came from.
     */
    protected final void finishAndExit() {
        Logger2.error(TAG, "finishAndExit");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                Logger2.error(TAG, "Keep screen off");
                finish();
            }
        });
    }

    @Override
    protected int getOrientationForInit() {
        return EventBusHolder.getOrientation();
    }

    /**
     * super.onBackPressed finishes the activity first. Close analytics then go out with
     * currentSKU, and UnitySendMessage calls the closeAR method on the UnityInterface game object
     * with an empty message.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackButtonPressed();
        UnityPlayer.UnitySendMessage("UnityInterface", "closeAR", "");
    }

    /**
     * Tracks an AR add-to-cart event for the product type and then reports the request id; cartId
     * is not used. The error callback below makes the same two analytics calls.
     */
    @Override
    public void onAddToCartSuccess(Long requestId, String cartId) {
        Logger2.info(TAG, "onAddToCartSuccess");
        if (isHA) {
            mAnalytics.trackArAddToCart("AR_HA");
        } else if (isTV){
            mAnalytics.trackArAddToCart("AR_TV");
        }
        mAnalytics.trackCartRequest(requestId);
    }

    @Override
    public void onAddToCartError(Long requestId, String cartId, String errorCode, String errorMessage, int statusCode) {
        Logger2.info(TAG, "onAddToCartError");
        if (isHA) {
            mAnalytics.trackArAddToCart("AR_HA");
        } else if (isTV) {
            mAnalytics.trackArAddToCart("AR_TV");
        }
        mAnalytics.trackCartRequest(requestId);
    }

    /**
     * Sends the current SKU with the dollar-detected event; it tests isHA before isTV.
     */
    @Override
    public void onDollarDetected() {
        if (isHA) {
            mAnalytics.trackArDollarDetected("AR_HA", currentSKU);
        } else if (isTV) {
            mAnalytics.trackArDollarDetected("AR_TV", currentSKU);
        }

    }

    /**
     * From here to the end, every CartListener callback has an empty body. Only the add-to-cart
     * success and error callbacks above act on the cart events this activity receives while
     * registered.
     */
    @Override
    public void OnDeleteExchangeOfferFromLineItemSuccess(Long aLong, EcomShoppingCart ecomShoppingCart) {

    }

    @Override
    public void OnDeleteExchangeOfferFromLineItemError(Long aLong, String s, String s1, int i) {

    }

    @Override
    public void OnAddExchangeOfferForLineItemSuccess(Long aLong, EcomShoppingCart ecomShoppingCart) {

    }

    @Override
    public void OnAddExchangeOfferForLineItemError(Long aLong, String s, String s1, int i) {

    }

    @Override
    public void onDeleteMultipleLineItemsSuccess(Long aLong, String s) {

    }

    @Override
    public void onDeleteMultipleLineItemsError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onAddCompositeToCartSuccess(Long aLong, String s) {

    }

    @Override
    public void onAddCompositeToCartError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onRemoveFromCartSuccess(Long aLong, String s) {

    }

    @Override
    public void onRemoveFromCartError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onRefreshCartSuccess(Long aLong, String s) {

    }

    @Override
    public void onRefreshCartError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onUpdateLineItemSuccess(Long aLong, String s) {

    }

    @Override
    public void onUpdateLineItemError(Long aLong, String s, String s1, String s2, int i, String s3) {

    }

    @Override
    public void onApplyDiscountSuccess(Long aLong, String s) {

    }

    @Override
    public void onApplyDiscountError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onPaymentInfoReceived(String s, String s1, String s2, String s3, String s4, EcomBaseAddress ecomBaseAddress, EcomBillingInfo ecomBillingInfo, String s5, boolean b) {

    }

    @Override
    public void onAddPaymentSuccess(Long aLong, EcomShoppingCart ecomShoppingCart) {

    }

    @Override
    public void onAddPaymentError(Long aLong, String s, String s1, int i) {

    }

    @Override
    public void onCloneCartResult(boolean b) {

    }

    @Override
    public void onAddPromoCodeSuccess(Long aLong, String s) {

    }

    @Override
    public void onAddPromoCodeError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onAddShippingMethodSuccess(Long aLong, String s) {

    }

    @Override
    public void onAddShippingMethodError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onAddBillingInfoSuccess(Long aLong) {

    }

    @Override
    public void onAddBillingInfoError(Long aLong, String s, String s1, int i) {

    }

    @Override
    public void onCartPreCheckoutSuccess(Long aLong, String s) {

    }

    @Override
    public void onCartPreCheckoutError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onCheckOutSuccess(Long aLong, EcomShoppingCart ecomShoppingCart) {

    }

    @Override
    public void onCheckOutError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onGetCartRecommendedProductsSuccess(Long aLong, List<EcomCartRecommendedProducts> list) {

    }

    @Override
    public void onGetCartRecommendedProductsError(Long aLong, String s, String s1, int i) {

    }

    @Override
    public void onGetApplicableBillingRecordsSuccess(Long aLong, String s, List<EcomCartBillingRecord> list) {

    }

    @Override
    public void onGetAllApplicableBillingRecordsError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onAssurantWarrantyInfoSuccess(Long aLong, String s, String s1, String s2, String s3) {

    }

    @Override
    public void onAssurantWarrantyInfoError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onChildAssurantWarrantyInfoSuccess(Long aLong, String s, String s1, String s2) {

    }

    @Override
    public void onChildAssurantWarrantyInfoError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onRemoveBillingRecordSuccess(Long aLong, String s, List<EcomCartBillingRecord> list) {

    }

    @Override
    public void onRemoveBillingRecordError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onBundleOffserSuccess(Long aLong, String s) {

    }

    @Override
    public void onBundleOfferFailure(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onRedeemRewardsSuccess(Long aLong, EcomShoppingCart ecomShoppingCart) {

    }

    @Override
    public void onRedeemRewardsError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onCartSetDeliveryDateAndRemarksSuccess(Long aLong, EcomShoppingCart ecomShoppingCart) {

    }

    @Override
    public void onCartSetDeliveryDateAndRemarksError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onGetCartPaymentOptionsSuccess(EcomCartPaymentOptions ecomCartPaymentOptions) {

    }

    @Override
    public void onGetCartPaymentOptionsError(Long aLong, String s, String s1, int i) {

    }

    @Override
    public void onGetProviderInfoSuccess(Long aLong, String s, RadonCartProviderInfo2 radonCartProviderInfo2) {

    }

    @Override
    public void onGetProviderInfoError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onGetShoppingCartsDeliveryModesSuccess(Long aLong, EcomGetShoppingCartsDeliveryModesResponsePayload ecomGetShoppingCartsDeliveryModesResponsePayload) {

    }

    @Override
    public void onGetShoppingCartsDeliveryModesError(Long aLong, String s, String s1, int i) {

    }

    @Override
    public void onSetDeliveryModesSuccess(Long aLong, EcomShoppingCart ecomShoppingCart) {

    }

    @Override
    public void onSetDeliveryModesError(Long aLong, String s, String s1, int i) {

    }

    @Override
    public void onSetChoosenPayloadSuccess(Long aLong, EcomShoppingCart ecomShoppingCart) {

    }

    @Override
    public void onSetChoosenPayloadError(Long aLong, String s, String s1, int i) {

    }

    @Override
    public void onGetUserLocationSuccess(Long aLong, EcomUserLocationResponsePayload ecomUserLocationResponsePayload) {

    }

    @Override
    public void onGetUserLocationError(Long aLong, String s, String s1, int i) {

    }

    @Override
    public void onGetStoreInfoSuccess(Long aLong, EcomShoppingCartStoreInfoResponse ecomShoppingCartStoreInfoResponse) {

    }

    @Override
    public void onGetStoreInfoError(Long aLong, String s, String s1, int i) {

    }

    @Override
    public void onSetZipCodeToCartSuccess(Long aLong, EcomShoppingCart ecomShoppingCart) {

    }

    @Override
    public void onSetZipCodeToCartError(Long aLong, String s, String s1, int i) {

    }

    public void onGetAllCartsFromDBSuccess(Long aLong, List<EcomShoppingCart> list) {

    }

    public void onGetAllCartsFromDBError(Long aLong, String s, String s1, int i) {

    }

    public void onRequestStart() {

    }

    @Override
    public void onGetPurchaseFlowShippingAddressSuccess(Long aLong, String s, EcomBaseAddress ecomBaseAddress) {

    }

    @Override
    public void onGetPurchaseFlowShippingAddressError(Long aLong, String s, String s1, String s2, int i) {

    }

    @Override
    public void onSetFinancePlanSuccess(Long aLong, EcomShoppingCart ecomShoppingCart) {

    }

    @Override
    public void onSetFinancePlanError(Long aLong, String s, String s1, String s2, int i) {

    }

}
