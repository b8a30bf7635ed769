/*
 * Has no fields, so deserializing into it keeps nothing from the JSON object.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomPurchaseFlowSteps {
}
