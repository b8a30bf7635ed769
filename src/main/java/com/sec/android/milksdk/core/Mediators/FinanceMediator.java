/*
 * Stores the latest FinanceContentEvent from the bus in mLast and passes it to listeners by
 * posting to the main looper, so onFinanceLoaded always runs on the main thread, whichever thread
 * called handleEvent or addListener. handleEvent writes mLast before it posts, and addListener
 * reads mLast only after the listener is in the list, so a listener added while content is
 * arriving is not skipped.
 */
package com.sec.android.milksdk.core.Mediators;

import android.os.Handler;
import android.os.Looper;

import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import finance.FinanceContentEvent;

/**
 * Hands the finance content that arrives on the bus to its listeners on the main thread; a
 * listener added later gets the last content at once.
 */
public class FinanceMediator extends BaseMediator {

    public interface FinanceListener {
        void onFinanceLoaded(FinanceContentEvent event);
    }

    /**
     * Copy-on-write, so listeners can be added from any thread while the main thread is iterating.
     * Each loop walks a snapshot of the list.
     */
    private final List<FinanceListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so addListener on another thread sees the most recent content that handleEvent
     * stored.
     */
    private volatile FinanceContentEvent mLast;

    public FinanceMediator() {
        super("FinanceMediator");
    }

    public void addListener(FinanceListener listener) {
        // Because the listener is added before mLast is read, content that arrives at the same
        // moment reaches it either through this post or through handleEvent's loop.
        mListeners.add(listener);
        FinanceContentEvent last = mLast;
        if (last != null) {
            mMainHandler.post(() -> listener.onFinanceLoaded(last));
        }
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        if (event instanceof FinanceContentEvent) {
            FinanceContentEvent content = (FinanceContentEvent) event;
            // Must be set before the post, so a listener added from now on is handed this content.
            mLast = content;
            mMainHandler.post(() -> {
                // The list is read when the posted task runs, not when it was posted, so a
                // listener added in between is also told.
                for (FinanceListener listener : mListeners) {
                    listener.onFinanceLoaded(content);
                }
            });
        }
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        return Collections.singletonList(FinanceContentEvent.class);
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }

    @Override
    protected String getProperty(String key) {
        return null;
    }
}
