package com.renvivel.common.downloader;

/**
 * Ends a task at once, without using up its retries; the task can be resumed later.
 */
class RetryableException extends RuntimeException {
    RetryableException() {
        super(null, null, false, false);
    }
}
