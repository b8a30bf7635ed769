package com.torbedex.bridge.models

/**
 * A product's custom CTA as sent to Dart: its URL, title and title translation.
 */
data class FWShoppingCustomCta(
    val url: String,
    val title: String,
    val titleTranslation: String
)
