/*
 * Type of EcomReceivedDevice.state; it declares no fields, so Gson fills nothing into it.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

public class EcomReceivedDeviceState {
}
