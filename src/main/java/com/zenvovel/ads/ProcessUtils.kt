/*
 * Finds this process among the running app processes and bases the foreground answer on whether it
 * is the main process.
 */
package com.zenvovel.ads

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.os.Process

internal object ProcessUtils {

    fun findCurrentProcessInfo(context: Context): RunningAppProcessInfo? {
        return (context.getSystemService(
            Context.ACTIVITY_SERVICE
        ) as? ActivityManager
        )?.runningAppProcesses?.firstOrNull {
            it.pid == Process.myPid()
        }
    }

    fun isInForeground(context: Context): Boolean {
        val processInfo = findCurrentProcessInfo(context)
        // A process that is not found counts as main, so isInForeground returns true.
        val isMainProcess = processInfo == null || processInfo.isMainProcess(
            context
        )

        return isMainProcess
    }

}
