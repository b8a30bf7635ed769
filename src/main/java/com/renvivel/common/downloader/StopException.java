package com.renvivel.common.downloader;

/**
 * Thrown when a task was cancelled or reached its byte limit.
 */
final class StopException extends RetryableException {
}
