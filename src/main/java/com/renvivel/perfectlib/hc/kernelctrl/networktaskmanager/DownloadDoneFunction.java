/*
 * Last step of the image download chain: once all completion reports are collected, logs the
 * request id and turns the report list into the list of downloaded files.
 */
package com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.utility.Log;
import com.google.common.collect.Lists;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

final class DownloadDoneFunction implements Function<List<DownloadReport.CompleteReport>, List<File>> {

    private final int requestId;

    private DownloadDoneFunction(int requestId) {
        this.requestId = requestId;
    }

    public static Function<List<DownloadReport.CompleteReport>, List<File>> create(int requestId) {
        return new DownloadDoneFunction(requestId);
    }

    @Override
    public final List<File> apply(List<DownloadReport.CompleteReport> reports) throws Exception {
        Log.d(DownloadImageHelper.TAG, "[#" + requestId + "] #getDownloadImageObservable(); done");
        // Lists.transform returns a lazy view, so ReportFileFunction runs on each element access
        // instead of once here.
        return Lists.transform(reports, ReportFileFunction.getInstance());
    }

}
