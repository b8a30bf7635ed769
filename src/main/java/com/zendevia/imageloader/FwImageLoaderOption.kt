package com.zendevia.imageloader

/**
 * Supplies options that would be used by the [FwImageLoader.load] function
 * @param placeHolderInt [Int] The [Drawable] that will be displayed until the image is loaded,
 * then the loaded image would replace the placeholder image
 * @param errorPlaceholderId [Int] The [Drawable] that will be displayed if there is an error
 * when loading the image
 * @param centerCrop [Boolean] Apply centerCrop on the [Bitmap] during the loading step
 * @param fwRoundedCorner [FwRoundedCorner] that defines the corner radius
 * */
data class FwImageLoaderOption(
    val placeHolderInt: Int? = null,
    val errorPlaceholderId: Int? = null,
    val centerCrop: Boolean = true,
    val fwRoundedCorner: FwRoundedCorner? = null
)
