package com.zenvovel.ads

/** An error of the SDK's own ad loading or rendering. */
class AdError(val code: Int, val message: String) {

    companion object {
        /** The server or the renderer has no ad to show. */
        @JvmField
        val NO_FILL = AdError(204, "No fill")
    }

    override fun toString() = "AdError(code=$code, message=$message)"
}
