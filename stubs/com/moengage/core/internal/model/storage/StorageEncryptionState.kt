// Stand-in for the published marketing SDK's storage encryption state.
package com.moengage.core.internal.model.storage

public enum class StorageEncryptionState { NON_ENCRYPTED, ENCRYPTED }
