/*
 * Immutable value object holding how long a device was offline and its OS version string.
 * Equality, hashing and the text form are each built from both fields. Two reports with the same
 * duration and the same version text therefore compare equal and produce the same hash.
 */
package co.ixleza.sdk.models.metrics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceMetricsReport {
    public final long offlineDuration;
    @NotNull public final String osVersion;

    public DeviceMetricsReport(long offlineDuration, @NotNull String osVersion) {
        this.offlineDuration = offlineDuration;
        this.osVersion = osVersion;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceMetricsReport)) {
            return false;
        }
        final DeviceMetricsReport otherReport = (DeviceMetricsReport) other;
        // Both fields must match, and osVersion is compared by content. Its equals is called
        // directly, which relies on the non-null contract on that field.
        return offlineDuration == otherReport.offlineDuration
                && osVersion.equals(otherReport.osVersion);
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, and the version hash is then
        // mixed in with factor 31; for example, duration 5 with version hash h gives 5*31+h.
        int result = Long.hashCode(offlineDuration);
        result = result * 31 + osVersion.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "DeviceMetricsReport(offlineDuration=" + offlineDuration
                + ", osVersion=" + osVersion
                + ')';
    }
}
