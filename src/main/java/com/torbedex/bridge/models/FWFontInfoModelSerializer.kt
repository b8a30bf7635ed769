/*
 * Holds the private JSON key names used for the font info fields.
 */
package com.torbedex.bridge.models

object FWFontInfoModelSerializer {

    private const val TYPEFACE_NAME_KEY = "typefaceName"
    private const val IS_CUSTOM_KEY = "isCustom"
}
