/*
 * Response model that holds a list of order containers in the field orders.
 */
package com.samsung.ecom.net.radon.api.model.wrapper;

import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;

import java.util.List;

public class RadonOrdersOutputWrapper {

    public List<EcomOrderContainer> orders;

    public RadonOrdersOutputWrapper() {
    }
}
