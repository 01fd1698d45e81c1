package com.zenvovel.ads.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zenvovel.ads.models.Extras
import java.util.Collections
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Small helpers the SDK's classes share. */
fun <T> synchronizedSetOf(): MutableSet<T> = Collections.synchronizedSet(mutableSetOf())

operator fun Date.plus(millis: Long) = Date(time + millis)

suspend fun <T, R> Iterable<T>.mapAsync(context: CoroutineContext = EmptyCoroutineContext, block: suspend (T) -> R): List<Deferred<R>> =
    coroutineScope { map { async(context) { block(it) } } }

fun String?.requireNotEmpty(): String = requireNotNull(this?.takeIf { it.isNotEmpty() }) { "Value is empty" }

fun Context.getPackageInfo(flags: Int): PackageInfo? = runCatching { packageManager.getPackageInfo(packageName, flags) }.getOrNull()

@Suppress("DEPRECATION")
fun PackageManager.getCompatInstallerPackageName(packageName: String): String? = runCatching {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) getInstallSourceInfo(packageName).installingPackageName
    else getInstallerPackageName(packageName)
}.getOrNull()

@Suppress("DEPRECATION")
val PackageInfo.compatVersionCode: Long
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode.toLong()

fun Context.getDensity() = resources.displayMetrics.density

fun Context.getDpi() = resources.displayMetrics.densityDpi

fun PackageManager.getCompatApplicationInfo(packageName: String, flags: Int): ApplicationInfo = getApplicationInfo(packageName, flags)

fun Bundle.optString(key: String): String? = getString(key)

fun Context.dipsToIntPixels(dips: Int) = (dips * getDensity() + 0.5f).toInt()

fun View.removeFromParent() { (parent as? ViewGroup)?.removeView(this) }

fun Intent.startActivity(activity: Activity) = runCatching { activity.startActivity(this) }.isSuccess

fun emptyExtras() = Extras()
