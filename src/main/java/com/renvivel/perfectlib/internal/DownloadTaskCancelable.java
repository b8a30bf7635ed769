/*
 * Gathers download handles and Rx disposables so that one cancel() disposes them all through a
 * shared CompositeDisposable. Each added handle is wrapped as a disposable that cancels it. The
 * handle is also kept in a set so isCanceled can look at the handle's own state. The NOP instance
 * ignores every add and cancel and never reports canceled.
 */
package com.renvivel.perfectlib.internal;

import com.renvivel.common.network.DownloadHandle;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.Cancelable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class DownloadTaskCancelable implements Cancelable {
    /**
     * Shared no-op instance for callers that need a Cancelable which does nothing.
     */
    public static final DownloadTaskCancelable NOP = new DownloadTaskCancelable(true, "NOP");
    private final boolean nop;
    /**
     * Also serves as the lock that guards downloadHandles.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final String name;
    private final Collection<DownloadHandle> downloadHandles = new HashSet<>();

    public DownloadTaskCancelable(final String name) {
        this(false, name);
    }

    private DownloadTaskCancelable(final boolean nop, final String name) {
        this.nop = nop;
        this.name = name;
    }

    private boolean isDisposed() {
        // The NOP instance never counts as disposed.
        return nop ? false : disposables.isDisposed();
    }

    public static Disposable toDisposable(final DownloadHandle downloadHandle) {
        return Disposables.fromRunnable(() -> {
            Log.d("DownloadTaskCancelable", "[toDisposable] cancel handle=" + downloadHandle);
            downloadHandle.cancel();
            Log.d("DownloadTaskCancelable",
                    "[toDisposable] cancel handle=" + downloadHandle + "handle.isCancelled()=" + downloadHandle.isCancelled());
        });
    }

    public void addDisposables(final Disposable... disposables) {
        addDisposables(Arrays.asList(disposables));
    }

    public void addDownloadHandles(final List<DownloadHandle> handles) {
        if (nop) {
            return;
        }

        Log.d("DownloadTaskCancelable", "[addDownloadHandle] add " + handles.size() + " handles");

        // A handle is remembered only if cancel() has not run yet. Its wrapper is still added
        // below, and a disposed CompositeDisposable disposes anything added later right away, so a
        // handle added after cancel() is canceled at once.
        synchronized (disposables) {
            if (!isDisposed()) {
                downloadHandles.addAll(handles);
            }
        }

        for (final DownloadHandle handle : handles) {
            disposables.add(toDisposable(handle));
        }
    }

    /**
     * Disposables added after cancel() are disposed immediately by the composite rather than kept.
     */
    public void addDisposables(final List<Disposable> disposables) {
        if (nop) {
            return;
        }

        Log.d("DownloadTaskCancelable", "[addDisposables] add " + disposables.size() + " disposables");

        for (final Disposable disposable : disposables) {
            this.disposables.add(disposable);
        }
    }

    @Override
    public void cancel() {
        if (nop) {
            return;
        }

        // Disposing the composite runs each handle wrapper, which calls that handle's cancel().
        disposables.dispose();
    }

    @Override
    public boolean isCanceled() {
        if (nop) {
            return false;
        }

        // Returns false until cancel() has run. After that it returns true when no handles were
        // tracked, or when at least one tracked handle reports itself cancelled.
        if (isDisposed()) {
            synchronized (disposables) {
                if (downloadHandles.isEmpty()) {
                    return true;
                }

                for (final DownloadHandle handle : downloadHandles) {
                    if (handle.isCancelled()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public void throwIfCanceled() {
        if (nop) {
            return;
        }

        // Looks only at the dispose state, not at handle state, and throws SkipCallbackException
        // once cancel() has run.
        if (isDisposed()) {
            throw new SkipCallbackException("Cancelable had been canceled.");
        }
    }

    @Override
    public String toString() {
        return "DownloadTaskCancelable name:" + name;
    }
}
