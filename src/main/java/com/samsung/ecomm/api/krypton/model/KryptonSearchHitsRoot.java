package com.samsung.ecomm.api.krypton.model;

/**
 * Root container of searchhits
 */
public class KryptonSearchHitsRoot {
    /**
     * May be null; check before reading hits.
     */
    public KryptonSearchHits hits;
}
