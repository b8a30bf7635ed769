// Stand-in for the published marketing SDK's public exceptions, which no registry serves.
package com.moengage.core.exceptions

/** Thrown when the resource-based configuration is incomplete or invalid. */
public class ConfigurationMismatchError(message: String) : Error(message)

/** Thrown when a request needs an encryption key that is missing or invalid. */
public class InvalidEncryptionKeyException(message: String) : Exception(message)
