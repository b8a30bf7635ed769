/*
 * Adds nothing to EcbInput; the input classes in this group extend it to mark which group they
 * belong to.
 */
package com.sec.android.milksdk.core.net.radon.event.common;

import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

public class RdbInput extends EcbInput {
}
