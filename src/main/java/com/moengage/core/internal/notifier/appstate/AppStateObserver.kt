package com.moengage.core.internal.notifier.appstate

import com.moengage.core.internal.notifier.BaseObserver

public interface AppStateObserver : BaseObserver {

    public fun onStateChange(data: AppStateData)
}
