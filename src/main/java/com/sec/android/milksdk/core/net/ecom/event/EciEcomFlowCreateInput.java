/*
 * An input that carries no data of its own and only adds a distinct type to EcbInput.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciEcomFlowCreateInput extends EcbInput {
}
