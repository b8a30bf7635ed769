/*
 * Model with no fields; by default Gson skips unknown keys, so any JSON object maps onto it.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomCostDetails {

}
