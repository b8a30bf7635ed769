package com.samsung.ecomm.commons.ui.widget;

/**
 * Told which action the user chose from an edit field's text context menu.
 */
public interface TextContextActionCallback {

    void onCut();

    void onCopy();

    void onPaste();
}
