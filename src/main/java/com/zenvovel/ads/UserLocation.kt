/*
 * Gson-serializable snapshot of a device location. Coordinates, time, accuracy and speed are
 * required, while address parts, altitude, bearing and provider may be null. Accuracy and Speed
 * group related readings as nested objects in the JSON. City and feature are mutable, so they can
 * be filled in after construction. Because this is a data class, equality and hashing use their
 * current values.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserLocation(

    @SerializedName("accuracy")
    val accuracy: Accuracy,

    @SerializedName("adminArea")
    val adminArea: String?,

    @SerializedName("altitude")
    val altitude: Double?,

    @SerializedName("bearing")
    val bearing: Float?,

    @SerializedName("city")
    var city: String?,

    @SerializedName("country")
    val country: String?,

    @SerializedName("date")
    val date: Date,

    @SerializedName("feature")
    var feature: String?,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double,

    @SerializedName("postalCode")
    val postalCode: String?,

    @SerializedName("provider")
    val provider: String?,

    @SerializedName("speed")
    val speed: Speed,

    @SerializedName("subAdminArea")
    val subAdminArea: String?,

    @SerializedName("subLocality")
    val subLocality: String?,

    @SerializedName("subThoroughfare")
    val subThoroughfare: String?,

    @SerializedName("thoroughfare")
    val thoroughfare: String?

) {

    /**
     * Horizontal and vertical accuracy are each optional, independently of the other.
     */
    data class Accuracy(

        @SerializedName("horizontal")
        val horizontal: Float?,

        @SerializedName("vertical")
        val vertical: Float?

    )

    /**
     * The speed value is required, but its accuracy may be null.
     */
    data class Speed(

        @SerializedName("accuracy")
        val accuracy: Float?,

        @SerializedName("value")
        val value: Float

    )

}
