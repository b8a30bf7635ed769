package com.zendevia.logger

/**
 * An interface for writing log messages of different log levels.
 * This interface defines a set of functions for logging messages at various log levels,
 * such as wtf, error, warn, info, debug, and verbose. It also provides options for logging
 * messages with custom content, targets, and optional associated exceptions.
 */
interface LogWriter {

    /**
     * Logs a "What a Terrible Failure" message.
     *
     * @param target The log target.
     * @param throwable An optional associated exception.
     * @param lazyMessage A lambda providing the log message.
     */
    fun wtf(target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null, lazyMessage: () -> String)

    /**
     * Logs a "What a Terrible Failure" message.
     *
     * @param target The log target.
     * @param throwable An optional associated exception.
     * @param message A message providing the log message.
     */
    fun wtf(message: String, target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null)

    /**
     * Logs an error message.
     *
     * @param target The log target.
     * @param throwable An optional associated exception.
     * @param lazyMessage A lambda providing the log message.
     */
    fun e(target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null, lazyMessage: () -> String)

    /**
     * Logs an error message.
     *
     * @param target The log target.
     * @param throwable An optional associated exception.
     * @param message A message providing the log message.
     */
    fun e(message: String, target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null)

    /**
     * Logs a warning message.
     *
     * @param target The log target.
     * @param throwable An optional associated exception.
     * @param lazyMessage A lambda providing the log message.
     */
    fun w(target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null, lazyMessage: () -> String)

    /**
     * Logs a warning message.
     *
     * @param target The log target.
     * @param throwable An optional associated exception.
     * @param message A message providing the log message.
     */
    fun w(message: String, target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null)

    /**
     * Logs an informational message.
     *
     * @param target The log target.
     * @param throwable An optional associated exception.
     * @param lazyMessage A lambda providing the log message.
     */
    fun i(target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null, lazyMessage: () -> String)

    /**
     * Logs an informational message.
     *
     * @param target The log target.
     * @param throwable An optional associated exception.
     * @param message A message providing the log message.
     */
    fun i(message: String, target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null)

    /**
     * Logs a debug message.
     *
     * @param target The log target.
     * @param throwable An optional associated exception.
     * @param lazyMessage A lambda providing the log message.
     */
    fun d(target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null, lazyMessage: () -> String)

    /**
     * Logs a debug message.
     *
     * @param target The log target.
     * @param throwable An optional associated exception.
     * @param message A message providing the log message.
     */
    fun d(message: String, target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null)

    /**
     * Logs a verbose message.
     *
     * @param target The log target.
     * @param throwable An optional associated exception.
     * @param lazyMessage A lambda providing the log message.
     */
    fun v(target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null, lazyMessage: () -> String)

    /**
     * Logs a verbose message.
     *
     * @param target The log target.
     * @param throwable An optional associated exception.
     * @param message A message providing the log message.
     */
    fun v(message: String, target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null)
}
