/*
 * Packages a progress callback and one progress report as a Runnable, so the pair can be handed to
 * another thread or executor and delivered later through ApplyEffectUtility.access$12400.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.network.ProgressCallback;

/*package*/ final class ApplyEffectUtility$$Lambda$74 implements Runnable {
  private final ProgressCallback callback;
  
  /**
   * Captured at creation, so running the task later delivers this same report object rather than
   * any newer one.
   */
  private final DownloadReport.ProgressReport report;
  
  private ApplyEffectUtility$$Lambda$74(ProgressCallback callback, DownloadReport.ProgressReport report) {
    this.callback = callback;
    this.report = report;
  }
  
  @Override
  public void run() {
    ApplyEffectUtility.access$12400(callback, report);
  }
  
  public static Runnable create(ProgressCallback callback, DownloadReport.ProgressReport report) {
    return new ApplyEffectUtility$$Lambda$74(callback, report);
  }
}
