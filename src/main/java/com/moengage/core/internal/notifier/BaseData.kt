/*
 * Pairs a data map with a flag for asynchronous handling.
 */
package com.moengage.core.internal.notifier

import com.moengage.core.internal.collection.impl.DataMapImpl

open class BaseData(val shouldHandleAsync: Boolean, val data: DataMapImpl)
