// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// the kind of an engagement.
package com.zalbetia.digital.mobilesdk;

public enum MDEngagementType {
    Form,
    CustomIntercept
}
