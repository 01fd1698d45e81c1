/*
 * Counts a process as the main one when its name is null, empty or equal to the package name.
 */
package com.zenvovel.ads

import android.app.ActivityManager
import android.content.Context

fun ActivityManager.RunningAppProcessInfo.isMainProcess(context: Context) =
    processName.isNullOrEmpty() || processName == context.packageName
