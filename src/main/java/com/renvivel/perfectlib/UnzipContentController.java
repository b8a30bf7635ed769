package com.renvivel.perfectlib;

/**
 * Queues the initial content unzip task when the SDK is released. No caller shows the task's
 * work, so creating it has nothing to queue.
 */
final class UnzipContentController {

    private UnzipContentController() {
    }

    static void createInitialTask() {
    }
}
