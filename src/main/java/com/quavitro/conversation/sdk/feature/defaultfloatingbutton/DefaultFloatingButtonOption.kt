/*
 * Chooses whether the default floating button is shown. Enabled carries a caller-chosen
 * configuration, while Disabled keeps the default one.
 */
package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

sealed class DefaultFloatingButtonOption(
    val configuration: DefaultFloatingButtonConfiguration = DefaultFloatingButtonConfiguration()
) {
    class Enabled @JvmOverloads constructor(
        configuration: DefaultFloatingButtonConfiguration = DefaultFloatingButtonConfiguration()
    ) : DefaultFloatingButtonOption(configuration)

    object Disabled : DefaultFloatingButtonOption()
}
