package com.samsung.chatbot.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The chat's "please wait" dialog with an endless progress indicator.
 */
public class InfiniteProgress extends ProgressDialog {
    public InfiniteProgress(Context context) {
        super(context);
    }
}
