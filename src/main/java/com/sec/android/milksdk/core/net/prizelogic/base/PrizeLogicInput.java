/*
 * Bus input that holds one request body of a generic type, assigned once at construction.
 */
package com.sec.android.milksdk.core.net.prizelogic.base;

import com.sec.android.milksdk.core.net.util.bus.event.BusInput;

public class PrizeLogicInput<BodyType> extends BusInput {

    protected final BodyType mBody;

    protected PrizeLogicInput(BodyType body) {

        mBody = body;
    }

    /**
     * A private no-argument constructor that delegates with a null body, so no subclass or caller
     * can use it.
     */
    private PrizeLogicInput() {

        this(null);
    }

    public BodyType getBody() {

        return mBody;
    }


    @Override
    public String toString() {
        return getClass().getName() + "{" +
                "mBody=" + mBody +
                "}";
    }
}
