/*
 * Describes one user manual by description, name, type and url; it is Serializable.
 */
package com.samsung.ecomm.api.krypton.model;

import java.io.Serializable;

public class KryptonProductDetailsUserManual implements Serializable {

	public String desc;
	public String name;
	public String type;
	public String url;
}
