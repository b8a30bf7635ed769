// Stand-in for the published marketing SDK's observer marker interface.
package com.moengage.core.internal.notifier

public interface BaseObserver
