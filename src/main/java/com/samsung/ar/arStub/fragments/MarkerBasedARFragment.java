/*
 * Hosts the Unity player view inside a fragment and relays events in both directions. The player
 * comes from UnityPlayerManager in onCreateView. onViewCreated moves it into this layout's frame
 * and sends setup messages to the "UnityInterface" object: this class name, the UI type, base URL,
 * SKU, one detail string per SKU, and the SKU set. The static @Keep methods receive callbacks from
 * the Unity side, log them, and forward them to a static bridge. That bridge is the host activity
 * when it implements ARFragmentBridge; it is set on attach and cleared on detach. Lifecycle, input
 * and memory callbacks forward to the player.
 */
package com.samsung.ar.arStub.fragments;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.samsung.ar.arStub.model.DimensionInfo;
import com.samsung.ar.arStub.model.PriceInfo;
import com.samsung.ar.arStub.model.SKUInfo;
import com.samsung.ar.arStub.unity.UnityPlayerManager;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import com.samsung.ar.R;

@Keep
public class MarkerBasedARFragment extends Fragment {

    public static final String TAG = MarkerBasedARFragment.class.getSimpleName();
    private static final String CLASS_NAME = MarkerBasedARFragment.class.getCanonicalName();
    /**
     * Static so the static callbacks can reach it; every callback checks for null, so events
     * arriving while no bridge is attached are only logged.
     */
    private static ARFragmentBridge fragmentBridge = null;
    private static View mUnityPlayerView;
    private static String mAppDataPath;

    /**
     * Argument keys; onViewCreated reads the SKU and base URL with matching literal strings and
     * the SKUInfo parcelable under ARG_DETAILS.
     */
    public static final String ARG_INPUT_SKU = "input-sku";
    public static final String ARG_INPUT_BASE_URL = "input-base-url";
    public static final String ARG_DETAILS = "details";


    /**
     * Assigned in onViewCreated and emptied in onDestroyView so the Unity view leaves this layout.
     */
    protected FrameLayout frameLayout_forUnity;

    /**
     * All lifecycle, input and memory forwarding below dereferences this, so it assumes
     * onCreateView has already run.
     */
    protected UnityPlayer mUnityPlayer;

    @Keep
    public static void arCapable(String capable) {
        // Boolean.parseBoolean is true only for "true" in any case: "TRUE" gives true, while
        // "yes", "1" or null give false.
        boolean isCapable = Boolean.parseBoolean(capable);
        Log.d(TAG, "AR CORE Capable"+(isCapable?" = YES":" = NO"));
        if(fragmentBridge!=null)
            fragmentBridge.isARCapable(isCapable);
    }

    @Keep
    public static void arCoreNotSupported() {
        Log.d(TAG, "AR NOT SUPPORTED");
        if(fragmentBridge!=null)
            fragmentBridge.theARisNotSupported();
    }

    @Keep
    public static void arCoreSupportedNotInstalled() {
        Log.d(TAG, "AR NOT INSTALLED");
        if(fragmentBridge!=null) {
            Log.d(TAG, "CALLING FRAGMENT BRIDGE");
            fragmentBridge.theARisSupportedNotInstalled();
        }
    }

    @Keep
    public static void closeAR(String isFirstSession) {
        Log.d(TAG, "close requested: " + isFirstSession);
        if (fragmentBridge != null) {
            fragmentBridge.onCloseSession(isFirstSession);
        }
    }

    @Keep
    public static void dollarDetected() {
        Log.d(TAG, "Detected dollar");
        if(fragmentBridge!=null)
            fragmentBridge.onDollarDetected();
    }

    @Keep
    public static void helpHintTapped() {
        Log.d(TAG, "Help Hint Pressed");
        if(fragmentBridge!=null)
            fragmentBridge.onHelpHintTapped();
    }

    @Keep
    public static void helpPressed(String isFirstSession) {
        Log.d(TAG, "help pressed");
        if(fragmentBridge!=null)
            fragmentBridge.onHelpPressed();
    }

    @Keep
    public static void initiateBuyNow(String sku) {
        Log.d(TAG, "initiating buy of " + sku);
        if(fragmentBridge!=null)
            fragmentBridge.onBuyNow(sku);
    }

    @Keep
    public static void initiateShare(String text, String title, String imagePath, String productName) {
        if(fragmentBridge!=null)
            fragmentBridge.onShare(text, title, imagePath, productName);
    }

