/*
 * Creates a CampaignsCoreStateObserver for one SDK instance and adds it as an observer of that
 * instance's app, user and SDK tracking state notifiers. It is the factory handed to the observer
 * cache, so this registration happens only when no observer is cached yet for the instance id.
 */
package com.moengage.campaigns.core.internal.observers

import android.content.Context

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppStateNotifier
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateNotifier
import com.moengage.core.internal.notifier.userstate.UserStateNotifier

private const val TAG = "CAMPAIGNS_CORE_1.6.0_CampaignsCoreStateObserverCompanion"

/**
 * Holds the context and instance it needs so the cache can call it with no arguments.
 */
internal class CampaignsCoreStateObserverSetupLambda(val context: Context, val instance: SdkInstance): Function0<CampaignsCoreStateObserver> {
  override fun invoke() : CampaignsCoreStateObserver {
        val observer = CampaignsCoreStateObserver(context, instance)
        instance.logger.log {
            "$TAG setupStateObserver() : setting up campaigns core event listener for instance ${instance.instanceMeta.instanceId}"
        }
        AppStateNotifier.getAppStateNotifier(instance).addObserver(observer)
        UserStateNotifier.getUserStateNotifier(instance).addObserver(observer)
        SdkTrackingStateNotifier.getSdkTrackingStateNotifier(instance).addObserver(observer)
        return observer
    }
  }
