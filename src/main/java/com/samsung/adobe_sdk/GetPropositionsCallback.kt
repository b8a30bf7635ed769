/*
 * Turns the Optimize reply for the requested scopes into one JSON string for Flutter, and records
 * a display for each offer it uses. The scopes are walked in list order. For each one, the
 * proposition is looked up by name and only its first offer is taken. A track-propositions request
 * is then built through prepareTrackPropositionEventData, prepareExperience and
 * prepareExperienceData. Finally, the offer's JSON content is merged into a single object keyed by
 * content key. Scopes without a proposition or offers are skipped. A content parse error ends the
 * call with a failure, while fail turns an AdobeError into an Exception named after it.
 */
package com.samsung.adobe_sdk

import android.util.Log

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.EventSource
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.optimize.DecisionScope
import com.adobe.marketing.mobile.optimize.Offer
import com.adobe.marketing.mobile.optimize.OptimizeProposition
import com.adobe.marketing.mobile.optimize.OptimizeUtils

import org.json.JSONArray
import org.json.JSONObject

import unnamed.DecisionScopeMap

/**
 * decisionScopes are kept because reply keys carry only the name, while Flutter also needs
 * position and category for each item.
 */
internal class GetPropositionsCallback(
    private val callback: (Result<String>) -> Unit,
    private val decisionScopes: MutableList<DecisionScopeMap>
) : AdobeCallbackWithError<Map<DecisionScope, OptimizeProposition>> {
    override fun call(response: Map<DecisionScope, OptimizeProposition>) {
        val optimizePropositionsMap = response
        Log.d(TAG, "getPropositions - called successfully")

        var propositionJson = JSONObject()

        for (decisionScope in decisionScopes) {
            // A new DecisionScope built from the name serves as the lookup key into the reply map.
            val proposition: OptimizeProposition? = optimizePropositionsMap[DecisionScope(decisionScope.name)]

            // check for null proposition
            if (proposition == null) {
                continue
            }

            // Only the first offer counts; a proposition with an empty offer list is skipped like
            // a missing one.
            val offer: Offer = proposition.offers.firstOrNull() ?: continue

            // proposition tracking
            val trackPropositionEventData: HashMap<String, Any?>? = prepareTrackPropositionEventData(offer)

            // The data is null when the offer has no proposition reference or the reference yields
            // nothing; then no tracking event is sent, but content is still merged.
            if (OptimizeUtils.isNullOrEmpty(trackPropositionEventData)) {
                com.adobe.marketing.mobile.services.Log.debug(
                    "Optimize",
                    "Offer",
                    "Failed to dispatch track propositions request event, input xdm is null or empty."
                )
            } else {
                val eventData: HashMap<String, Any?> = HashMap()
                eventData["requesttype"] = "trackpropositions"
                eventData["propositioninteractions"] = trackPropositionEventData
                // The event type is given as a literal string rather than an EventType constant.
                val event = Event.Builder("Optimize Track Propositions Request", "com.adobe.eventType.optimize", EventSource.REQUEST_CONTENT)
                    .setEventData(eventData)
                    .build()
                MobileCore.dispatchEvent(event)
            }

            // An offer with null content was still tracked above but adds nothing to the result.
            offer.content?.let {
                try {
                    // Content must be a JSON object; any other text throws and ends the whole call
                    // with a failure.
                    val jsonObject = JSONObject(it)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // Only keys whose value is an array are merged; other values are ignored.
                        val jsonArray = jsonObject.optJSONArray(key) ?: continue
                        // Arrays under the same key accumulate across scopes: if scope A gives
                        // {"banners":[a]} and scope B gives {"banners":[b,c]}, the result holds
                        // "banners":[a,b,c], each item tagged with its own scope.
                        var array = propositionJson.optJSONArray(key)
                        if (array == null) {
                            array = JSONArray()
                        }
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject1 = jsonArray.optJSONObject(i)
                            // Array entries that are not JSON objects are dropped.
                            if (jsonObject1 != null) {
                                jsonObject1.put("decisionScope", decisionScope.name)
                                jsonObject1.put("position", decisionScope.position)
                                jsonObject1.put("categoryId", decisionScope.categoryUniqueId)
                                array.put(jsonObject1)
                            }
                        }
                        propositionJson.put(key, array)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "JSON parsing error: ${e.localizedMessage}")
                    // Returning here stops the loop, so the merged JSON is discarded even though
                    // tracking events for earlier scopes were already dispatched.
                    return callback.invoke(Result.failure(e))
                }
            }
        }
        // If no scope produced content, Flutter receives "{}".
        callback.invoke(Result.success(propositionJson.toString()))
    }

    override fun fail(error: AdobeError) {
        val code = error.errorCode
        val errorName = error.errorName
        Log.e(TAG, "getPropositions - code - $code error -$errorName")
        // The error name becomes the Exception message; the code is only logged.
        return callback.invoke(Result.failure(Exception(errorName)))
    }

    /**
     * Prepares the xdm data required to send proposition track behavior events
     *
     * @param offer [Offer] instance as the source for track xdm data
     * @return [Map] containing xdm data required to send proposition track behavior events
     */
    private fun prepareTrackPropositionEventData(offer: Offer): HashMap<String, Any?>? {
        // The reference may be absent, or its target gone, in which case no tracking data is
        // built.
        val optimizeProposition =
            if (offer.propositionReference != null) offer.propositionReference.get() else null
        val propositionInfoMap: HashMap<String, Any?>? = optimizeProposition?.let {
            val propositionInfo: HashMap<String, Any?> = HashMap()
            propositionInfo["id"] = it.id
            propositionInfo["scope"] = it.scope
            propositionInfo["scopeDetails"] = it.scopeDetails
            propositionInfo
        }
        // Built only when proposition info exists, so a null here propagates to the caller as
        // "nothing to track".
        val experienceEventData: HashMap<String, Any?>? = propositionInfoMap?.let {
            prepareExperience(
                propositionInfoMap,
                offer.id
            )
        }
        // Example result:
        // {"_experience":{"decisioning":{"propositions":[{"id","scope","scopeDetails","items":[{"id":offerId}]}]}},"eventType":"decisioning.propositionDisplay"}.
        return experienceEventData
    }

    /**
     * Prepares the map containing the `_experience` data and the `eventType`.
     *
     * @param propositionInfo proposition map information
     * @param offerId id of the displayed offer
     * @return Prepared xdm proposition display behavior event data in the form of [Map]
     */
    private fun prepareExperience(
        propositionInfo: HashMap<String, Any?>,
        offerId: String
    ): HashMap<String, Any?> {
        val experienceData: HashMap<String, Any?> = prepareExperienceData(
            propositionInfo,
            offerId
        )
        val experienceEventData: HashMap<String, Any?> = HashMap()
        experienceEventData["_experience"] = experienceData
        experienceEventData["eventType"] = "decisioning.propositionDisplay"
        return experienceEventData
    }

    /**
     * Prepares experience data containing the `decisioning` map
     *
     * @param propositionInfo proposition map information
     * @param offerId id of the displayed offer
     * @return Prepared experience data in the form of [Map]
     */
    private fun prepareExperienceData(
        propositionInfo: HashMap<String, Any?>,
        offerId: String
    ): HashMap<String, Any?> {
        val items: HashMap<String, Any?> = HashMap()
        items.put("id", offerId)
        // This writes "items" into the caller's propositionInfo map itself, which then becomes the
        // single proposition entry.
        propositionInfo.put("items", arrayListOf(items))
        val propositionArray: ArrayList<HashMap<String, Any?>> =
            arrayListOf(propositionInfo)
        val decisioning: HashMap<String, Any?> = HashMap()
        decisioning.put("propositions", propositionArray)
        val experienceData: HashMap<String, Any?> = HashMap()
        experienceData["decisioning"] = decisioning
        return experienceData
    }

}
