/*
 * Downloads one makeup look with everything it depends on, and gives a handle whose future
 * resolves to the look's folder. MakeupDownloadBuilder collects the settings, picks a handle type
 * in build4 and starts it right away. A MakeupDownloadHandle runs a chain of futures: check the
 * fun sticker, get the template (parsed from metadata for a preload in background mode, or else
 * unzipped from a downloaded or given zip), fetch skus, components, thumbnails and backgrounds,
 * then commit the result to the database. The commit holds a lock shared with cancel, and a
 * failure at any stage deletes the temporary zip and, when files are kept, the folder. A
 * BatchDownloadHandle first asks the server for the look's metadata in groups of guids, then runs
 * a background-mode handle for the look and passes on its progress.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.guava.FluentFuture;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.io.IO;
import com.renvivel.common.network.BaseDownloadHandle;
import com.renvivel.common.network.DownloadHandle;
import com.renvivel.common.network.DownloadKey;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.network.DownloadStateMonitor;
import com.renvivel.common.network.DownloadTask;
import com.renvivel.common.network.DownloadTaskHelper;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ApplyEffectUtility;
import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.DownloadCacheStrategy;
import com.renvivel.perfectlib.SkuDataForProtocol;
import com.renvivel.perfectlib.exceptions.FunStickerNotFoundException;
import com.renvivel.perfectlib.exceptions.IdSystemDataNotFoundException;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.hc.database.ymk.downloadimage.DownloadImageDao;
import com.renvivel.perfectlib.hc.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.perfectlib.hc.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.DownloadImageHelper;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.look.LookContract;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfo;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupTemplateParser;
import com.renvivel.perfectlib.ph.database.ymk.makeupitem.ReferenceElementInfoDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background.BackgroundDownloader;
import com.renvivel.perfectlib.ph.template.PatternItem;
import com.renvivel.perfectlib.ph.template.ReferenceElementInfo;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadStateMonitors;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.DownloadPriority;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.utility.FileDownloader;
import com.google.common.base.Optional;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.DataFormatException;

/**
 * Perform download for Makeup
 */
public class MakeupDownloader
{
	/**
	 * One look download, started by start(). Its stages share downloadTask, progress and result,
	 * and all of them touch files below the folder given to the base class (getFile()).
	 */
	static class MakeupDownloadHandle extends BaseDownloadHandle
	{
		/**
		 * Static, so the template parse stage of every handle runs on this one thread, one parse
		 * at a time; parseTemplate asserts that it is on a worker thread.
		 */
		private static final Executor executor = Executors
			.newSingleThreadExecutor(NamedThreadFactory.withName("DownloadMakeupHandle"));
		final LookMetadata metadata;
		final NetworkTaskManager.TaskPriority priority;
		final DownloadTask.Key key;
		final DownloadStateMonitor monitor;
		final URI uri;
		private final int skuAmount;
		final boolean saveToDatabase;

		final boolean keepFile;
		final boolean includeExtras;
		final DownloadCacheStrategy cacheStrategy;
		final Configuration.ImageSource imageSource;

		final DownloadTaskCancelable cancelable;

		final boolean preload;
		/**
		 * When non-null, this set lists the ids the look may depend on: checkFunSticker and
		 * checkIdSystemItems fail if a needed id is missing. When null, both checks pass.
		 */
		Set funStickerIds;
		/**
		 * Non-null means a local zip: the network download is skipped, and UnzipCallback leaves
		 * this file in place.
		 */
		final File zipFile;
		final boolean backgroundMode;
		final boolean thumbnailOnly;

		/**
		 * Guards committed. markCommitted and cancel both take the lock, so either the cancel
		 * lands first and the commit throws, or the commit lands first and cancel returns false.
		 */
		private final Object lock = new Object();
		private boolean committed;

		/**
		 * Written by downloadAndUnzip on a future's thread and read by computeProgress from any
		 * thread, hence volatile. It stays null for local zips and for the preload chain.
		 */
		volatile DownloadTask downloadTask;

		/**
		 * The builder fields map onto differently named fields here; BatchDownloadFunction maps
		 * them back (keepFile to setAllowDownload, includeExtras to setKeepExistingFiles).
		 */
		private MakeupDownloadHandle(final MakeupDownloadBuilder builder)
		{
			super(builder.key, builder.folder);

			metadata = builder.metadata;
			priority = builder.priority;
			key = builder.key;
			monitor = builder.monitor;

			// Checked before the URI is built, because URI.create needs the download URL. A
			// malformed URL still makes URI.create throw IllegalArgumentException.
			if (LookMetadata.isInvalid(builder.metadata))
			{
				throw new IllegalArgumentException("Didn't provide metadata, or uri for download");
			}
			uri = URI.create(builder.metadata.getDownloadUrl());

			skuAmount = builder.skuAmount;
			saveToDatabase = builder.cacheEnabled;
			keepFile = builder.allowDownload;
			includeExtras = builder.keepExistingFiles;
			cacheStrategy = builder.cacheStrategy;
			imageSource = builder.imageSource;
			cancelable = builder.cancelable;
			preload = builder.preload;
			funStickerIds = builder.funStickerIds;
			zipFile = builder.zipFile;
			backgroundMode = builder.background;
			thumbnailOnly = builder.thumbnailOnly;
		}

		/**
		 * A total of -1 means not yet known, and that share then counts as 0. The counters are
		 * atomic because the done callbacks come from several download threads at once.
		 */
		final class ProgressTracker
		{
			private MakeupDownloadHandle owner = MakeupDownloadHandle.this;
			private volatile int skuTotal = -1;
			private volatile int innerFilesTotal = -1;
			private volatile int backgroundTotal = -1;
			private final AtomicInteger skuDone = new AtomicInteger();
			private final AtomicInteger innerFilesDone = new AtomicInteger();
			private final AtomicInteger backgroundDone = new AtomicInteger();

			/**
			 * Progress is published from here only in background mode. Otherwise the zip
			 * DownloadTask's progress callback publishes it, as set up in downloadAndUnzip.
			 */
			private void publish()
			{
				if (owner.backgroundMode)
				{
					MakeupDownloadHandle.this.publishProgress(computeProgress());
				}
			}

			void markSkuDone()
			{
				skuDone.incrementAndGet();
                publish();
			}

			void setSkuTotal(int skuAmount)
			{
				// Zero is allowed: with no skus, skuProgressPercent sees 0 done equal to 0 total
				// and reports 1.0.
				if (skuAmount < 0)
				{
					throw new IllegalArgumentException("skuAmount can not be negative!");
				}
				skuTotal = skuAmount;
			}

			void markInnerFileDone()
			{
				innerFilesDone.incrementAndGet();
                publish();
			}

			void setInnerFilesTotal(int innerFilesAmount)
			{
				if (innerFilesAmount < 0)
				{
					throw new IllegalArgumentException("innerFilesAmount can not be negative!");
				}
				innerFilesTotal = innerFilesAmount;
			}

			void markBackgroundDone()
			{
				backgroundDone.incrementAndGet();
                publish();
			}

			void setBackgroundTotal(int totalNum)
			{
				// The total is fixed at 1. A look has at most one backgroundGuid, and the only
				// caller passes 1.
				backgroundTotal = 1;
			}

