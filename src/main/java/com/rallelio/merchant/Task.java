/*
 * Base for background units of work: run calls execute, then passes the result to the listener's
 * onTaskComplete or any thrown Exception to onTaskError. With a null listener, both the result and
 * the exception are dropped.
 */
package com.rallelio.merchant;

import com.rallelio.merchant.exception.ButtonNetworkException;

abstract class Task<T> implements Runnable {
    private final Listener listener;

    Task(final Listener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            final T result = execute();
            if (listener != null) {
                listener.onTaskComplete(result);
            }
        } catch (final Exception e) {
            if (listener != null) {
                listener.onTaskError(e);
            }
        }
    }

    abstract T execute() throws ButtonNetworkException, InterruptedException;

    interface Listener<T> {
        void onTaskComplete(T result);

        void onTaskError(Throwable error);
    }
}
