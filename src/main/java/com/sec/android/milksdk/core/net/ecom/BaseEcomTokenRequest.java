/*
 * Base for request wrappers that need the e-commerce auth mediator, which the shared component
 * injects on construction.
 */
package com.sec.android.milksdk.core.net.ecom;

import com.sec.android.milksdk.core.Mediators.EcomAuthMediator;
import com.sec.android.milksdk.core.platform.EventBusHolder;

public class BaseEcomTokenRequest {

    public EcomAuthMediator mEcomAuth;

    public BaseEcomTokenRequest() {
        EventBusHolder.getComponent().inject(this);
    }
}
