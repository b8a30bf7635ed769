package com.renvivel.perfectlib.ymk.utility.networkcache;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;

import io.reactivex.Single;

import java.util.Objects;

/**
 * Builders of the SDK's server requests: build() gives a Single that sends the request through the
 * SDK's network task manager (after its init request) and emits the parsed answer.
 */
public final class Factory {
    private Factory() {
    }

    public abstract static class Builder<T> {
        private NetworkTaskManager.TaskPriority priority = NetworkTaskManager.TaskPriority.NORMAL;

        public Builder<T> setPriority(NetworkTaskManager.TaskPriority priority) {
            this.priority = Objects.requireNonNull(priority);
            return this;
        }

        public abstract Single<T> build();

        /**
         * Emits the converted body; the request runs on the subscribing thread's subscription.
         */
        @SuppressWarnings("unchecked")
        protected final <R> Single<R> buildNetworkSingle(RequestTask.Builder<R> request) {
            return request.setPriority(priority).start(NetworkTaskManagerHolder.get(), null);
        }

        /**
         * Emits the converted body with the HTTP status of the answer: for builders of a
         * RequestTask.Response.
         */
        @SuppressWarnings("unchecked")
        protected final Single<T> buildNetworkSingleWithResponseWrapper(RequestTask.Builder<?> request) {
            return request.setPriority(priority).startWithResponseWrapper(NetworkTaskManagerHolder.get(), null);
        }
    }
}
