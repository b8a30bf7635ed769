/*
 * Serves as the single-host LivestreamPlayerInitializer by returning the DI module exposed by
 * SingleHostLivestreamModule, with no other setup.
 */
package com.zendevia.livestream.singlehost

import com.zendevia.di.module.DiModule
import com.zendevia.livestream.LivestreamPlayerInitializer
import com.zendevia.livestream.singlehost.internal.SingleHostLivestreamModule

public class SingleHostLivestreamPlayerInitializer : LivestreamPlayerInitializer {
    override fun getLivestreamPlayerModule(): DiModule = SingleHostLivestreamModule.module
}
