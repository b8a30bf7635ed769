/*
 * Request event for products within a credit line, carrying the credit balance and the category as
 * strings.
 */
package com.sec.android.milksdk.core.net.krypton.event;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonGetProductsByCreditLineRequestEvent extends KryptonRequestEvent {

    public String creditBalance;
    public String category;
}
