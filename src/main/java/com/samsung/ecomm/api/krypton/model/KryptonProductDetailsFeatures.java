/*
 * Feature entry with a title, description, image URL and legal text.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonProductDetailsFeatures {

    public String title;
    public String desc;
    public String imageUrl;
    public String legalDescription;

}
