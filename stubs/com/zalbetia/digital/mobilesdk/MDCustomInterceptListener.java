// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// told when an engagement's targeting passes.
package com.zalbetia.digital.mobilesdk;

public abstract class MDCustomInterceptListener {
    public abstract void onTargetEvaluationSuccess(MDCustomInterceptListenerData data);
}
