/*
 * Builds the HTTP request for SkuStoreItemByGuidBuilder. Each get() call creates a fresh
 * HttpRequest to the generic store-item-by-guid endpoint and adds header infos, a fixed
 * contentver, the BACKGROUND feature type, the builder's guids and then the country. The guids are
 * read from the builder at call time, so the request reflects the collection's contents when get()
 * runs.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.requests.RequestUrlHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class SkuStoreItemRequestProvider implements HttpRequestProvider {
    final private NetworkCacheRequests.SkuStoreItemByGuidBuilder builder;

    private SkuStoreItemRequestProvider(final NetworkCacheRequests.SkuStoreItemByGuidBuilder builder) {
        this.builder = builder;
    }

    public static HttpRequestProvider create(final NetworkCacheRequests.SkuStoreItemByGuidBuilder builder) {
        return new SkuStoreItemRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getGenericStoreItemByGuid());

        NetworkManager.appendHeaderInfos(httpRequest);

        httpRequest.addPara("contentver", "44.0");

        httpRequest.addPara("type", SkuBeautyMode.FeatureType.BACKGROUND.toString());

        httpRequest.addPara("guids", RequestUrlHelper.getQueryString(builder.guids));

        SettingHelper.setupCountry(httpRequest, "country");

        return httpRequest;
    }
}
