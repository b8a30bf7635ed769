package com.samsung.ecom.net.util.retro.gson;

/**
 * <p>Main marker interface for identify classes capable of and relevant to
 * optional attributes/fields.
 */
public interface OptionalAttribute {
}