			/**
			 * Compute the download progress.
			 * Outside background mode, the progress is the one of the zip download task.
			 * In background mode, it is a weighted sum of the sku, inner files and background progress plus a fixed base.
			 * @return the progress between 0 and 1
			 */
			double computeProgress()
			{
				// The weights 0.32, 0.24 and 0.24 plus the base of 0.2 add up to 1.0. For example,
				// 2 of 4 skus done, all inner files done and the background pending gives 0.5*0.32
				// + 0.2 + 0.24 + 0 = 0.6.
				if (owner.backgroundMode)
				{
					return skuProgressPercent() * 0.32000000000000006 + 0.2
						+ innerFilesProgressPercent() * 0.24
						+ backgroundProgressPercent() * 0.24;
				}
				// Outside background mode this stays 0 until downloadAndUnzip creates the task,
				// and it stays 0 for a local zip, which never creates one.
				return (owner.downloadTask != null) ? owner.downloadTask.getProgress() : 0;
			}

			private double skuProgressPercent()
			{
				if (skuTotal < 0)
				{
					return 0;
				}
				// The equality test returns exactly 1.0 when done equals total, which also covers
				// 0 of 0; dividing would give NaN there.
				return skuDone.get() == skuTotal ? 1.0 : (skuDone.get() / (double) skuTotal);
			}

			private double innerFilesProgressPercent()
			{
				if (innerFilesTotal < 0)
				{
					return 0;
				}
				return innerFilesDone.get() == innerFilesTotal ? 1.0 : (innerFilesDone.get() / (double) innerFilesTotal);
			}

			private double backgroundProgressPercent()
			{
				if (backgroundTotal < 0)
				{
					return 0;
				}
				return backgroundDone.get() == backgroundTotal ? 1.0 : (backgroundDone.get() / (double) backgroundTotal);
			}

			@Override
			public final String toString()
			{
				return "sku progress=" + skuDone + "/" + skuTotal + ", inner files progress=" + innerFilesDone + "/" + innerFilesTotal;
			}
		}

		/**
		 * The path is derived from the look guid and the download URI, so a retry of the same look
		 * reuses it. It can be null, and both callers check for that.
		 */
		final File getTempZipFile()
		{
			return DownloadFolderHelper.getTempDownloadFileNoThrow(metadata.getGuid(), uri);
		}

		/**
		 * A non-empty thumbnail URL in the metadata makes downloadComponents fetch the look and
		 * pattern thumbnails from that URL.
		 */
		private boolean hasStickerId()
		{
			return !TextUtils.isEmpty(metadata.getThumbnailUrl());
		}

		/**
		 * Carries what commit needs: the parsed template to save, the image rows for
		 * DownloadImageDao, and the folder that becomes the handle's result.
		 */
		static final class DownloadResult
		{

			private final TemplateUtils.TemplateResult template;
			private final List images;
			private final File file;

			/**
			 * With no images, writeResult passes an empty list to insertOrReplace.
			 */
			DownloadResult(final TemplateUtils.TemplateResult template, final File file)
			{
				this(template, Collections.emptyList(), file);
			}

			DownloadResult(
				final TemplateUtils.TemplateResult template,
				final List images,
				final File file)
			{
				this.template = template;
				this.images = images;
				this.file = file;
			}
		}

		final ProgressTracker progress = new ProgressTracker();

		volatile DownloadResult result;

		/**
		 * Chooses one of two chains. A preload in background mode builds the template from
		 * metadata with no zip; every other case downloads or opens the zip, unzips it and parses
		 * makeup_template.xml. Both end in commit, and the handle's future takes the folder commit
		 * returns.
		 */
		public void start(final NetworkTaskManager dm)
		{
			final SettableFuture outcome = getFuture();
			final FluentFuture chain;
			if (backgroundMode && preload)
			{
				chain = FluentFuture.from(Futures.<LookMetadata>immediateFuture(metadata))
					.transformAsync(lookMetadata -> checkFunSticker(lookMetadata))
					.transformAsync(lookMetadata -> parseTemplate((LookMetadata) lookMetadata), executor) // cpu works in single thread
					.transformAsync(templateInfo -> checkIdSystemItems((TemplateUtils.TemplateResult) templateInfo))
					.transformAsync(templateInfo -> downloadPreloadResources((TemplateUtils.TemplateResult) templateInfo));
			}
			else
			{
				// Captured once, so each stage of the chain sees the same choice between the local
				// zip and the download.
				final boolean isLocalFile = (zipFile != null);
				chain = FluentFuture.from(Futures.<LookMetadata>immediateFuture(metadata))
					.transformAsync(lookMetadata -> checkFunSticker(lookMetadata))
					.transformAsync(lookMetadata -> downloadAndUnzip(isLocalFile))
					.transformAsync(folder -> parseTemplateFolder((File) folder), executor) // cpu works in single thread
					.transformAsync(templateInfo -> downloadImagesIfNeeded(isLocalFile, (TemplateUtils.TemplateResult) templateInfo))
					.transformAsync(templateInfo -> downloadComponentsIfNeeded(isLocalFile, (TemplateUtils.TemplateResult) templateInfo))
					.transform(downloadResult -> addIdSystemItems(isLocalFile, (DownloadResult) downloadResult));
			}

			// catching also covers a throw from commit, so a cancel that wins the race with
			// markCommitted still runs the file cleanup. cleanUpAfterFailure always rethrows, so
			// the future still fails.
			outcome.setFuture(
				FluentFuture.from(chain.transform(downloadResult -> commit((DownloadResult) downloadResult)))
					.catching(Throwable.class, throwable -> cleanUpAfterFailure((Throwable) throwable))
			);
		}

		/**
		 * Fails when the look needs a fun sticker that is not in the given fun sticker ids.
		 */
		ListenableFuture checkFunSticker(final LookMetadata metadata)
		{
			// The throw happens inside a transformAsync function, so it becomes a failed future
			// rather than escaping start. With no fun sticker id, or no id set, the metadata
			// passes through unchanged.
			if (funStickerIds != null && !TextUtils.isEmpty(metadata.getFunStickerId()))
			{
				if (!funStickerIds.contains(metadata.getFunStickerId()))
				{
					Log.e("DownloadMakeupHandle", "preload look lack of fun sticker item id=" + metadata.getFunStickerId() + " look guid=" + metadata.getLookGuid());
					throw new FunStickerNotFoundException("no fun sticker \"" + metadata.getFunStickerId() + "\" for look \"" + metadata.getLookGuid() + "\"");
				}
				return Futures.immediateFuture(metadata);
			}
			return Futures.immediateFuture(metadata);
		}

		/**
		 * Must run on a worker thread, which start guarantees by passing the single-thread
		 * executor. An absent Optional turns into a DataFormatException failure instead of a
		 * throw.
		 */
		private static ListenableFuture parseTemplate(LookMetadata metadata)
		{
			Threads.assertWorkerThread();
			Optional optional = metadata.getTemplateParser().toProcessData(metadata, YMKPrimitiveData.SourceType.DOWNLOAD);
			if (optional.isPresent())
			{
				return Futures.immediateFuture(new TemplateUtils.TemplateResult((TemplateUtils.TemplateBuilder) optional.get()));
			}
			return Futures.immediateFailedFuture(new DataFormatException("[getProcessResult] parse zip info failed."));
		}

