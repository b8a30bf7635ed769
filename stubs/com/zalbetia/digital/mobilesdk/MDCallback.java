// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// the answer to an SDK call, with a message.
package com.zalbetia.digital.mobilesdk;

public interface MDCallback {
    void onSuccess(String message);

    void onError(MDExternalError error);
}
