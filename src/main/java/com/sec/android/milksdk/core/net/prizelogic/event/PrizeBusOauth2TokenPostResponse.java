/*
 * Carries a PromoOauthToken as a PrizeBusResponse event, tagged with the sequence number of its
 * request and the response code.
 */
package com.sec.android.milksdk.core.net.prizelogic.event;

import com.samsung.ecom.net.promo.api.model.PromoOauthToken;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeBusResponse;

public class PrizeBusOauth2TokenPostResponse extends PrizeBusResponse<PromoOauthToken>
{
	/**
	 * All three values go straight to the base constructor; this class adds no fields or checks of
	 * its own.
	 */
	public PrizeBusOauth2TokenPostResponse(long inReqSeqNo, RetroResponseCode inResponseCode, PromoOauthToken inRespData)
	{
		super(inReqSeqNo, inResponseCode, inRespData);
	}
}
