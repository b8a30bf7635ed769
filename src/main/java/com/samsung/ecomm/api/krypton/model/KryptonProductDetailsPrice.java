/*
 * Holds four price-related strings exactly as received, with no parsing.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonProductDetailsPrice {
    public String prdPriceInf;
    public String prdPromoPriceInf;
    public String prdMdlCd;
    public String prdSavePriceInf;
}
