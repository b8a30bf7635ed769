/*
 * Input with no fields; its only behavior is a toString that returns constant text.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciOrderCarrierActivateStatusInput extends EcbInput {

    @Override
    public String toString() {
        return "EciOrderCarrierActivateInput{}";
    }
}
