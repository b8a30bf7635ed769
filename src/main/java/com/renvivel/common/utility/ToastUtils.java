/*
 * Holds a single package-visible static Toast reference, initially null.
 */
package com.renvivel.common.utility;

import android.widget.Toast;

public final class ToastUtils
{

    static Toast toast = null;

}
