/*
 * Routes promotion requests and their replies over the event bus. Each incoming input is handled
 * in one of three ways: run by a handler object, sent on as a prize request tagged with a handler,
 * or answered locally from the cart database or cached orders. Prize replies return through the
 * response overloads, which read the tag and either wrap the result for the original input or call
 * the tagged handler's handle method. Static volatile fields, shared by every instance, hold the
 * login email and guid, whether the start-client reply has arrived, and one deferred get-all-valid
 * input. A login event must come before a submit can go through, and the start-client event sets
 * the promo endpoints and then flushes the deferred input.
 */
package com.sec.android.milksdk.core.net.promotion;

import android.text.TextUtils;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.Mediators.MiniOrderMediator;
import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemBaseDao;
import com.sec.android.milksdk.core.net.ecom.EcomUtil;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPromotionResponseEvent;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusCheckEligibilityPostResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusCheckSkinEligibilityPostResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusGetSubmissionStatusesGetResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusRegisterPostResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusRequest;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusResubmitPostResponse;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicCheckDeviceEligibilityPostInput;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicCheckSkinEligibilityPostInput;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicGetSubmissionStatusesGetInput;
import com.sec.android.milksdk.core.net.promotion.base.PromotionBusResponse;
import com.sec.android.milksdk.core.net.promotion.base.PromotionKryptonParamHandler;
import com.sec.android.milksdk.core.net.promotion.base.PromotionStatusResponseHandler;
import com.sec.android.milksdk.core.net.promotion.base.PromotionTokenParamHandler;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusCheckDeviceEligibilityResponse;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusCheckSkinEligibilityResponse;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusSubmitResponse;
import com.sec.android.milksdk.core.net.promotion.handler.PromotionCheckEligibilityResponseHandler;
import com.sec.android.milksdk.core.net.promotion.handler.PromotionCheckSkinEligibilityResponseHandler;
import com.sec.android.milksdk.core.net.promotion.handler.PromotionGetAllValidKryptonHandler;
import com.sec.android.milksdk.core.net.promotion.handler.PromotionGetDetailsKryptonHandler;
import com.sec.android.milksdk.core.net.promotion.handler.PromotionGetSubmissionDetailsStatusResponseHandler;
import com.sec.android.milksdk.core.net.promotion.handler.PromotionResubmitResponseHandler;
import com.sec.android.milksdk.core.net.promotion.handler.PromotionResubmitTokenHandler;
import com.sec.android.milksdk.core.net.promotion.handler.PromotionSubmitResponseHandler;
import com.sec.android.milksdk.core.net.promotion.handler.PromotionSubmitTokenHandler;
import com.sec.android.milksdk.core.net.promotion.input.PromotionCheckEligibilityInput;
import com.sec.android.milksdk.core.net.promotion.input.PromotionCheckSkinEligibilityInput;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetAllValidInput;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetAlreadyUsedRequest;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetAlreadyUsedResponse;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetDetailsInput;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetOrderBySkuRequest;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetOrderBySkuResponse;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetSubmissionDetailsInput;
import com.sec.android.milksdk.core.net.promotion.input.PromotionResubmitInput;
import com.sec.android.milksdk.core.net.promotion.input.PromotionSubmitInput;
import com.sec.android.milksdk.core.net.promotion.model.SkuMap;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.net.util.bus.event.BusInput;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;
import com.sec.android.milksdk.core.platform.EventProcessor;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import appcommon.ErrorCode;
import logging.Logger2;

import account.AccountInfo;

import account.LoginEvent;

import util.TimeUtil;

import org.greenrobot.greendao.query.QueryBuilder;

import sc.EcomApiVersion;

import orderinfo.EcomLineItem;

import config.ConfigStore;

import promourl.PromoUrlParser;

import promoapi.PromoHostConfig;
import promoapi.PromoApiEndpoints;
import promoapi.PromoSkinConfig;

class PromotionVisitor extends BusVisitor {

    /**
     * Becomes true only when a login event carries a non-empty email, and no code here sets it
     * back to false, so it stays true for the rest of the process.
     */
    private static volatile boolean sIsSamsungLogin;
    /**
     * Stays false until the start-client reply has been handled. Until then, get-all-valid inputs
     * are parked in sSavedGetAllValidInput instead of being executed.
     */
    private static volatile boolean sStartClientHappened;

    /**
     * Email and guid come from the last login event that had account info, and are copied onto
     * every submit input.
     */
    private static volatile String sSamsungEmail;
    private static volatile String sSamsungGuid;

    /**
     * Holds only one input. A second get-all-valid input that arrives before start-client replaces
     * the first, so only the newest one is executed later.
     */
    private static volatile PromotionGetAllValidInput sSavedGetAllValidInput;


    private static final boolean IS_DEBUG = false;

