/*
 * Passes only progress reports whose value, unboxed from Double, is exactly 1.0.
 */
package com.renvivel.common.network;

import io.reactivex.functions.Predicate;

final class CompletePredicate implements Predicate<DownloadReport.ProgressReport> {
    public final boolean test(final DownloadReport.ProgressReport progressReport) {
        return ((Double) progressReport.getValue()).doubleValue() == 1.0D;
    }
}