		/**
		 * Fails when an item of the template is missing from the given preload ids.
		 */
		private ListenableFuture checkIdSystemItems(TemplateUtils.TemplateResult templateInfo)
		{
			// Loops over every item before throwing, so each missing id gets its own log line and
			// then one exception is raised. An empty item map or a null id set passes.
			if (funStickerIds != null && !templateInfo.getItemMap().isEmpty())
			{
				boolean allFound = true;
				for (TemplateUtils.TemplateItem item : templateInfo.getItemMap().values())
				{
					if (!funStickerIds.contains(item.getGuid()))
					{
						Log.e("DownloadMakeupHandle", "preload look lack of download component item id=" + item.getGuid() + " look guid=" + metadata.getLookGuid());
						allFound = false;
					}
				}
				if (!allFound)
				{
					throw new IdSystemDataNotFoundException("preload look failed, guid=" + metadata.getLookGuid());
				}
				return Futures.immediateFuture(templateInfo);
			}
			return Futures.immediateFuture(templateInfo);
		}

		/**
		 * Expects the template to have at least one look, since looks.get(0) is read. With
		 * thumbnailOnly nothing is downloaded, and the image rows come from existing database
		 * entries for the thumbnail URL. Otherwise the thumbnail (for a FILE image source only),
		 * the background, and the components followed by the skus run side by side.
		 */
		private ListenableFuture downloadPreloadResources(final TemplateUtils.TemplateResult templateInfo)
		{
			if (thumbnailOnly)
			{
				String thumbnail = templateInfo.getTemplate().looks.get(0).getThumbnail();
				List images = DownloadImageDao.INSTANCE.getByUrl(YMKDatabase.getReadableDatabase(), thumbnail);
				return Futures.immediateFuture(new DownloadResult(templateInfo, images, getFile()));
			}
			String thumbnail = templateInfo.getTemplate().looks.get(0).getThumbnail();
			final Pair<String, DownloadImageInfo.Builder> thumbnailInfo = Pair.create(thumbnail,
				new DownloadImageInfo.Builder().setUrl(thumbnail)
					.setReferenceId(templateInfo.getTemplate().looks.get(0).getGuid())
					.setType(DownloadImageDao.Type.LOOK));
			ListenableFuture thumbnailFuture;
			if (imageSource == Configuration.ImageSource.FILE)
			{
				Log.d("DownloadMakeupHandle", "downloadLookThumbnail url: " + thumbnailInfo.first);
				final String url = thumbnailInfo.first;
				final DownloadImageInfo.Builder imageInfo = thumbnailInfo.second;
				final SettableFuture thumbnailDownload = SettableFuture.create();
				thumbnailFuture = thumbnailDownload;
				ApplyEffectUtility.addDisposableToLookCache(DownloadImageHelper.getDownloadImageObservable(
					Collections.singleton(new DownloadImageHelper.DownloadComponent(url)), priority, cancelable)
					.map(files -> (File) ((List) files).get(0))
					.subscribe(file -> {
						File downloaded = file;
						// The path and size are set on the shared builder before the future
						// completes, so the row built at the end of this method has them; with a
						// non-FILE source the row has neither.
						imageInfo.setPath(downloaded.getAbsolutePath());
						imageInfo.setSize(downloaded.length());
						Log.d("DownloadMakeupHandle", "download succeed");
						thumbnailDownload.set(downloaded);
					}, throwable -> {
						Log.e("DownloadMakeupHandle", "download look thumbnail failed", throwable);
						thumbnailDownload.setException(throwable);
					}));
			}
			else
			{
				thumbnailFuture = Futures.immediateFuture(null);
			}
			// Created here, before anything is downloaded, because creating it already sets the
			// sku total. Progress then counts skus against the full total from the start.
			final Callable imagesCallable = downloadImagesCallable(templateInfo, imageSource);
			final SettableFuture backgroundFuture = SettableFuture.create();
			String backgroundGuid = templateInfo.getTemplate().backgroundGuid;
			progress.setBackgroundTotal(1);
			// With no background guid, the background counts as done at once, so its 0.24 share
			// reaches full in background progress.
			if (TextUtils.isEmpty(backgroundGuid))
			{
				progress.markBackgroundDone();
				backgroundFuture.set(templateInfo);
			}
			else
			{
				ApplyEffectUtility.addDisposableToLookCache(new BackgroundDownloader.TaskBuilder(DownloadKey.Guid.make(backgroundGuid), backgroundGuid)
					.setPriority(priority)
					.build()
					.getCompletable()
					.subscribe(() -> {
						Log.d("DownloadMakeupHandle", "download background succeed");
						progress.markBackgroundDone();
						backgroundFuture.set(templateInfo);
					}, throwable -> {
						Log.e("DownloadMakeupHandle", "download background task failed", throwable);
						backgroundFuture.setException(throwable);
					}));
			}
			// allAsList fails as soon as any input fails. The sku downloads start only after the
			// component downloads succeed, because the callable is called inside transformAsync.
			return FluentFuture.from(Futures.allAsList(thumbnailFuture, backgroundFuture,
				Futures.transformAsync(downloadComponents(templateInfo, metadata.getTemplateParser()), ignored -> {
					try
					{
						return (ListenableFuture) imagesCallable.call();
					}
					catch (Throwable t)
					{
						// call() declares Exception. rethrow passes it on unwrapped, so the failed
						// future holds the original exception.
						throw rethrow(t);
					}
				}, CallingThread.ANY)))
				.transform(results -> new DownloadResult(templateInfo, Collections.singletonList(thumbnailInfo.second.build()), getFile()));
		}

		/**
		 * Provides the unzipped template folder, either from the given local zip file or from a download.
		 */
		private ListenableFuture downloadAndUnzip(boolean isLocalFile)
		{
			// The requireNonNull guards the local branch in case zipFile changes. For a download,
			// the cancel check comes after the task is built and before it is queued, so a
			// cancelled handle never enqueues it.
			if (isLocalFile)
			{
				File localZipFile = zipFile;
				Objects.requireNonNull(localZipFile, "zipFile can't be null");
				return FluentFuture.from(Futures.immediateFuture(localZipFile)).compose(this::unzip);
			}
			URI downloadUri = uri;
			File tempZipFile = getTempZipFile();
			if (tempZipFile == null)
			{
				// getTempZipFile returned no file, so the failure is reported as a future; nothing
				// is thrown.
				return Futures.immediateFailedFuture(new IOException("Create zip file failed"));
			}
			downloadTask = new DownloadTask.Builder(downloadUri, tempZipFile)
				.setPriority(priority)
				.setThreadPriority(DownloadPriority.getDownloadPriority())
				.setKey(key)
				.setMonitor(monitor)
				.build();
			// Raw task progress published by the base handle. This is the only progress source
			// outside background mode.
			downloadTask.addProgressCallback(value -> publishProgress(value));
			cancelable.throwIfCanceled();
			return unzip(FluentFuture.from(NetworkTaskManagerHolder.get().downloadFuture(downloadTask)));
		}

