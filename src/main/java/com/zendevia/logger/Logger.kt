/*
 * Passes each log call to every registered appender whose filter accepts it; an appender receives
 * only calls made after it is registered.
 */
package com.zendevia.logger

object Logger {

    private val logAppenders: MutableList<LogAppender> = mutableListOf()

    fun log(level: LogLevel, tag: String, target: LogTarget, throwable: Throwable?, lazyMessage: () -> String) {
        val loggers = logAppenders.toList().filter {
            it.filter.isLoggable(target, level, tag, throwable)
        }
        loggers.forEach {
            // lazyMessage runs once for each accepting appender, and never when none accept.
            it.appendLog(level, tag, lazyMessage(), throwable)
        }
    }

    fun registerAppender(appender: LogAppender) {
        logAppenders.add(appender)
    }

}
