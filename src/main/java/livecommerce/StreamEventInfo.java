package livecommerce;

import com.sec.android.milksdk.core.net.finance.model.LiveCommerceSkuDetails;

import java.util.List;

import util.StringUtils2;

/**
 * The live commerce event a shop page shows: its id and title, how many streams it has, whether
 * its chat is on, and the skus it sells.
 */
public class StreamEventInfo {
    public String eventId;
    public String title;
    public long numStreams;
    public boolean chatEnabled;
    public List<LiveCommerceSkuDetails> skus;

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    /** Whether the other info is of this event (the same id). */
    public boolean isSameEvent(StreamEventInfo other) {
        return other != null && eventId != null && eventId.equals(other.eventId);
    }

    /** The title the event gives the sku (matched by pid or sku, ignoring case), or null. */
    public String findSkuName(String sku) {
        if (skus == null || StringUtils2.isEmpty(sku)) {
            return null;
        }
        for (LiveCommerceSkuDetails details : skus) {
            if (details != null && (sku.equalsIgnoreCase(details.pid) || sku.equalsIgnoreCase(details.sku))) {
                return details.title;
            }
        }
        return null;
    }
}