		/**
		 * The same future is both the source of the zip file and the input to the unzip helper.
		 */
		final FluentFuture unzip(final FluentFuture future)
		{
			return future.transformAsync(file -> unzipToFolder(future, (File) file));
		}

		private ListenableFuture unzipToFolder(FluentFuture future, File zip)
		{
			// Unzips into a sibling folder named after the handle folder with a _temp suffix, then
			// moves it into place. UnzipCallback deletes a downloaded zip whether the unzip
			// succeeds or fails.
			return FluentFuture.from(FileDownloader.transformToUnzipFuture(future,
					new File(getFile().getAbsolutePath() + "_temp")))
				.transform(unzipped -> moveToFolder((File) unzipped))
				.addCallback(new UnzipCallback(this, zip), CallingThread.ANY);
		}

		/**
		 * Moves the unzipped folder to the handle's folder when the files are kept,
		 * otherwise the unzipped folder is used as it is.
		 */
		private File moveToFolder(File unzippedFolder)
		{
			// When the target folder already exists, the unzipped files are copied over it,
			// merging with what is there. Any failure deletes the target folder and rethrows
			// unchecked.
			File folder = getFile();
			try
			{
				if (keepFile)
				{
					if (!folder.exists())
					{
						if (!unzippedFolder.renameTo(folder))
						{
							throw new IOException("Can't rename src=\"" + unzippedFolder + "\" to dst=\"" + folder + "\"");
						}
					}
					else
					{
						FileUtils.copy(unzippedFolder, folder);
					}
					return folder;
				}
				return unzippedFolder;
			}
			catch (Throwable t)
			{
				FileUtils.deleteRecursive(folder);
				throw Unchecked.of(t);
			}
			finally
			{
				// The temporary folder is deleted only when kept, because otherwise that folder is
				// the result itself; parseTemplateFolder deletes it once it has been read.
				if (keepFile)
				{
					FileUtils.deleteRecursive(unzippedFolder);
				}
			}
		}

		private ListenableFuture parseTemplateFolder(File folder)
		{
			// Reads makeup_template.xml under the folder. The files are still needed at this
			// point, so deletion must come after the parse.
			TemplateUtils.TemplateResult templateInfo = TemplateUtils.parseTemplate(IO.makeDirPrefix(folder.getAbsolutePath()), "makeup_template.xml",
				YMKPrimitiveData.SourceType.DOWNLOAD, metadata, null);
			// Runs before the error check, so a folder that is not kept is removed on a parse
			// failure too.
			if (!keepFile)
			{
				FileUtils.deleteRecursive(folder);
			}
			if (templateInfo.getError() != null)
			{
				return Futures.immediateFailedFuture(templateInfo.getError());
			}
			return Futures.immediateFuture(templateInfo);
		}

		private ListenableFuture downloadImagesIfNeeded(boolean isLocalFile, TemplateUtils.TemplateResult templateInfo)
		{
			// A local zip skips the sku downloads. Throwables from building or calling the
			// callable are rethrown as they are and fail this stage.
			try
			{
				if (isLocalFile)
				{
					return Futures.immediateFuture(templateInfo);
				}
				return (ListenableFuture) downloadImagesCallable(templateInfo, imageSource).call();
			}
			catch (Throwable t)
			{
				throw rethrow(t);
			}
		}

		private ListenableFuture downloadComponentsIfNeeded(boolean isLocalFile, TemplateUtils.TemplateResult templateInfo)
		{
			// A local zip skips the component downloads; the result points at the handle folder.
			if (isLocalFile)
			{
				return Futures.immediateFuture(new DownloadResult(templateInfo, getFile()));
			}
			return downloadComponents(templateInfo, null);
		}

		/**
		 * For a local zip file, registers the id system items referenced by the template that exist in the database.
		 */
		static DownloadResult addIdSystemItems(boolean isLocalFile, DownloadResult downloadResult)
		{
			// For a local zip, each guid in the template's id system references and extra
			// references that already exists in IdSystemInfoDao is added to the item map as an
			// ID_SYSTEM item, which writeResult later saves. A duplicate guid overwrites the same
			// key. blockingAwait runs these database checks on the calling thread.
			if (isLocalFile)
			{
				TemplateUtils.TemplateResult templateInfo = downloadResult.template;
				final Map itemMap = templateInfo.getItemMap();
				Collection references = templateInfo.getTemplate().idSystemReferences;
				Collection extraReferences = templateInfo.getTemplate().extraIdSystemReferences;
				Observable.concatArray(
						Observable.fromIterable(references).map(reference -> ((TemplateUtils.TemplateItem) reference).getGuid()),
						Observable.fromIterable(extraReferences).map(reference -> ((TemplateUtils.TemplateItem) reference).getGuid()))
					.filter(id -> IdSystemInfoDao.exists(YMKDatabase.getReadableDatabase(), (String) id))
					.doOnNext(id -> itemMap.put(id, new TemplateUtils.TemplateItem((String) id, TemplateUtils.TemplateItem.IdType.ID_SYSTEM,
						BeautyMode.UNDEFINED, YMKPrimitiveData.SourceType.DOWNLOAD)))
					.ignoreElements()
					.blockingAwait();
			}
			return downloadResult;
		}

		/**
		 * markCommitted comes first, so any later cancel returns false; if the handle was already
		 * cancelled it throws and the chain fails. The result is stored before saveToDatabase,
		 * which reads it from the field.
		 */
		private File commit(DownloadResult downloadResult)
		{
			markCommitted();
			result = downloadResult;
			if (saveToDatabase)
			{
				saveToDatabase();
			}
			return downloadResult.file;
		}

		/**
		 * Deletion errors are only logged, so the original throwable is the one rethrown. The
		 * folder is removed only when files are kept; otherwise only the temporary zip is.
		 */
		private File cleanUpAfterFailure(Throwable throwable)
		{
			File tempZipFile = getTempZipFile();
			if (tempZipFile != null)
			{
				try
				{
					FileUtils.deleteRecursive(tempZipFile);
				}
				catch (Throwable t)
				{
					Log.d("DownloadMakeupHandle", "delete zip file failed. zipFile=" + tempZipFile, t);
				}
			}
			if (keepFile)
			{
				File folder = getFile();
				if (folder != null)
				{
					try
					{
						FileUtils.deleteRecursive(folder);
					}
					catch (Throwable t)
					{
						Log.d("DownloadMakeupHandle", "delete folder failed. folder=" + folder, t);
					}
				}
			}
			throw Unchecked.of(throwable);
		}

		/**
		 * Downloads into a tmp folder under the download folder using fileName, then moves the
		 * file to fileItemId, the thumbnail path from the template. The callback cancels the
		 * download when the future fails or is cancelled.
		 */
		private static ListenableFuture downloadFile(final String url, final String fileName, final String fileItemId, DownloadTaskCancelable cancelable)
		{
			File tmp = new File(DownloadFolderHelper.getDownloadFolderPath() + "/" + "tmp" + "/");
			tmp.mkdirs();
			cancelable.throwIfCanceled();
			DownloadHandle downloadHandle = new DownloadTaskHelper.FileDownloader()
				.setURI(URI.create(url))
				.setDestination(new File(DownloadFolderHelper.getDownloadFolderPath() + "/" + "tmp" + "/" + fileName))
				.setMonitor(DownloadStateMonitors.DEFAULT)
				.setThreadPriority(DownloadPriority.getDownloadPriority())
				.startDownload(NetworkTaskManagerHolder.get());
			ListenableFuture f = downloadHandle.toFuture(null);
			Futures.addCallback(f, new DownloadHandleCallback(f, downloadHandle), CallingThread.ANY);
			return FluentFuture.from(f).transform(report -> moveDownloadedFile(fileItemId, (DownloadReport.CompleteReport) report));
		}

