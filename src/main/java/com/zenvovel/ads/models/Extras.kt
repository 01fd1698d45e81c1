package com.zenvovel.ads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Extra key/value pairs that travel with a network config or an ad event (also in the ad activity's broadcasts). */
data class Extras(
    @SerializedName("values")
    val values: Map<String, String> = emptyMap()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(values.size)
        values.forEach { (key, value) -> dest.writeString(key); dest.writeString(value) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Extras> {
            override fun createFromParcel(source: Parcel) =
                Extras((0 until source.readInt()).associate { source.readString().orEmpty() to source.readString().orEmpty() })
            override fun newArray(size: Int) = arrayOfNulls<Extras>(size)
        }
    }
}
