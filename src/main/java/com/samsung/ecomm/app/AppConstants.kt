/*
 * Empty class whose companion object declares no members.
 */
package com.samsung.ecomm.app

class AppConstants {
    companion object
}
