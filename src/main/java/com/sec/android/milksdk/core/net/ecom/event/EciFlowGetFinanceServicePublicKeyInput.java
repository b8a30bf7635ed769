/*
 * Input event with no fields; only its type identifies the public-key request.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciFlowGetFinanceServicePublicKeyInput extends EcbInput
{
    public EciFlowGetFinanceServicePublicKeyInput()
    {
    }
}
