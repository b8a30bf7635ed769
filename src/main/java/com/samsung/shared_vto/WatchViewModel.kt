/*
 * Holds the watch try-on selection state as StateFlows and passes the chosen effect to externally
 * set callbacks. Selection cascades downward: choosing a watch picks its first case, which picks
 * its first case color, then its first band and first band color. Each level filters CaseList,
 * BandList or ColorList by the levels above it. When syncSDK is true, the cascade ends in
 * updateWatchFromSDK, which intersects the selections' GUID lists and either applies the first
 * shared GUID through applyEffect or clears the effects.
 */
package com.samsung.shared_vto

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WatchViewModel {
    /**
     * SupervisorJob keeps one failed apply or clear coroutine from cancelling the others.
     * Dispatchers.Main runs the flow updates and callback invocations launched here on the main
     * thread.
     */
    private val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val _selectedWatch = MutableStateFlow<SVTOWatch?>(null)
    val selectedWatch: StateFlow<SVTOWatch?> = _selectedWatch.asStateFlow()

    val _selectedGuid = MutableStateFlow<String?>(null)
    val selectedGuid: StateFlow<String?> = _selectedGuid.asStateFlow()

    val _options = MutableStateFlow<List<SVTOCase>?>(null)
    /**
     * Unlike selectedWatch and selectedGuid, each alias below is the same MutableStateFlow object
     * as its underscored field, so writes through either name reach the same collectors.
     */
    val options = _options
    val _optionColors = MutableStateFlow<List<SVTOColor>?>(null)
    val optionColors = _optionColors
    val _bands = MutableStateFlow<List<SVTOBand>?>(null)
    val bands = _bands
    val _bandColors = MutableStateFlow<List<SVTOColor>?>(null)
    val bandColors = _bandColors
    val _selectedOption = MutableStateFlow<SVTOCase?>(null)
    val selectedOption = _selectedOption
    val _selectedBand = MutableStateFlow<SVTOBand?>(null)
    val selectedBand = _selectedBand
    val _selectedOptionColor = MutableStateFlow<SVTOColor?>(null)
    val selectedOptionColor = _selectedOptionColor
    val _selectedBandColor = MutableStateFlow<SVTOColor?>(null)
    val selectedBandColor = _selectedBandColor
    val _showHandOverlay = MutableStateFlow(true)
    val showHandOverlay = _showHandOverlay
    val _showResetButton = MutableStateFlow(false)
    val showResetButton = _showResetButton
    val _showProgress = MutableStateFlow(false)
    val showProgress = _showProgress
    /**
     * Holds the GUID last passed to applyEffect. It is cleared on failure or when no GUID is
     * shared, and each new request is compared with it so that repeats are skipped.
     */
    val _currentGuid = MutableStateFlow<String?>(null)
    val currentGuid = _currentGuid
    val _indicatorWidthDp = MutableStateFlow<Dp>(43.dp)
    val indicatorWidthDp =  _indicatorWidthDp

    /**
     * Compared with _currentGuid to decide whether the reset button shows. While it is null, any
     * non-null applied GUID shows the button.
     */
    var _defaultGuid: String? = null


    fun applyEffect(guid: String) {
        // The current guid is not re-applied; a failed apply clears it. _currentGuid is set before the callback reports, so a
        // repeat call returns here even while the first is still in flight.
        if (_currentGuid.value == guid)
            return
        _currentGuid.value = guid
        // Example: with _defaultGuid "g1", applying "g2" shows the button and applying "g1" hides
        // it.
        _showResetButton.value = (_currentGuid.value != _defaultGuid)

        viewModelScope.launch {
            _showProgress.value = true
            try {
                // A null OnApplyEffect is treated like a callback reporting false, so the GUID is
                // cleared below. CompletableDeferred keeps only the first status if the callback
                // fires more than once. If the callback never fires, the coroutine stays suspended
                // and _showProgress stays true.
                val onApplyEffect = OnApplyEffect
                val result: Boolean = if (onApplyEffect != null) {
                    val deferred = CompletableDeferred<Boolean>()
                    onApplyEffect.invoke(guid) { status -> deferred.complete(status) }
                    deferred.await()   // suspends until callback fires
                } else {
                    false
                }

                if (result) {
                    OnLogsSent?.invoke(LogLevel.INFO, "Effect applied with: $guid")
                } else {
                    OnLogsSent?.invoke(LogLevel.INFO, "Failed to apply effect with GUID: $guid")
                    // Clears only if no newer applyEffect call has replaced the GUID in the
                    // meantime, so a late failure does not wipe a later selection.
                    if (_currentGuid.value == guid) _currentGuid.value = null
                }
                _showProgress.value = false
            } catch (e: Exception) {
                _showProgress.value = false
                if (_currentGuid.value == guid) _currentGuid.value = null
                OnLogsSent?.invoke(
                    LogLevel.ERROR,
                    "Failed to apply effect with GUID: $guid, error: $e"
                )
            }
        }
    }


    /**
     * Finds the GUID to apply from the current selections. Watch, band and case contribute
     * relatedGuids, the two colors contribute guids, and a null selection contributes nothing.
     */
    fun updateWatchFromSDK() {
        val watchGuid = selectedWatch.value?.relatedGuids  ?: emptyList()
        val bandGuid = selectedBand.value?.relatedGuids ?: emptyList()
        val bandColorGuid = selectedBandColor.value?.guids ?: emptyList()
        val caseGuid = selectedOption.value?.relatedGuids ?: emptyList()
        val caseColorGuid = selectedOptionColor.value?.guids ?: emptyList()

        OnLogsSent?.invoke(LogLevel.INFO, """
        Intersecting GUIDs
        Watch
        ${watchGuid.joinToString(",")}
        Case
        ${caseGuid.joinToString(",")}
        Case Color
        ${caseColorGuid.joinToString(",")}
        Band
        ${bandGuid.joinToString(",")}
        Band Color
        ${bandColorGuid.joinToString(",")}
        """.trimIndent())


        val guidLists = listOf(
            watchGuid.toSet(),
            bandGuid.toSet(),
            bandColorGuid.toSet(),
            caseGuid.toSet(),
            caseColorGuid.toSet()
        )
        // Empty lists are dropped so that an unset level does not force an empty result. Example:
        // watch {a,b}, band {b,c} and the others empty gives {b}. If every list is empty, the
        // result is empty and effects are cleared.
        val intersection = guidLists.filter { it.isNotEmpty() }.let { nonEmptyLists ->
            if (nonEmptyLists.isNotEmpty()) {
                nonEmptyLists.reduce { acc, set -> acc.intersect(set) }
            } else {
                emptySet<String>() // all are empty
            }
        }

        // intersect keeps the iteration order of its receiver, so when several GUIDs are shared,
        // the one that comes first in the first non-empty list is chosen.
        val first = intersection.firstOrNull()
        if (first == null) {
            // Reset before clearing so that a later applyEffect of the same GUID is not skipped as
            // a repeat.
            _currentGuid.value = null
            viewModelScope.launch {
                try {
                    val onClearEffect = OnClearEffect
                    val result: Boolean = if (onClearEffect != null) {
                        val deferred = CompletableDeferred<Boolean>()
                        onClearEffect.invoke { status -> deferred.complete(status) }
                        deferred.await()   // suspends until callback fires
                    } else {
                        false
                    }

                    if (result) {
                        OnLogsSent?.invoke(LogLevel.INFO, "Cleared applied effects")
                    } else {
                        OnLogsSent?.invoke(LogLevel.INFO, "Failed to clear applied effects")
                    }
                } catch (e: Exception) {
                    OnLogsSent?.invoke(LogLevel.ERROR, "Failed to apply clear applied effects, error: $e")
                }
            }
            return
        }
        applyEffect(first)
    }

    /**
     * A null CaseList or no matching case leaves the cascade stopped here, keeping the previously
     * selected option and everything under it.
     */
    fun updateSelectedWatch(watch: SVTOWatch, syncSDK: Boolean){
        _selectedWatch.value = watch
        val casenames = CaseList?.filter { opt -> opt.watchName == watch.name }


        _options.value = casenames

        if(_options.value != null && !_options.value!!.isEmpty()){
            val firstOption = _options.value!!.first()
            updateSelectedOption(firstOption, syncSDK)
        }
    }

    /**
     * The option is stored even when no watch is selected, but then bands and colors are not
     * refreshed.
     */
    fun updateSelectedOption(svtoc: SVTOCase, syncSDK: Boolean){
        val selectedSize = svtoc.size
        _selectedOption.value = svtoc
        if (_selectedWatch.value == null)
            return

        _bands.value = BandList?.filter { band-> band.watchName == _selectedWatch.value!!.name && band.caseSize == selectedSize }
        _optionColors.value = ColorList?.filter { color -> color.caseSize == selectedSize && color.watchName == _selectedWatch.value!!.name && color.colorOf == SColorOf.WATCH_CASE}

        // With no case colors for this watch and size, the lower selections are cleared and no SDK
        // sync runs, so any applied effect stays as it was.
        if(_optionColors.value == null || _optionColors.value!!.isEmpty()) {
            _selectedOptionColor.value = null
            _selectedBand.value = null
            _selectedBandColor.value = null
            return
        }

        val firstOptionColor = _optionColors.value!!.first()
        updateSelectedOptionColor(firstOptionColor, syncSDK)
    }


    /**
     * Expects _selectedWatch and _selectedOption to be set whenever BandList is non-null, because
     * the filter dereferences both with !!. Bands must match the watch name, the case size and
     * this case color's name.
     */
    fun updateSelectedOptionColor(color: SVTOColor, syncSDK: Boolean){
        _selectedOptionColor.value = color
        _bands.value = BandList?.filter { band -> band.watchName == _selectedWatch.value!!.name &&
                                                   band.caseSize == _selectedOption.value!!.size &&
                                                   band.caseColorName == color.name}
        // update the bands based on the selected option color
        val bandList = _bands.value ?: emptyList()
        if (bandList.isNotEmpty()) {
            // select first band
            updateSelectedBand(bandList.first(), syncSDK)
        }
        else{
            _selectedBand.value = null
            _selectedBandColor.value = null
        }

        // Runs after updateSelectedBand, which may already have synced. A repeated non-empty
        // result is then skipped by applyEffect's current-GUID check.
        if(syncSDK)
            updateWatchFromSDK()
    }

    fun updateSelectedBand(band: SVTOBand, syncSDK: Boolean){
        _selectedBand.value = band
        // Band colors must match the band's case size and case color name as well as the band
        // name, and only SColorOf.BAND entries qualify.
        _bandColors.value = ColorList?.filter { color -> color.watchName == _selectedWatch.value!!.name &&
                color.caseSize == band.caseSize &&
                color.caseColorName == band.caseColorName &&
                color.bandName == band.name && color.colorOf == SColorOf.BAND}

        // update the band colors based on the selected band/ selected option color
        val bandColorList = _bandColors.value ?: emptyList()
        if (bandColorList.isNotEmpty()) {
            // select first band color
            updateSelectedBandColor(bandColorList.first(), syncSDK)
            // Returns here because updateSelectedBandColor already syncs when syncSDK is true,
            // which avoids a second sync.
            return
        }
        else{
            _selectedBandColor.value = null
        }

        if(syncSDK)
            updateWatchFromSDK()
    }

    /**
     * Last level of the cascade: stores the color and, when syncSDK is true, recomputes the effect
     * from all five selections.
     */
    fun updateSelectedBandColor(color: SVTOColor, syncSDK: Boolean) {
        _selectedBandColor.value = color

        if(syncSDK)
            updateWatchFromSDK()
    }

}
