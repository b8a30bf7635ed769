/*
 * File helpers for the SDK: finding a file by trying extensions, reading a text file, extracting
 * one zip entry into a directory, gzip-compressing a string and deleting a folder tree. All
 * methods except compress and the private path check are static synchronized, so calls to them
 * from different threads run one at a time on the class lock, and deleteFiles re-enters that lock
 * when it recurses, which Java's reentrant monitors allow. unZip relies on isInsideDirectory to
 * keep each written file under the target directory.
 */
package com.samsung.android.sdk.smp.common.util;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class FileIOUtil {
    private static final String TAG = "FileIOUtil";

    public static synchronized String findCertainExtension(String folderPath, String fileName, String[] extensionList) {
        // Extensions are tried in array order and the first existing file wins, e.g. folder /x,
        // name img and {png, jpg} checks /x/img.png, then /x/img.jpg; if none exists the result is
        // null.
        for (String originExtension : extensionList) {
            File file = new File(folderPath + "/" + fileName + "." + originExtension);

            if (file.exists()) {
                return folderPath + "/" + fileName + "." + originExtension;
            }
        }

        return null;
    }

    public static synchronized String readFile(String filePath) throws IOException {
        File file = null;
        // A null path is passed on as a null File rather than rejected here.
        if (filePath != null) {
            file = new File(filePath);
        }

        return readFile(file);
    }

    public static synchronized String readFile(File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        String line;
        StringBuilder outputStringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(fileInputStream, StandardCharsets.UTF_8));
            // readLine strips line breaks and they are not added back, so a file with lines a and
            // b reads as ab.
            while ((line = reader.readLine()) != null) {
                outputStringBuilder.append(line);
            }

            return outputStringBuilder.toString();

        } finally {
            // Closing in finally releases the file handle even when reading throws.
            fileInputStream.close();

            if (reader != null) {
                reader.close();
            }
        }
    }

    public static synchronized boolean unZip(ZipFile zipFile, String fileName, String dir) {
        boolean success = true;
        ByteArrayOutputStream byteArrayOutputStream = null;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;

        try {
            // Canonical paths resolve .. segments, so an entry such as ../x.txt is refused before
            // anything is created.
            if (!isInsideDirectory(new File(dir + "/"), new File(dir + "/" + fileName))) {
                SmpLog.w(TAG, "unzip fail. invalid entry path:" + fileName);
                return false;
            }

            // The part before the last slash is the entry's folder, e.g. a/b/c.txt needs dir/a/b
            // created first.
            int indexOfRoot = fileName.lastIndexOf('/');
            if (indexOfRoot != -1) {
                File fileObject = new File(dir + "/" + fileName.substring(0, indexOfRoot));
                if (!fileObject.exists()) {
                    if (!fileObject.mkdirs()) {
                        SmpLog.w(TAG, "unzip fail. cannot make directory:" + dir + "/" + fileName.substring(0, indexOfRoot));
                        return false;
                    }
                }
            }

            // An entry ending in a slash names only a folder, e.g. a/ has index 1 and length 2, so
            // nothing is written; an entry missing from the archive is skipped and the method
            // still returns true.
            if (indexOfRoot + 1 != fileName.length()) {
                ZipEntry entry = zipFile.getEntry(fileName);

                if (entry != null) {
                    inputStream = zipFile.getInputStream(entry);

                    byteArrayOutputStream = new ByteArrayOutputStream();
                    int read;
                    byte[] buffer = new byte[1024];

                    // The whole entry is buffered in memory through 1024-byte reads before the
                    // output file is opened.
                    while ((read = inputStream.read(buffer)) > 0) {
                        byteArrayOutputStream.write(buffer, 0, read);
                    }

                    byte[] entryByte = byteArrayOutputStream.toByteArray();

                    fileOutputStream = new FileOutputStream(dir + "/" + fileName);
                    fileOutputStream.write(entryByte);
                }
            }
        } catch (Exception e) {
            // Any failure marks the result false; the streams are closed below either way.
            SmpLog.e(TAG, "unzip fail. " + e.toString());
            success = false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    //no-op
                }
            }

            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    //no-op
                }
            }

            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    //no-op
                }
            }
        }

        return success;
    }

    private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The directory itself counts as inside.
        if (targetPath.equals(basePath)) {
            return true;
        }
        // Adding the separator keeps a sibling with a shared prefix out, e.g. base /data/app does
        // not contain /data/app2/f.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    public static byte[] compress(String string) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        GZIPOutputStream gs = new GZIPOutputStream(new BufferedOutputStream(os));
        gs.write(string.getBytes(StandardCharsets.UTF_8));
        // finish writes the gzip trailer, and os is read only after close has flushed the buffered
        // stream into it.
        gs.finish();
        gs.close();

        return os.toByteArray();
    }

    public static synchronized boolean deleteFiles(String folderPath) {
        if (folderPath == null) {
            return false;
        }

        boolean isDeleted = true;
        File foldder = new File(folderPath);
        if (!foldder.exists()) {
            // A missing folder counts as already deleted.
            return true;
        }

        // listFiles gives null on an I/O error or when the path is not a directory; then only the
        // path itself is deleted.
        File files[] = foldder.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                boolean success;
                if (files[i].isDirectory()) {
                    // Subfolders are emptied recursively, and one failure does not stop deletion
                    // of the other entries.
                    success = deleteFiles(files[i].getAbsolutePath());
                } else {
                    success = files[i].delete();
                }

                if (!success) {
                    isDeleted = false;
                }
            }
        }

        // The folder delete runs first, and the result is true only if it and every child were
        // removed; !(!isDeleted) equals isDeleted.
        return foldder.delete() && !(!isDeleted);
    }
}
