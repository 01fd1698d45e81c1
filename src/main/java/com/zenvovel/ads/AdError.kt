package com.zenvovel.ads

import android.os.Parcel
import android.os.Parcelable

/** An error of the SDK's own ad loading or rendering; it travels in the ad activity's broadcasts. */
class AdError(val code: Int, val message: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(message)
    }

    override fun toString() = "AdError(code=$code, message=$message)"

    companion object {
        /** The server or the renderer has no ad to show. */
        @JvmField
        val NO_FILL = AdError(204, "No fill")

        /** A failure with no cause given. */
        @JvmField
        val UNSPECIFIED = AdError(0, "Unspecified error")

        /** The ad could not be shown. */
        @JvmField
        val RENDER_ERROR = AdError(500, "Render error")

        @JvmField
        val CREATOR = object : Parcelable.Creator<AdError> {
            override fun createFromParcel(source: Parcel) = AdError(source.readInt(), source.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<AdError>(size)
        }
    }
}
