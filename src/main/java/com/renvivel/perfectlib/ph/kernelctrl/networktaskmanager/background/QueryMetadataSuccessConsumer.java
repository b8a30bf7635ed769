/*
 * Logs the guid and download URL of template metadata once the query succeeds.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

/**
 * Logs the template metadata the server gave.
 */
final class QueryMetadataSuccessConsumer implements Consumer<TemplateInfo> {
    /**
     * The guid that was asked for, kept only to label the log line. It is never compared with the
     * info's own guid.
     */
    private final String guid;

    private QueryMetadataSuccessConsumer(String guid) {
        this.guid = guid;
    }

    public static Consumer<TemplateInfo> create(String guid) {
        return new QueryMetadataSuccessConsumer(guid);
    }

    @Override
    public final void accept(TemplateInfo info) {
        Log.d(BackgroundDownloader.TAG, "[queryMetadata] succeeded. guid=" + guid + ", url=" + info.url);
    }
}
