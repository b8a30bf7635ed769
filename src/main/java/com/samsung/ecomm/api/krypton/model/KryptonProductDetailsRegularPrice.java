/*
 * Holds a regular price as a nullable Float amount and a currency string.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonProductDetailsRegularPrice {
	public Float amount;
	public String currency;
}
