/*
 * Holds one taxonomy node: id, name, path strings and a primary flag kept as a string rather than
 * a boolean.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonProductDetailsTaxonomy {
	public String id;
	public String name;
	public String path;
	public String isPrimary;
	public String taxonomyPath;
	public String taxonomyIdPath;
}
