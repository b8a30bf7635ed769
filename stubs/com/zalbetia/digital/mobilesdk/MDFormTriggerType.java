// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// what opened a form.
package com.zalbetia.digital.mobilesdk;

public enum MDFormTriggerType {
    Code,
    Intercept,
    Notification
}
