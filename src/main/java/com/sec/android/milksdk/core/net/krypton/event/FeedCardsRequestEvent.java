/*
 * Request event for feed cards, with two refresh flags and a feed input prepared for each
 * instance.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.FeedInput;
import com.samsung.ecomm.api.krypton.targeting.TargetingInfoAttributes;
import com.sec.android.milksdk.core.util.AppVersionUtil;

import config.ConfigHolder;

public class FeedCardsRequestEvent extends KryptonModifierRequestEvent implements TargetingInfoAttributes {

    public boolean forceRefresh;
    public boolean clearESCache;
    /**
     * Built anew for each event from the ConfigHolder locale and the app version. This runs after
     * the superclass constructors, so input is still null while KryptonRequestEvent registers the
     * object.
     */
    public FeedInput input = new FeedInput(ConfigHolder.getInstance().getLocale(), AppVersionUtil.getAppVersion());

    /**
     * Turns on processInjection, which KryptonModifierRequestEvent leaves false.
     */
    public FeedCardsRequestEvent() {
        processInjection = true;
    }
}
