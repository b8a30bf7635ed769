/*
 * All work goes through one pool whose queue orders Jobs by request priority and then by creation.
 * start() registers the request under the requests lock and hooks a listener on its future. It
 * then queues split(), which measures the file, sizes it on disk, creates its DownloadTask2s and
 * submits each one. runTask() runs one task, and the task that finds every sibling finished sets
 * the future. The listener unregisters the request when the future completes and cancels its tasks
 * when it was cancelled. resume() resubmits cancelled tasks of a request still held by the caller.
 */
package com.renvivel.common.downloader;

import android.os.Process;

import com.renvivel.common.utility.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs the requests of one Downloader. A request first asks the server for the file's length; a file longer
 * than one block, on a server that serves byte ranges, is fetched as one ranged task per block, the tasks in
 * parallel; any other file as one task. The request's future gets the file when every task is done, or the
 * first failure; cancelling the future stops its tasks.
 */
final class DownloadManager {
    /**
     * Sentinel meaning the job leaves the thread priority as it finds it.
     */
    private static final int NO_THREAD_PRIORITY = Integer.MAX_VALUE;

    private final ThreadPoolExecutor executor;
    private final List<DownloadRequest> requests = new ArrayList<>();
    private final AtomicLong sequence = new AtomicLong();

    DownloadManager(int threads, ThreadFactory threadFactory) {
        // Core and maximum sizes are equal and the priority queue is unbounded, so the pool never
        // grows past threads and never rejects work. Every queued item must be a Job, since the
        // queue compares them.
        executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), threadFactory);
        // Even core threads end after 30 idle seconds.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * A queued piece of work: FOREGROUND before BACKGROUND, then first come first served.
     */
    private final class Job implements Runnable, Comparable<Job> {
        private final DownloadRequest request;
        private final Runnable work;
        /**
         * Taken at construction, so among equal priorities the job created first runs first: jobs
         * 5 and 7 of the same priority run 5, then 7.
         */
        private final long order = sequence.incrementAndGet();

        Job(DownloadRequest request, Runnable work) {
            this.request = request;
            this.work = work;
        }

        @Override
        public int compareTo(Job other) {
            // Compares the requests' priority values first, and falls back to creation order only
            // on a tie.
            final int byPriority = request.priority.compareTo(other.request.priority);
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }

        @Override
        public void run() {
            final int tid = Process.myTid();
            // Saved so the pooled thread returns to its old priority afterwards. Without it, one
            // request's priority would carry over to the next job on that thread.
            final int before = Process.getThreadPriority(tid);
            if (request.threadPriority != NO_THREAD_PRIORITY) {
                Process.setThreadPriority(request.threadPriority);
            }
            try {
                work.run();
            } finally {
                Process.setThreadPriority(before);
            }
        }
    }

    void start(DownloadRequest request) {
        Objects.requireNonNull(request.uri, "uri == null");
        Objects.requireNonNull(request.file, "file == null");
        synchronized (requests) {
            requests.add(request);
        }
        // Runnable::run runs the listener on whichever thread completes the future.
        request.future.addListener(() -> {
            synchronized (requests) {
                requests.remove(request);
            }
            // Only cancellation stops the tasks here. A failure already cancels them in runTask.
            if (request.future.isCancelled()) {
                for (DownloadTask2 task : request.tasks) {
                    task.cancel();
                }
            }
        }, Runnable::run);
        // Splitting also runs on the pool at the request's priority, so the HEAD request stays off
        // the caller's thread.
        executor.execute(new Job(request, () -> split(request)));
    }

    /**
     * Starts again the tasks of the request that were stopped, each from where it stopped.
     */
    void resume(DownloadRequest request) {
        for (DownloadTask2 task : request.tasks) {
            if (task.isCancelled()) {
                // Each cancelled task is swapped for its resumed copy at the same index, then
                // submitted.
                final DownloadTask2 resumed = DownloadTask2.resume(task, task.config);
                request.tasks.set(request.tasks.indexOf(task), resumed);
                submit(request, resumed);
            }
        }
    }

    Collection getTasks(Object groupId) {
        final List<DownloadTask2> found = new ArrayList<>();
        synchronized (requests) {
            for (DownloadRequest request : requests) {
                // Objects.equals lets a null groupId match requests with a null tag. The result is
                // a copy taken under the lock.
                if (Objects.equals(request.tag, groupId)) {
                    found.addAll(request.tasks);
                }
            }
        }
        return found;
    }

    void cancelTasks(Collection tasks) {
        if (tasks == null) {
            return;
        }
        for (Object task : tasks) {
            ((Task) task).cancel();
        }
    }

    private void split(DownloadRequest request) {
        // The request was cancelled or failed before this job ran.
        if (request.future.isDone()) {
            return;
        }
        try {
            // -1 means unranged or unknown. That is never above blockSize, so it takes the
            // single-task branch.
            final int length = rangedLength(request);
            final Task.TaskConfig config = new Task.TaskConfig(request, request.uri, request.file);
            final File parent = request.file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            final List<DownloadTask2> tasks = new ArrayList<>();
            // With blockSize 524,288, a length of 1,200,000 gives (1,200,000 + 524,287) / 524,288
            // = 3 parts. A length of exactly 524,288 stays one task.
            if (length > DownloadConfig.blockSize) {
                try (RandomAccessFile out = new RandomAccessFile(request.file, "rw")) {
                    // Sizes the file up front so each ranged part can write at its own offset.
                    out.setLength(length);
                }
                final int parts = (length + DownloadConfig.blockSize - 1) / DownloadConfig.blockSize;
                for (int i = 0; i < parts; i++) {
                    final DownloadTask2 task = new DownloadTask2(config, request.retries);
                    task.setPartRange(i, length, parts);
                    tasks.add(task);
                }
            } else {
                try (RandomAccessFile out = new RandomAccessFile(request.file, "rw")) {
                    // Truncates whatever the file held, for the single task that writes it from
                    // the start.
                    out.setLength(0);
                }
                tasks.add(new DownloadTask2(config, request.retries));
            }
            // Tasks join the request before any runs, so the cancel listener and the completion
            // check see all of them.
            request.tasks.addAll(tasks);
            for (DownloadTask2 task : tasks) {
                submit(request, task);
            }
        } catch (Throwable e) {
            // Any failure here, file errors included, fails the whole request.
            request.future.setException(e);
        }
    }

    private void submit(DownloadRequest request, DownloadTask2 task) {
        executor.execute(new Job(request, () -> runTask(request, task)));
    }

    private void runTask(DownloadRequest request, DownloadTask2 task) {
        if (request.future.isDone()) {
            return;
        }
        if (request.partStartListener != null) {
            request.partStartListener.set(null);
        }
        try {
            task.execute();
        } catch (StopException stopped) {
            // cancelled: the request either was cancelled too, or resumes the task when started again
            return;
        } catch (Throwable e) {
            Log.w("DownloadManager", "download failed. uri=" + request.uri, e);
            // One failed part cancels its siblings and fails the request.
            for (DownloadTask2 other : request.tasks) {
                other.cancel();
            }
            request.future.setException(e);
            return;
        }
        task.setProgress(1);
        // A task that is not finished or is cancelled means another task will complete the request
        // later.
        for (DownloadTask2 each : request.tasks) {
            if (each.getProgress() < 1 || each.isCancelled()) {
                return;
            }
        }
        request.future.set(request.file);
    }

    /**
     * The length of the file when the server serves byte ranges of it, else -1.
     */
    private static int rangedLength(DownloadRequest request) {
        HttpURLConnection http = null;
        try {
            http = (HttpURLConnection) request.uri.toURL().openConnection();
            // HEAD fetches only the headers, enough to read the length and the range support.
            http.setRequestMethod("HEAD");
            http.setRequestProperty("User-Agent", "Mozilla/5.0");
            http.setConnectTimeout(DownloadConfig.instance.getConnectTimeout());
            http.setReadTimeout(DownloadConfig.instance.getReadTimeout());
            // Ranges are used only on a 200 answer whose Accept-Ranges is "bytes", matched
            // case-insensitively.
            if (http.getResponseCode() != HttpURLConnection.HTTP_OK
                    || !"bytes".equalsIgnoreCase(http.getHeaderField("Accept-Ranges"))) {
                return -1;
            }
            // getContentLength gives -1 when the length is missing or does not fit an int.
            return http.getContentLength();
        } catch (IOException e) {
            // An I/O failure is logged and treated as unranged, so the file is still tried as one
            // task.
            Log.d("DownloadManager", "[rangedLength] no length for " + request.uri, e);
            return -1;
        } finally {
            if (http != null) {
                http.disconnect();
            }
        }
    }
}
