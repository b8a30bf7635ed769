/*
 * Applicant address type that adds nothing to EcomBaseAddress and reuses all its fields and
 * methods.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomApplicantAddress extends EcomBaseAddress {

}
