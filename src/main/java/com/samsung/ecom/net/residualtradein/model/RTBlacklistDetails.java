/*
 * Status string of a blacklist check; unannotated, so its key is status.
 */
package com.samsung.ecom.net.residualtradein.model;

public class RTBlacklistDetails {
    public String status;
}
