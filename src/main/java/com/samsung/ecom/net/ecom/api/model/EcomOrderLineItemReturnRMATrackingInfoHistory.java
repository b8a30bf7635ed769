/*
 * Declares no fields, so Gson builds an empty instance and ignores every member of the matching
 * JSON object.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomOrderLineItemReturnRMATrackingInfoHistory {
}
