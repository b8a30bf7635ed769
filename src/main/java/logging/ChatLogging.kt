package logging

import com.quavitro.conversation.sdk.utils.logger.Logger

/** Logs a message of the chat SDK's video feature at the given level, with the error's message. */
internal fun log(level: Logger.Level, message: String, error: Throwable?) {
    Logger.log(level, if (error == null) message else "$message: ${error.message}")
}
