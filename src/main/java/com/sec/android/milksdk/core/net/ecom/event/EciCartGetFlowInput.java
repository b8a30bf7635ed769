/*
 * Carries an optional flow id that is fixed at construction and exposed through the getter and
 * toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartGetFlowInput extends EcbInput {
    private final String mFlowId;

    public EciCartGetFlowInput() {
        // Delegates to the one-argument constructor with null, leaving the flow id null.
        this(null);
    }

    public EciCartGetFlowInput(String flowType) {
        mFlowId = flowType;
    }

    public String getFlowId() {
        return mFlowId;
    }

    @Override
    public String toString() {
        return "EciCartGetFlowInput{" +
                "mFlowId='" + mFlowId + '\'' +
                '}';
    }
}
