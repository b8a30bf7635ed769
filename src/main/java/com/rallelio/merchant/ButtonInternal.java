package com.rallelio.merchant;

import android.content.Intent;

import com.rallelio.merchant.module.Features;

/**
 * Button! SDK components must conform to this interface.
 */
interface ButtonInternal {

    /**
     * Gets an internal token based on the current state of the Button instance.
     *
     * @return An attribution token for network API calls.
     */
    String getAttributionToken(ButtonRepository buttonRepository);

    /**
     * Records the provided Order.
     *
     * @param order    The Order to be recorded.
     * @param callback Callback to notify after reportOrder has been called.
     * @see Order
     */
    void reportOrder(final ButtonRepository buttonRepository,
                     final DeviceManager deviceManager,
                     final Features features,
                     final Order order,
                     final OrderListener callback);

    /**
     * Attempts to perform a "Post Install Intent" deferred deep linking.
     *
     * @param additionalParameters  Any more parameters that should be attached to the call for the pending link.
     * @param callback Callback to notify of a Post Install Intent match.
     */
    void handlePostInstallIntent(
            final ButtonRepository buttonRepository,
            final DeviceManager deviceManager,
            final Features features,
            final String additionalParameters,
            final PostInstallIntentListener callback);

    /**
     * Configures Button! for use.
     *
     * @param applicationId Your Merchant's Application ID, provided by Button!.
     */
    void configure(final ButtonRepository buttonRepository,
                   final String applicationId);

    /**
     * Extracts and stores Button's ID from the supplied Intent, if available.
     *
     * @param intent The calling Intent.
     */
    void trackIncomingIntent(final TestManager unused,
                             final ButtonRepository buttonRepository,
                             final DeviceManager deviceManager,
                             final Features features,
                             final Intent intent);

}
