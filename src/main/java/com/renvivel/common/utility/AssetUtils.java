/*
 * Empty final class with no members; only the instrumentation annotation is applied.
 */
package com.renvivel.common.utility;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AssetUtils
{
}
