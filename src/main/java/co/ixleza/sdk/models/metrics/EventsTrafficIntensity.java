/*
 * Immutable pair of an average and a maximum traffic value. Equality and hashing use both ints,
 * and toString prints them in a brace-delimited form.
 */
package co.ixleza.sdk.models.metrics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventsTrafficIntensity {
    public final int average;
    public final int max;

    public EventsTrafficIntensity(int average, int max) {
        this.average = average;
        this.max = max;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventsTrafficIntensity)) {
            return false;
        }
        EventsTrafficIntensity otherReport = (EventsTrafficIntensity) other;
        if (average != otherReport.average) {
            return false;
        }
        if (max != otherReport.max) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: average 2 and max 7 give 2*31+7 = 69.
        int result = Integer.hashCode(average);
        result = result * 31 + Integer.hashCode(max);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints as "{ average: 2, max: 7 }" for those values, with no class name.
        return "{ average: " + average + ", max: " + max + " }";
    }
}
