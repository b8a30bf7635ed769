/*
 * Prepares and sends a first-time promotion submission. execute() looks up the promotion item that
 * PromotionGetSubmissionDetailsStatusResponseHandler has cached for the input's promo ID. When
 * that item's endpoint URL yields a host, it points SubmitTokenClient at that host, port and path;
 * otherwise it logs and leaves the client as it was. It always finishes by calling the base
 * class's execute(). handle(token) copies user, device and form data from PromotionSubmitInput
 * into a PrizeLogicRegisterPostInput and posts it on the visitor's event processor. The request is
 * tagged with a PromotionSubmitResponseHandler that receives that same register input as its
 * answers.
 */
package com.sec.android.milksdk.core.net.promotion.handler;

import promoclient.SubmitTokenClient;

import android.text.TextUtils;

import promourl.PromoUrlParser;

import com.samsung.ecomm.api.krypton.model.KryptonPromotionItem;
import com.sec.android.milksdk.core.net.prizelogic.PromotionConstants;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeLogicInput;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusRequest;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicRegisterPostInput;
import com.sec.android.milksdk.core.net.promotion.base.PromotionTokenParamHandler;
import com.sec.android.milksdk.core.net.promotion.input.PromotionSubmitInput;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.net.util.bus.event.BusRequest;

import logging.Logger2;

public class PromotionSubmitTokenHandler extends PromotionTokenParamHandler<PromotionSubmitInput> {

    /**
     * Created in handle() only as the exception passed to Logger2.logException; it is never thrown
     * there.
     */
    protected class MacAddressException extends Exception {}

    public static final String TAG = "PromotionSubmitTokenHandler";

    // --------------------------------------------------------------------------------------------
    // Setup
    // --------------------------------------------------------------------------------------------
    public PromotionSubmitTokenHandler(BusVisitor visitor, PromotionSubmitInput input) {
        super(visitor, input);
    }

    // --------------------------------------------------------------------------------------------
    // Method
    // --------------------------------------------------------------------------------------------

    @Override
    public synchronized boolean execute() {
        // Returns null when no promotion item is cached for this ID, which only produces a warning
        // before super.execute() runs.
        KryptonPromotionItem promo = PromotionGetSubmissionDetailsStatusResponseHandler.getPromo(mInput.getPromoId());
        if(promo != null){
            String url = promo.getPromotionEndpoint();

            if(!TextUtils.isEmpty(url)) {
                String host = PromoUrlParser.getHost(url);
                int port = PromoUrlParser.getPort(url);
                // Unlike the resubmit handler, the path is taken from the full endpoint URL
                // without dropping its last segment.
                String path = PromoUrlParser.getPath(url);
                if(!TextUtils.isEmpty(host)){
                    SubmitTokenClient.setServer(host, port);
                    SubmitTokenClient.setPath(path);
                } else {
                    Logger2.warn(TAG, "Blank server for promo token/submit: " +  host + " : " + port + " / "+path);
                }
            }else{
                Logger2.warn(TAG, "No server for promo token/submit");
            }
        }else{
            Logger2.warn(TAG, "Invalid promo ID for submit: " +  mInput.getPromoId());
        }
        return super.execute();
    }

    @Override
    public boolean handle(String token) {
        // The MAC is read from the input, so it is null when the input was built with the
        // single-receipt constructor, which never sets it.
        String mac = mInput.getWiFiMac();
        // Arguments are positional and must match the PrizeLogicRegisterPostInput constructor
        // order; IMEI and advertising ID are also null for inputs built with the single-receipt
        // constructor.
        PrizeLogicRegisterPostInput input = new PrizeLogicRegisterPostInput(
                "CLIENT_ID_PLACEHOLDER",
                PromotionConstants.secret,
                mInput.getImei(),
                mInput.getGoogleAdvertisingID(),
                mInput.getEmailAddress(),
                mInput.getUserId(),
                mInput.getSamsungGuid(),
                mInput.getFirebaseId(),
                mac,
                mInput.getPromoId(),
                mInput.getPromoForm(),
                mInput.getReceipts(),
                mInput.getTimestamp(),
                mInput.getIsAdditionalDevice());

        // A MAC starting with this prefix is only reported through Logger2.logException; the
        // submission is still posted.
        if(mac != null && mac.startsWith("00:90:4C")) {
            Logger2.logException(TAG, "MAC Address:" + mac, new MacAddressException());
        }
        
        BusRequest<PrizeLogicInput>
                event = new PrizeBusRequest(input);
        // The register input itself is passed as the answers, so the response handler's instanceof
        // check succeeds and it keeps this input for storing on success.
        event.setTag(new PromotionSubmitResponseHandler(mVisitor, mInput, input));
        mVisitor.getEventProcessor().post(event);
        return true;
    }

}
