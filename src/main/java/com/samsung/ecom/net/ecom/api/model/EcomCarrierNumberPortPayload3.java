/*
 * Adds no fields, so it serializes exactly like its parent number-port payload.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomCarrierNumberPortPayload3 extends EcomCarrierNumberPortPayload2 {
}
