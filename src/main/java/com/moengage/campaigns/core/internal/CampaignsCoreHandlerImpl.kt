package com.moengage.campaigns.core.internal

import android.content.Context
import androidx.annotation.Keep
import com.moengage.campaigns.core.internal.observers.CampaignsCoreStateObserver
import com.moengage.campaigns.core.internal.observers.CampaignsCoreStateObserverSetupLambda
import com.moengage.core.internal.BaseModuleHandler
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance

/**
 * Module handler for the Campaigns Core module, implementing [BaseModuleHandler].
 *
 * It reports the module information and sets up the module's state observer for an SDK instance.
 *
 * The class is annotated with @Keep so that it is not obfuscated or removed.
 */
@Keep
class CampaignsCoreHandlerImpl : BaseModuleHandler {
    private val tag = "CAMPAIGNS_CORE_1.6.0_CampaignsCoreHandlerImpl"

    /**
     * A list of [ModuleInfo] objects describing the modules this handler implements. In this case,
     * it includes only the Campaigns Core module.
     *
     * @return A list with the [ModuleInfo] for the Campaigns Core module, including its identifier,
     * version, and enabled state.
     */
    override val moduleInfo: List<ModuleInfo>
        get() = listOf(
            ModuleInfo(
                "campaigns-core", /* Module identifier */
                "1.6.0", /* Module version */
                true
            )
        )

    override fun setup(context: Context, sdkInstance: SdkInstance) {
        try {
            sdkInstance.logger.log {
                "$tag setup(): "
            }
            sdkInstance.logger.log {
                "CampaignsCoreStateObserver initialise(): "
            }
            // One observer per SDK instance: it is keyed by instance id, so a repeated setup for
            // the same instance keeps the existing observer instead of creating a second one.
            CampaignsCoreStateObserver.stateObserverCache.getOrPut(
                sdkInstance.instanceMeta.instanceId
            ) {
                // The context and instance are captured only on the first setup for a given
                // instance id.
                CampaignsCoreStateObserverSetupLambda(context, sdkInstance).invoke()
            }
        } catch (e: Throwable) {
            // Any failure, errors included, is only logged, so setup never throws to its caller.
            sdkInstance.logger.log(1, e) { "$tag setup(): " }
        }
    }
}
