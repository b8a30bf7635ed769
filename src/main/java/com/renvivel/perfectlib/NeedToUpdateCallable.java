/*
 * Decides whether the nail look list needs a new sync and returns the answer as a Single of
 * Boolean. A changed language setting answers true without any request. Otherwise the list is
 * requested with the stored digest, and any response code other than 304 answers true. get()
 * returns one shared, stateless instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.hc.preferences.NailLookHandlerPreferences;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import io.reactivex.Single;

import java.util.concurrent.Callable;

final
class NeedToUpdateCallable implements Callable {

    private static final NeedToUpdateCallable INSTANCE = new NeedToUpdateCallable();

    private NeedToUpdateCallable() { }

    static Callable get() { return INSTANCE; }

    @Override
    public Object call() {
        {
            final boolean nailLookLanguageChanged = SettingHelper.isNailLookLanguageChanged();

            if (nailLookLanguageChanged) {
                return Single.just(true);

            } else {
                final String digest = NailLookHandlerPreferences.getMessageDigest();

                // Request errors are not caught here and pass on to the subscriber.
                return new NetworkCacheRequests.NailLookListBuilder(digest).build().flatMap(response -> {

                    // "304 Not Modified" means the look list has not changed
                    final boolean needToUpdate = !(response.getResponseCode() == 304);

                    return Single.just(needToUpdate);
                });
            }
        }
    }
}
