/*
 * Carries a language code through Parcels so it can travel in Intents and Bundles; the code is the
 * only field written and read back.
 */
package com.quavitro.conversation_ui.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A language of a translated message, by its code (for example "fr").
 */
data class Language(val code: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Language> = object : Parcelable.Creator<Language> {
            // Expects the non-null string that writeToParcel wrote; if a null is read instead, it
            // throws.
            override fun createFromParcel(parcel: Parcel): Language = Language(parcel.readString()!!)
            override fun newArray(size: Int): Array<Language?> = arrayOfNulls(size)
        }
    }
}
