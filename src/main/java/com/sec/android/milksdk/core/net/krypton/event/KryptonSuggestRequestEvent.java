/*
 * Request event that holds the text to fetch search suggestions for. It extends the plain base
 * request, not the Krypton one.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;

public class KryptonSuggestRequestEvent extends BaseRequestEvent {

    public String searchText;

    public KryptonSuggestRequestEvent(String searchText) {
        this.searchText = searchText;
    }
}
