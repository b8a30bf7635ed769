/*
 * Input event with no fields; only its type identifies the existing-credit-applications request.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciFlowGetExistingCreditApplicationsInput extends EcbInput
 {
     public EciFlowGetExistingCreditApplicationsInput()
     {
     }
 }
