package com.samsung.ecom.net.ecom.api.model;

/**
 * The "government_id" object of an applicant or an order check.
 */
public class EcomGovernmentId {
}
