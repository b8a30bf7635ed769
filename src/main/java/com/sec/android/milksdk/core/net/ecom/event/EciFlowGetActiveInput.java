/*
 * Immutable input describing which active flow to fetch: a flow template, a base SKU id and a
 * carrier, each returned unchanged by its getter.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCarrier;
import com.samsung.ecom.net.ecom.api.model.EcomFlowTemplate;

public class EciFlowGetActiveInput extends EcbInput {

    /**
     * The template id is held as an EcomFlowTemplate object, not as a string.
     */
    private final EcomFlowTemplate mTemplateId;
    private final String mBaseSkuId;
    private final EcomCarrier mCarrier;

    /**
     * No argument is checked, so any of the three may be null, and toString then prints null for
     * it.
     */
    public EciFlowGetActiveInput(EcomFlowTemplate templateId, String baseSkuId, EcomCarrier carrier) {
        mTemplateId = templateId;
        mBaseSkuId = baseSkuId;
        mCarrier = carrier;
    }

    public String getBaseSkuId() {
        return mBaseSkuId;
    }

    public EcomCarrier getCarrier() {
        return mCarrier;
    }

    public EcomFlowTemplate getTemplateId() {
        return mTemplateId;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("EciFlowGetActiveInput{");
        sb.append(", mTemplateId=").append(mTemplateId);
        sb.append(", mBaseSkuId='").append(mBaseSkuId).append('\'');
        sb.append(", mCarrier=").append(mCarrier);
        sb.append('}');
        return sb.toString();
    }
}
