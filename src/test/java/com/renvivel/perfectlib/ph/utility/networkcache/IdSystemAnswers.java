/*
 * Fetches ID-system data for a list of ids and blocks until the converted TemplateContainer
 * arrives. It builds the request from the same provider, appender and converter that the network
 * cache's ID-system request uses, but starts it on whichever task manager the caller passes.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.HttpRequestProviderAppender;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Asks the ID-system data of ids as IdSystemDataBuilder does, on the given task manager. */
public final class IdSystemAnswers {
    private IdSystemAnswers() {
    }

    /**
     * Waits at most 30 seconds. A timeout, a failed request or a converter error is rethrown by
     * blockingGet, so the caller never gets a partial result.
     */
    public static TemplateHelper.TemplateContainer ask(NetworkTaskManager manager, List<String> ids) {
        return (TemplateHelper.TemplateContainer) new RequestTask.Builder<TemplateHelper.TemplateContainer>(new HttpRequestProviderAppender(
                IdSystemDataRequestProvider.create(new NetworkCacheRequests.IdSystemDataBuilder(ids))),
                IdSystemDataResponseConverter.create())
                .start(manager, null).timeout(30, TimeUnit.SECONDS).blockingGet();
    }
}
