/*
 * Pairs an optional intent URI with an optional extras bundle.
 */
package com.moengage.core.internal.model.meta

import android.net.Uri
import android.os.Bundle

internal data class IntentMetaData(val intentUri: Uri?, val intentExtras: Bundle?)
