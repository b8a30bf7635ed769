/*
 * Has no fields, so Gson skips every key under it and serializes an instance as an empty JSON
 * object.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

public class EcomTradeIn {
}
