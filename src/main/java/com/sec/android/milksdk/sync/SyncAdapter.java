package com.sec.android.milksdk.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogSyncRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPricingSyncRequestEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import logging.Logger2;

/**
 * The app's sync: when the system runs it, the SDK is asked (on its bus) to sync the catalog and
 * the prices. A sync before the SDK has its context is skipped and counted as a soft error, so the
 * system tries again.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    private static final String TAG = "SyncAdapter";

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider,
            SyncResult syncResult) {
        Logger2.log(TAG, "onPerformSync " + authority);
        if (!EventBusHolder.isInitialized()) {
            syncResult.stats.numIoExceptions++;
            return;
        }
        EventBusHolder.getInstance().getBus().post(new KryptonCatalogSyncRequestEvent());
        EventBusHolder.getInstance().getBus().post(new KryptonPricingSyncRequestEvent());
    }
}
