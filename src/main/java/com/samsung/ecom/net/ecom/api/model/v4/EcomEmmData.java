package com.samsung.ecom.net.ecom.api.model.v4;

/**
 * The "emm" (enterprise mobility management) object of a cart line item.
 */
public class EcomEmmData {
}
