/*
 * Plays a response's direct video file. The response qualifies by its video format and a non-empty
 * videoUrl, and load passes that URL to the shared player base.
 */
package com.zenvovel.ads.rewarded.modules

import android.content.Context
import com.zenvovel.ads.AdFormat
import com.zenvovel.ads.AdResponse

/** Plays a rewarded response's video file as the server gives it (videoUrl). */
class ProgrammaticVideoRewardedModule(
    context: Context,
    response: AdResponse,
    listener: Listener
) : VideoRewardedModule(context, response, listener) {

    /**
     * JvmStatic makes canParse a real static method, which the module factory's lookup needs.
     */
    companion object {
        @JvmStatic
        fun canParse(response: AdResponse): Boolean =
            response.hasFormat(AdFormat.VIDEO) && !response.videoUrl.isNullOrEmpty()
    }

    override suspend fun load(): Boolean {
        mediaUrl = response.videoUrl
        return mediaUrl != null
    }
}
