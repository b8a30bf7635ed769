/*
 * Builds a BackgroundInfo from the template metadata and an unpacked template folder when the
 * parse Single in DownloaderImpl.parseTemplate is subscribed. A folder that holds
 * background_template.json is recorded as version 2, with its UI data stored as JSON text. A
 * folder without that file is recorded as version 1. The result is rejected unless it lists at
 * least one background or foreground sticker and its thumbnail file exists.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

final class ParseTemplateCallable implements Callable<BackgroundInfo> {
    private final File templateDir;
    private final TemplateInfo info;
    private final BackgroundDownloader.DownloaderImpl downloader;

    private ParseTemplateCallable(BackgroundDownloader.DownloaderImpl downloader, TemplateInfo info, File templateDir) {
        this.downloader = downloader;
        this.info = info;
        this.templateDir = templateDir;
    }

    public static Callable<BackgroundInfo> create(BackgroundDownloader.DownloaderImpl downloader, TemplateInfo info, File templateDir) {
        return new ParseTemplateCallable(downloader, info, templateDir);
    }

    @Override
    public final BackgroundInfo call() throws IOException {
        Log.d(BackgroundDownloader.TAG, "[parseTemplate] start. guid=" + info.guid);
        // getCanonicalPath resolves "." and ".." segments and can throw IOException, which fails
        // the Single.
        BackgroundInfo.Builder builder = new BackgroundInfo.Builder()
            .setGuid(info.guid)
            .setUsageType(info.template)
            .setExpiredDate(info.expiredDate)
            .setRootFolder(templateDir.getCanonicalPath());

        final File jsonFile = new File(templateDir, "background_template.json");
        if (jsonFile.exists()) {
            final JsonElement rootElement = BackgroundDownloader.DownloaderImpl.readJson(jsonFile);
            // Parsing into UiData and serialising it back keeps only the fields UiData maps, so
            // the stored data string is Gson's output rather than the raw file text.
            final BackgroundInfo.UiData uiData = GsonHelper.GSON.fromJson(rootElement, BackgroundInfo.UiData.class);
            builder.setVersion(2)
                .setData(GsonHelper.GSON.toJson(uiData, BackgroundInfo.UiData.class));
        } else {
            builder.setVersion(1);
        }

        BackgroundInfo backgroundInfo = builder.build();

        List backgroundInfos = backgroundInfo.getBackgroundStickers();
        List foregroundInfos = backgroundInfo.getForegroundStickers();
        File previewFile = new File(backgroundInfo.getThumbnailPath());
        // check files are all exists
        if ((MoreCollections.isEmpty(backgroundInfos) && MoreCollections.isEmpty(foregroundInfos)) ||
            !previewFile.exists()) {

            // Two empty sticker lists, or a missing thumbnail, fail the chain with
            // IllegalStateException, so such a template never reaches the database.
            throw new IllegalStateException("Parse background failed, some files not exists, please check guid=" + info.guid);
        }

        // Cancellation is checked after all file work, just before the insertDb milestone (0.95)
        // is reported.
        downloader.checkCancelled();
        downloader.progressSubject.onNext(BackgroundDownloader.Status.insertDb);

        return backgroundInfo;
    }
}
