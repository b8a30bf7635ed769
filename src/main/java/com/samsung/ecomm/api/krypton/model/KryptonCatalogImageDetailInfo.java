/*
 * One image reference with its URL, type and name.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonCatalogImageDetailInfo {
    public String url;
    public String type;
    public String name;
}
