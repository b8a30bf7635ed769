/*
 * A FileProvider subclass with no added behavior; it inherits all file-sharing logic unchanged.
 */
package com.samsung.ecomm.commons.ui.util;

import androidx.core.content.FileProvider;

public class LogProvider extends FileProvider {
}
