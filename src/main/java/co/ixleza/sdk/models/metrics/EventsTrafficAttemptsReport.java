/*
 * Pairs a count of successful attempts with a count of failed ones, in two mutable int fields.
 * Reports compare and hash by both counts and print as a brace-delimited pair.
 */
package co.ixleza.sdk.models.metrics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventsTrafficAttemptsReport {
    /**
     * The counts are not final, so callers can update them in place; equality and hash always
     * follow the current values.
     */
    public int success;
    public int failed;

    public EventsTrafficAttemptsReport(int success, int failed) {
        this.success = success;
        this.failed = failed;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventsTrafficAttemptsReport)) {
            return false;
        }
        EventsTrafficAttemptsReport otherReport = (EventsTrafficAttemptsReport) other;
        if (success != otherReport.success) {
            return false;
        }
        if (failed != otherReport.failed) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(success);
        // Worked example: success 3 and failed 1 give 3*31+1 = 94.
        result = result * 31 + Integer.hashCode(failed);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "{ success: " + success + ", failed: " + failed + " }";
    }
}
