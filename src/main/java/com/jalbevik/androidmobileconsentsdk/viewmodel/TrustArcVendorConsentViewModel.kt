/*
 * Exposes vendor consents as LiveData. loadVendorConsents starts LoadVendorConsentsCoroutine on
 * viewModelScope, so the work is cancelled when the view model is cleared, and getVendorConsents
 * returns the one lazily created holder.
 */
package com.jalbevik.androidmobileconsentsdk.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalbevik.androidmobileconsentsdk.tools.SharedPrefHelper
import com.jalbevik.androidmobileconsentsdk.vendors.VendorConsent
import kotlin.Lazy
import kotlinx.coroutines.launch
import tasks.LoadVendorConsentsCoroutine

class TrustArcVendorConsentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The helper is built only for its constructor's effect, and no reference to it is kept.
     */
    init {
        SharedPrefHelper(application)
    }

    fun loadVendorConsents() {
        viewModelScope.launch(block = LoadVendorConsentsCoroutine(this, null))
    }

    private val vendorConsents: Lazy<MutableLiveData<List<VendorConsent>>> =
        lazy { MutableLiveData<List<VendorConsent>>() }

    /**
     * The first call creates the holder, and later calls return that same instance.
     */
    fun getVendorConsents(): LiveData<List<VendorConsent>> = vendorConsents.value
}
