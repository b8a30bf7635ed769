/*
 * An event named MCSDK_Tryout for one feature, which records the page type under the "page" key
 * when constructed and writes version "12" under "ver" when putVersion is called.
 */
package com.renvivel.perfectlib.ph.clflurry;

import com.renvivel.perfectlib.ymk.model.YMKFeatures$EventFeature;

import java.util.Map;

public final class TryoutEvent extends ApplyFeatureEvent {

    public TryoutEvent(final YMKFeatures$EventFeature eventFeature, final PageType pageType) {
        super("MCSDK_Tryout", eventFeature);
        pageType.addPage(mParams);
    }

    @Override final void putVersion() {
        ensureParams();
        mParams.put("ver", "12");
    }

    public static enum PageType {
        LIVE_CAM("livecam"),
        PHOTO_EDITING("photo_editing");
        private final String pageName;

        private PageType(final String pageName) {
            this.pageName = pageName;
        }

        final void addPage(final Map params) {
            // Replaces any page entry already in the map.
            params.put("page", pageName);
        }
    }
}