		/**
		 * An existing target is deleted first, so the rename has no file in its way. The
		 * downloaded file is deleted after the rename attempt, so a failed rename leaves nothing
		 * behind before the throw.
		 */
		private static File moveDownloadedFile(String path, DownloadReport.CompleteReport report)
		{
			File downloaded = report.getFile();
			File target = new File(path);
			if (target.exists())
			{
				FileUtils.deleteRecursive(target);
			}
			boolean renamed = downloaded.renameTo(target);
			FileUtils.deleteRecursive(downloaded);
			if (!renamed)
			{
				throw new RuntimeException("Failed to rename look thumbnail file");
			}
			return target;
		}

		/**
		 * Starts one download per eye contact file. All inner maps are merged into one map keyed
		 * by their inner keys, and a later entry with the same key replaces an earlier one. Each
		 * file future is added, plus one more future that, once all files succeed, applies the
		 * patterns to the template.
		 */
		private void addPreloadDownloads(final TemplateUtils.TemplateResult result, final MakeupTemplateParser parser, final Map<String, Map<String, IdcFileInfo>> eyeContactFileMap, final Collection<ListenableFuture> futures)
		{
			final List<ListenableFuture> eyeContactFutures = new ArrayList<>();
			final Map<String, IdcFileInfo> eyeContactFileMapByRE = new ConcurrentHashMap<>();
			for (Map.Entry<String, Map<String, IdcFileInfo>> entry : eyeContactFileMap.entrySet())
			{
				eyeContactFileMapByRE.putAll(entry.getValue());
				for (IdcFileInfo fileDownloader : entry.getValue().values())
				{
					ListenableFuture future = FluentFuture.from(IdcFileInfo.createDownloader(entry.getKey(), fileDownloader, priority)
							.startDownload(NetworkTaskManagerHolder.get()).toFuture(null))
						.transform(report -> ((DownloadReport.CompleteReport) report).getFile());
					eyeContactFutures.add(future);
				}
			}
			if (!eyeContactFutures.isEmpty())
			{
				futures.addAll(eyeContactFutures);
				futures.add(FluentFuture.from(Futures.allAsList((Iterable) eyeContactFutures))
					.transform(files -> applyDownloadedFiles(parser, result, eyeContactFileMapByRE, (List) files)));
			}
		}

		private static File applyDownloadedFiles(MakeupTemplateParser parser, TemplateUtils.TemplateResult result, Map fileMap, List files)
		{
			// Only called once at least one eye contact download exists, so files.get(0) has an
			// element. Its return value only gives the future a result.
			parser.processEyeContactPatterns(result.getTemplate(), new IdSystemParser(fileMap));
			return (File) files.get(0);
		}

		/**
		 * All database writes for the look run in one transaction. The monitor hears onAvailable
		 * only after that call returns.
		 */
		void saveToDatabase()
		{
			final DownloadResult lookResult = result;
			final SQLiteDatabase database = YMKDatabase.getWritableDatabase();
			DBUtility.runInTransaction(database, () -> writeResult(lookResult, database));
			monitor.onAvailable();
		}

		/**
		 * The id usage type is NAIL_LOOK for nail looks, JEWELRY_LOOK for jewelry looks, and
		 * MAKEUP_LOOK for anything else. The first look is replaced by a copy carrying the fun
		 * sticker id before saveTemplate, so the saved record includes that id.
		 */
		private void writeResult(DownloadResult lookResult, SQLiteDatabase database)
		{
			List looks = lookResult.template.getLookRecords();
			if (!MoreCollections.isEmpty(looks))
			{
				LookInfo look = (LookInfo) looks.get(0);
				long dirSize = FileUtils.getDirSize(getFile());
				IdUsageDao.Type type = LookContract.Type.NAIL.value.equals(look.getType())
					? IdUsageDao.Type.NAIL_LOOK
					: LookContract.Type.JEWELRY.value.equals(look.getType())
					? IdUsageDao.Type.JEWELRY_LOOK : IdUsageDao.Type.MAKEUP_LOOK;
				IdUsageDao.addOrUpdate(database,
					IdUsageDao.Row.create(look.getGuid(), type, getFile().getAbsolutePath(), dirSize));
				looks.set(0, new LookInfo.Builder(look).setFunStickerId(metadata.getFunStickerId()).build());
			}
			TemplateUtils.saveTemplate(lookResult.template);
			// For a preload, one reference row is written per prerendered background, pointing at
			// the look guid. All rows are merged with existing data before any is inserted.
			// Otherwise one row for the metadata guid is written with an empty list.
			if (preload)
			{
				if (!metadata.getPrerenderedBackgrounds().isEmpty())
				{
					Iterable references = Lists.transform(metadata.getPrerenderedBackgrounds(),
						background -> new ReferenceElementInfo(background.guid, metadata.getLookGuid()));
					ImmutableList.Builder builder = ImmutableList.builder();
					for (ReferenceElementInfo info : (Iterable<ReferenceElementInfo>) references)
					{
						builder.add(ReferenceElementInfoDao.mergeWithExisting(info));
					}
					for (ReferenceElementInfo info : (ImmutableList<ReferenceElementInfo>) builder.build())
					{
						ReferenceElementInfoDao.insert(YMKDatabase.getWritableDatabase(), info);
					}
				}
			}
			else
			{
				ReferenceElementInfo info = ReferenceElementInfoDao.mergeWithExisting(new ReferenceElementInfo(metadata.getGuid(),
					Collections.emptyList()));
				ReferenceElementInfoDao.insert(YMKDatabase.getWritableDatabase(), info);
			}
			// Only ID_SYSTEM items are recorded against the look. The fun sticker id is recorded
			// the same way when present.
			for (TemplateUtils.TemplateItem item : lookResult.template.getItemMap().values())
			{
				if (item.getType() == TemplateUtils.TemplateItem.IdType.ID_SYSTEM)
				{
					IdSystemInfoDao.save(database, new TemplateRecord(item.getGuid(), metadata.getGuid(), 0L));
				}
			}
			if (!TextUtils.isEmpty(metadata.getFunStickerId()))
			{
				IdSystemInfoDao.save(database, new TemplateRecord(metadata.getFunStickerId(), metadata.getGuid(), 0L));
			}
			DownloadImageDao.INSTANCE.insertOrReplace(database, lookResult.images);
		}

		/**
		 * Both the cancel check and the flag sit under the lock, so cancel cannot slip in between
		 * them.
		 */
		final void markCommitted()
		{
			synchronized (lock)
			{
				throwIfCancelled();
				committed = true;
			}
		}

		final void throwIfCancelled()
		{
			if (isCancelled())
			{
				throw new SkipCallbackException("Future had been cancelled.");
			}
		}

