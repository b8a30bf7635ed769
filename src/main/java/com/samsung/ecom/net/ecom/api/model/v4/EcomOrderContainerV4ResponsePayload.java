/*
 * Response envelope holding the order container in its data field.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

public class EcomOrderContainerV4ResponsePayload {
    public EcomOrderContainerV4 data;
}
