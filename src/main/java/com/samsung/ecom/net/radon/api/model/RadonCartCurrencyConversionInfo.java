package com.samsung.ecom.net.radon.api.model;

import com.samsung.ecom.net.ecom.api.model.EcomCurrency;

import ra.c_2;

public class RadonCartCurrencyConversionInfo {
  @c_2("global_currency_code")
  public EcomCurrency.Value globalCurrencyCode;

  @c_2("quote_currency_code")
  public EcomCurrency.Value quoteCurrencyCode;

  @c_2("store_currency_code")
  public EcomCurrency.Value storeCurrencyCode;

  @c_2("base_currency_code")
  public EcomCurrency.Value baseCurrencyCode;

  /**
   * The rates are boxed Numbers; any may be null when absent, so check before converting.
   */
  @c_2("base_to_global_rate")
  public Number baseToGlobalRate;

  @c_2("base_to_quote_rate")
  public Number baseToQuoteRate;

  @c_2("store_to_base_rate")
  public Number storeToBaseRate;

  @c_2("store_to_quote_rate")
  public Number storeToQuoteRate;
}
