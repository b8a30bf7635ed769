/*
 * Wraps one flow id for a request that reads a flow; the id is set once in the constructor and
 * exposed by getFlowId and toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciFlowGetInput extends EcbInput {

    private final String mFlowId;

    public EciFlowGetInput(String flowId) {
        mFlowId = flowId;
    }

    public String getFlowId() {
        return mFlowId;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("EciFlowGetInput{");
        sb.append(", mFlowId='").append(mFlowId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
