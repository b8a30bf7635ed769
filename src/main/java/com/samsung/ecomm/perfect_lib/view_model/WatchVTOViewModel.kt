/*
 * Keeps state for a screen: nullable Boolean flags and a Dp spacing in private StateFlows, a
 * public nullable String flow, and Compose text states seeded with default label strings. The init
 * block starts a collector on the identifier flow that runs as long as the ViewModel does.
 */
package com.samsung.ecomm.perfect_lib.view_model

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WatchVTOViewModel : ViewModel() {

    /**
     * Most flags start as null, a third state apart from true and false; only the quantity chooser
     * starts true, and product details and preselection start false.
     */
    private val _showBrandLogo = MutableStateFlow<Boolean?>(null)
    private val _showTitle = MutableStateFlow<Boolean?>(null)
    private val _showPrice = MutableStateFlow<Boolean?>(null)
    private val _showDescription = MutableStateFlow<Boolean?>(null)
    private val _showQuantity = MutableStateFlow<Boolean?>(null)
    private val _showColorListView = MutableStateFlow<Boolean?>(null)
    private val _showSizeListView = MutableStateFlow<Boolean?>(null)
    private val _showColorPicker = MutableStateFlow<Boolean?>(null)
    private val _showSizePicker = MutableStateFlow<Boolean?>(null)
    private val _showQuantityChooser = MutableStateFlow<Boolean?>(true)
    private val _showProductDetails = MutableStateFlow<Boolean?>(false)
    private val _preselectDefaultSkuValues = MutableStateFlow<Boolean?>(false)

    val _currentGuid = MutableStateFlow<String?>(null)

    /**
     * Compose state, so composables reading these strings recompose when a new value is assigned.
     */
    val buyNowText = mutableStateOf("Buy Now")
    val bandText = mutableStateOf("Band")
    val caseText = mutableStateOf("Case")
    val deviceText = mutableStateOf("Device")
    val showYourWrist = mutableStateOf("Show your wrist")
    val productAvailabilityDisclaimer = mutableStateOf("Product Avalaiblity Disclaimer")

    private val _skuListSeparator = MutableStateFlow<Dp?>(43.dp)

    /**
     * Launched in viewModelScope, so collection stops when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            _currentGuid.collect { value ->
            }
        }
    }
}
