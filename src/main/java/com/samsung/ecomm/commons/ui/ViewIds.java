package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The views the app's screens look up.
 */
public final class ViewIds {

    public static final int CLOSE_BUTTON = R.id.close_button;
    public static final int CONTENT_VIEW = R.id.content_view;
    public static final int DISMISS_BUTTON = R.id.dismiss_button;
    public static final int IMAGE_VIEW = R.id.image_view;
    public static final int warningTitle = R.id.warning_title;
    public static final int warningContent = R.id.warning_content;
    public static final int warningClose = R.id.warning_close;
    public static final int warningActions = R.id.warning_actions;
    public static final int warningInfo = R.id.warning_info;
    public static final int warningFirstAction = R.id.warning_first_action;
    public static final int warningSecondAction = R.id.warning_second_action;

    public static final int expandable_text = R.id.expandable_text;
    public static final int expand_collapse_icon = R.id.expand_collapse_icon;
    public static final int expand_collapse_label = R.id.expand_collapse_label;

    private ViewIds() {
    }
}
