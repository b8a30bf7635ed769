/*
 * Each call returns Settings.instance as it is at call time.
 */
package co.ixleza.sdk

internal object SettingsLambda : () -> co.ixleza.sdk.Settings {
    override fun invoke(): co.ixleza.sdk.Settings = Settings.instance
}
