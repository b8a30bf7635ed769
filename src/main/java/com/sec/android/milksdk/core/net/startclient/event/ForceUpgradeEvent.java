/*
 * Marker event with no data beyond what BaseEvent supplies.
 */
package com.sec.android.milksdk.core.net.startclient.event;

import com.sec.android.milksdk.core.platform.BaseEvent;

public class ForceUpgradeEvent extends BaseEvent {

}
