package com.zenvovel.ads

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Turns an ad's click URI into the intent that opens it. */
internal abstract class UriParser {
    abstract fun parseIntent(context: Context, uri: Uri): Intent
    abstract fun isIntentUri(uri: Uri): Boolean
}
