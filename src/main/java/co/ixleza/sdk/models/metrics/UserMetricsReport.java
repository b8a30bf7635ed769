/*
 * Mutable holder for a list of SDK error strings plus an optional network intensity and optional
 * post results. There is no constructor, so every field holds only what callers assign. Equality
 * and hashing tolerate null in the two optional fields.
 */
package co.ixleza.sdk.models.metrics;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserMetricsReport {
    @NotNull public ArrayList<String> sdkErrors;
    @Nullable public EventsTrafficIntensity networkIntensity;
    @Nullable public EventsTrafficAttemptsReport postResults;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserMetricsReport)) {
            return false;
        }
        final UserMetricsReport otherReport = (UserMetricsReport) other;
        // Objects.equals treats two nulls as equal and a null against a value as unequal.
        // ArrayList.equals needs the same size and the same strings in the same order.
        return Objects.equals(networkIntensity, otherReport.networkIntensity) &&
                Objects.equals(postResults, otherReport.postResults) &&
                sdkErrors.equals(otherReport.sdkErrors);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null, so an absent intensity or result contributes 0 before
        // the 31 multiplier.
        int result = Objects.hashCode(networkIntensity);
        result = result * 31 + Objects.hashCode(postResults);
        result = result * 31 + sdkErrors.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "UserMetricsReport(networkIntensity=" + networkIntensity +
                ", postResults=" + postResults +
                ", sdkErrors=" + sdkErrors + ')';
    }
}
