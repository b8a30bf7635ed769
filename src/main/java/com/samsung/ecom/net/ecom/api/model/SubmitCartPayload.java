package com.samsung.ecom.net.ecom.api.model;

/**
 * Marker interface for those classes that can be used as a payload during a cart submit api call.
 */
public interface SubmitCartPayload {}
