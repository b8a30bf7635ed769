package com.zendevia.utility

/**
 * The app and device the SDK runs in (bound in the DI graph; no caller in the build reads it yet).
 */
interface EnvironmentInfoProvider
