/*
 * Immutable input for linking an existing credit account within a flow: it pairs a flow id with an
 * encrypted account payload and exposes both through getters.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomTDBankExistingAccountEncryptedPayload;

public class EciIdentityLinkExistingTDBankCreditAccountInput  extends EcbInput {

    private final EcomTDBankExistingAccountEncryptedPayload mBody;
    private final String mFlowId;

    public EciIdentityLinkExistingTDBankCreditAccountInput( String flowId, EcomTDBankExistingAccountEncryptedPayload body ) {
        mFlowId = flowId;
        mBody = body;
    }

    public EcomTDBankExistingAccountEncryptedPayload getBody() {
        return mBody;
    }

    public String getFlowId() {
        return mFlowId;
    }

    @Override
    public String toString()
    {
        // The payload is appended through its own toString, so what appears here depends on how
        // that class renders itself.
        final StringBuilder sb = new StringBuilder("EciIdentityLinkExistingTDBankCreditAccountInput{");
        sb.append("mFlowId='").append(mFlowId).append('\'');
        sb.append(", mBody=").append(mBody);
        sb.append('}');
        return sb.toString();
    }
}
