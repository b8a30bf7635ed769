package com.sec.android.milksdk.core.platform;

/**
 * An event that a platform part (krypton feeds) posts on the bus without a request to answer.
 */
public class PlatformEvent extends BaseEvent {
}
