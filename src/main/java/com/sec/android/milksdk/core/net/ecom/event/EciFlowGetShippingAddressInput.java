/*
 * Wraps one flow id for a request that reads the shipping address of that flow; the id is fixed at
 * construction and shown by getFlowId and toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciFlowGetShippingAddressInput extends EcbInput {

    private final String mFlowId;

    public EciFlowGetShippingAddressInput(String flowId) {
        mFlowId = flowId;
    }

    public String getFlowId() {
        return mFlowId;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("EciFlowGetShippingAddressInput{");
        sb.append(", mFlowId='").append(mFlowId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