		/**
		 * After commit, cancel returns false and leaves the handle alone; before it, the base
		 * class cancel runs under the same lock.
		 */
		@Override
		public boolean cancel()
		{
			synchronized (lock)
			{
				if (!committed)
				{
					return super.cancel();
				}
				return false;
			}
		}

		private ListenableFuture downloadComponents(final TemplateUtils.TemplateResult templateInfo, MakeupTemplateParser templateParser)
		{
			// The parser is non-null only on the preload path, so eye contact patterns are loaded
			// only there. When nothing at all needs fetching, the result returns at once and the
			// inner file total stays unset.
			Map<String, Map<String, IdcFileInfo>> eyeContactFileMap = templateParser != null ? templateParser.loadEyeContactPatterns(metadata) : Collections.<String, Map<String, IdcFileInfo>>emptyMap();
			if (templateInfo.getItemMap().isEmpty() && templateInfo.getTemplate().downloadComponents.isEmpty() && !hasStickerId() && eyeContactFileMap.isEmpty())
			{
				return Futures.immediateFuture(new DownloadResult(templateInfo, getFile()));
			}

			final Collection<ListenableFuture> futures = new ArrayList<>();

			//Backgrounds
			Map<String, TemplateUtils.TemplateItem> backgrounds = new HashMap<>(templateInfo.getItemMap());

			if (!backgroundMode) // prerendered backgrounds are only downloaded in background mode
			{
				for (LookMetadata.PrerenderedBackground prerenderBg : metadata.getPrerenderedBackgrounds())
				{
					backgrounds.remove(prerenderBg.guid);
				}
			}

			for (TemplateUtils.TemplateItem template : backgrounds.values())
			{
				// Every item is stored under the look guid, so all of a look's files end up
				// together.
				final String filename = metadata.getLookGuid();
				final SettableFuture<Void> futureCase = SettableFuture.create();
				ApplyEffectUtility.addDisposableToLookCache(FunStickerFiles.downloadItems(Collections.singleton(template), filename, priority, cancelable).ignoreElement()
					.subscribe(() -> futureCase.set(null), throwable -> {
						Log.e("DownloadMakeupHandle", "download by id system ZIP failed", throwable);
						futureCase.setException(throwable);
					}));
				futures.add(futureCase);
			}

			//DownloadComponents
			for (SkuDataForProtocol.DownloadComponent component : templateInfo.getTemplate().downloadComponents.values())
			{
				final String filename = metadata.getLookGuid();
				final SettableFuture<SkuDataForProtocol.DownloadComponent> futureComponent = SettableFuture.create();
				ApplyEffectUtility.addDisposableToLookCache(component.download(filename, priority, cancelable)
					.subscribe(() -> futureComponent.set(null), throwable -> {
						Log.e("DownloadMakeupHandle", "download by id system JSON failed", throwable);
						futureComponent.setException(throwable);
					}));
				futures.add(futureComponent);
			}

			// Only the first matching look and the first matching pattern get a thumbnail. Both
			// use the same URL but different temporary names, the look guid and the look guid plus
			// _pattern, so they do not collide in the tmp folder.
			if (hasStickerId())
			{
				for (LookInfo info : (Collection<LookInfo>) templateInfo.getLooks())
				{
					if (metadata.getLookGuid().equals(info.getGuid()))
					{
						futures.add(downloadFile(metadata.getThumbnailUrl(), metadata.getLookGuid(), info.getThumbnail(), cancelable));
						break;
					}
				}

				for (PatternItem info : (Collection<PatternItem>) templateInfo.getPatterns())
				{
					if (metadata.getLookGuid().equals(info.getGuid()))
					{
						futures.add(downloadFile(metadata.getThumbnailUrl(), metadata.getLookGuid() + "_pattern", info.getThumbnail(), cancelable));
						break;
					}
				}
			}

			if (templateParser != null)
			{
				addPreloadDownloads(templateInfo, templateParser, eyeContactFileMap, futures);
			}

			// Set after every future has been added, including each eye contact file and the apply
			// step. For example, 2 items, 1 component and 2 thumbnails give a total of 5.
			progress.setInnerFilesTotal(futures.size());

			// One callback is shared by all futures. Each success adds one done inner file; a
			// failure is only logged, and it reaches the caller through allAsList.
			InnerFileCallback localCb = new InnerFileCallback(this);
			for (ListenableFuture task : futures)
			{
				MoreFutures.addCallback(task, localCb);
			}

			return FluentFuture.from(Futures.allAsList((Iterable) futures))
				.transform(ignored -> new DownloadResult(templateInfo, getFile()));
		}

		private Callable downloadImagesCallable(final TemplateUtils.TemplateResult templateInfo, final Configuration.ImageSource imageSource)
		{
			final SettableFuture future = SettableFuture.create();
			// Collections2.filter gives a live view that drops null or empty guids. Its size
			// becomes the sku total as soon as this method runs, before the callable is called.
			final Collection imageSkus = Collections2.filter(templateInfo.getTemplate().skuGuids, guid -> !TextUtils.isEmpty(guid));
			progress.setSkuTotal(imageSkus.size());
			return () -> downloadSkus(imageSkus, imageSource, future, templateInfo);
		}

		private ListenableFuture downloadSkus(Collection imageSkus, Configuration.ImageSource imageSource, final SettableFuture future, final TemplateUtils.TemplateResult templateInfo)
		{
			// flatMapSingle lets the skus download at the same time. The future completes with the
			// template once all of them finish; only an error that gets past each sku's
			// onErrorReturn, such as one thrown while a sku's Single is built, reaches the failure
			// branch.
			ApplyEffectUtility.addDisposableToLookCache(Observable.fromIterable(imageSkus)
				.flatMapSingle(guid -> downloadSku(imageSource, (String) guid))
				.toList()
				.subscribe(guids -> {
					Log.d("DownloadMakeupHandle", "download succeed");
					future.set(templateInfo);
				}, throwable -> {
					Log.e("DownloadMakeupHandle", "download sku task failed", (Throwable) throwable);
					future.setException((Throwable) throwable);
				}));
			return future;
		}

		/**
		 * Downloads one sku; a failure is logged and does not fail the whole download.
		 */
		private SingleSource downloadSku(Configuration.ImageSource imageSource, final String guid)
		{
			// doOnSuccess comes after onErrorReturn, so a failed sku still counts as done and
			// progress can reach 1.0. The emitted string is not used further.
			return ApplyEffectUtility.useSkuByCacheStrategy(guid, cacheStrategy, imageSource, cancelable, priority, false, null)
				.map(sku -> String.valueOf(sku))
				.onErrorReturn(throwable -> {
					Log.e("DownloadMakeupHandle", "download sku failed, GUID=" + guid, throwable);
					return guid;
				})
				.doOnSuccess(ignored -> progress.markSkuDone());
		}

		@Override
		public double getProgress()
		{
			// Background mode gives the weighted sum; otherwise it gives the zip task's progress,
			// or 0.
			return progress.computeProgress();
		}

		// Throws the given throwable without wrapping it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
		{
			// T is inferred as an unchecked type at each call, so a checked exception gets through
			// with no throws clause. The RuntimeException return type only lets callers write
			// throw rethrow(t).
			throw (T) thrown;
		}
	}

