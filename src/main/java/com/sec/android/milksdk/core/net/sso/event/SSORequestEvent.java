package com.sec.android.milksdk.core.net.sso.event;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;

/**
 * SSO Request Event
 */

public class SSORequestEvent extends BaseRequestEvent {

    /**
     * Optional Tag
     */
    public Object tag;


}
