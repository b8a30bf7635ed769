/*
 * Immutable input for submitting a credit application inside a flow, pairing the flow id with the
 * application payload; both are set once and read back unchanged.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCreditApplicationPayload;

public class EciIdentitySubmitTDBankCreditApplicationInput extends EcbInput {

    private final EcomCreditApplicationPayload mBody;
    private final String mFlowId;

    public EciIdentitySubmitTDBankCreditApplicationInput( String flowId, EcomCreditApplicationPayload body ) {
        mFlowId = flowId;
        mBody = body;
    }

    public EcomCreditApplicationPayload getBody() {
        return mBody;
    }

    public String getFlowId() {
        return mFlowId;
    }

    @Override
    public String toString()
    {
        // Both values are appended with no null checks, so a missing flow id or body prints as
        // null.
        final StringBuilder sb = new StringBuilder("EciIdentitySubmitTDBankCreditApplicationInput{");
        sb.append("mFlowId='").append(mFlowId).append('\'');
        sb.append(", mBody=").append(mBody);
        sb.append('}');
        return sb.toString();
    }
}
