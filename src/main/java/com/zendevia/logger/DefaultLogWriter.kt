package com.zendevia.logger

/**
 * An interface for the default implementation of a log writer.
 * This interface extends the [LogWriter] interface, which defines a set of functions
 * for logging messages at various log levels, such as wtf, error, warn, info, debug, and verbose.
 *
 * This interface serves as the default implementation of a log writer and includes a log tag
 * for identifying the source of log messages.
 */
interface DefaultLogWriter: LogWriter {
    /**
     * Used as the tag of every entry this writer produces, so appender filters can match on it.
     */
    val tag: String

    /**
     * wtf has no level of its own: it logs at ERROR, the same as e. Overrides cannot restate
     * defaults, so callers get the INTERNAL target and null throwable from LogWriter.
     */
    override fun wtf(target: LogTarget, throwable: Throwable?, lazyMessage: () -> String) {
        Logger.log(LogLevel.ERROR, tag, target, throwable, lazyMessage)
    }

    /**
     * String overloads wrap the finished message in a lambda so both forms share one Logger path.
     */
    override fun wtf(message: String, target: LogTarget, throwable: Throwable?) {
        Logger.log(LogLevel.ERROR, tag, target, throwable) { message }
    }

    override fun e(target: LogTarget, throwable: Throwable?, lazyMessage: () -> String) {
        Logger.log(LogLevel.ERROR, tag, target, throwable, lazyMessage)
    }

    override fun e(message: String, target: LogTarget, throwable: Throwable?) {
        Logger.log(LogLevel.ERROR, tag, target, throwable) { message }
    }

    override fun w(target: LogTarget, throwable: Throwable?, lazyMessage: () -> String) {
        Logger.log(LogLevel.WARN, tag, target, throwable, lazyMessage)
    }

    override fun w(message: String, target: LogTarget, throwable: Throwable?) {
        Logger.log(LogLevel.WARN, tag, target, throwable) { message }
    }

    override fun i(target: LogTarget, throwable: Throwable?, lazyMessage: () -> String) {
        Logger.log(LogLevel.INFO, tag, target, throwable, lazyMessage)
    }

    override fun i(message: String, target: LogTarget, throwable: Throwable?) {
        Logger.log(LogLevel.INFO, tag, target, throwable) { message }
    }

    override fun d(target: LogTarget, throwable: Throwable?, lazyMessage: () -> String) {
        Logger.log(LogLevel.DEBUG, tag, target, throwable, lazyMessage)
    }

    override fun d(message: String, target: LogTarget, throwable: Throwable?) {
        Logger.log(LogLevel.DEBUG, tag, target, throwable) { message }
    }

    override fun v(target: LogTarget, throwable: Throwable?, lazyMessage: () -> String) {
        Logger.log(LogLevel.VERBOSE, tag, target, throwable, lazyMessage)
    }

    override fun v(message: String, target: LogTarget, throwable: Throwable?) {
        Logger.log(LogLevel.VERBOSE, tag, target, throwable) { message }
    }
}
