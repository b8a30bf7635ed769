/*
 * Bare event with no fields, so its type alone signals a feed card refresh.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.platform.BaseEvent;

public class FeedCardRefreshRequestEvent extends BaseEvent {
}
