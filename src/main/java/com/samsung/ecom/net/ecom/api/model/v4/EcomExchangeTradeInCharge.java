/*
 * Trade-in charge for an exchange, adding nothing to the inherited base fields.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomOrderTradeInChargeBase;

public class EcomExchangeTradeInCharge extends EcomOrderTradeInChargeBase{

}
