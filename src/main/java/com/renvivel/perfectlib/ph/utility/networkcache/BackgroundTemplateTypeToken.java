package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background.TemplateListResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries TemplateListResponse as a runtime type for the Gson converter of BackgroundTemplateBuilder.
 */
class BackgroundTemplateTypeToken extends TypeToken<TemplateListResponse> {
    private NetworkCacheRequests.BackgroundTemplateBuilder builder;

    BackgroundTemplateTypeToken(final NetworkCacheRequests.BackgroundTemplateBuilder builder) {
        this.builder = builder;
    }
}
