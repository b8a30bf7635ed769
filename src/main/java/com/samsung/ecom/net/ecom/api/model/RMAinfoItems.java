/*
 * Pairs a line item ID with an integer quantity that defaults to 0.
 */
package com.samsung.ecom.net.ecom.api.model;

public class RMAinfoItems {
		public String lineItemId;
		public int quantity;

}
