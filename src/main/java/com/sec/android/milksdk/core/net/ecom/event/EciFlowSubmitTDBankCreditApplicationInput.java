/*
 * Input event for submitting a credit application in a flow, pairing a flow id with an
 * EcomCreditApplicationPayload; both are final and exposed by getters.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCreditApplicationPayload;

public class EciFlowSubmitTDBankCreditApplicationInput extends EcbInput
 {
     private final String mFlowId;
     private final EcomCreditApplicationPayload mBody;

     public EciFlowSubmitTDBankCreditApplicationInput(final String flowId, final EcomCreditApplicationPayload body)
     {
         mFlowId = flowId;
         mBody = body;
     }

     public String getFlowId()
     {
         return mFlowId;
     }

     public EcomCreditApplicationPayload getBody()
     {
         return mBody;
     }

     @Override
     public String toString()
     {
         final StringBuilder sb = new StringBuilder("EciFlowSubmitTDBankCreditApplicationInput{");
         // Same layout as the link-account input: flow id f2 yields mFlowId='f2', then the
         // payload's own toString after mBody=.
         sb.append("mFlowId='").append(mFlowId).append('\'');
         sb.append(", mBody=").append(mBody);
         sb.append('}');
         return sb.toString();
     }
 }