    private static final String TAG = PromotionVisitor.class.getSimpleName();

    public PromotionVisitor(EventProcessor eventProcessor) {
        super(eventProcessor);
    }

    @Override
    protected String getNetworkCategory() {
        return "Promotion";
    }

    /**
     * Runs a token handler and returns its boolean result. Both the submit and the resubmit visits
     * go through here.
     */
    private boolean doTokenHandling(PromotionTokenParamHandler handler) {
        return handler.execute();
    }

    /**
     * If start-client has not happened yet, the input is parked rather than executed, and the
     * start-client visit runs it once the endpoints are configured.
     */
    public void visit(PromotionGetAllValidInput input) {
        if (sStartClientHappened) {
            PromotionGetAllValidKryptonHandler handler = new PromotionGetAllValidKryptonHandler(this, input);
            handler.execute();
        } else {
            sSavedGetAllValidInput = input;
        }


    }

    /**
     * Details requests are not gated on start-client or login and run right away.
     */
    public void visit(PromotionGetDetailsInput input) {
        PromotionGetDetailsKryptonHandler handler = new PromotionGetDetailsKryptonHandler(this, input);
        handler.execute();
    }

    /**
     * Submission is refused unless a login with a non-empty email has been seen. On refusal, a
     * submit response with FAIL_SA_LOGIN_REQUIRED and a null result goes back at once, and no
     * token handler runs.
     */
    public void visit(PromotionSubmitInput input) {
        if (sIsSamsungLogin) {
            input.setEmailAddress(sSamsungEmail);
            input.setSamsungGuid(sSamsungGuid);
            doTokenHandling(new PromotionSubmitTokenHandler(this, input));
        } else {
            Logger2.info(TAG, "Promotion submission requires Samsung Login.");
            sendResponse(input, (BusResponse) new PromotionBusSubmitResponse(input.getId(), ErrorCode.FAIL_SA_LOGIN_REQUIRED.getCode(), null));
        }
    }

    /**
     * Unlike submit, resubmit checks no login flag and sets no email or guid on the input.
     */
    public void visit(PromotionResubmitInput input) {
        doTokenHandling(new PromotionResubmitTokenHandler(this, input));
    }

    /**
     * A cached status response is returned when the status handler's cache has one, so no prize
     * request is posted in that case.
     */
    public void visit(PromotionGetSubmissionDetailsInput input) {
        PromotionBusResponse response = PromotionGetSubmissionDetailsStatusResponseHandler.getCachedPromoBusResponse(input);
        if (response != null) {
            Logger2.info(TAG, "Using cached promotion submission status details.");
            sendResponse(input, response);
        } else {
            // The status query is keyed by device id, with the current time passed as a decimal
            // string.
            PrizeLogicGetSubmissionStatusesGetInput prizeInput =
                    new PrizeLogicGetSubmissionStatusesGetInput(getDeviceId(MediatorAccess.getInstance().getDeviceInfo()), Long.toString(TimeUtil.currentTime()));
            PrizeBusRequest request = new PrizeBusRequest(prizeInput);
            PromotionStatusResponseHandler handler = new PromotionGetSubmissionDetailsStatusResponseHandler(this, input);
            // The handler rides along as the tag, which is how the status response visit below
            // finds the handler that should process the reply.
            request.setTag(handler);
            mEventProcessor.post(request);
        }
    }

    public void visit(PromotionCheckEligibilityInput input) {
        // Promo id, devices and user data come straight from the input, and the current time is
        // added as a string.
        PrizeLogicCheckDeviceEligibilityPostInput prizeInput =
                new PrizeLogicCheckDeviceEligibilityPostInput(
                        input.getPromoId(),
                        input.getDevices(),
                        Long.toString(TimeUtil.currentTime()),
                        input.getUserData());

        PrizeBusRequest request = new PrizeBusRequest(prizeInput);
        PromotionCheckEligibilityResponseHandler handler = new PromotionCheckEligibilityResponseHandler(this, input);
        // Tagging with the handler lets the eligibility response visit recover the original input
        // and its id.
        request.setTag(handler);

        mEventProcessor.post(request);

    }

    public void visit(PromotionCheckSkinEligibilityInput input) {
        // Skin eligibility sends only the devices and a timestamp, with no promo id or user data.
        PrizeLogicCheckSkinEligibilityPostInput prizeInput =
                new PrizeLogicCheckSkinEligibilityPostInput(input.getDevices(), Long.toString(TimeUtil.currentTime()));
        PrizeBusRequest request = new PrizeBusRequest(prizeInput);
        PromotionCheckSkinEligibilityResponseHandler handler = new PromotionCheckSkinEligibilityResponseHandler(this, input);
        request.setTag(handler);

        mEventProcessor.post(request);
    }

