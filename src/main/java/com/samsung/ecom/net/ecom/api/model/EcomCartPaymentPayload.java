/*
 * Empty subclass that reuses EcomCartPayment's fields and toString as a distinct request type.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomCartPaymentPayload extends EcomCartPayment{

}
