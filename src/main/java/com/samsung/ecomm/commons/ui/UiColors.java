package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The colours the app's views draw with when their layout gives none.
 */
public final class UiColors {

    public static final int arcProgressFinished = R.color.arc_progress_finished;
    public static final int arcProgressUnfinished = R.color.arc_progress_unfinished;
    public static final int arcProgressShadow = R.color.arc_progress_shadow;
    public static final int arcProgressText = R.color.arc_progress_text;

    private UiColors() {
    }
}
