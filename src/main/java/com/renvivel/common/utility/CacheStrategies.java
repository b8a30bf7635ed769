package com.renvivel.common.utility;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class CacheStrategies {

	public static <Result, NetworkResponse> Single<Result> requestAlwaysNetwork(
			final CacheHandler<Result, NetworkResponse> handler, final Single<NetworkResponse> network) {

		// Subscription, and so the network call, starts on the io scheduler rather than on the
		// caller's thread.
		return Single.create(new AlwaysNetworkOnSubscribe(network, handler)).subscribeOn(Schedulers.io());
	}

	/**
	 * Called once per successful network response; its result or thrown exception ends the
	 * returned Single.
	 */
	public interface CacheHandler<Result, NetworkResponse> {
		/**
		 * 1. Write NetworkResponse to cache. (works in worker thread)
		 * 2.1. If success: returns the data in Result type
		 * 2.2. If failure: throws an exception, which is passed to the subscriber as an error
		 *
		 * @param networkData the data fetched from network (not nullable)
		 * @return the data in Result type. The result will be passed to subscriber.
		 */
		Result updateCache(final NetworkResponse networkData);
	}
}
