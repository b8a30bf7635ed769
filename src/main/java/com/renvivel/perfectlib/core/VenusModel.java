/*
 * Resolves absolute paths to model files. Assets names a model packed in the app's assets. Its
 * getPath returns the model's path under the app's files folder, and on first use it removes other
 * versions sharing the prefix and postfix, then extracts the asset there. Files names a model that
 * must already exist under a caller-given root, and its getPath only checks that the file is
 * there. Both throw unchecked exceptions when the file cannot be produced or found.
 */
package com.renvivel.perfectlib.core;

import android.content.Context;
import android.text.TextUtils;

import com.renvivel.common.android.Apk;
import com.google.common.base.Preconditions;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.zip.ZipException;

public final class VenusModel {

    public static final class Assets {
        final String prefix;
        final String postfix;
        final String versionedName;

        public Assets(String name) {
            Preconditions.checkArgument(!TextUtils.isEmpty(name), "versionedName can't be null or empty");
            // With this constructor prefix and postfix stay empty, so getPath never deletes other
            // versions.
            this.prefix = "";
            this.postfix = "";
            this.versionedName = name;
        }

        public Assets(String prefix, String postfix, String versionedName) {
            Preconditions.checkArgument(!TextUtils.isEmpty(prefix), "prefix can't be null or empty");
            Preconditions.checkArgument(!TextUtils.isEmpty(postfix), "postfix can't be null or empty");
            Preconditions.checkArgument(!TextUtils.isEmpty(versionedName), "versionedName can't be null or empty");
            this.prefix = prefix;
            this.postfix = postfix;
            this.versionedName = versionedName;
        }

        public static String getPath(Context context, String assetName, Assets model) {
            final Context appContext = context.getApplicationContext();

            // Names are joined without a separator, so assetName must end with one if it is a
            // folder.
            final String assetPath = assetName + model.versionedName;
            final String targetPath = getExternalFolder(appContext) + model.versionedName;
            final File targetModel = new File(targetPath);

            // An existing file is reused as it is; deletion and extraction run only when the file
            // is missing, and any IOException becomes a RuntimeException.
            if (!targetModel.exists()) {
                try {
                    deleteOutdatedModels(appContext, model);
                    extractModelAsset(appContext, assetPath, targetModel);
                } catch (IOException e) {
                    throw new RuntimeException("Cannot copy model. fileName=" + model.versionedName, e);
                }
            }

            return targetPath;
        }

        private static void deleteOutdatedModels(Context context, Assets current) throws IOException {
            if (TextUtils.isEmpty(current.prefix) || TextUtils.isEmpty(current.postfix)) {
                return;
            }

            File modelFolder = new File(getExternalFolder(context));
            // With prefix face_, postfix .bin and current face_v3.bin, face_v2.bin is deleted
            // while face_v3.bin and eye_v1.bin stay.
            deleteFilesMatching(modelFolder, (dir, filename) -> {
                boolean isMyModel = filename.startsWith(current.prefix) && filename.endsWith(current.postfix);
                boolean isOutdatedModel = isMyModel && !filename.equals(current.versionedName);
                return isOutdatedModel;
            });
        }

        private static void deleteFilesMatching(File folder, FilenameFilter matcher) throws IOException {
            File[] files = folder.listFiles(matcher);
            // listFiles gives null if the folder is missing or unreadable, which is treated as
            // nothing to delete.
            if (files != null) {
                deleteFiles(files);
            }
        }

        private static void deleteFiles(File... files) throws IOException {
            for (File file : files) {
                // A false result from delete only fails if the file is still there afterwards.
                if (!file.delete() && file.exists()) {
                    throw new IOException("Delete file failed. file=" + file.getAbsolutePath());
                }
            }
        }

        private static void extractModelAsset(Context context, String assetPath, File targetModel) throws IOException {
            File parent = targetModel.getParentFile();
            if (!parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Could not create directory at " + parent.getAbsolutePath());
            }

            final int retries = 5;
            // Up to five tries swallow ZipException; the sixth call below lets any exception reach
            // the caller.
            for (int i = 0; i < retries; i++) {
                try {
                    Apk.extractAsset(context, assetPath, targetModel);
                    return;
                } catch (ZipException ignore) {
                    // retry the extraction
                }
            }

            Apk.extractAsset(context, assetPath, targetModel);
        }

        public static String getExternalFolder(Context context) {
            // The returned path always ends with a slash, so names can be appended directly.
            return context.getFilesDir().getAbsolutePath() + "/mcsdk/makeup_model/";
        }
    }

    public static final class Files {
        private final String fileName;

        public Files(String fileName) {
            this.fileName = fileName;
        }

        public static String getPath(String root, Files modelFile) {
            String path = root + modelFile.fileName;
            final File file = new File(path);

            if (!file.exists()) {
                // Missing files are not created here. The caller must already have placed them
                // under root, which is joined to the name without a separator.
                throw new RuntimeException("Cannot find model. fileName=" + modelFile.fileName);
            }

            return path;
        }
    }
}
