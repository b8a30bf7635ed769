// Stand-in for the attribution SDK (obfuscated as com.a.a in the release build; not served): its
// start. It keeps the application context the receiver hands it.
package com.a.a;

import android.content.Context;

public class l {

    static Context context;

    public static void a(Context pContext) {
        context = pContext == null ? null : pContext.getApplicationContext();
    }
}
