/*
 * Holds one line item's RMA number, return expiry date and list of shipping label details.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

public class RMAinfo {

		public String lineItemId;
		public String rmaNumber;
		public String returnExpiryDate;
		public List<EcomOrderLineItemReturnRMALabel> shippingDetails;
}
