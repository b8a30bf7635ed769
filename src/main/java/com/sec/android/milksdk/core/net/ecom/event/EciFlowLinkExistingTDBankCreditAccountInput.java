/*
 * Input event for linking an existing credit account within a flow: it holds a flow id and an
 * account payload, both set once by the constructor and read through getFlowId and getBody.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomTDBankExistingAccountEncryptedPayload;

public class EciFlowLinkExistingTDBankCreditAccountInput extends EcbInput
{
    private final String mFlowId;
    private final EcomTDBankExistingAccountEncryptedPayload mBody;

    public EciFlowLinkExistingTDBankCreditAccountInput(final String flowId, final EcomTDBankExistingAccountEncryptedPayload body)
    {
        mFlowId = flowId;
        mBody   = body;
    }

    public String getFlowId()
    {
        return mFlowId;
    }

    public EcomTDBankExistingAccountEncryptedPayload getBody()
    {
        return mBody;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("EciFlowLinkExistingTDBankCreditAccountInput{");
        // Quotes the flow id and appends the body's own toString: flow id f1 gives mFlowId='f1',
        // mBody= followed by that text.
        sb.append("mFlowId='").append(mFlowId).append('\'');
        sb.append(", mBody=").append(mBody);
        sb.append('}');
        return sb.toString();
    }
}
