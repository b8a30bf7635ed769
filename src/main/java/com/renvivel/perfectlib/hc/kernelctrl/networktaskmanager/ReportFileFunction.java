/*
 * Stateless Guava function that takes the downloaded File out of a completion report; one shared
 * instance is reused by DownloadDoneFunction's list transform.
 */
package com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager;

import com.renvivel.common.network.DownloadReport;
import com.google.common.base.Function;

import java.io.File;

final class ReportFileFunction implements Function<DownloadReport.CompleteReport, File> {

    private static final ReportFileFunction INSTANCE = new ReportFileFunction();

    private ReportFileFunction() {
    }

    public static Function<DownloadReport.CompleteReport, File> getInstance() {
        return INSTANCE;
    }

    @Override
    public final File apply(DownloadReport.CompleteReport input) {
        return input.getFile();
    }

}
