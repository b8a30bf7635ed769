/*
 * Runs PrizeLogic promotion calls for bus inputs and publishes their outcomes. Each visit overload
 * builds a call object from the shared partner id and secret, plus fields taken from its own input
 * type. It hands the call to sendRequest. It then wraps the call's code and result in a typed
 * response carrying the input's id, and passes that to sendResponse. The code and result are read
 * only after sendRequest returns, so the response holds whatever the call object contains at that
 * point.
 */
package com.sec.android.milksdk.core.net.prizelogic;

import promoapi.DeviceEligibilityPostCall;
import promoapi.SkinEligibilityPostCall;
import promoapi.SubmissionStatusesGetCall;
import promoapi.RegisterPostCall;
import promoapi.ResubmitPostCall;

import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusCheckEligibilityPostResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusCheckSkinEligibilityPostResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusGetSubmissionStatusesGetResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusRegisterPostResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusResubmitPostResponse;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicCheckDeviceEligibilityPostInput;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicCheckSkinEligibilityPostInput;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicGetSubmissionStatusesGetInput;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicRegisterPostInput;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicResubmitPostInput;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;
import com.sec.android.milksdk.core.platform.EventProcessor;

class PrizeLogicVisitor extends BusVisitor {

    public PrizeLogicVisitor(EventProcessor eventProcessor) {
        super(eventProcessor);
    }

    @Override
    protected String getNetworkCategory() {
        // Category name this visitor reports to its base class for these network calls.
        return "PrizeLogic";
    }

    /**
     * Submission-status lookup. Unlike the other visits, its user data is read from the
     * MediatorAccess singleton at call time rather than taken from the input.
     */
    public void visit(PrizeLogicGetSubmissionStatusesGetInput input) {
        SubmissionStatusesGetCall apiService = new SubmissionStatusesGetCall(

                PromotionConstants.partnerId,
                PromotionConstants.secret,

                input.getImei(),
                input.getTimestamp(),
                MediatorAccess.getInstance().getUserData()
        );

        // The request must be sent before the response is built, because the response copies the
        // call's code and result.
        sendRequest(input, apiService);
        // The input's id becomes the response's transaction id, which lets the receiver pair the
        // reply with its input.
        sendResponse(input, (BusResponse) new PrizeBusGetSubmissionStatusesGetResponse(input.getId(),
                        apiService.getCode(),
                        apiService.getResult())
                );
    }

    /**
     * Device eligibility check for one promotion. It is the only visit here that takes user data
     * from its input.
     */
    public void visit(PrizeLogicCheckDeviceEligibilityPostInput input) {
        DeviceEligibilityPostCall apiService = new DeviceEligibilityPostCall(

                PromotionConstants.partnerId,
                PromotionConstants.secret,

                input.getPromoId(),
                input.getDevices(),
                input.getTimestamp(),
                input.getUserData()
        );

        sendRequest(input, apiService);
        sendResponse(input, (BusResponse) new PrizeBusCheckEligibilityPostResponse(input.getId(),
                        apiService.getCode(),
                        apiService.getResult())
        );
    }

    /**
     * Skin eligibility needs only the devices and the timestamp; it sends no promo id and no user
     * fields.
     */
    public void visit(PrizeLogicCheckSkinEligibilityPostInput input) {
        SkinEligibilityPostCall apiService = new SkinEligibilityPostCall(

                PromotionConstants.partnerId,
                PromotionConstants.secret,

                input.getDevices(),
                input.getTimestamp()
        );

        sendRequest(input, apiService);
        sendResponse(input, (BusResponse) new PrizeBusCheckSkinEligibilityPostResponse(input.getId(),
                        apiService.getCode(),
                        apiService.getResult())
        );
    }

    /**
     * Registration sends the longest argument list of any call here. Swapping neighbouring
     * arguments of the same type would still compile, so this order must stay aligned with the
     * RegisterPostCall constructor.
     */
    public void visit(PrizeLogicRegisterPostInput input) {
        RegisterPostCall apiService = new RegisterPostCall(

                PromotionConstants.partnerId,
                PromotionConstants.secret,

                input.getImei(),
                input.getGoogleAdvertisingID(),
                input.getEmailAddress(),
                input.getUserId(),
                input.getSamsungGuid(),
                input.getFirebaseId(),
                input.getMac(),
                input.getPromoId(),
                input.getPromoForm(),
                input.getReceipts(),
                input.getTimestamp(),
                input.getIsAdditionalDevice()
        );

        sendRequest(input, apiService);
        sendResponse(input, (BusResponse) new PrizeBusRegisterPostResponse(input.getId(),
                        apiService.getCode(),
                        apiService.getResult())
        );
    }

    /**
     * Resubmission sends one receipt through getReceipt, where registration uses getReceipts.
     */
    public void visit(PrizeLogicResubmitPostInput input) {
        ResubmitPostCall apiService = new ResubmitPostCall(

                PromotionConstants.partnerId,
                PromotionConstants.secret,

                input.getImei(),
                input.getPromoId(),
                input.getReceipt(),
                input.getTimestamp()
        );

        sendRequest(input, apiService);
        // Like every visit, it answers with a response type specific to this call, so receivers
        // can tell the replies apart by class.
        sendResponse(input, (BusResponse) new PrizeBusResubmitPostResponse(input.getId(),
                        apiService.getCode(),
                        apiService.getResult())
        );
    }
}