	/**
	 * Looks up the look and its prerendered backgrounds from the server, then runs a
	 * background-mode handle through BatchDownloadFunction and takes that handle's complete report
	 * as its own result.
	 */
	static final class BatchDownloadHandle extends MakeupDownloadHandle
	{
		/**
		 * Written by BatchResultConsumer on the nested download's thread and read by getProgress,
		 * hence volatile.
		 */
		volatile double progress2;
		private final List<String> guids = new ArrayList<>();
		final List<DownloadEntry> entries = new ArrayList<>();
		final Consumer resultConsumer = new BatchResultConsumer(this);
		final boolean withMainGuid;
		final String mainGuid;

		final boolean fetchFromCache;
		final boolean forceDownload;
		final boolean keepExisting;

		private BatchDownloadHandle(MakeupDownloadBuilder builder)
		{
			super(builder);
			// The look guid comes first, followed by each prerendered background guid. These are
			// the guids sent to the server in start.
			guids.add(builder.metadata.getLookGuid());
			entries.add(new DownloadEntry(builder.metadata.getLookGuid(), builder.metadata.getSize()));
			for (LookMetadata.PrerenderedBackground prerenderedBg : builder.metadata.getPrerenderedBackgrounds())
			{
				guids.add(prerenderedBg.guid);
				entries.add(new DownloadEntry(prerenderedBg.guid, prerenderedBg.size));
			}

			// Only a preload asks the server with the main look flag set.
			if (builder.isPreload())
			{
				withMainGuid = true;
				mainGuid = builder.metadata.getLookGuid();
			}
			else
			{
				withMainGuid = false;
				mainGuid = "";
			}

			fetchFromCache = builder.cacheEnabled;
			forceDownload = builder.allowDownload;
			keepExisting = builder.keepExistingFiles;
		}

		@Override
		public final double getProgress()
		{
			return progress2;
		}

		@Override
		public final void start(NetworkTaskManager dm)
		{
			// Requests go out in groups of 30 guids, one at a time and in order. For example, a
			// look with 40 backgrounds gives 41 guids, so one request for 30 and one for 11. The
			// results are flattened into one list for BatchDownloadFunction.
			Observable
				.fromIterable(Lists.partition(guids, 30))
				.concatMapSingle(guidList -> (withMainGuid
					? new NetworkCacheRequests.MakeupItemByGuidsBuilder((List) guidList, true)
					: new NetworkCacheRequests.MakeupItemByGuidsBuilder((List) guidList)).setPriority(priority).build())
				.flatMapIterable(Functions.identity())
				.toList()
				.flatMap(new BatchDownloadFunction(this, dm))
				.subscribe(new ConsumerSingleObserver<>(
					report -> getFuture().set((File) ((DownloadReport.CompleteReport) report).getValue()),
					throwable -> getFuture().setException(throwable)));
		}
	}

	/**
	 * Holds the guid and size of one batch item. Every entry receives the same progress value from
	 * BatchResultConsumer.
	 */
	static final class DownloadEntry
	{
		private final String guid;
		private final long size;
		private double progress;

		DownloadEntry(String guid, long size)
		{
			this.guid = guid;
			this.size = size;
			progress = 0;
		}

		public final double getProgress2()
		{
			return progress;
		}

		public final void setProgress(double progress)
		{
			this.progress = progress;
		}

		public final String getGuid()
		{
			return guid;
		}

		public final long getSize()
		{
			return size;
		}
	}

	/**
	 * Collects the download settings. Only forMakeup and forZipFile create it, so metadata and
	 * folder are always set before build4.
	 */
	public static final class MakeupDownloadBuilder
	{
		private File folder;
		private DownloadTask.Key key = DownloadKey.NULL; // default don't provide key.
		private int skuAmount;
		private LookMetadata metadata = LookMetadata.EMPTY;
		private NetworkTaskManager.TaskPriority priority = NetworkTaskManager.TaskPriority.NORMAL;
		private DownloadStateMonitor monitor = DownloadStateMonitors.DEFAULT;
		private boolean cacheEnabled = true;
		private boolean allowDownload = true;
		private boolean keepExistingFiles = true;
		private DownloadCacheStrategy cacheStrategy = DownloadCacheStrategy.CACHE_FIRST;
		private Configuration.ImageSource imageSource = Configuration.ImageSource.FILE;
		private DownloadTaskCancelable cancelable = DownloadTaskCancelable.NOP;
		private boolean preload;
		private Set funStickerIds;
		private File zipFile;
		private boolean background;
		private boolean thumbnailOnly;

		/**
		 * The metadata size is narrowed to int as the sku amount. The folder path comes from the
		 * metadata.
		 */
		public static MakeupDownloadBuilder forMakeup(LookMetadata metadata)
		{
			MakeupDownloadBuilder builder = new MakeupDownloadBuilder()
				.setMetadata(metadata);
			builder.skuAmount = (int) metadata.getSize();
			return builder.setFolder(new File(DownloadFolderHelper.getFilesFolderPath(metadata)));
		}

		public static MakeupDownloadBuilder forZipFile(LookMetadata metadata, File lookZipFile)
		{
			MakeupDownloadBuilder builder = MakeupDownloadBuilder.forMakeup(metadata);
			// A local zip later makes build4 choose a plain MakeupDownloadHandle.
			builder.zipFile = Objects.requireNonNull(lookZipFile, "lookZipFile can't be null");
			return builder;
		}

		private MakeupDownloadBuilder setFolder(File folder)
		{
			this.folder = Objects.requireNonNull(folder);
			return this;
		}

		private MakeupDownloadBuilder setMetadata(LookMetadata metadata)
		{
			this.metadata = Objects.requireNonNull(metadata, "metadata can't be null");
			return this;
		}

		public final MakeupDownloadBuilder setMonitor2(DownloadStateMonitor monitor)
		{
			this.monitor = monitor;
			return this;
		}

		public final MakeupDownloadBuilder setKey2(DownloadTask.Key key)
		{
			this.key = Objects.requireNonNull(key, "key can't be null");
			return this;
		}

		public final MakeupDownloadBuilder setPriority2(NetworkTaskManager.TaskPriority priority)
		{
			this.priority = Objects.requireNonNull(priority, "priority can't be null");
			return this;
		}

		public final MakeupDownloadBuilder setCacheEnabled(boolean cacheEnabled)
		{
			this.cacheEnabled = cacheEnabled;
			return this;
		}

		public final MakeupDownloadBuilder setImageSource(final Configuration.ImageSource imageSource)
		{
			this.imageSource = Objects.requireNonNull(imageSource);
			return this;
		}

		public final MakeupDownloadBuilder setCacheStrategy(final DownloadCacheStrategy cacheStrategy)
		{
			this.cacheStrategy = Objects.requireNonNull(cacheStrategy);
			return this;
		}

		public final MakeupDownloadBuilder setAllowDownload(final boolean allowDownload)
		{
			this.allowDownload = allowDownload;
			return this;
		}

		public final MakeupDownloadBuilder setCancelable(final DownloadTaskCancelable cancelable)
		{
			// A null cancelable is replaced with NOP, so handles can call it with no null check.
			this.cancelable = cancelable == null ? DownloadTaskCancelable.NOP : cancelable;
			return this;
		}

