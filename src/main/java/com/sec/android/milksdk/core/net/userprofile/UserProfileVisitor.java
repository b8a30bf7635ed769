/*
 * Turns user-profile input events into typed JSON-RPC requests, runs each one through the
 * machinery inherited from BusVisitor, and publishes a matching response event. Every input
 * handler takes the same three steps: it builds a request from the event body, calls sendRequest,
 * and then passes the request's error and result to sendResponse under the input event's id. The
 * order matters, because the error and result are read only after sendRequest has been called with
 * that same request object. A separate handler reacts to a start-client response by reading the
 * server host and port from the ConfigStore singleton and handing them to UserProfileApiProvider,
 * which sets the server as a static, process-wide value.
 */
package com.sec.android.milksdk.core.net.userprofile;

import com.samsung.ecom.net.userprofile.api.model.UserProfileGetDevicesContainer;
import com.samsung.ecom.net.userprofile.api.params.UserProfileCreateProfileParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileGetDevicesParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileGetPreferenceByAppIdParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileGetPreferenceByDeviceIdParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileGetProductsParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileProfileLoginParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileRegisterDeviceParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileRegisterProductParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileSendReportsParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileSetPreferenceByAppIdParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileSetPreferenceByDeviceIdParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileValidateDeviceParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileValidateParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileValidateProductParams;
import com.samsung.ecom.net.userprofile.api.request.UserProfileCreateProfileRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileGetDevicesRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileGetPreferenceByAppIdRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileGetPreferenceByDeviceIdRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileGetProductsRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileProfileLoginRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileRegisterDeviceRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileRegisterProductRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileSendReportsRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileSetPreferenceByAppIdRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileSetPreferenceByDeviceIdRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileValidateDeviceRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileValidateProductRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileValidateRequest;
import com.samsung.ecom.net.userprofile.api.result.UserProfileCreateProfileResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileGetPreferenceByAppIdResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileGetPreferenceByDeviceIdResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileGetProductsResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileProfileLoginResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterDeviceResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterProductResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileSendReportsResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileSetPreferenceByAppIdResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileSetPreferenceByDeviceIdResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateDeviceResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcRequest;
import com.sec.android.milksdk.core.net.startclient.StartClientResponse;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.net.userprofile.event.UpbGetDevicesResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbGetPreferenceForAppResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbGetPreferenceForDeviceResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbGetProductsResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbLoginResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbRegisterDeviceResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbRegisterProductResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbRegisterResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbSendReportsResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbSetPreferenceForAppResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbSetPreferenceForDeviceResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbValidateDeviceResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbValidateProductResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbValidateResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpiGetDevicesInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiGetPreferenceForAppInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiGetPreferenceForDeviceInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiGetProductsInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiLoginInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiRegisterDeviceInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiRegisterInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiRegisterProductInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiSendReportsInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiSetPreferenceForAppInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiSetPreferenceForDeviceInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiValidateDeviceInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiValidateInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiValidateProductInput;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.platform.EventProcessor;

import java.util.List;

import kd.UserProfileApiProvider;
import util.StringUtils2;
import config.ConfigStore;

/**
 * Holds no fields of its own, so all state lives in the EventProcessor passed to the base class,
 * in ConfigStore and in UserProfileApiProvider; each handler is named visit and is told apart only
 * by the type of event it accepts.
 */
class UserProfileVisitor extends BusVisitor
{
    /**
     * Passes the processor straight to BusVisitor; this class keeps no reference to it, so
     * sendRequest and sendResponse depend on the base class having stored it.
     */
    public UserProfileVisitor(EventProcessor processor)
    {
        super(processor);
    }

    /**
     * Supplies the fixed label "UserProfile" to the base class; it is the same for every event
     * this visitor handles.
     */
    @Override
    protected String getNetworkCategory()
    {
        return "UserProfile";
    }

