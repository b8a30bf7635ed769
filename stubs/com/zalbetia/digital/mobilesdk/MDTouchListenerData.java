// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// a touch on the app's screen.
package com.zalbetia.digital.mobilesdk;

public class MDTouchListenerData {
    private final int action;

    public MDTouchListenerData(int action) {
        this.action = action;
    }

    /** The MotionEvent action (ACTION_DOWN, ACTION_UP, ...). */
    public int getAction() {
        return action;
    }
}
