/*
 * Builds the request for TagBuilder. Each get() makes a new HttpRequest to the generic tag
 * endpoint and adds header infos, the country and then the builder's type. A messagedigest
 * parameter follows only when the builder holds a non-empty digest; null and empty digests both
 * leave it out.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import android.text.TextUtils;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class TagRequestProvider implements HttpRequestProvider {
    final private NetworkCacheRequests.TagBuilder builder;

    private TagRequestProvider(final NetworkCacheRequests.TagBuilder builder) {
        this.builder = builder;
    }

    public static HttpRequestProvider create(final NetworkCacheRequests.TagBuilder builder) {
        return new TagRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getGenericTag());

        NetworkManager.appendHeaderInfos(httpRequest);

        SettingHelper.setupCountry(httpRequest, "country");

        httpRequest.addPara("type", builder.type);

        if (!TextUtils.isEmpty(builder.messageDigest)) {
            httpRequest.addPara("messagedigest", builder.messageDigest);
        }

        return httpRequest;
    }

}
