package com.zendevia.utility

/**
 * The device the SDK runs on, as sent with remote logs.
 */
interface EnvironmentInfoProvider {
    val osVersion: String
    val deviceModel: String
}
