/*
 * An input with no fields that only adds a distinct type to EcbInput.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciIdentityGetShippingAddressesInput extends EcbInput {

    public EciIdentityGetShippingAddressesInput()
    {
    }

}
