package com.quavitro.conversation.sdk.model.gdpr

/**
 * GDPR option.
 */
sealed class GDPROption {

    /**
     * GDPR enabled option.
     *
     * @property option configuration option for GDPR consent.
     */
    class Enabled(val option: GDPREnabledOption) : GDPROption()

    /**
     * GDPR disabled option.
     */
    class Disabled : GDPROption()
}
