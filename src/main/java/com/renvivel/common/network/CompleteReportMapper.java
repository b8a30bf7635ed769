/*
 * Turns a progress report into a completion report built from its snapshot. The cast means it
 * accepts only PendingProgressReport instances; any other type throws ClassCastException.
 */
package com.renvivel.common.network;

import io.reactivex.functions.Function;

final class CompleteReportMapper implements Function<DownloadReport.ProgressReport, DownloadReport.CompleteReport> {
    public final DownloadReport.CompleteReport apply(final DownloadReport.ProgressReport progressReport) {
        return new BaseDownloadHandle.CompleteDownloadReport(((BaseDownloadHandle.PendingProgressReport) progressReport).snapshot);
    }
}