    /**
     * Registering a profile and logging in are the only requests here that pass "3.0" as the
     * second constructor argument, while the device, validate and product requests pass "2.0" and
     * the preference and report requests pass nothing.
     */
    public void visit(UpiRegisterInput event)
    {
        // The request is typed by its params and result classes, so request.getResult() later
        // returns a UserProfileCreateProfileResult that needs no cast.
        final JsonRpcRequest<UserProfileCreateProfileParams, UserProfileCreateProfileResult> request = new UserProfileCreateProfileRequest(event.getBody(), "3.0");
        sendRequest(event, request);
        // The response reuses event.getId() so a listener can pair it with the input that caused
        // it; both the error and the result are forwarded as they are, and it is left to the
        // listener to decide which one applies.
        sendResponse(event, new UpbRegisterResponse(event.getId(), request.getError(), request.getResult()));
    }

    /**
     * Login follows the same send-then-respond pattern as registration, with the same "3.0" second
     * argument.
     */
    public void visit(UpiLoginInput event)
    {
        final JsonRpcRequest<UserProfileProfileLoginParams, UserProfileProfileLoginResult> request = new UserProfileProfileLoginRequest(event.getBody(), "3.0");
        sendRequest(event, request);
        sendResponse(event, new UpbLoginResponse(event.getId(), request.getError(), request.getResult()));
    }

    /**
     * The preference and report handlers build their requests from the body alone, with no second
     * constructor argument.
     */
    public void visit(UpiSetPreferenceForAppInput event)
    {
        final JsonRpcRequest<UserProfileSetPreferenceByAppIdParams, UserProfileSetPreferenceByAppIdResult> request = new UserProfileSetPreferenceByAppIdRequest(event.getBody());
        sendRequest(event, request);
        sendResponse(event, new UpbSetPreferenceForAppResponse(event.getId(), request.getError(), request.getResult()));
    }

    public void visit(UpiSetPreferenceForDeviceInput event)
    {
        final JsonRpcRequest<UserProfileSetPreferenceByDeviceIdParams, UserProfileSetPreferenceByDeviceIdResult> request = new UserProfileSetPreferenceByDeviceIdRequest(event.getBody());
        sendRequest(event, request);
        sendResponse(event, new UpbSetPreferenceForDeviceResponse(event.getId(), request.getError(), request.getResult()));
    }

    /**
     * Reading a preference mirrors setting it: the same body-only constructor form, with the
     * result wrapped in the app-scoped response type.
     */
    public void visit(UpiGetPreferenceForAppInput event)
    {
        final JsonRpcRequest<UserProfileGetPreferenceByAppIdParams, UserProfileGetPreferenceByAppIdResult> request = new UserProfileGetPreferenceByAppIdRequest(event.getBody());
        sendRequest(event, request);
        sendResponse(event, new UpbGetPreferenceForAppResponse(event.getId(), request.getError(), request.getResult()));
    }

    public void visit(UpiGetPreferenceForDeviceInput event)
    {
        final JsonRpcRequest<UserProfileGetPreferenceByDeviceIdParams, UserProfileGetPreferenceByDeviceIdResult> request = new UserProfileGetPreferenceByDeviceIdRequest(event.getBody());
        sendRequest(event, request);
        sendResponse(event, new UpbGetPreferenceForDeviceResponse(event.getId(), request.getError(), request.getResult()));
    }

    /**
     * Unlike the other results, the result type here is a List of UserProfileGetDevicesContainer,
     * and that list goes into UpbGetDevicesResponse unchanged.
     */
    public void visit(UpiGetDevicesInput event)
    {
        final JsonRpcRequest<UserProfileGetDevicesParams, List<UserProfileGetDevicesContainer>> request = new UserProfileGetDevicesRequest(event.getBody(), "2.0");
        sendRequest(event, request);
        sendResponse(event, new UpbGetDevicesResponse(event.getId(), request.getError(), request.getResult()));
    }

    /**
     * Device registration and validation, and the product handlers below, all pass "2.0" as the
     * second constructor argument.
     */
    public void visit(UpiRegisterDeviceInput event)
    {
        final JsonRpcRequest<UserProfileRegisterDeviceParams, UserProfileRegisterDeviceResult> request = new UserProfileRegisterDeviceRequest(event.getBody(), "2.0");
        sendRequest(event, request);
        sendResponse(event, new UpbRegisterDeviceResponse(event.getId(), request.getError(), request.getResult()));
    }

