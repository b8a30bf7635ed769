package com.renvivel.common.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipException;

/**
 * An association of writing transaction of file output which behaves like the
 * transaction behavior of writing to the database. This solution can avoid
 * that the file writing breaks in the middle, once it breaks the remaining
 * content will remains the previous content instead of being empty or broken.
 */
public final class AtomicFileOutputStream extends OutputStream {

    final private File destination;
    final private File tempFile;
    private FileOutputStream tempStream;
    private boolean committed;
    private CommitListener listener;

    public AtomicFileOutputStream(final File destination) throws IOException {
        if (destination.isDirectory()) {
            throw new IOException(destination + " is a directory.");
        }
        this.destination = destination;
        // The temp file sits beside the destination so renameTo stays in one directory; a
        // destination with no parent puts it in the default temp directory.
        this.tempFile = File.createTempFile(destination.getName(), ".part", destination.getParentFile());
        this.tempStream = new FileOutputStream(tempFile);
    }

    private void checkNotCommitted() {
        if (committed) {
            // After markSuccessful, writes and flush throw; only close() is allowed.
            throw new IllegalStateException("No method can be called except close() after setTransactionSuccessful() being invoked.");
        }
    }

    public AtomicFileOutputStream setCommitListener(CommitListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Nothing is published until close(); closing without this call deletes the temp file and
     * leaves the destination untouched.
     */
    public void markSuccessful() {
        this.committed = true;
    }

    @Override
    public void close() throws IOException {
        // tempStream is nulled after the first close, so later close() calls do nothing.
        if (tempStream != null) {
            boolean rollback = true;
            try {
                tempStream.close();
                tempStream = null;
                // finished the file writing.
                if (committed) {
                    // run the completion code before overwrite the certain destination file.
                    if (listener != null) {
                        // The listener first sees the temp file; if it throws, rollback is still
                        // true, so the temp file is deleted and the old destination survives.
                        listener.onCommit(tempFile);
                    }
                    // From this delete until the rename succeeds, the destination does not exist.
                    destination.delete();
                    if (!tempFile.renameTo(destination)) {
                        throw new IOException("Could not rename " + tempFile
                            + " to " + destination);
                    }
                    // state transactional success, completed copying.
                    rollback = false;
                    // After the rename, a throwing listener causes the new destination to be
                    // deleted as well, leaving neither old nor new content.
                    if (listener != null) {
                        try {
                            // run the completion code after file is completely done.
                            listener.onCommit(destination);
                        } catch (Throwable throwable) {
                            // rollback again.
                            destination.delete();
                            throw throwable;
                        }
                    }
                }
            } finally {
                // True on every failure path, including a failing tempStream.close() and a close
                // without markSuccessful.
                if (rollback) {
                    // deleting all relevant files
                    tempFile.delete();
                }
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // An unclosed stream that gets finalized is rolled back, never published, even if it
            // was marked successful.
            committed = false;
            close();
        } finally {
            super.finalize();
        }
    }

    @Override
    public void flush() throws IOException {
        checkNotCommitted();
        tempStream.flush();
    }

    @Override
    public void write(int oneByte) throws IOException {
        checkNotCommitted();
        tempStream.write(oneByte);
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        checkNotCommitted();
        tempStream.write(buffer);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        checkNotCommitted();
        tempStream.write(buffer, offset, count);
    }

    public interface CommitListener {
        /**
         * Throwing here aborts the commit, with the rollback described in close().
         */
        void onCommit(File destination) throws ZipException;
    }
}
