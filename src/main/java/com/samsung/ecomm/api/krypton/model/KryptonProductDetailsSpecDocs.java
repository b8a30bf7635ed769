/*
 * Describes one spec document by name, type and url; it is Serializable.
 */
package com.samsung.ecomm.api.krypton.model;

import java.io.Serializable;

public class KryptonProductDetailsSpecDocs implements Serializable {
	public String name;
	public String type;
	public String url;
}
