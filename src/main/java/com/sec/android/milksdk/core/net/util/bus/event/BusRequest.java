package com.sec.android.milksdk.core.net.util.bus.event;

import com.sec.android.milksdk.core.platform.BaseEvent;

/**
 * A request posted on the bus for a BusComponent: it carries one input.
 */
public class BusRequest<InputType extends BusInput> extends BaseEvent {

    private final InputType mInput;

    public BusRequest(InputType input) {
        mInput = input;
    }

    public InputType getInput() {
        return mInput;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + mInput + "}";
    }
}