    @Keep
    public static void instructionsDismissed(String isFirstSessionInstructions) {
        // The same parseBoolean rule applies, so any text other than "true" counts as dismissal
        // after the help icon was tapped.
        boolean isFirstSession = Boolean.parseBoolean(isFirstSessionInstructions);
        Log.d(TAG, "instructions dismissed" + (isFirstSession ? " for the first time this session" : " after help icon clicked" ));
        if(fragmentBridge!=null)
            fragmentBridge.onInstructionsDismissed(isFirstSession);
    }

    @Keep
    public static void launchAR() {
        Log.d(TAG, "AR Launch");
        if(fragmentBridge!=null)
            fragmentBridge.arIsLaunched();
    }

    /**
     * Only logged; the bridge has no method for a found marker.
     */
    @Keep
    public static void markerFound(String markerName) {
        Log.d(TAG, "found marker: " + markerName);
    }

    @Keep
    public static void markerLost(String markerName) {
        Log.d(TAG, "lost marker: " + markerName);
        if(fragmentBridge!=null)
            fragmentBridge.onMarkerTrackingLost(markerName);
    }

    @Keep
    public static void resetARTracking() {
        Log.d(TAG, "AR Reset");
        if(fragmentBridge!=null)
            fragmentBridge.arIsReset();
    }

    @Keep
    public static void screenShotReady(String path, String detectedItems) {
        if(fragmentBridge!=null)
            fragmentBridge.onScreeShotCaptured(path, detectedItems);
    }

    @Keep
    public static void selectedSKUChanged(String newSelectedSKU) {
        if(fragmentBridge!=null)
            fragmentBridge.onSKUSelected(newSelectedSKU);
    }

    @Keep
    public static void surfaceDetected(String isVerticalSurfaceDetectedStr) {
        // false covers both a horizontal surface and any unparseable string.
        boolean isVerticalSurfaceDetected = Boolean.parseBoolean(isVerticalSurfaceDetectedStr);
        Log.d(TAG, "Detected" + (isVerticalSurfaceDetected ? " Vertical Surface" : " Horizontal Surface"));
        if(fragmentBridge!=null)
            fragmentBridge.onSurfaceDetected(isVerticalSurfaceDetected);
    }

    @Keep
    public static void tappedToSeeTV() {
        Log.d(TAG, "Tapped to see TV");
        if(fragmentBridge!=null)
            fragmentBridge.onTappedToSeeTV();
    }

    @Keep
    public static void toggleDimensions(String areDimensionsOnStr) {
        boolean areDimensionsOn = Boolean.parseBoolean(areDimensionsOnStr);
        Log.d(TAG, "Toggled Dimensions");

        if(fragmentBridge!=null) {
            Log.d(TAG, "CALLING FRAGMENT BRIDGE");
            fragmentBridge.dimensionsToggled(areDimensionsOn);
        }
    }

    @Keep
    public static void updateWishlist(String sku, boolean isInWishlist) {
        // Sync the wishlist status with Unity
        UnityPlayer.UnitySendMessage("UnityInterface", "setInWishlistStatus", String.valueOf(isInWishlist));
        if(fragmentBridge!=null)
            fragmentBridge.onWishListClicked(sku, isInWishlist);
    }

