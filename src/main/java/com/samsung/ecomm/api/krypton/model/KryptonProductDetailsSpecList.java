/*
 * Holds one spec entry inside a KryptonProductDetailsFullSpecs group; Serializable so the group
 * can serialize.
 */
package com.samsung.ecomm.api.krypton.model;

import java.io.Serializable;

public class KryptonProductDetailsSpecList implements Serializable {
	public String desc;
	public String iconUrl;
	public String name;
	public String value;
}
