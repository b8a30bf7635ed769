/*
 * Base for SSO responses: it takes the request's transaction id and tag so the reply can be
 * matched to its request, and keeps the request for later lookup.
 */
package com.sec.android.milksdk.core.net.sso.event;

import com.sec.android.milksdk.core.platform.BaseResponseEvent;

import ed.ApiResponse;

public class SSOResponseEvent<T> extends BaseResponseEvent {
    public ApiResponse<T> response;

    public Object tag;
    private SSORequestEvent mRequest;

    public SSOResponseEvent(SSORequestEvent request) {
        super(request.getTransactionId());
        tag = request.tag;
        mRequest = request;
    }

    public SSORequestEvent getRequest() {
        return mRequest;
    }

}
