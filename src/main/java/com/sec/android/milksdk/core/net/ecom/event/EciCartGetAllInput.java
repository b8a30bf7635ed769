/*
 * Carries no fields; only its type tells this input apart from the others.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartGetAllInput extends EcbInput {
    public EciCartGetAllInput() {
    }
}
