// Stand-in for the published marketing SDK's system resources interface (AndroidSystemResources implements it).
package com.moengage.core.internal.system

internal interface SystemResources {
    val mainThreadHandler: MainThreadHandler
}
