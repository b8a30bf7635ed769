/*
 * Holds four public, mutable string fields that callers set directly; there is no constructor
 * logic or validation.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartAssurantWarrantyInfo extends EcbInput {
    public String serialNumber;
    public String mobileNumber;
    public String cartId;
    public String lineItemId;
}
