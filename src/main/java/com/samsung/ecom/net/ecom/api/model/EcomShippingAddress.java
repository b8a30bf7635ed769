/*
 * Shipping address type that adds nothing to the base address fields.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomShippingAddress extends EcomBaseAddress {
}
