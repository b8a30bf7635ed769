/*
 * Input with no fields; its only override is a toString that returns constant text.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciMiniOrderGetAllInput extends EcbInput {

    @Override
    public String toString() {
        return "EciOrderGetAllInput{}";
    }
}
