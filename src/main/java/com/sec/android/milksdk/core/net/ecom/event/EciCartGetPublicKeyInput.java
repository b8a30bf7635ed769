/*
 * Declares no fields or methods of its own; it adds nothing beyond its base type.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartGetPublicKeyInput extends EcbInput {
}
