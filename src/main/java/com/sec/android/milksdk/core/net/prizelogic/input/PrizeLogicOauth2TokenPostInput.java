/*
 * Holds the PromoOauth2Request payload for an OAuth2 token post inside the PrizeLogicInput base.
 */
package com.sec.android.milksdk.core.net.prizelogic.input;

import com.samsung.ecom.net.promo.api.model.PromoOauth2Request;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeLogicInput;

public class PrizeLogicOauth2TokenPostInput extends PrizeLogicInput<PromoOauth2Request>
{
	public PrizeLogicOauth2TokenPostInput()
	{
		// Supplies a freshly constructed request instead of requiring one from the caller.
		super(new PromoOauth2Request());
	}

	public PrizeLogicOauth2TokenPostInput(PromoOauth2Request inReqData)
	{
		super(inReqData);
	}
}
