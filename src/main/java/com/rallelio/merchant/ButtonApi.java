package com.rallelio.merchant;

import com.rallelio.merchant.exception.ButtonNetworkException;

import java.util.List;
import java.util.Map;

/**
 * Every call that reaches the network declares ButtonNetworkException. The post methods return
 * Void, which can only be null, so their outcome is success or that exception. The applicationId
 * passed to getPendingLink and postActivity is separate from the one set with setApplicationId.
 */
interface ButtonApi {

    /**
     * Returns the Application Id associated with this API.
     *
     * @return  The Application Id associated with this API.
     */
    String getApplicationId();

    /**
     * Assigns the Application Id to be associated with this API.
     *
     * @param applicationId The Application Id to be assigned.
     */
    void setApplicationId(String applicationId);

    /**
     * Returns a Post Install Link associated with the supplied Application Id,
     * Device Id, and additional supplied parameters (if it exists).
     *
     * @param applicationId The Application Id associated with this Post Install Link.
     * @param deviceId      The Device Id associated with this Post Install Link.
     * @return              The Post Install Link, if it exists.
     */
    PostInstallLink getPendingLink(String applicationId, String deviceId, Map additionalParameters)
            throws ButtonNetworkException;

    /**
     * Posts a list of events associated with the supplied context.
     *
     * @param events  The list of events to be posted.
     * @param context The context for these events.
     */
    Void postEvents(List events, String context) throws ButtonNetworkException;

    /**
     * Posts an order for reporting.
     *
     * @param order   The order to be posted.
     * @param context The context for this order.
     */
    Void postOrder(Order order, String context, String referenceId, String idsList) throws ButtonNetworkException;

    /**
     * Posts an activity type to track.
     *
     * @param activityType          The activity type that is used
     */
    Void postActivity(String activityType, List events, String event_id, String applicationId) throws ButtonNetworkException;
}
