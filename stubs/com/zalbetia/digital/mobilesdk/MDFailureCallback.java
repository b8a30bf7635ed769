// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// told when an SDK call fails.
package com.zalbetia.digital.mobilesdk;

public interface MDFailureCallback {
    void onError(MDExternalError error);
}
