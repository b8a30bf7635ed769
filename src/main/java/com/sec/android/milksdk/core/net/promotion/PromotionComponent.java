/*
 * Bus component that takes promotion requests plus a set of prize-service, promotion, login,
 * start-client and auth events, and hands them to a PromotionVisitor. Auth token events are
 * handled here: when their site id differs from the one remembered in a static field, a request to
 * load all valid promotions is posted back onto the event processor. Other events go to the
 * BusComponent base, which uses the visitor from getEventBusVisitor and the request input from
 * getVisitObject. On init, a LoginEvent the event processor already holds is handled once.
 */
package com.sec.android.milksdk.core.net.promotion;

import com.sec.android.milksdk.core.net.krypton.event.KryptonPromotionResponseEvent;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusCheckEligibilityPostResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusCheckSkinEligibilityPostResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusGetSubmissionStatusesGetResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusRegisterPostResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusResubmitPostResponse;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusRequest;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetAllValidInput;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetAlreadyUsedRequest;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetOrderBySkuRequest;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.net.util.bus.BusComponent;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.util.FeatureFlags;

import java.util.List;
import java.util.Objects;

import logging.Logger2;

import account.AuthTokenEvent;
import account.LoginEvent;

public class PromotionComponent extends BusComponent<PromotionBusRequest> {

    private static final String TAG = "PromotionComponent";
    /**
     * Static, so the last site id seen is shared by every instance in the process; it starts null,
     * so a null id on the first auth event posts nothing.
     */
    private static String cachedEppId = null;

    public PromotionComponent() {
        super(PromotionComponent.class.getName(), PromotionBusRequest.class);
    }

    // Reloads all valid promotions whenever the site id differs from the last one seen
    private void handleAuthToken(AuthTokenEvent authTokenEvent) {
        Logger2.e(TAG, "handle auth token");
        // A token event with no token data leaves the cached id untouched and posts nothing.
        if (authTokenEvent.getTokenData() == null) {
            return;
        }
        String id = authTokenEvent.getTokenData().getSiteId();
        Logger2.e(TAG, "siteId: " + id);
        // With remote config off the id is forced to null; e.g. cached "abc" and flag off gives
        // null, which differs, so null is cached and one reload is posted, and later events with
        // the flag off match and are skipped.
        if (!FeatureFlags.isRemoteConfigEnabled()) {
            Logger2.e(TAG, "remote config disabled");
            id = null;
        }

        // Objects.equals accepts null on either side, so two nulls count as equal.
        if (Objects.equals(id, cachedEppId)) {
            Logger2.e(TAG, "siteId equals cached id");
            return;
        }
        // The id is cached before posting, so a repeated event with the same id is skipped even if
        // the posted request has not been handled yet.
        cachedEppId = id;
        // The reload goes back through mEventProcessor as a new PromotionBusRequest rather than
        // being run inline.
        mEventProcessor.post(new PromotionBusRequest(new PromotionGetAllValidInput(true)));
    }

    @Override
    protected BusVisitor getEventBusVisitor() {
        return new PromotionVisitor(mEventProcessor);
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        // Only auth tokens are intercepted; every other event, including LoginEvent and
        // PromotionBusRequest, follows the base class path.
        if (event instanceof AuthTokenEvent) {
            handleAuthToken((AuthTokenEvent) event);
        } else {
            super.handleEvent(event);
        }
    }

    @Override
    protected Object getVisitObject(PromotionBusRequest request) {
        // The visitor is dispatched on the request's input object, e.g. a
        // PromotionGetAllValidInput, not on the request wrapper.
        return request.getInput();
    }

    @Override
    protected boolean onInit() {
        // A LoginEvent already held by the processor is replayed here, so a login seen before this
        // component started is still processed; since it is not an AuthTokenEvent, it goes to
        // super.handleEvent.
        LoginEvent loginEvent = (LoginEvent) mEventProcessor.getEvent(LoginEvent.class);
        if (loginEvent != null) {
            handleEvent(loginEvent);
        }
        return super.onInit();
    }

    @Override
    protected void registerEvents(List<Class<? extends BaseEvent>> eventClasses) {
        // The base class adds its own event classes first; the lines below append the
        // prize-service responses, promotion, login, start-client and auth events this component
        // listens for.
        super.registerEvents(eventClasses);
        eventClasses.add(PrizeBusCheckEligibilityPostResponse.class);
        eventClasses.add(PrizeBusCheckSkinEligibilityPostResponse.class);
        eventClasses.add(PrizeBusGetSubmissionStatusesGetResponse.class);
        eventClasses.add(PrizeBusRegisterPostResponse.class);
        eventClasses.add(PrizeBusResubmitPostResponse.class);
        eventClasses.add(KryptonPromotionResponseEvent.class);
        eventClasses.add(LoginEvent.class);
        eventClasses.add(StartClientResponseEvent.class);
        eventClasses.add(PromotionGetAlreadyUsedRequest.class);
        eventClasses.add(PromotionGetOrderBySkuRequest.class);
        eventClasses.add(AuthTokenEvent.class);
        super.registerEvents(eventClasses);
    }
}
