// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// told of each touch on the app's screen.
package com.zalbetia.digital.mobilesdk;

public abstract class MDTouchListener {
    public abstract void onMDTouchEvent(MDTouchListenerData data);
}
