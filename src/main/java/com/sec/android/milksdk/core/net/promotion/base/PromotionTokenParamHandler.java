package com.sec.android.milksdk.core.net.promotion.base;

import com.sec.android.milksdk.core.net.util.bus.BusVisitor;

/**
 * A promotion step that goes on once it has the token its calls need. The prize logic calls are
 * signed with the partner id and secret, so no token is fetched: execute goes on at once.
 */
public abstract class PromotionTokenParamHandler<InputType extends PromotionInput<?>> extends VisitorInputParamHandler<InputType, String> {

    public PromotionTokenParamHandler(BusVisitor visitor, InputType input) {
        super(visitor, input);
    }

    public synchronized boolean execute() {
        return handle(null);
    }
}
