package com.samsung.ecomm.commons.ui.widget;

import android.view.View;

/**
 * Told what the user does in a styled edit field: the done (or send) and next editor actions, the
 * back key that closes the keyboard, focus and text changes.
 */
public interface StyledEditListener {

    void onDone(View v);

    void onNext(View v);

    void onFocusChanged(boolean focused, View v);

    void onTextChanged(View v);
}
