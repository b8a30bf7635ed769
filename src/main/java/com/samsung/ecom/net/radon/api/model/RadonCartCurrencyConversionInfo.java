/*
 * Gson model of a cart's global, quote, store and base currency codes, each typed as
 * EcomCurrency.Value, and the exchange rates between them.
 */
package com.samsung.ecom.net.radon.api.model;

import com.samsung.ecom.net.ecom.api.model.EcomCurrency;

import com.google.gson.annotations.SerializedName;

public class RadonCartCurrencyConversionInfo {
  @SerializedName("global_currency_code")
  public EcomCurrency.Value globalCurrencyCode;

  @SerializedName("quote_currency_code")
  public EcomCurrency.Value quoteCurrencyCode;

  @SerializedName("store_currency_code")
  public EcomCurrency.Value storeCurrencyCode;

  @SerializedName("base_currency_code")
  public EcomCurrency.Value baseCurrencyCode;

  /**
   * Each rate is a boxed Number, so any may be null when its key is missing and must be checked
   * before conversion.
   */
  @SerializedName("base_to_global_rate")
  public Number baseToGlobalRate;

  @SerializedName("base_to_quote_rate")
  public Number baseToQuoteRate;

  @SerializedName("store_to_base_rate")
  public Number storeToBaseRate;

  @SerializedName("store_to_quote_rate")
  public Number storeToQuoteRate;
}