    /**
     * Replies whose tag is not this handler type are ignored. For a match, the prize code and
     * result are copied unchanged into a device-eligibility response carrying the original input's
     * id.
     */
    public void visit(PrizeBusCheckEligibilityPostResponse response) {
        Object tag = response.getTag();
        if (tag instanceof PromotionCheckEligibilityResponseHandler) {
            PromotionCheckEligibilityResponseHandler handler = (PromotionCheckEligibilityResponseHandler) tag;
            BusInput input = handler.getInput();
            sendResponse(input, (BusResponse) new PromotionBusCheckDeviceEligibilityResponse(input.getId(), response.getCode(), response.getResult()));
        }
    }

    /**
     * Mirrors the device-eligibility reply above, but for skin eligibility, with the same rule
     * about ignoring other tags.
     */
    public void visit(PrizeBusCheckSkinEligibilityPostResponse response) {
        Object tag = response.getTag();
        if (tag instanceof PromotionCheckSkinEligibilityResponseHandler) {
            PromotionCheckSkinEligibilityResponseHandler handler = (PromotionCheckSkinEligibilityResponseHandler) tag;
            BusInput input = handler.getInput();
            sendResponse(input, (BusResponse) new PromotionBusCheckSkinEligibilityResponse(input.getId(), response.getCode(), response.getResult()));
        }
    }

    /**
     * The tagged status handler does all processing of the reply. Untagged replies, or replies
     * tagged with anything else, are dropped.
     */
    public void visit(PrizeBusGetSubmissionStatusesGetResponse response) {
        Object tag = response.getTag();
        if (tag == null) return;

        if (tag instanceof PromotionStatusResponseHandler) {
            ((PromotionStatusResponseHandler) tag).handle(response);
        }
    }

    /**
     * Registration replies belong to the submit flow and go to the submit response handler set as
     * the tag.
     */
    public void visit(PrizeBusRegisterPostResponse response) {
        Object tag = response.getTag();
        if (tag == null) return;

        if (tag instanceof PromotionSubmitResponseHandler) {
            ((PromotionSubmitResponseHandler) tag).handle(response);
        }
    }

    /**
     * Resubmit replies go to the resubmit response handler. Any other tag is ignored.
     */
    public void visit(PrizeBusResubmitPostResponse response) {
        Object tag = response.getTag();
        if (tag == null) return;

        if (tag instanceof PromotionResubmitResponseHandler) {
            ((PromotionResubmitResponseHandler) tag).handle(response);
        }
    }

    /**
     * Passes every promotion reply to the static processQueue of the parameter handler, without
     * any tag check here.
     */
    public void visit(KryptonPromotionResponseEvent event) {
        PromotionKryptonParamHandler.processQueue(event);
    }

    /**
     * A null event, account or account info changes nothing. Otherwise email and guid are
     * overwritten even when the email is empty, but only a non-empty email turns the login flag
     * on.
     */
    public void visit(LoginEvent event) {
        if (event != null) {
            LoginEvent.LoginAccount loginAccount = event.getAccount();
            if (loginAccount != null) {
                AccountInfo info = loginAccount.getAccountInfo();
                if (info != null) {
                    sSamsungEmail = info.getEmail();
                    sSamsungGuid = info.getGuid();
                    if (!TextUtils.isEmpty(sSamsungEmail)) {
                        sIsSamsungLogin = true;
                    }
                }
            }
        }

    }

    public void visit(StartClientResponseEvent response) {

        // The status URL comes from config. When it is missing or empty, no endpoint is
        // configured, yet start-client is still marked done below.
        String promoStatusUrl = ConfigStore.getInstance().getString("promo_status_url_v3", null);
        if (!TextUtils.isEmpty(promoStatusUrl)) {
            // Host, port and path are parsed from the one URL and reused for all three endpoint
            // holders.
            String server = PromoUrlParser.getHost(promoStatusUrl);
            int port = PromoUrlParser.getPort(promoStatusUrl);

            String uri = PromoUrlParser.getPath(promoStatusUrl);

            if (!TextUtils.isEmpty(server)) {
                // The status host takes the path parsed from the URL, while device and skin
                // eligibility below use fixed paths on the same server and port.
                PromoHostConfig.setServer(server, port);
                PromoHostConfig.setPath(uri);

                PromoApiEndpoints.setServer(server, port);
                PromoApiEndpoints.setPath("v1/checkDevices");
                // The user agent is set only when the bus holder has a context; otherwise
                // device-eligibility calls keep whatever user agent they had.
                if (EventBusHolder.getInstance().getContext() != null) {
                    PromoApiEndpoints.setUserAgent(EcomUtil.getUserAgent(EventBusHolder.getInstance().getContext()));
                }

                PromoSkinConfig.setServer(server, port);
                PromoSkinConfig.setPath("v1/checkSkinEligibility");

            } else {
                // Reached when the URL is non-empty but yields no host. Port and path are logged
                // to help diagnose the parse.
                Logger2.warn(TAG, "Blank server for promo status: " + server + " : " + port + " / " + uri);
            }
        } else {
            Logger2.warn(TAG, "No server for promo status");
        }

        // Set before the deferred input is flushed and whether or not config succeeded, so new
        // get-all-valid inputs from here on run directly.
        sStartClientHappened = true;

        // Handle a queued request for getting all valid promotions.
        if (sSavedGetAllValidInput != null) {
            // After running, the saved input is cleared, so a later start-client event does not
            // replay it.
            PromotionGetAllValidKryptonHandler handler = new PromotionGetAllValidKryptonHandler(this, sSavedGetAllValidInput);
            handler.execute();
            sSavedGetAllValidInput = null;
        }
    }

