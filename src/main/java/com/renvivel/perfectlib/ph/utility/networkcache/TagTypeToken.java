/*
 * Subclasses Gson's TypeToken so the converter in TagBuilder.build parses tag responses as
 * TagResponse.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.tagging.TagResponse;
import com.google.gson.reflect.TypeToken;

class TagTypeToken extends TypeToken<TagResponse> {
    private NetworkCacheRequests.TagBuilder builder;

    TagTypeToken(final NetworkCacheRequests.TagBuilder builder) {
        this.builder = builder;
    }
}
