/*
 * Alias type that adds nothing to the v4 shopping cart it extends.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomShoppingCart4;

public class EcomShoppingCart extends EcomShoppingCart4 {

}
