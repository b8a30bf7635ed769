/*
 * Subtype of EcomShippingInfoPayload that adds no fields or behaviour of its own.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomShippingInfoShippingInfoPayload extends EcomShippingInfoPayload
{
}
