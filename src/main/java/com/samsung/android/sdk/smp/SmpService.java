/*
 * Rebuilds an STask from each delivered intent's extras and hands it to STaskHandler with the
 * application context. As an IntentService, it handles intents one at a time on a worker thread.
 */
package com.samsung.android.sdk.smp;

import android.app.IntentService;
import android.content.Intent;

import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.taskhandler.STaskHandler;

public class SmpService extends IntentService {
  public SmpService() {
    super("SmpService");
  }

  public final void onHandleIntent(Intent intent) {
    // An intent without extras has no task to rebuild, so it is skipped.
    if (intent != null && intent.getExtras() != null) {
      STask task = STask.fromBundle(intent.getExtras());
      STaskHandler.handle(this.getApplicationContext(), task);
    }

  }
}
