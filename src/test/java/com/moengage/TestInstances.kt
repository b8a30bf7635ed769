/*
 * Gives each test a fresh SDK instance aimed at its own local server, and lets it remove that
 * instance from the global registry afterwards. It also lets a test poll a condition or count a
 * table's rows, to see work the SDK finishes on background threads. Tests create the instance in
 * setup and unregister it in teardown, so registrations do not pile up between tests.
 */
package com.moengage

import com.moengage.core.config.DomainConfig
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.initialisation.InitConfig
import com.moengage.core.internal.model.InstanceMeta
import com.moengage.core.internal.model.SdkInstance

/** A registered SDK instance whose requests go to [baseUrl] (a local test server). */
internal fun newSdkInstance(prefix: String, baseUrl: String): SdkInstance {
    // Appending the nanosecond clock gives each call its own app id, so instances from different
    // tests do not share one.
    val appId = prefix + System.nanoTime()
    val config = InitConfig(appId).apply {
        networkRequestConfig = networkRequestConfig.copy(domainConfig = DomainConfig(baseUrl))
    }
    return SdkInstance(InstanceMeta(appId, true), config).also {
        // check throws IllegalStateException if registration returns false, which fails the test
        // during setup.
        check(SdkInstanceManager.addInstanceIfPossible(it))
    }
}

internal fun SdkInstance.unregister() {
    SdkInstanceManager.instances.remove(instanceMeta.instanceId)
}

/** Waits for work the SDK does on its own threads. */
internal fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        // Throws once the deadline passes with the condition still false, and between checks it
        // sleeps 20 ms.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

internal fun countRows(context: android.content.Context, instance: SdkInstance, table: String): Int =
    com.moengage.core.internal.CoreInstanceProvider.getDataAccessorForInstance(context, instance).dbAdapter
        .query(table, com.moengage.core.internal.model.database.QueryParams(arrayOf("_id")))!!.use { it.count }
