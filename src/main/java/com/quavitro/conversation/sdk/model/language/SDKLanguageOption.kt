/*
 * Chooses between the default language and a Custom one carrying an explicit Language value.
 */
package com.quavitro.conversation.sdk.model.language

import com.quavitro.conversation.sdk.type.Language

internal sealed class SDKLanguageOption {
    class Default : SDKLanguageOption()
    class Custom(val value: Language) : SDKLanguageOption()
}
