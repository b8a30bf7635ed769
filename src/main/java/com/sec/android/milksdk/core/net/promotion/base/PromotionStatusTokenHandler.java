/*
 * Turns a token step into a prize logic submission-statuses request and posts it on the bus,
 * tagged with the handler a subclass builds for this input. The parent's execute calls handle at
 * once with a null token, so the token is never read here.
 */
package com.sec.android.milksdk.core.net.promotion.base;

import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusRequest;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicGetSubmissionStatusesGetInput;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;

import util.TimeUtil;

/**
 * Asks the prize logic server for the device's submission statuses; the response goes to the
 * handler the subclass names.
 */
public abstract class PromotionStatusTokenHandler<InputType extends PromotionInput<?>> extends PromotionTokenParamHandler<InputType> {

    protected final PromotionStatusParamsGetter mParamsGetter;

    public PromotionStatusTokenHandler(BusVisitor visitor, InputType input, PromotionStatusParamsGetter paramsGetter) {
        super(visitor, input);
        mParamsGetter = paramsGetter;
    }

    /** the handler the statuses go to */
    protected abstract ParamHandler<?> getResponseHandler(BusVisitor visitor, InputType input);

    @Override
    public boolean handle(String token) {
        PrizeLogicGetSubmissionStatusesGetInput prizeInput = new PrizeLogicGetSubmissionStatusesGetInput(
                mVisitor.getDeviceId(MediatorAccess.getInstance().getDeviceInfo()), Long.toString(TimeUtil.currentTime()));
        PrizeBusRequest request = new PrizeBusRequest(prizeInput);
        // A fresh handler is built on each call, so each request answers the input it was built
        // for.
        request.setTag(getResponseHandler(mVisitor, mInput));
        // Posting does not wait for the server, so true only means the request was posted.
        mVisitor.getEventProcessor().post(request);
        return true;
    }
}
