/*
 * Registers a FileProvider whose shareable paths come from the moengage_file_path XML resource.
 */
package com.moengage.core.internal.storage.providers

import androidx.annotation.Keep
import androidx.core.content.FileProvider
import com.samsung.ecomm.R

@Keep
class MoEngageFileProvider : FileProvider(R.xml.moengage_file_path)
