// Stand-in for the published marketing SDK's exception for requests while the SDK is disabled.
package com.moengage.core.internal.exception

public class NetworkRequestDisabledException(message: String) : Exception(message)
