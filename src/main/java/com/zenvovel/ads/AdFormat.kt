package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

/** The creative format of an ad response. */
enum class AdFormat {
    @SerializedName("image") IMAGE,
    /** HTML markup shown in a web view (html). */
    @SerializedName("html") HTML,
    /** A video file played as is (videoUrl). */
    @SerializedName("video") VIDEO,
    /** A VAST document naming the video and its trackers (vastUrl). */
    @SerializedName("vast") VAST
}
