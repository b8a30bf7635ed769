/*
 * Prepares and sends a promotion resubmission request. execute() looks up the stored submission
 * for the input's promo ID and reads the resubmit URL from its entry status. It points
 * ResubmitTokenClient at that URL's host, port and parent path, then calls the base class's
 * execute(). Each missing piece (ID, submission, status, URL, host) is only logged, so the base
 * execute() still runs with whatever server and path ResubmitTokenClient already held.
 * handle(token) builds a PrizeLogicResubmitPostInput and posts it on the visitor's event
 * processor, tagged with a PromotionResubmitResponseHandler built from the same input.
 */
package com.sec.android.milksdk.core.net.promotion.handler;

import promoclient.ResubmitTokenClient;

import android.text.TextUtils;

import promourl.PromoUrlParser;

import com.samsung.ecom.net.promo.api.model.PromoProgramEntryStatus;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.net.prizelogic.PromotionConstants;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeLogicInput;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusRequest;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicResubmitPostInput;
import com.sec.android.milksdk.core.net.promotion.base.PromotionTokenParamHandler;
import com.sec.android.milksdk.core.net.promotion.input.PromotionResubmitInput;
import com.sec.android.milksdk.core.net.promotion.model.PromotionSubmission;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.net.util.bus.event.BusRequest;
import com.sec.android.milksdk.core.util.AppConstants;

import logging.Logger2;

import promostore.PromotionStore;

public class PromotionResubmitTokenHandler extends PromotionTokenParamHandler<PromotionResubmitInput> {

    /**
     * Created in handle() only as the exception passed to Logger2.logException; it is never thrown
     * there.
     */
    protected class MacAddressException extends Exception {}

    public static final String TAG = "PromotionResubmitTokenHandler";

    // --------------------------------------------------------------------------------------------
    // Setup
    // --------------------------------------------------------------------------------------------
    public PromotionResubmitTokenHandler(BusVisitor visitor, PromotionResubmitInput input) {
        super(visitor, input);
    }

    // --------------------------------------------------------------------------------------------
    // Method
    // --------------------------------------------------------------------------------------------

    @Override
    public synchronized boolean execute() {
        // Server and path are set through static calls on ResubmitTokenClient, so they persist for
        // later requests; every failure branch below only logs a warning and falls through to
        // super.execute().
        String id = mInput.getPromoId();
        if (!TextUtils.isEmpty(id)) {
            PromotionSubmission submission = PromotionStore.getSubmission(id);
            if (submission != null) {
                PromoProgramEntryStatus status = submission.getStatus();
                if (status != null) {
                    String url = status.getResubmitUrl();
                    if (!TextUtils.isEmpty(url)) {
                        String host = PromoUrlParser.getHost(url);
                        int port = PromoUrlParser.getPort(url);
                        // Drops the last path segment before extracting the path: for a URL ending
                        // in "/promo/entries/resubmit" the path is read from the part ending at
                        // "/promo/entries", while host and port come from the full URL.
                        String resubmitPath = url.substring(0, url.lastIndexOf("/"));
                        String path = PromoUrlParser.getPath(resubmitPath);
                        if (!TextUtils.isEmpty(host)) {
                            ResubmitTokenClient.setServer(host, port);
                            ResubmitTokenClient.setPath(path);
                        } else {
                            Logger2.warn(TAG, "Blank server for promo token/submit: " + host + " : " + port + " / " + AppConstants.serverName);
                        }
                    } else {
                        Logger2.warn(TAG, "Resubmit ResubmitUrl is null.");
                    }
                } else {
                    Logger2.warn(TAG, "Resubmit PromoProgramEntryStatus is null.");
                }
            } else {
                Logger2.warn(TAG, "Resubmit PromotionSubmission is null.");
            }
        } else {
            Logger2.warn(TAG, "Resubmit Promo ID is null.");
        }
        return super.execute();
    }

    @Override
    public boolean handle(String token) {
        // The MAC comes from the visitor here, whereas PromotionSubmitTokenHandler reads it from
        // its input.
        String mac = mVisitor.getWifiMacAddress();
        // Device ID is resolved using the context held by MediatorAccess; promo ID, receipt and
        // timestamp are passed unchanged from the resubmit input.
        PrizeLogicResubmitPostInput input = new PrizeLogicResubmitPostInput("CLIENT_ID_PLACEHOLDER", PromotionConstants.secret, mVisitor.getDeviceId(MediatorAccess.getInstance().getContext()),
                mInput.getPromoId(), mInput.getReceipt(), mInput.getTimestamp());

        // A MAC starting with this prefix is only reported through Logger2.logException with a
        // MacAddressException; the request is still built and posted.
        if (mac != null && mac.startsWith("00:90:4C")) {
            Logger2.logException(TAG, "MAC Address:" + mac, new MacAddressException());
        }

        BusRequest<PrizeLogicInput> event = new PrizeBusRequest(input);
        // The tag is set before posting, so the request already carries its response handler and
        // the original input when the event processor receives it.
        event.setTag(new PromotionResubmitResponseHandler(mVisitor, mInput));
        mVisitor.getEventProcessor().post(event);
        // Returns true once the request is posted; the outcome arrives later and does not affect
        // this return value.
        return true;
    }

}
