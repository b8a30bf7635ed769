/*
 * Owns two executors. A single background thread runs unzip work and is exposed both as an RxJava
 * Single and as a ListenableFuture transform. A fixed-size pool is exposed as DOWNLOAD_SCHEDULER.
 */
package com.renvivel.perfectlib.ymk.utility;

import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.downloader.UnzipHelper;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Class for handling download of files and the following unzip
 */
public final class FileDownloader {
  /**
   * With one thread, unzip jobs run one at a time in submission order.
   */
  private static final Executor downloadExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory
      .withName(FileDownloader.class.getSimpleName()));

  /**
   * Static initializers run in textual order, so downloadExecutor must stay declared above this
   * line.
   */
  private static final Scheduler fileScheduler = Schedulers.from(downloadExecutor);

  /**
   * Nothing runs until subscription. The unzip then runs on the unzip thread and emits outDir.
   */
  public static Single<File> toUnzipSingle(final File zipFile, final File outDir) {
    return Single.fromCallable(UnzipCallable.create(zipFile, outDir)).subscribeOn(fileScheduler);
  }

  /**
   * Shares the same single thread, so future-based and Rx-based unzips queue behind each other.
   */
  public static ListenableFuture<File> transformToUnzipFuture(ListenableFuture<File> zip, final File outDir) {
    return UnzipHelper.transform(zip, outDir, downloadExecutor);
  }

  private static final Executor downloadPool;

  public static final Scheduler DOWNLOAD_SCHEDULER;

  private static final int cpuCount;
  private static final int maxThreads;
  private static final int poolSize;
  private static final long keepAliveTime = 30;
  private static final TimeUnit keepAliveTimeUnit;

  static {
    cpuCount = Runtime.getRuntime().availableProcessors();

    // Uses two threads per core minus one: 4 cores give 7 threads and 1 core gives 1.
    maxThreads = cpuCount * 2 - 1;

    poolSize = maxThreads;
    keepAliveTimeUnit = TimeUnit.SECONDS;

    LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    ThreadFactory threadFactory = NamedThreadFactory.withNameAndCounter("SkuAndLookDownloadExecutor#");

    // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows past
    // poolSize threads and further tasks wait in the queue.
    ThreadPoolExecutor pool = new ThreadPoolExecutor(poolSize, poolSize, keepAliveTime, keepAliveTimeUnit, workQueue,
        threadFactory);

    // Lets even core threads exit after 30 idle seconds.
    pool.allowCoreThreadTimeOut(true);

    downloadPool = pool;
    DOWNLOAD_SCHEDULER = Schedulers.from(downloadPool);
  }
}
