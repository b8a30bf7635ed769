/*
 * Builds the request for StoreItemListBuilder. Each get() creates a new HttpRequest to the generic
 * store-item-list endpoint and adds header infos, the builder's content version and type, and the
 * country. The messagedigest parameter is added only when the builder's digest is neither null nor
 * empty, so a builder created without a digest sends no messagedigest.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import android.text.TextUtils;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class StoreItemListRequestProvider implements HttpRequestProvider {
    final private NetworkCacheRequests.StoreItemListBuilder builder;

    private StoreItemListRequestProvider(final NetworkCacheRequests.StoreItemListBuilder builder) {
        this.builder = builder;
    }

    public static HttpRequestProvider create(final NetworkCacheRequests.StoreItemListBuilder builder) {
        return new StoreItemListRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getGenericStoreItemList());

        NetworkManager.appendHeaderInfos(httpRequest);

        httpRequest.addPara("contentver", builder.contentVersion);

        httpRequest.addPara("type", builder.type);

        SettingHelper.setupCountry(httpRequest, "country");

        if (!TextUtils.isEmpty(builder.messageDigest)) {
            httpRequest.addPara("messagedigest", builder.messageDigest);
        }

        return httpRequest;
    }
}
