// Stand-in for the try-on library's native face/makeup engine proxy (jniproxy.CUIMakeupLive, JNI code
// whose native library is not available). It loads nothing and processes nothing.
package com.renvivel.perfectlib.jniproxy;

public class CUIMakeupLive {
    public CUIMakeupLive() {
    }
}
