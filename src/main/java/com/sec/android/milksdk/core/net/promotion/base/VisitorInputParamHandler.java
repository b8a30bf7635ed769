package com.sec.android.milksdk.core.net.promotion.base;

import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.net.util.bus.event.BusInput;

/**
 * A step of a promotion request: the visitor that answers it and the request's input.
 */
public abstract class VisitorInputParamHandler<InputType extends BusInput, DataType> extends ParamHandler<DataType> {

    protected final BusVisitor mVisitor;
    protected final InputType mInput;

    public VisitorInputParamHandler(BusVisitor visitor, InputType input) {
        mVisitor = visitor;
        mInput = input;
    }

    public InputType getInput() {
        return mInput;
    }
}
