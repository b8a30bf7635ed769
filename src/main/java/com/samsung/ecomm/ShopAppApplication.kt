/*
 * Forces light mode for the whole app when the process starts, before any activity is created.
 */
package com.samsung.ecomm

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate

class ShopAppApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        // Dark mode

        // disable dark mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

}
