/*
 * Generic response that keeps its request and passes that request's transaction id to the base, so
 * a reply can be matched to its request.
 */
package com.sec.android.milksdk.core.net.referral.event;

import com.sec.android.milksdk.core.platform.BaseResponseEvent;

import ed.ApiResponse;

public class ReferralResponseEvent<T> extends BaseResponseEvent
{
	private ReferralRequestEvent mRequest;
	public ApiResponse<T> response;

	public ReferralRequestEvent getRequest()
	{
		return mRequest;
	}

	/**
	 * Throws NullPointerException for a null request, because getTransactionId is called on it.
	 */
	public ReferralResponseEvent(ReferralRequestEvent request)
	{
		super(request.getTransactionId());
		this.mRequest = request;
	}
}
