/*
 * Holds the same four public string fields as the warranty input above, plus a parent line item
 * id, all set directly by callers.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartChildAssurantWarrantyInfo extends EcbInput {
    public String serialNumber;
    public String mobileNumber;
    public String cartId;
    public String lineItemId;
    public String parentLineItemId;
}
