/*
 * Turns referral v4 status and invite request events into ReferralV4ApiClient calls and posts each
 * result as a matching response event. createApi builds the client once from the configured v4
 * host and port, during initialization or on a StartClientResponseEvent. Events that arrive before
 * that wait in a queue and are replayed in order once the client exists. Both calls read the
 * current session id from ServiceMediator at the moment the event is handled.
 */
package com.sec.android.milksdk.core.net.referralv4;

import android.text.TextUtils;

import com.samsung.ecom.net.referralv4.ReferralV4ApiClient;
import com.samsung.ecom.net.referralv4.model.ReferralV4GetStatusResult;
import com.samsung.ecom.net.referralv4.model.ReferralV4SendInviteResult;
import com.samsung.ecom.net.referralv4.model.base.ReferralV4Response;
import com.sec.android.milksdk.core.Mediators.ServiceMediator;
import com.sec.android.milksdk.core.net.referralv4.event.ReferralV4GetStatusRequestEvent;
import com.sec.android.milksdk.core.net.referralv4.event.ReferralV4GetStatusResponseEvent;
import com.sec.android.milksdk.core.net.referralv4.event.ReferralV4ResponseEvent;
import com.sec.android.milksdk.core.net.referralv4.event.ReferralV4SendInviteRequestEvent;
import com.sec.android.milksdk.core.net.referralv4.event.ReferralV4SendInviteResponseEvent;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import logging.Logger2;

import config.ConfigStore;

public class ReferralV4ApiComponent extends BaseComponent
{
	private static final String LOG_TAG = ReferralV4ApiComponent.class.getSimpleName();

	/**
	 * Pending events while api is null; createApi drains them first in, first out.
	 */
	private Queue<BaseEvent> mEventQueue = new ConcurrentLinkedQueue<BaseEvent>();

	public ReferralV4ApiComponent()
	{
		super(ReferralV4ApiComponent.class.getSimpleName());
	}

	/**
	 * Stays null until the v4 host is configured; handleEvent queues events while it is null.
	 */
	public ReferralV4ApiClient api;

	private void createApi()
	{
		String host = ConfigStore.getInstance().getString("referral_v4_api_server", "");
		int port = ConfigStore.getInstance().getInt("referral_v4_api_port",-1);
		String protocol = port == 443 ? "https://" : "http://";

		String endpoint = protocol + host + ":" + port + "/";

		if(TextUtils.isEmpty(host) || api != null)
		{
			Logger2.error(LOG_TAG, "Start client not ready");
			return;
		}

		Logger2.error(LOG_TAG, "Setting API endpoint to: " + endpoint);
		api = new ReferralV4ApiClient(endpoint, BaseComponent.getAppId());

		// Replay events that arrived before the endpoint was known
		while (!mEventQueue.isEmpty())
			handleEvent(mEventQueue.remove());
	}

	@Override
	protected void handleEvent(BaseEvent event)
	{
		// Checked before the null test, so this event is never queued.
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

		if(event instanceof ReferralV4GetStatusRequestEvent)
		{
			ReferralV4GetStatusRequestEvent requestEvent = (ReferralV4GetStatusRequestEvent) event;
			// The session id is read at dispatch, so a queued request uses the id current at
			// replay time, not the id from when it arrived.
			ReferralV4Response<ReferralV4GetStatusResult> result = api.getStatus(ServiceMediator.getSessionId());
			ReferralV4ResponseEvent responseEvent = new ReferralV4GetStatusResponseEvent(requestEvent);
			responseEvent.response = result;
			mEventProcessor.post(responseEvent);
		}
		else if(event instanceof ReferralV4SendInviteRequestEvent)
		{
			ReferralV4SendInviteRequestEvent requestEvent = (ReferralV4SendInviteRequestEvent)event;
			// The invite payload from the request is sent together with the current session id.
			ReferralV4Response<ReferralV4SendInviteResult> result = api.sendInvite(requestEvent.payload, ServiceMediator.getSessionId());
			ReferralV4ResponseEvent responseEvent = new ReferralV4SendInviteResponseEvent(requestEvent);
			responseEvent.response = result;
			mEventProcessor.post(responseEvent);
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
	 * StartClientResponseEvent is registered so that a client that could not be built at
	 * initialization can be retried.
	 */
	@Override
	protected List<Class<? extends BaseEvent>> registerEvents()
	{
		List<Class<? extends BaseEvent>> ret = new ArrayList<>();
		ret.add(StartClientResponseEvent.class);
		ret.add(ReferralV4GetStatusRequestEvent.class);
		ret.add(ReferralV4SendInviteRequestEvent.class);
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
