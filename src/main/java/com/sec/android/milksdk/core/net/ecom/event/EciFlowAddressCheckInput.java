/*
 * Input event holding the EcomBaseAddress to check in an address-check request; the address is set
 * once in the constructor and exposed by getAddress, and toString embeds the address's own
 * toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomBaseAddress;

public class EciFlowAddressCheckInput extends EcbInput
 {
     private final EcomBaseAddress mAddress;

     public EciFlowAddressCheckInput(final EcomBaseAddress address)
     {
         mAddress = address;
     }

     public EcomBaseAddress getAddress()
     {
         return mAddress;
     }

     @Override
     public String toString()
     {
         final StringBuilder sb = new StringBuilder("EciFlowAddressCheckInput{");
         sb.append("mAddress='").append(mAddress).append('}');
         return sb.toString();
     }
 }
