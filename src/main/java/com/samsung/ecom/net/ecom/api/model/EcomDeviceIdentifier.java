/*
 * Adds nothing to EcomImeiEsnMeidModel; it only gives that shape its own type name.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomDeviceIdentifier extends EcomImeiEsnMeidModel {}
