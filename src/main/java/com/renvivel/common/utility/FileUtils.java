/*
 * Copies files and directory trees, deletes trees, sums their sizes, extracts extensions and reads
 * UTF-8 text. Stream copying closes the input, and by default the output, and turns checked
 * failures into unchecked ones through Unchecked.of. The delete and read helpers instead log
 * failures and return false, or an empty or partial string.
 */
package com.renvivel.common.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Objects;

public final class FileUtils
{
    public static void copy(File from, File to) throws FileNotFoundException
    {
        // A directory is copied by creating the target folder if absent and recursing on each
        // named entry.
        if (from.isDirectory()) {
            if (!to.exists()) {
                to.mkdir();
            }
            String[] files = from.list();
            for (String s : files) {
                copy(new File(from, s), new File(to, s));
            }
            return;
        }
        FileInputStream in = new FileInputStream(from);
        FileOutputStream out = null;
        // If opening the output fails, the finally block closes the input before the
        // FileNotFoundException propagates; on success both streams go to copyFile, which closes
        // them.
        try {
            out = new FileOutputStream(to);
        } finally {
            if (out == null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
        copyFile(in, out);
    }

    public static void copyFile(InputStream in, OutputStream out)
    {
        copyFile(in, out, true);
    }

    public static void copyFile(InputStream in, OutputStream out, boolean closeOutputStream)
    {
        // Any failure, including a checked IOException from read, write or close, is rethrown
        // through Unchecked.of, so callers need no throws clause.
        try {
            try {
                byte[] buf = new byte[4096];
                int read;
                while ((read = in.read(buf)) > 0) {
                    out.write(buf, 0, read);
                }
            } finally {
                in.close();
                if (closeOutputStream) {
                    out.close();
                }
            }
        } catch (Throwable t) {
            //noinspection ThrowInsideCatchBlockWhichIgnoresCaughtException
            throw Unchecked.of(t);
        }
    }

    public static boolean deleteRecursive(File fileOrDirectory)
    {
        try {
            boolean isSuccess = true;
            // A null argument throws inside the try, so it is logged and yields false.
            if (Objects.requireNonNull(fileOrDirectory, "fileOrDirectory == null").isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                if (files != null) {
                    for (File child : files) {
                        // The recursive call comes first so every child is still tried after an
                        // earlier failure; the result is false if any deletion failed.
                        isSuccess = deleteRecursive(child) && isSuccess;
                    }
                }
            }
            // Children are removed before the directory itself, since File.delete fails on a
            // non-empty directory.
            return fileOrDirectory.delete() && isSuccess;
        } catch (Throwable ex) {
            Log.e("FileUtils", "[deleteRecursive] failed.", ex);
            return false;
        }
    }

    public static long getDirSize(File dir)
    {
        if (dir == null) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable directory or a plain file, which then counts as
        // 0 bytes.
        if (files != null) {
            for (File f : files) {
                if (f != null && f.isDirectory()) {
                    dirSize += getDirSize(f);
                } else if (f != null && f.isFile()) {
                    dirSize += f.length();
                }
            }
        }
        return dirSize;
    }

    public static String getExtension(File file)
    {
        String fileName = file.getName();
        int i = fileName.lastIndexOf('.');
        // The dot must be neither first nor last: "Photo.JPG" gives "jpg", while ".profile" and
        // "notes." give "".
        if (i > 0 && i < fileName.length() - 1) {
            return fileName.substring(i + 1).toLowerCase(Locale.US);
        }
        return "";
    }

    public static String readText(InputStream in)
    {
        StringBuilder sb = new StringBuilder();
        try {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                try {
                    String line;
                    // readLine strips line terminators and none are added back, so a two-line
                    // input "a" then "b" yields "ab".
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    reader.close();
                }
            } catch (Throwable ex) {
                // On failure the raw stream is closed as well before rethrowing; IOExceptions then
                // reach the outer catch, which logs them and returns the text read so far.
                if (in != null) {
                    try {
                        in.close();
                    } catch (Throwable ignore) {
                    }
                }
                throw ex;
            }
            if (in != null) {
                in.close();
            }
        } catch (IOException ex) {
            Log.e("FileUtils", "[readText] failed.", ex);
        }
        return sb.toString();
    }

    public static String readText(String path)
    {
        try {
            // A missing or unreadable path is logged and yields an empty string, the same result
            // as an empty file.
            return readText(new FileInputStream(path));
        } catch (Throwable ex) {
            Log.e("FileUtils", "[readText] failed.", ex);
            return "";
        }
    }
}
