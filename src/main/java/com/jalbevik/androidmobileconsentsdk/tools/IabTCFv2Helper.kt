/*
 * Writes consent data given as JSON into SharedPreferences under IABTCF_ keys, either
 * unconditionally or, for the opt-out defaults, only when no TC string is stored yet. Both public
 * entry points go through one private parser. It rejects malformed JSON, then under a shared lock
 * checks the defaults condition, takes a snapshot of the stored publisher-restriction keys and
 * passes the parsed object to an Editor extension that maps each field to its key. Stored
 * restriction keys absent from the new data are removed, so each save replaces the previous set of
 * restrictions.
 */
package com.jalbevik.androidmobileconsentsdk.tools

import android.content.SharedPreferences
import com.jalbevik.androidmobileconsentsdk.TALogger
import org.json.JSONObject

internal object IabTCFv2Helper {
  private const val TAG = "IabTCFv2"

  /**
   * Guards the check-then-write in saveTCData so two concurrent saves cannot both pass the
   * defaults check or interleave their restriction cleanup.
   */
  private val lock = Object()

  /**
   * Overwrites stored data even when a TC string is already present.
   */
  fun SharedPreferences.saveTCData(tsDataJSON: String):Unit{
    saveTCData(tsDataJSON,false)
  }

  /**
   * Save the default TCF opt-out data.
   *
   * If there is already TCF v2 data present as per the stored IABTCF_TCString,
   * defaults will not be stored.
   */
  fun SharedPreferences.saveTcfOptoutDefaults(tsDataJSON:String= TCF_OPT_OUT_DEFAULTS_DATA_JSON): kotlin.Unit{
    saveTCData(tsDataJSON,true)
  }
  /**
   * Has no tcString field, so saving these defaults writes an empty IABTCF_TCString and does not
   * block a later defaults save.
   */
  private const val TCF_OPT_OUT_DEFAULTS_DATA_JSON =
    "{" +
      "\"cmpId\":47," +
      "\"cmpVersion\":2," +
      "\"gdprApplies\":true," +
      "\"tcfPolicyVersion\":5," +
      "\"eventStatus\":\"cmpuishown\"," +
      "\"cmpStatus\":\"loaded\"," +
      "\"isServiceSpecific\":true," +
      "\"useNonStandardTexts\":false," +
      "\"publisherCC\":\"AA\"," +
      "\"purposeOneTreatment\":false," +
      "\"purpose\":{" +
      "\"consents\":\"11111111111\"," +
      "\"legitimateInterests\":\"01000011111\"" +
      "}," +
      "\"vendor\":{" +
      "\"consents\":\"\"," +
      "\"legitimateInterests\":\"\"," +
      "\"disclosedVendors\":\"\"" +
      "}," +
      "\"specialFeatureOptins\":\"11\"," +
      "\"publisher\":{" +
      "\"consents\":\"\"," +
      "\"legitimateInterests\":\"\"," +
      "\"customPurpose\":{" +
      "\"consents\":\"\"," +
      "\"legitimateInterests\":\"\"" +
      "}," +
      "\"restrictions\":{" +
      "}" +
      "}" +
      "}"


  /**
   * Parses a fresh object on every call, so a caller can change the result without affecting later
   * calls.
   */
  fun getDefaultTcfOptOUtDefaultsAsJsonObject()= JSONObject(TCF_OPT_OUT_DEFAULTS_DATA_JSON)

  private fun SharedPreferences.saveTCData(
    tsDataJSON: String,
    saveDefaultsOnly: Boolean
  ) {

    // Nothing reaches storage unless apply runs; the early returns below drop this editor
    // unapplied.
    val editor = edit()
    val tsData: JSONObject
    try {
      tsData = JSONObject(tsDataJSON)
    } catch (e: Throwable) {
      TALogger.e("Malformed TC data, data=${tsDataJSON}")
      return
    }

    // apply updates the in-memory preferences at once, so calling it inside the lock lets the next
    // waiting save see this save's TCString and restriction keys.
    synchronized(IabTCFv2Helper.lock) {
      // If saving defaults, only save them if a v2 TCF string is NOT present
      if (saveDefaultsOnly
        && !getString("IABTCF_TCString", "").isNullOrBlank()
      ) {
        return
      }

      // Snapshot of every stored restriction key; the Editor step removes whichever of these the
      // new data does not rewrite.
      val restrictionKeys = mutableListOf<String>()
      for (key in all.keys) {
        if (key.startsWith("IABTCF_PublisherRestrictions")) {
          restrictionKeys += key
        }
      }

      editor.saveTCData(tsData, restrictionKeys)

      editor.apply()
    }
  }


