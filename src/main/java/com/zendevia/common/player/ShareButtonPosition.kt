/*
 * Two places the share button can go: the more menu or the main video view.
 */
package com.zendevia.common.player

enum class ShareButtonPosition {
    MORE_MENU,
    MAIN_VIDEO_VIEW,
}
