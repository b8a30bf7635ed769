/*
 * Declares no fields; toString always returns LineItemFinanceInfo{}.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomLineItemFinanceInfo {

    @Override
    public String toString() {
        return "LineItemFinanceInfo{" +
                '}';
    }
}
