/*
 * Holds one key summary entry: description, display value, icon url and value.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonProductDetailsKeySummary {
	public String desc;
	public String displayValue;
	public String iconUrl;
	public String value;
}
