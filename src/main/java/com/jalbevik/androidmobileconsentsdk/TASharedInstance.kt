package com.jalbevik.androidmobileconsentsdk

import android.content.Context

/**
 * Provides a shared instance of [TrustArc] for use across the application.
 *
 * This object holds a single global reference to the [TrustArc] SDK instance that was
 * created via [initSdk] or set via [setSdkInstance], accessed via [getSdkInstance].
 */

object TASharedInstance {
  private var sdkInstance: TrustArc? = null

  /**
   * Creates the TrustArc SDK instance and stores it as the shared instance.
   *
   * @param context The application's context.
   * @param googleConsentListener A callback invoked whenever a Google consent scope changes.
   * @param sdkMode The environment mode to initialize the SDK in. Defaults to [SdkMode.Standard].
   */
  @Deprecated(
    message = "Use `initSdk` from [TrustArc] directly",
    replaceWith = ReplaceWith("TrustArc.init(context, sdkMode, googleConsentListener)")
  )
  fun initSdk(context: Context, sdkMode: SdkMode = SdkMode.Standard, googleConsentListener: (GoogleConsentsScope) -> Unit) {
    // Each call builds a new TrustArc and replaces whatever was stored before.
    sdkInstance = TrustArc(
      context = context,
      sdkMode = sdkMode,
      onGoogleConsent = googleConsentListener,
    )
  }

  /**
   * Returns the previously stored [TrustArc] SDK instance.
   *
   * Ensure that [initSdk] or [setSdkInstance] has been called before accessing this instance, otherwise
   * it will throw an exception.
   *
   * @return The shared [TrustArc] instance.
   */
  fun getSdkInstance(): TrustArc {
    // Throws IllegalStateException until initSdk or setSdkInstance has stored an instance.
    return sdkInstance ?: error("SDK not initialized")
  }

  /**
   * Indicates whether the SDK has been successfully initialized.
   *
   * @return `true` if an instance is stored and it is ready to use.
   */
  fun isSdkInitialized(): Boolean {
    // False both when nothing is stored and when a stored instance is not yet ready.
    return sdkInstance?.isInitializedForUse() ?: false
  }

  /**
   * Replaces the shared [TrustArc] SDK instance.
   *
   * @param trustArc The instance to store.
   */
  fun setSdkInstance(trustArc: TrustArc) {
    // Overwrites with no check, so the last call to either setter wins.
    sdkInstance = trustArc
  }
}
