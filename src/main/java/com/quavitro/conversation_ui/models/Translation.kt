/*
 * Pairs original and translated text with their source and target languages and makes the pair
 * Parcelable. writeToParcel writes the two strings and then both languages, and the creator reads
 * them back in that same order.
 */
package com.quavitro.conversation_ui.models

import android.os.Parcel
import android.os.Parcelable

data class Translation (
    val originalText: String,
    val translatedText: String,
    val sourceLanguage: Language,
    val targetLanguage: Language
) : Parcelable{
    /**
     * Returns 0 because no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalText)
        parcel.writeString(translatedText)
        sourceLanguage.writeToParcel(parcel, flags)
        targetLanguage.writeToParcel(parcel, flags)
    }

    internal class TranslationParcelCreator : Parcelable.Creator<Translation> {
        /**
         * Reads the fields in the order writeToParcel wrote them; each !! throws if a string or
         * language comes back null.
         */
        override fun createFromParcel(parcel: Parcel): Translation =
            Translation(
                parcel.readString()!!,
                parcel.readString()!!,
                Language.CREATOR.createFromParcel(parcel)!!,
                Language.CREATOR.createFromParcel(parcel)!!
            )

        override fun newArray(size: Int): Array<Translation?> = Array(size) {
            null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Translation> = TranslationParcelCreator()
    }
}
