/*
 * Decides whether the jewelry look list needs refreshing, as a Callable that yields a Single of
 * Boolean. A changed language setting answers true at once, with no request sent. Otherwise the
 * list request is built with the stored message digest, and any response code other than 304 (not
 * modified) means an update is needed.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.hc.preferences.JewelryLookHandlerPreferences;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import io.reactivex.Single;

import java.util.concurrent.Callable;

final class JewelryLookHandler$$Lambda$1 implements Callable {
    private static final JewelryLookHandler$$Lambda$1 instance;

    private JewelryLookHandler$$Lambda$1() {
    }

    static {
        instance = new JewelryLookHandler$$Lambda$1();
    }

    public static Callable get$Lambda() {
        return instance;
    }

    @Override
    public final Object call() {
        if (SettingHelper.isJewelryLookLanguageChanged()) {
            return Single.just(true);
        }
        final String messageDigest = JewelryLookHandlerPreferences.getMessageDigest();
        final NetworkCacheRequests.JewelryLookListBuilder builder =
                new NetworkCacheRequests.JewelryLookListBuilder(messageDigest);
        return builder.build().flatMap(response -> Single.just(response.getResponseCode() != 304));
    }
}
