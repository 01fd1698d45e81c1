/*
 * Turns URIs with the intent scheme into Intents using Intent.parseUri with URI_INTENT_SCHEME.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Parses `intent:` URIs into intents.
 */
internal object IntentUriParser: UriParser() {

    /**
     * Malformed input throws URISyntaxException out to the caller.
     */
    override fun parseIntent(context: Context, uri: Uri): Intent =
        Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)

    override fun isIntentUri(uri: Uri) = uri.hasScheme("intent")

}