		public final MakeupDownloadBuilder setKeepExistingFiles(boolean keepExistingFiles)
		{
			this.keepExistingFiles = keepExistingFiles;
			return this;
		}

		public final MakeupDownloadBuilder setFunStickerIds(final Set funStickerIds)
		{
			this.funStickerIds = funStickerIds;
			return this;
		}

		public final MakeupDownloadBuilder setPreload(final boolean preload)
		{
			this.preload = preload;
			return this;
		}

		public final boolean isPreload()
		{
			return this.preload;
		}

		public final DownloadHandle build4()
		{
			final MakeupDownloadHandle handle;
			// A local zip or background mode always gets a plain handle. That is why the nested
			// builder in BatchDownloadFunction, which sets background, never creates another
			// batch.
			if (zipFile != null || background)
			{
				handle = new MakeupDownloadHandle(this);
			}
			else if (metadata != null && (!MoreCollections.isEmpty(metadata.getPrerenderedBackgrounds()) || !TextUtils.isEmpty(metadata.getFunStickerId()) || isPreload()))
			{
				handle = new BatchDownloadHandle(this);
			}
			else
			{
				handle = new MakeupDownloadHandle(this);
			}
			// The handle starts before it is registered with the cancelable, so the download may
			// already be running when a cancel reaches it through the cancelable.
			handle.start(NetworkTaskManagerHolder.get());
			cancelable.addDownloadHandles(Collections.singletonList(handle));
			return handle;
		}

		public final MakeupDownloadBuilder setBackground(boolean background)
		{
			this.background = background;
			return this;
		}

		public final MakeupDownloadBuilder setThumbnailOnly(boolean thumbnailOnly)
		{
			this.thumbnailOnly = thumbnailOnly;
			return this;
		}
	}

	/**
	 * Counts each inner file of a look (component, background, thumbnail, eye contact file) that is done.
	 */
	static final class InnerFileCallback implements FutureCallback<Object>
	{
		private final MakeupDownloadHandle handle;

		InnerFileCallback(MakeupDownloadHandle handle)
		{
			this.handle = handle;
		}

		@Override
		public void onSuccess(Object result)
		{
			// Adds one done inner file, which in background mode also publishes progress.
			handle.progress.markInnerFileDone();
		}

		@Override
		public void onFailure(Throwable t)
		{
			Log.e("DownloadMakeupHandle", "download inner file failed. guid=" + handle.metadata.getLookGuid(), t);
		}
	}

	/**
	 * Removes the downloaded zip once it is unzipped (or could not be); a zip file the caller gave is kept.
	 */
	static final class UnzipCallback implements FutureCallback<Object>
	{
		private final MakeupDownloadHandle handle;
		private final File zip;

		UnzipCallback(MakeupDownloadHandle handle, File zip)
		{
			this.handle = handle;
			this.zip = zip;
		}

		@Override
		public void onSuccess(Object result)
		{
			deleteZip();
		}

		@Override
		public void onFailure(Throwable t)
		{
			Log.e("DownloadMakeupHandle", "unzip failed. zip=" + zip, t);
			deleteZip();
		}

		private void deleteZip()
		{
			// A null zip, or the zip the caller supplied, is left alone; only a downloaded zip is
			// deleted.
			if (zip != null && !zip.equals(handle.zipFile))
			{
				FileUtils.deleteRecursive(zip);
			}
		}
	}

	/**
	 * Stops a file download when the future waiting for it fails or is cancelled.
	 */
	static final class DownloadHandleCallback implements FutureCallback<Object>
	{
		private final ListenableFuture future;
		private final DownloadHandle downloadHandle;

		DownloadHandleCallback(ListenableFuture future, DownloadHandle downloadHandle)
		{
			this.future = future;
			this.downloadHandle = downloadHandle;
		}

		@Override
		public void onSuccess(Object result)
		{
		}

		@Override
		public void onFailure(Throwable t)
		{
			// Guava reports a cancelled future through onFailure as well, so cancelling the
			// waiting future also stops the file download.
			Log.e("DownloadMakeupHandle", "download file failed. cancelled=" + future.isCancelled(), t);
			downloadHandle.cancel();
		}
	}

	/**
	 * Takes the progress of a batch's look download as the progress of each of its entries and of the batch.
	 */
	static final class BatchResultConsumer implements Consumer<Object>
	{
		private final BatchDownloadHandle handle;

		BatchResultConsumer(BatchDownloadHandle handle)
		{
			this.handle = handle;
		}

		@Override
		public void accept(Object report)
		{
			// Reports other than progress reports are ignored here; the complete report reaches
			// the handle's future through start.
			if (report instanceof DownloadReport.ProgressReport)
			{
				final double progress = ((DownloadReport.ProgressReport) report).getProgress();
				for (DownloadEntry entry : handle.entries)
				{
					entry.setProgress(progress);
				}
				handle.progress2 = progress;
				// Every entry, the batch's own progress and the published value all get the same
				// number.
				handle.publishProgress(progress);
			}
		}
	}

	/**
	 * With the looks the server gives for a batch, downloads the batch's look (its prerendered backgrounds
	 * come as its items) in background mode with the batch's settings; gives the download's complete report.
	 */
	static final class BatchDownloadFunction implements io.reactivex.functions.Function<List<LookMetadata>, SingleSource<Object>>
	{
		private final BatchDownloadHandle handle;
		private final NetworkTaskManager dm;

		BatchDownloadFunction(BatchDownloadHandle handle, NetworkTaskManager dm)
		{
			this.handle = handle;
			this.dm = dm;
		}

		@Override
		@SuppressWarnings("unchecked")
		public SingleSource<Object> apply(List<LookMetadata> looks)
		{
			// If several looks share the guid, the last one wins. If none matches, the exception
			// fails the Single and the batch future with it.
			LookMetadata look = null;
			for (LookMetadata item : looks)
			{
				if (handle.metadata.getLookGuid().equals(item.getLookGuid()))
				{
					look = item;
				}
			}
			if (look == null)
			{
				throw new IdSystemDataNotFoundException("no look metadata, guid=" + handle.metadata.getLookGuid());
			}
			// Copies the batch's settings onto a builder for the server's look metadata.
			// setBackground(true) makes build4 return a plain handle that runs the background-mode
			// chain.
			final MakeupDownloadBuilder builder = MakeupDownloadBuilder.forMakeup(look)
				.setKey2(handle.key)
				.setPriority2(handle.priority)
				.setMonitor2(handle.monitor)
				.setCacheStrategy(handle.cacheStrategy)
				.setImageSource(handle.imageSource)
				.setCancelable(handle.cancelable)
				.setAllowDownload(handle.keepFile)
				.setKeepExistingFiles(handle.includeExtras)
				.setFunStickerIds(handle.funStickerIds)
				.setPreload(handle.preload)
				.setBackground(true);
			// The builder defaults to cache enabled, so it only needs switching off when the batch
			// had it off.
			if (!handle.saveToDatabase)
			{
				builder.setCacheEnabled(false);
			}
			// build4 starts the nested download at once. Its progress goes to resultConsumer, and
			// its complete report becomes this Single's value.
			return builder.build4().toSingle(handle.resultConsumer);
		}
	}

}
