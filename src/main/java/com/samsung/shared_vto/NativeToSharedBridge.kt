/*
 * Lets native code drive the shared watch try-on state held in the global watchViewModel.
 * applyInitialEffect records the given guid as the default. It then picks the first watch, case,
 * case color, band and band color whose guid lists contain that guid, pushes each match it finds
 * into the view model, and applies the effect for that guid. resetUIState clears selections and
 * option lists back to their starting values and drops the default guid.
 */
package com.samsung.shared_vto

import androidx.compose.ui.unit.dp

object NativeToSharedBridge {
    @JvmStatic
    fun applyInitialEffect(guid: String) {

        /*pick initial options based in given guid directly and assign in view model */

        val viewModel = watchViewModel

        // This is set before the try, so the default stays in place even when a lookup or
        // applyEffect throws.
        viewModel._defaultGuid = guid

        try {

            // A null list or no match leaves that selection untouched. When several items list the
            // guid, only the first one is used.
            val editWatch = (WatchList?.filter { it.relatedGuids.contains(guid) }?.firstOrNull())
                ?: (null)

            val editCase = (CaseList?.filter { it.relatedGuids.contains(guid) }?.firstOrNull())
                ?: (null)

            // Case colors must have no bandName and band colors must have no caseSize, so a color
            // entry tied to the other part is never picked.
            val eacaseColor =
                (ColorList?.filter {
                    it.guids.contains(guid) &&
                            it.bandName == null &&
                            it.colorOf == SColorOf.WATCH_CASE
                }?.firstOrNull())
                    ?: (null)


            val editBand = (BandList?.filter { it.relatedGuids.contains(guid) }?.firstOrNull())
                ?: (null)

            val eaBandColor =
                (ColorList?.filter {
                    it.guids.contains(guid) &&
                            it.caseSize == null &&
                            it.colorOf == SColorOf.BAND
                }?.firstOrNull())
                    ?: (null)


            // The updates run in the order watch, case, case color, band, band color, and all of
            // them finish before applyEffect.
            if (editWatch != null) {
                viewModel.updateSelectedWatch(editWatch, false)
            }
            if (editCase != null) {
                viewModel.updateSelectedOption(editCase, false)
            }
            if (eacaseColor != null) {
                viewModel.updateSelectedOptionColor(eacaseColor, false)
            }
            if (editBand != null) {
                viewModel.updateSelectedBand(editBand, false)
            }
            if (eaBandColor != null) {
                viewModel.updateSelectedBandColor(eaBandColor, false)
            }

            viewModel.applyEffect(guid)
            // The reset button shows only when the effect leaves a current guid that differs from
            // the default. For example, with default A and current A it stays hidden.
            viewModel._showResetButton.value = viewModel._currentGuid.value != viewModel._defaultGuid
        } catch (e: Exception) {
            // A failure is only logged, and only when OnLogsSent is set. Any selections already
            // made stay in place.
            OnLogsSent?.invoke(
                LogLevel.ERROR,
                "Failed to select options based in given guid $guid, error: $e"
            )
        }
    }

    @JvmStatic
    fun resetUIState() {

        val viewModel = watchViewModel

        viewModel._selectedWatch.value = null
        viewModel._selectedGuid.value = null
        viewModel._options.value = null
        viewModel._optionColors.value = null
        viewModel._bands.value = null
        viewModel._bandColors.value = null

        viewModel._selectedOption.value = null
        viewModel._selectedBand.value = null
        viewModel._selectedOptionColor.value = null
        viewModel._selectedBandColor.value = null
        viewModel._showHandOverlay.value = true
        viewModel._showResetButton.value = false
        viewModel._showProgress.value = false
        viewModel._currentGuid.value = null
        // Besides clearing values, reset turns the hand overlay back on and returns the indicator
        // width to 43.dp.
        viewModel._indicatorWidthDp.value = 43.dp
        viewModel._defaultGuid = null
    }

}
