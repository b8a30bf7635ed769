// Stand-in for the try-on library's native commons (common.PfCommonsJni, JNI code whose native library is
// not available): the folder the app's native libraries are installed in.
package com.renvivel.common;

public final class PfCommonsJni {
    private PfCommonsJni() {
    }

    public static String getNativeLibraryPath() {
        return PfCommons.getApplicationContext().getApplicationInfo().nativeLibraryDir;
    }
}
