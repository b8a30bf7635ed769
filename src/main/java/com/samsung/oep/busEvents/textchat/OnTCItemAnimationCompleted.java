/*
 * Immutable event telling whether the list should scroll to top.
 */
package com.samsung.oep.busEvents.textchat;

public class OnTCItemAnimationCompleted {
    public final boolean mScrollToTop;

    public OnTCItemAnimationCompleted(boolean scrollToTop) {
        mScrollToTop = scrollToTop;
    }
}
