/*
 * Turns referral request events into ReferralApiClient calls and posts the replies as response
 * events. createApi builds the client once from the configured host and port, either during
 * initialization or when a StartClientResponseEvent arrives. Until the client exists, every other
 * registered event waits in a queue and is replayed in arrival order. Enroll and advocate detail
 * requests each call the client with the partner id and secret, then post a response event tied to
 * the request.
 */
package com.sec.android.milksdk.core.net.referral;

import android.text.TextUtils;

import com.samsung.ecom.net.referralapi.ReferralApiClient;
import com.sec.android.milksdk.core.net.referral.event.ReferralEnrollAdvocateRequestEvent;
import com.sec.android.milksdk.core.net.referral.event.ReferralEnrollAdvocateResponseEvent;
import com.sec.android.milksdk.core.net.referral.event.ReferralGetAdvocateDetailsRequestEvent;
import com.sec.android.milksdk.core.net.referral.event.ReferralGetAdvocateDetailsResponseEvent;
import com.sec.android.milksdk.core.net.referral.event.ReferralInviteFriendsRequestEvent;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import logging.Logger2;

import cipher.ByteCipher;

import config.ConfigStore;

public class ReferralApiComponent extends BaseComponent
{
	private static final String LOG_TAG = ReferralApiComponent.class.getSimpleName();

	/**
	 * Holds events received while api is null; removals come out first in, first out, and adds and
	 * removes need no outside locking.
	 */
	private Queue<BaseEvent> mEventQueue = new ConcurrentLinkedQueue<BaseEvent>();

	/**
	 * Partner id passed first to both the enroll and the advocate detail calls.
	 */
	private String PARTNER_ID = "YOUR_PARTNER_ID";
	// The secret is stored encoded and decoded once at class load
	private static final String SECRET = new String(ByteCipher.decode(new byte[]{ /* placeholder */ }, new byte[]{ /* placeholder */ }));

	public ReferralApiComponent()
	{
		super(ReferralApiComponent.class.getSimpleName());
	}

	/**
	 * Null until createApi succeeds; handleEvent treats null as the cue to queue instead of
	 * dispatch.
	 */
	public ReferralApiClient api;

	private void createApi()
	{
		String host = ConfigStore.getInstance().getString("referral_api_server", "");
		int port = ConfigStore.getInstance().getInt("referral_api_port",-1);
		String protocol = port == 443 ? "https://" : "http://";

		String endpoint = protocol + host + ":" + port + "/";

		if(TextUtils.isEmpty(host) || api != null)
		{
			Logger2.error(LOG_TAG, "Start client not ready");
			return;
		}

		Logger2.error(LOG_TAG, "Setting API endpoint to: " + endpoint);
		api = new ReferralApiClient(endpoint, BaseComponent.getAppId());

		// Replay events that arrived before the endpoint was known
		while (!mEventQueue.isEmpty())
			handleEvent(mEventQueue.remove());
	}

	/**
	 * StartClientResponseEvent is tested first, so it is never queued and can always trigger
	 * createApi.
	 */
	@Override
	protected void handleEvent(BaseEvent event)
	{
		if(event instanceof StartClientResponseEvent)
		{
			createApi();
			return;
		}

		if(api == null)
		{
			Logger2.error(LOG_TAG, "API endpoint not ready, queueing event");
			mEventQueue.add(event);
			return;
		}

		if(event instanceof ReferralEnrollAdvocateRequestEvent)
		{
			ReferralEnrollAdvocateRequestEvent requestEvent = (ReferralEnrollAdvocateRequestEvent)event;
			ReferralEnrollAdvocateResponseEvent responseEvent = new ReferralEnrollAdvocateResponseEvent(requestEvent);

			// The client call returns its result on this thread, and the result is stored before
			// posting, so listeners receive a filled response.
			responseEvent.response = api.enrollAdvocate(PARTNER_ID, SECRET, requestEvent.payload);

			mEventProcessor.post(responseEvent);
		}
		else if(event instanceof ReferralGetAdvocateDetailsRequestEvent)
		{
			ReferralGetAdvocateDetailsRequestEvent requestEvent = (ReferralGetAdvocateDetailsRequestEvent)event;
			ReferralGetAdvocateDetailsResponseEvent responseEvent = new ReferralGetAdvocateDetailsResponseEvent(requestEvent);

			responseEvent.response = api.getAdvocateDetails(PARTNER_ID, SECRET, requestEvent.email, requestEvent.timestamp);

			mEventProcessor.post(responseEvent);
		}
		else if(event instanceof ReferralInviteFriendsRequestEvent)
		{
			ReferralInviteFriendsRequestEvent requestEvent = (ReferralInviteFriendsRequestEvent)event;
		}
	}

	@Override
	public boolean onInitialize()
	{
		createApi();

		return true;
	}

	@Override
	protected String getProperty(String key)
	{
		return null;
	}

	/**
	 * StartClientResponseEvent is registered with the request types so that a failed createApi can
	 * be retried.
	 */
	@Override
	protected List<Class<? extends BaseEvent>> registerEvents()
	{
		List<Class<? extends BaseEvent>> ret = new ArrayList<>();
		ret.add(StartClientResponseEvent.class);
		ret.add(ReferralEnrollAdvocateRequestEvent.class);
		ret.add(ReferralGetAdvocateDetailsRequestEvent.class);
		ret.add(ReferralInviteFriendsRequestEvent.class);
		return ret;
	}

	@Override
	protected List<Class<? extends BaseEvent>> registerSignals()
	{
		return null;
	}

	@Override
	protected void handleSignal(BaseEvent event)
	{

	}
}
