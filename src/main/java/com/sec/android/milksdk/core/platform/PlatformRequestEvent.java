package com.sec.android.milksdk.core.platform;

/**
 * A request to a platform part (a promotion submission) on the bus, with its own transaction id.
 */
public class PlatformRequestEvent extends BaseRequestEvent {
}
