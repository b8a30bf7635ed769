// Stand-in for the published marketing SDK's listener called when the app goes to the background.
package com.moengage.core.internal.listeners

import android.content.Context

public interface AppBackgroundListenerInternal {
    public fun onAppBackground(context: Context)
}
