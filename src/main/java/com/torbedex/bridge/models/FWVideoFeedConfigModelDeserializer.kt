/*
 * Turns a JSON object into an FWVideoFeedConfigModel by reading each top-level key into a nullable
 * local and then passing them all by position to the model's constructor. Nested objects for the
 * title, its gradient, the play icon and the content padding are unpacked inline into their own
 * models. Font info is handed off to FWFontInfoModelDeserializer. Most keys turn into null when
 * absent, so callers can tell an unset value from a default. The reads do not depend on one
 * another, so their order is free.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.FWVideoFeedConfigModel.FWPaddingModel
import com.torbedex.bridge.models.FWVideoFeedConfigModel.FWPlayIconModel
import com.torbedex.bridge.models.FWVideoFeedConfigModel.FWTitleModel
import com.torbedex.bridge.models.enums.FWGradientDrawableOrientation
import com.torbedex.bridge.models.enums.FWVideoFeedTitlePosition
import org.json.JSONException
import org.json.JSONObject

object FWVideoFeedConfigModelDeserializer {
    /**
     * These key strings match those in FWVideoFeedConfigModelSerializer, and any change must be
     * made in both to keep the two key sets identical.
     */
    private const val CORNER_RADIUS_KEY = "cornerRadius"
    private const val BACKGROUND_COLOR_KEY = "backgroundColor"
    private const val ASPECT_RATIO_KEY = "aspectRatio"
    private const val TITLE_KEY = "title"
    private const val HIDDEN_KEY = "hidden"
    private const val TEXT_COLOR_KEY = "textColor"
    private const val FONT_SIZE_KEY = "fontSize"
    private const val FONT_INFO_KEY = "androidFontInfo"
    private const val NUMBER_OF_LINES = "numberOfLines"
    private const val GRADIENT_DRAWABLE_KEY = "gradientDrawable"
    private const val TITLE_POSITION_KEY = "titlePosition"
    private const val PLAY_ICON_KEY = "playIcon"
    private const val ICON_WIDTH_KEY = "iconWidth"
    private const val SHOW_AD_BADGE_KEY = "showAdBadge"
    private const val ENABLE_AUTOPLAY_KEY = "enableAutoplay"
    private const val GRID_COLUMNS_KEY = "gridColumns"
    private const val ITEM_SPACING_KEY = "itemSpacing"
    private const val CONTENT_PADDING_KEY = "contentPadding"
    private const val PADDING_TOP_KEY = "top"
    private const val PADDING_RIGHT_KEY = "right"
    private const val PADDING_BOTTOM_KEY = "bottom"
    private const val PADDING_LEFT_KEY = "left"

    @JvmStatic
    @Throws(JSONException::class)
    fun deserialize(json: JSONObject?): FWVideoFeedConfigModel? {
        json ?: return null

        // Fields guarded by has() count an explicit JSON null as present, whereas fields guarded
        // by isNull() (corner radius, aspect ratio, grid columns, item spacing, padding sides)
        // treat JSON null like a missing key and give null.
        val backgroundColor = if (json.has(BACKGROUND_COLOR_KEY)) {
            json.optString(BACKGROUND_COLOR_KEY)
        } else {
            null
        }

        // optInt truncates fractions, so 12.7 becomes 12, and a value that cannot be read as a
        // number becomes 0 rather than null.
        val cornerRadius = if (!json.isNull(CORNER_RADIUS_KEY)) {
            json.optInt(CORNER_RADIUS_KEY)
        } else null

        // A non-numeric aspect ratio such as "wide" yields NaN from optDouble, not null.
        val aspectRatio = if (!json.isNull(ASPECT_RATIO_KEY)) {
            json.optDouble(ASPECT_RATIO_KEY)
        } else null

        // An absent title gives null, but a title key whose value is not an object gives a default
        // FWTitleModel, so downstream code sees these two cases differently.
        val title = if (json.has(TITLE_KEY)) {
            val jsonObject = json.optJSONObject(TITLE_KEY)
            if (jsonObject == null) {
                FWTitleModel()
            } else {
                val hidden = if (jsonObject.has(HIDDEN_KEY)) {
                    jsonObject.optBoolean(HIDDEN_KEY)
                } else {
                    null
                }

                val textColor = if (jsonObject.has(TEXT_COLOR_KEY)) {
                    jsonObject.optString(TEXT_COLOR_KEY)
                } else {
                    null
                }

                val fontSize = if (jsonObject.has(FONT_SIZE_KEY)) {
                    jsonObject.optInt(FONT_SIZE_KEY)
                } else {
                    null
                }

                val numberOfLines = if (jsonObject.has(NUMBER_OF_LINES)) {
                    jsonObject.optInt(NUMBER_OF_LINES)
                } else {
                    null
                }

                // Unlike the gradient below, this uses let without a safe call, so a missing or
                // non-object font info passes null into FWFontInfoModelDeserializer instead of
                // being skipped.
                val fontInfo = jsonObject.optJSONObject(FONT_INFO_KEY)
                    .let { FWFontInfoModelDeserializer.deserialize(it) }

                val backgroundColor = if (jsonObject.has(BACKGROUND_COLOR_KEY)) {
                    jsonObject.optString(BACKGROUND_COLOR_KEY)
                } else {
                    null
                }

                // The lambda parameter shadows the outer json, so every read inside refers only to
                // the gradient object; a missing or non-object gradient gives null.
                val gradientDrawable = jsonObject.optJSONObject(GRADIENT_DRAWABLE_KEY)
                    ?.let { json ->
                        val orientationString = if (json.has("orientation")) {
                            json.optString("orientation")
                        } else null

                        // A colors key whose value is not an array gives null, while an array is
                        // copied element by element in its original order.
                        val colors = if (json.has("colors")) {
                            val jsonArray = json.optJSONArray("colors")
                            if (jsonArray != null) {
                                buildList<String> {
                                    for (index in 0 until jsonArray.length()) {
                                        add(jsonArray.getString(index))
                                    }
                                }
                            } else {
                                null
                            }
                        } else null

                        // A blank orientation means none; an unknown one throws
                        FWGradientDrawableModel(
                            orientationString?.takeIf { it.isNotBlank() }?.let { orientationString ->
                                FWGradientDrawableOrientation.values()
                                    .first { it.rawValue == orientationString }
                            },
                            colors
                        )
                    }

                // The arguments are positional and must follow the parameter order of
                // FWTitleModel's constructor.
                FWTitleModel(
                    hidden,
                    textColor,
                    fontSize,
                    numberOfLines,
                    fontInfo,
                    backgroundColor,
                    gradientDrawable
                )
            }
        } else {
            null
        }

        // A blank position means none; an unknown one throws
        val titlePosition = if (json.has(TITLE_POSITION_KEY)) {
            // Matching against rawValue is exact, so a different letter case or extra spaces make
            // first throw NoSuchElementException, which is not the declared JSONException.
            json.optString(TITLE_POSITION_KEY)
                .takeIf { it.isNotBlank() }
                ?.let { positionName ->
                    FWVideoFeedTitlePosition.values()
                        .first { it.rawValue == positionName }
                }
        } else {
            null
        }

        val playIcon = if (json.has(PLAY_ICON_KEY)) {
            val jsonObject = json.optJSONObject(PLAY_ICON_KEY)
            // A play icon value that is not an object gives a model with both fields null, which
            // differs from an absent key, which gives a null model.
            if (jsonObject == null) {
                FWPlayIconModel(null, null)
            } else {
                // Unlike the title's hidden flag, this one is never null: a missing or non-boolean
                // hidden value reads as false.
                val hidden = jsonObject.optBoolean(HIDDEN_KEY)

                val iconWidth = if (!jsonObject.isNull(ICON_WIDTH_KEY)) {
                    jsonObject.optInt(ICON_WIDTH_KEY)
                } else null

                FWPlayIconModel(hidden, iconWidth)
            }
        } else {
            null
        }

        val showAdBadge = if (json.has(SHOW_AD_BADGE_KEY)) {
            json.optBoolean(SHOW_AD_BADGE_KEY)
        } else {
            null
        }

        val enableAutoplay = if (json.has(ENABLE_AUTOPLAY_KEY)) {
            json.optBoolean(ENABLE_AUTOPLAY_KEY)
        } else {
            null
        }

        val gridColumns = if (!json.isNull(GRID_COLUMNS_KEY)) {
            json.optInt(GRID_COLUMNS_KEY)
        } else null

        val itemSpacing = if (!json.isNull(ITEM_SPACING_KEY)) {
            json.optInt(ITEM_SPACING_KEY)
        } else null

        val contentPadding = if (json.has(CONTENT_PADDING_KEY)) {
            val jsonObject = json.optJSONObject(CONTENT_PADDING_KEY)
            // Here a value that is not an object gives null, unlike title and play icon, which
            // fall back to an empty model.
            if (jsonObject == null) {
                null
            } else {
                // Each side is read on its own, so {"top": 8} gives FWPaddingModel(8, null, null,
                // null).
                val top = if (!jsonObject.isNull(PADDING_TOP_KEY)) {
                    jsonObject.optInt(PADDING_TOP_KEY)
                } else null

                val right = if (!jsonObject.isNull(PADDING_RIGHT_KEY)) {
                    jsonObject.optInt(PADDING_RIGHT_KEY)
                } else null

                val bottom = if (!jsonObject.isNull(PADDING_BOTTOM_KEY)) {
                    jsonObject.optInt(PADDING_BOTTOM_KEY)
                } else null

                val left = if (!jsonObject.isNull(PADDING_LEFT_KEY)) {
                    jsonObject.optInt(PADDING_LEFT_KEY)
                } else null

                FWPaddingModel(top, right, bottom, left)
            }
        } else null

        // The arguments are positional; aspect ratio is read third but passed tenth, so this list
        // must follow FWVideoFeedConfigModel's constructor order, not the read order above.
        return FWVideoFeedConfigModel(
            backgroundColor,
            cornerRadius,
            title,
            titlePosition,
            playIcon,
            showAdBadge,
            enableAutoplay,
            gridColumns,
            itemSpacing,
            aspectRatio,
            contentPadding
        )
    }
}
