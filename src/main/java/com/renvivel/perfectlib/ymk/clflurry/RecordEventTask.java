/*
 * Runnable that delivers one event: it blocks until CLFlurryAgentHelper's initialization future
 * completes, stops if the helper reports disabled, then stamps the SDK version into the map, logs,
 * and hands name, parameters and count to UmaAgent.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.kernelctrl.TestConfigHelper;

import java.util.Map;

final class RecordEventTask implements Runnable {
    private Map params;
    private BaseEvent event;

    RecordEventTask(Map map, BaseEvent baseEvent) {
        params = map;
        event = baseEvent;
    }

    @Override
    public final void run() {
        MoreFutures.getUninterruptibly(CLFlurryAgentHelper.initFuture);
        if (CLFlurryAgentHelper.isDisabled()) {
            return;
        }
        params.put("sdk_version", "5.13.1.95112008");
        Log.d("CLFlurryAgentHelper", "recordEvent (UMA) name=" + event.getNameWithPrefix() + ", Parameters is " + params + ", Count: " + event.getCount());
        com.renvivel.uma.UmaAgent.recordEvent(event.getNameWithPrefix(), params, event.getCount());
        // Flushes after every event when mcsdk.ini sets ALWAYS_FLUSH_COUNTLY or the debug flag is
        // on.
        if (TestConfigHelper.getInstance().isAlwaysFlushCountly() || com.renvivel.perfectlib.internal.DebugConfig.instance.flushCountly) {
            com.renvivel.uma.UmaAgent.flush();
        }
    }
}
