/*
 * Performs the user data JSON-RPC calls and reports their outcome on the bus. Each visit overload
 * wraps the input's body in the matching request type, sends it through the BusVisitor base, then
 * builds a typed BusResponse from the request's error and result and sends it with the original
 * input's id. For gets the response class depends on the table queried rather than the input type.
 * Separately, a start client response triggers setting the user data server in ServerConfig from
 * stored settings.
 */
package com.sec.android.milksdk.core.net.userdata;

import com.samsung.ecom.net.userdata.api.model.UserDataTable;
import com.samsung.ecom.net.userdata.api.params.UserDataDeleteParams;
import com.samsung.ecom.net.userdata.api.params.UserDataGetParams;
import com.samsung.ecom.net.userdata.api.params.UserDataInsertParams;
import com.samsung.ecom.net.userdata.api.params.UserDataUpdateParams;
import com.samsung.ecom.net.userdata.api.request.UserDataDeleteRequest;
import com.samsung.ecom.net.userdata.api.request.UserDataGetRequest;
import com.samsung.ecom.net.userdata.api.request.UserDataInsertRequest;
import com.samsung.ecom.net.userdata.api.request.UserDataUpdateRequest;
import com.samsung.ecom.net.userdata.api.result.UserDataDeleteResult;
import com.samsung.ecom.net.userdata.api.result.UserDataGetResult;
import com.samsung.ecom.net.userdata.api.result.UserDataInsertResult;
import com.samsung.ecom.net.userdata.api.result.UserDataUpdateResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcRequest;
import com.sec.android.milksdk.core.net.startclient.StartClientResponse;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.net.userdata.event.UdbDeleteResponse;
import com.sec.android.milksdk.core.net.userdata.event.UdbGetRecentlyViewedResponse;
import com.sec.android.milksdk.core.net.userdata.event.UdbGetResponse;
import com.sec.android.milksdk.core.net.userdata.event.UdbGetSearchHistoryResponse;
import com.sec.android.milksdk.core.net.userdata.event.UdbInsertResponse;
import com.sec.android.milksdk.core.net.userdata.event.UdbUpdateResponse;
import com.sec.android.milksdk.core.net.userdata.event.UdiDeleteInput;
import com.sec.android.milksdk.core.net.userdata.event.UdiGetInput;
import com.sec.android.milksdk.core.net.userdata.event.UdiInsertInput;
import com.sec.android.milksdk.core.net.userdata.event.UdiUpdateInput;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;
import com.sec.android.milksdk.core.platform.EventProcessor;

import userdata.ServerConfig;

import logging.Logger2;

import util.StringUtils2;

import config.ConfigStore;

/**
 * Visitor that runs user data requests and applies the user data server
 * settings from the start client response.
 */
class UserDataVisitor extends BusVisitor {

    protected final static String TAG = "com.sec.android.milksdk.core.net.userdata.UserDataVisitor";

    @Override
    protected String getNetworkCategory() {
        return "UserData";
    }

    public UserDataVisitor(final EventProcessor eventProcessor) {
        super(eventProcessor);
    }



    /**
     * The response is built only after sendRequest returns, from whatever error and result the
     * request then holds, and it carries input.getId().
     */
    public void visit(UdiInsertInput input) {
        // Build request
        JsonRpcRequest<UserDataInsertParams, UserDataInsertResult> request = new UserDataInsertRequest(input.getBody());
        // Send request
        sendRequest(input, request);

        // map back to correct type of output response based on input type
        BusResponse result;
        result = new UdbInsertResponse(input.getId(), request.getError(), request.getResult());

        // Track
        sendResponse(input, result);
    }

    public void visit(UdiGetInput input) {
        // Build request
        JsonRpcRequest<UserDataGetParams, UserDataGetResult> request = new UserDataGetRequest(input.getBody());
        // Send request
        sendRequest(input, request);

        // map back to correct type of output response based on the requested table
        BusResponse result;

        // A null table would throw NullPointerException at the switch, after the request was sent
        // but before any response goes out.
        UserDataTable userDataTable = input.getBody().getTable();

        switch (userDataTable) {
            // HISTORY holds recently viewed items, as UserDataUtil writes them, so it gets the
            // recently viewed response type.
            case HISTORY:
                result = new UdbGetRecentlyViewedResponse(input.getId(), request.getError(), request.getResult());
                break;
            case SEARCH_HISTORY:
                result = new UdbGetSearchHistoryResponse(input.getId(), request.getError(), request.getResult());
                break;
            default:
                // Any other table falls back to the generic UdbGetResponse and is logged, but the
                // response is still sent.
                result = new UdbGetResponse(input.getId(), request.getError(), request.getResult()); // Unhandled case
                Logger2.log(TAG, "Unhandled Get table " + String.valueOf(userDataTable.name()));
                break;
        }

        // Track
        sendResponse(input, result);
    }

    /**
     * Update follows the insert order: send, then wrap error and result in UdbUpdateResponse under
     * the input's id.
     */
    public void visit(UdiUpdateInput input) {
        // Build request
        JsonRpcRequest<UserDataUpdateParams, UserDataUpdateResult> request = new UserDataUpdateRequest(input.getBody());
        // Send request
        sendRequest(input, request);

        // map back to correct type of output response based on input type
        BusResponse result;
        result = new UdbUpdateResponse(input.getId(), request.getError(), request.getResult());

        // Track
        sendResponse(input, result);
    }

    /**
     * Delete keeps the same send-then-respond order with UdbDeleteResponse.
     */
    public void visit(UdiDeleteInput input) {
        // Build request
        JsonRpcRequest<UserDataDeleteParams, UserDataDeleteResult> request = new UserDataDeleteRequest(input.getBody());
        // Send request
        sendRequest(input, request);

        // map back to correct type of output response based on input type
        BusResponse result;
        result = new UdbDeleteResponse(input.getId(), request.getError(), request.getResult());

        // Track
        sendResponse(input, result);
    }

    /**
     * Response from Start Client Request; configures the user data server
     *
     * @param event {@link StartClientResponseEvent}
     */
    public void visit(final StartClientResponseEvent event) {
        // Only a response with a non-null result leads to any change; otherwise ServerConfig is
        // left as it was.
        final StartClientResponse response = event.response;

        if (response != null && response.result != null) {
            // The host comes from ConfigStore, not from the response, which only decides whether
            // this lookup runs; when StringUtils2.isEmpty reports it empty the method returns
            // without touching ServerConfig.
            final String userDataServer = ConfigStore.getInstance().getString("user_data_server", null);
            if(StringUtils2.isEmpty(userDataServer)) {
                return;
            }

            // A missing port reads as -1 and is passed on unchanged, so a stored host with no port
            // calls setUserDataServer(host, -1).
            final int userDataPort = ConfigStore.getInstance().getInt("user_data_port", -1);

            ServerConfig.setUserDataServer(userDataServer, userDataPort);
        }
    }
}
