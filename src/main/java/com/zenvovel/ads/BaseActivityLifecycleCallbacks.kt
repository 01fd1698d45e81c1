/*
 * Lifecycle callbacks base with an empty onActivitySaveInstanceState, so subclasses need not
 * override it.
 */
package com.zenvovel.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal abstract class BaseActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

}
