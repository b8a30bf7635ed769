/*
 * Holds the microphone, camera and camera-source choices that the lobby passes to the call screen,
 * as a mutable Parcelable. writeToParcel stores the two flags as ints and the source as its enum
 * name. ParcelCreator, exposed as CREATOR, reads them back in that same order.
 */
package com.quavitro.conversation.sdk.feature.video

import android.os.Parcel
import android.os.Parcelable
import core.CameraOptions.CameraSource

class VideoSettings(audioEnabled: Boolean, videoEnabled: Boolean, cameraSource: CameraSource) : Parcelable {

    private var audioEnabled = audioEnabled
    private var videoEnabled = videoEnabled
    private var cameraSource = cameraSource

    fun setAudioEnabled(audioEnabled: Boolean) {
        this.audioEnabled = audioEnabled
    }

    fun getAudioEnabled(): Boolean {
        return this.audioEnabled
    }

    fun setVideoEnabled(videoEnabled: Boolean) {
        this.videoEnabled = videoEnabled
    }

    fun getVideoEnabled(): Boolean {
        return this.videoEnabled
    }

    fun setCameraSource(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
    }

    fun getCameraSource(): CameraSource {
        return this.cameraSource
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (audioEnabled) 1 else 0)
        parcel.writeInt(if (videoEnabled) 1 else 0)
        // The source is stored by constant name. On reading, valueOf throws if the name matches no
        // CameraSource constant.
        parcel.writeString(cameraSource.name)
    }

    class ParcelCreator : Parcelable.Creator<VideoSettings> {
        override fun createFromParcel(parcel: Parcel): VideoSettings {
            // The reads must follow the write order: audio, then video, then camera source.
            return VideoSettings(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                CameraSource.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<VideoSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoSettings> = ParcelCreator()
    }
}
