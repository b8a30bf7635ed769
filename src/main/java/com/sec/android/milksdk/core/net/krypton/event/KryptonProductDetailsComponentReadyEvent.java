/*
 * Event with no data, used only as a signal. Its constructor does nothing.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.platform.BaseEvent;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonProductDetailsComponentReadyEvent extends BaseEvent {

    public KryptonProductDetailsComponentReadyEvent() {
    }
}
