/*
 * Holds each log line's template and fills its %s slots, in order, from the values handed to
 * Logger.log.
 */
package com.pelteno.insider;

/** The SDK's log lines; %s takes the values handed to Logger.log. */
enum LogMessage {
    sdkInitialized("Insider SDK initialized, partner: %s"),
    sessionStartRequest("Session start request: %s"),
    sessionStopped("Session stopped, payload stored: %s"),
    sessionStopRequest("Session stop request: %s"),
    sessionPayloadServiceIsRunning("Session payload service is running"),
    sessionPayloadServiceIsRunningButNotFoundStoredData("Session payload service is running but found no stored data"),
    sessionPayloadServiceIsStopped("Session payload service is stopped %s"),
    sessionPayloadWorkerScheduled("Session payload worker scheduled"),
    sessionPayloadWorkerStarted("Session payload worker started"),
    sessionPayloadWorkerNothingToSend("Session payload worker found nothing to send"),
    sessionPayloadWorkerSendingData("Session payload worker is sending data"),
    sessionPayloadWorkerStopped("Session payload worker stopped %s"),
    requestFailed("Request to %s failed: %s"),
    exception("Exception: %s");

    private final String text;

    LogMessage(String text) {
        this.text = text;
    }

    /**
     * Replaces one %s per value, left to right, quoting each value so that $ or \ in it stays
     * literal; values beyond the slot count are ignored. For example, requestFailed with only "x"
     * gives "Request to x failed: %s" before the cleanup step.
     */
    String format(Object... values) {
        String line = text;
        for (Object value : values) {
            line = line.replaceFirst("%s", java.util.regex.Matcher.quoteReplacement(String.valueOf(value)));
        }
        // Unfilled slots are dropped and the line is trimmed, so the example above ends as
        // "Request to x failed:".
        return line.replace("%s", "").trim();
    }
}
