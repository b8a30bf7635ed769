/*
 * Decorator over another HttpRequestProvider. Each get() takes the delegate's request and fills in
 * platform, product, version and versiontype from YmkGlobals.appInfo, but only where the request
 * lacks them, then adds an aid parameter from AidUtils. The delegate's request is used directly,
 * so it must not be null.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager;

import com.renvivel.common.PfCommons;
import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.YmkGlobals;
import com.renvivel.uma.AidUtils;

public final class HttpRequestProviderAppender implements HttpRequestProvider {
    public final HttpRequestProvider delegate;

    public HttpRequestProviderAppender(HttpRequestProvider httpRequestProvider) {
        this.delegate = httpRequestProvider;
    }

    @Override
    public final HttpRequest get() {
        HttpRequest httpRequest = this.delegate.get();
        if (!httpRequest.hasParam("platform")) {
            httpRequest.addPara("platform", YmkGlobals.appInfo.platform);
        }
        if (!httpRequest.hasParam("product")) {
            httpRequest.addPara("product", YmkGlobals.appInfo.product);
        }
        if (!httpRequest.hasParam("version")) {
            httpRequest.addPara("version", YmkGlobals.appInfo.version);
        }
        if (!httpRequest.hasParam("versiontype")) {
            httpRequest.addPara("versiontype", YmkGlobals.appInfo.versionType);
        }
        // Unlike the four parameters above, aid has no hasParam check, so addPara is called for it
        // even when the request already carries one.
        httpRequest.addPara("aid", AidUtils.getAid(PfCommons.getApplicationContext(), false));
        return httpRequest;
    }
}
