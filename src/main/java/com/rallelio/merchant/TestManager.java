package com.rallelio.merchant;

/**
 * Handles the SDK's test links; ButtonInternal.trackIncomingIntent takes one and leaves it unused.
 */
interface TestManager {
}
