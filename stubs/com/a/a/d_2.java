// Stand-in for the attribution SDK's install-referrer hand-over (obfuscated as com.a.a in the
// release build; not served): it keeps the last referrer broadcast's referrer.
package com.a.a;

import android.content.Context;
import android.content.Intent;

public class d_2 {

    static String referrer;

    public static void a(Context context, Intent intent) {
        referrer = intent == null ? null : intent.getStringExtra("referrer");
    }
}
