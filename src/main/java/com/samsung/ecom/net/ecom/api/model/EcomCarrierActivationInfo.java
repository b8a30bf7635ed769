/*
 * Plain model with activation and application status strings; without annotations, Gson uses the
 * field names as JSON keys.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomCarrierActivationInfo {

    public String activation_status;
    public String application_status;
}
