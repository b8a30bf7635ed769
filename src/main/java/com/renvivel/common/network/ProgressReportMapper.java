/*
 * Wraps each download snapshot in a pending progress report, the type that CompleteReportMapper
 * reads the snapshot back from.
 */
package com.renvivel.common.network;

import io.reactivex.functions.Function;

final class ProgressReportMapper implements Function<BaseDownloadHandle.DownloadSnapshot, DownloadReport.ProgressReport> {
    public final DownloadReport.ProgressReport apply(final BaseDownloadHandle.DownloadSnapshot snapshot) {
        return new BaseDownloadHandle.PendingProgressReport(snapshot);
    }
}
