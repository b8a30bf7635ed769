package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.renvivel.common.network.FutureFactory;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.HttpRequestProviderAppender;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.PreferenceManager;

import java.util.concurrent.ExecutionException;

/**
 * The SDK's init request, which every other request waits for: it sends the API key and app parameters to
 * the init service and yields the InitResponse (the licences). A status other than 200 fails it with
 * AuthorizationFailedException. The answer is kept until reset(); a failed one is asked again next time.
 */
public final class InitDomainHandler implements FutureFactory<InitResponse> {
    private volatile boolean developerMode;
    private ListenableFuture<InitResponse> current;

    /** Kept in the kernel preferences, so that PerfectLib sees at the next start whether the mode changed. */
    public static void setPreviewMode(boolean isPreviewMode) {
        PreferenceManager.getInstance().setPreviewMode(isPreviewMode);
    }

    public void setDeveloperMode(boolean isDeveloperMode) {
        developerMode = isDeveloperMode;
    }

    public synchronized void reset() {
        current = null;
    }

    @Override
    public synchronized ListenableFuture createFuture(NetworkTaskManager.InitRequestHandler handler) {
        if (current != null && !failed(current)) {
            return current;
        }
        final RequestTask task = new RequestTask.Builder<InitResponse>(new HttpRequestProviderAppender(this::createRequest),
                new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, com.google.gson.reflect.TypeToken.get(InitResponse.class)))
                .setPriority(NetworkTaskManager.TaskPriority.HIGH)
                .build();
        final ListenableFuture<RequestTask.Response<InitResponse>> response = handler.initFuture(task);
        current = Futures.transform(response, r -> {
            if (r.getResponseCode() != 200) {
                throw new AuthorizationFailedException(r.getResponseCode());
            }
            return r.getResult();
        }, MoreExecutors.directExecutor());
        return current;
    }

    private HttpRequest createRequest() {
        final HttpRequest request = new HttpRequest(NetworkManager.Uris.getInit());
        NetworkManager.appendHeaderInfos(request);
        request.addPara("developermode", developerMode);
        request.addPara("previewmode", PreferenceManager.getInstance().isPreviewMode());
        return request;
    }

    private static boolean failed(ListenableFuture<?> future) {
        if (!future.isDone()) {
            return false;
        }
        try {
            Futures.getDone(future);
            return false;
        } catch (ExecutionException | RuntimeException e) {
            return true;
        }
    }
}
