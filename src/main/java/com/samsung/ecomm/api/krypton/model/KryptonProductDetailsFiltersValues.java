/*
 * Holds a single filter value as one public string field.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonProductDetailsFiltersValues {
	public String value;
}
