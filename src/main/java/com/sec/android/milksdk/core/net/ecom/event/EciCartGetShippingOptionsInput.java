/*
 * Input event carrying the cart id for a shipping-options request, stored in a final field and
 * read back through getCartId.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartGetShippingOptionsInput extends EcbInput
 {
    private final String mCartId;

     public EciCartGetShippingOptionsInput(final String cartId)
     {
         mCartId = cartId;
     }

     public String getCartId()
     {
         return mCartId;
     }

     @Override
     public String toString() {
         // Gives EciCartGetShippingOptionsInput{mCartId='c1'} for cart id c1, and mCartId='null'
         // if the id is null.
         final StringBuilder sb = new StringBuilder("EciCartGetShippingOptionsInput{");
         sb.append("mCartId='").append(mCartId).append('\'');
         sb.append('}');
         return sb.toString();
     }
 }
