/*
 * Subtype with no members of its own, so it carries exactly the shipping payload's fields.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomShippingInfo extends EcomShippingInfoPayload {
}
