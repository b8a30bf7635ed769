/*
 * Declares a single callback that receives one string value per click.
 */
package com.samsung.ecomm

interface IObserveVtoOnClick {
    fun onClick(data: String)
}
