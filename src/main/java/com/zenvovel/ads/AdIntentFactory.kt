/*
 * Builds the Intent that launches the given AdActivity subclass, carrying the ad response and
 * identifier.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlin.reflect.KClass

internal fun KClass<out AdActivity>.createIntent(
    context: Context,
    response: AdResponse,
    identifier: Long,
    extras: Bundle?
): Intent {
    val intent = Intent(context, this.java)

    // Caller extras are copied first and may be null, in which case they are skipped.
    extras?.let { intent.putExtras(it) }

    // Written after the caller extras, so these two keys replace any entries of the same name in
    // extras.
    intent.putExtra("adResponse", response)
    intent.putExtra("identifier", identifier)

    return intent
}
