// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// the framework the app is built with.
package com.zalbetia.digital.mobilesdk;

public enum MDSdkFrameworkType {
    Native,
    Flutter
}
