package com.sec.android.milksdk.core.net.util.bus.event;

import com.sec.android.milksdk.core.platform.BaseEvent;

/**
 * The answer a BusVisitor posts for an input: the input's id, the call's code and its result.
 */
public class BusResponse<ResultType, CodeType, InputType extends BusInput> extends BaseEvent {

    private final long mId;
    private final CodeType mCode;
    private final ResultType mResult;
    private InputType mInput;

    public BusResponse(long id, CodeType code, ResultType result) {
        mId = id;
        mCode = code;
        mResult = result;
    }

    /** the id of the input this answers */
    public long getId() {
        return mId;
    }

    public CodeType getCode() {
        return mCode;
    }

    public ResultType getResult() {
        return mResult;
    }

    public InputType getInput() {
        return mInput;
    }

    public void setInput(InputType input) {
        mInput = input;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + mId + ", code=" + mCode + ", result=" + mResult + "}";
    }
}
