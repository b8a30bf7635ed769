/*
 * Top-level report that bundles the opt-out state, user metrics and device metrics passed to the
 * constructor. equals, hashCode and toString each delegate to the three parts in turn. Its value
 * semantics therefore follow whatever those three classes define.
 */
package co.ixleza.sdk.models.metrics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MetricsReport {
    @NotNull public final OptOutStateReport optOutStateReport;
    @NotNull public final UserMetricsReport userMetricsReport;
    @NotNull public final DeviceMetricsReport deviceMetricsReport;

    public MetricsReport(@NotNull OptOutStateReport optOutStateReport,
                         @NotNull UserMetricsReport userMetricsReport,
                         @NotNull DeviceMetricsReport deviceMetricsReport) {
        this.optOutStateReport = optOutStateReport;
        this.userMetricsReport = userMetricsReport;
        this.deviceMetricsReport = deviceMetricsReport;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetricsReport)) {
            return false;
        }
        final MetricsReport otherReport = (MetricsReport) other;
        // Each part is compared with its own equals, and the check stops at the first mismatch.
        // The parts are dereferenced directly, so all three must be non-null.
        return optOutStateReport.equals(otherReport.optOutStateReport) &&
                userMetricsReport.equals(otherReport.userMetricsReport) &&
                deviceMetricsReport.equals(otherReport.deviceMetricsReport);
    }

    @Override
    public int hashCode() {
        // The parts are folded with factor 31 in the same order equals checks them, so equal
        // reports yield equal hashes.
        int result = optOutStateReport.hashCode();
        result = result * 31 + userMetricsReport.hashCode();
        result = result * 31 + deviceMetricsReport.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // Each part is embedded through its own toString, so the nested formats differ: some use a
        // class-name style and others braces.
        return "MetricsReport(optOutStateReport=" + optOutStateReport + ", " +
                "userMetricsReport=" + userMetricsReport +
                ", deviceMetricsReport=" + deviceMetricsReport + ')';
    }
}