  private fun SharedPreferences.Editor.saveTCData(
    tcData: JSONObject,
    storedRestrictionKeys: List<String>
  ) {
    val editor = this
    // A missing numeric field falls back to 0 and a missing string field to an empty string, so
    // absent values still overwrite earlier ones.
    editor.putInt("IABTCF_CmpSdkID", tcData.optInt("cmpId"))
    editor.putInt("IABTCF_CmpSdkVersion", tcData.optInt("cmpVersion"))
    editor.putInt("IABTCF_PolicyVersion", tcData.optInt("tcfPolicyVersion"))

    // Written as 1 or 0 only when present, otherwise the earlier value stays; a value getBoolean
    // cannot read throws, and the edit is then never applied.
    if(tcData.has("gdprApplies")){
          val gdpr = tcData.getBoolean("gdprApplies").toInt()
        editor.putInt("IABTCF_gdprApplies",gdpr)
    }
    if(tcData.has("enableAdvertiserConsentMode")) {
      editor.putBoolean(
        "IABTCF_enableAdvertiserConsentMode",
        tcData.getBoolean("enableAdvertiserConsentMode")
      )
    }
    editor.putString(
      "IABTCF_PublisherCC",
      tcData.optString("publisherCC")
    )
    editor.putInt(
      "IABTCF_PurposeOneTreatment",
      tcData.optBoolean("purposeOneTreatment").toInt()
    )
    editor.putInt(
      "IABTCF_UseNonStandardTexts",
      tcData.optBoolean("useNonStandardTexts").toInt()
    )

    editor.putString("IABTCF_TCString", tcData.optString("tcString"))

    // Without a vendor or purpose object, their keys keep whatever was stored before.
    val vendor = tcData.optJSONObject("vendor")
    if (vendor != null) {
      editor.putString(
        "IABTCF_VendorConsents",
        vendor.optString("consents")
      )
      editor.putString(
        "IABTCF_VendorLegitimateInterests",
        vendor.optString("legitimateInterests")
      )
    }

    val purpose = tcData.optJSONObject("purpose")
    if (purpose != null) {
      editor.putString(
        "IABTCF_PurposeConsents",
        purpose.optString("consents")
      )
      editor.putString(
        "IABTCF_PurposeLegitimateInterests",
        purpose.optString("legitimateInterests")
      )
    }

    editor.putString(
      "IABTCF_SpecialFeaturesOptIns",
      tcData.optString("specialFeatureOptins")
    )

    val restrictionKeysToRemove = storedRestrictionKeys.toMutableSet<String>()

    val publisher = tcData.optJSONObject("publisher")
    // When publisher is absent nothing is rewritten here, so every snapshotted restriction key is
    // removed below.
    if (publisher != null) {
      editor.putString(
        "IABTCF_PublisherConsent",
        publisher.optString("consents")
      )
      editor.putString(
        "IABTCF_PublisherLegitimateInterests",
        publisher.optString("legitimateInterests")
      )
      val customPurpose = publisher.optJSONObject("customPurpose")
      if (customPurpose != null) {
        editor.putString(
          "IABTCF_PublisherCustomPurposesConsents",
          customPurpose.optString("consents")
        )
        editor.putString(
          "IABTCF_PublisherCustomPurposesLegitimateInterests",
          customPurpose.optString("legitimateInterests")
        )
      }

      val restrictions = publisher.optJSONObject("restrictions")
      if (restrictions != null) {
        for (key in restrictions.keys()) {
          // For example, restriction key "3" becomes IABTCF_PublisherRestrictions3; if
          // ...Restrictions1 and ...Restrictions3 were stored and only "3" arrives,
          // ...Restrictions1 stays in the remove set.
          val fullKey = "IABTCF_PublisherRestrictions" + key
          editor.putString(fullKey, restrictions.optString(key))
          restrictionKeysToRemove.remove(fullKey)
        }
      }
    }

    // Drop stored restriction keys that are no longer present in the new data
    for (key in restrictionKeysToRemove) {
      editor.remove(key)
    }
  }

  private fun Boolean.toInt(): Int = if (this) 1 else 0
}
