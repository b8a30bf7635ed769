/*
 * Holds one highlighted spec as four strings: description, icon url, name and value.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonProductDetailsSpecHighLights {
	public String desc;
	public String iconUrl;
	public String name;
	public String value;
}
