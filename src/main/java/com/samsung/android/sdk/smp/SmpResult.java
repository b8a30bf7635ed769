/*
 * Immutable pair of a success flag and an optional result bundle.
 */
package com.samsung.android.sdk.smp;

import android.os.Bundle;

public final class SmpResult {
  public final boolean success;
  public final Bundle resultData;

  public SmpResult(Bundle resultData, boolean success) {
    this.success = success;
    this.resultData = resultData;
  }
}
