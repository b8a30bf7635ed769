/*
 * Bundles three unrelated zero-argument actions behind one Function0, with kind choosing what runs
 * on an untyped target. Kind 0 calls onBack on the activity. Kind 1 fires a selection manager's
 * optional autofill request. Any other kind builds log entries describing the SDK instance's
 * setup. The file-level suppression lets this code reach internal members of the imported
 * libraries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.samsung.ecomm.perfect_lib.ui

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import com.moengage.core.internal.initialisation.InitConfig
import com.moengage.core.internal.lifecycle.ApplicationLifecycleHandler
import com.moengage.core.internal.logger.encodeSerializableData
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.utils.getIntegratedModuleInfo
import kotlinx.serialization.builtins.ListSerializer

internal class WatchVtoMultiAction(
    private val target: Any,
    private val kind: Int,
) : Function0<Any> {
    // kind selects which of the merged actions runs on target
    override fun invoke(): Any =
        when (kind) {
            // Each kind expects a specific target type; a mismatched target throws
            // ClassCastException.
            0 -> {
                (target as WatchVTOActivity).onBack()
                Unit
            }
            1 -> {
                (target as TextFieldSelectionManager).requestAutofillAction?.invoke()
                Unit
            }
            else -> {
                val handler = target as ApplicationLifecycleHandler
                // Returns a two-entry list: the instance's serialized InitConfig and the
                // serialized list of integrated modules.
                listOf(
                    LogData("InitConfig", encodeSerializableData(InitConfig.serializer(), handler.sdkInstance.initConfig)),
                    LogData(
                        "IntegratedModules",
                        encodeSerializableData(
                            ListSerializer(ModuleInfo.serializer()),
                            getIntegratedModuleInfo(),
                        ),
                    ),
                )
            }
        }
}
