/*
 * Coverage check body carrying a full address by inheriting every EcomBaseAddress field unchanged.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomCarrierCoverageCheckPayload2 extends EcomBaseAddress {
}