    /**
     * Answers with true when any cart line item has a SKU id in the requested list. For example,
     * skus ["A","B"] with "B" in the cart gives true. A null request or null event data posts
     * nothing.
     */
    public void visit(PromotionGetAlreadyUsedRequest request) {
        if (request != null && request.eventData != null) {
            PromotionGetAlreadyUsedRequest.EventData data = request.eventData;
            List<String> skuIds = data.skus;

            QueryBuilder<CartLineItem> queryBuilder = DBHelper.getCartLineItemDAO().queryBuilder();
            queryBuilder.where(CartLineItemBaseDao.Properties.CartLineItemSkuId.in(skuIds));
            List<CartLineItem> cartLineItems = queryBuilder.list();

            // An empty query result gives false, and the reply carries the request's transaction
            // id so the caller can match it.
            boolean isAlreadyUsed = cartLineItems != null && cartLineItems.size() > 0;

            PromotionGetAlreadyUsedResponse.EventData eventData = new PromotionGetAlreadyUsedResponse.EventData();
            eventData.isAlreadyUsed = isAlreadyUsed;

            PromotionGetAlreadyUsedResponse response = new PromotionGetAlreadyUsedResponse(request.getTransactionId());
            response.eventData = eventData;

            mEventProcessor.post(response);
        }
    }

    /**
     * Looks up cached orders for the requested SKU ids and replies with a map from each matched
     * line item's sku to its order identifiers. A null request or null event data posts nothing.
     */
    public void visit(PromotionGetOrderBySkuRequest request) {
        if (request != null && request.eventData != null) {
            PromotionGetOrderBySkuRequest.EventData data = request.eventData;
            try {
                HashMap<String, SkuMap> skuOrderMap = new HashMap<String, SkuMap>();

                MiniOrderMediator mediator = MiniOrderMediator.getInstance();

                // Every cached order is scanned, and every line item is checked against every
                // requested SKU id, so the work grows with orders × SKUs × line items.
                Iterator<Map.Entry<String, EcomOrderWrapper>> it = mediator.getOrders().entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry<String, EcomOrderWrapper> eachOrder = it.next();

                    EcomOrderWrapper ecomOrderWrapper = eachOrder.getValue();
                    String orderId = eachOrder.getKey();

                    for (String skuId : data.skus) {
                        List<EcomLineItem> lineItems = ecomOrderWrapper.getLineItems();
                        for (EcomLineItem ecomLineItem : lineItems) {
                            // Matching ignores case, so a requested "abc" matches a line item SKU
                            // id of "ABC".
                            if (skuId.equalsIgnoreCase(ecomLineItem.getSkuId())) {
                                SkuMap skuMap = new SkuMap();
                                skuMap.purchaseOrderId = ecomOrderWrapper.getExtRefId();
                                // lineItemId is filled with the line item's SKU id, and orderId
                                // with the key of the cached-orders map.
                                skuMap.lineItemId = ecomLineItem.getSkuId();
                                skuMap.orderId = orderId;
                                // The schema version is always reported as API version 3, whatever
                                // the order's actual version.
                                skuMap.orderSchemaVersion = EcomApiVersion.API_VERSION_3.toString();
                                // The map key is the line item's sku, not the SKU id that was
                                // matched. When the same sku appears in several orders, the last
                                // order visited overwrites the earlier ones.
                                skuOrderMap.put(ecomLineItem.getSku(), skuMap);
                            }
                        }
                    }
                }

                PromotionGetOrderBySkuResponse.EventData eventData = new PromotionGetOrderBySkuResponse.EventData();
                eventData.skuToOrders = skuOrderMap;

                PromotionGetOrderBySkuResponse response = new PromotionGetOrderBySkuResponse(request.getTransactionId());
                response.eventData = eventData;

                mEventProcessor.post(response);

            } catch (Exception e) {
                // Any exception during the scan is logged and no response is posted, so the
                // requester gets no reply for that transaction.
                Logger2.error(TAG, "Error while getting cursor: " + e.getMessage(), e);
            }
        }
    }
}
