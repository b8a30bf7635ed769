package com.samsung.ecomm.commons.ui.widget;

import android.view.View;

/**
 * Told what the user does in a styled edit field: the done (or send) editor action and the back
 * key that closes the keyboard, the next action that commits the text and moves on, clicks, focus
 * and text changes. A listener takes the calls it needs.
 */
public interface StyledEditListener {

    default void onEditorDone(View v) {
    }

    default void onTextCommitted(View v) {
    }

    default void onClicked(View v) {
    }

    default void onFocusChanged(boolean focused, View v) {
    }

    default void onTextChanged(View v) {
    }
}
