/*
 * Wraps a single flag for whether device app tracking is set, with equality, hashing and text
 * based on that flag alone.
 */
package co.ixleza.sdk.models.metrics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OptOutStateReport {
    public final boolean deviceAppTracking;

    public OptOutStateReport(boolean deviceAppTracking) {
        this.deviceAppTracking = deviceAppTracking;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OptOutStateReport)) {
            return false;
        }
        final OptOutStateReport otherReport = (OptOutStateReport) o;
        return deviceAppTracking == otherReport.deviceAppTracking;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0; equal reports carry the same flag and so share the same
        // hash.
        return deviceAppTracking ? 1 : 0;
    }

    @NotNull
    @Override
    public String toString() {
        return "OptOutStateReport(deviceAppTracking=" + deviceAppTracking + ')';
    }
}
