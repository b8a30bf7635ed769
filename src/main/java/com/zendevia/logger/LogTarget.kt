package com.zendevia.logger

/**
 * Who a log entry is for: the SDK's own diagnostics, the host app, or the remote log service.
 */
enum class LogTarget {
    INTERNAL,
    EXTERNAL,
    REMOTE,
}