    public void visit(UpiValidateDeviceInput event)
    {
        final JsonRpcRequest<UserProfileValidateDeviceParams, UserProfileValidateDeviceResult> request = new UserProfileValidateDeviceRequest(event.getBody(), "2.0");
        sendRequest(event, request);
        sendResponse(event, new UpbValidateDeviceResponse(event.getId(), request.getError(), request.getResult()));
    }

    /**
     * Report sending takes no second constructor argument, just like the preference handlers.
     */
    public void visit(UpiSendReportsInput event)
    {
        final JsonRpcRequest<UserProfileSendReportsParams, UserProfileSendReportsResult> request = new UserProfileSendReportsRequest(event.getBody());
        sendRequest(event, request);
        sendResponse(event, new UpbSendReportsResponse(event.getId(), request.getError(), request.getResult()));
    }

    /**
     * The general validate call pairs UpiValidateInput with UpbValidateResponse, which is separate
     * from the device and product validation handlers.
     */
    public void visit(UpiValidateInput event)
    {
        final JsonRpcRequest<UserProfileValidateParams, UserProfileValidateResult> request = new UserProfileValidateRequest(event.getBody(), "2.0");
        sendRequest(event, request);
        sendResponse(event, new UpbValidateResponse(event.getId(), request.getError(), request.getResult()));
    }

    /**
     * Product validation and registration use the same "2.0" form as the device requests, with
     * results in UpbValidateProductResponse and UpbRegisterProductResponse.
     */
    public void visit(UpiValidateProductInput event)
    {
        final JsonRpcRequest<UserProfileValidateProductParams, UserProfileValidateProductResult> request = new UserProfileValidateProductRequest(event.getBody(), "2.0");
        sendRequest(event, request);
        sendResponse(event, new UpbValidateProductResponse(event.getId(), request.getError(), request.getResult()));
    }

    public void visit(UpiRegisterProductInput event)
    {
        final JsonRpcRequest<UserProfileRegisterProductParams, UserProfileRegisterProductResult> request = new UserProfileRegisterProductRequest(event.getBody(), "2.0");
        sendRequest(event, request);
        sendResponse(event, new UpbRegisterProductResponse(event.getId(), request.getError(), request.getResult()));
    }

    /**
     * Product lookup returns a single UserProfileGetProductsResult, unlike the device lookup,
     * which returns a list.
     */
    public void visit(UpiGetProductsInput event)
    {
        final JsonRpcRequest<UserProfileGetProductsParams, UserProfileGetProductsResult> request = new UserProfileGetProductsRequest(event.getBody(), "2.0");
        sendRequest(event, request);
        sendResponse(event, new UpbGetProductsResponse(event.getId(), request.getError(), request.getResult()));
    }

    /**
     * Repoints UserProfileApiProvider once the start-client response arrives; because setServer is
     * static, the new host and port apply to every user-profile request made after this point.
     */
    public void visit(StartClientResponseEvent event)
    {
        final StartClientResponse response = event.response;
        // A missing response or a response with no result ends the handler early, leaving the
        // current server setting in place; none of the response's fields are read beyond this
        // check.
        if (response == null || response.result == null)
        {
            return;
        }
        // Passing null as the default means a missing "user_profile_server" key comes back as null
        // rather than as some fallback host.
        final String host = ConfigStore.getInstance().getString("user_profile_server", null);

        // When no host is configured, the handler stops before touching the port, so the provider
        // keeps whatever server it had before.
        if (StringUtils2.isEmpty(host))
        {
            // user_profile url is empty. ignore it.
            return;
        }

        // The port defaults to -1 when "user_profile_port" is missing, and that -1 goes to
        // setServer unchanged; for example, with a host set but no port key, the call becomes
        // setServer(host, -1).
        final int port = ConfigStore.getInstance().getInt("user_profile_port", -1);
        UserProfileApiProvider.setServer(host, port);
    }
}
