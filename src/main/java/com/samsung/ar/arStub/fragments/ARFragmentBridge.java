/*
 * Events that MarkerBasedARFragment forwards to its host activity, which it keeps as the bridge
 * when the activity implements this interface. The fragment parses string flags to booleans before
 * calling methods that take a boolean, but onCloseSession receives its flag as the raw string.
 */
package com.samsung.ar.arStub.fragments;

public interface ARFragmentBridge {
    //Callbacks from Unity
    void onCloseSession(String isFirstSession);

    void arIsLaunched();

    void arIsReset();

    void onMarkerTrackingLost(String markerName);

    void onInstructionsDismissed(boolean isFirstSessionInstructions);

    void onDollarDetected();

    void onTappedToSeeTV();

    void onHelpHintTapped();

    void onBuyNow(String sku);

    void onHelpPressed();

    void onSurfaceDetected(boolean detectedVerticalSurface);

    void dimensionsToggled(boolean dimensionsShown);

    void onSKUSelected(String sku);

    void onScreeShotCaptured(String screenShotPath, String visibleItemsInfo);

    void onShare(String text, String title, String imagePath, String productName);

    void onWishListClicked(String sku, boolean wishListed);

    void isARCapable(boolean isARCoreSupported);
    void theARisNotSupported();
    void theARisSupportedNotInstalled();

    void onBackButtonPressed();

}
