package com.zendevia.player.common.widget.giveaway

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.storage.KeyValueStorage
import com.zendevia.player.common.widget.giveaway.data.datastore.GiveawayAnsweredDataStore

/**
 * The SDK's giveaway parts: the store of the giveaways this device entered and won.
 */
val giveawayFeatureModule: DiModule = module {
    singleProvide { GiveawayAnsweredDataStore(provide<KeyValueStorage>()) }
}
