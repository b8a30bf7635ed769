package com.quavitro.conversation_ui.models

/**
 * What loading a link preview gives: a PreviewLink or a PreviewLinkError.
 */
sealed class PreviewLinkResult