    /**
     * Not a Fragment callback, so the host must call it. ACTION_MULTIPLE events go to Unity; all
     * other key events go back to the activity's dispatch.
     */
    @SuppressWarnings("unused")
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.getActivity().dispatchKeyEvent(event);
    }

    /**
     * Checks getActivity() rather than the argument; with androidx this overload also calls
     * onAttach(Activity), so the bridge is assigned twice with the same value.
     */
    @Override
    public void onAttach( Context context) {
        super.onAttach(context);

        if (getActivity() instanceof ARFragmentBridge)
            fragmentBridge = (ARFragmentBridge) getActivity();
    }

    @Override
    public void onAttach( Activity activity) {
        super.onAttach(activity);

        if (getActivity() instanceof ARFragmentBridge)
            fragmentBridge = (ARFragmentBridge) getActivity();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Not retained across configuration changes, so a recreated fragment fetches the player
        // again through onCreateView.
        this.setRetainInstance(false);

        // Starts AR Components
        mUnityPlayer = UnityPlayerManager.getInstance(getActivity()).getUnityPlayer();

        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.ar_fragment_marker_based, container, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the player view from this frame so a later onViewCreated can add it to a new
        // frame.
        frameLayout_forUnity.removeAllViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the static reference so callbacks after detach are dropped and the activity is
        // not held past its fragment.
        fragmentBridge = null;
    }

    @SuppressWarnings("unused")
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @SuppressWarnings("unused")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @SuppressWarnings("unused")
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume, and start and stop, mirror the fragment's own lifecycle calls onto the
        // player in the same order.
        mUnityPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mUnityPlayer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mUnityPlayer.stop();
    }

    @SuppressWarnings("unused")
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @SuppressWarnings("unused")
    public void onTrimMemory(int level) {
        super.getActivity().onTrimMemory(level);
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Obtain arguments
        boolean isHaProduct = getArguments().getBoolean("ar_extra_ha_product");

        // Add UnityPlayerView to screen
        // Removes the UnityPlayer from its current parent if it has one
        frameLayout_forUnity = view.findViewById(R.id.frameLayout_forUnity);

        // Removes any Views currently in the container
        frameLayout_forUnity.removeAllViews();
        // A View can have only one parent, so addView would throw IllegalStateException if the
        // player were still attached elsewhere.
        if (mUnityPlayer.getParent() != null) {// getParent() returns null the first time
            ((ViewGroup) mUnityPlayer.getParent()).removeView(mUnityPlayer);
        }
        frameLayout_forUnity.addView(mUnityPlayer);
        // Focus is given so the player receives input and treats its window as focused straight
        // away.
        mUnityPlayer.requestFocus();
        mUnityPlayer.windowFocusChanged(true);

        // Sends this class's canonical name to Unity's setupAndroidUnityInterface before the other
        // messages, matching the static callbacks above.
        UnityPlayer.UnitySendMessage("UnityInterface", "setupAndroidUnityInterface", CLASS_NAME);
        if (isHaProduct)
            UnityPlayer.UnitySendMessage("UnityInterface", "setUpUI", "HA");
        else
            UnityPlayer.UnitySendMessage("UnityInterface", "setUpUI", "TV");

        Log.d(TAG, "Using Base URL = "+getArguments().getString("input-base-url"));
        UnityPlayer.UnitySendMessage("UnityInterface", "setBaseURL", getArguments().getString("input-base-url"));

        Log.d(TAG, "Starting AR Fragment with SKU = "+getArguments().getString("input-sku"));
        UnityPlayer.UnitySendMessage("UnityInterface", "setSKU", getArguments().getString("input-sku"));

        // The price map is keyed by SKU; in the HA branch, dimensions are looked up with the same
        // keys.
        SKUInfo skuInfo = getArguments().getParcelable(MarkerBasedARFragment.ARG_DETAILS);
        HashMap<String, PriceInfo> priceListings = skuInfo.getPriceListings();
        // The HA loop walks the dimension keys, so a SKU with dimensions but no price gets the
        // placeholder. A SKU that has a price but no dimensions sends no detail string, yet still
        // appears in setSkuSet.
        if (isHaProduct) {
            HashMap<String, DimensionInfo> dimensionListings = skuInfo.getDimensionListings();
            for (String sku : dimensionListings.keySet()) {
                PriceInfo info = priceListings.get(sku);
                if (info == null)
                    info = new PriceInfo("Price not available", "Price not available", false);
                DimensionInfo dimensions = dimensionListings.get(sku);
                // Semicolon-joined fields, for example "A;$10;$8;false;30;40;5" for SKU A with
                // original price, current price, wishlist flag, then width, height and depth.
                UnityPlayer.UnitySendMessage("UnityInterface", "updateJsonDetails",
                        sku + ";" + info.originalPrice + ";" + info.currentPrice + ";" +
                                info.isInWishlist + ";" + dimensions.width + ";" +
                                dimensions.height + ";" + dimensions.depth);
            }
        } else {
            for (String sku : priceListings.keySet()) {
                PriceInfo info = priceListings.get(sku);
                // Here info is null only when a key maps to a null value, since the loop walks the
                // price map's own keys.
                if (info == null)
                    info = new PriceInfo("Price not available", "Price not available", false);
                // TV format has four fields, for example "A;$10;$8;true".
                UnityPlayer.UnitySendMessage("UnityInterface", "updateJsonDetails",
                        sku + ";" + info.originalPrice + ";" + info.currentPrice + ";" + info.isInWishlist);
            }
        }
        // Strips the brackets from the set's toString: keys A and B give "[A, B]" and then "A, B",
        // and an empty set gives "[]" and then "". Order follows HashMap iteration.
        String allSKUs = priceListings.keySet().toString();
        UnityPlayer.UnitySendMessage("UnityInterface", "setSkuSet", allSKUs.substring(1,allSKUs.length()-1));
    }

    /**
     * Not a Fragment callback; the host must call it so both the activity and the Unity player see
     * focus changes.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.getActivity().onWindowFocusChanged(hasFocus);
        // Set focus to Unity View
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

}
