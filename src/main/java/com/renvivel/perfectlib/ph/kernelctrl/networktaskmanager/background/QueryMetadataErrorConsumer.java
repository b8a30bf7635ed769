/*
 * Logs a failed metadata query, under the downloader's tag, with the guid that was asked for.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

/**
 * Logs a failed metadata query; the error still reaches the subscriber.
 */
final class QueryMetadataErrorConsumer implements Consumer<Throwable> {
    private final String guid;

    private QueryMetadataErrorConsumer(String guid) {
        this.guid = guid;
    }

    public static Consumer<Throwable> create(String guid) {
        return new QueryMetadataErrorConsumer(guid);
    }

    @Override
    public final void accept(Throwable e) {
        // The throwable is passed along with the message, so the cause is logged too.
        Log.e(BackgroundDownloader.TAG, "[queryMetadata] failed. guid=" + guid, e);
    }
}
