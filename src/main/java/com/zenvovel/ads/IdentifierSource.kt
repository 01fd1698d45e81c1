package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.identifier.Identifier

/** One source of an advertising identifier; fetch throws or returns null when it has none. */
abstract class IdentifierSource {

    abstract suspend fun fetch(context: Context): Identifier?
}
