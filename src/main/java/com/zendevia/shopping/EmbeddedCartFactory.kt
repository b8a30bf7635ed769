package com.zendevia.shopping

import androidx.fragment.app.Fragment

/**
 * Makes the host app's cart screen that the shopping sheet shows in place when the cart
 * behaviour is [Shopping.CartBehaviour.Embedded].
 */
fun interface EmbeddedCartFactory {
    fun getInstance(): Fragment
}
